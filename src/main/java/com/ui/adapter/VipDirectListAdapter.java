/*
 * Lists direct VIP members in expandable rows. Each bind builds a header from a shortened name or
 * a masked code plus the mobile, and picks the real-name text according to ItemName. It also fills
 * the member code, the creation date, the price with a level label, the refund details and the
 * open or closed section. Expansion state is stored on each row bean through isIsopen and
 * setIsopen, so it survives scrolling and view recycling. The toggle flips that flag and calls
 * notifyDataSetChanged, which makes getView run again for the visible rows. A new ItemName appears
 * only on rows bound after setItemName.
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

import com.bean.VipSearchBean;
import com.quaneza.assetapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 直属vip
 */

public class VipDirectListAdapter extends AbstractListAdapter<VipSearchBean.DataBean.DirectEquityListBean.RowsBean> {
    Activity activity;
    /**
     * An empty ItemName, "所有" or "我的" makes each row show its member's own real name; any other
     * value is shown instead of that name on every row.
     */
    String ItemName;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public VipDirectListAdapter(Activity activity, List<VipSearchBean.DataBean.DirectEquityListBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    public static class ViewHolder {
        TextView amount,shortName, qrcodeNum, realName, tuikuanshijian, lsqUserId,openTv, paystattus,auditDesc,createDate;
        LinearLayout isRefusedLayout, tuikuanshijianLayout,closeLayout,isOpenBn;
        ImageView downImg;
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
            view = LayoutInflater.from(mContext).inflate(R.layout.directvip_item, parent, false);
            viewHolder.shortName = view.findViewById(R.id.shortName);
            viewHolder.realName = view.findViewById(R.id.realName);
            viewHolder.qrcodeNum = view.findViewById(R.id.qrcodeNum);
            viewHolder.tuikuanshijian = view.findViewById(R.id.tuikuanshijian);
            viewHolder.downImg = view.findViewById(R.id.downImg);
            viewHolder.paystattus = view.findViewById(R.id.paystattus);
            viewHolder.createDate = view.findViewById(R.id.createDate);
            viewHolder.amount = view.findViewById(R.id.amount);
            viewHolder.auditDesc = view.findViewById(R.id.auditDesc);
            viewHolder.openTv = view.findViewById(R.id.openTv);
            viewHolder.isRefusedLayout = view.findViewById(R.id.isRefusedLayout);
            viewHolder.closeLayout = view.findViewById(R.id.closeLayout);
            viewHolder.isOpenBn = view.findViewById(R.id.isOpenBn);
            viewHolder.tuikuanshijianLayout = view.findViewById(R.id.tuikuanshijianLayout);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }
        try {
            final VipSearchBean.DataBean.DirectEquityListBean.RowsBean detail = mList.get(position);
            // Names longer than 6 characters keep the first 5 plus "...", so "ABCDEFGH" shows
            // "ABCDE..." while a 6-character name is shown whole. Three spaces then separate the
            // name from the mobile.
            if (!TextUtils.isEmpty(detail.getName())) {
                String name = detail.getName();
                if (name.length() > 6){
                    name =  name.substring(0, 5)+"...";
                }
                viewHolder.shortName.setText(name+"   "+detail.getMobile());
            }else {
                // Without a name, the code is masked to its first two and last two characters
                // around five asterisks, so "12345678" becomes "12*****78" and "123" becomes
                // "12*****23". A one-character or null code makes substring throw, and the
                // fallback shows the raw code; if that throws too, getView returns early and skips
                // the rest of the binding.
                try {
                    String code = detail.getCode();
                    String name = code.substring(0,2)+ "*****" +code.substring(code.length()-2,code.length());
                    viewHolder.shortName.setText(name+"   "+detail.getMobile());
                }catch (Exception e){
                    try {
                        String code = detail.getCode();
                        viewHolder.shortName.setText(code+"   "+detail.getMobile());
                    }catch (Exception e1){
                        return view;
                    }
                }
            }

            // Worked through: ItemName "我的", empty or "所有" each give the bean's real name, while
            // ItemName "Team A" puts "Team A" on every row.
            if (!TextUtils.isEmpty(ItemName) && !ItemName.equals("所有")){
                if (ItemName.equals("我的")){
                    viewHolder.realName.setText(detail.getRealName());
                }else {
                    viewHolder.realName.setText(ItemName);
                }
            }else {
                viewHolder.realName.setText(detail.getRealName());
            }
            viewHolder.qrcodeNum.setText(detail.getMemberCode());
            viewHolder.createDate.setText(detail.getLiveCreateDate());
            // Starts at the level-1 label, so any level outside 1 to 3 still shows "黄金会员".
            String s = "黄金会员";
            if (detail.getLevel() == 1) {
                s = "黄金会员";
            } else if (detail.getLevel() == 2) {
                s = "白金会员";
            } else if (detail.getLevel() == 3) {
                s = "钻石会员";
            }

            // For a pay status of -1 both the refund-time line and the pay-status marker are
            // shown. Otherwise the marker becomes INVISIBLE, which keeps its space, and the refund
            // line becomes GONE.
            if (detail.getPayStatus() == -1) {//已退款状态
                viewHolder.tuikuanshijianLayout.setVisibility(View.VISIBLE);
                viewHolder.tuikuanshijian.setText(detail.getRefundTime());
                viewHolder.paystattus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tuikuanshijianLayout.setVisibility(View.GONE);
                viewHolder.paystattus.setVisibility(View.INVISIBLE);
            }
            // A price of 99 at level 2 reads "99元 白金会员".
            viewHolder.amount.setText(detail.getLivePrice()+"元 "+s);

            // Reset on every bind, so a recycled row never keeps this section visible.
            viewHolder.isRefusedLayout.setVisibility(View.GONE);
            // Expanded rows show the close section with an up arrow and "收起"; collapsed rows hide
            // it and show a down arrow with "展开".
            if (detail.isIsopen()){
                viewHolder.closeLayout.setVisibility(View.VISIBLE);
                viewHolder.downImg.setImageResource(R.drawable.up_arrow);
                viewHolder.openTv.setText("收起");
            }else {
                viewHolder.openTv.setText("展开");
                viewHolder.downImg.setImageResource(R.drawable.down_arrow);
                viewHolder.closeLayout.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and captures this position's bean, so the toggle
            // on a recycled row always acts on the member it now shows.
            viewHolder.isOpenBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detail.setIsopen(!detail.isIsopen());
                    VipDirectListAdapter.this.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
        }
        return view;
    }
}
