/*
 * Shows the image grid of the publish screen, one cell per String path. A cell shows a loaded
 * picture, an "add picture" tile for the marker value UPLOAD_PICTURE_ADD, or the app logo for an
 * empty path. The list is supplied through the constructor.
 */
package com.bratenix.fashionshopping.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.base.adapter.RecyclerViewHolder;
import com.bratenix.fashionshopping.utils.GlideUtil;

import java.util.List;

/**
 * 发布--图片适配器
 */

public class PublishImagesAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * The largest number of pictures the publish screen is meant to allow. It is not checked
     * anywhere in this adapter.
     */
    public static final int UPLOAD_PICTURE_MAXSIZE = 9;
    /**
     * A marker placed in the list in place of a path. The cell for it shows the add-image icon
     * instead of loading a picture.
     */
    public static final String UPLOAD_PICTURE_ADD = "upload_picture_add";

    /**
     * @param list    GridView适配器的数据
     * @param context 上下文对象
     */
    public PublishImagesAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, String path) {
        ImageView imageView = holder.getImageView(R.id.image);
        if (!TextUtils.isEmpty(path)) {
            // The marker is checked before any image loading, so it is never passed to GlideUtil
            // as a path.
            if (UPLOAD_PICTURE_ADD.equals(path)) {
                imageView.setImageResource(R.mipmap.icon_add_img);
            } else {
                // Real paths are loaded through GlideUtil with the add-image icon as its resource
                // argument.
                GlideUtil.displayImage(mContext, path, imageView, R.mipmap.icon_add_img);
            }
        } else {
            // A null or empty path shows the app logo.
            imageView.setImageResource(R.mipmap.app_logo);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_gridview_images;
    }
}
