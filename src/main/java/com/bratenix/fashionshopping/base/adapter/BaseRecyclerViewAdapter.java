/*
 * Subclasses supply only the row layout for a view type and bindData. This class inflates rows,
 * fetches the item for each position and wires the optional click and long-click listeners before
 * calling bindData.
 */
package com.bratenix.fashionshopping.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mList. setList keeps the list it is given (callers go on changing it), and
 * item clicks report the row's data and its position in mList.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before any list is set.
     */
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public BaseRecyclerViewAdapter(List<T> list, Context context) {
        this.mContext = context;
        if (list != null) {
            // A null list keeps the empty default instead of storing null.
            this.mList = list;
        }
    }

    protected abstract void bindData(RecyclerViewHolder holder, T data);

    protected abstract int getItemLayoutId(int viewType);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters only (attach is false); RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        T data = mList.get(position);
        // Listeners are read at bind time. One registered after rows are bound reaches them only
        // when they are bound again.
        if (mOnItemClickListener != null) {
            // The data and position are those captured when the row was bound. Listeners receive
            // the data as Object and must cast it.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, data, position));
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                mOnItemLongClickListener.onItemLongClick(v, position);
                // Returning true consumes the long press, so no plain click fires after it.
                return true;
            });
        }
        bindData(holder, data);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<T> list) {
        // The caller's list object is kept and not copied, and notifyDataSetChanged rebinds every
        // row. For example, a null argument gives a fresh empty list and 0 rows.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
