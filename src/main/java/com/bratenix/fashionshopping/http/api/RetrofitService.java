/*
 * Turns the presenters' plain arguments into request bodies and passes them to the INetService
 * proxy, returning Retrofit's Observables with their threads set by schedule. Each public method
 * calls api() when it is invoked, so the base URL is read at that moment. A property changed
 * afterwards applies from the next call on. Methods given only ids, strings or pages build the
 * request object themselves; the rest forward the caller's body. Where a wrapper takes a token it
 * is the last parameter, except for createShowCommodity. Four calls send no token at all:
 * getPhoneIdentifyCode, telephoneCodeLogin, payBefore and iphoneLocal.
 */
package com.bratenix.fashionshopping.http.api;

import com.bratenix.fashionshopping.bean.GoodsBean;
import com.bratenix.fashionshopping.bean.IncomeBean;
import com.bratenix.fashionshopping.bean.MessageBean;
import com.bratenix.fashionshopping.bean.OrderBean;
import com.bratenix.fashionshopping.bean.OrderSaleInputBean;
import com.bratenix.fashionshopping.bean.ShowBean;
import com.bratenix.fashionshopping.bean.UserBean;
import com.bratenix.fashionshopping.http.request.cart.AddShopCartRequest;
import com.bratenix.fashionshopping.http.request.cart.ChangeShopCartGoodsNumRequest;
import com.bratenix.fashionshopping.http.request.cart.CreateOrderRequest;
import com.bratenix.fashionshopping.http.request.order.ApplyReturnRequest;
import com.bratenix.fashionshopping.http.request.order.CancelOrderRequest;
import com.bratenix.fashionshopping.http.request.order.DiscussOrderRequest;
import com.bratenix.fashionshopping.http.request.order.LogisticRequest;
import com.bratenix.fashionshopping.http.request.order.OrderDetailRequest;
import com.bratenix.fashionshopping.http.request.order.OrderListRequest;
import com.bratenix.fashionshopping.http.request.order.OrderSignedRequest;
import com.bratenix.fashionshopping.http.request.pay.PayBeforeBody;
import com.bratenix.fashionshopping.http.request.shop.AgreeRefundRequest;
import com.bratenix.fashionshopping.http.request.shop.AgreeReturnRequest;
import com.bratenix.fashionshopping.http.request.shop.ConformGoods;
import com.bratenix.fashionshopping.http.request.shop.GoodsDetailBody;
import com.bratenix.fashionshopping.http.request.shop.HomePageBody;
import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;
import com.bratenix.fashionshopping.http.request.shop.ShopIndexBody;
import com.bratenix.fashionshopping.http.request.shop.ShopShowBody;
import com.bratenix.fashionshopping.http.request.show.InputBody;
import com.bratenix.fashionshopping.http.request.show.ShowBody;
import com.bratenix.fashionshopping.http.request.show.ShowManageBody;
import com.bratenix.fashionshopping.http.request.user.CreateAddrRequest;
import com.bratenix.fashionshopping.http.request.user.DelAddressRequest;
import com.bratenix.fashionshopping.http.request.user.EditAddrRequest;
import com.bratenix.fashionshopping.http.request.user.FollowShopBean;
import com.bratenix.fashionshopping.http.request.user.GetAreaRequest;
import com.bratenix.fashionshopping.http.request.user.InvideRequest;
import com.bratenix.fashionshopping.http.request.user.SaveUserInfoRequest;
import com.bratenix.fashionshopping.http.request.user.SendMessageRequest;
import com.bratenix.fashionshopping.http.request.user.SetDefaultAddressRequest;
import com.bratenix.fashionshopping.http.request.user.TelephoneRequest;
import com.bratenix.fashionshopping.http.request.user.VilidateCodeRequest;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByBossRequest;
import com.bratenix.fashionshopping.http.request.user.WriteShippingByCostomRequest;
import com.bratenix.fashionshopping.http.response.CommonResp;
import com.bratenix.fashionshopping.http.response.CommonResponse;
import com.bratenix.fashionshopping.http.response.FollowListBean;
import com.bratenix.fashionshopping.http.response.GoodsDetailBean;
import com.bratenix.fashionshopping.http.response.HomePageBean;
import com.bratenix.fashionshopping.http.response.IphoneLocalBean;
import com.bratenix.fashionshopping.http.response.order.LogisticResponse;
import com.bratenix.fashionshopping.http.response.order.OrderInfo;
import com.bratenix.fashionshopping.http.response.order.OrderListResponse;
import com.bratenix.fashionshopping.http.response.order.RefundReasonResponse;
import com.bratenix.fashionshopping.http.response.other.AllMarksResp;
import com.bratenix.fashionshopping.http.response.pay.PayBeforeBean;
import com.bratenix.fashionshopping.http.response.shop.ConfirmOrderInfo;
import com.bratenix.fashionshopping.http.response.shop.ShopCartBean;
import com.bratenix.fashionshopping.http.response.shop.ShopInfoBean;
import com.bratenix.fashionshopping.http.response.shop.ShopShowBean;
import com.bratenix.fashionshopping.http.response.user.CollectListResp;
import com.bratenix.fashionshopping.http.response.user.CreateAddressResp;
import com.bratenix.fashionshopping.http.response.user.EditAddressResp;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;
import com.bratenix.fashionshopping.http.response.user.GetAreaResponse;
import com.bratenix.fashionshopping.http.response.user.InviteResponse;
import com.bratenix.fashionshopping.http.response.user.RefundDefaultAdressResponse;
import com.bratenix.fashionshopping.http.response.user.SendMessageBean;
import com.bratenix.fashionshopping.http.response.user.UserInfoBean;
import com.bratenix.fashionshopping.http.response.user.UserLoginResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static entry to the server API for the presenters. Every call goes through INetService and
 * comes back already scheduled: the request runs on the io scheduler and the result is delivered
 * on the main thread.
 * <p>
 * The base URL is HttpAddressProperties.BASE_URL unless the system property
 * {@value #BASE_URL_PROPERTY} is set (tests and local runs point it at a stand-in server). The
 * Retrofit instance is built on first use and rebuilt when that property changes.
 */
public class RetrofitService {

    /** System property that overrides HttpAddressProperties.BASE_URL. */
    public static final String BASE_URL_PROPERTY = "fashionshopping.baseUrl";

    /**
     * The cached proxy and the URL it was built for. Both are read and written only inside the
     * synchronized api().
     */
    private static INetService sNetService;
    private static String sBaseUrl;

    /**
     * The class is not meant to be instantiated; only its static methods are used.
     */
    private RetrofitService() {
    }

    /**
     * The INetService for the current base URL, built when first needed or when the URL changed.
     */
    private static synchronized INetService api() {
        // The property is read on every call. Setting it between two calls switches servers
        // without restarting the app.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null) {
            baseUrl = HttpAddressProperties.BASE_URL;
        }
        // This is true on first use or when the URL differs from the cached one. For example,
        // after a call against BASE_URL, setting the property to another URL makes the next call
        // build a new client and proxy. Setting the same URL again reuses the cached proxy.
        // Retrofit rejects a base URL whose path does not end in '/', so an override must keep the
        // trailing slash.
        if (sNetService == null || !baseUrl.equals(sBaseUrl)) {
            // Timeouts are 15 s to connect, 20 s per read and 60 s per write. Each rebuild makes a
            // new client and drops the old one.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Gson converts request and reply beans to and from JSON. The RxJava adapter is what
            // lets the INetService methods return Observables.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            sNetService = retrofit.create(INetService.class);
            // The URL is stored after the proxy exists. Because the method is synchronized, no
            // caller sees one updated without the other.
            sBaseUrl = baseUrl;
        }
        return sNetService;
    }

    /**
     * Runs the call on the io scheduler and delivers on the main thread.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        // Retrofit's Observable sends its request only when subscribed. subscribeOn puts that work
        // on an io thread, and observeOn hands onNext and onError to the main thread so
        // subscribers may touch views.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 获取验证码 */
    public static Observable<CommonResp> getPhoneIdentifyCode(String phone) {
        TelephoneRequest request = new TelephoneRequest();
        request.setTelephone(phone);
        // The phone number is wrapped in a TelephoneRequest body, and no token is sent.
        return schedule(api().getPhoneIdentifyCode(request));
    }

    /** 验证码登录 */
    public static Observable<UserLoginResp> telephoneCodeLogin(String telephone, String smsCode) {
        VilidateCodeRequest request = new VilidateCodeRequest();
        request.setTelephone(telephone);
        request.setCode(smsCode);
        // The telephone and the SMS code travel together in one VilidateCodeRequest. This call
        // also sends no token.
        return schedule(api().telephoneCodeLogin(request));
    }

    /** 获取用户的基本信息 (INetService.getMyInfo) */
    public static Observable<UserInfoBean> getUserInfo(String token) {
        // Only the token is sent; there is no request body.
        return schedule(api().getMyInfo(token));
    }

    /** 获取标签列表 */
    public static Observable<AllMarksResp> getAllMarks(String token) {
        return schedule(api().getAllMarks(token));
    }

    /** 保存身材与标签 */
    public static Observable<CommonResp> editUsershapeAndMarks(SaveUserInfoRequest request, String token) {
        // The caller builds the SaveUserInfoRequest; the token goes alongside it.
        return schedule(api().editUsershapeAndMarks(request, token));
    }

    /** 推荐店铺 */
    public static Observable<HomePageBean> firstPage(HomePageBody body, String token) {
        return schedule(api().firstPage(body, token));
    }

    /** 关注店铺 */
    public static Observable<CommonResp> followShop(String shopId, String token) {
        FollowShopBean body = new FollowShopBean();
        body.setShopId(shopId);
        // The shop id is a String here and for cancelFollowShop, while shopIndex and shopShow take
        // an int.
        return schedule(api().followShop(body, token));
    }

    /** 取消关注店铺 */
    public static Observable<CommonResp> cancelFollowShop(String shopId, String token) {
        FollowShopBean body = new FollowShopBean();
        body.setShopId(shopId);
        // Sends the same FollowShopBean body as followShop, to the cancel endpoint.
        return schedule(api().cancelFollowShop(body, token));
    }

    /** 我关注的店铺 */
    public static Observable<FollowListBean> queryFollowList(String token) {
        return schedule(api().queryFollowList(token));
    }

    /** 店铺主页 */
    public static Observable<ShopInfoBean> shopIndex(int shopId, String token) {
        ShopIndexBody body = new ShopIndexBody();
        body.setShopId(shopId);
        // The int shop id is wrapped in a ShopIndexBody.
        return schedule(api().shopIndex(body, token));
    }

    /** 店铺作品分页 */
    public static Observable<ShopShowBean> shopShow(int shopId, int page, String token) {
        ShopShowBody body = new ShopShowBody();
        body.setShopId(shopId);
        body.setPage(page);
        // The page number is sent exactly as given, next to the shop id, with no paging state kept
        // here.
        return schedule(api().shopShow(body, token));
    }

    /** 作品详情 */
    public static Observable<GoodsDetailBean> getShowDetailByShowId(GoodsDetailBody body, String token) {
        // This is the detail call with a GoodsDetailBody. getShowDetail below takes a ShowBody and
        // replies with a CommonResponse around a ShowBean.
        return schedule(api().getShowDetailByShowId(body, token));
    }

    /** 作品详情（作品管理用） */
    public static Observable<CommonResponse<ShowBean>> getShowDetail(ShowBody body, String token) {
        return schedule(api().getShowDetail(body, token));
    }

    /** 作品下的商品 */
    public static Observable<CommonResponse<ArrayList<GoodsBean>>> getGoodsByShowId(int showId, String token) {
        // showId goes to INetService as a plain int, not inside a body object. The reply wraps the
        // show's GoodsBean list.
        return schedule(api().getGoodsByShowId(showId, token));
    }

    /** 收藏作品 */
    public static Observable<CommonResp> collectShow(int showId, String token) {
        // Like getGoodsByShowId, the int id is passed straight through.
        return schedule(api().collectShow(showId, token));
    }

    /** 取消收藏 */
    public static Observable<CommonResp> cancelCollectShow(int showId, String token) {
        // Mirror of collectShow, taking the same int id.
        return schedule(api().cancelCollectShow(showId, token));
    }

    /** 发送留言 */
    public static Observable<SendMessageBean> sendMessage(SendMessageRequest request, String token) {
        // The reply type is SendMessageBean, not the shared CommonResp.
        return schedule(api().sendMessage(request, token));
    }

    /** 我的收藏 */
    public static Observable<CollectListResp> getMyCollectList(String token) {
        return schedule(api().getMyCollectList(token));
    }

    /** 加入购物车 */
    public static Observable<CommonResp> addToShopcar(AddShopCartRequest request, String token) {
        // The whole add request is sent; deleteFromShopcar below sends only one of its inner
        // AddCartBean lines.
        return schedule(api().addToShopcar(request, token));
    }

    /** 购物车 */
    public static Observable<ShopCartBean> shopCart(String token) {
        // Only the token is sent; the reply is the whole cart as one ShopCartBean.
        return schedule(api().shopCart(token));
    }

    /** 修改购物车商品数量 */
    public static Observable<CommonResp> editShopcarGoodsQuantity(ChangeShopCartGoodsNumRequest request, String token) {
        return schedule(api().editShopcarGoodsQuantity(request, token));
    }

    /** 删除购物车商品 */
    public static Observable<CommonResp> deleteFromShopcar(AddShopCartRequest.AddCartBean bean, String token) {
        // Takes a single AddShopCartRequest.AddCartBean, the line type nested in the add request.
        return schedule(api().deleteFromShopcar(bean, token));
    }

    /** 确认订单信息；商品列表包成 ConformGoods 发送 */
    public static Observable<ConfirmOrderInfo> confirmOrderInfo(List<ShopCartGood> goods, String token) {
        ConformGoods body = new ConformGoods();
        body.setGoods(goods);
        // The list is set as given; a null or empty list is not checked here.
        return schedule(api().confirmOrderInfo(body, token));
    }

    /** 创建订单 */
    public static Observable<PayBeforeBean> createOrder(CreateOrderRequest request, String token) {
        // The reply type is PayBeforeBean, the same one payBefore returns.
        return schedule(api().createOrder(request, token));
    }

    /** 准备支付（充值档位）；不带 token */
    public static Observable<PayBeforeBean> payBefore(PayBeforeBody body) {
        return schedule(api().payBefore(body));
    }

    /** 订单列表 */
    public static Observable<OrderListResponse> getOrderList(OrderListRequest request, String token) {
        // The caller's OrderListRequest, including its status filter, is forwarded unchanged.
        return schedule(api().getOrderList(request, token));
    }

    /** 发货前取消订单 */
    public static Observable<CommonResp> cancelOrderBeforeShipping(CancelOrderRequest request, String token) {
        // The cancel body is built by the caller; the reply is the shared CommonResp.
        return schedule(api().cancelOrderBeforeShipping(request, token));
    }

    /** 确认收货 */
    public static Observable<CommonResp> orderSigned(OrderSignedRequest request, String token) {
        return schedule(api().orderSigned(request, token));
    }

    /** 订单详情 */
    public static Observable<CommonResponse<OrderInfo>> getOrderDetailByOrderId(OrderDetailRequest request, String token) {
        // The reply wraps a single OrderInfo in a CommonResponse.
        return schedule(api().getOrderDetailByOrderId(request, token));
    }

    /** 订单评价 */
    public static Observable<CommonResp> createOrderEvaluation(DiscussOrderRequest request, String token) {
        return schedule(api().createOrderEvaluation(request, token));
    }

    /** 退货原因 */
    public static Observable<RefundReasonResponse> returnReasonList(String token) {
        // Only the token is sent; the reasons come back in a RefundReasonResponse.
        return schedule(api().returnReasonList(token));
    }

    /** 申请退货退款 */
    public static Observable<CommonResp> applyReturnGoods(ApplyReturnRequest request, String token) {
        return schedule(api().applyReturnGoods(request, token));
    }

    /** 默认退货地址 */
    public static Observable<RefundDefaultAdressResponse> getReturnDefaultAddr(String token) {
        // Only the token is sent; the reply is a RefundDefaultAdressResponse.
        return schedule(api().getReturnDefaultAddr(token));
    }

    /** 同意退货 */
    public static Observable<CommonResp> agreeReturn(AgreeReturnRequest request, String token) {
        // A shop-side call, the counterpart of the buyer's applyReturnGoods.
        return schedule(api().agreeReturn(request, token));
    }

    /** 同意退款 */
    public static Observable<CommonResp> agreeRefund(AgreeRefundRequest request, String token) {
        return schedule(api().agreeRefund(request, token));
    }

    /** 买家填写退货单号 */
    public static Observable<CommonResp> writeShippingNoByCostom(WriteShippingByCostomRequest request, String token) {
        // The buyer-side shipping number; the shop's counterpart is writeShippingNoByBoss below.
        return schedule(api().writeShippingNoByCostom(request, token));
    }

    /** 商家填写发货单号 */
    public static Observable<CommonResp> writeShippingNoByBoss(WriteShippingByBossRequest request, String token) {
        // The shop-side counterpart of writeShippingNoByCostom, with its own request type.
        return schedule(api().writeShippingNoByBoss(request, token));
    }

    /** 物流信息 (INetService.getTrace) */
    public static Observable<LogisticResponse> queryLogisticList(LogisticRequest request, String token) {
        // The request body comes from the caller; the trace comes back as a LogisticResponse.
        return schedule(api().getTrace(request, token));
    }

    /** 地址列表 */
    public static Observable<GetAddressListResp> myAddrList(String token) {
        // Only the token is sent.
        return schedule(api().myAddrList(token));
    }

    /** 新建地址 */
    public static Observable<CreateAddressResp> createAddr(CreateAddrRequest request, String token) {
        // Creating and editing an address each return their own reply type, unlike deleting, which
        // returns CommonResp.
        return schedule(api().createAddr(request, token));
    }

    /** 编辑地址 */
    public static Observable<EditAddressResp> editAddr(EditAddrRequest request, String token) {
        return schedule(api().editAddr(request, token));
    }

    /** 删除地址 */
    public static Observable<CommonResp> deleteAddr(DelAddressRequest request, String token) {
        return schedule(api().deleteAddr(request, token));
    }

    /** 设为默认地址 */
    public static Observable<CommonResp> setAddrdefault(SetDefaultAddressRequest request, String token) {
        // The caller's SetDefaultAddressRequest names the address.
        return schedule(api().setAddrdefault(request, token));
    }

    /** 省市区 */
    public static Observable<GetAreaResponse> getArea(GetAreaRequest request, String token) {
        // The caller's GetAreaRequest selects which areas come back.
        return schedule(api().getArea(request, token));
    }

    /** 邀请好友列表 */
    public static Observable<InviteResponse> getMyInviteList(String token) {
        // Only the token is sent; the list comes back as an InviteResponse.
        return schedule(api().getMyInviteList(token));
    }

    /** 邀请好友 (INetService takes the token first) */
    public static Observable<CommonResp> enterFriendtelephone(InvideRequest request, String token) {
        return schedule(api().enterFriendtelephone(token, request));
    }

    /** 消息列表 */
    public static Observable<CommonResponse<ArrayList<MessageBean>>> getMsgList(String token) {
        // The reply is a CommonResponse around an ArrayList of MessageBean.
        return schedule(api().getMsgList(token));
    }

    /** 未读消息数 */
    public static Observable<CommonResponse<Integer>> getUnReadCount(String token) {
        // The unread count arrives as a CommonResponse<Integer>.
        return schedule(api().getUnReadCount(token));
    }

    /** 模特信息 */
    public static Observable<CommonResponse<UserBean>> getModelInfo(String token) {
        // The reply's UserBean carries the dashboard counts.
        return schedule(api().getModelInfo(token));
    }

    /** 模特订单数量 */
    public static Observable<CommonResponse<ArrayList<OrderBean>>> getModelOrderCount(String token) {
        // The reply holds one OrderBean per status, each with its order count.
        return schedule(api().getModelOrderCount(token));
    }

    /** 店铺销售收入 */
    public static Observable<CommonResponse<OrderSaleInputBean>> getOrderSalesInput(InputBody body, String token) {
        // The InputBody from the caller picks the month. The reply's OrderSaleInputBean holds the
        // balance and the allList entries.
        return schedule(api().getOrderSalesInput(body, token));
    }

    /** 收入记录 */
    public static Observable<CommonResponse<IncomeBean>> getAllInputRecord(String token) {
        // The reply's IncomeBean holds the total and the records.
        return schedule(api().getAllInputRecord(token));
    }

    /** 推广奖励规则 */
    public static Observable<CommonResponse<List<String>>> getRewardRule(String token) {
        // The rules arrive as a list of strings inside a CommonResponse.
        return schedule(api().getRewardRule(token));
    }

    /** 创建作品：封面加详情图 */
    public static Observable<CommonResponse<ShowBean>> createShopShow(String title, RequestBody cover,
                                                                    List<MultipartBody.Part> images, String token) {
        // The token goes to INetService first. The cover is one RequestBody and the detail images
        // are a list of MultipartBody.Part.
        return schedule(api().createShopShow(token, title, cover, images));
    }

    /** 编辑作品商品（不带图片） */
    public static Observable<CommonResponse> createShowCommodity(String token, int showId, String allBuyDiscount, int goodsId,
                                                                 String title, String color, String size, String price) {
        // This wrapper also takes the token first, in the same order INetService declares.
        return schedule(api().createShowCommodity(token, showId, allBuyDiscount, goodsId, title, color, size, price));
    }

    /** 编辑作品商品（带图片） */
    public static Observable<CommonResponse> createShowCommodity(String token, int showId, String allBuyDiscount, int goodsId,
                                                                 String title, String color, String size, String price,
                                                                 RequestBody img) {
        // Same arguments as the overload above, with the image appended last as a RequestBody.
        return schedule(api().createShowCommodity(token, showId, allBuyDiscount, goodsId, title, color, size, price, img));
    }

    /** 作品列表 */
    public static Observable<CommonResponse<ArrayList<ShowBean>>> getShowList(ShowManageBody body, String token) {
        // The caller's ShowManageBody is forwarded and the reply wraps the ShowBean list.
        return schedule(api().getShowList(body, token));
    }

    /** 置顶或取消置顶 */
    public static Observable<CommonResponse> showTop(ShowBody body, String token) {
        // showTop, showOff, showUpper and deleteShowDetailImg all take a ShowBody built by the
        // caller.
        return schedule(api().showTop(body, token));
    }

    /** 下架 */
    public static Observable<CommonResponse> showOff(ShowBody body, String token) {
        return schedule(api().showOff(body, token));
    }

    /** 上架 */
    public static Observable<CommonResponse> showUpper(ShowBody body, String token) {
        return schedule(api().showUpper(body, token));
    }

    /** 修改作品标题 */
    public static Observable<CommonResponse> updateShowInfo(int showId, String title, String token) {
        // The token is moved to the front for INetService. This overload sends no cover.
        return schedule(api().updateShowInfo(token, showId, title));
    }

    /** 修改作品标题和封面 */
    public static Observable<CommonResponse> updateShowInfo(int showId, String title, RequestBody cover, String token) {
        // Same as the title-only overload, with the cover RequestBody added after the title.
        return schedule(api().updateShowInfo(token, showId, title, cover));
    }

    /** 详情图排序 */
    public static Observable<CommonResponse> updateShowDetailSort(int showId, String imgs, String token) {
        // imgs is one string passed as given. ShowBean stores its images as comma-separated URLs.
        return schedule(api().updateShowDetailSort(token, showId, imgs));
    }

    /** 删除详情图 */
    public static Observable<CommonResponse> deleteShowDetailImg(ShowBody body, String token) {
        return schedule(api().deleteShowDetailImg(body, token));
    }

    /** 添加详情图 */
    public static Observable<CommonResponse<ShowBean>> addShowDetailImg(int showId, RequestBody img, String token) {
        // The token goes first to INetService, then the show id and the image. The reply wraps a
        // ShowBean.
        return schedule(api().addShowDetailImg(token, showId, img));
    }

    /** 手机号归属地 */
    public static Observable<IphoneLocalBean> iphoneLocal(String mobilePhone) {
        // Sent without a token; only the phone number is passed.
        return schedule(api().iphoneLocal(mobilePhone));
    }
}
