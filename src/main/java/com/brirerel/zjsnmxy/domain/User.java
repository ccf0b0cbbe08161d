/*
 * Read-only user that holds only a String id.
 */
package com.brirerel.zjsnmxy.domain;

/** 登录用户 */
public class User {

    private String id;

    public String getId() {
        return id;
    }
}
