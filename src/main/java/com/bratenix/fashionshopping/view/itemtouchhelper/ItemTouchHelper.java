/*
 * Closes the row that its callback holds swiped open whenever that row's view leaves the window or
 * the adapter reports any change, so a recycled view is never rebound while still shifted.
 * attachToRecyclerView moves one detach listener and one data observer from the previous list to
 * the new one. Both only call the callback's closeOpenItem, which owns the open-row state. The
 * observer goes on the adapter the list has at attach time, so the adapter must be set before
 * attaching.
 */
package com.bratenix.fashionshopping.view.itemtouchhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The support ItemTouchHelper, plus what keeps a swiped-open row usable: the row closes when it
 * leaves the screen or the list's data changes, so a reused row never comes back open.
 */
public class ItemTouchHelper extends android.support.v7.widget.helper.ItemTouchHelper {

    /**
     * Kept as its own type so the listeners can reach getOpenHolder and closeOpenItem, which the
     * base Callback lacks.
     */
    private final ItemTouchHelperCallback mCallback;
    /**
     * The list hooked up now, or null; the next attach unhooks from it.
     */
    private RecyclerView mRecyclerView;

    public ItemTouchHelper(ItemTouchHelperCallback callback) {
        super(callback);
        mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Re-attaching the same list stops here, so the observer is never registered twice; a
        // second registration of the same observer makes the adapter throw.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnChildAttachStateChangeListener(mDetachListener);
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().unregisterAdapterDataObserver(mDataObserver);
            }
        }
        // Passing null detaches the base helper and leaves mRecyclerView null, so nothing is
        // hooked.
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnChildAttachStateChangeListener(mDetachListener);
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().registerAdapterDataObserver(mDataObserver);
            }
        }
    }

    private final RecyclerView.OnChildAttachStateChangeListener mDetachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // Matches by view, not by holder, because the detached view is what will be
                    // rebound; closing animates its content back to 0 and clears the open row.
                    RecyclerView.ViewHolder open = mCallback.getOpenHolder();
                    if (open != null && open.itemView == view) {
                        mCallback.closeOpenItem();
                    }
                }
            };

    /**
     * Every kind of change closes the row, since positions may shift and the open holder could be
     * rebound to another item.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mCallback.closeOpenItem();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mCallback.closeOpenItem();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mCallback.closeOpenItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mCallback.closeOpenItem();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mCallback.closeOpenItem();
        }
    };
}
