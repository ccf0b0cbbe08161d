package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.MainRecommend;

/**
 * Class: RecommendClickListener
 * Description: 推荐商品点击事件
 */

class RecommendClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final MainRecommend recommend;

    RecommendClickListener(RecommendAdapter adapter, MainRecommend recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    /**
     * Opens the product, its id as the "ShopID" string extra.
     */
    @Override
    public void onClick(View view) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(recommend.getId()));
    }
}
