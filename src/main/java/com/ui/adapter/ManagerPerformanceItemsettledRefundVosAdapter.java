package com.ui.adapter;

import android.app.Activity;

import com.bean.AchievementChildBean;

import java.util.List;

/**
 * Binds each SettledRefundVosBean to a row showing a name and a count, as the settled-income list does.
 */
public class ManagerPerformanceItemsettledRefundVosAdapter extends ManagerPerformanceItemsettledVosAdapter {

	@SuppressWarnings("unchecked")
	public ManagerPerformanceItemsettledRefundVosAdapter(Activity activity, List<AchievementChildBean.SettledRefundVosBean> list) {
		// A SettledRefundVosBean is a SettledVosBean, and the list is only read.
		super(activity, (List) list);
	}
}
