/*
 * Lets the user pick one main image and up to nine detail images for a new show, from the camera
 * or the gallery, then passes them with the title to EditShowDetailActivity. Tapping the main
 * image or the add button sets theme to 1 or 2 and opens a PhotoChooseDialog. The camera or album
 * choice, after any permission grant, starts an activity. onActivityResult routes that result by
 * request code and theme: main images go to mainPath and ivMain, and detail images are appended to
 * imagePathList. Each change to imagePathList updates size, refreshes the adapter and rebuilds
 * uploadImageList, which is what the preview and the next step read. When the next screen returns
 * RESULT_OK, this screen closes too.
 */
package com.bratenix.fashionshopping.view.activity.show;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.base.adapter.BaseRecyclerViewAdapter;
import com.bratenix.fashionshopping.global.GlobalConstant;
import com.bratenix.fashionshopping.multiplechoice.photo.ImagesLocalActivity;
import com.bratenix.fashionshopping.multiplechoice.photo.PicturePickerActivity;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.FileUtils;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.Util;
import com.bratenix.fashionshopping.view.adapter.PublishImagesAdapter;
import com.bratenix.fashionshopping.widget.PhotoChooseDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建晒单页面
 */

public class CreateShowActivity extends BaseActivity {

    /**
     * Target file of the latest camera capture. It is set in cameraPhoto and read in
     * onActivityResult, because the camera writes into this file and the returned intent is not
     * used.
     */
    public static File PHOTO_FILE;
    @BindView(R.id.upload_show_edit)
    EditText etShowName; //晒单标题
    @BindView(R.id.upload_show_main_iv)
    ImageView ivMain;
    @BindView(R.id.upload_show_detail_photo_recycler)
    RecyclerView mRecyclerView;
    public String filePath;
    private PublishImagesAdapter mAdapter;
    /**
     * Backing list of the detail grid, shared with the adapter. It may hold the
     * "upload_picture_add" entry, which the click handler treats as the add tile.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();
    /**
     * imagePathList without the add-tile entry. Grid positions index into it for the preview, and
     * it is the list handed to the next screen.
     */
    private ArrayList<String> uploadImageList = new ArrayList<>();
    private String mainPath;
    private PhotoChooseDialog mPhotoChooseDialog;
    private int theme; //1主图，2详情
    private String picPath = "";

