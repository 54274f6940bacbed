/*
 * Fills a classic ListView-style adapter with ConfirmGoodsInfo rows for an order confirmation.
 * Each row shows an image, title, price, color and quantity. Rows are inflated once and their
 * child views are cached in a ViewHolder stored as the view tag, so recycled rows skip the
 * lookups. The list is supplied through setmList and may be null, in which case the adapter
 * reports no rows.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.http.response.shop.ConfirmGoodsInfo;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

import java.util.List;

public class ShopCartMakeMessageItem extends BaseAdapter {

	/**
	 * May be null until setmList is called; getCount then reports 0, so no rows are requested.
	 */
	private List<ConfirmGoodsInfo> mList;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	
	public ShopCartMakeMessageItem(Context mContext){
		this.mContext=mContext;
		this.mLayoutInflater=LayoutInflater.from(this.mContext);
	}
	
	public List<ConfirmGoodsInfo> getmList() {
		return mList;
	}


	public void setmList(List<ConfirmGoodsInfo> mList) {
		this.mList = mList;
	}


	public Context getmContext() {
		return mContext;
	}


	/**
	 * Replacing the context does not rebuild mLayoutInflater, which still comes from the
	 * constructor's context.
	 */
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}


	public LayoutInflater getmLayoutInflater() {
		return mLayoutInflater;
	}


	public void setmLayoutInflater(LayoutInflater mLayoutInflater) {
		this.mLayoutInflater = mLayoutInflater;
	}
	
	@Override
	public int getCount() {
		if(mList==null){
			return 0;
		}
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null rather than throwing when no list has been set.
		if(mList==null){
			return null;
		}
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// New rows are inflated and their five child views cached in a ViewHolder tag; recycled
		// rows reuse that tag.
		if(convertView==null){
			mViewHolder=new ViewHolder();
			convertView=mLayoutInflater.inflate(R.layout.shop_cart_make_message_item, null);
			mViewHolder.item_goods_img=convertView.findViewById(R.id.item_goods_img);
			mViewHolder.item_goods_name=convertView.findViewById(R.id.item_goods_name);
			mViewHolder.item_goods_price=convertView.findViewById(R.id.item_goods_price);
			mViewHolder.item_goods_attr=convertView.findViewById(R.id.item_goods_attr);
			mViewHolder.item_goods_quantity=convertView.findViewById(R.id.item_goods_quantity);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder)convertView.getTag();
		}
		
		ConfirmGoodsInfo temp=mList.get(position);
		
		// An empty image URL clears the image with resource 0, so a recycled row does not keep the
		// previous goods picture.
		if(StringUtil.isNotEmpty(temp.getImg())){
			GlideUtil.displayImage(mContext, temp.getImg(), mViewHolder.item_goods_img, 0);
		}else{
			mViewHolder.item_goods_img.setImageResource(0);
		}
		
		mViewHolder.item_goods_name.setText(temp.getTitle());
		
		// Price and quantity are shown as given. For example, a quantity of 2 is shown as "X 2".
		mViewHolder.item_goods_price.setText("￥"+temp.getPrice());
		
		String goods_attr="Color: "+temp.getColor();
		mViewHolder.item_goods_attr.setText(goods_attr);
		
		mViewHolder.item_goods_quantity.setText("X "+temp.getQuantity());
		
		return convertView;
	}
	
	private static class ViewHolder{
		public ImageView item_goods_img;
		public TextView item_goods_name;
		public TextView item_goods_price;
		public TextView item_goods_attr;
		public TextView item_goods_quantity;
	}
}
