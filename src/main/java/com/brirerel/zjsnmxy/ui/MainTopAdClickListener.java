package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.view.ImageCycleView;

/**
 * Class: MainTopAdClickListener
 * Description: 首页广告点击事件
 */

class MainTopAdClickListener implements ImageCycleView.OnPageClickListener {

    final MainOneActivity activity;

    MainTopAdClickListener(MainOneActivity activity) {
        this.activity = activity;
    }

    /**
     * The ad's value is a product id and opens that product.
     */
    @Override
    public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
        activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", imageInfo.value.toString());
    }
}
