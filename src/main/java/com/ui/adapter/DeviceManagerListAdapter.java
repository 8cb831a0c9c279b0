/*
 * Lists managed devices with their pay code, creation date, remarks, type label and activation
 * status. The status picks both the status text and colour and whether the batch line is shown.
 * Rows are recycled through a ViewHolder kept in each view's tag, and the holder caches the six
 * views found at inflation.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.DeviceListBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DeviceManagerListAdapter extends AbstractListAdapter<DeviceListBean.DataBean.DevicesBean> {


	Activity activity;

	public DeviceManagerListAdapter(Activity activity, List<DeviceListBean.DataBean.DevicesBean> list) {
		super(activity, list);
		this.activity = activity;
	}

	/**
	 * Caches five TextViews and the LinearLayout around the batch line; the layout is kept so it
	 * can be hidden as a whole.
	 */
	public static class ViewHolder {
		TextView status;
		TextView payCode;
		TextView deviceType;
		TextView batchNo;
		TextView createDate;
		LinearLayout batchNoLayout;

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
			view = LayoutInflater.from(mContext).inflate(R.layout.device_item, parent, false);
			viewHolder.status = (TextView) view.findViewById(R.id.status);
			viewHolder.payCode = (TextView) view.findViewById(R.id.payCode);
			viewHolder.deviceType = (TextView) view.findViewById(R.id.deviceType);
			viewHolder.batchNo = (TextView) view.findViewById(R.id.batchNo);
			viewHolder.createDate = (TextView) view.findViewById(R.id.createDate);
			viewHolder.batchNoLayout = (LinearLayout) view.findViewById(R.id.batchNoLayout);
			view.setTag(viewHolder);
			AutoUtils.autoSize(view);
		}
		try {
			DeviceListBean.DataBean.DevicesBean devicesBean = mList.get(position);
			viewHolder.payCode.setText(devicesBean.getPayCode());
			viewHolder.createDate.setText(devicesBean.getCreateDate());
			// The batchNo field shows the device's remarks value, not a separate batch number.
			viewHolder.batchNo.setText(devicesBean.getRemarks());
			// Codes 1 and 2 map to 码牌 and 码贴; other codes keep whatever label the reused row had.
			if(devicesBean.getDeviceType()==1){
				viewHolder.deviceType.setText("码牌");
			}else if(devicesBean.getDeviceType()==2){
				viewHolder.deviceType.setText("码贴");
			}
			// Status 1 (未激活, not activated) greys the text and hides the batch line; 2 (已激活,
			// activated) uses the accent colour and shows it. Any other status leaves the text,
			// colour and visibility unchanged from the recycled row.
			if(devicesBean.getStatus()==1){
				viewHolder.status.setText("未激活");
				viewHolder.status.setTextColor(Color.parseColor("#999999"));
				viewHolder.batchNoLayout.setVisibility(View.GONE);
			}else if(devicesBean.getStatus()==2){
				viewHolder.status.setText("已激活");
				viewHolder.status.setTextColor(Color.parseColor("#FF5900"));
				viewHolder.batchNoLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}

		return view;
	}

}
