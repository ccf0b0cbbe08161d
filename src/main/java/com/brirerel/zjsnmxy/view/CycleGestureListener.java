/*
 * Turns GestureDetector events into page changes and clicks on an ImageCycleView. Mostly
 * horizontal flings step the pages, and a single tap goes through the view's performClick.
 */
package com.brirerel.zjsnmxy.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 轮播手势: fling left = next page, fling right = previous page, tap = click.
 */
class CycleGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ImageCycleView cycleView;

    CycleGestureListener(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event lets the detector go on to report taps and flings for this
        // gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return cycleView.performClick();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without a start event, or when the fling is more vertical than horizontal, it is left
        // unhandled.
        if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }
        // A negative X velocity is a leftward swipe.
        if (velocityX < 0) {
            cycleView.showNext();
        } else {
            cycleView.showPrevious();
        }
        return true;
    }
}
