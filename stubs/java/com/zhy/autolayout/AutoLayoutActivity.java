// Stand-in for AutoLayout's base Activity: scales the content view from the design size to the screen.
package com.zhy.autolayout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoLayoutActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        AutoUtils.autoSize(findViewById(android.R.id.content));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        AutoUtils.autoSize(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        AutoUtils.autoSize(view);
    }
}
