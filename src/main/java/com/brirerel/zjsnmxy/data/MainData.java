/*
 * Keeps home-screen data in static fields behind static getters and setters, so the whole process
 * shares one value of each. There is no instance state. A setter replaces the stored value, and
 * every later reader gets that same object back until the next setter call. Before any setter
 * runs, object and list fields read as null, the order minimum reads as 0 and the payment flag
 * reads as false.
 */
package com.brirerel.zjsnmxy.data;

import com.brirerel.zjsnmxy.domain.MainNavigation;
import com.brirerel.zjsnmxy.domain.MainRecommend;
import com.brirerel.zjsnmxy.domain.MainTopAd;
import com.brirerel.zjsnmxy.domain.Notice;
import com.brirerel.zjsnmxy.domain.Pattern;

import java.util.List;

/**
 * 首页、模式等公共数据, 由ParseAsyncTask填充
 */
public class MainData {

    /** 首页顶部广告 */
    private static MainTopAd tempMainTopAd;

    /** 导航栏菜单 */
    private static List<MainNavigation> tempNavigationList;

    /** 为你推荐 */
    private static List<MainRecommend> tempRecommendList;

    /** 公告 */
    private static Notice tempNotice;

    /** 购物模式列表 */
    private static List<Pattern> tempPatternList;

    /** 每个订单最少购买数量 */
    private static int minOrderBuyCount;

    /** 客服电话 */
    private static String serviceTel;

    /** 支付完成后需要刷新订单 */
    private static boolean payState;

    public static MainTopAd getTempMainTopAd() {
        return tempMainTopAd;
    }

    public static void setTempMainTopAd(MainTopAd tempMainTopAd) {
        MainData.tempMainTopAd = tempMainTopAd;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it is seen by every
     * later reader. The other list getters here behave the same way.
     */
    public static List<MainNavigation> getTempNavigationList() {
        return tempNavigationList;
    }

    public static void setTempNavigationList(List<MainNavigation> tempNavigationList) {
        MainData.tempNavigationList = tempNavigationList;
    }

    public static List<MainRecommend> getTempRecommendList() {
        return tempRecommendList;
    }

    public static void setTempRecommendList(List<MainRecommend> tempRecommendList) {
        MainData.tempRecommendList = tempRecommendList;
    }

    public static Notice getTempNotice() {
        return tempNotice;
    }

    public static void setTempNotice(Notice tempNotice) {
        MainData.tempNotice = tempNotice;
    }

    public static List<Pattern> getTempPatternList() {
        return tempPatternList;
    }

    public static void setTempPatternList(List<Pattern> tempPatternList) {
        MainData.tempPatternList = tempPatternList;
    }

    /**
     * Reads 0 until setMinOrderBuyCount is called, so a check against it passes any count until a
     * real minimum is stored.
     */
    public static int getMinOrderBuyCount() {
        return minOrderBuyCount;
    }

    public static void setMinOrderBuyCount(int minOrderBuyCount) {
        MainData.minOrderBuyCount = minOrderBuyCount;
    }

    public static String getServiceTel() {
        return serviceTel;
    }

    public static void setServiceTel(String serviceTel) {
        MainData.serviceTel = serviceTel;
    }

    public static boolean isPayState() {
        return payState;
    }

    /**
     * Writes the same flag that isPayState reads. The setter's name carries an extra Is that the
     * getter lacks.
     */
    public static void setIsPayState(boolean payState) {
        MainData.payState = payState;
    }
}
