/*
 * Keeps product, order, cart-refresh, shipping-type and refund data in static fields, each with
 * one static getter and one static setter. Because every field is static, the process holds a
 * single value of each. A setter overwrites whatever an earlier call stored, and every reader sees
 * the latest write. Until a setter runs, object and list fields are null and both flags are false,
 * so code that reads first must handle those defaults.
 */
package com.brirerel.zjsnmxy.data;

import com.brirerel.zjsnmxy.domain.Category;
import com.brirerel.zjsnmxy.domain.Favorite;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.domain.Refresh;
import com.brirerel.zjsnmxy.domain.Refund;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.domain.ShopType;

import java.util.List;

/**
 * 商品、订单等数据, 由ParseAsyncTask填充
 */
public class ShopData {

    /** 商品详情 */
    private static ShopDetail tempShopDetail;

    /** 搜索结果 */
    private static List<ShopDetail> tempShopDetailList;

    /** 分类列表 */
    private static List<Category> tempCategoryList;

    /** 收藏夹 */
    private static List<Favorite> tempFavoriteList;

    /** 是否已收藏 */
    private static boolean favoriteState;

    /** 订单列表 */
    private static List<Order> tempOrderList;

    /** 订单详情 */
    private static Order tempOrder;

    /** 进货单刷新结果 */
    private static Refresh tempRefresh;

    /** 配送方式 */
    private static List<ShopType> tempShopTypeList;

    /** 是否可0库存退货 */
    private static boolean zeroStockUseable;

    /** 退款售后列表 */
    private static List<Refund> tempRefundList;

    /**
     * Holds a single detail object, kept apart from the search-result list below. Setting one
     * leaves the other unchanged.
     */
    public static ShopDetail getTempShopDetail() {
        return tempShopDetail;
    }

    public static void setTempShopDetail(ShopDetail tempShopDetail) {
        ShopData.tempShopDetail = tempShopDetail;
    }

    /**
     * Returns the list reference held in the field, not a copy, so one reader's edits are visible
     * to all later readers. The other list getters here work the same way.
     */
    public static List<ShopDetail> getTempShopDetailList() {
        return tempShopDetailList;
    }

    public static void setTempShopDetailList(List<ShopDetail> tempShopDetailList) {
        ShopData.tempShopDetailList = tempShopDetailList;
    }

    public static List<Category> getTempCategoryList() {
        return tempCategoryList;
    }

    public static void setTempCategoryList(List<Category> tempCategoryList) {
        ShopData.tempCategoryList = tempCategoryList;
    }

    public static List<Favorite> getTempFavoriteList() {
        return tempFavoriteList;
    }

    public static void setTempFavoriteList(List<Favorite> tempFavoriteList) {
        ShopData.tempFavoriteList = tempFavoriteList;
    }

    /**
     * A plain boolean, so "never loaded" and "stored false" both read as false.
     */
    public static boolean isFavoriteState() {
        return favoriteState;
    }

    public static void setFavoriteState(boolean favoriteState) {
        ShopData.favoriteState = favoriteState;
    }

    public static List<Order> getTempOrderList() {
        return tempOrderList;
    }

    public static void setTempOrderList(List<Order> tempOrderList) {
        ShopData.tempOrderList = tempOrderList;
    }

    public static Order getTempOrder() {
        return tempOrder;
    }

    public static void setTempOrder(Order tempOrder) {
        ShopData.tempOrder = tempOrder;
    }

    public static Refresh getTempRefresh() {
        return tempRefresh;
    }

    public static void setTempRefresh(Refresh tempRefresh) {
        ShopData.tempRefresh = tempRefresh;
    }

    public static List<ShopType> getTempShopTypeList() {
        return tempShopTypeList;
    }

    public static void setTempShopTypeList(List<ShopType> tempShopTypeList) {
        ShopData.tempShopTypeList = tempShopTypeList;
    }

    /**
     * Like favoriteState, this reads false both before any setter call and after an explicit
     * false.
     */
    public static boolean isZeroStockUseable() {
        return zeroStockUseable;
    }

    public static void setZeroStockUseable(boolean zeroStockUseable) {
        ShopData.zeroStockUseable = zeroStockUseable;
    }

    public static List<Refund> getTempRefundList() {
        return tempRefundList;
    }

    public static void setTempRefundList(List<Refund> tempRefundList) {
        ShopData.tempRefundList = tempRefundList;
    }
}
