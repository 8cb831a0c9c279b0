/*
 * Fills a list with one text row per bank branch entry, inflating bank_item2 only when no view can
 * be reused, and shows each entry's branch name.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.BankListBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Incoming branch list rows that display a branch's name.
 */
public class ImcomingSelectBranckBankAdapter extends AbstractListAdapter<BankListBean.DataBean.RowsBean> {
    /**
     * Kept alongside mContext, and not read while binding.
     */
    Activity activity;

    public ImcomingSelectBranckBankAdapter(Activity activity, List<BankListBean.DataBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row already holds its ViewHolder as its tag, so only new rows pay for
        // inflation, lookup and AutoUtils sizing.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.bank_item2, parent, false);
            holder.BankName = (TextView) convertView.findViewById(R.id.BankName);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // An exception while binding is caught, and the row is returned with whatever text it had.
        try {
            BankListBean.DataBean.RowsBean bank = mList.get(position);
            // Concatenating "" gives setText a String, and a null branch name shows as the text
            // "null".
            holder.BankName.setText(bank.getBranchName() + "");
        } catch (Exception e) {
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView BankName;
    }
}
