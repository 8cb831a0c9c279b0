package com.http;

import com.ui.util.MD5Utils;

import java.util.Map;

public class ParamsUtils {

    /**
     * Request signature: MD5 of the entries joined as k=v&k=v in ascending key order, leaving out
     * entries with an empty value (HttpUtils.createLinkString(params, true)).
     */
    public static String getSign(Map<String, String> params) {
        return MD5Utils.encrypt(HttpUtils.createLinkString(params, true));
    }
}
