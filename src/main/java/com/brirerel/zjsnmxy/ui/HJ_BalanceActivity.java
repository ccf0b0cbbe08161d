package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.domain.ShopBuy;
import com.brirerel.zjsnmxy.domain.ShopType;
import com.brirerel.zjsnmxy.parse.JsonParse;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.brirerel.zjsnmxy.utils.PayUtils;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单. The cart comes from CheckoutClickListener through the static orderCartListAll, the
 * addresses from i_getAddress and the shipping types from i_getShopType. The submit button first
 * creates the order (orderCreatID), then pays it.
 */
public class HJ_BalanceActivity extends BaseActivity {

    /**
     * Must be assigned before the activity starts. It is the cart tab's own list, so clearOrderAll
     * empties the cart tab as well.
     */
    public static List<OrderCartAll> orderCartListAll = new ArrayList<>();

    List<Address> addressList = new ArrayList<>();
    List<ShopType> shopTypeList = new ArrayList<>();
    List<PayType> payTypeList = new ArrayList<>();
    ShopBuy shopBuy = new ShopBuy();
    // 订单号: empty until the order is created, "0" for a presale order that needs no payment
    String orderCreatID = "";
    // 应付金额 = 商品金额(已减优惠) + 运费
    double sumPrice1 = 0;
    private double goodsPrice = 0, freight = 0;
    // 全部是预售区商品
    private boolean isPreviewOnly = true;

    TextView tvPay;
    ImageView ivICO;
    EditText edtRemark;
    private TextView tvName, tvPhone, tvAddress, tvDelivery, tvSumPrice;
    private LinearLayout llAddress, llDelivery, llPayType;
    private Button btnSubmit;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_balance_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("确认订单");
        mBottombar.setVisibility(View.GONE);

        llAddress = (LinearLayout) findViewById(R.id.llAddress);
        tvName = (TextView) findViewById(R.id.tvName);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        llDelivery = (LinearLayout) findViewById(R.id.llDelivery);
        tvDelivery = (TextView) findViewById(R.id.tvDelivery);
        llPayType = (LinearLayout) findViewById(R.id.llPayType);
        ivICO = (ImageView) findViewById(R.id.ivICO);
        tvPay = (TextView) findViewById(R.id.tvPay);
        edtRemark = (EditText) findViewById(R.id.edtRemark);
        tvSumPrice = (TextView) findViewById(R.id.tvSumPrice);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        // The label is what BalanceSubmitClickListener matches; anything but the two apps is offline.
        payTypeList.add(new PayType("微信支付", R.drawable.cart_pay_wx));
        payTypeList.add(new PayType("支付宝", R.drawable.cart_pay_ali));
        payTypeList.add(new PayType("线下支付", R.drawable.cart_pay_offline));
        ivICO.setImageResource(payTypeList.get(0).getIconRes());
        tvPay.setText(payTypeList.get(0).getLabel());

        // 下单商品: every line with a count; each entry's total is the one the cart tab stored
        List<ShopBuy.ShopCart> items = new ArrayList<>();
        for (OrderCartAll cart : orderCartListAll) {
            goodsPrice += cart.getSumPrice();
            isPreviewOnly = isPreviewOnly && cart.isPreviewOnly();
            for (OrderCartAll.CartItem item : cart.getItems()) {
                if (item.getBuyCount() > 0) {
                    ShopBuy.ShopCart shopCart = new ShopBuy.ShopCart();
                    shopCart.setSkuId(item.getSkus().getId());
                    shopCart.setBuyCount(item.getBuyCount());
                    items.add(shopCart);
                }
            }
        }
        shopBuy.setItems(items);
        setSumPrice();

