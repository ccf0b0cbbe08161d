/*
 * A refund record. It holds the order id, an integer status with a reply text, a creation date
 * kept as a String, and SKU lines that each have a name, a refund count and a unit price. Only
 * getters are declared.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 退款售后 */
public class Refund {

    private String orderId;
    private int status;
    private String statusReply;
    /**
     * Kept as a String, not a Date, so sorting or reformatting needs a parse first.
     */
    private String createDate;
    private List<ItemsBean> items;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusReply() {
        return statusReply;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /** 退货的sku */
    public static class ItemsBean {

        private String skuName;
        private int refundCount;
        private double unitPrice;

        public String getSkuName() {
            return skuName;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public double getUnitPrice() {
            return unitPrice;
        }
    }
}
