package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

class RegionOpCodeMap {
    static final int[] $SwitchMap$com$mg$core$net$OperateCode = new int[OperateCode.values().length];

    static {
        try {
            $SwitchMap$com$mg$core$net$OperateCode[OperateCode.i_getRegion.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