    private static Uri PHOTO_URI;
    private final int LOCAL_PHOTO = 1001;
    private final int CAMERA_PHOTO = 1002;
    private final int COMPRESS_PHOTO = 1003;
    /**
     * Detail count used for the nine-image limit. It starts at 1 and is reset to
     * imagePathList.size() after every change, so adding is refused once it exceeds 9. The
     * multi-picker is asked for 10 - size images, which is 9 at the start.
     */
    int size = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_upload;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "上传达人秀", R.mipmap.icon_back_home, "", false,
                false, (view) -> finish());
        hideSoftInputFromWindow(etShowName);

        mPhotoChooseDialog = new PhotoChooseDialog(mContext, dialogClickListener);

        mAdapter = new PublishImagesAdapter(imagePathList, mContext);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                String url = imagePathList.get(position);
                // The add tile opens the source dialog in detail mode, unless the limit is already
                // passed.
                if ("upload_picture_add".equals(url)) {
                    if (size > 9) {
                        showToast("最多只能上传9张照片");
                        return;
                    }
                    theme = 2;
                    if (mPhotoChooseDialog != null) {
                        mPhotoChooseDialog.showDialog();
                    }

                } else {
                    // Any other tile opens the preview with delete enabled; positions that
                    // uploadImageList does not cover are ignored.
                    if (uploadImageList != null && uploadImageList.size() > position) {
                        String localPath = uploadImageList.get(position);
                        if (TextUtils.isEmpty(localPath)) {
                            return;
                        }
                        if (new File(localPath).exists() || Uri.parse(localPath) != null) {
                            Intent intent = new Intent(mContext, ImagesLocalActivity.class);
                            intent.putExtra("isDelete", true);
                            intent.putExtra("index", position);
                            intent.putExtra("imageUrlList", uploadImageList);
                            // The preview answers with RESULT_DELETE and a "position" to
                            // delete, which onActivityResult handles.
                            startActivityForResult(intent, 0);
                        }
                    }
                }
            }
        });
    }

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog is closed before either path starts, also when permission still has to be
            // asked for.
            mPhotoChooseDialog.dismiss();
            switch (view.getId()) {
                case R.id.photo_choose_camera:
                    if (ContextCompat.checkSelfPermission(CreateShowActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 10 is matched in onRequestPermissionsResult, which then
                        // calls cameraPhoto; code 11 does the same for the album.
                        ActivityCompat.requestPermissions(CreateShowActivity.this,
                                new String[]{Manifest.permission.CAMERA}, 10);
                    } else {
                        cameraPhoto();
                    }
                    break;
                case R.id.photo_choose_local:
                    if (ContextCompat.checkSelfPermission(CreateShowActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CreateShowActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    } else {
                        // The main image (theme 1) comes from the single-item system picker, which
                        // returns a content Uri. Detail images come from PicturePickerActivity,
                        // which returns a "list" extra.
                        if (1 == theme) {
                            selectPhoto();
                        } else {
                            Intent intent = new Intent(mContext, PicturePickerActivity.class);
                            intent.putExtra("this_select_count", 10 - size);
                            startActivityForResult(intent, LOCAL_PHOTO);
                        }
                    }
                    break;
            }
        }
    };

    private void cameraPhoto() {
        if (Util.isHasSDcard()) {
            File fileDir = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
            // The file is named by the current time in milliseconds inside the image cache
            // directory.
            PHOTO_FILE = new File(fileDir, System.currentTimeMillis() + ".jpg");
            filePath = PHOTO_FILE.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PHOTO_URI = FileProvider.getUriForFile(mContext, "com.bratenix.fashionshopping.fileprovider", PHOTO_FILE);
            } else {
                PHOTO_URI = Uri.fromFile(PHOTO_FILE);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("orientation", 0);
            // With EXTRA_OUTPUT the camera writes the full image into PHOTO_FILE, so the result
            // handler reads that file rather than the returned data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PHOTO_URI);
            startActivityForResult(intent, CAMERA_PHOTO);
        } else {
            showToast("尚未安装存储卡，无法使用该功能");
        }
    }

    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, LOCAL_PHOTO);
    }

    /**
     * 过滤上传底部添加的图片地址
     */
    private void initUploadPathList(ArrayList<String> allList) {
        // Works on a copy so that imagePathList, which the adapter shows, keeps its add entry;
        // remove(Object) drops only the first match.
        ArrayList<String> newList = new ArrayList<>(allList);
        if (!ListUtil.isEmpty(newList)) {
            newList.remove("upload_picture_add");
        }
        uploadImageList.clear();
        uploadImageList.addAll(newList);
    }

    @OnClick({R.id.upload_show_add_detail_iv, R.id.upload_show_main_iv,
            R.id.upload_show_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_show_add_detail_iv:
                if (size > 9) {
                    showToast("最多只能上传9张照片");
                    return;
                }
                theme = 2;
                if (mPhotoChooseDialog != null) {
                    mPhotoChooseDialog.showDialog();
                }
                break;

            case R.id.upload_show_main_iv:
                theme = 1;
                if (mPhotoChooseDialog != null) {
                    mPhotoChooseDialog.showDialog();
                }
                break;

            case R.id.upload_show_next_btn:
                // The title may be empty; only the main image and at least one detail image are
                // required.
                String showName = etShowName.getText().toString().trim();
                if (TextUtils.isEmpty(mainPath)) {
                    showToast("请上传主图");
                    return;
                }
                if (ListUtil.isEmpty(uploadImageList)) {
                    showToast("请上传详情图");
                    return;
                }
                Intent intent = new Intent(mContext, EditShowDetailActivity.class);
                Bundle bundle = new Bundle();
                // These keys match what EditShowDetailActivity reads. No showId is sent, so that
                // screen takes its create-new-show path.
                bundle.putSerializable("details", uploadImageList);
                bundle.putString("showTitle", showName);
                bundle.putString("mainPath", mainPath);
                intent.putExtras(bundle);
                // Request code 5000: when that screen returns RESULT_OK, this one finishes as
                // well.
                startActivityForResult(intent, 5000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (5000 == requestCode) {
                finish();
                return;
            }
            if (requestCode == CAMERA_PHOTO) {
                // Camera result: theme 1 replaces the main image; any other theme appends the file
                // as a detail image.
                if (1 == theme) {
                    mainPath = PHOTO_FILE.getAbsolutePath();
                    GlideUtil.displayImage(mContext, mainPath, ivMain, R.mipmap.app_logo);
                } else {
                    imagePathList.add(PHOTO_FILE.getAbsolutePath());
                    size = imagePathList.size();
                    mAdapter.setList(imagePathList);
                    initUploadPathList(imagePathList);
                }
            } else if (requestCode == LOCAL_PHOTO) {
                if (data != null) {
                    if (theme == 1) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // The gallery returns a content Uri, which is turned into a file path
                            // for display and for the next step.
                            mainPath = FileUtils.getFilePathByUri(this, uri);
                            GlideUtil.displayImage(mContext, mainPath, ivMain, R.mipmap.app_logo);
                        }
                    } else {
                        if (data.getExtras() != null) {
                            ArrayList<String> imageList = data.getStringArrayListExtra("list");
                            if (!ListUtil.isEmpty(imageList)) {
                                imagePathList.addAll(imageList);
                                size = imagePathList.size();
                            }
                        }

                        // Both the picker's "list" extra and a single data Uri are taken when
                        // present, each appended. For example, two listed paths plus a Uri add
                        // three entries; the Uri is stored as its string form.
                        Uri uri = data.getData();
                        if (uri != null) {
                            imagePathList.add(uri.toString());
                            size = imagePathList.size();
                        }
                        mAdapter.setList(imagePathList);
                        initUploadPathList(imagePathList);
                    }
                }
            }else if (requestCode == COMPRESS_PHOTO) {
                if (data != null) {
                    picPath = data.getStringExtra("picPath");
                    if (picPath != null) {
                        // Inserts before the current last entry, so that entry stays last.
                        imagePathList.add(imagePathList.size()-1,picPath);
                        size = imagePathList.size();
                        mAdapter.setList(imagePathList);
                        initUploadPathList(imagePathList);
                    }
                }
            }
        }else if (resultCode == ImagesLocalActivity.RESULT_DELETE) {
            if (requestCode == 0) {
                if (data != null) {
                    // A missing "position" defaults to Integer.MAX_VALUE, which fails the bounds
                    // check. Nothing is removed, but size, the grid and uploadImageList are still
                    // refreshed.
                    int index = data.getIntExtra("position",Integer.MAX_VALUE);
                    if (!ListUtil.isEmpty(imagePathList) && imagePathList.size() > index) {
                        imagePathList.remove(index);
                    }
                    size = imagePathList.size();
                    mAdapter.setList(imagePathList);
                    initUploadPathList(imagePathList);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // A denial or an interrupted request (empty grantResults) only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPhoto();
            } else {
                Toast.makeText(this, "未获得拍照权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Goes on as the album tap does: detail images (theme 2) use the multi-picker.
                if (1 == theme) {
                    selectPhoto();
                } else {
                    Intent intent = new Intent(mContext, PicturePickerActivity.class);
                    intent.putExtra("this_select_count", 10 - size);
                    startActivityForResult(intent, LOCAL_PHOTO);
                }
            } else {
                Toast.makeText(this, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system may end the app while the camera is open; the camera's file and the image it
        // is for (theme) come back before the camera's result.
        if (PHOTO_FILE != null) {
            outState.putString("photoFile", PHOTO_FILE.getAbsolutePath());
        }
        outState.putInt("theme", theme);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The file is restored only when one was saved; theme reads as 0 when the key is absent.
        if (savedInstanceState.getString("photoFile") != null) {
            PHOTO_FILE = new File(savedInstanceState.getString("photoFile"));
        }
        theme = savedInstanceState.getInt("theme");
    }

    @Override
    protected void initDatas() {

    }
}
