package com.example.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XRecyclerView library (com.example.xrecyclerview), which can't be had here.
 * It is written from what this app calls, not from the library: pull down at the top to refresh,
 * scroll to the end to load more, and extra header and footer rows.
 * <p>
 * The adapter given to setAdapter is wrapped. Wrapped position 0 is always the refresh header,
 * even when pull-to-refresh is off, then come the views from addHeaderView, then the inner
 * adapter's rows, then one footer row while loading more is on or a footer view was added. The
 * inner adapter sees its own positions (wrapped position minus the header rows). View types -3,
 * -4 and -5 are this class's own rows.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_FOOTER = -3;
    private static final int TYPE_HEADER = -4;
    private static final int TYPE_REFRESH_HEADER = -5;

    /**
     * The header grows by half the finger's travel.
     */
    private static final float DRAG_RATE = 2f;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private boolean isNoMore;
    private LoadingListener mLoadingListener;

    private WrapAdapter mWrapAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mFootView;

    private final TextView mRefreshHeader;
    private final TextView mLoadingFooter;
    /**
     * Header height at which a release starts a refresh, 60dp.
     */
    private final int mRefreshHeight;
    private float mLastY = -1;
    private boolean mPulling;
    private boolean mEndingPull;
    /**
     * A smoothScrollToPosition of the app's own is running: when it settles, that is not the user
     * reaching the end (the library loads more only with its footer row on screen, which such a
     * scroll to a row leaves off), so it does not load more. A drag by the user clears it.
     */
    private boolean mScrollByApp;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView only reports single-item moves.
            int headers = mWrapAdapter.getHeadersCount();
            mWrapAdapter.notifyItemMoved(fromPosition + headers, toPosition + headers);
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = dp(60);

        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setTextColor(Color.GRAY);
        mRefreshHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mRefreshHeader.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mLoadingFooter = new TextView(context);
        mLoadingFooter.setGravity(Gravity.CENTER);
        mLoadingFooter.setTextColor(Color.GRAY);
        mLoadingFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mLoadingFooter.setPadding(0, dp(12), 0, dp(12));
        mLoadingFooter.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFootState();
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled && !isRefreshing) {
            setHeaderHeight(0);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingMore = false;
            updateFootState();
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a refresh or a load-more, whichever is running.
     */
    public void refreshComplete() {
        if (isRefreshing) {
            isRefreshing = false;
            setHeaderHeight(0);
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            updateFootState();
        }
    }

    /**
     * Stops load-more until the next pull-to-refresh, and shows that there is nothing more.
     */
    public void noMoreLoading() {
        isLoadingMore = false;
        isNoMore = true;
        updateFootState();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param isOther always true: the view is an ordinary last row of the caller's, shown whether
     *                or not loading more is on, and it takes the place of the "no more" text.
     */
    public void addFootView(View view, boolean isOther) {
        mFootView = view;
        updateFootState();
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getRawY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (canPull() && isOnTop() && (deltaY > 0 || mPulling)) {
                    int height = Math.max(0, (int) (getHeaderHeight() + deltaY / DRAG_RATE));
                    setHeaderHeight(height);
                    mRefreshHeader.setText(height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (height > 0) {
                        mPulling = true;
                        return true;
                    }
                }
                if (mPulling) {
                    // The header is closed again: the list takes over the touch from here, as if
                    // the finger had just gone down.
                    mPulling = false;
                    MotionEvent down = MotionEvent.obtain(e);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.onTouchEvent(down);
                    down.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mPulling) {
                    mPulling = false;
                    releaseHeader();
                    // Ends the list's own drag without a fling; a pull that ends is not a reach
                    // for the end of the list, so it does not load more.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mEndingPull = true;
                    super.onTouchEvent(cancel);
                    mEndingPull = false;
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        mScrollByApp = true;
        super.smoothScrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_SETTLING) {
            boolean byApp = mScrollByApp;
            mScrollByApp = false;
            if (byApp && state == SCROLL_STATE_IDLE) {
                return;
            }
        }
        if (state != SCROLL_STATE_IDLE || mEndingPull || mLoadingListener == null || mWrapAdapter == null
                || !loadingMoreEnabled || isLoadingMore || isNoMore || isRefreshing
                || mWrapAdapter.adapter.getItemCount() == 0) {
            return;
        }
        // The end is reached once the inner adapter's last row is on screen.
        int lastInner = mWrapAdapter.getHeadersCount() + mWrapAdapter.adapter.getItemCount() - 1;
        if (findLastVisiblePosition() >= lastInner) {
            isLoadingMore = true;
            updateFootState();
            mLoadingListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        int last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        }
        return last;
    }

    private boolean canPull() {
        return pullRefreshEnabled && mLoadingListener != null && !isRefreshing && mWrapAdapter != null;
    }

    /**
     * The refresh header's row is on screen, at the top. (canScrollVertically(-1) will not do:
     * the layout manager does not count a row of height 0 as visible.)
     */
    private boolean isOnTop() {
        ViewParent row = mRefreshHeader.getParent();
        return row instanceof View && ((View) row).getParent() == this && ((View) row).getTop() >= getPaddingTop();
    }

    private void releaseHeader() {
        if (getHeaderHeight() >= mRefreshHeight) {
            isRefreshing = true;
            isNoMore = false;
            isLoadingMore = false;
            updateFootState();
            setHeaderHeight(mRefreshHeight);
            mRefreshHeader.setText("正在刷新...");
            mLoadingListener.onRefresh();
        } else {
            setHeaderHeight(0);
        }
    }

    private int getHeaderHeight() {
        return mRefreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mRefreshHeader.setLayoutParams(lp);
        }
    }

    private void updateFootState() {
        if (isLoadingMore) {
            mLoadingFooter.setText("加载中...");
            mLoadingFooter.setVisibility(VISIBLE);
        } else if (isNoMore && !isLoadingMore && mFootView == null) {
            mLoadingFooter.setText("没有更多了");
            mLoadingFooter.setVisibility(VISIBLE);
        } else {
            mLoadingFooter.setVisibility(GONE);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Puts the given views into the row's container, taking them from any container they were in
     * before (a row can be rebuilt while its old holder waits in the pool).
     */
    private static void fill(ViewGroup container, View... children) {
        boolean same = container.getChildCount() == children.length;
        for (int i = 0; same && i < children.length; i++) {
            same = container.getChildAt(i) == children[i];
        }
        if (same) {
            return;
        }
        container.removeAllViews();
        for (View child : children) {
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            container.addView(child);
        }
    }

    private static class SimpleViewHolder extends ViewHolder {

        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int getHeadersCount() {
            return 1 + mHeaderViews.size();
        }

        boolean hasFooter() {
            return loadingMoreEnabled || mFootView != null;
        }

        boolean isOwnRow(int position) {
            return position < getHeadersCount() || position >= getHeadersCount() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getHeadersCount()) {
                return TYPE_HEADER;
            }
            int inner = position - getHeadersCount();
            if (inner < adapter.getItemCount()) {
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                ViewGroup container;
                if (viewType == TYPE_FOOTER) {
                    LinearLayout footer = new LinearLayout(parent.getContext());
                    footer.setOrientation(LinearLayout.VERTICAL);
                    container = footer;
                } else {
                    container = new FrameLayout(parent.getContext());
                }
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(container);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof SimpleViewHolder) {
                ViewGroup container = (ViewGroup) holder.itemView;
                if (position == 0) {
                    fill(container, mRefreshHeader);
                } else if (position < getHeadersCount()) {
                    fill(container, mHeaderViews.get(position - 1));
                } else if (mFootView != null) {
                    fill(container, mLoadingFooter, mFootView);
                } else {
                    fill(container, mLoadingFooter);
                }
                return;
            }
            adapter.onBindViewHolder(holder, position - getHeadersCount());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // Own rows take the whole width; the inner adapter's rows keep the span sizes set
                // for them, asked with the inner position.
                final GridLayoutManager grid = (GridLayoutManager) layoutManager;
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                final GridLayoutManager.SpanSizeLookup inner = lookup instanceof WrapSpanSizeLookup
                        ? ((WrapSpanSizeLookup) lookup).inner : lookup;
                grid.setSpanSizeLookup(new WrapSpanSizeLookup(inner) {
                    @Override
                    public int getSpanSize(int position) {
                        if (isOwnRow(position)) {
                            return grid.getSpanCount();
                        }
                        return inner.getSpanSize(position - getHeadersCount());
                    }
                });
            }
        }
    }

    private abstract static class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        final GridLayoutManager.SpanSizeLookup inner;

        WrapSpanSizeLookup(GridLayoutManager.SpanSizeLookup inner) {
            this.inner = inner;
        }
    }
}
