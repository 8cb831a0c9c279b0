/*
 * Lists bank entries in bank_item2 rows. getView reads a recycled row's ViewHolder from its tag,
 * or it inflates a new row and caches the BankName, BankType and BankCardNo views in one. Each
 * call writes the current entry's bank name into BankName.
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

public class SelectBankAdapter extends AbstractListAdapter<BankListBean.DataBean.RowsBean> {
    Activity activity;
    public SelectBankAdapter(Activity activity, List<BankListBean.DataBean.RowsBean>
            list) {
        super(activity,list);
        this.activity=activity;
    }

    String tag;

    /**
     * Stores a string on the adapter. This is separate from View.setTag, which the rows use to
     * hold their ViewHolder.
     */
    public void setTag(String tag){
        this.tag=tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewholder;
        View nowView = convertView;
        if (convertView != null) {
            viewholder=(ViewHolder) convertView.getTag();
        } else {
            viewholder=new ViewHolder();
            nowView = LayoutInflater.from(mContext).inflate(R.layout.bank_item2, parent, false);
            viewholder.BankName=(TextView) nowView.findViewById(R.id.BankName);
            viewholder.BankType=(TextView) nowView.findViewById(R.id.BankType);
            viewholder.BankCardNo=(TextView) nowView.findViewById(R.id.BankCardNo);
            nowView.setTag(viewholder);
            AutoUtils.autoSize(nowView);
        }
        try {
            BankListBean.DataBean.RowsBean bank = mList.get(position);
            // Concatenating with "" makes a null bank name appear as the text "null". An exception
            // while binding is caught, and the row is still returned.
            viewholder.BankName.setText(""+bank.getBankName());
        } catch (Exception e) {}

        return nowView;
    }



    public static class ViewHolder {
        TextView BankName,BankType,BankCardNo;
        ImageView posImage;
    }

}
