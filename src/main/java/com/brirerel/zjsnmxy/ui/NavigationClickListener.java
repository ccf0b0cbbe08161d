package com.brirerel.zjsnmxy.ui;

import android.os.Bundle;
import android.view.View;

import com.brirerel.zjsnmxy.domain.MainNavigation;

/**
 * Class: NavigationClickListener
 * Description: 导航栏菜单点击事件
 */

class NavigationClickListener implements View.OnClickListener {

    final NavigationAdapter adapter;
    final MainNavigation navigation;

    NavigationClickListener(NavigationAdapter adapter, MainNavigation navigation) {
        this.adapter = adapter;
        this.navigation = navigation;
    }

    /**
     * The entry's value is a pattern id: opens that pattern's list, as PatternClickListener does.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE_STRING", navigation.getValue());
        bundle.putString("TYPE_NAME_STRING", navigation.getName());
        adapter.activity.startCOActivity(HJ_ShopListActivity.class, bundle);
    }
}
