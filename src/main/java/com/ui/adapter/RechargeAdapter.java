/*
 * Displays recharge amounts as selectable grid cells. Each cell shows "¥ " followed by the amount
 * after it passes through PayUtils.getNoZeroValue. An extra layout is shown only for the amount
 * 1000. The position held in selectItem is drawn with the orange-bordered background and #ff4544
 * text, and every other cell gets a white border and #666666 text. Callers move the selection with
 * setSelectItem, and cells restyle only when getView runs again.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.RechargeBean;
import com.quaneza.assetapp.R;
import com.ui.util.PayUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RechargeAdapter extends AbstractListAdapter<RechargeBean.DataBean.AmountsBean> {
    Activity activity;

    public RechargeAdapter(Activity activity, List<RechargeBean.DataBean.AmountsBean>
            list) {
        super(activity,list);
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewholder;
        View nowView = convertView;
        if (convertView != null) {
            viewholder=(ViewHolder) convertView.getTag();
        } else {
            viewholder=new ViewHolder();
            nowView = LayoutInflater.from(mContext).inflate(R.layout.recharge_grid_item, parent, false);
            viewholder.item_RadioText=(TextView) nowView.findViewById(R.id.item_RadioText);
            viewholder.secondTv=(TextView) nowView.findViewById(R.id.secondTv);
            viewholder.bglayout=(LinearLayout) nowView.findViewById(R.id.bglayout);
            viewholder.secondLayout=(LinearLayout) nowView.findViewById(R.id.secondLayout);
            nowView.setTag(viewholder);
            AutoUtils.autoSize(nowView);
        }
        try {
            RechargeBean.DataBean.AmountsBean amount = mList.get(position);
            // The amount is turned into a string by concatenating with "" before
            // PayUtils.getNoZeroValue receives it. The result follows "¥ " with one space.
            viewholder.item_RadioText.setText("¥ "+ PayUtils.getNoZeroValue(amount.getAmount()+""));

            // This is an exact comparison: an amount of 1000 shows secondLayout, while 999 or 2000
            // hide it with GONE, which also removes its space.
            if(amount.getAmount()==1000){
                viewholder.secondLayout.setVisibility(View.VISIBLE);
            }else{
                // Hiding is set on every other amount because a recycled cell may come from the
                // 1000 cell with secondLayout still visible.
                viewholder.secondLayout.setVisibility(View.GONE);
            }

            // Both branches set the background and the text colour, so a recycled cell never keeps
            // the selected styling from an earlier position.
            if(position==selectItem){
                viewholder.bglayout.setBackgroundResource(R.drawable.bord_line_all_orange_white_20);
                viewholder.item_RadioText.setTextColor(Color.parseColor("#ff4544"));
            }else{
                viewholder.item_RadioText.setTextColor(Color.parseColor("#666666"));
                viewholder.bglayout.setBackgroundResource(R.drawable.bord_line_all_white);
            }
        } catch (Exception e) {}

        return nowView;
    }


    public static class ViewHolder {
        TextView item_RadioText,secondTv;
        LinearLayout bglayout,secondLayout;
    }

    /**
     * -1 matches no position, so no cell is selected until setSelectItem is called.
     */
    private int selectItem=-1;

    public void setSelectItem(int pos){
        selectItem=pos;
    }
    public int getSelectItem(){
        return selectItem;
    }
}
