package com.brirerel.paystub;

/**
 * STAND-IN for the WeChat Pay / Alipay SDKs: billing is not rebuilt. No money moves and nothing
 * is sent anywhere; every payment answers unpaid.
 */
public class PayStandIn {

    public static boolean pay(String orderId, String amount) {
        return false;
    }
}
