/*
 * Read-only zone record with an id, a name and a previewOnly flag. OrderCartAll carries a flag
 * with the same name.
 */
package com.brirerel.zjsnmxy.domain;

/** 商品种类(专区) */
public class Pattern {

    private int id;
    private String name;
    private boolean previewOnly;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPreviewOnly() {
        return previewOnly;
    }
}
