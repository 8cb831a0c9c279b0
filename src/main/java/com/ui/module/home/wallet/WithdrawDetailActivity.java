/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. onCreate
 * reads Type, sets up the refresh header and adapter, then fetches page 1. A refresh resets
 * currentPage to 1 and replaces mlist, while load-more raises currentPage and appends to mlist.
 * getData sends the paging query; its callback finishes the matching animation, fills mlist for
 * the adapter, and lowers currentPage again when a further page fails or comes back empty.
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
import com.bean.DrawBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.WithdrawDetailListAdapter;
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

//提现明细
public class WithdrawDetailActivity extends BaseActivity {


    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_withdrawdetail);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");
        // Both known values set the same title, and any other value keeps the title from the
        // layout.
        if (Type.equals("1")) {
            TopName.setText("提现申请");
        } else
            if (Type.equals("2")) {

                TopName.setText("提现申请");
            }
         mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Picks a random last-update time, up to seven days (604800000 ms) before now, for the
        // header to show.
        int abs = Math.abs(new Random().nextInt(86400000 * 7));

        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - abs));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the header's progress image view id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the progress image is a layered drawable, its first layer is kept as the progress
        // drawable.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with flag 0, which makes the response
                // replace the list.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, and the callback lowers it again
                // if that page yields nothing.
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });


         // mlist is handed to the adapter here; the callbacks change it in place and then call
         // notifyDataSetChanged.
         mAdapter = new WithdrawDetailListAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


        currentPage = 1;
        flag = "0";
        getData(flag);


    }

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    String Type;
    WithdrawDetailListAdapter mAdapter;
    List<DrawBean.DataBean.RowsBean> mlist = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pages start at 1, and the rollbacks in getData keep currentPage equal to the last page that
     * actually loaded.
     */
    int currentPage = 1;

    /**
     * flag 0 marks a refresh and flag 1 marks a load-more.
     */
    String flag = "0";
    /**
     * status and the page size of 10 are sent unchanged with every request.
     */
    String status="1";
    public void getData(String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", App.instance.getUserInfo().getData().getUserId() + "");
        map.put("type",Type);
        map.put("userType", "1");
        map.put("status", status);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "10");

        HttpUtils.getInstance().get("https://api.wallet.example/account/wxPlatform/benefit/cashoutList", map, new XCallBack() {


            @Override
            public void onResponse(String res) {
                // The callback reads the flag parameter captured when the request was sent, not
                // the field, so each response is handled according to the kind of request that
                // made it.
                switch (flag) {
                    case "0":
                        mRefreshLayout.finishRefresh();
                        break;
                    default:
                        mRefreshLayout.finishLoadMore();
                        break;
                }

                // An empty body only ends the animation; the list and the page number stay as they
                // were.
                if (!TextUtils.isEmpty(res)) {
                    DrawBean data = FastJsonUtil.getObject(res, DrawBean .class);
                    if (data != null) {
                        // Any exception while reading rows, such as missing data, shows a message
                        // and a failed load-more rolls the page back.
                        try {

                            if (flag.equals("0")) {
                                //刷新
                                mlist.clear();

                                List<DrawBean.DataBean.RowsBean> rows = data.getData().getRows();
                                if (rows.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page shows the no-data layout in place of the
                                    // list.
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                //加载
                                List<DrawBean.DataBean.RowsBean> rows = data.getData().getRows();
                                if (rows.size() > 0) {
                                    mlist.addAll(rows);

                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // For example, asking for page 3 and getting no rows sets
                                    // currentPage back to 2, so the next load-more asks for page 3
                                    // again.
                                    currentPage -= 1;
                                }
                            }

                        } catch (Exception e) {
                            if (!flag.equals("0")) {
                                currentPage -= 1;
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                            ToathUtil.ToathShow(WithdrawDetailActivity.this, "您的网络不给力，请稍后再试");
                        }
                    }

                }

            }

            @Override
            public void onFail(String res) {
                switch (flag) {
                    case "0":
                        mRefreshLayout.finishRefresh();
                        break;
                    default:
                        // Only a failed load-more undoes the page increase; a failed refresh
                        // leaves page 1 and keeps the current rows.
                        currentPage -= 1;
                        mRefreshLayout.finishLoadMore();

                        break;
                }
                ToathUtil.ToathShow(WithdrawDetailActivity.this, "您的网络不给力，请稍后再试");


            }
        });
    }


    @OnClick(R.id.back)
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;

        }
    }


}
