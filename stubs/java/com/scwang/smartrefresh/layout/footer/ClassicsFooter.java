// Stand-in for SmartRefreshLayout's ClassicsFooter: a "loading" line shown while more is loaded.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        TextView text = new TextView(context);
        // Always shows this loading text; SmartRefreshLayout's ClassicsFooter changes its title as
        // the footer is pulled, released, loading and finished.
        text.setText("正在加载...");
        addView(text);
    }
}
