/*
 * Hands the shipping type bound at construction to the balance activity's setDeliveryInfo when its
 * sheet item is picked, so the which index is not needed.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.domain.ShopType;
import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class ShopTypeSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {

    final ShopTypeClickListener shopTypeClick;
    final ShopType shopType;

    ShopTypeSheetItemListener(ShopTypeClickListener shopTypeClick, ShopType shopType) {
        this.shopTypeClick = shopTypeClick;
        this.shopType = shopType;
    }

    @Override
    public void onClick(int which) {
        shopTypeClick.balanceActivity.setDeliveryInfo(shopType);

    }
}
