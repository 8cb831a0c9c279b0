package com.ui.adapter;

import android.app.Activity;

import com.bean.AchievementChildBean;

import java.util.List;

/**
 * Binds each InvestVosBean to a row showing a name and a count, as the settled-income list does.
 */
public class ManagerPerformanceIteminvestVosAdapter extends ManagerPerformanceItemsettledVosAdapter {

	@SuppressWarnings("unchecked")
	public ManagerPerformanceIteminvestVosAdapter(Activity activity, List<AchievementChildBean.InvestVosBean> list) {
		// A InvestVosBean is a SettledVosBean, and the list is only read.
		super(activity, (List) list);
	}
}
