/*
 * Return-type sheet handler that writes "质量问题" into the returns screen's tvReturnType, the same
 * text as the sheet item that was picked.
 */
package com.brirerel.zjsnmxy.ui;

import com.brirerel.zjsnmxy.view.ActionSheetDialog;

class QualityIssueListener implements ActionSheetDialog.OnSheetItemClickListener {

    final ReturnTypeClickListener owner;
    QualityIssueListener(ReturnTypeClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(int which) {
        owner.activity.tvReturnType.setText("质量问题");
    }
}
