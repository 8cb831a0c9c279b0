/*
 * Holds app-wide constants: the base service address, the payment broadcast action, the default
 * that App.getDeviceKey falls back to, a count of 60 * 1000 = 60000, an app id string and intent
 * extra keys.
 */
package com.app;

public class Contants {

    public static final String DefaultUrl = "https://api.payapp.example";

    public static final String PayAction = "android.intent.action.PayAction"; // 支付广播
    public static final String DeviceKey = "";
    public static final int TimeCount = 60 * 1000;

    public static String APP_ID_WX = "YOUR_WX_APP_ID"; // APP_ID 替换为你的应用从官方网站申请到的合法appId


    /**
     * Keys shared by the sender and the receiver of Intent extras, so both sides must use the same
     * constant.
     */
    public static class IntentKey {
        public static final String TRADE_INFO = "tradeInfo";
        public static final String AMOUNT = "amount";
        public static final String KEY_KICK_LOGIN = "KICK_LOGIN";
        public static final String KEY_REG_USER = "REG_USER";
        public static final String KEY_LOCK_PATTERN_STATUS = "LOCK_PATTERN_STATUS";
        public static final String MERCHANT_INFO = "merchantInfo";
        public static final String CARD_NO = "cardNo";
    }
}
