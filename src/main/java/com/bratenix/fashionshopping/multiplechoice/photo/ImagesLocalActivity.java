/*
 * Shows the caller's images in a swipeable pager, one full-size ImageView per page, with a
 * current/total counter in the title. initViews reads the extras and builds the pager, and
 * initDatas then jumps to the start index. initDatas relies on mViewPager and titleText already
 * being set by initViews. A page-change listener keeps the counter in step. delete removes nothing
 * itself; it only reports the current index back and closes.
 */
package com.bratenix.fashionshopping.multiplechoice.photo;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of local images ("imageUrlList", paths or content:// strings), starting at
 * "index". With "isDelete" the title bar offers 删除, which answers with result code 2000 and the
 * shown image's "position".
 */
public class ImagesLocalActivity extends BaseActivity {

    /**
     * Returned instead of RESULT_OK, so the caller can tell a delete request from a plain close.
     */
    public static final int RESULT_DELETE = 2000;

    ViewPager mViewPager;
    TextView titleText;

    final List<String> imageList = new ArrayList<>();
    boolean isDelete = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.images_local_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        Intent intent = getIntent();
        isDelete = intent.getBooleanExtra("isDelete", false);
        // Any Serializable List is accepted, and each element becomes text through toString. Null
        // elements are dropped, so the positions here count only the kept items.
        Serializable serializable = intent.getSerializableExtra("imageUrlList");
        if (serializable instanceof List) {
            for (Object item : (List<Object>) serializable) {
                if (item != null) {
                    imageList.add(item.toString());
                }
            }
        }
        CommonTitleUtil.initCommonTitle(this, "", 0, "删除", false, !isDelete, v -> delete());
        // The centre text of the common title bar is reused as the page counter.
        titleText = findViewById(R.id.common_title_center_text);

        mViewPager = findViewById(R.id.images_local_pager);
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
    }

    @Override
    protected void initDatas() {
        int index = getIntent().getIntExtra("index", 0);
        // false jumps without the scroll animation. The title is set by hand because no page
        // change fires when the start item is already current, e.g. index 0.
        mViewPager.setCurrentItem(index, false);
        updateTitle(index);
    }

    private void updateTitle(int position) {
        // 1-based counter: position 2 of 5 images reads 3/5. An empty list shows no text.
        titleText.setText(imageList.isEmpty() ? "" : (position + 1) + "/" + imageList.size());
    }

    private void delete() {
        Intent data = new Intent();
        // The index of the page shown when 删除 was tapped. The caller decides what to remove, since
        // imageList is left unchanged.
        data.putExtra("position", mViewPager.getCurrentItem());
        setResult(RESULT_DELETE, data);
        finish();
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built for each page as the pager brings it into range, and destroyItem
            // removes it again, so only the pages the pager keeps alive hold views.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtil.displayImage(mContext, imageList.get(position), imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
