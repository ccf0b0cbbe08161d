/*
 * Product detail, loaded in a chain. i_getShopDetail is sent with shopId. A non-empty detail fills
 * the carousel and texts, then i_getFavoriteState is requested. setFavorite keeps isFavorite and
 * the button label in step. The create and delete favourite replies change them only when the
 * reply body is exactly the success text.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.ImageCycleView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情: the product named by the "ShopID" extra, its image carousel, favourite state, chat and
 * the two ways to add it to the cart (1 normal price, 2 OEM price).
 */
public class HJ_ShopDetailActivity extends BaseActivity {

    /**
     * getStringExtra returns null when "ShopID" is absent, replacing this default. The same id is
     * sent again for the favourite state.
     */
    String shopId = "";
    /**
     * Stays null until a non-empty detail reply arrives.
     */
    ShopDetail shopDetail = null;
    // 是否已收藏, FavoriteToggleListener 据此选择收藏或取消
    boolean isFavorite = false;
    ScrollView svDetail;

    private ImageCycleView icvImage;
    private TextView tvName, tvCode, tvPrice;
    private Button btnFavorite, btnChat, btnModeOne, btnModeTwo, btnTop;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_shop_detail_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("商品详情");
        mBottombar.setVisibility(View.GONE);

        shopId = getIntent().getStringExtra("ShopID");

        svDetail = (ScrollView) findViewById(R.id.svDetail);
        icvImage = (ImageCycleView) findViewById(R.id.icvImage);
        tvName = (TextView) findViewById(R.id.tvName);
        tvCode = (TextView) findViewById(R.id.tvCode);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        btnFavorite = (Button) findViewById(R.id.btnFavorite);
        btnChat = (Button) findViewById(R.id.btnChat);
        btnModeOne = (Button) findViewById(R.id.btnModeOne);
        btnModeTwo = (Button) findViewById(R.id.btnModeTwo);
        btnTop = (Button) findViewById(R.id.btnTop);

        showProgressDialog();
        sendToBackgroud(OperateCode.i_getShopDetail, shopId);
    }

    @Override
    protected void initEvents() {
        icvImage.setOnPageClickListener(new ShopDetailImageClickListener(this));
        btnFavorite.setOnClickListener(new FavoriteToggleListener(this));
        btnChat.setOnClickListener(new ShopDetailChatClickListener(this));
        btnModeOne.setOnClickListener(new ShopAddCartModeOneListener(this));
        btnModeTwo.setOnClickListener(new ShopAddCartModeTwoListener(this));
        btnTop.setOnClickListener(new ShopDetailScrollTopListener(this));
    }

    private void initDetail() {
        // 轮播图: image 为完整地址, value 非空时点击可放大
        List<ImageCycleView.ImageInfo> imageInfos = new ArrayList<>();
        // Each relative path is expanded once and used as both ImageInfo values.
        for (String image : shopDetail.getImages()) {
            String url = InterfaceUitls.getImageUrl(image);
            imageInfos.add(new ImageCycleView.ImageInfo(url, url));
        }
        icvImage.loadData(imageInfos, new ShopDetailImageLoader(this));

        tvName.setText(shopDetail.getName());
        tvCode.setText("编号:" + shopDetail.getCode());
        // The price is joined as is, e.g. 12.5 shows "¥12.5".
        tvPrice.setText("¥" + shopDetail.getPrice());
    }

    private void setFavorite(boolean favorite) {
        // This method is the only place here that writes isFavorite, so the flag and label cannot
        // drift apart.
        isFavorite = favorite;
        btnFavorite.setText(favorite ? "已收藏" : "收藏");
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        hideProgressDialog();
        // The switch here uses the enum directly, not an op-code map table as the register and
        // region screens do.
        switch (tMsg.getOperateCode()) {
            case i_getShopDetail:
                if (ViewUtil.isNotEmpty(ShopData.getTempShopDetail())) {
                    shopDetail = ShopData.getTempShopDetail();
                    initDetail();
                    // The favourite state is asked for only after the detail arrives. An empty
                    // detail reply therefore leaves isFavorite false and the button as laid out.
                    sendToBackgroud(OperateCode.i_getFavoriteState, shopId);
                }
                break;

            case i_getFavoriteState:
                setFavorite(ShopData.isFavoriteState());
                break;

            case i_setCreateFavorit:
                // This is an exact string comparison, so any other reply body, even one that also
                // signals success, leaves the state unchanged.
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    setFavorite(true);
                    ViewUtil.showToast("收藏成功!", false);
                }
                break;

            case i_setDeleteFavorit:
                if (tMsg.getHttpType().equals("{\"success\":true}")) {
                    setFavorite(false);
                    ViewUtil.showToast("已取消收藏!", false);
                }
                break;
        }
    }
}
