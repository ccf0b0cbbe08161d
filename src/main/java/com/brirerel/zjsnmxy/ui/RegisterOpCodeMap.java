/*
 * Maps OperateCode ordinals to case numbers for registration: i_setSMSVerify gives 1,
 * i_setRegister gives 2, and any other code gives 0.
 */
package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

class RegisterOpCodeMap {
    static final int[] OPERATE_CODE_CASE = new int[OperateCode.values().length];

    static {
        try {
            OPERATE_CODE_CASE[OperateCode.i_setSMSVerify.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
        // Each constant is set in its own try, so one missing constant doesn't skip the other.
        try {
            OPERATE_CODE_CASE[OperateCode.i_setRegister.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
