/*
 * Static helpers that check whether any location provider is on, strip a few HTML tags from text,
 * and append an OSS image style to a url.
 */
package com.utils;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

public class SystemUtils {


    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either GPS or network location is enabled.
        return gps || network;
    }

    public static String getString(String text) {

        // Null or empty input yields an empty string; for example "<p>a<br></p>" becomes "a".
        if (TextUtils.isEmpty(text))return "";
        else {
            String str=text.replaceAll("<p>","");
            str=str.replaceAll("</p>","");
            str=str.replaceAll("<br>","");
            return str;
        }
    }
    public static String getImgUrl(String url) {
        return url+"?x-oss-process=style/sf20";
    }

}
