/*
 * Maps OperateCode ordinals to case numbers: i_getRegion gives 1 and all other codes give 0. A
 * NoSuchFieldError leaves the slot 0.
 */
package com.brirerel.zjsnmxy.ui;

import com.mg.core.net.OperateCode;

class RegionOpCodeMap {
    static final int[] OPERATE_CODE_CASE = new int[OperateCode.values().length];

    static {
        try {
            OPERATE_CODE_CASE[OperateCode.i_getRegion.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // empty
        }
    }
}
