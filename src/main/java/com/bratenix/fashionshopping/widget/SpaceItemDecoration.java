package com.bratenix.fashionshopping.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;

/**
 * Even spacing between list or grid items, in px. Rows that are not the app's own item rows (the
 * pull-to-refresh list's header and footer rows) get no spacing.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getChildViewHolder(view) instanceof RecyclerViewHolder)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            // Each column gives up the same width, so the columns stay equally wide: with 2
            // columns and 30px, the left item gets 30 | 15 and the right one 15 | 30.
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = 0;
            outRect.bottom = space;
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
