/*
 * Builds a return request for one product of one order. It carries the order and product ids, a
 * type code, an account name and remark, a free-text remark, and the SKUs with counts. The outer
 * class has setters only, so its values can be written but not read back through it. The nested
 * item type has both getters and setters.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 退货申请 */
public class OrderReturn {

    private String orderId;
    private int productId;
    private int type;
    private String accountName;
    private String accountRemark;
    private String remark;
    /**
     * Each entry pairs a String SKU id with a count, the same SKU id form that Order items use.
     */
    private List<ItemsBean> items;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountRemark(String accountRemark) {
        this.accountRemark = accountRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /** 退货的sku及数量 */
    public static class ItemsBean {

        private String skuId;
        private int refundCount;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }
    }
}
