/*
 * Shows a drawable under an image matrix. fitCenter resets the matrix whenever the drawable or the
 * size changes, and touches pass through two detectors into ZoomGestureListener, which calls back
 * into zoomBy, transform and complete. zoom tracks the total pinch scale relative to the fitted
 * state, so the clamp in zoomBy holds between 1x and 4x of that fit, while drags change only the
 * translation.
 */
package com.brirerel.zjsnmxy.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放图片: shows the whole image centred, two fingers zoom it (1x to 4x), one finger drags it,
 * a tap calls CallBack.complete(). Needs ScaleType.MATRIX.
 */
public class ZoomImageView extends ImageView {

    private CallBack callBack;
    /**
     * Total pinch scale since the last fitCenter, kept between 1 and 4.
     */
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ZoomGestureListener listener = new ZoomGestureListener(this);
        scaleDetector = new ScaleGestureDetector(context, listener);
        gestureDetector = new GestureDetector(context, listener);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts fitted and unzoomed.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before layout the width is 0 and fitCenter returns early, so the fit happens here once
        // the size is known.
        fitCenter();
    }

    /**
     * 整张图居中显示, and zoom starts again from 1.
     */
    private void fitCenter() {
        Drawable d = getDrawable();
        // Skips when not laid out yet or when the drawable has no intrinsic size, which such
        // drawables report as -1.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        // CENTER scales to fit inside the view while keeping the aspect ratio, and centres the
        // image on the other axis.
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(m);
        zoom = 1f;
    }

    void zoomBy(float factor, float px, float py) {
        // Clamps the total, then applies only the ratio. At zoom 3.5 with factor 1.5, 5.25 clamps
        // to 4 and the matrix is scaled by 4/3.5 ≈ 1.14. At zoom 1 with factor 0.8 the ratio is 1
        // and nothing changes.
        float newZoom = Math.max(1f, Math.min(4f, zoom * factor));
        transform(newZoom / zoom, px, py, 0, 0);
        zoom = newZoom;
    }

    void transform(float scale, float px, float py, float dx, float dy) {
        // Copies the current matrix so each gesture builds on the last; scaling is applied before
        // the translation.
        Matrix m = new Matrix(getImageMatrix());
        m.postScale(scale, scale, px, py);
        m.postTranslate(dx, dy);
        setImageMatrix(m);
    }

    void complete() {
        if (callBack != null) {
            callBack.complete();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, and the view always claims the stream so that later
        // move and up events arrive.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public interface CallBack {
        void complete(Object... params);
    }
}
