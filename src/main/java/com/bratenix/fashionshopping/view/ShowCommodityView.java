/*
 * A compound view that shows one goods item's photo, name, price, color and size as editable
 * fields, and lets the user replace the photo from the camera or the gallery. Tapping the photo
 * first passes this view's tag to the observer and then opens a chooser dialog. The dialog's
 * buttons start an activity for result on the hosting Activity. The host has to pass its own
 * onActivityResult on to this view, which stores the chosen image path and displays it. getContent
 * copies the trimmed field values and that path into the bean and returns it.
 */
package com.bratenix.fashionshopping.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.global.GlobalConstant;
import com.bratenix.fashionshopping.utils.FileUtils;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.Util;
import com.bratenix.fashionshopping.widget.PhotoChooseDialog;

import java.io.File;

public class ShowCommodityView extends LinearLayout {

    /**
     * Lets the host learn which instance, by its tag, opened the chooser, since every instance
     * uses the same request codes.
     */
    public interface ChoosePhotoObserver {
        void choosePhoto(int tag);
    }

    private ImageView ivPhoto;
    private EditText etName;
    private EditText etPrice;
    private EditText etColor;
    private EditText etSize;

    private PhotoChooseDialog mPhotoChooseDialog;

    /**
     * Stays null until onActivityResult accepts a camera or gallery result; getContent copies it
     * into the bean as it is.
     */
    private String imgPath;

    private int tag;

    /**
     * Passed to startActivityForResult and matched again in onActivityResult to tell the two
     * sources apart.
     */
    private final int LOCAL_PHOTO = 1001;// 本地相册
    private final int CAMERA_PHOTO = 1002;// 相机拍照

    public String filePath;
    /**
     * Static and so shared by all instances: cameraPhoto sets it before launching the camera, and
     * the CAMERA_PHOTO result reads it back, so the most recent launch by any instance decides
     * which file is read.
     */
    public static File PHOTO_FILE;// 保存拍照得到的照片文件
    private static Uri PHOTO_URI;// 照相得到照片的uri


    private Context mContext;
    private GoodsBean goodsBean;
    private ChoosePhotoObserver observer;

    /**
     * goodsBean may be null for a new item; the fields are assigned before init because init reads
     * goodsBean to prefill the form.
     */
    public ShowCommodityView(Context context, GoodsBean goodsBean, int tag, ChoosePhotoObserver choosePhotoObserver) {
        super(context);
        this.mContext = context;
        this.goodsBean = goodsBean;
        this.tag = tag;
        this.observer = choosePhotoObserver;
        init();
    }

    /**
     * Layout-inflation constructor: goodsBean, observer and tag keep their defaults, so the form
     * starts empty, the tag is 0 and no observer is notified.
     */
    public ShowCommodityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.layout_edit_show_detail, this);

        ivPhoto = findViewById(R.id.edit_show_detail_iv);
        etName = findViewById(R.id.edit_detail_name_edit);
        etPrice = findViewById(R.id.edit_detail_price_edit);
        etColor = findViewById(R.id.edit_detail_color_edit);
        etSize = findViewById(R.id.edit_detail_size_edit);

        // The dialog is only created a few lines below, but clicks can only arrive after init
        // returns, so by then it is set.
        findViewById(R.id.edit_show_detail_iv).setOnClickListener(v -> {
            if (mPhotoChooseDialog != null) {
                if (observer != null) {
                    observer.choosePhoto(tag);
                }
                mPhotoChooseDialog.showDialog();
            }
        });
        // Instance field initializers run before the constructor body, so dialogClickListener is
        // already assigned when init runs.
        mPhotoChooseDialog = new PhotoChooseDialog(mContext, dialogClickListener);

        // Prefills only when a bean was supplied; otherwise every field stays empty.
        if (goodsBean != null){
            GlideUtil.displayImage(mContext, goodsBean.img, ivPhoto, R.mipmap.app_logo);
            etName.setText(goodsBean.title);
            etPrice.setText(goodsBean.price);
            etColor.setText(goodsBean.color);
            etSize.setText(goodsBean.size);
        }
    }

    /**
     * Writes into the bean passed to the constructor, so the caller's object is changed in place;
     * a new bean is created only when none was given.
     */
    public GoodsBean getContent() {
        if (goodsBean == null) goodsBean = new GoodsBean();
        goodsBean.img = imgPath;
        goodsBean.size = etSize.getText().toString().trim();
        goodsBean.title = etName.getText().toString().trim();
        goodsBean.color = etColor.getText().toString().trim();
        goodsBean.price = etPrice.getText().toString().trim();
        return goodsBean;
    }

    private View.OnClickListener dialogClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each of the two sources ends by starting another activity, and the dialog is
            // dismissed before either source's branch runs.
            mPhotoChooseDialog.dismiss();
            switch (v.getId()) {
                // 选择相机拍照
                case R.id.photo_choose_camera:
                    cameraPhoto();
                    break;
                // 选择本地相册
                case R.id.photo_choose_local:
                    // The result goes to the hosting Activity, which is why mContext must be an
                    // Activity for the cast to work.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((Activity) mContext).startActivityForResult(intent, LOCAL_PHOTO);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * 用于拍照
     */
    private void cameraPhoto() {

        // Nothing is launched and no path changes when external storage is missing.
        if (!Util.isHasSDcard()) {// 存储状态检查
            showToast("尚未安装存储卡，无法使用该功能");
            return;
        }
        File file = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
        // The photo is named after the current time in milliseconds, so successive shots get
        // distinct files.
        PHOTO_FILE = new File(file, System.currentTimeMillis() + ".jpg");
        filePath = PHOTO_FILE.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PHOTO_URI = FileProvider.getUriForFile(mContext, "com.bratenix.fashionshopping.fileprovider", PHOTO_FILE);
        } else {
            PHOTO_URI = Uri.fromFile(PHOTO_FILE);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        // With EXTRA_OUTPUT the camera writes the image to PHOTO_URI, so the result handler reads
        // PHOTO_FILE rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PHOTO_URI);
        ((Activity) mContext).startActivityForResult(intent, CAMERA_PHOTO);
    }

    /**
     * Not a framework override; it receives results only when the host calls it. Any result other
     * than RESULT_OK, such as a cancel, leaves imgPath and the image unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CAMERA_PHOTO:
                    imgPath = PHOTO_FILE.getAbsolutePath();
                    GlideUtil.displayImage(mContext, imgPath,
                            ivPhoto, R.mipmap.app_logo);
                    break;
                case LOCAL_PHOTO:
                    // A gallery result with no data URI is ignored.
                    if (data == null || data.getData() == null)
                        break;

                    // Resolves the returned content URI into a file path, and that path is what
                    // getContent later stores.
                    imgPath = FileUtils.getFilePathByUri(mContext, data.getData());

                    GlideUtil.displayImage(mContext, imgPath, ivPhoto, R.mipmap.app_logo);
                    break;
            }
        }
    }

    public void showToast(String tip) {
        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
    }
}
