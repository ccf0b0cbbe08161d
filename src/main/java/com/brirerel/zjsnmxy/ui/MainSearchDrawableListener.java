/*
 * Handles a tap on the right drawable of MainActivity's search field by trimming the typed text.
 * Empty input only shows a toast; otherwise HJ_ShopListActivity opens with the text under
 * SEARCH_STRING.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.XEditText;
import com.mg.core.base.BaseActivity;

/**
 * Class: MainSearchDrawableListener
 * Description: 搜索按钮事件
 */

class MainSearchDrawableListener implements XEditText.DrawableRightListener {

    final MainActivity activity;

    MainSearchDrawableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawableRightClick(View view) {
        String edtString = activity.edtSearch.getText().toString().trim();
        if (ViewUtil.isStrEmpty(edtString)) {
            ViewUtil.showToast("请输入您要搜索的相关产品！", false);
        } else {
            // The launch goes through BaseActivity.currentActivity rather than the held activity,
            // so it starts from whichever screen is current.
            BaseActivity.currentActivity.startCOActivity(HJ_ShopListActivity.class, "SEARCH_STRING", edtString);

        }
    }
}
