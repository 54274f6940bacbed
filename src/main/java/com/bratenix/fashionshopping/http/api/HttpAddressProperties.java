/*
 * Holds the server base address and the relative path of each API call as compile-time string
 * constants, which INetService uses inside its Retrofit method annotations. Most paths are bare
 * action names. IPHONE_LOCAL and PAYMONEY instead carry a sub-directory and a .do suffix. None
 * starts with a slash, so each is resolved relative to the base address rather than replacing its
 * path.
 */
package com.bratenix.fashionshopping.http.api;

/**
 * Interface fields are implicitly public static final, so the explicit modifiers below change
 * nothing, and every value is a constant usable inside annotations. The constant name is what
 * INetService refers to, while the string value is what is sent. Several differ, for example
 * firstPage sends getRecommendShops and getUnReadCount sends countUnReadMsg, so renaming a
 * constant leaves requests unchanged, but editing a value changes the server path.
 */
public interface HttpAddressProperties {
	 /**
	  * The trailing slash matters if this is used as Retrofit's base address. Relative resolution
	  * keeps the api/ segment only when the base ends in a slash, so getMyInfo becomes
	  * .../api/getMyInfo. Without the slash, api would be replaced, giving .../getMyInfo.
	  */
	 String BASE_URL = "https://www.fashion-shop.example/api/";
	//根据用户手机号获取归属地
	static final String IPHONE_LOCAL = "position/getLocationByMobile.do";

	//用户支付
	static final String PAYMONEY = "locationAlipay/createPayOrder.do";

	//验证码登录   post
	static final String telephoneCodeLogin = "telephoneCodeLogin";
	
	//获取验证码    post
	static final String getPhoneIdentifyCode = "getPhoneIdentifyCode";
	
	//访客推荐店铺匹配     post
	static final String firstPage = "getRecommendShops";
	
	// 取消店铺收藏
	static final String cancelFollowShop = "cancelFollowShopByShopId";
	
	// 添加店铺收藏
	static final String followShop = "followShopByShopId";
	
	//获取我的收藏列表
	static final String getMyCollectList = "getMyCollectList";
	
	//获取退货原因列表 
	static final String returnReasonList = "returnReasonList";
	
	//获取退回默认地址 
	static final String getReturnDefaultAddr = "getReturnDefaultAddr"; 
	
	//获取物流信息
	static final String getTrace = "getTrace";
	
	//获取我的关注店铺列表
	static final String queryFollowList = "getMyFollowShopList";
	//删除地址
	static final String deleteAddr = "deleteAddr";
	//编辑地址
	static final String editAddr = "editAddr";
	//地址列表
	static final String myAddrList = "myAddrList";
	//设置默认地址
	static final String setAddrdefault = "setAddrdefault";
	
	//增加明细地址
	static final String createAddr = "createAddr";
	
	//取消订单
	static final String cancelOrderBeforeShipping = "cancelOrderBeforeShipping";
	
	//获取订单列表
	static final String getOrderList = "getOrderList";
	//获取邀请好友列表
	static final String getMyInviteList = "getMyInviteList";
	//获取地区
	static final String getArea = "getArea";
	//订单签收 post
	static final String orderSigned = "orderSigned";
	//获取订单详情
	static final String getOrderDetailByOrderId = "getOrderDetailByOrderId";
	//店铺订单列表
	static final String getShopOrderList = "getShopOrderList";
	
	/**
	   * 获取标签列表
	   */
	static final String getMarks="getMarks";
	
	/**
	   * 获取模特介绍
	   */
	static final String getModelInfo="getModelInfo";
	
	/**
	   * 获取个人信息
	   */
	static final String getMyInfo="getMyInfo";
	/**
	   * 确认订单页面
	   */
	static final String confirmOrderInfo="getComfirmOrderInfo";
	
	/**
	   * 查询模特订单
	   */
	static final String getModelOrderCount="getModelOrder";
	
	/**
	   * 查询消息通知
	   */
	static final String getMsgList="getMessageByUid";
	
	/**
	   * 查询收入记录
	   */
	static final String getInputRecord="getInputRecordsByUid";
	
	/**
	   * 发送消息
	   */
	static final String sendMessage="sendMessage";

	/**
	   * 店铺首页
	   */
	static final String shopIndex="shopIndex";

	/**
	   * 查询未读消息数
	   */
	static final String getUnReadCount="countUnReadMsg";
	/**
	   * 搜索
	   */
	static final String shopShow="shopLoadMoreShow";
	
	/**
	   * 编辑用户体型和标签
	   */
	static final String editUsershapeAndMarks="editUsershapeAndMarks";
	/**
	 * 添加到购物车  
	 */
	static final String addToShopcar="addToShopcar";
	
	/**
	 * 获取购物车列表   
	 */
	static final String shopCartInfo="myShopcar";
	
	/**
	 * 编辑购物车商品数量
	 */
	static final String editShopcarGoodsQuantity="editShopcarGoodsQuantity";
	
	/**创建订单*/
	static final String createOrder="createOrder";

	/**创建订单评价*/
	static final String createOrderEvaluation="createOrderEvaluation";
	
	/**申请退款*/
	static final String applyReturnGoods="applyReturnGoods";
	
	/**同意退货*/
	static final String agreeReturn="agreeReturn";
	
	/**创建秀*/
	static final String createShopShow="createShopShow";
	
	
	/**编辑秀商品*/
	static final String editShopShowGoods="editShopShowGoods";
	/**
	   * 买家填写退回物流信息  
	   */
	static final String writeShippingNoByCostom="customEnterReturnShippingNo";
	/**
	   * 店家填写换件物流信息  
	   */
	static final String writeShippingNoByBoss="orderShipped";
	
	/**
	   * 商家同意退款
	   */
	static final String agreeRefund="agreeRefund";
	/**
	   * 输入朋友电话
	   */
	static final String enterFriendtelephone="enterFriendtelephone";
	
	/**
	   * 获得商品详情
	   */
	static final String getShowDetailByShowId="getShowDetailByShowId";
	
	/**收藏秀*/
	static final String collectShow="collectShow";

	/**取消收藏秀*/
	static final String cancelCollectShow="cancelCollectShow";

}
