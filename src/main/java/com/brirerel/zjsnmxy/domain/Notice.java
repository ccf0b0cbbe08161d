/*
 * Read-only notice with a title and a content string.
 */
package com.brirerel.zjsnmxy.domain;

/** 公告信息 */
public class Notice {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
