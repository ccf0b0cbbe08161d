/*
 * On a tap on a category row, makes that category the selected one, redraws the list, shows a
 * progress dialog and asks HJ_ShopListActivity to reload with its current search and type strings
 * plus a category id.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Category;

/**
 * Class: CategoryClickListener
 * Description: radiobutton点击事件
 */

class CategoryClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;
    final Category category;
    final int position;

    CategoryClickListener(CategoryAdapter adapter, Category category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Every item is cleared first, so after the loop only the clicked category carries the
        // flag, and notifyDataSetChanged makes CategoryAdapter redraw the radio buttons.
        for (int j = 0; j < adapter.getCount(); j++) {
            ((Category) adapter.getItem(j)).setSelect(false);
        }
        category.setSelect(true);
        adapter.notifyDataSetChanged();

        adapter.activity.showProgressDialog();
        // The category named "全部" passes null as the id. Any other passes its id as text, so id 7
        // is sent as "7". The item is read back by its stored position.
        if (((Category) adapter.getItem(position)).getName().equals("全部")) {
            adapter.activity.setToBackgroud(adapter.activity.searchStr, adapter.activity.typeStr, null);
        } else {
            adapter.activity.setToBackgroud(adapter.activity.searchStr, adapter.activity.typeStr, String.valueOf(((Category) adapter.getItem(position)).getId()));
        }
    }
}
