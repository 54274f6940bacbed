package com.bratenix.fashionshopping.view.itemtouchhelper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Rows can be dragged to a new place (after a long press) and swiped left to uncover their menu.
 * A swipe only moves the row's content view, by at most the menu width, and a row let go past
 * half of it stays open until it is swiped back, another row is swiped or dragged, or the list
 * changes.
 * <p>
 * Meant for a pull-to-refresh list (XRecyclerView): its header and footer rows, which are not
 * RecyclerViewHolder, cannot be dragged or swiped, and the one refresh header is taken off the
 * adapter positions before they reach the ItemTouchActionCallback.
 */
public class ItemTouchHelperCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

    /**
     * XRecyclerView's refresh header, always at position 0.
     */
    private static final int HEADER_COUNT = 1;

    private final int dragFlags;
    private final ItemTouchActionCallback actionCallback;

    /**
     * The row left open, or null.
     */
    private RecyclerView.ViewHolder mOpenHolder;
    /**
     * Swipes under way or settling, by row.
     */
    private final Map<RecyclerView.ViewHolder, Swipe> mSwipes = new HashMap<>();
    private int mDragFrom = RecyclerView.NO_POSITION;
    private int mDragTo = RecyclerView.NO_POSITION;

    /**
     * @param dragFlags the drag directions, e.g. 3 for UP | DOWN
     */
    public ItemTouchHelperCallback(int dragFlags, ItemTouchActionCallback actionCallback) {
        this.dragFlags = dragFlags;
        this.actionCallback = actionCallback;
    }

    private static class Swipe {
        float startTranslation;
        float lastDx;
        float lastTranslation;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof RecyclerViewHolder)) {
            return 0;
        }
        int swipeFlags = android.support.v7.widget.helper.ItemTouchHelper.LEFT;
        if (viewHolder == mOpenHolder) {
            swipeFlags |= android.support.v7.widget.helper.ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                               RecyclerView.ViewHolder target) {
        return target instanceof RecyclerViewHolder;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition() - HEADER_COUNT;
        int to = target.getAdapterPosition() - HEADER_COUNT;
        if (from < 0 || to < 0) {
            return false;
        }
        if (mDragFrom == RecyclerView.NO_POSITION) {
            mDragFrom = from;
        }
        mDragTo = to;
        actionCallback.onMove(from, to);
        return true;
    }

    /**
     * Never called: no swipe is ever taken as complete (see getSwipeThreshold), a row only opens.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder == null) {
            return;
        }
        if (actionState == android.support.v7.widget.helper.ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (mOpenHolder != null && mOpenHolder != viewHolder) {
                closeOpenItem();
            }
            Swipe swipe = new Swipe();
            View content = actionCallback.getContentView(viewHolder);
            if (content != null) {
                content.animate().cancel();
            }
            swipe.startTranslation = content == null ? 0 : content.getTranslationX();
            swipe.lastTranslation = swipe.startTranslation;
            mSwipes.put(viewHolder, swipe);
        } else if (actionState == android.support.v7.widget.helper.ItemTouchHelper.ACTION_STATE_DRAG) {
            closeOpenItem();
            mDragFrom = RecyclerView.NO_POSITION;
            mDragTo = RecyclerView.NO_POSITION;
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState != android.support.v7.widget.helper.ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        Swipe swipe = mSwipes.get(viewHolder);
        View content = actionCallback.getContentView(viewHolder);
        if (swipe == null || content == null) {
            return;
        }
        if (isCurrentlyActive) {
            float translation = clamp(swipe.startTranslation + dX, viewHolder);
            swipe.lastDx = dX;
            swipe.lastTranslation = translation;
            content.setTranslationX(translation);
        } else {
            // Let go: dX runs back from its last value to 0, and the content goes the same share
            // of the way to where it settles.
            float target = settledTranslation(swipe, viewHolder);
            float fraction = swipe.lastDx == 0 ? 0 : dX / swipe.lastDx;
            content.setTranslationX(target + (swipe.lastTranslation - target) * fraction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        Swipe swipe = mSwipes.remove(viewHolder);
        if (swipe != null) {
            View content = actionCallback.getContentView(viewHolder);
            float target = settledTranslation(swipe, viewHolder);
            if (content != null) {
                content.setTranslationX(target);
            }
            if (target != 0) {
                mOpenHolder = viewHolder;
            } else if (mOpenHolder == viewHolder) {
                mOpenHolder = null;
            }
        }
        if (mDragFrom != RecyclerView.NO_POSITION) {
            actionCallback.onMoved(mDragFrom, mDragTo);
            mDragFrom = RecyclerView.NO_POSITION;
            mDragTo = RecyclerView.NO_POSITION;
        }
    }

    /**
     * Closes the open row, if any.
     */
    void closeOpenItem() {
        if (mOpenHolder == null) {
            return;
        }
        View content = actionCallback.getContentView(mOpenHolder);
        if (content != null) {
            content.animate().translationX(0).setDuration(150).start();
        }
        mOpenHolder = null;
    }

    RecyclerView.ViewHolder getOpenHolder() {
        return mOpenHolder;
    }

    /**
     * Where a let-go row comes to rest: open when it was past half of its menu.
     */
    private float settledTranslation(Swipe swipe, RecyclerView.ViewHolder viewHolder) {
        int menuWidth = actionCallback.getMenuWidth(viewHolder);
        return menuWidth > 0 && swipe.lastTranslation < -menuWidth / 2f ? -menuWidth : 0;
    }

    private float clamp(float translation, RecyclerView.ViewHolder viewHolder) {
        int menuWidth = actionCallback.getMenuWidth(viewHolder);
        return Math.max(-menuWidth, Math.min(0, translation));
    }
}
