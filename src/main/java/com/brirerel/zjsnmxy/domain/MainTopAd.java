/*
 * Top banner response that holds a list of entries, each with an image URL and a value string.
 * Only getters are declared at both levels.
 */
package com.brirerel.zjsnmxy.domain;

import java.util.List;

/** 首页TOP广告(整个返回体) */
public class MainTopAd {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** 广告图片与链接 */
    public static class DataBean {

        private String imageUrl;
        private String value;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getValue() {
            return value;
        }
    }
}
