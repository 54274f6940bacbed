/*
 * Full-width drop-down popup that lists the given strings and reports the tapped row. The
 * constructor inflates the popup layout, sets up the ListView with an adapter over the caller's
 * list, and then sizes the window. Tapping a row passes its position to the OnMainTabListChange
 * listener and then dismisses the popup. The listener is read at click time, so it can be set any
 * time before a tap.
 */
package com.bratenix.fashionshopping.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;

import java.util.List;

public class TitleListWindow extends PopupWindow {
	private Context mContext;
	private ListView mListView;
	private List<String> mListData;
	private OnMainTabListChange mOnMainTabListChange;

	public void setOnMainTabListChange(OnMainTabListChange mOnMainTabListChange) {
		this.mOnMainTabListChange = mOnMainTabListChange;
	}

	public TitleListWindow(Context context, List<String> mList) {
		super(context);
		mContext = context;
		// The list is kept by reference, and the adapter reads it on each getCount and getView.
		mListData = mList;
		View mView = View.inflate(mContext, R.layout.inventory_manage_title_popup2, null);
		initView(mView);
		setContentView(mView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
	}

	private void initView(View view) {
		mListView = view.findViewById(R.id.dp_title_listview);
		ListAdapter adapter = new ListAdapter(mContext);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The position is an index into mListData; a missing listener just skips the
				// callback, and the popup still closes.
				if (mOnMainTabListChange != null)
					mOnMainTabListChange.mainListViewTabChange(position);
				TitleListWindow.this.dismiss();
			}
		});
	}

	private class ListAdapter extends BaseAdapter {
		Context context;

		public ListAdapter(Context ctx) {
			context = ctx;
		}

		public int getCount() {
			// A null or empty list yields zero rows.
			if (mListData != null && mListData.size() > 0)
				return mListData.size();
			else
				return 0;
		}

		public Object getItem(int position) {
			// Returns the position itself rather than the string; code that needs the text should
			// index mListData.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// Recycled rows reuse the holder stored in the view's tag, so inflation and view
			// lookups happen only once per row view.
			if (convertView == null) {
				holder = new ViewHolder();
				view = View.inflate(context, R.layout.inventory_manage_title_popup_item2, null);
				holder.mName = view.findViewById(R.id.dp_title_popup_item_name);
				holder.imageView = view.findViewById(R.id.dp_title_popup_item_selected);
				view.setTag(holder);
			}
			else {
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			holder.mName.setText(mListData.get(position));
			return view;
		}
	}

	static class ViewHolder {
		public ImageView imageView;
		public TextView mName;
	}
}
