package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.AchievementChildBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Binds each InvestVosBean to a row showing a name and a count.
 */
public class ManagerPerformanceIteminvestVosAdapter extends
		AbstractListAdapter<AchievementChildBean.InvestVosBean> {
	Activity activity;

	public ManagerPerformanceIteminvestVosAdapter(Activity activity, List<AchievementChildBean.InvestVosBean> list) {
		super(activity, list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.performance2_child_item, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.value = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(holder);
			AutoUtils.autoSize(convertView);
		}
		try {
			final AchievementChildBean.InvestVosBean devInfo = mList.get(position);
			holder.name.setText("" + devInfo.getName());
			holder.value.setText(devInfo.getCount() + "个");
		} catch (Exception e) {
		}
		return convertView;
	}

	public static class ViewHolder {
		TextView name;
		TextView value;
	}
}
