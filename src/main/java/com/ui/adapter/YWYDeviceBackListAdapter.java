/*
 * Renders device-return records as list rows: creation date, audit status text and color, device
 * kind and the serial range. getView follows the same holder-in-tag reuse as the other adapters,
 * and binding errors are caught and ignored.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.DeviceBackBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class YWYDeviceBackListAdapter extends AbstractListAdapter<DeviceBackBean.DataBean.DeviceBackListBean> {
    Activity activity;

    public YWYDeviceBackListAdapter(Activity context, List<DeviceBackBean.DataBean.DeviceBackListBean> recyclerBeanList ){
        super(context, recyclerBeanList);
        activity = context;

    }

    public static class ViewHolder {
        TextView fromName;
        TextView auditDate;
        TextView deviceType;
        TextView snBegin;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView != null){
            holder = (ViewHolder)convertView.getTag();
        }else{
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ywydeviceback_item,parent,false);
            holder.fromName = (TextView)convertView.findViewById(R.id.fromName);
            holder.auditDate = (TextView)convertView.findViewById(R.id.auditDate);
            holder.deviceType = (TextView)convertView.findViewById(R.id.deviceType);
            holder.snBegin = (TextView)convertView.findViewById(R.id.snBegin);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }

        try {
            // 绑定数据
            DeviceBackBean.DataBean.DeviceBackListBean theBean = mList.get(position);

            holder.fromName.setText(theBean.getCreateDate());
            // Audit status 0, 1 and 2 map to pending, approved and rejected, each with its own
            // color; any other value leaves the text from the recycled row.
            if(theBean.getAuditStatus()==0) {
                holder.auditDate.setText("待审核");
                holder.auditDate.setTextColor(Color.parseColor("#999999"));
            }else if(theBean.getAuditStatus()==1) {
                holder.auditDate.setText("审核通过");
                holder.auditDate.setTextColor(Color.parseColor("#FF5900"));
            }else if(theBean.getAuditStatus()==2) {
                holder.auditDate.setText("审核不通过");
                holder.auditDate.setTextColor(Color.parseColor("#61BA00"));
            }
            // Device type 1 and 2 pick one of two labels; other values set nothing.
            if(theBean.getDeviceType() ==1){
                holder.deviceType.setText("码牌");
            }else if(theBean.getDeviceType() ==2){
                holder.deviceType.setText("码贴");
            }
            // Shows the range as "begin-end"; a null end prints as "null" through string
            // concatenation.
            holder.snBegin.setText(theBean.getSnBegin() + "-" + theBean.getSn_end());
        }catch(Exception e){

        }

        return convertView;
    }
}
