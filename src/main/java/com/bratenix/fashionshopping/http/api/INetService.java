/*
 * Declares the app's HTTP API for Retrofit. Each method maps one server path, mostly taken from
 * HttpAddressProperties constants and sometimes written as a literal, to a request and an RxJava
 * Observable of the parsed reply. Nearly every call is a POST that carries a request object as the
 * body and the session token in a header named token. The verification-code, code-login, payment
 * and phone-location calls send no token, and phone-location is the only GET. The show-management
 * calls near the end mix query parameters with multipart image parts.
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime. With its RxJava adapter, each Observable sends
 * its request only when subscribed and emits one parsed reply, or an error on network failure or a
 * non-2xx status. A null token is left out of the request instead of being sent empty.
 */
public interface INetService {

	//获取校验码
	@POST(HttpAddressProperties.getPhoneIdentifyCode)
	Observable<CommonResp> getPhoneIdentifyCode(@Body TelephoneRequest teleRequest);

	//根据用户标签重新匹配推荐店铺
	@POST(HttpAddressProperties.firstPage)
	Observable<HomePageBean> firstPage(@Body HomePageBody body, @Header("token") String token);

	//获取我的收藏列表
	@POST(HttpAddressProperties.getMyCollectList)
	Observable<CollectListResp> getMyCollectList(@Header("token") String token);

	//退货原因列表
	@POST(HttpAddressProperties.returnReasonList)
	Observable<RefundReasonResponse> returnReasonList(@Header("token") String token);

	//获取默认退货地址
	@POST(HttpAddressProperties.getReturnDefaultAddr)
	Observable<RefundDefaultAdressResponse> getReturnDefaultAddr(@Header("token") String token);

	//获取物流信息
	@POST(HttpAddressProperties.getTrace)
	Observable<LogisticResponse> getTrace(@Body LogisticRequest logisticRequest, @Header("token") String token);

	//获取模特关注店铺列表
	@POST(HttpAddressProperties.queryFollowList)
	Observable<FollowListBean> queryFollowList(@Header("token") String token);

	//删除地址
	@POST(HttpAddressProperties.deleteAddr)
	Observable<CommonResp> deleteAddr(@Body DelAddressRequest delAddressRequest, @Header("token") String token);

	//编辑地址
	@POST(HttpAddressProperties.editAddr)
	Observable<EditAddressResp> editAddr(@Body EditAddrRequest editAddrRequest, @Header("token") String token);

	//获取地址列表
	@POST(HttpAddressProperties.myAddrList)
	Observable<GetAddressListResp> myAddrList(@Header("token") String token);

	//设置默认地址
	@POST(HttpAddressProperties.setAddrdefault)
	Observable<CommonResp> setAddrdefault(@Body SetDefaultAddressRequest setDefaultAddressRequest, @Header("token") String token);

	//创建地址
	@POST(HttpAddressProperties.createAddr)
	Observable<CreateAddressResp> createAddr(@Body CreateAddrRequest createAddrRequest, @Header("token") String token);

	//取消订单
	@POST(HttpAddressProperties.cancelOrderBeforeShipping)
	Observable<CommonResp> cancelOrderBeforeShipping(@Body CancelOrderRequest cancelOrderRequest, @Header("token") String token);

	//获取订单列表
	@POST(HttpAddressProperties.getOrderList)
	Observable<OrderListResponse> getOrderList(@Body OrderListRequest orderListRequest, @Header("token") String token);

	//获取邀请好友列表
	@POST(HttpAddressProperties.getMyInviteList)
	Observable<InviteResponse> getMyInviteList(@Header("token") String token);

	//获取省市区
	@POST(HttpAddressProperties.getArea)
	Observable<GetAreaResponse> getArea(@Body GetAreaRequest getAreaRequest, @Header("token") String token);

	//订单签收
	@POST(HttpAddressProperties.orderSigned)
	Observable<CommonResp> orderSigned(@Body OrderSignedRequest orderSignedRequest, @Header("token") String token);

	//获取订单详情
	@POST(HttpAddressProperties.getOrderDetailByOrderId)
	Observable<CommonResponse<OrderInfo>> getOrderDetailByOrderId(@Body OrderDetailRequest orderDetailRequest, @Header("token") String token);

