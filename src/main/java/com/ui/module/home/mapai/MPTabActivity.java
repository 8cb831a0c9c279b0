/*
 * Hosts two tabs and switches between them from a radio group. Each tab runs its own activity
 * inside this group through the local activity manager. onCreate registers each tab under a tag,
 * and the radio listener maps each button id to one of those tags. The two radio buttons are also
 * kept in static fields, which onDestroy clears.
 */
package com.ui.module.home.mapai;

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

public class MPTabActivity extends ActivityGroup {
	TextView name;
	/**
	 * These strings serve both as tab tags and as indicator labels; the radio listener selects
	 * tabs by the same values, so they must match the tags registered in onCreate.
	 */
	public static String TAB_RETURNS = "退货申请";
	public static final String TAB_TRANSFERS = "划拨记录";
	public  TabHost mth = null;
	public  static RadioButton radioButton0,  radioButton1;
	public RadioGroup radioGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mptab);
		ButterKnife.bind(this);
		mth = (TabHost) findViewById(R.id.tabhost);
		// setup with the local activity manager must run before any tab whose content is an Intent
		// can be added.
		mth.setup(this.getLocalActivityManager());
		Intent returnsIntent = new Intent(MPTabActivity.this, YwyDeviceBackListActivity.class);
		TabHost.TabSpec returnsTab = mth.newTabSpec(TAB_RETURNS)
				.setIndicator(TAB_RETURNS);
		returnsTab.setContent(returnsIntent);
		mth.addTab(returnsTab);
		Intent transfersIntent = new Intent(MPTabActivity.this, TransferRecordActivity.class);
		TabHost.TabSpec transfersTab = mth.newTabSpec(TAB_TRANSFERS)
				.setIndicator(TAB_TRANSFERS);
		transfersTab.setContent(transfersIntent);
		mth.addTab(transfersTab);
		radioGroup = (RadioGroup)findViewById(R.id.main_radio);
		radioButton0 = (RadioButton)findViewById(R.id.radio_button0);
		radioButton1 = (RadioButton)findViewById(R.id.radio_button1);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch(checkedId){
					case R.id.radio_button0:
						mth.setCurrentTabByTag(TAB_RETURNS);
						break;
					case R.id.radio_button1:
						mth.setCurrentTabByTag(TAB_TRANSFERS);
						break;
					default:
						break;
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		// A static button is cleared only if it still points at this instance's view, so a newer
		// instance that has already reassigned it keeps its reference.
		if (radioButton0 == findViewById(R.id.radio_button0)) {
			radioButton0 = null;
		}
		if (radioButton1 == findViewById(R.id.radio_button1)) {
			radioButton1 = null;
		}
		super.onDestroy();
	}
	@OnClick({R.id.back})
	public void onButterKnifeBtnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

}
