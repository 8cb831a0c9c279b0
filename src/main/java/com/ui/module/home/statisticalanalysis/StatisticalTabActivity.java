/*
 * Hosts MerchantsDataActivity and TradeDataActivity as two tabs of a TabHost, each running as an
 * embedded activity through the group's LocalActivityManager. It switches between the tabs when
 * the radio buttons change. The tab tags also serve as indicator labels, and the radio listener
 * selects tabs by those tags, so changing a tag constant changes both.
 */
package com.ui.module.home.statisticalanalysis;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaneza.assetapp.R;

public class StatisticalTabActivity extends ActivityGroup {
    TextView name;

    public final static String TAB_TRADES = "交易数据";
    public static String TAB_MERCHANTS = "商户数据";
    public TabHost mth = null;
    public RadioGroup radioGroup;
    public static RadioButton radioButton0, radioButton1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statisticaltab);
        ButterKnife.bind(this);
        mth = (TabHost) findViewById(R.id.tabhost);
        // setup with the local activity manager must come before addTab, because the tab content
        // here is given as Intents that the manager starts.
        mth.setup(this.getLocalActivityManager());

        // This tab is added first, so it is the one shown when the activity opens.
        TabHost.TabSpec merchantsTab = mth.newTabSpec(TAB_MERCHANTS).setIndicator(TAB_MERCHANTS);
        merchantsTab.setContent(new Intent(this, MerchantsDataActivity.class));// 设置内容
        mth.addTab(merchantsTab);

        TabHost.TabSpec tradesTab = mth.newTabSpec(TAB_TRADES).setIndicator(TAB_TRADES);
        tradesTab.setContent(new Intent(this, TradeDataActivity.class));// 设置内容
        mth.addTab(tradesTab);

        radioGroup = (RadioGroup) findViewById(R.id.main_radio);
        radioButton0 = (RadioButton) findViewById(R.id.radio_button0);
        radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button0:
                        mth.setCurrentTabByTag(TAB_MERCHANTS);
                        break;
                    case R.id.radio_button1:
                        mth.setCurrentTabByTag(TAB_TRADES);
                        break;
                    default:
                        break;

                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // The static fields outlive this instance. Each one is cleared only if it still refers to
        // this instance's button, so a newer instance that has already replaced them keeps its
        // references.
        if (radioButton0 == findViewById(R.id.radio_button0)) {
            radioButton0 = null;
        }
        if (radioButton1 == findViewById(R.id.radio_button1)) {
            radioButton1 = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
