/*
 * LinearLayout that inflates a shared loading/failed/empty layout into itself. It switches between
 * those panels and an optional main view supplied by the caller. Both constructors run createView,
 * which inflates the layout, looks up the panels and binds their clicks, so the panels exist
 * before any other method is called. Callers pass STATE_* codes to showLayoutByLoadDataState as
 * loading progresses. Taps on the failed panel, or on the empty panel while onclickAnable is true,
 * go to the refresh listener.
 */
package com.bratenix.fashionshopping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.utils.Util;

/**
 * 加载数据的布局
 */
public class LoadDataLayout extends LinearLayout implements View.OnClickListener {

    /**
     * State codes 0 to 4, read only by showLayoutByLoadDataState.
     */
    public static final int STATE_LOAD_DATA = 0;
    public static final int STATE_LOAD_DATA_SUCCESS = 1;
    public static final int STATE_LOAD_DATA_NO_CONTENT = 2;
    public static final int STATE_LOAD_DATA_FAILED = 3;
    public static final int STATE_NET_ERROR = 4;
    private View loadingLayout, loadFailedLayout, loadEmptyLayout;
    private View mainLayout;
    private OnLoadFailedRefreshClickListener onLoadFailedRefreshClickListener;
    private Context mContext;
    /**
     * Read on each click: false stops taps on the empty panel from triggering a refresh, while
     * taps on the failed panel still go through.
     */
    public boolean onclickAnable = true;

    public LoadDataLayout(Context context) {
        super(context);
        mContext = context;
        createView();
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }


    private ImageView mImageView;
    private TextView mTextView;

    private void createView() {
        // Inflating with this view as root attaches the children directly, so the findViewById
        // calls in initViews can reach them.
        inflate(mContext, R.layout.common_loading_data_layout, this);
        initViews();
        bindListener();
    }

    @Override
    public void onClick(View view) {
        // Both panels fire the same refresh callback; only the empty-panel branch checks
        // onclickAnable.
        if (view.getId() == R.id.layout_load_data_failed) {
            if (onLoadFailedRefreshClickListener != null) {
                onLoadFailedRefreshClickListener.onLoadFailedRefreshClickListener();
            }
        } else if (view.getId() == R.id.layout_load_data_empty && onclickAnable) {
            if (onLoadFailedRefreshClickListener != null) {
                onLoadFailedRefreshClickListener.onLoadFailedRefreshClickListener();
            }
        }
    }

    /**
     * Takes any of the state codes. It shows exactly one of loading, failed or empty, or the main
     * view.
     */
    public void showLayoutByLoadDataState(int state) {
        // Codes outside 0 to 4 reach default and leave visibility as it is. If mainLayout was
        // never set, the success state hides all three panels and shows nothing else.
        switch (state) {
            case STATE_LOAD_DATA:
                loadingLayout.setVisibility(View.VISIBLE);
                if (mainLayout != null)
                    mainLayout.setVisibility(View.GONE);
                loadFailedLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.GONE);
                break;
            case STATE_LOAD_DATA_SUCCESS:
                loadingLayout.setVisibility(View.GONE);
                if (mainLayout != null)
                    mainLayout.setVisibility(View.VISIBLE);
                loadFailedLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.GONE);
                break;
            case STATE_LOAD_DATA_NO_CONTENT:
                loadingLayout.setVisibility(View.GONE);
                loadFailedLayout.setVisibility(View.GONE);
                if (mainLayout != null)
                    mainLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_LOAD_DATA_FAILED:
                loadingLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.GONE);
                if (mainLayout != null)
                    mainLayout.setVisibility(View.GONE);
                loadFailedLayout.setVisibility(View.VISIBLE);
                break;
            // A network error shows the same failed panel as STATE_LOAD_DATA_FAILED, so the two
            // states look identical.
            case STATE_NET_ERROR:
                loadingLayout.setVisibility(View.GONE);
                loadEmptyLayout.setVisibility(View.GONE);
                if (mainLayout != null)
                    mainLayout.setVisibility(View.GONE);
                loadFailedLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    protected void initViews() {
        loadingLayout = findViewById(R.id.layout_load_data);
        loadFailedLayout = findViewById(R.id.layout_load_data_failed);
        loadEmptyLayout = findViewById(R.id.layout_load_data_empty);

        // The icon and message views inside the inflated layout; the text and image setters below
        // target them.
        mImageView = findViewById(R.id.m00_load_data_failed_defailt_icon);
        mTextView = findViewById(R.id.m00_txt_load_failed_next_operate);
    }

    /**
     * 设置无内容的文本
     *
     * @param content
     */
    public void setNoContentTxt(String content) {
        // Writes straight to mTextView; setImageAndText is the variant that checks for null and
        // passes the text through Util.checkNull.
        mTextView.setText(content);
    }

    /**
     * 设置空内容的图片和文本
     *
     * @param resId
     * @param text
     */
    public void setImageAndText(int resId, String text) {
        // A resId of 0 or below keeps the current icon, so passing 0 changes only the text.
        if (mImageView != null && resId > 0) {
            mImageView.setImageResource(resId);
        }
        if (mTextView != null) {
            mTextView.setText(Util.checkNull(text));
        }

    }

    /**
     * Only makes the icon visible; nothing in this class hides it again.
     */
    public void setImageVisibility() {
        if (mImageView != null) {
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    protected void bindListener() {
        loadFailedLayout.setOnClickListener(this);
        loadEmptyLayout.setOnClickListener(this);
    }

    public void setOnLoadFailedRefreshClickListener(OnLoadFailedRefreshClickListener onLoadFailedRefreshClickListener) {
        this.onLoadFailedRefreshClickListener = onLoadFailedRefreshClickListener;
    }

    /**
     * Set this before the first state change, since showLayoutByLoadDataState toggles the main
     * view only when it is non-null.
     */
    public void setMainLayout(View mainLayout) {
        this.mainLayout = mainLayout;
    }

    public interface OnLoadFailedRefreshClickListener {
        void onLoadFailedRefreshClickListener();
    }
}
