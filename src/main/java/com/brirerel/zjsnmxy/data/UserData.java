/*
 * Stores user-related data in static fields with static getters and setters, so each value is
 * shared across the process and replaced whole by its setter. Nothing here is computed, and object
 * and list fields stay null until their setter runs. The invite-code field uses a type nested in
 * the QR-code activity, so this data class depends on that UI class.
 */
package com.brirerel.zjsnmxy.data;

import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.domain.Client;
import com.brirerel.zjsnmxy.domain.Region;
import com.brirerel.zjsnmxy.domain.Results;
import com.brirerel.zjsnmxy.domain.User;
import com.brirerel.zjsnmxy.ui.HJ_QRCodeActivity;

import java.util.Date;
import java.util.List;

/**
 * 用户相关数据, 由ParseAsyncTask填充
 */
public class UserData {

    /** 当前登录用户 */
    private static User tempUser;

    /** 最近一次请求的运行结果 */
    private static Results tempResults;

    /** 短信验证码可重新获取的时间 */
    private static Date getYZMDateTime;

    /** 收货地址 */
    private static List<Address> tempAddressList;

    /** 地区 */
    private static List<Region> tempRegionList;

    /** 推荐的客户 */
    private static List<Client> tempClientList;

    /** 邀请码 */
    private static HJ_QRCodeActivity.QRCode tempQRCode;

    public static User getTempUser() {
        return tempUser;
    }

    public static void setTempUser(User tempUser) {
        UserData.tempUser = tempUser;
    }

    /**
     * Keeps only the last stored result, so a reader sees whichever request stored one most
     * recently.
     */
    public static Results getTempResults() {
        return tempResults;
    }

    public static void setTempResults(Results tempResults) {
        UserData.tempResults = tempResults;
    }

    /**
     * Returns the stored Date object itself, so changing it through one caller's reference changes
     * what every other reader sees. It is null until first set.
     */
    public static Date getGetYZMDateTime() {
        return getYZMDateTime;
    }

    public static void setGetYZMDateTime(Date getYZMDateTime) {
        UserData.getYZMDateTime = getYZMDateTime;
    }

    public static List<Address> getTempAddressList() {
        return tempAddressList;
    }

    public static void setTempAddressList(List<Address> tempAddressList) {
        UserData.tempAddressList = tempAddressList;
    }

    public static List<Region> getTempRegionList() {
        return tempRegionList;
    }

    public static void setTempRegionList(List<Region> tempRegionList) {
        UserData.tempRegionList = tempRegionList;
    }

    public static List<Client> getTempClientList() {
        return tempClientList;
    }

    public static void setTempClientList(List<Client> tempClientList) {
        UserData.tempClientList = tempClientList;
    }

    public static HJ_QRCodeActivity.QRCode getTempQRCode() {
        return tempQRCode;
    }

    public static void setTempQRCode(HJ_QRCodeActivity.QRCode tempQRCode) {
        UserData.tempQRCode = tempQRCode;
    }
}
