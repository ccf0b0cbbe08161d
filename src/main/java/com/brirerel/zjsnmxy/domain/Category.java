/*
 * Holds a category's id, name, position index and a selected flag, each with a getter and a
 * setter.
 */
package com.brirerel.zjsnmxy.domain;

/** 分类(商品分类 / 会员中心图标) */
public class Category {

    private int id;
    private String name;
    private int index;
    private boolean select;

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

    /**
     * The icon click listener switches on this value, mapping 1 through 10 to an action and doing
     * nothing for any other value, including the default 0.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
