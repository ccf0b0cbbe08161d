/*
 * Builds a fresh ImageView for each carousel page and has Glide load the page's image into it,
 * showing a tenth-size thumbnail first.
 */
package com.brirerel.zjsnmxy.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.view.ImageCycleView;
import com.mg.core.base.BaseActivity;

/**
 * Class: ShopDetailImageLoader
 * Description: 加载图片
 */

class ShopDetailImageLoader implements ImageCycleView.LoadImageCallBack {

    final HJ_ShopDetailActivity activity;

    ShopDetailImageLoader(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
        // Both the view and Glide use BaseActivity.currentActivity instead of the held activity,
        // so they belong to whichever screen is current at load time.
        ImageView imageView = new ImageView(BaseActivity.currentActivity);
        Glide.with(BaseActivity.currentActivity)
                    .load(imageInfo.image.toString())
                    .thumbnail(0.1f)
                    .into(imageView);
        return imageView;
    }
}
