/*
 * Shows the current user's favorites in a list. initViews builds the screen and sends
 * i_getFavorite with the user's id. receiveRequest then copies the list that ShopData holds for
 * that reply into favoriteList and refreshes the adapter. A successful i_setFavoriteState reply
 * triggers the same reload, so the list reflects the change.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.ListView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Favorite;
import com.brirerel.zjsnmxy.domain.Results;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_FavoriteActivity extends BaseActivity {

    private CommonAdapter favoriteAdapter;
    /**
     * This is the instance handed to the adapter; it is refilled in place and never reassigned.
     */
    private List<Favorite> favoriteList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.common_listview_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("收藏夹");
        mBottombar.setVisibility(View.GONE);

        ListView lvCommon = (ListView) findViewById(R.id.lvCommon);

        favoriteAdapter = new FavoriteListAdapter(this, currentActivity, favoriteList, R.layout.hj_favorite_row);
        lvCommon.setAdapter(favoriteAdapter);

        // The dialog opened here is closed at the top of receiveRequest when the reply arrives.
        showProgressDialog();
        String userId = UserData.getTempUser().getId();
        sendToBackgroud(OperateCode.i_getFavorite, userId);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        // This runs for every reply code, so any answer ends the loading state.
        hideProgressDialog();
        switch (tMsg.getOperateCode()) {

            case i_getFavorite:
                List<Favorite> result = ShopData.getTempFavoriteList();
                if (ViewUtil.isNotEmpty(result))
                {
                    // Only a non-empty result replaces the list; an empty or null result keeps the
                    // rows already shown and just shows a toast.
                    favoriteList.clear();
                    favoriteList.addAll(result);
                    favoriteAdapter.notifyDataSetChanged();
                }
                else
                    ViewUtil.showToast("找不到数据!", false);
                break;

            case i_setFavoriteState:
                Results results = UserData.getTempResults();
                if (ViewUtil.isNotEmpty(results))
                {
                    if(results.getSuccess())
                    {
                        ViewUtil.showToast("操作成功!", false);
                        String userId = UserData.getTempUser().getId();
                        sendToBackgroud(OperateCode.i_getFavorite, userId);
                    }
                    else
                        ViewUtil.showToast("操作失败!",false);
                }
                break;
        }
    }
}
