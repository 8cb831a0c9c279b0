/*
 * Lists the user's favorites in a pull-to-refresh list whose rows can be swiped to delete.
 * Pull-down, also started from onCreate and onActivityResult through autoRefresh, calls getData
 * with flag "0" for page 1, which replaces mlist. Pull-up raises currentPage and calls getData
 * with "1", which appends. Swiping a row reveals one delete item; confirming the dialog sends that
 * row's id to BatchRemove, and a successful result reloads page 1. mlist is shared with
 * FavoriteAdapter, so each change is followed by notifyDataSetChanged.
 */
package com.ui.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.FavoriteBean;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.FavoriteAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.swipelistview.SwipeMenu;
import com.ui.view.swipelistview.SwipeMenuCreator;
import com.ui.view.swipelistview.SwipeMenuItem;
import com.ui.view.swipelistview.SwipeMenuListView;
import com.utils.DisplayUtils;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class FavoriteActivity extends BaseActivity {
    @Bind(R.id.rv)
    SwipeMenuListView mRv;
    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    FavoriteAdapter mAdapter;
    /**
     * Backing list shared with the adapter; it is only cleared or appended to, never reassigned.
     */
    List<FavoriteBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * 1-based page sent as Page. Load-more raises it first, and it is lowered again when that page
     * is empty or the request fails.
     */
    int currentPage = 1;
    /**
     * "0" means refresh and replace, "1" means load-more and append.
     */
    String flag = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.favoriteactivity);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) super.findViewById(R.id.refreshLayout);
        Random mRandom = new Random();
        // Up to 604800000 ms (seven days) before now, so the header's last-update time is a random
        // moment in the past week.
        int time = mRandom.nextInt(1000*60*60*24*7);
        mClassicsHeader = (ClassicsHeader)mRefreshLayout.getRefreshHeader();//获取头部
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()-time));//设置显示上次刷新的时间
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the header's progress image view id
        mDrawableProgress = ((ImageView)mClassicsHeader.findViewById(3)).getDrawable();
        // Keeps only the first layer when the drawable is layered.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts at page 1.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                flag = "1";
                getData(flag);
            }
        });
        mAdapter = new FavoriteAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        // Every row's swipe menu gets exactly one item: a mainbtncolor background, width from
        // DisplayUtils.dp2px(90), and a white title of size 18.
        SwipeMenuCreator creator = new SwipeMenuCreator() {  //重写菜单
            @Override
            public void create(SwipeMenu menu) {
                try {
                    SwipeMenuItem item1 = new SwipeMenuItem(
                            getApplicationContext());
                    item1.setBackground(R.color.mainbtncolor);

                    item1.setWidth(DisplayUtils.dp2px(FavoriteActivity.this,
                            90));
                    item1.setTitleSize(18);
                    // set item title
                    item1.setTitle("删除");
                    item1.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(item1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRv.setMenuCreator(creator);  //给listview设置重写菜单
        mRv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {  //设置菜单点击事件
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // position is captured at swipe time but read from mlist only when the user
                // confirms, so the id comes from whichever row holds that index at that moment.
                CustomProgressDialog.showNormalDialog(FavoriteActivity.this, "确定删除改收藏？", new CustomProgressDialog.DialogCallBack() {
                    @Override
                    public void click(boolean status) {
                        if (status){
                            // One id is sent, as a string, in BatchRemove's Ids parameter.
                            BatchRemove("" + mlist.get(position).getId());
                        }
                    }
                });
                return false;
            }
        });
        // Starts the first load: the header animates and the OnRefreshListener calls getData for
        // page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * flag here is the parameter captured by the callback, so later changes to the field do not
     * affect how this reply is handled.
     */
    public void getData(String flag) {
        Map<String, String> params = new HashMap();
        params.put("Page", currentPage + "");
        HttpUtils.getInstance().get("https://api.shop.example/UserFavorite/GetPagerDatas", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The indicator this request started is stopped before any parsing, so it also
                // stops on a bad body.
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                if (!TextUtils.isEmpty(response)){
                    FavoriteBean info = FastJsonUtil.getObject(response,FavoriteBean.class);
                    
                    if (info != null) {
                        try {
                            if (flag.equals("0")){

                                // The list is cleared first, so a throw from getData() or
                                // getList() leaves an empty list, which the catch then shows.
                                mlist.clear();
                                List<FavoriteBean.DataBean.ListBean> mItems = info.getData().getList();
                                // With rows, the list is shown and the no-data view hidden; with
                                // none, the list view itself is hidden and the no-data view shown.
                                if (mItems.size() > 0){
                                    mlist.addAll(mItems);
                                    nodataImg.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                    mRv.setVisibility(View.VISIBLE);
                                }else{
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mRv.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else {
                                List<FavoriteBean.DataBean.ListBean> mItems = info.getData().getList();
                                if (mItems.size() > 0){
                                    mlist.addAll(mItems);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // An empty page on load-more undoes the increment so the next
                                    // pull-up retries the same page. For example, if page 3
                                    // returns nothing, currentPage goes back to 2.
                                    currentPage--;
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            mAdapter.notifyDataSetChanged();
                            // Only load-more rolls the page back; a refresh stays at page 1.
                            if (flag.equals("1")){
                                currentPage--;
                            }
                            ToathUtil.ToathShow(FavoriteActivity.this, "您的网络不给力，请稍后再试");
                        }
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    // Undoes the load-more increment; refresh needs no rollback because it has
                    // already set page 1.
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
               ToathUtil.ToathShow(FavoriteActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Shows a blocking progress dialog and posts the id as Ids. On err == 0 it reloads from page 1
     * so the removed row disappears.
     */
    public void BatchRemove(String id) {
        CustomProgressDialog.showDialog(FavoriteActivity.this, "正在请求...");
        Map<String, String> params = new HashMap<>();
        params.put("Ids", id);
        HttpUtils.getInstance().post("https://api.shop.example/UserFavorite/BatchRemove", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The dialog is closed first on both paths, so it does not stay open.
                CustomProgressDialog.closeDialog();
                try {
                    ResultInfo info = FastJsonUtil.getObject(response, ResultInfo.class);
                    ToathUtil.ToathShow(FavoriteActivity.this, info.getMsg());
                    // The returned msg is shown whatever err is. Any exception while parsing or
                    // reading the result is caught, and the list is left as it was.
                    if (info.getErr() == 0) {
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFail(String errMsg) {
                CustomProgressDialog.closeDialog();
                // On failure, the error text from HttpUtils is shown unchanged.
                ToathUtil.ToathShow(FavoriteActivity.this, errMsg);
            }
        });
    }
    @OnClick(R.id.back)
    public void onbackBnClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Returning from any started activity triggers a full reload through the refresh listener.
       mRefreshLayout.autoRefresh();
    }
    @OnClick(R.id.sure_btn)
    public void sure_btn(View view){

    }
}
