/*
 * Shows bank branch rows for selection, writing each row's sub-name into the bank name field. Rows
 * are inflated from one layout and reuse a ViewHolder held in the view's tag, and the adapter also
 * keeps a string set through setTag.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.BankListBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewSelectBranckBankAdapter extends AbstractListAdapter<BankListBean.DataBean.RowsBean> {
    Activity activity;
    String tag;
    public NewSelectBranckBankAdapter(Activity activity, List<BankListBean.DataBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    /**
     * Stores a string on the adapter; it is separate from the View tag that carries each row's
     * ViewHolder.
     */
    public void setTag(String tag){
        this.tag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Recycled views reuse their cached holder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.bank_item2, parent, false);

            holder.BankName = (TextView) convertView.findViewById(R.id.BankName);
            holder.BankType = (TextView) convertView.findViewById(R.id.BankType);
            holder.BankCardNo = (TextView) convertView.findViewById(R.id.BankCardNo);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            final BankListBean.DataBean.RowsBean bank = mList.get(position);
            // Appending an empty string shows a null sub-name as "null", and any exception while
            // binding keeps the row's earlier text.
            holder.BankName.setText(bank.getSubName() + "");


        } catch (Exception e) {

        }
        return convertView;
    }

    public static class ViewHolder {
        TextView BankName;
        TextView BankType;
        TextView BankCardNo;
        ImageView posImage;
    }
}
