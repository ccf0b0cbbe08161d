package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.OrderCartAll;

/**
 * 规格按钮(采购单)
 * */
class AddToCartListener implements View.OnClickListener{

	final HJ_AddShoppingCart outer;

	AddToCartListener( HJ_AddShoppingCart hj_AddShoppingCart) {
		super();
		this.outer=hj_AddShoppingCart;
	}

	@Override
	public void onClick(View v) {
		int pos=-1;
		// Finds the SKU whose first property equals selectColor and whose second equals
		// selectSize. If none matches, pos stays -1 and the click does nothing.
		for (int i = 0; i < HJ_AddShoppingCart.shopDetail.getSkus().size(); i++) {
			//判断颜色和尺寸都相同的情况
			if (HJ_AddShoppingCart.shopDetail.getSkus().get(i).getProperties().get(0).getValueName().equals(outer.selectColor)&&HJ_AddShoppingCart.shopDetail.getSkus().get(i).getProperties().get(1).getValueName().equals(outer.selectSize)) {
				pos=i;
				break;
			}
		}

		if (pos!=-1) {
			boolean isHas=false;
			// Adding the same color and size again merges into the existing cart line instead of
			// adding a second one.
			for (int i = 0; i < outer.orderCartList.size(); i++) {
				//判断颜色和尺寸都相同的情况
				if (outer.orderCartList.get(i).getSkus().getProperties().get(0).getValueName().equals(outer.selectColor)&&outer.orderCartList.get(i).getSkus().getProperties().get(1).getValueName().equals(outer.selectSize)) {
					isHas = true;
					int count = outer.orderCartList.get(i).getBuyCount();//数量
					count = count + outer.amount;
					// The merged count is capped at stock. For example, 3 already in the cart plus
					// an amount of 4 with stock 5 stores 5.
					if (count > outer.stock) {
						outer.orderCartList.get(i).setBuyCount(outer.stock);
					} else {
						outer.orderCartList.get(i).setBuyCount(count);
					}
					break;
				}
			}
			if (!isHas) {//说明不存在该products,需要新增
				OrderCartAll.CartItem item = new OrderCartAll.CartItem();
				item.setBuyCount(outer.amount);
				item.setSkus(HJ_AddShoppingCart.shopDetail.getSkus().get(pos));
				outer.orderCartList.add(item);

			}

			for (int j = 0; j < outer.llColor.getChildCount(); j++) {
				outer.llColor.getChildAt(j).setBackgroundResource(R.drawable.btn_white_normal);
			}
			for (int j = 0; j < outer.llSize.getChildCount(); j++) {
				outer.llSize.getChildAt(j).setBackgroundResource(R.drawable.btn_white_normal);
			}
			// After a successful add, the selection resets to nothing chosen.
			outer.amount = 0;
			outer.stock = 0;
			outer.selectColor = "";
			outer.selectSize = "";
			outer.edtAmount.setText("0");
			outer.tvStock.setText("库存:0");

			outer.setShopCartJson();
			outer.setButtonState();
			outer.commonAdapter.notifyDataSetChanged();
			outer.initSumPrice();
		}

	}
}
