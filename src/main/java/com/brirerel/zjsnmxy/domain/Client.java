/*
 * Wraps a referred client's name, phone and store name in a nested object, readable through
 * getters only.
 */
package com.brirerel.zjsnmxy.domain;

/** 推荐的客户 */
public class Client {

    private AppBean app;

    /**
     * Returns null while no nested object is present, so check it before reading the inner fields.
     */
    public AppBean getApp() {
        return app;
    }

    /** 客户资料 */
    public static class AppBean {

        private String name;
        private String tel;
        private String storeName;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
