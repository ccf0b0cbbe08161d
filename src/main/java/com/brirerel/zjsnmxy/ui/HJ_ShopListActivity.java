/*
 * Product grid filtered by search text, pattern and category. On open, categories are requested
 * for typeStr. The reply rebuilds the category row with a local "全部" entry first and selected,
 * then runs a search with a null category. Each search reply replaces the product grid. The
 * top-bar "分类" button gets ShopListTypeClickListener.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.domain.Category;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: the products matching the search text ("SEARCH_STRING") and/or the pattern
 * ("TYPE_STRING", titled "TYPE_NAME_STRING"), narrowed by the category picked above the list.
 */
public class HJ_ShopListActivity extends BaseActivity {

    // 当前的搜索条件, CategoryClickListener 复用
    String searchStr = "";
    /**
     * Holds the pattern id as a string. It and searchStr stay "" when their extras are missing.
     */
    String typeStr = "";

    private CommonAdapter categoryAdapter;
    /**
     * Shared with CategoryAdapter. After a category reply, index 0 is always the local "全部" entry,
     * which has no id set.
     */
    private List<Category> categoryList = new ArrayList<>();
    private CommonAdapter shopAdapter;
    private List<ShopDetail> shopList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_shop_list_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);

        if (getIntent().hasExtra("SEARCH_STRING"))
            searchStr = getIntent().getStringExtra("SEARCH_STRING");
        if (getIntent().hasExtra("TYPE_STRING"))
            typeStr = getIntent().getStringExtra("TYPE_STRING");
        // A missing title gives null, which isStrEmpty treats as empty, so the bar reads "商品列表".
        String title = getIntent().getStringExtra("TYPE_NAME_STRING");
        mTopBar.SetTvName(ViewUtil.isStrEmpty(title) ? "商品列表" : title);

        GridView gvCategory = (GridView) findViewById(R.id.gvCategory);
        categoryAdapter = new CategoryAdapter(this, currentActivity, categoryList, R.layout.hj_category_row);
        gvCategory.setAdapter(categoryAdapter);

        GridView gvShop = (GridView) findViewById(R.id.gvShop);
        shopAdapter = new ShopListAdapter(this, currentActivity, shopList, R.layout.hj_shop_list_row);
        gvShop.setAdapter(shopAdapter);

        // 先取分类, 回来后再按 "全部" 查询
        showProgressDialog();
        sendToBackgroud(OperateCode.i_getCategory, typeStr);
    }

    @Override
    protected void initEvents() {
        Button btnRight = mTopBar.getBtnRight();
        btnRight.setText("分类");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new ShopListTypeClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Embedded as tab 4, Back is left to MainActivity, which asks before exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChild()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * categoryId null means every category.
     */
    final void setToBackgroud(String search, String type, String categoryId) {
        // Tags go out as search, type, categoryId, in that order.
        sendToBackgroud(OperateCode.i_setSearch, search, type, categoryId);
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {
            case i_getCategory:
                // The list is rebuilt on each category reply, so "全部" appears once and is the
                // selected entry.
                categoryList.clear();
                Category all = new Category();
                all.setName("全部");
                all.setSelect(true);
                categoryList.add(all);
                // With no category list, only "全部" shows, and the search below still runs.
                if (ViewUtil.isNotEmpty(ShopData.getTempCategoryList()))
                    categoryList.addAll(ShopData.getTempCategoryList());
                categoryAdapter.notifyDataSetChanged();
                // The dialog is shown again because hideProgressDialog already ran at the top of
                // this method.
                showProgressDialog();
                setToBackgroud(searchStr, typeStr, null);
                break;

            case i_setSearch:
                // Clearing first means an empty or null result empties the grid, e.g. 0 results
                // leave no cells and show the toast.
                shopList.clear();
                List<ShopDetail> result = ShopData.getTempShopDetailList();
                if (ViewUtil.isNotEmpty(result) && result.size() > 0)
                    shopList.addAll(result);
                else
                    ViewUtil.showToast("没有找到相关产品!", false);
                shopAdapter.notifyDataSetChanged();
                break;
        }
    }
}
