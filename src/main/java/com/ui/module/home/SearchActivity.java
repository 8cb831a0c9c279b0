/*
 * Searches products by keyword and shows the paged results in a grid with pull-to-refresh and
 * load-more; it also keeps up to five past keywords in shared preferences. A search from the
 * keyboard action, the search button or a history entry sets Key and calls autoRefresh. The
 * refresh listener resets the page and calls getData, while load-more advances the page and
 * appends. getData sends Page, Key and Code and either replaces or extends mlist, which
 * ProductListAdapter renders. The history lives both in mHistoryKeywords, shared with MyAdapter,
 * and in a comma-joined preference string that save and cleanHistory keep in step.
 */
package com.ui.module.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.ProductBean;
import com.bean.ProductListBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.GoodsController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ProductListAdapter;
import com.ui.module.BaseActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key whose value holds the keywords, newest first and comma-joined, usually ending
     * in a trailing comma.
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    public static final String EXTRA_KEY_TYPE = "extra_key_type";
    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";

    @Bind(R.id.rv)
    MyGridView mRv;
    ProductListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * Backing list given to ProductListAdapter; getData changes it in place and then notifies the
     * adapter, so reassigning it would leave the adapter on a stale list.
     */
    public List<ProductListBean.DataBean.ProductsBean> mlist = new ArrayList<>();
    List<ProductListBean.DataBean.RegionsBean> Regions;
    /**
     * One-based page sent to the server; load-more increments it before the request, and getData
     * steps it back when that page yields nothing.
     */
    int currentPage = 1;
    private ClassicsHeader mClassicsHeader;
    String flag = "0";
    private Drawable mDrawableProgress;
    String Key="";
    String Code="";
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;
    /**
     * Once initSearchHistory has run, this is the same list instance MyAdapter displays.
     */
    private List<String> mHistoryKeywords;
    private LinearLayout mSearchHistoryLl;
    private MyAdapter mArrAdapter;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.SearchResultLayout)
    RelativeLayout SearchResultLayout;
    @Bind(R.id.clearText)
    ImageView clearText;
    private EditText mKeywordEt;
    private TextView mOperationTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        App.instance.addTempActivity(this);
        mPref = getSharedPreferences("lsq_history", Context.MODE_PRIVATE);
        mEditor = mPref.edit();
        mHistoryKeywords = new ArrayList<>();
        mKeywordEt=findViewById(R.id.tab_bar_keyword_et);

        // The keyboard's search action is handled like the search button: a non-empty field is
        // saved to history, copied into Key and refreshed, and an empty field only shows a toast.
        // Only the search action reports itself handled.
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    if(mKeywordEt.getText().length()>0){
                        save();
                        Key=mKeywordEt.getText().toString();
                        mRefreshLayout.autoRefresh();
                    }else {
                        Toast.makeText(SearchActivity.this,"请输入商家名称",Toast.LENGTH_SHORT).show();
                    }
                    isHandled = true;
                }
                return isHandled;
            }
        });
        mKeywordEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the history panel if it has entries and hides the clear icon;
                // any text hides the panel and shows the icon. mOperationTv is assigned further
                // down, which works because this runs only on later edits.
                if (s.length() == 0) {
                    mOperationTv.setText("搜索");
                    if (mHistoryKeywords.size() > 0) {
                        mSearchHistoryLl.setVisibility(View.VISIBLE);
                    } else {
                        mSearchHistoryLl.setVisibility(View.GONE);
                    }
                    clearText.setVisibility(View.GONE);
                } else {
                    mSearchHistoryLl.setVisibility(View.GONE);
                    mOperationTv.setText("搜索");
                    clearText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mKeywordEt.requestFocus();
        mOperationTv =  findViewById(R.id.tab_bar_cancel_tv);

        mOperationTv.setText("搜索");
        mOperationTv.setOnClickListener(this);
        // Has to run before any search, because save and cleanHistory rely on the mArrAdapter and
        // history list it sets up.
        initSearchHistory();
        mRefreshLayout =  findViewById(R.id.refreshLayout);
        // The bound is 604,800,000 ms, seven days, so the header's last-update time lands
        // somewhere within the past week.
        int rand = new Random().nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - rand));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the id of the header's progress image view
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        // Refresh restarts at page 1 and replaces the list; load-more appends the next page. For
        // example, from page 2 a load-more requests page 3, and if page 3 comes back empty getData
        // sets currentPage back to 2.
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
                currentPage += 1;
                flag = "1";
                getData(flag);
            }
        });

        mAdapter = new ProductListAdapter(this,mlist);
        mRv.setAdapter(mAdapter);
        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The full product is fetched by id before the detail screen opens with it under
                // the "object" extra; nothing opens when the call reports failure.
                GoodsController.getProductDetail(SearchActivity.this,mlist.get(position).getId(), new GoodsController.CallBackDetail() {
                    @Override
                    public void Success(boolean isSuccess, ProductBean ResultObj) {
                        if(isSuccess){
                            Intent intent=new Intent(SearchActivity.this, ProductDetailActivity.class);
                            intent.putExtra("object",ResultObj);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * The flag parameter shadows the field, and the callbacks use the value passed in. Each
     * response first stops the matching refresh or load-more indicator, then parses. On a refresh,
     * an empty body or a null bean leaves mlist untouched; on a load-more, both step currentPage
     * back.
     */
    public void getData(String flag ){
        Map<String, String> params = new HashMap<>();
        params.put("Page", ""+currentPage);
        params.put("Key", Key);
        params.put("Code", Code);
        HttpUtils.getInstance().get("https://api.store.example/ProductList/GetPager", params, new XCallBack() {
            @Override
            public void onResponse(String rest) {
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }
                if(!TextUtils.isEmpty(rest)){
                    ProductListBean bean = FastJsonUtil.getObject(rest, ProductListBean.class);
                    if(bean!=null){
                        // Exceptions while reading data or products are caught; a refresh then
                        // shows the no-data view and a load-more steps the page back.
                        try {
                            if (flag.equals("0")) {
                                mlist.clear();
                                List<ProductListBean.DataBean.ProductsBean> products=bean.getData().getProducts();
                                // Because mlist was cleared above, a refresh with no products
                                // hides the grid and shows the no-data view.
                                if(products.size()>0){
                                    mlist.addAll(products);
                                    nodataImg.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                    mRv.setVisibility(View.VISIBLE);
                                }else{
                                    nodataImg.setVisibility(View.VISIBLE);
                                    mRv.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                List<ProductListBean.DataBean.ProductsBean> products=bean.getData().getProducts();
                                if(products.size()>0){
                                    mlist.addAll(products);
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // Undoing the increment keeps currentPage on the last page
                                    // that returned products, so the next load-more asks for the
                                    // same page again.
                                    currentPage = currentPage - 1;
                                }

                            }
                        }catch (Exception e){
                            if (flag.equals("0")) {
                                nodataImg.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                            }else{
                                currentPage = currentPage - 1;
                            }
                        }

                    }else if(flag.equals("1")){
                        currentPage = currentPage - 1;
                    }
                }else if(flag.equals("1")){
                    currentPage = currentPage - 1;
                }

            }

            @Override
            public void onFail(String msg) {
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    currentPage = currentPage - 1;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(SearchActivity.this,"您的网络不给力，请稍后再试");
            }
        });

    }

    /**
     * Loads the stored history into mHistoryKeywords and binds it to MyAdapter. A stored
     * "bag,shoes," splits into ["bag", "shoes"] because String.split drops trailing empty strings,
     * so the trailing comma adds no blank entry. An empty preference keeps the empty list created
     * in onCreate.
     */
    public void initSearchHistory() {
        mSearchHistoryLl =  findViewById(R.id.search_history_ll);
        MyGridView listView = (MyGridView) findViewById(R.id.search_history_lv);
        findViewById(R.id.clear_history_btn).setOnClickListener(this);
        findViewById(R.id.clearText).setOnClickListener(this);
        String history = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(history)) {
            List<String> list = new ArrayList<>();
            String[] str = history.split(",");
            for (String s : str) {
                list.add(s);
            }
            mHistoryKeywords = list;
        }

        if (mHistoryKeywords.size() > 0) {
            mSearchHistoryLl.setVisibility(View.VISIBLE);
        } else {
            mSearchHistoryLl.setVisibility(View.GONE);
        }
        mArrAdapter = new MyAdapter(mHistoryKeywords);
        listView.setAdapter(mArrAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Filling the field triggers the text watcher, which hides the history panel; the
                // entry is then searched without being saved again.
                hideKeyboard();
                mKeywordEt.setText(mHistoryKeywords.get(position));
                Key=mKeywordEt.getText().toString();
                mRefreshLayout.autoRefresh();

            }
        });
        mArrAdapter.notifyDataSetChanged();
    }

    /**
     * Prepends the field text to both the preference string and the in-memory list unless the text
     * is empty or appears within the stored string. For example, with "shoes," stored, saving
     * "bag" writes "bag,shoes," and puts "bag" at index 0. Once the list holds five entries,
     * nothing is written and a toast is shown instead.
     */
    public void save() {
        String history = mKeywordEt.getText().toString();
       String mhistory = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(history) && !mhistory.contains(history)) {
            if(mHistoryKeywords.size()>4){
                Toast.makeText(SearchActivity.this, "最多保存5条历史", Toast.LENGTH_SHORT).show();
                return;
            }else{
                mEditor.putString(KEY_SEARCH_HISTORY_KEYWORD, history+","+mhistory);
                mEditor.commit();
                mHistoryKeywords.add(0, history);
            }

        }
        mArrAdapter.notifyDataSetChanged();

    }

    /**
     * An empty string is committed as the stored history, then the shared list is cleared so the
     * grid and panel empty out too.
     */
    public void cleanHistory() {
        mEditor.putString(KEY_SEARCH_HISTORY_KEYWORD, "");
        mEditor.commit();
        mEditor.clear();
        mHistoryKeywords.clear();
        mArrAdapter.notifyDataSetChanged();
        mSearchHistoryLl.setVisibility(View.GONE);
        Toast.makeText(SearchActivity.this, "清除搜索历史记录成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Also receives clicks from the clear-history button and the clear-text icon, which
     * initSearchHistory registers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // autoRefresh reaches getData through the refresh listener, so Key must be set before
            // it.
            case R.id.tab_bar_cancel_tv:
                hideKeyboard();
                if(mKeywordEt.getText().length()>0){
                    save();
                    Key=mKeywordEt.getText().toString();
                    mRefreshLayout.autoRefresh();
                }else {
                    Toast.makeText(SearchActivity.this,"请输入关键字",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.clear_history_btn:
                // The history is cleared only when the confirmation dialog reports true.
                CustomProgressDialog.showDeleteDialog(SearchActivity.this, "确定清空历史搜索吗？", new CustomProgressDialog.ResultSignCallback(){

                    @Override
                    public void callback(boolean result, String errorMsg) {
                        if(result){
                            cleanHistory();
                        }
                    }
                });

                break;
            case R.id.clearText:
                // Emptying the field fires the text watcher, which shows the history and hides
                // this icon; the grid stays hidden until a refresh returns products.
                mKeywordEt.setText("");
                mRv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Grid adapter over the history keywords; it keeps the list it is given, so save and
     * cleanHistory show up after notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {

        List<String> classify = null;
        private int selectItem = -1;

        public MyAdapter(List<String> classify) {
            super();
            this.classify = classify;
        }

        public int getCount() {
            return classify.size();
        }

        /**
         * Returns the position, not the keyword; the click handler reads mHistoryKeywords
         * directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.search_grid_item, null);
            AutoUtils.autoSize(view);
            TextView RadioText = view.findViewById(R.id.item_RadioText);
            LinearLayout bglayout=view.findViewById(R.id.bglayout);
            RadioText.setText(classify.get(position));
            if (position == selectItem) {
                bglayout.setBackgroundResource(R.drawable.bord_line_all_grep_f7);
                RadioText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                bglayout.setBackgroundResource(R.drawable.bord_line_all_grep_f7);
                RadioText.setTextColor(Color.parseColor("#666666"));
            }

            return view;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }

    }

    /**
     * The view binder attaches this to the back view; finishing the activity closes the search
     * screen.
     */
    @OnClick(R.id.back) public void onButterKnifeBtnClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
