/*
 * Shows every image path the media store reports, newest first, in a three-column grid of square
 * cells, and lets the user tick up to maxCount of them. initDatas runs the query on a background
 * thread and hands the paths to the UI thread. There they replace the contents of allPaths, the
 * list the adapter is built on; allPaths is changed only on the UI thread. Taps go through toggle,
 * which updates selectedPaths and redraws the grid and the 完成(n/max) button. bindData reads
 * selectedPaths to pick each cell's check icon.
 */
package com.bratenix.fashionshopping.multiplechoice.photo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks several of the device's images. "this_select_count" is how many may still be picked; the
 * result is RESULT_OK with the chosen file paths under "list".
 */
public class PicturePickerActivity extends BaseActivity {

    /**
     * Number of grid columns; it also sets each cell's height so the cells come out square.
     */
    private static final int SPAN_COUNT = 3;

    RecyclerView mRecyclerView;
    View emptyView;
    Button confirmBtn;

    /**
     * Replaced in initViews by the this_select_count extra, with 9 when the extra is absent. A
     * value of 0 or less makes every new tick show the limit toast.
     */
    int maxCount = 9;
    /**
     * All image paths on the device, newest first.
     */
    final List<String> allPaths = new ArrayList<>();
    /**
     * The ticked paths, in the order they were ticked.
     */
    final ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Created in initViews over allPaths. The loader refills allPaths and then calls
     * notifyDataSetChanged on it.
     */
    PictureAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.picture_picker_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "选择图片", 0, false, true);
        maxCount = getIntent().getIntExtra("this_select_count", 9);

        mRecyclerView = findViewById(R.id.picture_picker_recycler);
        emptyView = findViewById(R.id.picture_picker_empty);
        confirmBtn = findViewById(R.id.picture_picker_confirm);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        mAdapter = new PictureAdapter(allPaths, mContext);
        mAdapter.setOnItemClickListener((view, data, position) -> toggle((String) data));
        mRecyclerView.setAdapter(mAdapter);
        confirmBtn.setOnClickListener(v -> confirm());
        // Shows 完成(0/max) before anything is ticked.
        updateConfirmText();
    }

    @Override
    protected void initDatas() {
        // The query runs off the main thread; a large gallery would otherwise stall the screen.
        new Thread(() -> {
            final List<String> paths = queryImagePaths();
            runOnUiThread(() -> {
                // The query can finish after the user has left. The result is then dropped, so the
                // views of a closing screen are not touched.
                if (isFinishing()) {
                    return;
                }
                allPaths.clear();
                allPaths.addAll(paths);
                mAdapter.notifyDataSetChanged();
                // After loading, exactly one of the empty view and the grid is visible.
                boolean empty = allPaths.isEmpty();
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            });
        }).start();
    }

    private List<String> queryImagePaths() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the DATA column, the file path, is read. Rows are sorted by DATE_MODIFIED
            // descending, so the most recently modified images come first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                // An exception here or inside the loop is caught below. The method then returns
                // whatever paths were added before it, which is none if the column lookup fails.
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows without a path are skipped.
                    if (StringUtil.isNotEmpty(path)) {
                        paths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // No permission or no media provider: the grid stays empty.
        } finally {
            // Closed in finally, so the cursor is released even when the query or a read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    private void toggle(String path) {
        // Paths are matched by equals, so cells with the same path tick together. Unticking is
        // allowed even at the limit; only adding is blocked. With maxCount 3 and three ticked, a
        // fourth tap shows the toast and changes nothing.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= maxCount) {
            showToast("最多只能选择" + maxCount + "张图片");
            return;
        } else {
            selectedPaths.add(path);
        }
        // The whole grid is redrawn, because a tick changes only selectedPaths and every cell
        // reads it in bindData.
        mAdapter.notifyDataSetChanged();
        updateConfirmText();
    }

    private void updateConfirmText() {
        confirmBtn.setText("完成(" + selectedPaths.size() + "/" + maxCount + ")");
    }

    private void confirm() {
        if (selectedPaths.isEmpty()) {
            showToast("请选择图片");
            return;
        }
        Intent intent = new Intent();
        // The paths go back in the order they were ticked.
        intent.putStringArrayListExtra("list", new ArrayList<>(selectedPaths));
        setResult(RESULT_OK, intent);
        finish();
    }

    class PictureAdapter extends BaseRecyclerViewAdapter<String> {

        PictureAdapter(List<String> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_picture_picker;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // Square cells: the height follows the column width.
            holder.itemView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            return holder;
        }

        @Override
        protected void bindData(RecyclerViewHolder holder, String path) {
            GlideUtil.displayImage(mContext, path, holder.getImageView(R.id.item_picture_picker_img), 0);
            // The icon is chosen from selectedPaths on every bind, so cells recycled by
            // RecyclerView never keep a stale tick.
            holder.getImageView(R.id.item_picture_picker_check).setImageResource(selectedPaths.contains(path)
                    ? R.mipmap.shop_cart_choose_icon : R.mipmap.shop_cart_unchoose_icon);
        }
    }
}
