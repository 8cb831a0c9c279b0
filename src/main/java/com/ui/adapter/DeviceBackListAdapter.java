/*
 * Shows device-return records one per row: the source name, the creation date in the date field, a
 * label for the device type and the serial-number range. It uses the same holder pattern as the
 * other adapters here: inflate and cache the four TextViews once, then reuse them through the
 * row's tag.
 */
package com.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.DeviceBackBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DeviceBackListAdapter extends AbstractListAdapter<DeviceBackBean.DataBean.DeviceBackListBean> {


	Activity activity;

	public DeviceBackListAdapter(Activity activity, List<DeviceBackBean.DataBean.DeviceBackListBean> list) {
		super(activity, list);
		this.activity = activity;
	}

	public static class ViewHolder {
		TextView fromName;
		TextView auditDate;
		TextView deviceType;
		TextView snBegin;


	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		View view;
		if (convertView != null) {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		} else {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.deviceback_item, parent, false);
			viewHolder.fromName = (TextView) view.findViewById(R.id.fromName);
			viewHolder.auditDate = (TextView) view.findViewById(R.id.auditDate);
			viewHolder.deviceType = (TextView) view.findViewById(R.id.deviceType);
			viewHolder.snBegin = (TextView) view.findViewById(R.id.snBegin);
			view.setTag(viewHolder);
			AutoUtils.autoSize(view);
		}
		try {
			DeviceBackBean.DataBean.DeviceBackListBean deviceBackListBean = mList.get(position);
			viewHolder.fromName.setText(deviceBackListBean.getFromName());
			viewHolder.auditDate.setText(deviceBackListBean.getCreateDate());
			// Only codes 1 (码牌) and 2 (码贴) set the label; any other code leaves the text a
			// recycled row already had.
			if(deviceBackListBean.getDeviceType()==1){
				viewHolder.deviceType.setText("码牌");
			}else if(deviceBackListBean.getDeviceType()==2){
				viewHolder.deviceType.setText("码贴");
			}
			// When an end serial is present, the range is shown as begin and end joined by a
			// hyphen; otherwise only the start serial appears.
			if(!TextUtils.isEmpty(deviceBackListBean.getSn_end())){
				viewHolder.snBegin.setText(deviceBackListBean.getSnBegin()+"-"+deviceBackListBean.getSn_end());
			}else{
				viewHolder.snBegin.setText(deviceBackListBean.getSnBegin());
			}
		} catch (Exception e) {
		}

		return view;
	}

}
