/*
 * Lets the user edit an existing model show: it loads the title, main image and comma-separated
 * detail images through the presenter, then lets the user rename the show, replace the main image,
 * and add, delete or replace detail images before submitting. Detail images live in mList as
 * strings: http-prefixed entries are already on the server, other non-empty entries are local file
 * paths, and empty strings are slots still waiting for a picture. A picture is picked through
 * PhotoChooseDialog, a permission check, and then the camera or the gallery. The isMainEdit and
 * curPosition values set before the dialog opens decide whether onActivityResult replaces the main
 * image or a list slot. Submitting calls updateShowInfo, and the numbered requestSuccess callbacks
 * then lead to editSuccess, which opens either the goods detail page or the price editor.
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
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.bean.ShowBean;
import com.bratenix.fashionshopping.global.GlobalConstant;
import com.bratenix.fashionshopping.http.contract.ShowModifyContract;
import com.bratenix.fashionshopping.http.presenter.ShowModifyPresenter;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.FileUtils;
import com.bratenix.fashionshopping.utils.GlideUtil;
import com.bratenix.fashionshopping.utils.ListUtil;
import com.bratenix.fashionshopping.utils.Util;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.adapter.ShowModifyAdapter;
import com.bratenix.fashionshopping.widget.PhotoChooseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * function：模特秀修改页面
 */

public class ShowModifyActivity extends BaseActivity<ShowModifyPresenter> implements ShowModifyContract.View, View.OnClickListener {
    @BindView(R.id.show_edit_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.show_edit_next_btn)
    TextView mNextBtn;
    @BindView(R.id.show_edit_finish_btn)
    TextView mFinishBtn;

    private ImageView mMainImg;
    private EditText etShowName;
    private ShowModifyAdapter mAdapter;
    /**
     * Detail image entries: http-prefixed server URLs, local file paths, or empty strings for
     * slots added from the footer but not yet filled.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private int showId;
    private PhotoChooseDialog mPhotoChooseDialog;
    //编辑完成后是否跳转去编辑售价
    private boolean isGoEditPrice = false;
    /**
     * The show's whole-purchase discount as loaded, forwarded unchanged to EditShowDetailActivity.
     */
    private String discount;
    /**
     * Local path of a newly chosen main image; it stays null until one is picked and is passed
     * as-is to updateShowInfo.
     */
    private String mainPath;
    /**
     * True when the pending photo pick is for the main image, false when it fills the detail slot
     * at curPosition.
     */
    private boolean isMainEdit;
    /**
     * Index in mList for the pending delete, read back by requestSuccess type 1, or for the
     * pending photo pick.
     */
    private int curPosition;