        showProgressDialog();
        sendToBackgroud(OperateCode.i_getAddress);
        // 快递方式按第一款商品查询
        sendToBackgroud(OperateCode.i_getShopType, String.valueOf(orderCartListAll.get(0).getId()));
    }

    private void setSumPrice() {
        sumPrice1 = MathUtil.round(goodsPrice + freight, 2, BigDecimal.ROUND_HALF_EVEN);
        tvSumPrice.setText(Html.fromHtml("实付款:<font color=\"#ff3c00\">¥" + sumPrice1 + "</font>"));
    }

    //收货人信息
    final void setAddressInfo(Address address) {
        shopBuy.setShippingAddressId(address.getId());
        tvName.setText(address.getName());
        tvPhone.setText(address.getTel());
        // Regions from the last to the first, then the street, as the address list shows them.
        String str = "";
        for (int i = address.getRegions().size() - 1; i >= 0; i--) {
            str += address.getRegions().get(i).getName();
        }
        tvAddress.setText(str + address.getAddress());
    }

    //配送方式
    final void setDeliveryInfo(ShopType shopType) {
        shopBuy.setShippingTypeId(shopType.getId());
        tvDelivery.setText(shopType.getName() + " ¥" + shopType.getAmount());
        freight = shopType.getAmount();
        setSumPrice();
    }

    //APP支付, the outcome goes to PaySuccessCallBack / PayFailCallBack
    final void setAppPay(boolean isWxPay) {
        String orderName = orderCartListAll.size() > 1 ? "多件商品" : orderCartListAll.get(0).getName();
        PayUtils payUtil = new PayUtils();
        if (isWxPay)
            payUtil.setWXPay(orderCreatID, orderName, orderName, String.valueOf(sumPrice1));
        else
            payUtil.setAliPay(orderCreatID, orderName, orderName, String.valueOf(sumPrice1));
        payUtil.registerSuccessCallBack(new PaySuccessCallBack(this));
        payUtil.registerFailCallBack(new PayFailCallBack(this));
    }

    /**
     * The order exists now (paid or not, it is in the order list): empties the cart, both the cart
     * tab's list and the saved "ShopCart", and closes checkout.
     */
    final void clearOrderAll() {
        orderCartListAll.clear();
        ViewUtil.setShardPString("ShopCart", "");
        finish();
    }

    @Override
    protected void initEvents() {
        llAddress.setOnClickListener(new AddressSelectClickListener(this));
        llDelivery.setOnClickListener(new ShopTypeClickListener(this));
        llPayType.setOnClickListener(new PayTypeClickListener(this));
        btnSubmit.setOnClickListener(new BalanceSubmitClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getAddress:
                addressList.clear();
                if (ViewUtil.isNotEmpty(UserData.getTempAddressList()))
                    addressList.addAll(UserData.getTempAddressList());
                // The default address, else the first.
                Address select = null;
                for (Address address : addressList) {
                    if (address.isIsDefault())
                        select = address;
                }
                if (select == null && addressList.size() > 0)
                    select = addressList.get(0);
                if (select != null)
                    setAddressInfo(select);
                break;
            case i_getShopType:
                shopTypeList.clear();
                if (ViewUtil.isNotEmpty(ShopData.getTempShopTypeList()))
                    shopTypeList.addAll(ShopData.getTempShopTypeList());
                break;
            case i_setOrderCreate:
                // A refused order comes back as the outgoing message, which has no "success":true.
                if (tMsg.getHttpType().indexOf("\"success\":true") > -1) {
                    ViewUtil.showToast("订单提交成功!", false);
                    // 预售区订单不需要支付
                    orderCreatID = isPreviewOnly ? "0" : JsonParse.getJsonData(tMsg.getHttpType());
                    btnSubmit.setText(isPreviewOnly ? "完成" : "立即支付");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: back from HJ_AddressEditActivity (AddressEditCallBack), reload the addresses
        if (requestCode == 1) {
            showProgressDialog();
            sendToBackgroud(OperateCode.i_getAddress);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from HJ_OfflinePayActivity (it sets the pay state): the order is left to offline payment.
        if (MainData.isPayState()) {
            MainData.setIsPayState(false);
            clearOrderAll();
        }
    }

    /**
     * 付款方式: the label shown in tvPay and its icon.
     */
    static class PayType {
        private final String label;
        private final int iconRes;

        PayType(String label, int iconRes) {
            this.label = label;
            this.iconRes = iconRes;
        }

        String getLabel() {
            return label;
        }

        int getIconRes() {
            return iconRes;
        }
    }
}
