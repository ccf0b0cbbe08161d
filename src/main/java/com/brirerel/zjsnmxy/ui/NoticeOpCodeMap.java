/*
 * Maps OperateCode ordinals to case numbers: i_getNotice gives 1 and every other code gives 0. A
 * NoSuchFieldError is caught and leaves the slot 0.
 */
package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

class NoticeOpCodeMap {
    static final int[] OPERATE_CODE_CASE = new int[OperateCode.values().length];

    static {
        try {
            OPERATE_CODE_CASE[OperateCode.i_getNotice.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
