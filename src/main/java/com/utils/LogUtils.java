/*
 * Writes a message to the Android info log under the httpCallback tag.
 */
package com.utils;

import android.util.Log;

public class LogUtils {
	
	public static void PrintMsg(String msg){
		Log.i("httpCallback", msg);
	}

}
