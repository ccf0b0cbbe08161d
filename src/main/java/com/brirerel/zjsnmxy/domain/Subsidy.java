package com.brirerel.zjsnmxy.domain;

/** 补贴 */
public class Subsidy {

    private double amount;

    public double getAmount() {
        return amount;
    }
}
