/*
 * Read-only shipping option with an int id, a name and a double amount.
 */
package com.brirerel.zjsnmxy.domain;

/** 快递方式 */
public class ShopType {

    private int id;
    private String name;
    private double amount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
