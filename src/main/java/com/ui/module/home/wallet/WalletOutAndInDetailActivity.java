/*
 * Paged list of the user's MLY records with pull-to-refresh, load-more and a type filter. getData
 * sends the account, Type and currentPage, then either replaces the list (flag "0") or appends to
 * it (flag "1"). The adapter shares mlist, so every change is followed by notifyDataSetChanged.
 * requestSeq lets only the newest request update the list, and currentPage is advanced before a
 * load-more and rolled back when that page brings nothing. Each replace-mode response also
 * supplies Types, which the filter popup needs.
 */
package com.ui.module.home.wallet;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.MLYRecordBean;
import com.bean.PopBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.WalletOutInDetailListAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.PopupWindowUtils;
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

public class WalletOutAndInDetailActivity extends BaseActivity {

    @Bind(R.id.rv)
    ListView mRv;
    WalletOutInDetailListAdapter mAdapter;
    List<MLYRecordBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * Filter options from the server. This is null until a replace-mode response arrives, and the
     * type button does nothing while it is null.
     */
    List<MLYRecordBean.DataBean.TypesBean> Types;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;


    /**
     * flag mirrors the last mode requested ("0" replace, "1" append). Type is the filter key sent
     * to the server, starting at "-1". requestSeq counts getData calls.
     */
    int currentPage = 1;
    String flag = "0";
    String Type = "-1";
    int requestSeq = 0;

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_walletoutin);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // A random offset below 7 days (604,800,000 ms), so the header's last-update time is
        // placed somewhere in the past week.
        int delta = new Random().nextInt(60 * 60 * 1000 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - delta));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // If the header image is a layered drawable, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        // init listener
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. getData rolls it back if the page comes
                // back empty or fails, so the next load-more asks for the same page again.
                currentPage += 1;
                flag = "1";
                getData(flag);
            }
        });


        mAdapter = new WalletOutInDetailListAdapter(WalletOutAndInDetailActivity.this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The first load goes straight to getData without the refresh animation; the callback
        // still calls finishRefresh.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The callback captures the flag parameter, not the field, so a later change to the field does
     * not alter how this response is handled.
     */
    public void getData(String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("Account", App.instance.getUserBean().getData().getTokenAddress() + "");
        map.put("Type", Type);
        map.put("Page", currentPage + "");
        // Each call takes a new sequence number, and a response whose number is no longer the
        // latest is dropped. For example, pulling to refresh (seq 4) while a load-more (seq 3) is
        // in flight makes the seq 3 response stop the load-more spinner and return without
        // touching the list or the page.
        final int seq = ++requestSeq;
        HttpUtils.getInstance().get("https://api.wallet-host.example/Mono/MlyRecord", map, new XCallBack() {

            @Override
            public void onResponse(String result) {
                if (seq != requestSeq) {
                    if (flag.equals("1")) {
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }

                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }

                if (!TextUtils.isEmpty(result)) {
                    MLYRecordBean MlyRecordBean1 = FastJsonUtil.getObject(result, MLYRecordBean.class);
                    if (MlyRecordBean1 != null) {
                        try {
                            if (flag.equals("0")) {
                                // Replace mode clears first, so an empty page shows the
                                // placeholder over an empty list, and the stored Types are
                                // replaced.
                                mlist.clear();
                                Types = MlyRecordBean1.getData().getTypes();
                                List<MLYRecordBean.DataBean.ListBean> mlist1 = MlyRecordBean1.getData().getList();
                                if (mlist1.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(mlist1);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                List<MLYRecordBean.DataBean.ListBean> mlist1 = MlyRecordBean1.getData().getList();
                                if (mlist1.size() > 0) {
                                    mlist.addAll(mlist1);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // For example, page 3 was requested after page 2 and came back
                                    // empty, so currentPage returns to 2.
                                    currentPage -= 1;
                                }
                            }
                        } catch (Exception e) {
                            mAdapter.notifyDataSetChanged();
                            if (!flag.equals("0")) {
                                currentPage -= 1;
                            }
                        }

                    }
                } else if (flag.equals("1")) {
                    currentPage -= 1;
                }
            }

            @Override
            public void onFail(String error) {
                if (seq != requestSeq) {
                    if (flag.equals("1")) {
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Only load-more failures roll back the page; both modes stop their spinner
                    // before the toast.
                    currentPage -= 1;
                    mRefreshLayout.finishLoadMore();
                }

                ToathUtil.ToathShow(WalletOutAndInDetailActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.back, R.id.typeBn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.typeBn:
                if (Types == null) {
                    return;
                }
                // Each type becomes a popup entry with its name as the label and its type as the
                // key. Picking one stores the key in Type and reloads from page 1 in replace mode.
                List<PopBean> PopBeans = new ArrayList<>();
                for (MLYRecordBean.DataBean.TypesBean bean : Types) {
                    PopBeans.add(new PopBean("", bean.getName(), bean.getType() + ""));
                }
                PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
                popupWindowUtils.showPopupWindow(WalletOutAndInDetailActivity.this, TopName, PopBeans, "", new PopupWindowUtils.PopCallback() {
                    @Override
                    public void finishResult(String string1, String string2, String keyId) {
                        Type = keyId;
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    }
                });
                break;
        }
    }
}
