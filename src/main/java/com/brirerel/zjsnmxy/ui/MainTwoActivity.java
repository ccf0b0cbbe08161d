/*
 * Shows the purchase list, kept locally as JSON under the "ShopCart" key, with a total line and
 * buttons to clear it and check out. onResume reloads the list, shows totals from the stored
 * counts, and asks the background for fresh counts. receiveRequest writes the returned counts back
 * by SKU ID and totals again. onPause saves the list, so edits made through the row adapter last
 * between visits. setPreferentialSumPrice totals one entry net of its discount into a given view.
 */
package com.brirerel.zjsnmxy.ui;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.domain.Refresh;
import com.brirerel.zjsnmxy.domain.ShopBuy;
import com.brirerel.zjsnmxy.parse.JsonParse;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainTwoActivity extends BaseActivity {

    private ListView lvShopCart;//ListView
    private Button btnClear;   //清空按钮
    private Button btnBalance; //下单
    private TextView tvSumPrice; //总价格

    /**
     * The adapter holds this same list object, so the code changes it with clear and addAll and
     * never replaces the reference.
     */
    List<OrderCartAll> orderCartListAll = new ArrayList<>();    //进货单对象
    CommonAdapter cartAdapter;                                  //列表Adapter
    /**
     * Rebuilt on each resume as the SKU ID and count request body for i_getRefresh.
     */
    private List<ShopBuy.ShopCart> shopCartList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.main_two_activity);
        mTopBar.setVisibility(View.GONE);
        mBottombar.setVisibility(View.GONE);
        lvShopCart = (ListView) findViewById(R.id.lvShopCart);
        btnClear = (Button) findViewById(R.id.btnClear);
        btnBalance = (Button) findViewById(R.id.btnBalance);
        tvSumPrice = (TextView) findViewById(R.id.tvSumPrice);

        cartAdapter = new OrderCartAdapter(this, currentActivity, orderCartListAll, R.layout.hj_balance_row);
        lvShopCart.setAdapter(cartAdapter);
        // The list is still empty here, so this shows zero totals until onResume loads the cart.
        initSumPrice();
        //获取当前平台最小购买数量
        sendToBackgroud(OperateCode.i_getMinBuyCount);
    }

    //设置价格
    final double setPreferentialSumPrice(OrderCartAll orderCartAll, TextView tvSumPrice) {
        // Returns the discounted total, or 0 for a preview-only entry, which also shows ¥0.0.
        double sumMoney = 0;  //总价
        int sumNum = 0;       //总数量
        if (orderCartAll.isPreviewOnly()) {  //预览单,不合计
            tvSumPrice.setText("¥0.0");
        } else {
            double price = 0;
            if (orderCartAll.isOem()) { //如果是OEM下单,取OEM价格
                price = orderCartAll.getOemPrice();
            } else {  //是普通下单,取skuid的价格
                // For a normal entry, every item is priced at the first item's SKU price, and an
                // empty item list throws here.
                price = orderCartAll.getItems().get(0).getSkus().getPrice();
            }
            for (int i = 0; i < orderCartAll.getItems().size(); i++) {
                sumMoney += orderCartAll.getItems().get(i).getBuyCount() * price;
                sumNum += orderCartAll.getItems().get(i).getBuyCount();
            }
            //算出可优惠的金额
            double sumPreferential = 0;
            // The discount covers at most getCreateProductCount units: with a count of 5 and a
            // unit price of 2.0, buying 3 gives 6.0 and buying 8 gives 10.0.
            if (orderCartAll.getCreateProductCount() > sumNum) {
                sumPreferential = sumNum * orderCartAll.getCreateProductUnitPrice();
            } else {
                sumPreferential = orderCartAll.getCreateProductCount() * orderCartAll.getCreateProductUnitPrice();
            }
            //算出总金额
            double totalMoney = sumMoney - sumPreferential;
            // Exact equality holds only when the discount is 0, for example items of 2 and 3 at
            // 10.0 with no discount give 50.0. A discount of 6.0 instead gives 44.0 and the second
            // form.
            if (totalMoney == sumMoney) { //等于实际金额,说明没有优惠
                tvSumPrice.setText(Html.fromHtml("已添加" + sumNum + "件,总额:<font color=\"#ff3c00\">¥" + MathUtil.round(sumMoney, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"));
            } else {
                tvSumPrice.setText(Html.fromHtml("已添加" + sumNum + "件,总额:<font color=\"#ff3c00\">¥" + MathUtil.round(totalMoney, 2, BigDecimal.ROUND_HALF_EVEN) + "</font> 已优惠:<font color=\"#ff3c00\">¥" + MathUtil.round(sumPreferential, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"));
            }
            //给总额赋值
            sumMoney = totalMoney;
        }
        return sumMoney;
    }

    //初始化总金额
    final void initSumPrice() {
        // This total applies no discount, unlike setPreferentialSumPrice.
        double sumPrice = 0.0;
        int sumNum = 0;
        for (int i = 0; i < orderCartListAll.size(); i++) {
            for (int j = 0; j < orderCartListAll.get(i).getItems().size(); j++) {
                // Preview-only entries add nothing to the money or the item count, but they still
                // count in the entry total taken from orderCartListAll.size().
                if (!orderCartListAll.get(i).isPreviewOnly()) { //不是预览单,合计
                    if (!orderCartListAll.get(i).isOem()) { //不是OEM
                        sumPrice += orderCartListAll.get(i).getItems().get(j).getSkus().getPrice() * orderCartListAll.get(i).getItems().get(j).getBuyCount();
                    } else {  //OEM取统一价格
                        sumPrice += orderCartListAll.get(i).getOemPrice() * orderCartListAll.get(i).getItems().get(j).getBuyCount();
                    }
                    sumNum += orderCartListAll.get(i).getItems().get(j).getBuyCount();
                }

            }
        }
        //显示金额
        tvSumPrice.setText(Html.fromHtml("进货单共" + orderCartListAll.size() + "款," + sumNum + "件商品,合计:<font color=\"#ff3c00\">¥" + MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"));
    }

    //保存进货单
    private void setShopCartJson() {
        if (orderCartListAll.size() > 0) {
            //保存进货单到本地
            ViewUtil.setShardPString("ShopCart", ViewUtil.getListToJson(orderCartListAll));
        } else {
            // An empty list is stored as an empty string, which onResume reads as no cart and
            // clears the list.
            ViewUtil.setShardPString("ShopCart", "");
        }
    }

    @Override
    protected void initEvents() {
        btnClear.setOnClickListener(new ClearCartListener(this));
        btnBalance.setOnClickListener(new CheckoutClickListener(this));
    }

    //获取数据返回处理
    @Override
    protected void receiveRequest(ThreadMessage msg) {
        // The progress dialog is hidden for every reply, before the operation code is checked.
        hideProgressDialog();
        OperateCode operateCode = msg.getOperateCode();
        switch (operateCode) {
            case i_getRefresh:
                Refresh refresh = ShopData.getTempRefresh();
                if (ViewUtil.isNotEmpty(refresh)) {
                    // Counts change only when the refresh is marked dirty, but the list and totals
                    // redraw either way.
                    if (refresh.isDirty()) {
                        for (int i = 0; i < refresh.getItems().size(); i++) {
                            for (int j = 0; j < orderCartListAll.size(); j++) {
                                for (int k = 0; k < orderCartListAll.get(j).getItems().size(); k++) {
                                    // The break leaves only the item loop, so each refreshed SKU
                                    // updates its first match in every cart entry.
                                    if (refresh.getItems().get(i).getSkuId().equals(orderCartListAll.get(j).getItems().get(k).getSkus().getId())) {
                                        orderCartListAll.get(j).getItems().get(k).setBuyCount(refresh.getItems().get(i).getBuyCount());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    cartAdapter.notifyDataSetChanged();
                    initSumPrice();
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause keeps count changes and removals made on this screen for the next
        // onResume.
        setShopCartJson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //读取本地数据
        String jsonFile = ViewUtil.getShardPStringByKey("ShopCart");
        //转成对象
        if (!ViewUtil.isStrEmpty(jsonFile)) {
            orderCartListAll.clear();
            orderCartListAll.addAll(JsonParse.parserOrderCartListAll(jsonFile));
            cartAdapter.notifyDataSetChanged();
        } else { //本地数据不存在,则清空
            orderCartListAll.clear();
            cartAdapter.notifyDataSetChanged();
        }
        // With an empty cart no refresh is sent, so receiveRequest never runs for it.
        if (orderCartListAll.size() > 0) {
            //查询当前进货单
            shopCartList.clear();
            // One request row per item across all entries, in list order.
            for (int i = 0; i < orderCartListAll.size(); i++) {
                for (int j = 0; j < orderCartListAll.get(i).getItems().size(); j++) {
                    ShopBuy.ShopCart shopCart = new ShopBuy.ShopCart();
                    shopCart.setSkuId(orderCartListAll.get(i).getItems().get(j).getSkus().getId());
                    shopCart.setBuyCount(orderCartListAll.get(i).getItems().get(j).getBuyCount());
                    shopCartList.add(shopCart);
                }
            }
            sendToBackgroud(OperateCode.i_getRefresh, ViewUtil.getListToJson(shopCartList));
        }
        // Totals use the stored counts. Refreshed counts arrive later through receiveRequest, which
        // totals again.
        initSumPrice();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to super.onKeyDown; every other key is.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
