/*
 * Shows a full-screen popup with a wheel listing the param text of each PopBean and reports the
 * chosen bean's id, param and value. The fields Ids, Params and Values hold the current choice:
 * they start at the first bean, the wheel's change listener overwrites them with the bean at the
 * new index, and the confirm button passes them to PopCallback.finishResult after dismissing.
 * Cancel and a click on the main layout only dismiss. Each call replaces the fields and
 * popupWindow, so an instance tracks only its latest popup.
 */
package com.ui.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bean.PopBean;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.view.wheelview.OnWheelChangedListener;
import com.ui.view.wheelview.WheelView;
import com.ui.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class PopupWindowUtils {
    PopupWindow popupWindow = null;
    String Ids, Params, Values;
    String[] datas = null;
    WheelView mwheelView;
     LinearLayout popmainLayout;

    @SuppressLint("WrongConstant")
    public void showPopupWindow(final BaseActivity activity, View view, final List<PopBean> dataLists, String title, final PopCallback popCallback) {
        try {
            // A null or empty list shows a toast and returns before anything is inflated, so
            // popCallback is never called.
            if (dataLists == null || dataLists.size() == 0) {
                ToathUtil.ToathShow(activity, "暂无配置，请联系工作人员");
                return;
            }
            // datas keeps the labels in the same order as dataLists, so a wheel index maps
            // straight back to its bean.
            datas = new String[dataLists.size()];
            for (int i = 0; i < dataLists.size(); i++) {
                datas[i] = dataLists.get(i).getParam();
            }
            // Starting from the first bean matches setCurrentItem(0), so confirming without
            // scrolling still reports item 0.
            Params = dataLists.get(0).getParam();
            Values = dataLists.get(0).getValue();
            Ids = dataLists.get(0).getId();
        } catch (Exception e) {
        }

        final View contentView = LayoutInflater.from(activity).inflate(R.layout.popt, null);


        TextView tv = (TextView) contentView.findViewById(R.id.labelName);
        tv.setText(title);


        popmainLayout = (LinearLayout) contentView.findViewById(R.id.popmainLayout);
        popmainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideKeyboard();
                popupWindow.dismiss();
            }
        });

        mwheelView = (WheelView) contentView.findViewById(R.id.province);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(activity, datas);
        mwheelView.setViewAdapter(adapter);
        // Not cyclic, so the wheel stops at the first and last items; seven rows show at once.
        mwheelView.setCyclic(false);
        mwheelView.setVisibleItems(7);
        mwheelView.setCurrentItem(0);
        OnWheelChangedListener wheelListener_province = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                //取位置，根据位置取数据  datas[newValue]
                Params = dataLists.get(newValue).getParam();
                Values = dataLists.get(newValue).getValue();
                Ids = dataLists.get(newValue).getId();

            }
        };
        mwheelView.addChangingListener(wheelListener_province);


        Button cancelbn = (Button) contentView.findViewById(R.id.canclebn);
        Button surebn = (Button) contentView.findViewById(R.id.surebn);

        cancelbn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.hideKeyboard();
                popupWindow.dismiss();
            }
        });
        surebn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideKeyboard();
                popupWindow.dismiss();
                // The callback gets the choice last written by the wheel listener, or the
                // first-bean values if the wheel never moved.
                popCallback.finishResult(Ids, Params, Values);
            }
        });

        popupWindow = new PopupWindow(activity);
        // Each setSoftInputMode call replaces the earlier mode, so 16, the value of
        // WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, is the one that stays.
        popupWindow.setSoftInputMode(1);
        popupWindow.setSoftInputMode(16);
        // A background together with setFocusable(true) lets the back key dismiss the window,
        // again with no callback.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mystyle);// 设置动画
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);// 与底部对其

    }

    /**
     * Arguments arrive as the bean's id, param and value, in that order.
     */
    public interface PopCallback {
        void finishResult(String Id, String str, String value);
    }

}
