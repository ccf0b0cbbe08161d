/*
 * One product's entry in the cart. It holds product fields that mirror those in ShopDetail (id,
 * name, code, image, minimum count and the oem and createProduct values), the chosen SKU lines,
 * and a stored total. Every field has a public getter and setter, so cart code can fill in an
 * entry and change it in place. Each CartItem keeps a whole ShopDetail SKU object rather than only
 * its id, so SKU name, price and stock stay with the line.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 进货单(本地保存, 每款商品一项) */
public class OrderCartAll {

    private int id;
    private String name;
    private String code;
    private String imageUrl;
    /**
     * Holds the list reference given to setItems, so a caller that later edits that list changes
     * this entry too.
     */
    private List<CartItem> items;
    private int minBuyCount;
    private boolean previewOnly;
    private boolean oem;
    private double oemPrice;
    private int createProductCount;
    private double createProductUnitPrice;
    /**
     * Stored, not computed. Nothing in this class updates it when items or counts change, and the
     * reduce listener calls initSumPrice after changing a count.
     */
    private double sumPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public int getMinBuyCount() {
        return minBuyCount;
    }

    public void setMinBuyCount(int minBuyCount) {
        this.minBuyCount = minBuyCount;
    }

    public boolean isPreviewOnly() {
        return previewOnly;
    }

    public void setPreviewOnly(boolean previewOnly) {
        this.previewOnly = previewOnly;
    }

    public boolean isOem() {
        return oem;
    }

    public void setOem(boolean oem) {
        this.oem = oem;
    }

    public double getOemPrice() {
        return oemPrice;
    }

    public void setOemPrice(double oemPrice) {
        this.oemPrice = oemPrice;
    }

    public int getCreateProductCount() {
        return createProductCount;
    }

    public void setCreateProductCount(int createProductCount) {
        this.createProductCount = createProductCount;
    }

    public double getCreateProductUnitPrice() {
        return createProductUnitPrice;
    }

    public void setCreateProductUnitPrice(double createProductUnitPrice) {
        this.createProductUnitPrice = createProductUnitPrice;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    /** 进货单中的sku及数量 */
    public static class CartItem {

        /**
         * Can legitimately be 0, because a line keeps its place after reductions. Code that sums
         * or submits lines must allow for zero-count entries.
         */
        private int buyCount;
        /**
         * Stores the SKU object reference itself, so two lines given the same object share it.
         */
        private ShopDetail.SkusBean skus;

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public ShopDetail.SkusBean getSkus() {
            return skus;
        }

        public void setSkus(ShopDetail.SkusBean skus) {
            this.skus = skus;
        }
    }
}
