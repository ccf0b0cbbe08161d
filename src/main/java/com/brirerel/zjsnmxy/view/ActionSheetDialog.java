/*
 * Builds a bottom sheet of text rows in code, with no layout file. builder() creates the content
 * column and the dialog. Rows added later go in above the fixed "取消" row, and each row is tied to
 * its listener and position through a SheetItemClick. The dialog exists only after builder(), so
 * call order matters: builder(), then the flag setters and addSheetItem, then show().
 */
package com.brirerel.zjsnmxy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单. Use: new ActionSheetDialog(ctx).builder(), flags, addSheetItem(...), show().
 * A tapped item calls its listener and closes the sheet; "取消" only closes it.
 */
public class ActionSheetDialog {

    private final Context context;
    /**
     * Null until builder() runs; every method except the constructor uses it.
     */
    private Dialog dialog;
    private LinearLayout content;
    /**
     * Running count of added items, giving the 1-based which passed to listeners.
     */
    private int itemCount = 0;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * 创建对话框, must run before the other calls.
     */
    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The cancel row is added first and is always the last child, because items are inserted
        // in front of it.
        TextView tvCancel = newRow("取消", Color.BLACK);
        // A null listener and which -1 mean a tap only dismisses.
        tvCancel.setOnClickListener(new SheetItemClick(this, null, -1));
        content.addView(tvCancel);

        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // Anchors the window to the bottom edge at full width, with height set by the rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Items appear in the order added, above "取消"; which = 1 for the first item.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        itemCount++;
        TextView tvItem = newRow(strItem, color.color);
        tvItem.setOnClickListener(new SheetItemClick(this, listener, itemCount));
        // The index is one before cancel. With only cancel present the first item goes to 0; with
        // two children the second item goes to 1, so items keep the order they were added.
        content.addView(tvItem, content.getChildCount() - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }

    void dismiss() {
        dialog.dismiss();
    }

    private TextView newRow(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        // 14dp turned into pixels; at density 2.0 this is 28 px on every side.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public enum SheetItemColor {
        Blue(0xFF037BFF);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
