/*
 * Read-only saved product with an id, a name, an image URL and a double price. Only getters are
 * declared, so instances cannot be changed through this class.
 */
package com.brirerel.zjsnmxy.domain;

/** 收藏的商品 */
public class Favorite {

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