	//获取标签列表
	@POST(HttpAddressProperties.getMarks)
	Observable<AllMarksResp> getAllMarks(@Header("token") String token);

	//获取模特介绍
	@POST(HttpAddressProperties.getModelInfo)
	Observable<CommonResponse<UserBean>> getModelInfo(@Header("token") String token);

	//获取用户的基本信息
	@POST(HttpAddressProperties.getMyInfo)
    Observable<UserInfoBean> getMyInfo(@Header("token") String token );

	//店铺订单列表
	@POST(HttpAddressProperties.getShopOrderList)
	Observable<OrderListResponse> getShopOrderList(@Body OrderListRequest orderListRequest, @Header("token") String token);

	//获得用户的绑定手机号查询归属地信息
	@GET(HttpAddressProperties.IPHONE_LOCAL)
	Observable<IphoneLocalBean> iphoneLocal(@Query("mobilePhone") String mobilePhone);


	//获取消息通知记录
	@POST(HttpAddressProperties.getMsgList)
	Observable<CommonResponse<ArrayList<MessageBean>>> getMsgList(@Header("token") String token);

	//验证码登录
	@POST(HttpAddressProperties.telephoneCodeLogin)
	Observable<UserLoginResp> telephoneCodeLogin(@Body VilidateCodeRequest vileRequest);
	//准备支付
	@POST(HttpAddressProperties.PAYMONEY)
	Observable<PayBeforeBean> payBefore(@Body PayBeforeBody payBeforeBody);

	//获取未读消息数
	@POST(HttpAddressProperties.getUnReadCount)
	Observable<CommonResponse<Integer>> getUnReadCount(@Header("token") String token);

	/**
	 * Posts ShopIndexBody with the token and parses the reply straight into ShopInfoBean, not into
	 * a CommonResponse wrapper.
	 */
	@POST(HttpAddressProperties.shopIndex)
	Observable<ShopInfoBean> shopIndex(@Body ShopIndexBody body,@Header("token") String token);

	//获得模特的订单数量
	@POST(HttpAddressProperties.getModelOrderCount)
	Observable<CommonResponse<ArrayList<OrderBean>>> getModelOrderCount(@Header("token") String token);

	//商家填写换件发货信息
	@POST(HttpAddressProperties.writeShippingNoByBoss)
	Observable<CommonResp> writeShippingNoByBoss(@Body WriteShippingByBossRequest writeShippingByBossRequest,@Header("token") String token);

	//买家填写退货进程单号
	@POST(HttpAddressProperties.writeShippingNoByCostom)
	Observable<CommonResp> writeShippingNoByCostom(@Body WriteShippingByCostomRequest writeShippingByCostomRequest, @Header("token") String token);

	//同意退货
	@POST(HttpAddressProperties.agreeReturn)
	Observable<CommonResp> agreeReturn(@Body AgreeReturnRequest agreeReturnRequest,@Header("token") String token);

	//同意退款
	@POST(HttpAddressProperties.agreeRefund)
	Observable<CommonResp> agreeRefund(@Body AgreeRefundRequest agreeRefundRequest,@Header("token") String token);


	 //首页搜索
	@POST(HttpAddressProperties.shopShow)
    Observable<ShopShowBean> shopShow(@Body ShopShowBody body, @Header("token") String token);

	/**
	 * Posts the shape and tag choices held in SaveUserInfoRequest. Only the status in CommonResp
	 * comes back, not the saved data.
	 */
	@POST(HttpAddressProperties.editUsershapeAndMarks)
	Observable<CommonResp> editUsershapeAndMarks(@Body SaveUserInfoRequest saveUserInfoRequest,@Header("token") String token);

	//添加到购物车
	@POST(HttpAddressProperties.addToShopcar)
	Observable<CommonResp> addToShopcar(@Body AddShopCartRequest addCartBean, @Header("token") String token);

	//删除购物车商品
	@POST("moveFromShopcar")
	Observable<CommonResp> deleteFromShopcar(@Body AddShopCartRequest.AddCartBean cartBean,@Header("token") String token);

	//获取购物车
	@POST(HttpAddressProperties.shopCartInfo)
	Observable<ShopCartBean> shopCart(@Header("token") String token);

	//创建订单
	@POST(HttpAddressProperties.createOrder)
	Observable<PayBeforeBean> createOrder(@Body CreateOrderRequest request,@Header("token") String token);

