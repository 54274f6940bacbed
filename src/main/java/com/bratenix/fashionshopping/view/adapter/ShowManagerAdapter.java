/*
 * Lists a seller's shows with a status line and three action buttons: edit, pin or unpin, and
 * delist or relist. Every button hands the bound ShowBean to ShowManageCallback; a null callback
 * makes the taps do nothing. Button visibility and labels are derived from the is_offline and
 * is_top flags, where 1 means set.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.view.View;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.bean.ShowBean;
import com.bratenix.fashionshopping.utils.GlideUtil;

import java.util.List;

public class ShowManagerAdapter extends BaseRecyclerViewAdapter<ShowBean>{
	
	public interface ShowManageCallback{
		void showEdit(ShowBean show);
		void showOff(ShowBean show);
		void showUpper(ShowBean show);
		void showTopOrNot(ShowBean show);
	}
	
	private ShowManageCallback callback;

	public ShowManagerAdapter(Context ctx,List<ShowBean> list,final ShowManageCallback callback){
		super(list,ctx);
		this.callback = callback;
	}

	@Override
	protected void bindData(RecyclerViewHolder holder, final ShowBean item) {
		GlideUtil.displayImage(mContext, item.main_img, holder.getImageView(R.id.show_manage_main_img), R.mipmap.app_logo);
		holder.getTextView(R.id.show_manage_title).setText(item.show_title);
		StringBuilder builder = new StringBuilder("状态：");
		// When is_offline is 1, the edit and pin buttons become INVISIBLE but keep their space,
		// and the off button offers relisting. Any other value counts as on sale.
		if(1 == item.is_offline){
			builder.append("已下架");
			holder.getView(R.id.show_manage_edit_btn).setVisibility(View.INVISIBLE);
			holder.getView(R.id.show_manage_top_btn).setVisibility(View.INVISIBLE);
			holder.getTextView(R.id.show_manage_off_btn).setText("上架");
		}else{
			builder.append("在售");
			// The pinned suffix is added to the status only for shows that are on sale.
			if(1 == item.is_top){
				builder.append("(置顶)");
			}
			holder.getView(R.id.show_manage_edit_btn).setVisibility(View.VISIBLE);
			holder.getView(R.id.show_manage_top_btn).setVisibility(View.VISIBLE);
			holder.getTextView(R.id.show_manage_off_btn).setText("下架");
		}
		holder.getTextView(R.id.show_manage_status).setText(builder.toString());
		// The pin button's label follows is_top even when the button is hidden.
		if(1 == item.is_top){
			holder.getTextView(R.id.show_manage_top_btn).setText("取消置顶");
		}else{
			holder.getTextView(R.id.show_manage_top_btn).setText("置顶");
		}
		
		holder.getView(R.id.show_manage_edit_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback != null){
					callback.showEdit(item);
				}
			}
		});
		holder.getView(R.id.show_manage_top_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback != null){
					callback.showTopOrNot(item);
				}
			}
		});
		holder.getView(R.id.show_manage_off_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback != null){
					// Chooses between showUpper and showOff by reading is_offline at tap time, so
					// the same button either relists or delists.
					if(1 == item.is_offline){
						callback.showUpper(item);
					}else{
						callback.showOff(item);
					}
				}
			}
		});
	}

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_recyc_show_manage;
    }
}
