/*
 * Shows the user's saved shipping addresses in a paged, pull-to-refresh list, and returns the
 * tapped address to the caller when opened through show(...). A refresh and every onResume go back
 * to page 1 and replace the list, while load-more fetches the next page and appends it. getData
 * sends the page number, and its callback uses the flag to choose between these two outcomes.
 * currentPage is advanced before a load-more request and stepped back whenever that request brings
 * nothing, so a retry asks for the same page.
 */
package com.ui.module.home.order.address;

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

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.AddressInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.AddressListAdapter;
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
 * 我的收货地址列表
 * 添加收货地址
 */

public class MyAddressListActivity extends BaseActivity {


    private static boolean isFirstEnter = true;
    private  ClassicsHeader mClassicsHeader;
    private RefreshLayout mRefreshLayout;
    private Drawable mDrawableProgress;
    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    AddressListAdapter mAdapter;
    List<AddressInfo.DataBean.ListBean> mlist = new ArrayList<>();
    int total=0;
    int currentPage=1;
    /**
     * "0" marks a refresh that replaces mlist and "1" a load-more that appends to it. getData
     * takes its own copy as a parameter, so each callback sees the value from when its request was
     * sent.
     */
    String  flag="0";
    //选择地址后回调
    static AddressSelectedListener selectedListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.myaddressllistactivity);
        ButterKnife.bind(this);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // nextInt(24*60*60*7*1000) is nextInt(604,800,000), which gives 0 to 604,799,999 ms. So
        // the header's shown last-update time falls somewhere in the past seven days.
        int rand = new Random().nextInt(24 * 60 * 60 * 7 * 1000);
        mClassicsHeader = ((ClassicsHeader) mRefreshLayout.getRefreshHeader());

        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - rand));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        // progress image inside the header
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the header's progress image is a layered drawable, only its first layer is kept.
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
               // The page is advanced before the request is sent. Example: with page 2 shown,
               // load-more asks for page 3, and if that comes back empty or fails, the callback
               // returns currentPage to 2.
               currentPage++;
               flag="1";
               getData(flag);
            }
        });
        // The adapter is given mlist, and getData only changes that list in place and then calls
        // notifyDataSetChanged.
        mAdapter = new AddressListAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing unless show(...) supplied a listener. The listener is cleared
                // after one use and the screen closes, so a pick is delivered only once.
                if (selectedListener!=null){
                    selectedListener.selected(mlist.get(position));
                    selectedListener = null;
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, for example after
        // NewAddressActivity closes, so a newly added or edited address appears.
        currentPage=1;
        flag="0";
        getData(flag);
    }

    public void getData(final String flag){
        Map<String,String>map=new HashMap<>();
        map.put("Page", ""+currentPage);
        HttpUtils.getInstance().get("https://api.shop.example/useraddress/getpagerdatas",
                map, new XCallBack() {


                    @Override
                    public void onResponse(String result) {
                        // The indicator for the gesture that started this request is stopped
                        // before the body is examined, so it stops even when parsing goes wrong.
                        if (flag.equals("0")){
                            mRefreshLayout.finishRefresh();
                        }
                        else {
                            mRefreshLayout.finishLoadMore();

                        }
                        if (!TextUtils.isEmpty(result)){
                            AddressInfo adressInfo = FastJsonUtil.getObject(result, AddressInfo.class);
                            if (adressInfo!=null){
                                try {
                                    if (flag.equals("0")){
                                        // A refresh clears the old rows first. An empty first page
                                        // makes the no-data view visible, and notifyDataSetChanged
                                        // empties the list on screen.
                                        mlist.clear();
                                        List<AddressInfo.DataBean.ListBean> list = adressInfo.getData().getList();
                                        if (list.size()>0){
                                            nodataImg.setVisibility(View.GONE);
                                            mlist.addAll(list);
                                            mAdapter.notifyDataSetChanged();

                                        }
                                        else {
                                            nodataImg.setVisibility(View.VISIBLE);
                                            mAdapter.notifyDataSetChanged();

                                        }

                                    }
                                    else {
                                        List<AddressInfo.DataBean.ListBean> list = adressInfo.getData().getList();
                                        if (list.size()>0){
                                            mlist.addAll(list);
                                            mAdapter.notifyDataSetChanged();

                                        }
                                        else {
                                            // A later page with no rows means the end was reached,
                                            // so the counter goes back to the last page that had
                                            // data.
                                            currentPage--;

                                        }

                                    }
                                }
                                catch (Exception e){
                                    // Any exception while reading the parsed data lands here. The
                                    // adapter is still notified because a refresh may already have
                                    // cleared mlist, and a failed load-more gives its page number
                                    // back.
                                    mAdapter.notifyDataSetChanged();
                                    if (flag.equals("1")){
                                        currentPage--;
                                    }
                                }
                            }


                        }
                        else if (flag.equals("1")){
                            // An empty body counts as a failed load-more and rolls the page back.
                            // A refresh with an empty body leaves the rows unchanged.
                            currentPage--;
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // On a network failure a refresh keeps the current rows, while a load-more
                        // rolls back its page before stopping the footer.
                        if (flag.equals("0")){
                            mRefreshLayout.finishRefresh();
                        }
                        else {
                            currentPage--;
                            mRefreshLayout.finishLoadMore();

                        }
                        ToathUtil.ToathShow(MyAddressListActivity.this,"您的网络不给力，请稍后再试");
                    }

                });

    }
    @OnClick({R.id.back, R.id.add_btn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.add_btn:
                // Starts NewAddressActivity without an "id" extra, so that screen opens in
                // new-address mode.
                Intent mIntent=new Intent(MyAddressListActivity.this,NewAddressActivity.class);
                startActivity(mIntent);

                break;
        }
    }

    /**
     * Opens the list for choosing an address. The listener is held in a static field that the
     * shown instance reads on item click, and each call to show replaces it.
     */
    public static void show(Context context, AddressSelectedListener addressSelectedListener) {
        Intent mIntent=new Intent(context,MyAddressListActivity.class);
        context.startActivity(mIntent);
        selectedListener=addressSelectedListener;
    }


    //当选择地址后
    public interface AddressSelectedListener{
        void selected(AddressInfo.DataBean.ListBean mAddressInfo);
    }
}
