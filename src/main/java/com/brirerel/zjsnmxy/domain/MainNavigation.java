/*
 * Read-only menu entry with a display name, an image URL and a value string. Only getters are
 * declared.
 */
package com.brirerel.zjsnmxy.domain;

/** 首页导航栏菜单 */
public class MainNavigation {

    private String name;
    private String imageUrl;
    private String value;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getValue() {
        return value;
    }
}
