/*
 * Robolectric tests of a shop owner's show management: the on-sale and off-shelf pages, pinning,
 * taking off and putting back, publishing a new show with photos and goods, and editing a show's
 * title, images, goods and prices. Helpers play the device's part: Media serves media-store rows,
 * photo writes image files and registers them there, answerPermission, takePhoto and pickPhoto
 * answer the activities the app starts, and back hands a finished child's result to its parent.
 * phone runs before each test to mount the card, set its directory and register Media. Most tests
 * start from openManage or openModify and end by checking, through show, goods and shows, what the
 * server now holds.
 */
package com.bratenix.fashionshopping.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.global.GlobalConstant;
import com.bratenix.fashionshopping.multiplechoice.photo.ImagesLocalActivity;
import com.bratenix.fashionshopping.multiplechoice.photo.PicturePickerActivity;
import com.bratenix.fashionshopping.view.ShowCommodityView;
import com.bratenix.fashionshopping.view.activity.GoodsDetailActivity;
import com.bratenix.fashionshopping.view.activity.MainActivity;
import com.bratenix.fashionshopping.view.activity.show.CreateShowActivity;
import com.bratenix.fashionshopping.view.activity.show.EditShowDetailActivity;
import com.bratenix.fashionshopping.view.activity.show.ManageShowActivity;
import com.bratenix.fashionshopping.view.activity.show.ShowModifyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Jobs 35-40, a shop's shows: on sale / off shelf, pin, take off and put back, publish a new show,
 * edit its title and images, edit its goods and prices. The phone (card, media store, camera,
 * gallery, permission dialog) is answered as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowJobsTest extends ServerTestBase {

    /**
     * The bytes of a small PNG, decoded once with Base64 flags 0 and written into every photo and
     * camera file the tests make.
     */
    static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    /** The phone's media store: rows (_id, _data), newest first. */
    public static class Media extends ContentProvider {
        /**
         * Rows of (_id, _data), with the newest at index 0.
         */
        final List<Object[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // The id is the row count before adding, plus one, so ids run 1, 2, 3 in insert order
            // while the newest row sits first.
            rows.add(0, new Object[]{rows.size() + 1L, v.getAsString("_data")});
            // The size after adding equals the id just given: the first insert returns .../1 and
            // the second .../2.
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data"});
            // A numeric last segment selects the row with that id; any other URI lists every row,
            // newest first.
            String id = uri.getLastPathSegment();
            for (Object[] r : rows) if (!id.matches("\\d+") || id.equals(r[0].toString())) c.addRow(r);
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Delete and update change nothing and report 0 rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A fresh app on a phone with its card mounted and a media store; no permission granted. */
    @Before
    public void phone() {
        // ButterKnife's static one-tap latch: an earlier test's last tap may have left it shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Marks the card as mounted so the app's card check passes; pickerAndDeviceRefusals later
        // sets it to removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // one card for the whole run, as on a phone: the app reads its path once (GlobalConstant)
        ShadowEnvironment.setExternalStorageDirectory(
                new File(GlobalConstant.IMAGE_CACHE_DIR).getParentFile().getParentFile().toPath());
        // Registers Media under the "media" authority that MediaStore URIs use, so both the app's
        // image queries and the inserts in photo reach it.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** The phone loses the network: nothing answers at the app's server address any more. */
    static void networkDown() {
        // Points the base URL property at port 1 on the loopback address, where nothing answers;
        // the tests that call this then expect network-failure toasts.
        System.setProperty("fashionshopping.baseUrl", "http://127.0.0.1:1/api/");
    }

    /** Waits for this toast (others may cover it: the screens behind go on loading). */
    static void toastShown(String text) {
        // Checks every toast shown so far, not just the latest, because later toasts from the
        // screens behind can replace it.
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Taps once the app has settled, as a user does (ButterKnife drops taps till then). */
    static void tap(View v) {
        // Idles before the click, unlike OrderPayJobsTest.tap, which idles after it.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static RecyclerView laidOut(RecyclerView list) {
        // Lays the list out phone-sized so its rows get views, and returns the same list for
        // chaining.
        layOut(list, 1080, 1920);
        return list;
    }

    /** Shop user logged in: Mine tab → the shop's Mine → 商品管理, its two shows listed. */
    ManageShowActivity openManage() throws Exception {
        login(SHOP_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_mime).performClick();
        // The role entry appears once the Mine tab has loaded; tapping it opens the shop's own
        // main screen.
        waitFor("mine", () -> main.findViewById(R.id.tv_role_type) != null);
        main.findViewById(R.id.tv_role_type).performClick();
        MainActivity shopMain = next(main, MainActivity.class);
        waitFor("shop mine", () -> shopMain.findViewById(R.id.tv_my_goods_manager) != null);
        shopMain.findViewById(R.id.tv_my_goods_manager).performClick();
        ManageShowActivity manage = next(shopMain, ManageShowActivity.class);
        // Both on-sale shows appearing in this order means the first page has loaded.
        waitFor("on-sale rows", () -> titles(manage, 0).equals("春日碎花连衣裙套装;复古格纹西装;"));
        return manage;
    }

    /** The list of page 0 (在售) or 1 (已下架), laid out. */
    static RecyclerView list(ManageShowActivity manage, int page) {
        ViewPager pager = manage.findViewById(R.id.show_manage_pager);
        // Takes the page's fragment from the pager's adapter, then the list inside that fragment's
        // view.
        return laidOut(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()
                .findViewById(R.id.load_main_layout));
    }

    /** The titles a page shows, in order. */
    static String titles(ManageShowActivity manage, int page) {
        RecyclerView list = list(manage, page);
        StringBuilder b = new StringBuilder();
        // Starts at 1 to skip the header; rows without a title view, such as a footer, add
        // nothing. Two shows give "A;B;" and none gives "".
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.show_manage_title);
            if (title != null) b.append(title.getText()).append(';');
        }
        return b.toString();
    }

    /** Row of a page (child 0 is the list's refresh header). */
    static View row(ManageShowActivity manage, int page, int index) {
        // Index 0 maps to child 1.
        return list(manage, page).getChildAt(1 + index);
    }

    /** Goods form of the price page. */
    static View goodsForm(Activity prices, int index) {
        // The content layout holds one child per goods form, in the order the forms were added.
        return ((ViewGroup) prices.findViewById(R.id.edit_show_detail_content_layout)).getChildAt(index);
    }

    JsonObject show(int id) throws Exception {
        // Returns the data object of the given show's detail.
        return post("getShowDetailByShowId", "{\"showId\":" + id + "}").getAsJsonObject("data");
    }

    JsonArray goods(int showId) throws Exception {
        return post("getShowGoodsByShowId?showId=" + showId, "{}").getAsJsonArray("data");
    }

    /** The values of these keys of a reply row, joined by "/". */
    static String fields(JsonElement row, String... keys) {
        StringBuilder b = new StringBuilder();
        // A "/" goes before every value except the first, so keys show_id and is_top give "2/1".
        // Each key must be present, or get returns null and the call fails.
        for (String k : keys) b.append(b.length() > 0 ? "/" : "").append(row.getAsJsonObject().get(k).getAsString());
        return b.toString();
    }

    /** A photo file on the phone, listed by the media store; returns its media URI. */
    static Uri photo(String name) throws Exception {
        // Writes the file to the app's external Pictures folder, so the media row's _data points
        // at a real file.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), name);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        ContentValues v = new ContentValues();
        v.put("_data", f.getAbsolutePath());
        // The insert reaches Media.insert and returns a URI ending in the new row's id.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** Taps a choice (拍照 / 从相册选择) of the photo dialog the view opens. */
    static void choose(View opener, int choice) {
        tap(opener);
        // Clicks the choice directly because the dialog is already showing.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    /** Answers the system's permission dialog the app opened. */
    static void answerPermission(Activity activity, boolean allow) {
        // Robolectric records a permission request as a started activity with this action.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granting on the application keeps the permission for later requests in the same test,
        // which is why later camera and gallery choices need no answer.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(names);
        // The result carries the requested names and a single result value, either granted or
        // denied.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
    }

    /** Answers the camera as a camera does: writes the picture to EXTRA_OUTPUT (FileProvider external-path). */
    static void takePhoto(Activity activity) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's FileProvider.
        assertEquals("com.bratenix.fashionshopping.fileprovider", out.getAuthority());
        // The path after /external/ is taken relative to the card set in phone: /external/a/b.png
        // becomes <card>/a/b.png.
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        try (OutputStream o = new FileOutputStream(file)) {
            o.write(PNG);
        }
        // A camera that writes to EXTRA_OUTPUT returns RESULT_OK with no data intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Answers the gallery's ACTION_PICK with this photo. */
    static void pickPhoto(Activity activity, Uri photo) {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked photo's media URI travels as the result's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** Fills a goods form of the price page: a gallery photo, a title and a price. */
    static void fillGoods(Activity prices, int index, Uri photo, String title, String price) {
        View form = goodsForm(prices, index);
        choose(form.findViewById(R.id.edit_show_detail_iv), R.id.photo_choose_local);
        pickPhoto(prices, photo);
        type(form, R.id.edit_detail_name_edit, title);
        type(form, R.id.edit_detail_price_edit, price);
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void back(Activity from, Intent started, Activity child) {
        // The child must have finished before its result is passed on.
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    JsonArray shows(int offline) throws Exception {
        // isOffline 0 is the on-sale list and 1 the off-shelf list; only page 0 is fetched.
        return post("getShopShowList", "{\"isOffline\":" + offline + ",\"page\":0}").getAsJsonArray("data");
    }

    @Test
    public void listsShowsOnSaleAndOffShelfPageByPage() throws Exception {
        ManageShowActivity manage = openManage();
        // Row 0 is the pinned show, so its button offers to unpin.
        assertEquals("状态：在售(置顶)", text(row(manage, 0, 0), R.id.show_manage_status));
        assertEquals("取消置顶", text(row(manage, 0, 0), R.id.show_manage_top_btn));
        assertEquals("状态：在售", text(row(manage, 0, 1), R.id.show_manage_status));
        assertEquals("下架", text(row(manage, 0, 1), R.id.show_manage_off_btn));
        // scrolled to the end: the next page is asked for, and there is no more
        list(manage, 0).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ArrayList<View> noMore = new ArrayList<>();
        waitFor("no more", () -> {
            // findViewsWithText adds to noMore, and the wait ends once any view shows 没有更多了.
            list(manage, 0).findViewsWithText(noMore, "没有更多了", View.FIND_VIEWS_WITH_TEXT);
            return !noMore.isEmpty();
        });
        // The empty next page added no rows.
        assertEquals("春日碎花连衣裙套装;复古格纹西装;", titles(manage, 0));

        tap(manage.findViewById(R.id.show_manage_off_shelf_btn));
        waitFor("off-shelf page", () -> manage.findViewById(R.id.show_manage_off_shelf_btn).isSelected());
        assertEquals("", titles(manage, 1));
        // The server agrees that nothing is off shelf.
        assertEquals(0, shows(1).size());
    }

    @Test
    public void pinsTakesOffAndPutsBackAShow() throws Exception {
        ManageShowActivity manage = openManage();

        row(manage, 0, 0).findViewById(R.id.show_manage_top_btn).performClick(); // 取消置顶
        // Tapping 取消置顶 still shows 置顶成功, and the row order then swaps.
        toastShown("置顶成功");
        waitFor("unpinned order", () -> titles(manage, 0).equals("复古格纹西装;春日碎花连衣裙套装;"));
        assertEquals("置顶", text(row(manage, 0, 1), R.id.show_manage_top_btn));
        row(manage, 0, 0).findViewById(R.id.show_manage_top_btn).performClick(); // 置顶 复古格纹西装
        waitFor("pinned", () -> text(row(manage, 0, 0), R.id.show_manage_status).equals("状态：在售(置顶)"));
        // The server now lists show 2 first, with is_top 1.
        assertEquals("2/1", fields(shows(0).get(0), "show_id", "is_top"));

        row(manage, 0, 0).findViewById(R.id.show_manage_off_btn).performClick(); // 下架
        toastShown("下架成功");
        waitFor("left the on-sale page", () -> titles(manage, 0).equals("春日碎花连衣裙套装;"));
        // Show 2 is now the server's first off-shelf show.
        assertEquals("2", fields(shows(1).get(0), "show_id"));

        tap(manage.findViewById(R.id.show_manage_off_shelf_btn));
        waitFor("off-shelf row", () -> titles(manage, 1).equals("复古格纹西装;"));
        assertEquals("状态：已下架", text(row(manage, 1, 0), R.id.show_manage_status));
        // Off-shelf rows hide the edit button but keep its space.
        assertEquals(View.INVISIBLE, row(manage, 1, 0).findViewById(R.id.show_manage_edit_btn).getVisibility());
        // On this page, the same button puts the show back on sale.
        row(manage, 1, 0).findViewById(R.id.show_manage_off_btn).performClick(); // 上架
        toastShown("上架成功");
        waitFor("left the off-shelf page", () -> titles(manage, 1).isEmpty());
        assertEquals(0, shows(1).size());
        // Both shows are on sale again and none is off shelf.
        assertEquals(2, shows(0).size());
    }

    @Test
    public void showsTheNetworkFailures() throws Exception {
        ManageShowActivity manage = openManage();
        networkDown();
        // This request and the ones after it are made with the network down.
        row(manage, 0, 1).findViewById(R.id.show_manage_top_btn).performClick();
        toastShown("置顶失败，请检查您的网络");
        row(manage, 0, 1).findViewById(R.id.show_manage_off_btn).performClick();
        toastShown("下架失败，请检查您的网络");
        // Switching to the off-shelf page loads it over the network, which now fails.
        tap(manage.findViewById(R.id.show_manage_off_shelf_btn));
        toastShown("获取秀失败，请检查您的网络");
    }

    @Test
    public void publishesANewShowWithPhotosGoodsAndPrices() throws Exception {
        // Puts four photos in the media store: three for the details, then one kept for a goods
        // form.
        for (int i = 1; i <= 3; i++) photo("d" + i + ".png");
        Uri gallery = photo("goods2.png");
        ManageShowActivity manage = openManage();
        tap(manage.findViewById(R.id.show_manage_add_btn));
        CreateShowActivity create = next(manage, CreateShowActivity.class);
        type(root(create), R.id.upload_show_edit, "夏日亚麻套装");
        choose(create.findViewById(R.id.upload_show_main_iv), R.id.photo_choose_camera);
        // The first camera use asks for a permission, which is granted here and kept for the rest
        // of the test.
        answerPermission(create, true);
        takePhoto(create);

        // detail photos: three ticked in the picker, one deleted in the preview
        choose(create.findViewById(R.id.upload_show_add_detail_iv), R.id.photo_choose_local);
        answerPermission(create, true);
        // peekNextStartedActivity leaves the intent in place for next, and it is used again in
        // back.
        Intent pickMany = shadowOf(create).peekNextStartedActivity();
        // The picker is asked to allow up to 9 photos.
        assertEquals(9, pickMany.getIntExtra("this_select_count", 0));
        PicturePickerActivity picker = next(create, PicturePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.picture_picker_recycler);
        // The grid has one child per photo, four in all.
        waitFor("gallery", () -> laidOut(grid).getChildCount() == 4);
        // Ticks the photos at positions 1 to 3 and leaves position 0 unticked.
        for (int i = 1; i <= 3; i++) tap(laidOut(grid).getLayoutManager().findViewByPosition(i));
        // The confirm button shows the ticked count against the limit: 3 of 9.
        assertEquals("完成(3/9)", text(root(picker), R.id.picture_picker_confirm));
        tap(picker.findViewById(R.id.picture_picker_confirm));
        back(create, pickMany, picker);
        RecyclerView details = laidOut(create.findViewById(R.id.upload_show_detail_photo_recycler));
        assertEquals(3, details.getChildCount());
        // Tapping the second detail photo opens the preview on it, showing 2 of 3.
        tap(details.getChildAt(1));
        Intent preview = shadowOf(create).peekNextStartedActivity();
        ImagesLocalActivity local = next(create, ImagesLocalActivity.class);
        assertEquals("2/3", text(root(local), R.id.common_title_center_text));
        tap(local.findViewById(R.id.common_title_right_text)); // 删除
        back(create, preview, local);
        // The deletion in the preview leaves two detail photos.
        assertEquals(2, laidOut(details).getChildCount());

        tap(create.findViewById(R.id.upload_show_next_btn));
        // Kept so the price page's result can be handed back later.
        Intent toPrices = shadowOf(create).peekNextStartedActivity();
        EditShowDetailActivity prices = next(create, EditShowDetailActivity.class);
        View goods1 = goodsForm(prices, 0);
        // The camera opens with no permission to answer, since it was granted above.
        choose(goods1.findViewById(R.id.edit_show_detail_iv), R.id.photo_choose_camera);
        takePhoto(prices);
        type(goods1, R.id.edit_detail_name_edit, "亚麻衬衫");
        type(goods1, R.id.edit_detail_price_edit, "199");
        type(goods1, R.id.edit_detail_color_edit, "米白");
        type(goods1, R.id.edit_detail_size_edit, "M");
        // Adds a second goods form, which is filled from the gallery photo.
        tap(prices.findViewById(R.id.edit_show_detail_add_commodity));
        fillGoods(prices, 1, gallery, "亚麻阔腿裤", "159.5");
        // Ticking the box turns on the whole-set discount, which is set to 30 next.
        tap(prices.findViewById(R.id.show_detail_discount_box));
        type(root(prices), R.id.show_detail_discount_num, "30");
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));

        // Success opens the new show's detail; the price page finishes, and once its result is
        // back, the create page finishes too.
        toastShown("设置成功");
        GoodsDetailActivity detail = next(prices, GoodsDetailActivity.class);
        waitFor("detail title", () -> text(root(detail), R.id.common_title_center_text).equals("夏日亚麻套装"));
        back(create, toPrices, prices);
        assertTrue(create.isFinishing());

        // The new show's id is read from the detail screen's intent.
        int showId = detail.getIntent().getIntExtra("showId", 0);
        JsonObject show = show(showId);
        // The server keeps the discount with two decimals, so 30 becomes 30.00.
        assertEquals("夏日亚麻套装/30.00", fields(show, "show_title", "all_buy_discount"));
        assertTrue(fields(show, "main_img").startsWith("http"));
        // Two detail images remain after one of the three was deleted.
        assertEquals(2, fields(show, "imgs").split(",").length);
        JsonArray goods = goods(showId);
        assertEquals(2, goods.size());
        // The server stores 199 as 199.00, and 159.5 as 159.50 below.
        assertEquals("亚麻衬衫/米白/M/199.00", fields(goods.get(0), "title", "color", "size", "price"));
        assertEquals("亚麻阔腿裤/159.50", fields(goods.get(1), "title", "price"));
        assertTrue(fields(goods.get(0), "img").startsWith("http") && fields(goods.get(1), "img").startsWith("http"));
    }

    @Test
    public void refusesMissingPhotosTitleAndGoodsFields() throws Exception {
        login(SHOP_PHONE);
        CreateShowActivity create = Robolectric.buildActivity(CreateShowActivity.class).setup().get();
        tap(create.findViewById(R.id.upload_show_next_btn));
        // The check runs without waiting, so the latest toast is read at once.
        assertEquals("请上传主图", ShadowToast.getTextOfLatestToast());
        choose(create.findViewById(R.id.upload_show_main_iv), R.id.photo_choose_camera);
        // Denying the camera permission gives 未获得拍照权限.
        answerPermission(create, false);
        assertEquals("未获得拍照权限", ShadowToast.getTextOfLatestToast());
        // The permission is asked again and allowed this time.
        choose(create.findViewById(R.id.upload_show_main_iv), R.id.photo_choose_camera);
        answerPermission(create, true);
        takePhoto(create);
        tap(create.findViewById(R.id.upload_show_next_btn));
        assertEquals("请上传详情图", ShadowToast.getTextOfLatestToast());
        // The camera is already granted, so there is no permission dialog to answer.
        choose(create.findViewById(R.id.upload_show_add_detail_iv), R.id.photo_choose_camera);
        takePhoto(create);
        tap(create.findViewById(R.id.upload_show_next_btn)); // no title

        EditShowDetailActivity prices = next(create, EditShowDetailActivity.class);
        View form = goodsForm(prices, 0);
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        // The price page checks in this order: goods image, name, unit price, then the discount
        // amount when its box is ticked.
        assertEquals("请选择商品图片", ShadowToast.getTextOfLatestToast());
        choose(form.findViewById(R.id.edit_show_detail_iv), R.id.photo_choose_camera);
        takePhoto(prices);
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_detail_name_edit, "亚麻衬衫");
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        assertEquals("请输入商品单价", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_detail_price_edit, "199");
        tap(prices.findViewById(R.id.show_detail_discount_box));
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        assertEquals("您勾选了整套购买优惠，请填写具体金额", ShadowToast.getTextOfLatestToast());
        // Unticking the box removes the discount check.
        tap(prices.findViewById(R.id.show_detail_discount_box));
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        toastShown("请输入秀的标题"); // the server's refusal
        // Still the two shows from before: nothing was published.
        assertEquals(2, shows(0).size());
    }

    /** The system ends the app while the camera is open (its static fields go too), then brings the screen back. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A killedAndBack(ActivityController<A> screen) {
        Bundle saved = new Bundle();
        // Saves state on the way down, as the system does before ending the app.
        screen.pause().saveInstanceState(saved).stop().destroy();
        // Clears the static photo files, so the rebuilt screen can find the photo only through the
        // saved Bundle.
        CreateShowActivity.PHOTO_FILE = ShowModifyActivity.PHOTO_FILE = ShowCommodityView.PHOTO_FILE = null;
        // Builds a new instance with the same class and intent, created from the saved Bundle.
        return Robolectric.buildActivity((Class<A>) screen.get().getClass(), screen.get().getIntent()).setup(saved).get();
    }

    @Test
    public void keepsTheCameraPhotoWhenTheAppIsKilledMeanwhile() throws Exception {
        login(SHOP_PHONE);
        ActivityController<CreateShowActivity> create = Robolectric.buildActivity(CreateShowActivity.class).setup();
        choose(create.get().findViewById(R.id.upload_show_main_iv), R.id.photo_choose_camera);
        answerPermission(create.get(), true);
        // The screen is killed between opening the camera and receiving the camera's answer.
        CreateShowActivity create2 = killedAndBack(create);
        // The camera answers the new screen, not the old one.
        takePhoto(create2);
        tap(create2.findViewById(R.id.upload_show_next_btn));
        assertEquals("请上传详情图", ShadowToast.getTextOfLatestToast()); // the photo is the main image
        // The permission is already granted, so the goods camera opens directly.
        ActivityController<EditShowDetailActivity> prices = Robolectric.buildActivity(EditShowDetailActivity.class).setup();
        choose(goodsForm(prices.get(), 0).findViewById(R.id.edit_show_detail_iv), R.id.photo_choose_camera);
        EditShowDetailActivity prices2 = killedAndBack(prices);
        takePhoto(prices2);
        tap(prices2.findViewById(R.id.edit_show_detail_finish_btn));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast()); // the goods photo is kept

        ActivityController<ShowModifyActivity> modify = Robolectric.buildActivity(ShowModifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowModifyActivity.class).putExtra("showId", 1)).setup();
        // Show 1's three images must be loaded before the main image is replaced.
        waitFor("images", () -> images(modify.get()).size() == 3);
        choose(modify.get().findViewById(R.id.modify_show_replace_btn), R.id.photo_choose_camera);
        ShowModifyActivity modify2 = killedAndBack(modify);
        takePhoto(modify2);
        // The rebuilt edit page loads the three images again.
        waitFor("images", () -> images(modify2).size() == 3);
        tap(modify2.findViewById(R.id.show_edit_finish_btn));
        toastShown("编辑成功");
        // The main image now points to an upload, so the photo taken across the kill was used.
        assertTrue(fields(show(1), "main_img").matches("http.*/files/up\\d+\\.\\w+"));
    }

    @Test
    public void pickerAndDeviceRefusals() throws Exception {
        // Ten photos, one more than the picker's limit of 9.
        for (int i = 1; i <= 10; i++) photo("p" + i + ".png");
        CreateShowActivity create = Robolectric.buildActivity(CreateShowActivity.class).setup().get();
        choose(create.findViewById(R.id.upload_show_main_iv), R.id.photo_choose_camera);
        // the permission dialog is closed unanswered: the request comes back with no results
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Closing the dialog unanswered counts as a refusal.
        assertEquals("未获得拍照权限", ShadowToast.getTextOfLatestToast());
        choose(create.findViewById(R.id.upload_show_add_detail_iv), R.id.photo_choose_local);
        answerPermission(create, false);
        // Denying storage access gives its own toast.
        assertEquals("未获得文件读取权限", ShadowToast.getTextOfLatestToast());
        choose(create.findViewById(R.id.upload_show_add_detail_iv), R.id.photo_choose_local);
        answerPermission(create, true);
        PicturePickerActivity picker = next(create, PicturePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.picture_picker_recycler);
        // The grid has one child per photo, ten in all.
        waitFor("gallery", () -> laidOut(grid).getChildCount() == 10);
        tap(picker.findViewById(R.id.picture_picker_confirm));
        // Confirming with nothing ticked is refused.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The tenth tap is refused, so the count stays at 9.
        for (int i = 0; i < 10; i++) tap(laidOut(grid).getLayoutManager().findViewByPosition(i));
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(9/9)", text(root(picker), R.id.picture_picker_confirm));

        // With the card removed, the camera is refused even though the permission is granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        choose(create.findViewById(R.id.upload_show_main_iv), R.id.photo_choose_camera);
        answerPermission(create, true);
        assertEquals("尚未安装存储卡，无法使用该功能", ShadowToast.getTextOfLatestToast());
    }

    /** Shop user: 商品管理 → 在售 row 春日碎花连衣裙套装 → 编辑; waits for its three images. */
    ShowModifyActivity openModify() throws Exception {
        ManageShowActivity manage = openManage();
        // Row 0 on the on-sale page is show 1.
        tap(row(manage, 0, 0).findViewById(R.id.show_manage_edit_btn));
        ShowModifyActivity modify = next(manage, ShowModifyActivity.class);
        waitFor("images", () -> images(modify).size() == 3);
        return modify;
    }

    /** The image rows of the edit page, laid out. */
    static List<View> images(ShowModifyActivity modify) {
        RecyclerView list = laidOut(modify.findViewById(R.id.show_edit_recycler));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Image rows are the children with a delete button; the footer and other rows are
            // skipped.
            if (list.getChildAt(i).findViewById(R.id.show_edit_delete_btn) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** 添加图片, the list's footer row: laid out phone-sized first (a window layout may have put it off screen). */
    static View addImage(ShowModifyActivity modify) {
        // Called only to lay the list out; the returned rows are not needed.
        images(modify);
        return modify.findViewById(R.id.show_modify_add_img);
    }

    @Test
    public void editsTheTitleMainImageAndDetailImages() throws Exception {
        // A gallery photo for the new image slot.
        Uri gallery = photo("new.png");
        ShowModifyActivity modify = openModify();
        assertEquals("春日碎花连衣裙套装", text(root(modify), R.id.modify_show_edit));
        type(root(modify), R.id.modify_show_edit, "春日碎花两件套");
        choose(modify.findViewById(R.id.modify_show_replace_btn), R.id.photo_choose_camera);
        // The camera permission for this screen.
        answerPermission(modify, true);
        takePhoto(modify);
        tap(images(modify).get(0).findViewById(R.id.show_edit_delete_btn)); // c1, at once on the server
        toastShown("删除成功");
        // Two images remain, both on screen and on the server.
        assertEquals(2, images(modify).size());
        assertEquals(2, fields(show(1), "imgs").split(",").length);
        tap(images(modify).get(0).findViewById(R.id.show_edit_off_btn)); // c2 down: c3, c2
        // Adds an empty third slot.
        tap(addImage(modify));
        // The gallery photo fills the new slot at index 2.
        choose(images(modify).get(2).findViewById(R.id.show_edit_main_img), R.id.photo_choose_local);
        // The gallery asks for read access, which is granted here.
        answerPermission(modify, true);
        pickPhoto(modify, gallery);
        tap(modify.findViewById(R.id.show_edit_finish_btn));

        toastShown("编辑成功");
        next(modify, GoodsDetailActivity.class);
        assertTrue(modify.isFinishing());
        JsonObject show = show(1); // uploads are kept as files/up<N>.<ext>
        assertEquals("春日碎花两件套", fields(show, "show_title"));
        assertTrue(fields(show, "main_img").matches("http.*/files/up\\d+\\.\\w+"));
        // The order is c3, then c2 after moving c2 down, then the new upload.
        assertTrue(fields(show, "imgs").matches("http.*/c3\\.png,http.*/c2\\.png,http.*/files/up\\d+\\.\\w+"));
    }

    @Test
    public void editsTheGoodsAndPricesOfAShow() throws Exception {
        Uri gallery = photo("bag.png");
        ShowModifyActivity modify = openModify();
        tap(modify.findViewById(R.id.show_edit_next_btn)); // 编辑售价
        // Moving on saves the show first, which shows 编辑成功.
        toastShown("编辑成功");
        Intent toPrices = shadowOf(modify).peekNextStartedActivity();
        EditShowDetailActivity prices = next(modify, EditShowDetailActivity.class);
        // The second form exists once show 1's goods have loaded.
        waitFor("goods forms", () -> goodsForm(prices, 1) != null);
        assertEquals("碎花连衣裙", text(goodsForm(prices, 0), R.id.edit_detail_name_edit));
        assertEquals("159.00", text(goodsForm(prices, 0), R.id.edit_detail_price_edit));
        // Show 1's saved 20.00 discount fills the field, with the box ticked.
        assertEquals("20.00", text(root(prices), R.id.show_detail_discount_num));
        assertTrue(((CheckBox) prices.findViewById(R.id.show_detail_discount_box)).isChecked());
        type(goodsForm(prices, 0), R.id.edit_detail_price_edit, "149");
        type(goodsForm(prices, 1), R.id.edit_detail_color_edit, "米色");
        tap(prices.findViewById(R.id.edit_show_detail_add_commodity));
        // A third form, filled from the gallery.
        fillGoods(prices, 2, gallery, "草编包", "59");
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));

        toastShown("设置成功");
        next(prices, GoodsDetailActivity.class);
        // The price page finishes, and its result then finishes the edit page.
        back(modify, toPrices, prices);
        assertTrue(modify.isFinishing());
        JsonArray goods = goods(1);
        // Two changed goods plus one new one.
        assertEquals(3, goods.size());
        assertEquals("149.00", fields(goods.get(0), "price"));
        assertEquals("米色", fields(goods.get(1), "color"));
        assertEquals("草编包/59.00", fields(goods.get(2), "title", "price"));
        assertTrue(fields(goods.get(2), "img").startsWith("http"));
        // The discount stays at 20.00.
        assertEquals("20.00", fields(show(1), "all_buy_discount"));
    }

    @Test
    public void setsThePricesOfAShowThatHasNoGoodsYet() throws Exception {
        Uri gallery = photo("shirt.png");
        // The same file that photo wrote, used as the show's main image and as its one detail
        // image.
        String file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "shirt.png").getPath();
        ArrayList<String> details = new ArrayList<>(Arrays.asList(file));
        login(SHOP_PHONE);
        // published with a price the server refuses: the show is kept, without goods
        EditShowDetailActivity first = Robolectric.buildActivity(EditShowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditShowDetailActivity.class).putExtra("showTitle", "无商品的秀")
                        .putExtra("mainPath", file).putExtra("details", details)).setup().get();
        // The server refuses a price of 0 after the show itself has been made.
        fillGoods(first, 0, gallery, "衬衫", "0");
        tap(first.findViewById(R.id.edit_show_detail_finish_btn));
        toastShown("价格需大于0");
        JsonObject empty = shows(0).get(1).getAsJsonObject(); // after the pinned show 1, the newest
        assertEquals("无商品的秀", fields(empty, "show_title"));

        EditShowDetailActivity prices = Robolectric.buildActivity(EditShowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditShowDetailActivity.class)
                        .putExtra("showId", empty.get("show_id").getAsInt())).setup().get();
        // The screen's loading dialog closes once the empty goods list has arrived.
        waitFor("no goods", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        // A show with no goods forms cannot be saved.
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            tap(prices.findViewById(R.id.edit_show_detail_add_commodity));
            // Each pass adds form i and fills it: 衬衫0, then 衬衫1, both at 99.
            fillGoods(prices, i, gallery, "衬衫" + i, "99");
        }
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        toastShown("设置成功");
        JsonArray goods = goods(empty.get("show_id").getAsInt());
        // Both goods are stored in the order they were added.
        assertEquals("衬衫0;衬衫1", fields(goods.get(0), "title") + ";" + fields(goods.get(1), "title"));
    }

    @Test
    public void refusesWhatTheEditPagesCheck() throws Exception {
        ShowModifyActivity modify = openModify();
        // The first image cannot move up.
        tap(images(modify).get(0).findViewById(R.id.show_edit_upper_btn));
        assertEquals("已在第一个位置，无法上移", ShadowToast.getTextOfLatestToast());
        // Index 2 is the last of three, so it cannot move down.
        tap(images(modify).get(2).findViewById(R.id.show_edit_off_btn));
        assertEquals("已在最后位置，无法下移", ShadowToast.getTextOfLatestToast());
        tap(addImage(modify));
        // An empty slot blocks saving.
        tap(modify.findViewById(R.id.show_edit_finish_btn));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        tap(images(modify).get(3).findViewById(R.id.show_edit_delete_btn)); // the empty slot, here only
        // Deleting the empty slot leaves the three images.
        assertEquals(3, images(modify).size());
        type(root(modify), R.id.modify_show_edit, " ");
        tap(modify.findViewById(R.id.show_edit_next_btn));
        // A title of one space counts as empty.
        assertEquals("套装名称不能为空", ShadowToast.getTextOfLatestToast());

        // the server refuses a price of 0
        EditShowDetailActivity prices = Robolectric.buildActivity(EditShowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditShowDetailActivity.class)
                        .putExtra("showId", 1).putExtra("discount", "20.00")).setup().get();
        // Waits until show 1's goods forms have loaded.
        waitFor("goods forms", () -> goodsForm(prices, 1) != null);
        type(goodsForm(prices, 0), R.id.edit_detail_price_edit, "0");
        tap(prices.findViewById(R.id.edit_show_detail_finish_btn));
        toastShown("价格需大于0");
        // The server kept show 1's first price at 159.00.
        assertEquals("159.00", fields(goods(1).get(0), "price"));

        // Requests made after this fail to connect.
        networkDown();
        type(root(modify), R.id.modify_show_edit, "春日碎花两件套");
        tap(modify.findViewById(R.id.show_edit_finish_btn));
        toastShown("更新秀失败，请检查您的网络");
        tap(images(modify).get(0).findViewById(R.id.show_edit_delete_btn));
        toastShown("删除秀详情图片失败，请检查您的网络");
        // The failed delete leaves all three images.
        assertEquals(3, images(modify).size());
    }
}
