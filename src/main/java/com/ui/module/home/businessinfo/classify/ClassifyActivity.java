/*
 * Lets the user pick a category from a two-level list fetched from the server, or find one by
 * typed search. The chosen entry is returned through a listener that show stores statically.
 * onCreate loads the top level with getTopData. Tapping an entry without fMccTxt loads its
 * children with getSecondData, and tapping one with fMccTxt delivers it and closes. Each change to
 * the search box calls search. All three requests clear and refill mlist, which ClassifyAdapter
 * displays.
 */
package com.ui.module.home.businessinfo.classify;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.bean.StatDirectMerchant;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ClassifyAdapter;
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

public class ClassifyActivity extends BaseActivity {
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

    /**
     * mlist is shared with the adapter by reference, so each response clears and refills it in
     * place and then notifies the adapter.
     */
    ClassifyAdapter mAdapter;
    List<StatDirectMerchant.DataBean> mlist = new ArrayList<>();

    private static boolean isFirstEnter = true;
    /**
     * The refresh listeners set this, but the callbacks here do not read it. They stop both
     * animations whatever the gesture.
     */
    String flag = "0";
    private RefreshLayout mRefreshLayout;
    /**
     * Holds the last typed search text, which searchListData passes on to search.
     */
    String subName = "";
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Set by show before the screen is created. It stays set for later instances until show is
     * called again.
     */
    static BankSelectedListener selectedListener;

    /**
     * These are set by show and sent only by getTopData. getSecondData uses the tapped entry's key
     * instead.
     */
    static String parentKey;
    static String parentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classifyactivity);
        ButterKnife.bind(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // This is a random moment within the past week, shown as the header's last-update time
        // (7*24*60*60*1000 = 604,800,000 ms).
        int randomNum = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - randomNum));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This overrides the SimpleDateFormat just set.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh and load-more both reload the top level, so pulling from a second-level
                // or search list returns to the top list.
                flag = "0";
                getTopData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                flag = "1";
                getTopData();
            }
        });

        mAdapter = new ClassifyAdapter(this, mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-empty fMccTxt marks an entry that can be chosen. A null or empty one makes
                // the tap drill down a level instead. TextUtils.isEmpty treats null as empty.
                if (!TextUtils.isEmpty(mlist.get(position).getfMccTxt())) {
                    if (selectedListener != null) {
                        selectedListener.selected(mlist.get(position));
                        finish();
                    }
                } else {
                    // The tapped entry's parentKey is the key for its child list.
                    getSecondData(mlist.get(position).getParentKey());
                }
            }
        });
        // The first load is a direct call, not autoRefresh, so no header animation plays for it.
        getTopData();

        EditCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a search with the whole current
                // text. An empty box sends an empty condition.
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
        // The search runs at once with no delay, so fast typing issues one request per keystroke,
        // and each reply overwrites the list.
        this.subName = subName;
        search(this.subName);
    }


    /**
     * 获取顶级分类数据
     */

    public void getTopData() {
        Map<String, String> params = new HashMap<>();
        params.put("parentKey", parentKey);
        params.put("parentName", parentName);

        HttpUtils.getInstance().get("https://api.assetapp.example/business/newMcc/top", params, new XCallBack() {
            @Override
            public void onResponse(String res) {
                // Both animations are stopped because either gesture may have started this load.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                try {
                    StatDirectMerchant statDirectMerchant = FastJsonUtil.getObject(res, StatDirectMerchant.class);
                    // If parsing yields null, the exception is swallowed by the empty catch and
                    // the list stays as it was.
                    List<StatDirectMerchant.DataBean> list = statDirectMerchant.getData();
                    // A reply with a null data list leaves the screen empty and shows no message.
                    mlist.clear();
                    if (list != null) {
                        mlist.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToathUtil.ToathShow(ClassifyActivity.this, errorMsg);
            }
        });
    }

    /**
     * 获取下级分类数据
     */

    public void getSecondData(String parentKey) {
        // The parameter, not the static parentKey, is sent, so drilling down does not change what
        // a refresh reloads.
        Map<String, String> params = new HashMap<>();
        params.put("parentKey", parentKey);
        HttpUtils.getInstance().get("https://api.assetapp.example/business/newMcc/second", params, new XCallBack() {
            @Override
            public void onResponse(String res) {
                // Only the refresh animation is stopped, since this request is started by a tap,
                // not by load-more.
                mRefreshLayout.finishRefresh();
                try {
                    StatDirectMerchant statDirectMerchant = FastJsonUtil.getObject(res, StatDirectMerchant.class);
                    List<StatDirectMerchant.DataBean> list = statDirectMerchant.getData();
                    // A null data list empties the screen and shows a load-failure toast.
                    mlist.clear();
                    if (list != null) {
                        mlist.addAll(list);
                    } else {
                        ToathUtil.ToathShow(ClassifyActivity.this, "加载失败");
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A parse failure leaves the current list untouched and shows the same toast.
                    ToathUtil.ToathShow(ClassifyActivity.this, "加载失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(ClassifyActivity.this, errorMsg);
            }
        });
    }

    /**
     * 搜索
     */

    public void search(String condition) {
        // The typed text is sent unchanged as the condition parameter.
        Map<String, String> params = new HashMap<>();
        params.put("condition", condition);
        HttpUtils.getInstance().get("https://api.assetapp.example/business/newMcc/search", params, new XCallBack() {
            @Override
            public void onResponse(String res) {
                // This shares getSecondData's handling: a null list empties the screen with a
                // toast, and a parse failure keeps the old list.
                mRefreshLayout.finishRefresh();
                try {
                    StatDirectMerchant statDirectMerchant = FastJsonUtil.getObject(res, StatDirectMerchant.class);
                    List<StatDirectMerchant.DataBean> list = statDirectMerchant.getData();
                    mlist.clear();
                    if (list != null) {
                        mlist.addAll(list);
                    } else {
                        ToathUtil.ToathShow(ClassifyActivity.this, "搜索失败");
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ToathUtil.ToathShow(ClassifyActivity.this, "搜索失败");
                }
            }


            @Override
            public void onFail(String errorMsg) {
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(ClassifyActivity.this, errorMsg);
            }
        });
    }


    /**
     * 打开分类选择页面
     */
    public static void show(Context mContext, String parentKey,String parentName, BankSelectedListener selectedListener) {
        // The statics are assigned after startActivity returns. On the main thread, onCreate and
        // its getTopData run later and see them.
        mContext.startActivity(new Intent(mContext, ClassifyActivity.class));
        ClassifyActivity.selectedListener = selectedListener;
        ClassifyActivity.parentKey = parentKey;
        ClassifyActivity.parentName =parentName;
    }

    /**
     * This is how the caller receives the picked category entry. It is called only for entries
     * whose fMccTxt is non-empty.
     */
    public interface BankSelectedListener {
        void selected(StatDirectMerchant.DataBean rowsBean);
    }
}
