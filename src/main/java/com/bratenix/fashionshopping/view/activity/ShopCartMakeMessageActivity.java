/*
 * Shows the order confirmation page for cart goods and starts payment for the resulting order.
 * initDatas decodes the cart goods passed as a JSON intent extra and asks the presenter to confirm
 * them. confirmOrderInfoCallback then fills in the address, the total and the goods list, and
 * rebuilds the default address id and the goods that the pay button sends in the create-order
 * request. The address can be replaced by a result from the address chooser. When
 * createOrderCallback runs with Alipay chosen, payment runs on a worker thread and its result
 * returns to the main thread through mHandler, which shows a toast and, on success, opens the
 * order list.
 */
package com.bratenix.fashionshopping.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.xrecyclerview.XRecyclerView;
import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.base.BaseActivity;
import com.bratenix.fashionshopping.global.OrderStatusEnum;
import com.bratenix.fashionshopping.http.contract.ShopCartMakeMessageContract;
import com.bratenix.fashionshopping.http.presenter.ShopCartMakeMessagePresenter;
import com.bratenix.fashionshopping.http.request.cart.CreateOrderRequest;
import com.bratenix.fashionshopping.http.request.shop.ShopCartGood;
import com.bratenix.fashionshopping.http.response.shop.ConfirmGoodsInfo;
import com.bratenix.fashionshopping.http.response.shop.ConfirmOrderInfo;
import com.bratenix.fashionshopping.http.response.user.GetAddressListResp;
import com.bratenix.fashionshopping.utils.CommonTitleUtil;
import com.bratenix.fashionshopping.utils.GsonHelper;
import com.bratenix.fashionshopping.utils.LoginUtil;
import com.bratenix.fashionshopping.utils.PayResult;
import com.bratenix.fashionshopping.view.adapter.OrderGoodsInfoAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车 填写信息
 */
public class ShopCartMakeMessageActivity extends BaseActivity<ShopCartMakeMessagePresenter> implements ShopCartMakeMessageContract.View{

