package com.brirerel.zjsnmxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: one page per ImageInfo, a horizontal fling shows the next/previous page, a tap reports
 * the shown page to the OnPageClickListener.
 */
public class ImageCycleView extends ViewFlipper {

    final List<ImageInfo> infoList = new ArrayList<ImageInfo>();
    private OnPageClickListener pageClickListener;
    private final GestureDetector gestureDetector;

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new CycleGestureListener(this));
        setClickable(true);
    }

    /**
     * 加载图片. Without a callback each image is loaded by Glide from image.toString().
     */
    public void loadData(List<ImageInfo> list, LoadImageCallBack callBack) {
        removeAllViews();
        infoList.clear();
        infoList.addAll(list);
        for (ImageInfo info : infoList) {
            ImageView page;
            if (callBack != null) {
                page = callBack.loadAndDisplay(info);
            } else {
                page = new ImageView(getContext());
                Glide.with(getContext()).load(info.image.toString()).into(page);
            }
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * A tap lands here; so does a plain performClick().
     */
    @Override
    public boolean performClick() {
        super.performClick();
        if (pageClickListener != null && !infoList.isEmpty()) {
            pageClickListener.onClick(getCurrentView(), infoList.get(getDisplayedChild()));
        }
        return true;
    }

    /**
     * 轮播图片: image = the address to load, value = what the page stands for.
     */
    public static class ImageInfo {
        public Object image;
        public Object value;

        public ImageInfo(Object image, Object value) {
            this.image = image;
            this.value = value;
        }
    }

    public interface LoadImageCallBack {
        ImageView loadAndDisplay(ImageInfo imageInfo);
    }

    public interface OnPageClickListener {
        void onClick(View imageView, ImageInfo imageInfo);
    }
}
