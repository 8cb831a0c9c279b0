/*
 * Shows a paged list of the agents (Type "2") or salespeople (Type "3") below a given userId, with
 * pull-to-refresh, load-more and a sort popup. The intent supplies Type, userId and an optional
 * name, and App.instance's agent index records the drill-down depth used for the breadcrumb. The
 * back button and the Back key lower that index, and backLocBn resets it to 1. List data arrives
 * only through getData: refresh, load-more, onResume and a sort choice each set currentPage and
 * flag and then call it. Its callback replaces or extends mlist, the same list the adapter draws
 * from.
 */
package com.ui.module.home.agent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.AccountBean;
import com.bean.AgentAndSalesBean;
import com.bean.PopBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.AgentSalesListAdapter;
import com.ui.adapter.PopMenuAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 代理商或者业务员
 */

public class AgentAndSalesActivity extends BaseActivity {
    @Bind(R.id.rv)
    ListView mRv;
    /**
     * Built once in onCreate over mlist, so it only sees new rows because mlist is changed in
     * place and notifyDataSetChanged is called.
     */
    AgentSalesListAdapter mAdapter;

    /**
     * Shared with mAdapter. Clear it and add to it, but never reassign it, or the adapter keeps
     * drawing the old list.
     */
    List<AgentAndSalesBean.DataBean.RowsBean> mlist = new ArrayList<>();
    /**
     * The 1-based page sent to the server. Load-more raises it before the request, and an empty or
     * failed load-more lowers it again.
     */
    int currentPage = 1;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    /**
     * The intent must carry this extra, because onCreate and onResume call equals on it; any value
     * other than "2" or "3" leaves the header texts unset.
     */
    String Type;//2 代理商 3 业务员
    /**
     * getData receives this as a parameter, so each response callback uses the value from the time
     * of its request, not the current field.
     */
    String flag = "0";//0刷新1加载
    @Bind(R.id.tagLayout)
    LinearLayout tagLayout;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.parentName)
    TextView parentName;
    @Bind(R.id.LevelName)
    TextView LevelName;
    @Bind(R.id.usertypeTv)
    TextView usertypeTv;
    @Bind(R.id.typeTxt)
    TextView typeTxt;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.selectBn)
    LinearLayout selectBn;
    @Bind(R.id.agentLevelLayout)
    LinearLayout agentLevelLayout;
    @Bind(R.id.backLocBn)
    ImageView backLocBn;
    /**
     * Sent as the sort parameter and replaced by the value of the item picked in the sort popup.
     */
    String sort = "1";// 1总商户最多 2 今日发展最多 3 昨日发展最多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentandsales);
        ButterKnife.bind(this);
        App.instance.addTempActivity(this);
        Type = getIntent().getStringExtra("Type");
        userId = getIntent().getStringExtra("userId");
        level = getIntent().getStringExtra("level");
        name = getIntent().getStringExtra("name");
        // Builds the breadcrumb from depth n. For n=3 the loop yields "本级>1级>", and parentName
        // becomes "2级：" plus name.
        int n = App.instance.getAgentIndex();
        if (n == 1) {
            LevelName.setTextColor(Color.parseColor("#333333"));
            LevelName.setText("本级：");
            backLocBn.setVisibility(View.GONE);
        } else {
            backLocBn.setVisibility(View.VISIBLE);
            LevelName.setTextColor(Color.parseColor("#999999"));
            String Leves = "";
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < n - 1; i++) {
                if (i == 0) {
                    stringBuffer.append("本级>");
                } else {
                    stringBuffer.append(i + "级>");
                }
            }
            Leves = stringBuffer.toString();
            // From n=5 on, the trail contains "3级" (for example "本级>1级>2级>3级>"), so it is
            // shortened to the collapsed form.
            if (Leves.contains("3级")) {
                Leves = "本级 >...>";
                LevelName.setText(Leves);
            } else {
                LevelName.setText(stringBuffer.toString());
            }
            // With no name extra, parentName is filled later from the server's parent name in
            // getData.
            if (!TextUtils.isEmpty(name)) {
                parentName.setText((n - 1) + "级：" + name);
            }

        }
        if (Type.equals("2")) {
            TopName.setText("代理商");
            agentLevelLayout.setVisibility(View.VISIBLE);
            usertypeTv.setText("个代理商");
        } else if (Type.equals("3")) {
            TopName.setText("业务员");
            agentLevelLayout.setVisibility(View.GONE);
            usertypeTv.setText("个业务员");
        }
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        Random mRandom = new Random();

        // This gives a random offset of 0 up to just under one week in milliseconds, so the header
        // shows a last-update time somewhere in the past week. WEEK_IN_MILLIS fits in an int, so
        // the cast keeps its value.
        int rand = mRandom.nextInt((int) (DateUtils.WEEK_IN_MILLIS));
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - rand));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This replaces the SimpleDateFormat set just above, so only the DynamicTimeFormat takes
        // effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the id of the header's progress image
        ImageView imageView = (ImageView) mClassicsHeader.findViewById(3);
        mDrawableProgress = imageView.getDrawable();
        // When the image holds a LayerDrawable, its first layer is kept rather than the whole
        // stack.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        // A pull-down restarts from page 1 in refresh mode, so the response replaces the list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });

        // The page is raised before the request; getData's callbacks lower it again if nothing
        // comes back.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                ++currentPage;
                flag = "1";
                getData(flag);
            }
        });


        // Type and name are passed once here. Later, only the parent name is pushed to the
        // adapter, through setParentName.
        mAdapter = new AgentSalesListAdapter(AgentAndSalesActivity.this, mlist, Type, name);
        mRv.setAdapter(mAdapter);


        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * The list loads here rather than in onCreate, so it is refetched from page 1 on first start
     * and on every return to this screen. For agents, the permission lookup runs first:
     * PublicAgent 2 hides the level layout, and the fetch goes ahead whether or not the lookup
     * succeeded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Type.equals("2")) {
            OtherController.getUserPermission(this, new OtherController.UserPermissionCallBack() {
                @Override
                public void Success(boolean isSuccess, AccountBean mBean) {
                    if (isSuccess) {
                        if (mBean.getData().getPublicAgent() == 2) {
                            agentLevelLayout.setVisibility(View.GONE);
                        } else {
                            agentLevelLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    currentPage = 1;
                    flag = "0";
                    getData(flag);
                }
            });
        } else {
            currentPage = 1;
            flag = "0";
            getData(flag);
        }


    }

    String level;
    String name;
    String userId;

    /**
     * Requests one page of 10 rows for userId, Type and sort. The response callback stops the
     * matching spinner and then, in mode "0", replaces mlist or, in mode "1", appends to it.
     */
    public void getData(final String flag) {
        Map<String, String> m = new HashMap<>();
        m.put("userId", userId);//userId,type,sort,currentPage,pageSize
        m.put("type", Type);
        m.put("sort", sort);
        m.put("currentPage", currentPage + "");
        m.put("pageSize", "10");
        HttpUtils.getInstance(). get("https://api.shop.example/business/appUser/inferiors", m, new XCallBack() {
            @Override
            public void onResponse(String result) {
                // The spinner is stopped first, so it ends even when the body is empty or cannot
                // be parsed.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(result)) {
                    AgentAndSalesBean mBean = FastJsonUtil.getObject(result, AgentAndSalesBean.class);
                    if (mBean != null) {
                        try {
                            total.setText(mBean.getData().getTotal() + "");
                            App.instance.getLeves();
                            if (TextUtils.isEmpty(name)) {
                                parentName.setText(mBean.getData().getParentName() + "");
                                mAdapter.setParentName(mBean.getData().getParentName() + "");

                            }
                            // A refresh empties the list before adding rows; an empty first page
                            // shows the no-data view instead.
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<AgentAndSalesBean.DataBean.RowsBean> mlist1 = mBean.getData().getRows();
                                if (mlist1.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(mlist1);
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }


                            } else {
                                List<AgentAndSalesBean.DataBean.RowsBean> mlist1 = mBean.getData().getRows();
                                // An empty later page undoes the increment. For example, if page 3
                                // comes back empty the page returns to 2, and the next load-more
                                // asks for page 3 again.
                                if (mlist1.size() > 0) {
                                    mlist.addAll(mlist1);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    currentPage--;
                                }
                            }
                        } catch (final Exception e) {
                            if (flag.equals("1")) {
                                currentPage--;
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();

                } else {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();

                }
                ToathUtil.ToathShow(AgentAndSalesActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.back, R.id.backLocBn, R.id.selectBn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaving this level lowers the drill-down depth by one, down to the top level 1,
                // matching the Back key handling in onKeyDown.
                int n = App.instance.getAgentIndex();
                App.instance.setAgentIndex(Math.max(1, n - 1));
                hideKeyboard();
                finish();
                break;
            // Jumps back to the top level for the logged-in user. This clears the stored levels,
            // sets the depth to 1 and starts a new instance without a name extra, so its parent
            // name comes from the server. Each instance registers through addTempActivity in
            // onCreate, and DeleteTempActivity runs before this one finishes.
            case R.id.backLocBn:
                App.instance.setLeves(null);
                Intent it = new Intent(AgentAndSalesActivity.this, AgentAndSalesActivity.class);
                it.putExtra("Type", Type);
                it.putExtra("userId", App.instance.getUserInfo().getData().getUserId() + "");
                App.instance.setAgentIndex(1);
                startActivity(it);
                App.instance.DeleteTempActivity();
                finish();

                break;
            case R.id.selectBn:

                // The three values 1–3 match the sort codes listed where sort is declared. The
                // labels become the popup rows and the values are applied on selection.
                List<PopBean> dataLists = new ArrayList<>();
                PopBean mBean = new PopBean("", "总商户最多", "1");
                PopBean mBean1 = new PopBean("", "今日发展最多", "2");
                PopBean mBean2 = new PopBean("", "昨日发展最多", "3");
                dataLists.add(mBean);
                dataLists.add(mBean1);
                dataLists.add(mBean2);
                showPopupWindow(AgentAndSalesActivity.this, tagLayout, dataLists, "");


                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Mirrors the back button: the Back key lowers the depth with a floor of 1, finishes, and
     * consumes the event so the default handling does not also run. Unlike the button, it does not
     * hide the keyboard.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            int n = App.instance.getAgentIndex();
            App.instance.setAgentIndex(Math.max(1, n - 1));
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reassigned on every showPopupWindow call; the dismiss listeners read this field, so they
     * close the latest popup.
     */
    PopupWindow popupWindow = null;
    LinearLayout popmainLayout;

    /**
     * Does nothing for a null or empty list. Row labels come from each item's getParam, and the
     * name argument becomes the popup title. Picking a row stores that item's getValue as sort,
     * shows its label and reloads page 1. The cancel and confirm buttons and the outer layout only
     * hide the keyboard and close the popup.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPopupWindow(final BaseActivity context, View parent, final
    List<PopBean> dataLists, String name) {
        try {
            if (dataLists == null || dataLists.size() == 0) {
                return;
            }
            datas = new ArrayList<String>();


            for (int i = 0; i < dataLists.size(); i++) {
                datas.add(dataLists.get(i).getParam());
            }

        } catch (final Exception e) {
        }

        View view = LayoutInflater.from(context).inflate(R.layout.popwindowutillayout,
                null);
        TextView label = (TextView) view.findViewById(R.id.labelName);
        label.setText(name);
        popmainLayout = (LinearLayout) view.findViewById(R.id.popmainLayout);

        popmainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.hideKeyboard();
                popupWindow.dismiss();
            }
        });

        ListView listview;
        listview = (ListView) view.findViewById(R.id.province);
        // datas and dataLists are filled in the same order, so a row position indexes both lists
        // alike.
        PopMenuAdapter itemAdapter = new PopMenuAdapter(this,
                datas);
        listview.setAdapter(itemAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> tParent, View view,
                                    int position, long id) {
                popupWindow.dismiss();
                sort = dataLists.get(position).getValue();
                typeTxt.setText(datas.get(position));
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        Button canclebn = (Button) view.findViewById(R.id.canclebn);
        Button surebn = (Button) view.findViewById(R.id.surebn);
        canclebn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.hideKeyboard();
                popupWindow.dismiss();
            }
        });
        surebn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.hideKeyboard();
                popupWindow.dismiss();
            }
        });


        popupWindow = new PopupWindow(context);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        // This second call replaces the mode set just above, so only ADJUST_RESIZE applies.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Setting a background, together with outside-touchable, lets a tap outside the popup
        // dismiss it on older platforms. Focusable lets Back close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.mystyle);
        // The popup opens directly below the tag layout and spans the full window width.
        popupWindow.showAsDropDown(parent, 0, 0);


    }

    /**
     * The row labels of the current popup, rebuilt on each showPopupWindow call and read by the
     * item click handler.
     */
    List<String> datas = null;
}
