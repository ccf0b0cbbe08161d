/*
 * Read-only region with an int id and a name.
 */
package com.brirerel.zjsnmxy.domain;

/** 地区 */
public class Region {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
