/*
 * Maps OperateCode ordinals to case numbers for the return screen: i_getZeroStockUseable gives 1,
 * i_setOrderReturn gives 2, and any other code gives 0.
 */
package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

class OrderReturnOpCodeMap {
    static final int[] OPERATE_CODE_CASE = new int[OperateCode.values().length];

    static {
        try {
            OPERATE_CODE_CASE[OperateCode.i_getZeroStockUseable.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
        // Each assignment has its own try, so if one constant is missing at runtime the other is
        // still set.
        try {
            OPERATE_CODE_CASE[OperateCode.i_setOrderReturn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