	//发送消息
	@POST(HttpAddressProperties.sendMessage)
	Observable<SendMessageBean> sendMessage(@Body  SendMessageRequest request,@Header("token") String token);

	//编辑商品数量
	@POST(HttpAddressProperties.editShopcarGoodsQuantity)
	Observable<CommonResp> editShopcarGoodsQuantity(@Body ChangeShopCartGoodsNumRequest request,@Header("token") String token);

	/**
	 * The token comes before the body here, which changes nothing in the request, because Retrofit
	 * places each argument by its annotation, not by its position.
	 */
	@POST(HttpAddressProperties.enterFriendtelephone)
	Observable<CommonResp> enterFriendtelephone(@Header("token") String token, @Body InvideRequest invideRequest);

	//确认订单
	@POST(HttpAddressProperties.confirmOrderInfo)
	Observable<ConfirmOrderInfo> confirmOrderInfo(@Body ConformGoods goods, @Header("token") String token);

	//取消店铺收藏
	@POST(HttpAddressProperties.cancelFollowShop)
	Observable<CommonResp> cancelFollowShop(@Body FollowShopBean followShopBean, @Header("token") String token);

	//添加店铺收藏
	@POST(HttpAddressProperties.followShop)
	Observable<CommonResp> followShop(@Body FollowShopBean followShopBean, @Header("token") String token);

	//收藏作品
	@POST(HttpAddressProperties.collectShow)
	Observable<CommonResp> collectShow(@Query("showId") int showId, @Header("token") String token);

	//取消收藏
	@POST(HttpAddressProperties.cancelCollectShow)
	Observable<CommonResp> cancelCollectShow(@Query("showId") int showId, @Header("token") String token);

	//买家申请退款
	@POST(HttpAddressProperties.applyReturnGoods)
	Observable<CommonResp> applyReturnGoods(@Body ApplyReturnRequest returnRequest, @Header("token") String token);

	//买家创建订单评价
	@POST(HttpAddressProperties.createOrderEvaluation)
	Observable<CommonResp> createOrderEvaluation(@Body DiscussOrderRequest discussOrderRequest,@Header("token") String token);


	//获得商品详情
	@POST(HttpAddressProperties.getShowDetailByShowId)
    Observable<GoodsDetailBean> getShowDetailByShowId(@Body GoodsDetailBody body,@Header("token") String token);

	/**
	 * Sends a multipart POST; showTitle travels in the query string, not as a part. Retrofit
	 * writes a part's header as form-data; name="…", so the escaped quotes in this name yield
	 * name="main_img"; filename="show_main.png". That gives the server a file name without a
	 * separate field. Parts in the list have no name in the annotation, as Retrofit requires for
	 * MultipartBody.Part, and each is added with the headers it was built with.
	 */
	@Multipart
	@POST(HttpAddressProperties.createShopShow)
	Observable<CommonResponse<ShowBean>> createShopShow(@Header("token") String token,@Query("showTitle") String showTitle, @Part("main_img\"; filename=\"show_main.png") RequestBody body, @Part List<MultipartBody.Part> list);

	/**
	 * Version without an image: it is not multipart, so every field, including price and discount
	 * as strings, goes in the query string. It shares its path with the overload below. Callers
	 * choose between them by whether they pass a new image.
	 */
	@POST(HttpAddressProperties.editShopShowGoods)
	Observable<CommonResponse> createShowCommodity(@Header("token") String token,@Query("showId") int showId, @Query("allBuyDiscount") String allBuyDiscount,@Query("goodsId") int goodsId, @Query("title") String title,@Query("color") String color,@Query("size") String size, @Query("price") String price);

	/**
	 * Same fields as the overload above plus one image part, named img, with the file name
	 * show_commofiry.png set through the escaped quotes in the part name.
	 */
	@Multipart
	@POST(HttpAddressProperties.editShopShowGoods)
	Observable<CommonResponse> createShowCommodity(@Header("token") String token,@Query("showId") int showId, @Query("allBuyDiscount") String allBuyDiscount,@Query("goodsId") int goodsId, @Query("title") String title,@Query("color") String color,@Query("size") String size, @Query("price") String price, @Part("img\"; filename=\"show_commofiry.png") RequestBody body);

