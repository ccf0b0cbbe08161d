/*
 * Adds the chosen colour and size of the product in the static shopDetail to the activity's order
 * list. It first finds the SKU whose first two properties match the selected colour and size. It
 * then either raises the quantity of a list entry with the same colour and size, capped at the
 * activity's stock, or appends a new entry. Finally it resets the selection buttons and the amount
 * and stock fields, and calls setShopCartJson, setButtonState, the adapter refresh and
 * initSumPrice.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.OrderCartAll;

/**
 * 规格按钮(采购单)
 * */
class AddToCartListener implements View.OnClickListener{

	final HJ_AddShoppingCart activity;

	AddToCartListener( HJ_AddShoppingCart hj_AddShoppingCart) {
		super();
		this.activity=hj_AddShoppingCart;
	}

	@Override
	public void onClick(View v) {
		// pos stays -1 when no SKU matches both selected values, and the click then changes
		// nothing.
		int pos=-1;
		for (int i = 0; i < HJ_AddShoppingCart.shopDetail.getSkus().size(); i++) {
			//判断颜色和尺寸都相同的情况
			if (HJ_AddShoppingCart.shopDetail.getSkus().get(i).getProperties().get(0).getValueName().equals(activity.selectColor)&&HJ_AddShoppingCart.shopDetail.getSkus().get(i).getProperties().get(1).getValueName().equals(activity.selectSize)) {
				pos=i;
				break;
			}
		}

		if (pos!=-1) {
			boolean isHas=false;
			for (int i = 0; i < activity.orderCartList.size(); i++) {
				//判断颜色和尺寸都相同的情况
				if (activity.orderCartList.get(i).getSkus().getProperties().get(0).getValueName().equals(activity.selectColor)&&activity.orderCartList.get(i).getSkus().getProperties().get(1).getValueName().equals(activity.selectSize)) {
					isHas = true;
					int count = activity.orderCartList.get(i).getBuyCount();//数量
					count = count + activity.amount;
					// Example: 3 already in the list, amount 4 and stock 5 give 7, which is stored
					// as 5.
					if (count > activity.stock) {
						activity.orderCartList.get(i).setBuyCount(activity.stock);
					} else {
						activity.orderCartList.get(i).setBuyCount(count);
					}
					break;
				}
			}
			if (!isHas) {//说明不存在该products,需要新增
				OrderCartAll.CartItem item = new OrderCartAll.CartItem();
				item.setBuyCount(activity.amount);
				item.setSkus(HJ_AddShoppingCart.shopDetail.getSkus().get(pos));
				activity.orderCartList.add(item);

			}

			// Every colour and size button goes back to the unselected background, because the
			// selection is cleared below.
			for (int j = 0; j < activity.llColor.getChildCount(); j++) {
				activity.llColor.getChildAt(j).setBackgroundResource(R.drawable.btn_white_normal);
			}
			for (int j = 0; j < activity.llSize.getChildCount(); j++) {
				activity.llSize.getChildAt(j).setBackgroundResource(R.drawable.btn_white_normal);
			}
			activity.amount = 0;
			activity.stock = 0;
			activity.selectColor = "";
			activity.selectSize = "";
			activity.edtAmount.setText("0");
			activity.tvStock.setText("库存:0");

			activity.setShopCartJson();
			activity.setButtonState();
			activity.commonAdapter.notifyDataSetChanged();
			activity.initSumPrice();
		}

	}
}
