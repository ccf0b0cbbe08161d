/*
 * Shows one image full screen in a ZoomImageView, loaded with Glide from the URL passed as the
 * IMAGE_URL extra. The view fills and centres in its parent, scales by matrix and gets a
 * ZoomImageCallBack. Leaving through back or exit() finishes the screen with no transition
 * animation.
 */
package com.brirerel.zjsnmxy.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.ZoomImageView;

public class ZoomImageViewActivity extends Activity {

    public static final String IMAGE_URL = "IMAGE_URL";
    private String imageURL = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra leaves imageURL null, and that null is what Glide is asked to load.
        imageURL = intent.getStringExtra(IMAGE_URL);
        ZoomImageView mZoomImageView = new ZoomImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mZoomImageView.setLayoutParams(layoutParams);
        // MATRIX lets the view place and scale the image through its own image matrix instead of a
        // fixed fit.
        mZoomImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mZoomImageView.setBackgroundColor(ViewUtil.getResColor(R.color.broadside_colors));
        Glide.with(this).load(imageURL).into(mZoomImageView);
        mZoomImageView.setCallBack(new ZoomImageCallBack(this));
        setContentView(mZoomImageView);
    }
    final void exit() {
        finish();
        // Passing 0 and 0 right after finish turns off the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        exit();
    }
}
