/*
 * Binds each direct-merchant row into a recycled item view through a cached view holder. Bean
 * fields become display text: a business-type label, a truncated short name, placeholders for a
 * missing user id or QR code number, and an amount with a currency suffix. Each row also has an
 * expand/collapse toggle whose state lives on the bean itself, so a click flips that flag and the
 * whole list re-renders through notifyDataSetChanged.
 */
package com.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.DirectMerchantBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DirectMerchantListAdapter extends AbstractListAdapter<DirectMerchantBean.DataBean.RowsBean> {
    Activity activity;

    public DirectMerchantListAdapter(Activity activity, List<DirectMerchantBean.DataBean.RowsBean> list) {
        super(activity, list);
        this.activity=activity;
    }

    /**
     * Reuses convertView when one is given and reads its holder from the tag. Otherwise it
     * inflates the item layout without attaching it to parent and caches every looked-up child in
     * a new holder, so later binds skip findViewById.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.directmerchant_item, parent, false);
            holder.shortName = (TextView) convertView.findViewById(R.id.shortName);
            holder.realName = (TextView) convertView.findViewById(R.id.realName);
            holder.lsqUserId = (TextView) convertView.findViewById(R.id.lsqUserId);
            holder.downImg = (ImageView) convertView.findViewById(R.id.downImg);
            holder.qrcodeNum = (TextView) convertView.findViewById(R.id.qrcodeNum);
            holder.createDate = (TextView) convertView.findViewById(R.id.createDate);
            holder.jinTxt = (TextView) convertView.findViewById(R.id.jinTxt);
            holder.amount=(TextView)convertView.findViewById(R.id.amount);
            holder.magetypeTv = (TextView) convertView.findViewById(R.id.magetypeTv);
            holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            holder.auditDesc = (TextView) convertView.findViewById(R.id.auditDesc);
            holder.openTv = (TextView) convertView.findViewById(R.id.openTv);
            holder.isRefusedLayout = (LinearLayout) convertView.findViewById(R.id.isRefusedLayout);

            holder.closeLayout = (LinearLayout) convertView.findViewById(R.id.closeLayout);
            holder.isOpenBn = (LinearLayout) convertView.findViewById(R.id.isOpenBn);
             convertView.setTag(holder);
            // Adjusts the new view's dimensions once through the autolayout helper; recycled views
            // skip this step because they were adjusted when first inflated.
            AutoUtils.autoSize(convertView);
        }
        try {
            final DirectMerchantBean.DataBean.RowsBean detail =mList.get(position);
            // Maps manage type to a label: 2 gives 个体, 3 gives 企业, and 1 or any other value keeps
            // 小微. The checks are separate ifs, but at most one can match.
            String typename="小微";
              if (detail.getManageType()==1){
                  typename="小微";
              }   if (detail.getManageType()==2){
                typename="个体";
            }   if (detail.getManageType()==3){
                typename="企业";
            }
            String shortNamestr =  detail.getShortName();
            // Names longer than five characters are cut to their first five plus an ellipsis, so
            // "ABCDEFGH" becomes "ABCDE...". A name of exactly five characters, or a null or empty
            // one, passes through unchanged.
            if (!TextUtils.isEmpty(shortNamestr)&&shortNamestr.length()>5){
                shortNamestr=shortNamestr.substring(0,5)+"...";
            }
            holder.shortName.setText(shortNamestr);
            holder.magetypeTv.setText("("+typename+")");
            holder.mobile.setText(detail.getTelPhone());
            holder.realName.setText(detail.getRealName());

            // A null or empty id shows a placeholder text instead; the QR code number below
            // follows the same rule.
            if (TextUtils.isEmpty(detail.getLsqUserId())){
                holder.lsqUserId.setText("暂无编号");
            }else {
                holder.lsqUserId.setText(detail.getLsqUserId());
            }
            if (TextUtils.isEmpty(detail.getQrcodeNum())){
                holder.qrcodeNum.setText("暂无码牌");
            }else {
                holder.qrcodeNum.setText(detail.getQrcodeNum());
            }
            holder.createDate.setText(detail.getCreateDate());
            holder.amount.setText(detail.getAmount()+"元");
            holder.auditDesc.setText(detail.getAuditDesc());
            // The refused block is made visible first so a recycled row does not keep an earlier
            // GONE. A refused row (flag 1) keeps it and replaces the audit text with a fixed
            // returned-coupon message, while any other row hides it only when the audit
            // description is empty.
            holder.isRefusedLayout.setVisibility(View.VISIBLE);
             if (detail.getIsRefused()==1){
                 holder.isRefusedLayout.setVisibility(View.VISIBLE);
                 holder.auditDesc.setText("优惠券已被商家退回,请重新编辑优惠券");
             }else {
                 if (TextUtils.isEmpty(detail.getAuditDesc())){
                     holder.isRefusedLayout.setVisibility(View.GONE);
                 }
             }
            // Badge visibility is set only for process status "1": shown when isChoicest is 2,
            // hidden for any other value.
            if (!TextUtils.isEmpty(detail.getProcess_status())) {
                if (detail.getProcess_status().equals("1")) {
                    if (detail.getIsChoicest() == 2) {
                        holder.jinTxt.setVisibility(View.VISIBLE);
                    } else {
                        holder.jinTxt.setVisibility(View.GONE);
                    }
                }
            }
            // The bean's open flag picks the state: either the visible detail block, up arrow and
            // collapse label, or the hidden block, down arrow and expand label.
            if (detail.isIsopen()) {
                holder.closeLayout.setVisibility(View.VISIBLE);
                holder.downImg.setImageResource(R.drawable.up_arrow);
                holder.openTv.setText("收起");

            } else {
                holder.openTv.setText("展开");
                holder.downImg.setImageResource(R.drawable.down_arrow);
                holder.closeLayout.setVisibility(View.GONE);
            }
            // The listener is reattached on every bind, so a recycled view always toggles the bean
            // of its current row. Flipping the flag and calling notifyDataSetChanged re-renders
            // the row with the new arrow, label and detail visibility.
            holder.isOpenBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setIsopen(!detail.isIsopen());
                    notifyDataSetChanged();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Cached child views for one inflated item, stored in the view's tag.
     */
    public static class ViewHolder{
        TextView shortName,realName,lsqUserId,qrcodeNum,createDate,mobile,auditDesc,
                magetypeTv,jinTxt,openTv,amount;
        ImageView downImg;
         LinearLayout isRefusedLayout, closeLayout,isOpenBn;

    }
}
