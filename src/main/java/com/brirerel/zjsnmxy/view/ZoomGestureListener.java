/*
 * Sends scale and gesture events to ZoomImageView. One instance serves both detectors that the
 * view creates.
 */
package com.brirerel.zjsnmxy.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ZoomImageView 的手势: pinch = zoom about the fingers, scroll = drag, single tap = complete.
 */
class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {

    final ZoomImageView view;

    ZoomGestureListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down is needed for the detector to deliver later scroll and tap
        // events.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        view.complete();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll distances are the old position minus the new one, so they are negated to move the
        // image with the finger; scale 1 makes this a pure translation.
        view.transform(1f, 0, 0, -distanceX, -distanceY);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Zooming about the focus point keeps the content between the fingers fixed.
        view.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true starts the scale gesture; false would stop onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
