/*
 * Shows a pull-to-refresh list of banks and passes the tapped row back through a static
 * BankSelectedListener. onCreate sets up the refresh header and wires both refresh and load-more
 * to getBankData. It then calls autoRefresh to start the first load. Each load fetches the whole
 * list with type=1 and replaces mlist's contents before notifying the adapter built over mlist.
 */
package com.ui.module.home.businessinfo.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.BankListBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.SelectBankAdapter;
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

public class Incoming_SelectBankActivity extends BaseActivity {
    @Bind(R.id.rv)
    ListView mRv;

    private RefreshLayout mRefreshLayout;    //刷新控件
    private ClassicsHeader mClassicsHeader;    //经典刷新头
    private Drawable mDrawableProgress;        //进度图像
    List<BankListBean.DataBean.RowsBean> mlist = new ArrayList<>();


    SelectBankAdapter mAdapter;
    String flag = "0";
    int currentPage = 1;
    public static String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectbankactivity);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // A random offset below 604800000 ms, which is seven days, backdates the header's
        // last-update time.
        int addTime = new Random().nextInt(604800000);//随机添加之前
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - addTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 为刷新头中进度图标的 id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // If the icon is a LayerDrawable, layer 0 is kept as the progress drawable.
        if (mDrawableProgress instanceof LayerDrawable) {//设置了背景图
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getBankData();
            }
        });
        // Load-more runs the same full request as refresh; no page number is sent, so it reloads
        // rather than appends.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getBankData();
            }
        });
        mAdapter = new SelectBankAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener registered, a tap does nothing and the screen stays open.
                if (selectedListener != null) {
                    selectedListener.selected(mlist.get(position));
                    finish();
                }
            }
        });
        // Starts the first load through the refresh listener.
        mRefreshLayout.autoRefresh();
    }

    public void getBankData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "1");
        HttpUtils.getInstance().get("https://api.assetapp.example/account/bankInfoLsq", map, new XCallBack() {
            @Override
            public void onResponse(String data) {
                //请求之后刷新状态！！！
                mRefreshLayout.finishRefresh();
                // Both finish calls run, because either a refresh or a load-more may have started
                // this request.
                mRefreshLayout.finishLoadMore();
                try {
                    BankListBean bankListBean = FastJsonUtil.getObject(data, BankListBean.class);
                    if (bankListBean != null) {
                        // mlist is cleared before rows are read, so if getData() or getRows()
                        // fails, the list ends up empty.
                        mlist.clear();
                        List<BankListBean.DataBean.RowsBean> rowsBeans = bankListBean.getData().getRows();
                        mlist.addAll(rowsBeans);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Notifies even on failure so the adapter reflects whatever state mlist was
                    // left in.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String msg) {
                //请求之后刷新状态！！！
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Shows the failure message from the callback as it is.
                ToathUtil.ToathShow(Incoming_SelectBankActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onbackBnClick(View view) {
        finish();
    }

    private static boolean isFirstEnter = true;

    /**
     * Clears tag, starts the screen, then stores the listener.
     */
    public static void show(Context context, BankSelectedListener BankSelectedListener) {
        tag = null;
        context.startActivity(new Intent(context, Incoming_SelectBankActivity.class));
        selectedListener = BankSelectedListener;
    }

    /**
     * Same as show, but keeps str in the static tag.
     */
    public static void show2(Context context, String str, BankSelectedListener BankSelectedListener) {
        tag = null;
        tag = str;
        context.startActivity(new Intent(context, Incoming_SelectBankActivity.class));
        selectedListener = BankSelectedListener;
    }


    /**
     * Static and set by show or show2; nothing here clears it, so it stays set after the screen
     * closes.
     */
    static BankSelectedListener selectedListener;


    /**
     * 银行选择回调
     */
    public interface BankSelectedListener {
        void selected(BankListBean.DataBean.RowsBean rowsBean);
    }
}
