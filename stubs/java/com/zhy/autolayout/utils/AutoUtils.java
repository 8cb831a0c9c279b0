// Stand-in for AutoLayout's AutoUtils: scales a view tree's sizes from the design size to the screen.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    /**
     * Scales the view and all its children: widths, left/right margins and padding by the width
     * ratio, heights and top/bottom ones by the height ratio, text sizes by the width ratio.
     */
    public static void autoSize(View view) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        config.init(view.getContext());
        float w = config.getWidthRatio();
        float h = config.getHeightRatio();
        if (w == 1f && h == 1f) {
            return;
        }
        scale(view, w, h);
    }

    private static void scale(View view, float w, float h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = px(lp.width, w);
            if (lp.height > 0) lp.height = px(lp.height, h);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(px(mlp.leftMargin, w), px(mlp.topMargin, h),
                        px(mlp.rightMargin, w), px(mlp.bottomMargin, h));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(px(view.getPaddingLeft(), w), px(view.getPaddingTop(), h),
                px(view.getPaddingRight(), w), px(view.getPaddingBottom(), h));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * w);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), w, h);
            }
        }
    }

    private static int px(int value, float ratio) {
        if (value == 0) {
            return 0;
        }
        int scaled = Math.round(value * ratio);
        return scaled == 0 ? (value > 0 ? 1 : -1) : scaled;
    }
}