    /**
     * Static, so the camera target file is reachable across instances; it is also saved and
     * restored with the instance state.
     */
    public static File PHOTO_FILE;//用于拍照返回数据
    private final int LOCAL_PHOTO = 1001, CAMERA_PHOTO = 1002;//选择照片和照相
    public String filePath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_modify;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "模特秀编辑", R.mipmap.icon_back_home, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging is turned off because the list only holds this one show's images.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        //添加头布局
        View headerView = View.inflate(mContext, R.layout.header_show_modify, null);
        etShowName = headerView.findViewById(R.id.modify_show_edit);
        mMainImg = headerView.findViewById(R.id.modify_show_main_iv);
        headerView.findViewById(R.id.modify_show_replace_btn).setOnClickListener(this);
        xRecyclerView.addHeaderView(headerView);
        //添加尾布局
        View footerView = View.inflate(mContext, R.layout.footer_show_modify, null);
        footerView.findViewById(R.id.show_modify_add_img).setOnClickListener(this);
        xRecyclerView.addFootView(footerView, true);
        xRecyclerView.noMoreLoading();
        mAdapter = new ShowModifyAdapter(mContext, mList, new ShowModifyAdapter.ShowEditCallback() {
            @Override
            public void deleteDetailImg(int position) {
                // Out-of-range positions are ignored, so a stale callback cannot index past the
                // list.
                if (ListUtil.isEmpty(mList) || mList.size() <= position) {
                    return;
                }
                curPosition = position;
                String imgUrl = mList.get(position);
                // Server images are deleted remotely first, and the entry leaves mList only when
                // requestSuccess type 1 arrives; local paths and empty slots are dropped at once.
                if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                    mPresenter.deleteImg(mList.get(position));
                } else {
                    mList.remove(position);
                    mAdapter.setList(mList);
                }
            }

            @Override
            public void addImg(int position) {
                if (ListUtil.isEmpty(mList) || mList.size() <= position) {
                    return;
                }
                curPosition = position;
                // Marks the pick as a detail-slot replacement, so onActivityResult writes the
                // result into mList at curPosition.
                isMainEdit = false;
                if (mPhotoChooseDialog != null) {
                    mPhotoChooseDialog.showDialog();
                }
            }
        });
        xRecyclerView.setAdapter(mAdapter);
        //创建出选择照片的对话框
        mPhotoChooseDialog = new PhotoChooseDialog(mContext, dialogClickListener);
    }

    @Override
    protected void initDatas() {
        mPresenter.getShowDetail();
    }

    @Override
    protected void initInjector() {
        // Defaults to 0 when the intent carries no showId extra.
        showId = getIntent().getIntExtra("showId", 0);
        mPresenter = new ShowModifyPresenter(showId, mContext);
    }

    /**
     * Only the two bottom buttons are bound by annotation; the header replace button and the
     * footer add button reach this method through setOnClickListener(this) in initViews.
     */
    @OnClick({R.id.show_edit_next_btn, R.id.show_edit_finish_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_show_replace_btn:
                isMainEdit = true;
                if (mPhotoChooseDialog != null) {
                    mPhotoChooseDialog.showDialog();
                }
                break;
            case R.id.show_edit_finish_btn:
                //完成编辑
                isGoEditPrice = false;
                if (TextUtils.isEmpty(etShowName.getText().toString().trim())) {
                    showToast("套装名称不能为空");
                    return;
                }
                // An empty string is a footer slot that was never filled, so submitting is blocked
                // until every slot has a picture.
                for (String str : mList) {
                    if (TextUtils.isEmpty(str)) {
                        showToast("请选择图片");
                        return;
                    }
                }
                // With isGoEditPrice false, editSuccess opens the detail page and closes this
                // screen.
                mPresenter.updateShowInfo(etShowName.getText().toString().trim(), mainPath);
                break;
            case R.id.show_edit_next_btn:
                //编辑售价
                if (TextUtils.isEmpty(etShowName.getText().toString().trim())) {
                    showToast("套装名称不能为空");
                    return;
                }
                for (String str : mList) {
                    if (TextUtils.isEmpty(str)) {
                        showToast("请选择图片");
                        return;
                    }
                }
                // Set only after validation passes, so a rejected click leaves the flag as it was.
                isGoEditPrice = true;
                mPresenter.updateShowInfo(etShowName.getText().toString().trim(), mainPath);
                break;
            case R.id.show_modify_add_img:
                // Appends an empty placeholder; the adapter's addImg callback later fills it
                // through the photo dialog.
                mList.add("");
                mAdapter.setList(mList);
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showShowDetail(ShowBean bean) {
        if (bean == null) {
            return;
        }
        discount = bean.all_buy_discount;
        etShowName.setText(bean.show_title);
        GlideUtil.displayImage(mContext, bean.main_img, mMainImg, R.mipmap.app_logo);
        // With an empty imgs string, mList keeps its contents; otherwise "a,b" adds two entries, a
        // then b, after whatever mList already holds.
        if (!TextUtils.isEmpty(bean.imgs)) {
            String[] imgList = bean.imgs.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(imgList));//直接赋值的数组修改list会报错
            mList.addAll(list);
            mAdapter.setList(mList);
        }
    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
    }

    /**
     * 请求成功的回调
     */
    @Override
    public void requestSuccess(int type) {
        if (type == 1) {//删除详情图成功
            showToast("删除成功");
            // Relies on curPosition still holding the index set by deleteDetailImg.
            mList.remove(curPosition);
            mAdapter.notifyDataSetChanged();
        } else if (2 == type) {
            editSuccess();
        } else if (3 == type) {
            //提交网络图片的排序
            StringBuilder sb = new StringBuilder();
            for (String str : mList) {
                if (!TextUtils.isEmpty(str) && str.startsWith("http")) {//只处理网络地址
                    sb.append(str).append(",");
                }
            }
            mPresenter.updateDetailSort(sb.toString());
        } else if (4 == type) {//接下来提交本地上传的图片
            // Local paths are collected in list order, so uploads follow the on-screen order of
            // the new pictures.
            ArrayList<String> tempList = new ArrayList<>();
            for (String str : mList) {//遍历所有，找到本地地址
                if (!TextUtils.isEmpty(str) && !str.startsWith("http")) {
                    tempList.add(str);
                }
            }
            // If no local pictures remain, the edit is already complete.
            if (ListUtil.isEmpty(tempList)) {//不需要上传图片
                editSuccess();
            } else {
                mPresenter.addNewImgs(tempList);
            }
        }
    }

    /**
     * 编辑成功的弹框
     */
    private void editSuccess() {
        showToast("编辑成功");
        // The progress dialog is closed here because this is the last step of the submit chain.
        hideProgress();
        if (!isGoEditPrice) {//跳转到详情页面
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("showId", showId);
            startActivity(intent);
            finish();
        } else {//去编辑售价
            Intent intent = new Intent(mContext, EditShowDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("showId", showId);
            bundle.putString("discount", discount);
            intent.putExtras(bundle);
            // Request code 1000 is matched in onActivityResult, which closes this screen when the
            // price editor returns RESULT_OK.
            startActivityForResult(intent, 1000);
        }
    }
    /**
     * 操作图片相关的方法
     */

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is closed before any permission prompt or picker opens.
            mPhotoChooseDialog.dismiss();
            switch (v.getId()) {
                case R.id.photo_choose_camera://打开相机
                    // Request codes 10 (camera) and 11 (storage) are matched in
                    // onRequestPermissionsResult, which resumes the same action once permission is
                    // granted.
                    if (ContextCompat.checkSelfPermission(ShowModifyActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ShowModifyActivity.this, new String[]{Manifest.permission.CAMERA}, 10);
                    } else {//已有权限
                        cameraPhoto();
                    }
                    break;
                case R.id.photo_choose_local://打开本地文件浏览
                    if (ContextCompat.checkSelfPermission(ShowModifyActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ShowModifyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    } else {//已有权限
                        selectPhoto();
                    }
                    break;
            }
        }
    };

    /**
     * 拍照
     */
    private void cameraPhoto() {
        if (!Util.isHasSDcard()) {
            showToast("尚未安装存储卡，无法使用该功能");
            return;
        }
        File dir = Util.makeDirs(GlobalConstant.IMAGE_CACHE_DIR);
        // A millisecond timestamp gives each capture its own file name in the cache directory.
        PHOTO_FILE = new File(dir, System.currentTimeMillis() + ".jpg");
        filePath = PHOTO_FILE.getAbsolutePath();
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上通过FileProvider获取uri
            imgUri = FileProvider.getUriForFile(this, "com.bratenix.fashionshopping.fileprovider", PHOTO_FILE);
        } else {//7.0以下直接转化为uri
            imgUri = Uri.fromFile(PHOTO_FILE);
        }
        Intent localIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        localIntent.putExtra("orientation", 0);
        // The camera writes the image to imgUri, so onActivityResult reads PHOTO_FILE rather than
        // the returned intent.
        localIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(localIntent, CAMERA_PHOTO);
    }

    /**
     * 选择图片
     */
    private void selectPhoto() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, LOCAL_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving mList and the main image unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == CAMERA_PHOTO) {//照相相关
                //通过Glide重新加载图片
                if (isMainEdit) {
                    mainPath = PHOTO_FILE.getAbsolutePath();
                    GlideUtil.displayImage(mContext, mainPath, mMainImg, R.mipmap.app_logo);
                } else {
                    //关于错误的判断，这里直接忽略
                    if (!ListUtil.isEmpty(mList) && mList.size() > curPosition) {
                        mList.remove(curPosition);
                        // Removing and re-adding at the same index replaces the slot in place; for
                        // example, slot 2 of [u0, u1, "", u3] becomes the new path.
                        mList.add(curPosition, PHOTO_FILE.getAbsolutePath());
                        mAdapter.setList(mList);
                    }
                }
            } else if (requestCode == LOCAL_PHOTO) {//选择相册
                if (data == null) {
                    return;
                }
                Uri u = data.getData();
                if (u == null) {
                    return;
                }
                if (isMainEdit) {
                    // The gallery URI is turned into a file path so it is handled like a camera
                    // file when uploaded.
                    mainPath = FileUtils.getFilePathByUri(this, u);
                    GlideUtil.displayImage(mContext, mainPath, mMainImg, R.mipmap.app_logo);
                } else {
                    //关于错误的判断，这里直接忽略
                    if (!ListUtil.isEmpty(mList) && mList.size() > curPosition) {
                        mList.remove(curPosition);
                        mList.add(curPosition, FileUtils.getFilePathByUri(this, u));
                        mAdapter.setList(mList);
                    }
                }
            } else if (1000 == requestCode) {//完成编辑
                // The price editor finished successfully, so this screen closes as well.
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {//选择拍照
            // A denied or empty result only shows a toast; the user has to tap the option again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPhoto();
            } else {
                Toast.makeText(this, "未获得拍照权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 11) {//选择相册
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                Toast.makeText(this, "未获得文件读取权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //相机打开时应用可能被系统结束，照片文件和替换的是否主图在相机返回前恢复
        if (PHOTO_FILE != null) {
            outState.putString("photoFile", PHOTO_FILE.getAbsolutePath());
        }
        outState.putBoolean("isMainEdit", isMainEdit);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // PHOTO_FILE is restored only when a path was saved, that is, when the camera had been
        // opened.
        if (savedInstanceState.getString("photoFile") != null) {
            PHOTO_FILE = new File(savedInstanceState.getString("photoFile"));
        }
        isMainEdit = savedInstanceState.getBoolean("isMainEdit");
    }
}
