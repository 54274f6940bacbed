/*
 * Binds an editable list of image strings with tap-to-add, move up, move down and delete controls.
 * Moves reorder mList in place and redraw the whole list. Adding and deleting are handed to
 * ShowEditCallback along with the position.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.utils.GlideUtil;

import java.util.List;

public class ShowModifyAdapter extends BaseRecyclerViewAdapter<String>{

	public interface ShowEditCallback{
		void addImg(int pos);
		void deleteDetailImg(int pos);
	}
	
	private ShowEditCallback callback;
	
	public ShowModifyAdapter(Context ctx, List<String> list, ShowEditCallback callback) {
		super(list, ctx);
		this.callback = callback;
	}
	
	@Override
	protected void bindData(RecyclerViewHolder holder, String data) {
	}
	
	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		GlideUtil.displayImage(mContext, mList.get(position), holder.getImageView(R.id.show_edit_main_img), R.mipmap.icon_add_img);
		holder.getView(R.id.show_edit_main_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Entries that start with "http" ignore taps; any other entry asks the callback to
				// add an image at this position.
				if(!mList.get(position).startsWith("http")){
					if(callback != null){
						callback.addImg(position);
					}
				}
			}
		});
		
		holder.getView(R.id.show_edit_upper_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(position == 0){
					Toast.makeText(mContext, "已在第一个位置，无法上移", Toast.LENGTH_SHORT).show();
				}else{
					String temp = mList.get(position);
					// Inserts a copy one slot up, then removes the original, which has shifted to
					// position + 1. For example, moving C at index 2 in [A,B,C] gives [A,C,B,C]
					// and then [A,C,B].
					mList.add(position - 1, temp);
					mList.remove(position + 1);
					notifyDataSetChanged();
				}
			}
		});
		
		holder.getView(R.id.show_edit_off_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(position == mList.size() - 1){
					Toast.makeText(mContext, "已在最后位置，无法下移", Toast.LENGTH_SHORT).show();
				}else{
					String temp = mList.get(position);
					// Inserts a copy two slots ahead, then removes the original. For example,
					// moving A at index 0 in [A,B,C] gives [A,B,A,C] and then [B,A,C].
					mList.add(position + 2, temp);
					mList.remove(position);
					notifyDataSetChanged();
				}
			}
		});
		
		holder.getView(R.id.show_edit_delete_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback != null){
					// Deletion is left entirely to the callback; mList is not changed here.
					callback.deleteDetailImg(position);
				}
			}
		});
	}

	@Override
	protected int getItemLayoutId(int viewType) {
		return R.layout.item_recyc_show_edit;
	}
}
