/*
 * Fills each list row with one settled item's name and its count followed by a fixed unit suffix.
 * The row layout is inflated once and reused through a ViewHolder kept in the view's tag; the list
 * data and context come from the base adapter.
 */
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

public class ManagerPerformanceItemsettledVosAdapter extends
		AbstractListAdapter<AchievementChildBean.SettledVosBean> {
    Activity activity;
	public  interface DoRefresh{
		void refresh();
	}

	public ManagerPerformanceItemsettledVosAdapter(Activity activity,  List<AchievementChildBean.SettledVosBean> list) {
		super(activity, list);
		this.activity=activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A recycled row already carries its ViewHolder in the tag, so the child lookups are
		// skipped.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.performance2_child_item, parent, false);
			holder.name = (TextView) convertView
					.findViewById(R.id.name);
			holder.value = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(holder);
			AutoUtils.autoSize(convertView);
		}
		try {
			final AchievementChildBean.SettledVosBean settled = mList.get(position);
			// Concatenation turns a null name into the text "null" rather than failing.
			holder.name.setText(""
					+ settled.getName());
			holder.value.setText(settled.getCount()+"个");
		}catch (Exception e){}
		return convertView;
	}


	public static class ViewHolder {
		TextView name;
		TextView value;
	}


}
