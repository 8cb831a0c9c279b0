/*
 * Shows a paged list of goods for one user, fetched ten rows at a time, and opens AddGoodsActivity
 * either for a tapped row or for a new entry. Callers go through show, which stores the user id
 * and a SelectedListener in static fields that getData, the row click and the add button read.
 * onResume and pull-to-refresh reload page one and replace the list; load more asks for the next
 * page and appends it, and currentPage steps back when that page is empty or fails. When the
 * adapter reports a chosen row through finish(rowsBean), the row goes to the stored listener and
 * the screen closes.
 */
package com.ui.module.home.businessinfo.goods;

import android.content.Context;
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

import com.bean.GoodsBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.GoodsListAdapter;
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

public class GoodsListActivity extends BaseActivity implements GoodsListAdapter.SelectGoodsLister{

    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.TopName)
    TextView TopName;
    /**
     * The adapter was built on this instance, so the list is only cleared and appended in place,
     * never replaced, and each change is followed by notifyDataSetChanged.
     */
    List<GoodsBean.DataBean.RowsBean> mlist=new ArrayList<>();
    GoodsListAdapter mAdapter;
    /**
     * The 1-based page number sent to the server: refresh resets it to 1, load more raises it
     * before the request, and an empty page or a failure lowers it again.
     */
    int currentPage=1;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    private ClassicsHeader mClassicsHeader;
    /**
     * Limits the automatic jump to AddGoodsActivity to the first empty page-one result in this
     * activity's life.
     */
    boolean isFirst=true;
    /**
     * '0' marks a refresh and '1' a load more; getData takes it as a final parameter, so each
     * callback checks the mode its own request was made with.
     */
    String flag="0";
    /**
     * Static so that show can set it before the activity exists; it is sent as appUserId and
     * passed on as text, so a null id arrives as "null" through string concatenation.
     */
    static String  userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist);
        ButterKnife.bind(this);
        mRefreshLayout =findViewById(R.id.refreshLayout);
        Random random=new Random();
        int tempRandom=604800000;
        // nextInt excludes its bound, so the header's first last-update time falls less than
        // 604800000 ms (seven days) before now.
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
                // The page goes up before the request; the callbacks undo this on an empty page or
                // a failure, so the next load more asks for the same page again.
                currentPage++;
                flag="1";
                getData(flag);
            }
        });
        mAdapter=new GoodsListAdapter(this,mlist,this);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoodsListActivity.this, AddGoodsActivity.class);
                // The row's id goes along with userId, while the add button sends userId alone.
                intent.putExtra("id", GoodsListActivity.this.mlist.get(position).getId()+"");
                intent.putExtra("userId", GoodsListActivity.userId+"");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, including the first one after onCreate and the return from
        // AddGoodsActivity, reloads page one, so the list reflects any changes made there.
        currentPage=1;
        flag="0";
        getData(flag);
    }

    public void getData(final String flag) {
        Map<String,String> params=new HashMap<>();
        params.put("appUserId",userId+"");
        params.put("currentPage",currentPage+"");
        // The page size is fixed at 10; a load more that returns zero rows is how the end of the
        // list is detected.
        params.put("pageSize","10");
        HttpUtils.getInstance().get("https://api.shop.example/fzCouponTmp/couponTmp/getGoods", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The refresh or load-more animation stops before the body is checked, so it ends
                // even when the response is empty or can't be parsed.
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(response)) {
                    GoodsBean goodsBean = FastJsonUtil.getObject(response, GoodsBean.class);
                    if(goodsBean!=null) {
                        // A missing data or rows block throws here, and the catch resyncs the list
                        // and steps a load more back.
                        try {
                            if(flag.equals("0")){
                                // The list is cleared before the rows are read, so if the rows are
                                // missing the catch leaves an empty list on screen.
                                mlist.clear();
                                List<GoodsBean.DataBean.RowsBean> rows=goodsBean.getData().getRows();
                                if(rows.size()>0){
                                    nodataImg.setVisibility(View.GONE);
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                    // With no goods on the first load, the user goes straight to
                                    // AddGoodsActivity once; later empty results only show the
                                    // placeholder.
                                    if(isFirst){
                                        isFirst=false;
                                        Intent intent = new Intent(GoodsListActivity.this, AddGoodsActivity.class);
                                        intent.putExtra("userId", userId+"");
                                        startActivity(intent);
                                    }
                                }
                            }else{
                                List<GoodsBean.DataBean.RowsBean> rows=goodsBean.getData().getRows();
                                if(rows.size()>0){
                                    mlist.addAll(rows);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // An empty later page marks the end; for example, an empty
                                    // page 3 puts currentPage back at 2, so the next attempt asks
                                    // for page 3 again.
                                    currentPage=currentPage-1;
                                }
                            }
                        }catch (Exception e){
                            mAdapter.notifyDataSetChanged();
                            if(!flag.equals("0")){
                                currentPage=currentPage-1;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure only a load more rolls the page back; a refresh keeps currentPage at
                // 1 and leaves the shown rows in place.
                if(flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    currentPage=currentPage-1;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(GoodsListActivity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.addBn, R.id.back})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.addBn://跳转到添加货品页面
                Intent intent = new Intent(GoodsListActivity.this, AddGoodsActivity.class);
                intent.putExtra("userId", userId+"");
                startActivity(intent);
                break;
            case R.id.back:
                hideKeyboard();
                finish();
                break;
        }
    }


    /**
     * Implements GoodsListAdapter.SelectGoodsLister, which the adapter was given as this activity,
     * so a pick there hands the row to the listener that show recorded and closes the screen.
     */
    @Override
    public void finish(GoodsBean.DataBean.RowsBean rowsBean) {
        selectedListener.selected(rowsBean);
        finish();
    }

    public interface SelectedListener{
        void selected(GoodsBean.DataBean.RowsBean rowsBean);
    }

    /**
     * Static and shared by all instances, so the most recent caller of show receives the picks.
     */
    static SelectedListener selectedListener;

    /**
     * startActivity only queues the launch, so userId and the listener set right after it are in
     * place by the time onResume calls getData.
     */
    public static void show(Context context,String userId,SelectedListener selectedListener) {
        context.startActivity(new Intent(context,GoodsListActivity.class));
        GoodsListActivity.selectedListener=selectedListener;
        GoodsListActivity.userId=userId;
    }
}
