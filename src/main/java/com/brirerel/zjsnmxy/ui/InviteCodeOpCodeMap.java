/*
 * Lookup table from an OperateCode's ordinal to a small case number, so code can branch on it:
 * i_getInviteCode gives 1, i_getNewCode gives 2, and every other code gives 0.
 */
package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

class InviteCodeOpCodeMap {
    static final int[] OPERATE_CODE_CASE = new int[OperateCode.values().length];

    static {
        // If a constant is missing from the OperateCode loaded at runtime, NoSuchFieldError is
        // caught and that slot stays 0.
        try {
            OPERATE_CODE_CASE[OperateCode.i_getInviteCode.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
        try {
            OPERATE_CODE_CASE[OperateCode.i_getNewCode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
