/*
 * Lists pending device return requests for the logged-in user, ten per page, with pull-to-refresh
 * and load more. The user id comes from App.instance's stored user info, and the first load runs
 * once from onCreate rather than on every resume. getData posts the page request, fills or extends
 * the shared list, and sets a tip line from the response's pageSize value; currentPage steps back
 * when a later page is empty or the call fails. Tapping a row does nothing.
 */
package com.ui.module.home.deviceback;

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
import com.ui.adapter.DeviceBackListAdapter;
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

public class DeviceBackListActivity extends BaseActivity {

    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;
    @Bind(R.id.tipTvt)
    TextView tipTvt;
    /**
     * The adapter was built on this instance, so rows are cleared and appended in place, never
     * swapped for a new list.
     */
    List<DeviceBackBean.DataBean.DeviceBackListBean> mlist=new ArrayList<>();
    DeviceBackListAdapter mAdapter;
    int currentPage=1;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    /**
     * flag holds '0' for a refresh and '1' for a load more, and getData receives its value as a
     * parameter.
     */
    String flag="0",Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviceback);
        ButterKnife.bind(this);
        mRefreshLayout =findViewById(R.id.refreshLayout);
        Random random=new Random();
        int tempRandom=604800000;
        // The offset is under 604800000 ms, so the header's first last-update time falls within
        // the past seven days.
        int i = random.nextInt(tempRandom);
        mClassicsHeader=(ClassicsHeader)mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()-i));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the id of the header's progress image
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage=1;
                flag="0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the request; an empty or failed result steps it back, so
                // the same page is tried again.
                currentPage++;
                flag="1";
                getData(flag);
            }
        });
        mAdapter=new DeviceBackListAdapter(this,mlist);
        mRv.setAdapter(mAdapter);
        // The item listener is empty, so tapping a row has no effect.
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // The first load happens here and not in onResume, so returning to this screen keeps the
        // shown rows until the user pulls to refresh.
        currentPage=1;
        flag="0";
        getData(flag);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getData(final String flag) {
        Map<String,String> params=new HashMap<>();
        // The stored login info must be present when the request is built, because the user id is
        // read from it on every call.
        params.put("userId",App.instance.getUserInfo().getData().getUserId()+"");
        params.put("status","0");//0：未审核
        // This endpoint takes the 1-based page as pageNo, with the page size fixed at 10.
        params.put("pageNo",currentPage+"");
        params.put("pageSize","10");
        HttpUtils.getInstance().post("https://api.shop.example/salesmanWorkOrder/DeviceBackList", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(response)) {
                    DeviceBackBean deviceBackBean = FastJsonUtil.getObject(response, DeviceBackBean.class);
                    if(deviceBackBean!=null) {
                        try {
                            // The tip is set before the rows are read, so it still updates when
                            // the data block is present but its row list is missing.
                            tipTvt.setText("共有"+deviceBackBean.getData().getPageSize()+"条退货申请未审核，请到PC后台审核");
                            if(flag.equals("0")){
                                mlist.clear();
                                List<DeviceBackBean.DataBean.DeviceBackListBean> rows=deviceBackBean.getData().getDeviceBackList();
                                if(rows.size()>0){
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                List<DeviceBackBean.DataBean.DeviceBackListBean> rows=deviceBackBean.getData().getDeviceBackList();
                                if(rows.size()>0){
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // Zero rows on a later page marks the end; for example, an
                                    // empty page 4 sets currentPage back to 3, so the next load
                                    // more asks for page 4 again.
                                    currentPage=currentPage-1;
                                }
                            }
                        }catch (Exception e){
                            mAdapter.notifyDataSetChanged();
                            if(!flag.equals("0")){
                                currentPage=currentPage-1;
                            }
                            ToathUtil.ToathShow(DeviceBackListActivity.this,"数据加载失败，请稍后再试");
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed refresh keeps page 1 and the old rows, while a failed load more undoes
                // its increment before the toast appears.
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    currentPage=currentPage-1;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(DeviceBackListActivity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.back})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
        }
    }
}
