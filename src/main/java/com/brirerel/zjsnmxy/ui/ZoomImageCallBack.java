package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.view.ZoomImageView;

/**
 * Closes the zoom activity through exit() when the zoom view reports completion; the params are
 * ignored.
 */
class ZoomImageCallBack implements ZoomImageView.CallBack {
    final ZoomImageViewActivity activity;

    ZoomImageCallBack(ZoomImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(Object... params) {
        activity.exit();
    }
}
