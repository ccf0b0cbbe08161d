/*
 * Builds the member-centre grid as a one-time setup in initViews. Ten Category entries are made
 * from NAMES, each with the same icon and a 1-based index, and handed to CategoryIconAdapter on a
 * GridView. The shared top and bottom bars are hidden. No request is sent, and receiveRequest and
 * initEvents do nothing.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.domain.Category;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心 (tab 5): one icon per entry, index 1 to 10 as CategoryIconClickListener maps them.
 */
public class MainFiveActivity extends BaseActivity {

    /**
     * Order matters here, because an entry's index is its position in this array plus one, so
     * inserting or reordering names changes which action each icon triggers.
     */
    private static final String[] NAMES = {"我的订单", "我的收藏", "个人资料", "收货地址", "账户安全",
            "退出登录", "在线客服", "退货售后", "我的客户", "邀请码"};

    /**
     * Filled once in initViews before the adapter is created, and not changed afterwards.
     */
    private List<Category> categoryList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.main_five_activity);
        mTopBar.setVisibility(View.GONE);
        mBottombar.setVisibility(View.GONE);

        // The id is the icon's drawable, as CategoryIconAdapter shows it.
        for (int i = 0; i < NAMES.length; i++) {
            Category category = new Category();
            category.setId(R.mipmap.i_member);
            category.setName(NAMES[i]);
            // The index is 1-based, so "我的订单" gets 1 and "邀请码" gets 10.
            category.setIndex(i + 1);
            categoryList.add(category);
        }
        GridView gvCategory = (GridView) findViewById(R.id.gvCategory);
        gvCategory.setAdapter(new CategoryIconAdapter(this, currentActivity, categoryList, R.layout.main_icon_row));
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is left to MainActivity, which asks before exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