    /**
     * These three address views are filled from the default address in confirmOrderInfoCallback
     * and from the chooser result in onActivityResult, both in the same "province city county
     * detail" format.
     */
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_iphone)
    TextView user_iphone;
    @BindView(R.id.user_addr)
    TextView user_addr;

    /**
     * These are the selection icons for the two pay options; initViews and click keep exactly one
     * of them showing the chosen icon, in step with payTypeChooseFlag.
     */
    @BindView(R.id.wechat_pay_choose)
    ImageView wechat_pay_choose;
    @BindView(R.id.alipay_pay_choose)
    ImageView alipay_pay_choose;

    @BindView(R.id.pay_amount)
    TextView pay_amount;

    @BindView(R.id.order_goods_into)
    XRecyclerView xRecyclerView;

    /**
     * Receives the per-order groups from the confirm response, and its list is replaced on each
     * callback.
     */
    OrderGoodsInfoAdapter adapter;

    // 默认支付宝
    int payTypeChooseFlag = 0;

    /**
     * A value of 0 means no address is set, and the pay button refuses to create an order while it
     * is 0. It is set from the default address or from the chooser result.
     */
    int chooseAddrId = 0;

    /**
     * These are the goods ids and quantities sent with the order. They are rebuilt from the
     * confirm response rather than taken from the intent extra, so the order carries what the
     * server confirmed.
     */
    List<ShopCartGood> goods = new ArrayList<>();

    protected int getLayoutResId() {
        return R.layout.shop_cart_make_message_activity;
    }

    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this,"确认信息",0,false,true);

        // Draws the icons to match the starting flag value, so the screen agrees with the pay type
        // the pay button will send.
        if (payTypeChooseFlag == 0){
            wechat_pay_choose.setImageResource(R.mipmap.shop_cart_unchoose_icon);
            alipay_pay_choose.setImageResource(R.mipmap.shop_cart_choose_icon);
        }

        // A vertical list with paging and refresh turned off, because its whole content comes from
        // a single confirm response.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        xRecyclerView.setLayoutManager(layoutManager);
        //默认不支持下拉加载更多
        xRecyclerView.setLoadingMoreEnabled(false);
        //默认不支持下拉刷新
        xRecyclerView.setPullRefreshEnabled(false);

        adapter = new OrderGoodsInfoAdapter(mContext);
        xRecyclerView.setAdapter(adapter);
    }

    protected void initDatas() {
        // The extra holds a JSON array of ShopCartGood. The presenter confirms it with the login
        // token and replies through confirmOrderInfoCallback.
        List<ShopCartGood> shopCartGoodList = GsonHelper.convertEntities(getIntent().getStringExtra("shopCartGoodsInfoList"),ShopCartGood.class);
        mPresenter.confirmOrderInfo(shopCartGoodList,LoginUtil.getToken(mContext));
    }

    protected void initInjector() {
        mPresenter = new ShopCartMakeMessagePresenter();
    }

    /**
     * These are the Message.what values that handleMessage dispatches on; the pay thread posts
     * SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @SuppressWarnings("unused")
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        // On success it opens the order list filtered to the DELIVER status with
                        // userType 0, then finishes this page so that Back does not return to a
                        // paid checkout.
                        Intent intent = new Intent(mContext,OrderListActivity.class);
                        intent.putExtra("orderListType",OrderStatusEnum.DELIVER.getOrderStatus());
                        intent.putExtra("userType",0);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showToast("支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showToast("检查结果为");
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * A single handler serves all four clickable views; the binding routes each of them here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.go_pay_btn,R.id.user_addr_edit,R.id.wechat_pay,R.id.alipay_pay})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.go_pay_btn:
                // 立即支付
                if (chooseAddrId==0){
                    showToast("请选择收货地址");
                    return;
                }

                // The request is built only from this activity's state: the chosen address, the
                // goods rebuilt in the confirm callback, and a pay type string taken from the
                // flag.
                CreateOrderRequest createOrderRequest = new CreateOrderRequest();
                createOrderRequest.setAddrId(chooseAddrId);
                createOrderRequest.setGoods(goods);

                // 指定支付方式 ---微信支付，阿里支付
                if (payTypeChooseFlag == 0){
                    // A flag of 0 sends "alipay", and any other value sends "wechat".
                    createOrderRequest.setPayType("alipay");
                }else{
                    createOrderRequest.setPayType("wechat");
                }

                // The reply arrives in createOrderCallback, which reads payTypeChooseFlag again.
                // Switching the pay method before the reply arrives therefore changes which branch
                // runs.
                mPresenter.createOrder(createOrderRequest,LoginUtil.getToken(mContext));
                break;
            case R.id.user_addr_edit:
                // 去编辑地址
                Intent intent = new Intent(mContext,AddressChooseActivity.class);
                // needChoose 1 is the manage mode (choose icons hidden), so 0 asks for choosing. The
                // result comes back in onActivityResult under requestCodeForAddr.
                intent.putExtra("needChoose",0);
                startActivityForResult(intent,requestCodeForAddr);
                break;
            case R.id.wechat_pay:
                // Flag 1 selects the wechat pay type, and the icons are swapped so that only this
                // option looks chosen.
                payTypeChooseFlag = 1;
                wechat_pay_choose.setImageResource(R.mipmap.shop_cart_choose_icon);
                alipay_pay_choose.setImageResource(R.mipmap.shop_cart_unchoose_icon);
                break;
            case R.id.alipay_pay:
                payTypeChooseFlag = 0;
                wechat_pay_choose.setImageResource(R.mipmap.shop_cart_unchoose_icon);
                alipay_pay_choose.setImageResource(R.mipmap.shop_cart_choose_icon);
                break;
        }
    }

    @Override
    public void confirmOrderInfoCallback(ConfirmOrderInfo.ConfirmInfo confirmInfoResp) {

        if (confirmInfoResp.getDefaultAddr() != null){
            chooseAddrId = confirmInfoResp.getDefaultAddr().getAddr_id();
            user_name.setText(confirmInfoResp.getDefaultAddr().getName());
            user_iphone.setText(confirmInfoResp.getDefaultAddr().getTelephone());
            // For example, province "A", city "B", county "C" and detail "D" are shown as "A B C
            // D".
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(confirmInfoResp.getDefaultAddr().getProvince()).append(" ")
                    .append(confirmInfoResp.getDefaultAddr().getCity()).append(" ")
                    .append(confirmInfoResp.getDefaultAddr().getCounty()).append(" ")
                    .append(confirmInfoResp.getDefaultAddr().getDetail());
            user_addr.setText(stringBuffer.toString());
        }else{
            chooseAddrId = 0;
            user_name.setText("");
            user_iphone.setText("");
            user_addr.setText("");
        }

        pay_amount.setText(confirmInfoResp.getAllOrderPayPriceTotal().toString());

        // The list is cleared before it is rebuilt, so repeated callbacks do not pile up goods in
        // the order.
        goods.clear();

        List<ConfirmOrderInfo.ArrOrderInfo> list = confirmInfoResp.getArrOrderInfo();
        // A null or empty order list leaves goods empty. Otherwise the goods of all orders are
        // flattened into one list; for example, orders with 2 and 1 items give 3 entries.
        if (list != null && list.size() > 0){
            for (ConfirmOrderInfo.ArrOrderInfo arrOrderInfo : list){
                List<ConfirmGoodsInfo> confirmGoodsInfoList = arrOrderInfo.getGoods();
                for (ConfirmGoodsInfo confirmGoodsInfo : confirmGoodsInfoList){
                    ShopCartGood shopCartGood = new ShopCartGood();
                    shopCartGood.setGoodsId(confirmGoodsInfo.getGoods_id());
                    shopCartGood.setQuantity(confirmGoodsInfo.getQuantity());
                    goods.add(shopCartGood);
                }
            }
        }

        // The adapter gets the grouped orders, while goods keeps only the id and quantity for the
        // create-order request.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void createOrderCallback(String orderInfo) {
        if (payTypeChooseFlag == 1){
            // 微信
        }else if (payTypeChooseFlag == 0){
            // 支付宝
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // The result map is wrapped in a Message tagged SDK_PAY_FLAG and sent to
                    // mHandler, which parses it on the main thread.
                    PayTask alipay = new PayTask(ShopCartMakeMessageActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * This code is matched in onActivityResult to pick out the address chooser's result.
     */
    int requestCodeForAddr = 1099;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results are ignored, so the previous address stays. The
        // chooseAddr extra holds one address as JSON, and it replaces both chooseAddrId and the
        // shown address.
        if (requestCode == requestCodeForAddr && resultCode == RESULT_OK){
            String address = data.getStringExtra("chooseAddr");
            GetAddressListResp.Address chooseAddr = GsonHelper.convertEntity(address,GetAddressListResp.Address.class);
            chooseAddrId = chooseAddr.getAddr_id();
            user_name.setText(chooseAddr.getName());
            user_iphone.setText(chooseAddr.getTelephone());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(chooseAddr.getProvince()).append(" ")
                    .append(chooseAddr.getCity()).append(" ")
                    .append(chooseAddr.getCounty()).append(" ")
                    .append(chooseAddr.getDetail());
            user_addr.setText(stringBuffer.toString());
        }
    }
}
