/*
 * Models an order on three levels: the order with its id and status, its products, and each
 * product's SKU lines with bought count, unit price and refunded count. Only getters are declared
 * at every level, so the tree can be read but not changed through these classes.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 订单 */
public class Order {

    /**
     * The order id is a String while product ids are int. OrderReturn and Refund keep orderId as a
     * String as well.
     */
    private String id;
    private int status;
    private List<ProductsBean> products;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /** 订单中的商品 */
    public static class ProductsBean {

        private int productId;
        private String productName;
        private String imageUrl;
        private boolean oem;
        private List<ItemsBean> items;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isOem() {
            return oem;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /** 商品的sku明细 */
        public static class ItemsBean {

            /**
             * SKU ids are Strings here, the same form used by the skuId fields in OrderReturn,
             * ShopBuy and Refresh items.
             */
            private String skuId;
            private String skuDesc;
            private int buyCount;
            private double unitPrice;
            /**
             * Kept as a separate count next to buyCount. A line holds both values, and neither is
             * derived from the other in this class.
             */
            private int refundedCount;

            public String getSkuId() {
                return skuId;
            }

            public String getSkuDesc() {
                return skuDesc;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public int getRefundedCount() {
                return refundedCount;
            }
        }
    }
}
