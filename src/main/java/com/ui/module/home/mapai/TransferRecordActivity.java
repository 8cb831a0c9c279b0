/*
 * Shows the current user's transfer records as a paged list inside a pull-to-refresh layout, and
 * opens ApplyActivity to start a new application. A refresh or onResume resets to page 1 and
 * replaces the list, while load-more advances currentPage and appends. getData posts userId and
 * pageNo, and its callback uses the flag it was given to choose among three things: which
 * indicator to stop, whether to replace or append, and whether to roll the page back when nothing
 * new arrived. mlist is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged.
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
import com.bean.TransferRecord;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.TransferRecordAdapter;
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
 * 调拨申请
 */
public class TransferRecordActivity extends BaseActivity {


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
    TransferRecordAdapter mAdapter;
    /**
     * The adapter is given this list itself; getData changes it in place and then notifies the
     * adapter.
     */
    List<TransferRecord.DataBean> mlist = new ArrayList<>();
    /**
     * One-based page sent as pageNo. For example, load-more moves it from 2 to 3; if page 3 comes
     * back empty it drops back to 2, so the next load-more asks for 3 again.
     */
    int currentPage = 1;
    /**
     * "0" marks a refresh that replaces the list, "1" a load-more that appends.
     */
    String flag = "0";
    String Type;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferrecord);
        // Must follow setContentView so the binder can find rv, nodataImg and the buttons in the
        // inflated layout.
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout)this.findViewById(R.id.refreshLayout);
        // Random offset below one week in milliseconds (7×24×60×60×1000 = 604,800,000, within int
        // range), used to back-date the header's last update time.
        int DELTA = new Random().nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - DELTA));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // Set after the SimpleDateFormat call, so this is the format the header keeps.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 为刷新头中进度图标的 id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {// 多层图片时取第一层
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from the first page in replace mode.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData rolls it back if the page fails
                // or comes back empty.
                currentPage += 1;
                flag = "1";
                getData(flag);
            }
        });
        mAdapter = new TransferRecordAdapter(TransferRecordActivity.this, mlist);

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
        // Runs after onCreate and again on every return to the screen, such as coming back from
        // ApplyActivity, so the list is reloaded from page 1 each time; onCreate itself sends no
        // request.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    /**
     * The parameter shadows the field, and the callback reads this parameter, so each reply is
     * handled in the mode of the request that produced it.
     */
    public void getData(String flag) {
        Map<String, String> requestParams = new HashMap<>();
        // userId is read from App.instance's user info, which must already be loaded when this
        // runs.
        requestParams.put("userId", App.instance.getUserInfo().getData().getUserId() + "");
        requestParams.put("pageNo", currentPage + "");
        HttpUtils.getInstance().post("https://api.asset-service.example/epayCode/transferRecord", requestParams, new XCallBack() {

            @Override
            public void onResponse(String result) {
                // The indicator is stopped before the reply is examined, so it ends whatever the
                // body turns out to be.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }

                if (!TextUtils.isEmpty(result)) {
                    TransferRecord mTransferRecord = FastJsonUtil.getObject(result, TransferRecord.class);
                    if (mTransferRecord != null) {
                        try {

                            if (flag.equals("0")) {
                                // The list is cleared before the size check, so if getData()
                                // throws, the catch still redraws an empty list.
                                mlist.clear();
                                List<TransferRecord.DataBean> deviceBackList = mTransferRecord.getData();

                                if (deviceBackList.size() > 0) {
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(deviceBackList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page shows the nodataImg placeholder.
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                List<TransferRecord.DataBean> deviceBackList = mTransferRecord.getData();
                                if (deviceBackList.size() > 0) {
                                    mlist.addAll(deviceBackList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // No further rows arrived, so the load-more increment is
                                    // undone and the next pull retries the same page.
                                    currentPage--;
                                }
                            }


                        } catch (Exception e) {
                            if (flag.equals("0")) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                currentPage--;
                            }
                        }
                    } else if (flag.equals("1")) {
                        // An empty or unparseable reply only rolls back the page in load-more
                        // mode; a refresh leaves the rows already shown.
                        currentPage--;
                    }


                } else if (flag.equals("1")) {
                    currentPage--;
                }

            }


            @Override
            public void onFail(String error) {
                // On network failure, load-more also undoes its page increment; both modes show
                // the same toast.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(TransferRecordActivity.this, "您的网络不给力，请稍后再试");
            }


        });
    }


    @OnClick({R.id.back, R.id.next_btn})
    public void onButterKnifeBtnClick(View paramView) {
        // Both bound buttons land here, and the view id picks the action.
        switch (paramView.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;

            case R.id.next_btn:
                Intent mIntent = new Intent(TransferRecordActivity.this, ApplyActivity.class);
                // ApplyActivity is told Type "2" here, while the return-request list opens it with
                // "1".
                mIntent.putExtra("Type", "2");
                startActivity(mIntent);
                break;
        }

    }

}
