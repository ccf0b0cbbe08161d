package com.brirerel.zjsnmxy.domain;

/** 首页部分商品 */
public class ShopIDS {
}