	/**
	 * Uses a literal path, not a constant. The show is chosen by the showId query parameter, and
	 * the goods come back as a list inside CommonResponse.
	 */
	@POST("getShowGoodsByShowId")
	Observable<CommonResponse<ArrayList<GoodsBean>>> getGoodsByShowId(@Query("showId") int showId, @Header("token") String token);

	/**
	 * Identifies the image to remove only through the fields of ShowBody, and the reply is an
	 * untyped CommonResponse.
	 */
	@POST("deleteShowImg")
	Observable<CommonResponse> deleteShowDetailImg(@Body ShowBody body, @Header("token") String token);

	/**
	 * Uploads one extra detail image for the show named in the query. The part is named newImg
	 * with file name show_detail.png, and the reply carries the updated ShowBean.
	 */
	@Multipart
	@POST("addShowImg")
	Observable<CommonResponse<ShowBean>> addShowDetailImg(@Header("token") String token,@Query("showId") int showId, @Part("newImg\"; filename=\"show_detail.png") RequestBody body);

	/**
	 * Pages or filters a shop's shows through ShowManageBody and returns them as a list of
	 * ShowBean.
	 */
	@POST("getShopShowList")
	Observable<CommonResponse<ArrayList<ShowBean>>> getShowList(@Body ShowManageBody body, @Header("token") String token);

	/**
	 * Pins a show. This call and the next two take the same ShowBody and return the same raw type,
	 * so the path alone picks the action, and swapping two paths would still compile.
	 */
	@POST("setShowTop")
	Observable<CommonResponse> showTop(@Body ShowBody body,@Header("token") String token);

	/**
	 * Takes the show offline.
	 */
	@POST("setShowOffline")
	Observable<CommonResponse> showOff(@Body ShowBody body, @Header("token") String token);

	/**
	 * Puts the show back online.
	 */
	@POST("setShowOnline")
	Observable<CommonResponse> showUpper(@Body ShowBody body, @Header("token") String token);

	/**
	 * Points at the same endpoint as getShowDetailByShowId, but sends a ShowBody instead of a
	 * GoodsDetailBody and reads the reply as CommonResponse<ShowBean> instead of GoodsDetailBean.
	 * A change to either the endpoint or its reply format affects both methods.
	 */
	@POST(HttpAddressProperties.getShowDetailByShowId)
	Observable<CommonResponse<ShowBean>> getShowDetail(@Body ShowBody body, @Header("token") String token);

	/**
	 * Requests a shop's order, sales and income figures with the filters in InputBody.
	 */
	@POST("getShopInput")
	Observable<CommonResponse<OrderSaleInputBean>> getOrderSalesInput(@Body InputBody body, @Header("token") String token);

	/**
	 * Returns the reward rules as a plain list of strings for display.
	 */
	@POST("spreadRewardRule")
	Observable<CommonResponse<List<String>>> getRewardRule(@Header("token") String token);

	/**
	 * The literal path has the same value as HttpAddressProperties.getInputRecord. Changing one
	 * does not change the other.
	 */
	@POST("getInputRecordsByUid")
	Observable<CommonResponse<IncomeBean>> getAllInputRecord(@Header("token") String token);

	/**
	 * Updates only the title, because without a file part this is a plain POST with everything in
	 * the query string. It shares its path with the multipart overload below.
	 */
	@POST("updateShowTitleMainImg")
	Observable<CommonResponse> updateShowInfo(@Header("token") String token, @Query("showId") int showId,
										   @Query("showTitle") String showTitle);

	/**
	 * Same update plus a new main image. Its part is named mainImg here, while createShopShow uses
	 * main_img, so each endpoint expects its own spelling.
	 */
	@Multipart
	@POST("updateShowTitleMainImg")
	Observable<CommonResponse> updateShowInfo(@Header("token") String token, @Query("showId") int showId,
											  @Query("showTitle") String showTitle,
											  @Part("mainImg\"; filename=\"show_main.png") RequestBody image);

	/**
	 * Sends the whole new image order as a single imgs query string, in whatever format the caller
	 * builds, rather than as a list or a body.
	 */
	@POST("updateImgs")
	Observable<CommonResponse> updateShowDetailSort(@Header("token") String token, @Query("showId") int showId,
											  @Query("imgs") String imgs);
}
