package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

/**
 * Case 1 is i_setPassword. Every other OperateCode ordinal stays 0.
 */
class PasswordOpCodeMap {
    static final int[] $SwitchMap$com$mg$core$net$OperateCode = new int[OperateCode.values().length];

    static {
        try {
            $SwitchMap$com$mg$core$net$OperateCode[OperateCode.i_setPassword.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
