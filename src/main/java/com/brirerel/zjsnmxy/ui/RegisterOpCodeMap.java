package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

/**
 * Case 1 is i_setSMSVerify and case 2 is i_setRegister. Other codes stay 0.
 */
class RegisterOpCodeMap {
    static final int[] $SwitchMap$com$mg$core$net$OperateCode = new int[OperateCode.values().length];

    static {
        try {
            $SwitchMap$com$mg$core$net$OperateCode[OperateCode.i_setSMSVerify.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
        try {
            $SwitchMap$com$mg$core$net$OperateCode[OperateCode.i_setRegister.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
