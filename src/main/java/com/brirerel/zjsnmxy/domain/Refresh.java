/*
 * Result of a cart refresh: a dirty flag and, for each String SKU id, its current buy count. Only
 * getters are declared at both levels.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 进货单更新结果(整个返回体) */
public class Refresh {

    private boolean dirty;
    private List<ItemsBean> items;

    public boolean isDirty() {
        return dirty;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /** sku的最新数量 */
    public static class ItemsBean {

        private String skuId;
        private int buyCount;

        public String getSkuId() {
            return skuId;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }
}
