package com.bratenix.fashionshopping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loading through Glide. The url may be an http address, a local path or a content://
 * string. placeholderRes is used as both placeholder and error image; 0 means none.
 */
public class GlideUtil {

    /**
     * Loads url into imageView, scaled as the view's scale type asks.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholderRes) {
        DrawableRequestBuilder<String> request = prepare(context, url, imageView, placeholderRes);
        if (request != null) {
            request.into(imageView);
        }
    }

    /**
     * Loads url cropped to a circle (avatars).
     */
    public static void displayCircleImage(Context context, String url, ImageView imageView, int placeholderRes) {
        DrawableRequestBuilder<String> request = prepare(context, url, imageView, placeholderRes);
        if (request != null) {
            request.transform(new CircleTransform(context)).into(imageView);
        }
    }

    /**
     * Loads url at the view's full width, keeping the picture's aspect ratio (for a
     * MATCH_PARENT x WRAP_CONTENT view with adjustViewBounds).
     */
    public static void displayBigImage(Context context, String url, ImageView imageView, int placeholderRes) {
        DrawableRequestBuilder<String> request = prepare(context, url, imageView, placeholderRes);
        if (request != null) {
            request.fitCenter().into(imageView);
        }
    }

    /**
     * Common request setup; null when nothing should be loaded (the view then shows the
     * placeholder, if any).
     */
    private static DrawableRequestBuilder<String> prepare(Context context, String url, ImageView imageView, int placeholderRes) {
        if (StringUtil.isEmpty(url)) {
            Glide.clear(imageView);
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(null);
            }
            return null;
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        return request;
    }

    /**
     * Centre-crops the picture to a square and masks it to a circle.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (squared != toTransform) {
                squared.recycle();
            }
            return result;
        }

        @Override
        public String getId() {
            return "com.bratenix.fashionshopping.utils.GlideUtil.CircleTransform";
        }
    }
}
