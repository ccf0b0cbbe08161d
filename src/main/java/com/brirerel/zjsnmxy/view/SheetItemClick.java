/*
 * Click handler bound to one sheet row: it holds the sheet, the row's listener and its position.
 */
package com.brirerel.zjsnmxy.view;

import android.view.View;

/**
 * 选项点击: closes the sheet, then calls the item's listener (null for "取消").
 */
class SheetItemClick implements View.OnClickListener {

    final ActionSheetDialog sheet;
    final ActionSheetDialog.OnSheetItemClickListener listener;
    final int which;

    SheetItemClick(ActionSheetDialog sheet, ActionSheetDialog.OnSheetItemClickListener listener, int which) {
        this.sheet = sheet;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the sheet is closed even if the listener opens another dialog or
        // throws.
        sheet.dismiss();
        if (listener != null) {
            listener.onClick(which);
        }
    }
}
