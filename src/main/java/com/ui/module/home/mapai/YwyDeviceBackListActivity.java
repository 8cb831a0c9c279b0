/*
 * Lists the current user's return requests that have status 1, ten per page, in a pull-to-refresh
 * layout, and opens ApplyActivity to file a new one. A refresh or onResume reloads page 1 into a
 * cleared list, and load-more fetches the next page and appends it. getData's callback stops the
 * matching indicator, updates tipTvt from the reply, and fills mlist, which the adapter shares.
 * Missing rows or a failed request roll currentPage back, but only in load-more mode.
 */
package com.ui.module.home.mapai;

import android.content.Intent;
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
import com.bean.DeviceBackBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.YWYDeviceBackListAdapter;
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
 * 退货申请
 */
public class YwyDeviceBackListActivity extends BaseActivity {


    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.tipTvt)
    TextView tipTvt;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    YWYDeviceBackListAdapter mAdapter;
    /**
     * The adapter holds this same list; it is cleared or extended in place and the adapter is then
     * notified.
     */
    List<DeviceBackBean.DataBean.DeviceBackListBean> mlist = new ArrayList<>();
    /**
     * Page sent as pageNo. For example, a load-more from page 1 asks for 2; an empty or failed
     * page 2 returns it to 1, so the next load-more asks for 2 again.
     */
    int currentPage = 1;
    /**
     * "0" means refresh and replace, "1" means load-more and append.
     */
    String flag = "0";
    String Type;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ywydeviceback);
        // Binding only works once setContentView has inflated the layout that holds rv, tipTvt and
        // the buttons.
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout)this.findViewById(R.id.refreshLayout);
        // Random value under 604,800,000 ms (one week), subtracted from now to set the header's
        // last update time.
        int DELTA = new Random().nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - DELTA));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call comes last, so DynamicTimeFormat is the header's final time format.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 为刷新头中进度图标的 id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {// 多层图片时取第一层
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from the first page in replace mode.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request, and getData steps it back when
                // nothing comes of it.
                currentPage += 1;
                flag = "1";
                getData(flag);
            }
        });
        mAdapter = new YWYDeviceBackListAdapter(YwyDeviceBackListActivity.this, mlist);

        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate and runs on every return to this screen, so the first load and
        // each reload after ApplyActivity happen here.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    /**
     * The parameter hides the field; the callback reads this parameter, so a reply is always
     * treated in its own request's mode.
     */
    public void getData(String flag) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userId", App.instance.getUserInfo().getData().getUserId() + "");
        // Only requests with status 1 are asked for, with a fixed page size of 10 to match the
        // paging arithmetic.
        requestParams.put("status", "1");
        requestParams.put("pageNo", currentPage + "");
        requestParams.put("pageSize", "10");
        HttpUtils.getInstance().post("https://api.asset-service.example/salesmanWorkOrder/DeviceBackList", requestParams, new XCallBack() {

            @Override
            public void onResponse(String result) {
                // The indicator is stopped first, so it ends even when the body is empty or
                // unparseable.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }

                // An empty or unparseable reply only stops the indicator; the list and currentPage
                // stay as they were.
                if (!TextUtils.isEmpty(result)) {
                    DeviceBackBean mDeviceBackBean = FastJsonUtil.getObject(result, DeviceBackBean.class);
                    if (mDeviceBackBean != null) {
                        try {

                        // The tip is rebuilt from the reply's pageSize value on every parsed
                        // reply, in both refresh and load-more mode.
                        tipTvt.setText("共有"+ mDeviceBackBean.getData().getPageSize()+"条退货申请未审核，请到PC后台审核");

                        if (flag.equals("0")) {
                            // The list is cleared before the rows are read, so if reading them
                            // throws, the catch redraws an empty list.
                            mlist.clear();
                            List<DeviceBackBean.DataBean.DeviceBackListBean> deviceBackList = mDeviceBackBean.getData().getDeviceBackList();

                            if (deviceBackList.size() > 0) {
                                nodataImg.setVisibility(View.GONE);
                                mlist.addAll(deviceBackList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                nodataImg.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            List<DeviceBackBean.DataBean.DeviceBackListBean> deviceBackList = mDeviceBackBean.getData().getDeviceBackList();
                            if (deviceBackList.size() > 0) {
                                mlist.addAll(deviceBackList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty load-more page undoes the increment so the same page is
                                // asked for next time.
                                currentPage--;
                            }
                        }}catch (Exception e){
                            // Any exception while reading the reply refreshes the adapter, rolls
                            // the page back in load-more mode, and tells the user the load failed.
                            mAdapter.notifyDataSetChanged();
                            if (flag.equals("1")) {
                                currentPage--;
                            }
                            ToathUtil.ToathShow(YwyDeviceBackListActivity.this, "数据加载失败，请稍后再试");
                        }
                    }


                }

            }


            @Override
            public void onFail(String error) {
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // A failed load-more also returns currentPage to its previous value; either
                    // mode ends with a network toast.
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(YwyDeviceBackListActivity.this, "您的网络不给力，请稍后再试");
            }


        });
    }


    @OnClick({R.id.back, R.id.next_btn})
    public void onButterKnifeBtnClick(View paramView) {
        // Both bound buttons come here, and the id chooses between leaving and applying.
        switch (paramView.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;

            case R.id.next_btn:
                Intent mIntent = new Intent(YwyDeviceBackListActivity.this, ApplyActivity.class);
                // Type "1" is the value this screen passes to ApplyActivity; the transfer record
                // list passes "2".
                mIntent.putExtra("Type", "1");
                startActivity(mIntent);
                break;
        }

    }

}
