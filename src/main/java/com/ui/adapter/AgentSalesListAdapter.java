/*
 * Lists agents or salespeople with their registration counts. Each row has buttons that open the
 * editing, business-information, performance and sub-agent screens. The Type string given to the
 * constructor decides whether the edit button or the information button is shown, and it is
 * forwarded to every screen the row opens. Each click on the information, performance or sub-agent
 * button reads the App's shared agent index, and only the sub-agent button raises it. parentName
 * is the label passed as "name" to the information and performance screens.
 */
package com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.App;
import com.bean.AgentAndSalesBean;
import com.quaneza.assetapp.R;
import com.ui.module.home.agent.AgentAndSalesActivity;
import com.ui.module.home.agent.BusinessInformationActivity;
import com.ui.module.home.agent.CheckPerformanceActivity;
import com.ui.module.home.agent.SalesAddActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AgentSalesListAdapter extends AbstractListAdapter<AgentAndSalesBean.DataBean.RowsBean> {

    Activity activity;
    /**
     * Compared against "2" and "3" in getView to choose the visible buttons.
     */
    String Type;
    String parentName;
    public AgentSalesListAdapter(Activity context, List<AgentAndSalesBean.DataBean.RowsBean> list, String Type,String parentName) {
        super(context, list);
        this.activity = context;
        this.Type = Type;
        this.parentName=parentName;
    }

    public String getParentName() {
        return parentName;
    }

    /**
     * Listeners read this field when they are clicked, so a new value also applies to rows already
     * on screen.
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.agentandsales_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            holder.createtime = (TextView) convertView.findViewById(R.id.createtime);
            holder.registerNum = (TextView) convertView.findViewById(R.id.registerNum);
            holder.dayRegisterNum = (TextView) convertView.findViewById(R.id.dayRegisterNum);
            holder.yesRegisterNum = (TextView) convertView.findViewById(R.id.yesRegisterNum);
            holder.editBn = (TextView) convertView.findViewById(R.id.editBn);
            holder.perInfoBn = (TextView) convertView.findViewById(R.id.perInfoBn);
            holder.checkPer = (TextView) convertView.findViewById(R.id.checkPer);
            holder.subAgentBn = (TextView) convertView.findViewById(R.id.subAgentBn);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        try {
            final AgentAndSalesBean.DataBean.RowsBean detail = mList.get(position);
            // Visibility is reset on every bind because a recycled row keeps whatever the previous
            // item set.
            holder.checkPer.setVisibility(View.VISIBLE);
            holder.subAgentBn.setVisibility(View.GONE);
            // Type "2" shows the information button and hides edit, and "3" does the opposite; any
            // other value leaves both as the recycled row had them.
            if(Type.equals("2")){
                holder.editBn.setVisibility(View.GONE);
                holder.perInfoBn.setVisibility(View.VISIBLE);
            }else if(Type.equals("3")){
                holder.editBn.setVisibility(View.VISIBLE);
                holder.perInfoBn.setVisibility(View.GONE);
            }

            // The sub-agent button appears only when isShow is exactly 1.
            if(detail.getIsShow()==1){
                holder.subAgentBn.setVisibility(View.VISIBLE);
            }else{
                holder.subAgentBn.setVisibility(View.GONE);
            }
            // The name line joins name and phone with two spaces, so name A and phone 123 give "A
            // 123".
            holder.name.setText(detail.getName()+"  "+detail.getPhone());
            holder.phone.setText(detail.getPhone());
            holder.createtime.setText("创建时间："+detail.getCreatetime());
            // Concatenating with an empty string turns the counts into text; an int passed to
            // setText directly would be looked up as a string resource.
            holder.registerNum.setText(""+detail.getRegisterNum());
            holder.dayRegisterNum.setText(""+detail.getDayRegisterNum());
            holder.yesRegisterNum.setText(""+detail.getYesRegisterNum());
            // Listeners are rebuilt on each bind so that they capture this position's row.
            holder.editBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity, SalesAddActivity.class);
                    intent.putExtra("Type",Type);
                    intent.putExtra("userId",""+detail.getUserId());
                    activity.startActivity(intent);
                }
            });
            holder.perInfoBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity, BusinessInformationActivity.class);
                    intent.putExtra("Type",Type);
                    intent.putExtra("userId",""+detail.getUserId());
                    intent.putExtra("name",""+parentName);
                    intent.putExtra("realname",""+detail.getName());
                    intent.putExtra("level",""+detail.getLevel());
                    // The agent index is read and written back unchanged, so opening the
                    // information screen keeps the current depth.
                    int index=App.instance.getAgentIndex();
                    App.instance.setAgentIndex(index);
                    activity.startActivity(intent);
                }
            });
            holder.checkPer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity, CheckPerformanceActivity.class);
                    intent.putExtra("Type",Type);
                    intent.putExtra("userId",""+detail.getUserId());
                    intent.putExtra("name",""+parentName);
                    intent.putExtra("realname",""+detail.getName());
                    intent.putExtra("level",""+detail.getLevel());
                    int index=App.instance.getAgentIndex();
                    App.instance.setAgentIndex(index);
                    activity.startActivity(intent);
                }
            });
            holder.subAgentBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity, AgentAndSalesActivity.class);
                    intent.putExtra("Type",Type);
                    intent.putExtra("userId",""+detail.getUserId());
                    intent.putExtra("level",""+detail.getLevel());
                    // Here "name" is this row's own name rather than parentName.
                    intent.putExtra("name",""+detail.getName());
                    int index=App.instance.getAgentIndex();
                    // Drilling into sub-agents raises the shared index by one before the nested
                    // list opens, so 2 becomes 3.
                    index=index+1;
                    App.instance.setAgentIndex(index);
                    activity.startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView name;
        TextView phone;
        TextView createtime;
        TextView registerNum;
        TextView dayRegisterNum;
        TextView yesRegisterNum;
        TextView editBn;
        TextView perInfoBn;
        TextView checkPer;
        TextView subAgentBn;
    }
}
