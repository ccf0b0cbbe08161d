/*
 * Handles a tap on a pattern in one of two ways. The pattern "互调专区" opens MainActivity and, 500 ms
 * later, has ReturnToMainHandler broadcast a switch to tab four. Any other pattern opens
 * HJ_ShopListActivity with its id and name.
 */
package com.brirerel.zjsnmxy.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.brirerel.zjsnmxy.domain.Pattern;

/**
 * Class: PatternClickListener
 * Description: 种类点击事件
 */

class PatternClickListener implements View.OnClickListener {

    final PatternAdapter adapter;
    final Pattern pattern;

    PatternClickListener(PatternAdapter adapter, Pattern pattern) {
        this.adapter = adapter;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View view) {
        if(pattern.getName().equals("互调专区")){
            //跳转至首页
            adapter.activity.startCOActivity(MainActivity.class);
            // The delay gives MainActivity time to start before the tab broadcast is sent.
            Handler handler = new ReturnToMainHandler(this);
            handler.sendEmptyMessageDelayed(1, 500);
        }else{
            Bundle bundle = new Bundle();
            // The id travels as text, so id 12 is sent as TYPE_STRING "12" alongside its name.
            bundle.putString("TYPE_STRING", String.valueOf(pattern.getId()));
            bundle.putString("TYPE_NAME_STRING", pattern.getName());
            adapter.activity.startCOActivity(HJ_ShopListActivity.class, bundle);
        }
    }
}
