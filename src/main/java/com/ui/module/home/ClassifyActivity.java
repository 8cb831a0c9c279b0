/*
 * Shows a two-level product category screen: a left list of top categories and a grid of the
 * selected category's subcategories, both filled from one HTTP request. initView sets up the
 * pull-to-refresh header and the list and grid listeners, then calls getData. Each successful
 * response refills the shared Categories list, selects the first entry and rebuilds the grid from
 * that entry's sub list. Tapping a left row rebuilds the grid for that row, and tapping a grid
 * cell opens ProductListActivity with the cell's code, read from the shared subList field.
 */
package com.ui.module.home;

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

import com.bean.ClassifyBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ClassifyMenuAdapter;
import com.ui.adapter.PerformanceLeftAdapter;
import com.ui.module.BaseActivity;
import com.ui.module.home.goods.ProductListActivity;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/*
* 商品分类
* */
public class ClassifyActivity extends BaseActivity {

    @Bind(R.id.agentsList)
    ListView agentsList;      //左侧滚动条
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;

    /**
     * Backing list owned by mAdapter; getData clears and refills this same object, so the adapter
     * keeps seeing it.
     */
    List<ClassifyBean.DataBean.CategoriesBean> Categories = new ArrayList();
    PerformanceLeftAdapter mAdapter;

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;/*下拉刷新的Header*/
    private Drawable mDrawableProgress;   /*下拉刷新的下拉图标Drawable*/

    /**
     * flag "0" marks a pull-to-refresh and "1" a load-more; currentPage goes up on load-more and
     * is rolled back if that request fails.
     */
    int currentPage = 1;
    String flag = "0";
    /**
     * Subcategories the grid is currently showing; the grid click handler indexes into it by
     * position.
     */
    List<ClassifyBean.DataBean.CategoriesBean.SubListBean> subList = new ArrayList<ClassifyBean.DataBean.CategoriesBean.SubListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classify);

        // Binding must follow setContentView so the ids resolve in the inflated layout, and
        // precede initView, which uses agentsList and gridView.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        Random random = new Random();
        // The header's last-update time is set to now minus a random offset below 604800000
        // milliseconds.
        int lastSimpleHoursTime = random.nextInt(604800000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - lastSimpleHoursTime));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));//自定义文本

        // 3 is the header's progress image view id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // For a layered drawable, only the layer at index 0 is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            Drawable iconBase = ((LayerDrawable) mDrawableProgress).getDrawable(0);
            mDrawableProgress = iconBase;
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(@NonNull RefreshLayout pageLayout) {
                // Refresh restarts at page 1 with flag "0", so the callback ends the refresh
                // animation.
                currentPage = 1;
                flag = "0";
                getData(flag);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore(@NonNull RefreshLayout pageLayout) {
                // Example: page 3 becomes 4 here; if the request fails, onFail sets it back to 3.
                currentPage = currentPage + 1;
                flag = "1";
                getData(flag);
            }
        });

        //左侧滚动条
        mAdapter = new PerformanceLeftAdapter(this, Categories);
        agentsList.setAdapter(mAdapter);

        // Row 0 is selected before any data arrives, so the first category is highlighted once
        // getData fills the list.
        mAdapter.setSelectItem(0);
        agentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectItem(position);
                // The list redraws so the highlight moves to the tapped row.
                mAdapter.notifyDataSetInvalidated();

                // Example: tapping row 2 shows the sub list of Categories.get(2); if that list is
                // empty, the grid is empty and nodataImg is shown.
                subList = Categories.get(position).getSubList();

                ClassifyMenuAdapter menuAdapter = new ClassifyMenuAdapter(ClassifyActivity.this, subList);
                gridView.setAdapter(menuAdapter);

                if (subList.size() > 0) {
                    nodataImg.setVisibility(View.GONE);
                } else {
                    nodataImg.setVisibility(View.VISIBLE);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (subList != null && subList.size() > 0){
                    Intent intent = new Intent(ClassifyActivity.this,ProductListActivity.class);
                    // The code is turned into a string by concatenation, so a null code arrives as
                    // "null".
                    intent.putExtra("Code",""+subList.get(position).getCode());
                    intent.putExtra("Key","");
                    startActivity(intent);
                }
            }
        });

        // The first load takes the refresh path.
        currentPage = 1;
        flag = "0";
        getData(flag);
    }

    public void getData(final String flag){
        String url = "https://api.shop.example/Category/Index"; // 分类

        HashMap<String,String> hashMap = new HashMap<>();
        HttpUtils.getInstance().get(url,hashMap,new XCallBack(){

            public void onResponse(String response) {
                // This is the flag parameter captured when the request started, not the field, so
                // a later gesture does not change which animation this response ends.
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    mRefreshLayout.finishLoadMore();
                }

                // An empty response, or one with no data, leaves the current list and grid as they
                // are.
                if (!TextUtils.isEmpty(response)){
                    ClassifyBean object = FastJsonUtil.getObject(response,ClassifyBean.class);

                    if (object !=null && object.getData() != null){
                        List<ClassifyBean.DataBean.CategoriesBean> Categories = object.getData().getCategories();
                        // The local list shadows the field. The field is cleared before the new
                        // list is checked, so a response without categories leaves the left list
                        // empty.
                        ClassifyActivity.this.Categories.clear();

                        if (Categories != null && Categories.size()>0) {

                            agentsList.setVisibility(View.VISIBLE);   //左侧滚动条显示

                            ClassifyActivity.this.Categories.addAll(Categories);
                            mAdapter.notifyDataSetChanged();
                            // Every successful load resets the selection to the first category,
                            // matching the grid built just below from Categories.get(0).
                            mAdapter.setSelectItem(0);

                            subList = ClassifyActivity.this.Categories.get(0).getSubList();

                            ClassifyMenuAdapter menuAdapter = new ClassifyMenuAdapter(ClassifyActivity.this, subList);
                            gridView.setAdapter(menuAdapter);

                            if (subList.size() > 0) {
                                nodataImg.setVisibility(View.GONE);
                            } else {
                                nodataImg.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // With no categories, the left list is hidden and an empty grid is
                            // shown with the no-data layout.
                            agentsList.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                            subList = new ArrayList<ClassifyBean.DataBean.CategoriesBean.SubListBean>();
                            gridView.setAdapter(new ClassifyMenuAdapter(ClassifyActivity.this, subList));
                            nodataImg.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }

            public void onFail(String message) {
                if (flag.equals("0")){
                    mRefreshLayout.finishRefresh();
                }else{
                    // Only a failed load-more rolls the page back, because a refresh has already
                    // set it to 1.
                    currentPage = currentPage - 1;
                    mRefreshLayout.finishLoadMore();
                }

                // Both failure paths show the same network toast.
                ToathUtil.ToathShow(ClassifyActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @OnClick({R.id.back, R.id.searchLayout})
    public void onButterKnifeBtnClick(View view) {
        // Both bound views arrive here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.searchLayout:
                startActivity(new Intent(ClassifyActivity.this, SearchActivity.class));
                break;
        }
    }
}
