/*
 * Shows a pull-to-refresh list of bank branches for a bank and city, filtered by typed text, and
 * passes the tapped row to a caller-supplied listener before closing. show stores the bank, city
 * and listener in static fields and starts the screen. onCreate binds views, sets up the refresh
 * header and starts an automatic refresh. Refresh, load-more and every text change all end in
 * getBankData, which sends bankId, cityId and subName and replaces mlist with the rows returned.
 * flag tells the callback which gesture started the request, so it can finish the matching
 * animation and roll back currentPage.
 */
package com.ui.module.home.businessinfo.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ui.adapter.ImcomingSelectBranckBankAdapter;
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

public class Incoming_SelectBranchBankActivity extends BaseActivity {
    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.search_result)
    ListView searchListView;
    @Bind(R.id.EditCity)
    EditText EditCity;
    @Bind(R.id.mainlayout)
    LinearLayout mainlayout;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.searchLayout)
    LinearLayout searchLayout;

    /**
     * The adapter is built over mlist itself, so mlist is cleared and refilled in place and the
     * adapter is then told to redraw.
     */
    ImcomingSelectBranckBankAdapter mAdapter;
    List<BankListBean.DataBean.RowsBean> mlist = new ArrayList<>();

    private static boolean isFirstEnter = true;
    /**
     * "0" means the request came from a refresh and "1" from a load-more. The listeners set it
     * just before getBankData, and the response callbacks read it.
     */
    String flag = "0";
    private RefreshLayout mRefreshLayout;
    /**
     * Search text sent as the subName parameter. It starts empty, so the first load is unfiltered.
     */
    String subName = "";
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Reset to 1 on refresh, raised on load-more and lowered again when a reply is empty or fails.
     * It is tracked only here, because getBankData's parameters do not include it.
     */
    int currentPage = 1;
    /**
     * Static so that show can set it before the new instance exists. The last value set is kept
     * for every later instance.
     */
    static BankSelectedListener selectedListener;

    /**
     * These are set by show. provinceId is stored, but getBankData sends only bankId and cityId.
     */
    static String bankId;
    static String provinceId;
    static String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectbranchbankactivity);
        ButterKnife.bind(this);
        searchLayout.setVisibility(View.GONE);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // This is a random offset below one week in milliseconds: 7*24*60*60*1000 = 604,800,000,
        // which fits in an int. The header's "last updated" time is therefore some moment within
        // the past week.
        int randomNum = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomNum));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This replaces the SimpleDateFormat set on the line above, so the dynamic format is the
        // one in effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // When the header's progress image is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts again from page 1 and marks the request as a refresh, so the
                // callback calls finishRefresh.
                flag = "0";
                currentPage = 1;
                getBankData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so a failed or empty reply must lower it
                // again.
                flag = "1";
                currentPage++;
                getBankData();
            }
        });

        mAdapter = new ImcomingSelectBranckBankAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a registered listener, a tap does nothing. Otherwise the row goes to the
                // caller and the screen closes.
                if (selectedListener != null) {
                    selectedListener.selected(mlist.get(position));
                    finish();
                }
            }
        });
        // autoRefresh plays the header animation and invokes the refresh listener above, so the
        // first load takes the same path as a manual pull.
        mRefreshLayout.autoRefresh();
        EditCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, starts a new request with the full
                // current text.
                String str = s.toString();
                searchListData(str);
            }
        });
    }

    @OnClick({R.id.back})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public void searchListData(String subName) {
        // The text is stored first because getBankData reads the field. The refresh listener then
        // resets flag and page, so the results replace the list.
        this.subName = subName;
        mRefreshLayout.autoRefresh();
    }


    public void getBankData() {
        Map<String, String> params = new HashMap<>();
        params.put("finInstitutionCode", bankId);
        params.put("cityCode", cityId);
        params.put("subName", subName);
        HttpUtils.getInstance().get("https://api.assetapp.example/account/bankSubLsq", params, new XCallBack() {
            @Override
            public void onResponse(String res) {
                // This stops only the animation for the gesture that started this request.
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                try {
                    BankListBean bankListBean = FastJsonUtil.getObject(res, BankListBean.class);
                    if (bankListBean != null) {
                        // The list is cleared before the rows are examined, so a load-more
                        // replaces the shown rows instead of appending to them.
                        mlist.clear();
                        // If getData or getRows returns null, the exception lands in the catch
                        // below. By then the list is already empty.
                        List<BankListBean.DataBean.RowsBean> data = bankListBean.getData().getRows();
                        if (data.size() > 0) {
                            nodataImg.setVisibility(View.GONE);
                            mlist.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // For example, a load-more moves the page from 1 to 2, and an empty
                            // reply moves it back to 1. A value that drops below zero is set to 1.
                            currentPage--;
                            if (currentPage < 0)
                                currentPage = 1;
                            mAdapter.notifyDataSetChanged();
                            nodataImg.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // After a parse failure the adapter is refreshed anyway, and a load-more's
                    // page increase is undone.
                    mAdapter.notifyDataSetChanged();
                    if (flag.equals("1")) {
                        currentPage--;
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // finishRefresh is called for either gesture. Only a load-more also rolls back the
                // page and stops the load-more animation.
                mRefreshLayout.finishRefresh();
                if (flag.equals("1")) {
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(Incoming_SelectBranchBankActivity.this, errorMsg);
            }
        });
    }

    /**
     * The statics are assigned after startActivity returns. On the main thread the new screen's
     * onCreate runs later, so it sees these values.
     */
    public static void show(Context mContext, String bankId, String provinceId, String cityId, BankSelectedListener selectedListener) {
        mContext.startActivity(new Intent(mContext, Incoming_SelectBranchBankActivity.class));
        Incoming_SelectBranchBankActivity.selectedListener = selectedListener;
        Incoming_SelectBranchBankActivity.bankId = bankId;
        Incoming_SelectBranchBankActivity.provinceId = provinceId;
        Incoming_SelectBranchBankActivity.cityId = cityId;
    }

    /**
     * This is how the caller receives the chosen branch row. It is invoked at most once per tap,
     * just before the screen finishes.
     */
    public interface BankSelectedListener {
        void selected(BankListBean.DataBean.RowsBean rowsBean);
    }
}
