/*
 * Checks the quantity typed into the add-to-cart screen against stock after each edit and keeps
 * the activity's amount field in step with it. Any value over stock is replaced by the stock
 * figure, with the cursor moved to the end and a warning toast. Values within stock, and an empty
 * field, trigger setSkusValue.
 */
package com.brirerel.zjsnmxy.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.brirerel.zjsnmxy.utils.ViewUtil;

class AmountTextWatcher implements TextWatcher {
    final HJ_AddShoppingCart activity;

    AmountTextWatcher(HJ_AddShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!ViewUtil.isStrEmpty(s.toString())) {
            // Digits past what an int holds (over 2147483647) count as more than stock, so are capped.
            try {
                activity.amount = Integer.valueOf(String.valueOf(s));
            } catch (NumberFormatException e) {
                activity.amount = Integer.MAX_VALUE;
            }
            //数量和颜色尺码有关 人为输入上限库存
            if (activity.amount > activity.stock) {
                activity.amount = activity.stock;
                // setText fires this watcher again. The new text equals stock, so the second pass
                // takes the else branch and calls setSkusValue.
                activity.edtAmount.setText(String.valueOf(activity.amount));

                //光标移动到末尾
                CharSequence charSequence = activity.edtAmount.getText();
                String strValue = charSequence.toString();
                Selection.setSelection(activity.edtAmount.getText(), strValue.length());

                ViewUtil.showToast("输入的数量大于库存量!请重新输入",false);
            } else {
                // Re-reads the field instead of reusing the parsed value. Both hold the same
                // number here, since the field is not empty and parsed within int range.
                activity.amount = Integer.valueOf(activity.edtAmount.getText().toString());
                activity.setSkusValue();
            }
        } else {
            // An empty field leaves amount at its previous value and only refreshes the SKU state.
            activity.setSkusValue();
        }
    }
}
