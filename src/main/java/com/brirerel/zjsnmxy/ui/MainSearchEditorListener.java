/*
 * Runs the same search as MainSearchDrawableListener, but from the keyboard, on the send action or
 * an Enter key event.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;

/**
 * Class: MainSearchEditorListener
 * Description: xedittext的editoraction事件
 */

class MainSearchEditorListener implements TextView.OnEditorActionListener {

    final MainActivity activity;

    MainSearchEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // keyEvent is null for plain editor actions, so it is checked before reading the key code.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent!=null&&keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
            String edtString = activity.edtSearch.getText().toString().trim();
            if (ViewUtil.isStrEmpty(edtString)) {
                ViewUtil.showToast("请输入您要搜索的相关产品！", false);
            } else {
                BaseActivity.currentActivity.startCOActivity(HJ_ShopListActivity.class, "SEARCH_STRING", edtString);
                handled = true;
            }
        }
        // Returns true only when a search was launched. On empty input or another action it
        // returns false, which leaves the framework's default handling in place.
        return handled;
    }
}
