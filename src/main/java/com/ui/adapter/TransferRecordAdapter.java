/*
 * Shows transfer records as list rows, each with the creation date, a device-type label, the
 * remarks and the serial range built from the start and end serials joined by "-". Rows are
 * recycled through a ViewHolder held in the view's tag. Any exception during binding is caught, so
 * the row view is still returned.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.TransferRecord;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 转让记录
 */
public class TransferRecordAdapter extends AbstractListAdapter<TransferRecord.DataBean> {
    Activity activity;

    public TransferRecordAdapter(Activity activity, List<TransferRecord.DataBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    /**
     * Caches one row's text views so that recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView fromName;
        TextView auditDate;
        TextView deviceType;
        TextView snBegin;
        TextView remarks;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.transferrecord_item, parent, false);
            viewHolder.fromName = view.findViewById(R.id.fromName);
            viewHolder.auditDate = view.findViewById(R.id.auditDate);
            viewHolder.deviceType = view.findViewById(R.id.deviceType);
            viewHolder.snBegin = view.findViewById(R.id.snBegin);
            viewHolder.remarks = view.findViewById(R.id.remarks);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        try {
            TransferRecord.DataBean obj = mList.get(position);
            // The date text is the bean's creation-date string as returned, with no formatting.
            viewHolder.auditDate.setText(obj.getCreateDate());
            // Only types 1 and 2 get a label. For any other value the text is left untouched, so a
            // recycled row keeps the label of the record it showed before.
            if (obj.getDeviceType() == 1) {
                viewHolder.deviceType.setText("码牌");
            } else if (obj.getDeviceType() == 2) {
                viewHolder.deviceType.setText("码贴");
            }
            viewHolder.remarks.setText(obj.getRemarks());
            // A start of "A100" and an end of "A199" read "A100-A199"; a null part prints as
            // "null" through string concatenation.
            viewHolder.snBegin.setText(obj.getSnBegin() + "-" + obj.getSnEnd());
        } catch (Exception e) {
        }
        return view;
    }
}
