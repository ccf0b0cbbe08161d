/*
 * When a carousel page is tapped, opens ZoomImageViewActivity with no transition animation and
 * passes the page's image under ZoomImageViewActivity.IMAGE_URL.
 */
package com.brirerel.zjsnmxy.ui;

import android.content.Intent;
import android.view.View;

import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.ImageCycleView;

/**
 * Class: ShopDetailImageClickListener
 * Description: 图片点击事件
 */

class ShopDetailImageClickListener implements ImageCycleView.OnPageClickListener {

    final HJ_ShopDetailActivity activity;

    ShopDetailImageClickListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
        // The check reads imageInfo.value, which must not be null, while the extra carries
        // imageInfo.image. A page with an empty value opens nothing even if it has an image.
        if (!ViewUtil.isStrEmpty(imageInfo.value.toString())) {
            Intent zoomImageIntent = new Intent(activity,
                    ZoomImageViewActivity.class);
            zoomImageIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            zoomImageIntent.putExtra(ZoomImageViewActivity.IMAGE_URL, imageInfo.image.toString());
            activity.startActivity(zoomImageIntent);
        }

    }
}
