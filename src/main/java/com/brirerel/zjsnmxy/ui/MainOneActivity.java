/*
 * Shows the home tab. initViews finds three views, binds each to an empty list through its
 * adapter, then asks the background layer for the top ads, the navigation entries and the
 * recommendations. Each reply reaches receiveRequest keyed by its operate code, and the data is
 * read from MainData's temporary getters rather than from the message. Navigation and
 * recommendation replies refill their list in place and notify the adapter, while the ad reply
 * builds a new ImageInfo list for the carousel. initEvents needs icvTopAd to have been found in
 * initViews before it attaches MainTopAdClickListener.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.KeyEvent;
import android.view.View;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.domain.MainNavigation;
import com.brirerel.zjsnmxy.domain.MainRecommend;
import com.brirerel.zjsnmxy.domain.MainTopAd;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.ImageCycleView;
import com.brirerel.zjsnmxy.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 (tab 1): the top ads carousel, the navigation entries and the recommended products.
 */
public class MainOneActivity extends BaseActivity {

    private ImageCycleView icvTopAd;   //顶部广告
    private MyGridView gvNavigation;   //导航栏菜单
    private MyGridView gvRecommend;    //为你推荐

    /**
     * Handed to the adapter once, and replies clear and refill this same object rather than
     * assigning a new list.
     */
    private List<MainNavigation> navigationList = new ArrayList<>();
    private List<MainRecommend> recommendList = new ArrayList<>();
    private CommonAdapter navigationAdapter;
    private CommonAdapter recommendAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.main_one_activity);
        mTopBar.setVisibility(View.GONE);
        mBottombar.setVisibility(View.GONE);

        icvTopAd = (ImageCycleView) findViewById(R.id.icvTopAd);
        gvNavigation = (MyGridView) findViewById(R.id.gvNavigation);
        gvRecommend = (MyGridView) findViewById(R.id.gvRecommend);

        // The adapters are created and set before the requests below are sent, so receiveRequest
        // has an adapter to notify.
        navigationAdapter = new NavigationAdapter(this, currentActivity, navigationList, R.layout.main_icon_row);
        gvNavigation.setAdapter(navigationAdapter);
        recommendAdapter = new RecommendAdapter(this, currentActivity, recommendList, R.layout.main_recommend_row);
        gvRecommend.setAdapter(recommendAdapter);

        // Each case in receiveRequest touches only its own view, so how the three replies are
        // handled does not depend on their order.
        sendToBackgroud(OperateCode.i_getMainTopAd);
        sendToBackgroud(OperateCode.i_getNavigation);
        sendToBackgroud(OperateCode.i_getRecommend);
    }

    @Override
    protected void initEvents() {
        icvTopAd.setOnPageClickListener(new MainTopAdClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        switch (tMsg.getOperateCode()) {
            case i_getMainTopAd:
                MainTopAd topAd = MainData.getTempMainTopAd();
                // If the ad object or its list is empty, the carousel is left as it was and
                // loadData is not called.
                if (ViewUtil.isNotEmpty(topAd) && ViewUtil.isNotEmpty(topAd.getData())) {
                    // image: the full address, value: the product id the ad names
                    List<ImageCycleView.ImageInfo> infoList = new ArrayList<>();
                    for (int i = 0; i < topAd.getData().size(); i++) {
                        // Each stored image path is made absolute by prefixing the configured base
                        // URL, and the ad's value is carried along for the click listener.
                        infoList.add(new ImageCycleView.ImageInfo(InterfaceUitls.getImageUrl(topAd.getData().get(i).getImageUrl()), topAd.getData().get(i).getValue()));
                    }
                    icvTopAd.loadData(infoList, null);
                }
                break;

            case i_getNavigation:
                // A missing or empty list is ignored, so the grid keeps its previous entries
                // instead of going blank.
                if (ViewUtil.isNotEmpty(MainData.getTempNavigationList())) {
                    navigationList.clear();
                    navigationList.addAll(MainData.getTempNavigationList());
                    navigationAdapter.notifyDataSetChanged();
                }
                break;

            case i_getRecommend:
                // Same rule as navigation: an empty reply leaves the current recommendations
                // showing.
                if (ViewUtil.isNotEmpty(MainData.getTempRecommendList())) {
                    recommendList.clear();
                    recommendList.addAll(MainData.getTempRecommendList());
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
        }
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
