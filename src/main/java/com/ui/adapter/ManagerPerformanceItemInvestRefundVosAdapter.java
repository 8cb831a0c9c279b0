package com.ui.adapter;

import android.app.Activity;

import com.bean.AchievementChildBean;

import java.util.List;

/**
 * Binds each InvestRefundVosBean to a row showing a name and a count, as the settled-income list does.
 */
public class ManagerPerformanceItemInvestRefundVosAdapter extends ManagerPerformanceItemsettledVosAdapter {

	@SuppressWarnings("unchecked")
	public ManagerPerformanceItemInvestRefundVosAdapter(Activity activity, List<AchievementChildBean.InvestRefundVosBean> list) {
		// A InvestRefundVosBean is a SettledVosBean, and the list is only read.
		super(activity, (List) list);
	}
}
