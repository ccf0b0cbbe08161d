package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

/**
 * Case 1 is i_getOrderReturnList. Every other OperateCode ordinal stays 0.
 */
class OrderReturnListOpCodeMap {
    static final int[] $SwitchMap$com$mg$core$net$OperateCode = new int[OperateCode.values().length];

    static {
        try {
            $SwitchMap$com$mg$core$net$OperateCode[OperateCode.i_getOrderReturnList.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
