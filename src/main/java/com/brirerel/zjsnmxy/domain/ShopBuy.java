/*
 * Builds an order submission: SKU lines with counts, a shipping address id, a shipping type id and
 * a buyer message. The outer class can read back its items and both ids, but the message and each
 * line's fields have setters only.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 下单 */
public class ShopBuy {

    private List<ShopCart> items;
    private int shippingAddressId;
    private int shippingTypeId;
    private String buyerMessage;

    public List<ShopCart> getItems() {
        return items;
    }

    public void setItems(List<ShopCart> items) {
        this.items = items;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public int getShippingTypeId() {
        return shippingTypeId;
    }

    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    /** 购买的sku及数量 */
    public static class ShopCart {

        /**
         * Each line sends only a SKU id and a count, with no price or name.
         */
        private String skuId;
        private int buyCount;

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }
    }
}
