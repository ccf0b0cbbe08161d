package com.brirerel.zjsnmxy.domain;

/** 首页部分商品 */
public class ShopIDS {

    private int id;
    private String name;
    private String imageUrl;
    private double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }
}
