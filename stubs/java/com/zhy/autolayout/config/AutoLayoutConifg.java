// Stand-in for AutoLayout's configuration: holds the design size and the screen size it is scaled to.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The design size comes from the application's meta-data "design_width" and "design_height" (px).
 * Without them the design size is the screen size, so nothing is scaled.
 */
public class AutoLayoutConifg {
    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    /**
     * Measures the whole display, system bars included, instead of the area left to the app.
     */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public void init(Context context) {
        if (screenWidth != 0) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        if (useDeviceSize) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        designWidth = screenWidth;
        designHeight = screenHeight;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", screenWidth);
                designHeight = meta.getInt("design_height", screenHeight);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the screen size as the design size
        }
    }

    public float getWidthRatio() {
        return screenWidth / (float) designWidth;
    }

    public float getHeightRatio() {
        return screenHeight / (float) designHeight;
    }
}
