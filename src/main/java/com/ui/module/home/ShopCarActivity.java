/*
 * Shows the user's shopping cart as an expandable list with pull-to-refresh, a select-all toggle,
 * a running total, batch delete and checkout. Each time the screen resumes with a logged-in user,
 * getData fetches the cart, resets totals and selection, and builds a new ElvAdapter from the
 * reply. Selection reaches the screen through the public setPriceAndCount and setAllChecked, which
 * fill CartsId and ischeckAll. Delete and checkout read those two fields: delete clears the whole
 * cart when all is selected and otherwise updates only the selected ids, then reloads. Checkout
 * posts the ids and opens the order confirmation screen with the reply.
 */
package com.ui.module.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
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
import com.bean.GetCartBean;
import com.bean.PriceAndCount;
import com.bean.ResultInfo;
import com.bean.ShopCarBean;
import com.bean.ShopCarDetailBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OtherController;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.ElvAdapter;
import com.ui.module.BaseActivity;
import com.ui.module.home.order.ProductSureOrderActivity;
import com.ui.module.login.LoginActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.ui.view.CarView;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Implements CarView, whose two callbacks are left empty here, and ElvAdapter.RefreshOp, whose
 * refreshData reloads the first page.
 */
public class ShopCarActivity extends BaseActivity implements CarView, ElvAdapter.RefreshOp {
    /**
     * These fields are set by ShopCarActivity$$ViewBinder when ButterKnife.bind runs in onCreate,
     * and stay null before that.
     */
    @Bind(R.id.managerBn)
    Button managerBn;
    @Bind(R.id.gotoLoginBn)
    Button gotoLoginBn;
    @Bind(R.id.loginstate)
    TextView loginstate;
    @Bind(R.id.allDeleteBn)
    TextView allDeleteBn;
    @Bind(R.id.tvTotalNum)
    TextView tvTotalNum;
    @Bind(R.id.nodataImg)
    LinearLayout nodataImg;
    @Bind(R.id.overBn)
    Button overBn;
    @Bind(R.id.cb)
    LinearLayout cb;
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @Bind(R.id.selectImg)
    ImageView selectImg;
    /**
     * These views are found with findViewById in initView rather than bound, so they are null
     * until onCreate has run initView.
     */
    private RefreshLayout mRefreshLayout;
    private ExpandableListView mElv;
    private TextView mTvTotal;
    private TextView mTvCount;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;

    private ElvAdapter elvAdapter;
    /**
     * Reset to 1 by every full reload and raised by load-more. A failed load-more lowers it again.
     */
    int currentPage = 1;
    /**
     * "0" marks a full refresh and "1" a load-more; getData's callbacks use it to choose between
     * finishRefresh and finishLoadMore.
     */
    String flag = "0";
    /**
     * True when every item is selected; it decides whether delete clears the whole cart or only
     * updates the selected ids.
     */
    boolean ischeckAll = false;
    long exitTime = 0;//退出时间
    /**
     * Selected cart ids as given by PriceAndCount.getIds. Null or empty blocks delete and
     * checkout, and every cart reply sets it back to null.
     */
    String CartsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shopcar);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // Seeds the header's last-update stamp with a random moment before now. The offset is
        // below 7*24*60*60*1000 = 604,800,000 ms, so the stamp always falls within the past week.
        Random random = new Random();
        int ms = random.nextInt(7 * 24 * 60 * 60 * 1000);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - ms));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 是 ClassicsHeader 中进度图标的 id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // If the icon's drawable is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Without a login, the spinner is stopped at once instead of being left running
                // with no request behind it.
                if (App.instance.isLoginSuccess(ShopCarActivity.this, 3)) {
                    currentPage = 1;
                    flag = "0";
                    getData(flag);
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (App.instance.isLoginSuccess(ShopCarActivity.this, 3)) {
                    // The page is raised before the request so that getData's failure path can
                    // undo it.
                    currentPage++;
                    flag = "1";
                    getData(flag);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        mElv = (ExpandableListView) findViewById(R.id.elv);
        mTvTotal = (TextView) findViewById(R.id.tvTotal);
        mTvCount = (TextView) findViewById(R.id.tvCount);
    }

    @Override
    public void onCarSuccess(List<GetCartBean.DataBean> datas, List<List<GetCartBean.DataBean.ListBean>> childDatas) {

    }

    @Override
    public void onCarFailed(String msg) {

    }

    @Override
    public void refreshData() {
        currentPage = 1;
        flag = "0";
        getData(flag);
    }


    //根据设定count和price
    public void setPriceAndCount(PriceAndCount priceAndCount) {
        mTvTotal.setText("合计：￥" + priceAndCount.getPrice());
        tvTotalNum.setText("(共" + priceAndCount.getCount() + "件)");
        CartsId = priceAndCount.getIds();
        if (priceAndCount.getCount() > 0) {
            mTvCount.setEnabled(true);
            mTvCount.setBackgroundResource(R.drawable.bord_line_all_orange_50);
        } else {
            mTvCount.setEnabled(false);
            mTvCount.setBackgroundResource(R.drawable.bord_line_all_grep_shopcar_50);
        }
    }

    //设置全选状态并更新全选图标
    public void setAllChecked(boolean ischeckAll) {
        // Only the flag and the icon change here; the adapter is left alone, unlike the cb click,
        // which pushes the new state into it.
        this.ischeckAll = ischeckAll;
        if (this.ischeckAll) {
            selectImg.setImageResource(R.drawable.kuang1);
        } else {
            selectImg.setImageResource(R.drawable.kuang2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so after a login made through gotoLoginBn the cart
        // loads on coming back.
        if (App.instance.isLoginSuccess(ShopCarActivity.this, 3)) {
            currentPage = 1;
            flag = "0";
            getData(flag);
            // The empty panel is hidden before the reply arrives, and the reply decides whether to
            // show it again.
            nodataImg.setVisibility(View.GONE);
            gotoLoginBn.setVisibility(View.GONE);
            loginstate.setText("您的购物车为空，快去添加吧");
        } else {
            nodataImg.setVisibility(View.VISIBLE);
            gotoLoginBn.setVisibility(View.VISIBLE);
            loginstate.setText("请先登录后，在进行查看");
        }
    }

    public void getData(final String flag) {
        // The request sends an empty parameter map. The flag argument, not the field, picks which
        // spinner to stop, so a later change to the field cannot affect a request already in
        // flight.
        HashMap<String, String> map = new HashMap<>();

        HttpUtils.getInstance().get("https://api.shop.example/cart/getcarts", map, new XCallBack() {
            @Override
            public void onFail(String objMsg) {
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so currentPage points back at the last
                    // page loaded.
                    currentPage--;
                    mRefreshLayout.finishLoadMore();
                }
                ToathUtil.ToathShow(ShopCarActivity.this, "您的网络不给力，请稍后再试");
            }

            @Override
            public void onResponse(String objMsg) {
                // Every reply, a load-more's too, rebuilds the list below with nothing selected, so
                // the totals, the selected ids and the select-all icon are reset first.
                mTvTotal.setText("合计：￥0");
                tvTotalNum.setText("(共0件)");
                CartsId = null;
                ischeckAll = false;
                selectImg.setImageResource(R.drawable.kuang2);
                if (flag.equals("0")) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                // An empty body or a null parse result leaves the old list on screen, even though
                // the totals above are already reset.
                if (!TextUtils.isEmpty(objMsg)) {
                    ShopCarBean shopCarBean = FastJsonUtil.getObject(objMsg, ShopCarBean.class);
                    if (shopCarBean != null) {
                        try {
                            List<ShopCarBean.DataBean.ListBean> list = shopCarBean.getData().getList();
                            // A new adapter is built for every reply and replaces the old one, so
                            // the list shows exactly this reply's groups.
                            elvAdapter = new ElvAdapter(ShopCarActivity.this, list, ShopCarActivity.this);
                            mElv.setGroupIndicator(null);
                            mElv.setAdapter(elvAdapter);
                            // Every group is expanded so that all items show without tapping a
                            // group.
                            for (int i = 0; i < list.size(); i++) {
                                mElv.expandGroup(i);
                            }
                            //使listview自适应显示，重新测量listveiw高度
                            CustomProgressDialog.setListViewHeightBasedOnChildren(mElv);

                            // An empty list shows the empty panel and hides both the manage button
                            // and the bottom bar holding the total and checkout.
                            if (list.size() > 0) {
                                nodataImg.setVisibility(View.GONE);
                                managerBn.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            } else {
                                nodataImg.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.GONE);
                                managerBn.setVisibility(View.GONE);

                            }
                        } catch (Exception e) {
                            // Any exception while reading the list, such as a null data object,
                            // only shows this toast; the totals reset above stay reset.
                            ToathUtil.ToathShow(ShopCarActivity.this, "数据加载失败，请稍后再试");
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the selected ids. On err 0 it opens ProductSureOrderActivity with the parsed detail,
     * the source marker "car" and the same ids; any other err shows the server's message. Both
     * click paths that reach here check that CartsId is non-empty first.
     */
    public void buyfromcart() {
        CustomProgressDialog.showDialog(ShopCarActivity.this, "正在请求...");
        Map<String, String> map = new HashMap<>();
        map.put("CartsId", CartsId);
        HttpUtils.getInstance().post("https://api.shop.example/cart/GetBuyFromCartData", map, new XCallBack() {
            @Override
            public void onFail(String objMsg) {
                // A failed request only closes the progress dialog and shows no message.
                CustomProgressDialog.closeDialog();
            }

            @Override
            public void onResponse(String objMsg) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(objMsg)) {
                    ShopCarDetailBean shopCarDetailBean = FastJsonUtil.getObject(objMsg, ShopCarDetailBean.class);
                    // A body that does not parse ends here silently, after the dialog is already
                    // closed.
                    if (shopCarDetailBean == null) {
                        return;
                    }
                    if (shopCarDetailBean.getErr() == 0) {
                        Intent intent = new Intent(ShopCarActivity.this, ProductSureOrderActivity.class);
                        intent.putExtra("object", shopCarDetailBean);
                        intent.putExtra("from", "car");
                        intent.putExtra("CartsId", CartsId);
                        startActivity(intent);
                    } else {
                        ToathUtil.ToathShow(ShopCarActivity.this, shopCarDetailBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Clears the whole cart on the server with no parameters. Delete uses this only when
     * ischeckAll is true.
     */
    public void clearcart() {
        CustomProgressDialog.showDialog(ShopCarActivity.this, "正在请求...");
        Map<String, String> map = new HashMap<>();
        HttpUtils.getInstance().post("https://api.shop.example/cart/clear", map, new XCallBack() {
            @Override
            public void onFail(String objMsg) {
                CustomProgressDialog.closeDialog();
            }

            @Override
            public void onResponse(String objMsg) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(objMsg)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(objMsg, ResultInfo.class);
                    if (resultInfo == null) {
                        return;
                    }
                    // On success the totals are reset at once and page 1 is reloaded. That
                    // reload's reply also resets ischeckAll and rebuilds the list.
                    if (resultInfo.getErr() == 0) {
                        mTvTotal.setText("合计：￥0");
                        tvTotalNum.setText("(共0件)");
                        CartsId = null;
                        selectImg.setImageResource(R.drawable.kuang2);
                        currentPage = 1;
                        flag = "0";
                        getData(flag);
                    } else {
                        ToathUtil.ToathShow(ShopCarActivity.this, resultInfo.getMsg());
                    }
                }
            }
        });
    }

    /**
     * One handler serves seven views, told apart by view id, and is reached through the listeners
     * the ViewBinder installs. Every action except done, back and go-to-login first checks the
     * login and does nothing without one.
     */
    @OnClick({R.id.managerBn, R.id.gotoLoginBn, R.id.allDeleteBn, R.id.back, R.id.tvCount, R.id.overBn, R.id.cb})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.managerBn:
                if (!App.instance.isLoginSuccess(ShopCarActivity.this, 0)) {
                    return;
                }
                // Enters edit mode: shows the delete and done buttons.
                overBn.setVisibility(View.VISIBLE);
                allDeleteBn.setVisibility(View.VISIBLE);
                managerBn.setVisibility(View.GONE);
                break;
            case R.id.overBn:
                // Leaves edit mode, the reverse of the managerBn case.
                overBn.setVisibility(View.GONE);
                allDeleteBn.setVisibility(View.GONE);
                managerBn.setVisibility(View.VISIBLE);
                break;
            case R.id.gotoLoginBn:
                startActivity(new Intent(ShopCarActivity.this, LoginActivity.class));
                break;

            case R.id.allDeleteBn://删除

                if (!App.instance.isLoginSuccess(ShopCarActivity.this, 0)) {
                    return;
                }
                // CartsId stays empty until a selection sets it through setPriceAndCount, so
                // deleting with nothing selected only shows a hint.
                if (TextUtils.isEmpty(CartsId)) {
                    ToathUtil.ToathShow(ShopCarActivity.this, "请选择商品");
                    return;
                }
                CustomProgressDialog.showNormalDialog(ShopCarActivity.this, "是否删除所选商品?", new CustomProgressDialog.DialogCallBack() {
                    @Override
                    public void click(boolean confirm) {
                        if (confirm) {
                            // With everything selected, a single clear call empties the cart.
                            // Otherwise only the selected ids go to updatecart with "0", and
                            // refreshData reloads the list when it reports true.
                            if (ischeckAll) {
                                clearcart();
                            } else {
                                OtherController.updatecart(ShopCarActivity.this, CartsId, "0", new OtherController.CallBack() {
                                    @Override
                                    public void Success(boolean ret) {
                                        if (ret) {
                                            refreshData();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
            case R.id.cb:
                if (!App.instance.isLoginSuccess(ShopCarActivity.this, 0)) {
                    return;
                }
                // Flips the select-all state, pushes it into every group through the adapter and
                // swaps the icon. kuang1 means all selected and kuang2 means none, the same icons
                // setAllChecked uses.
                if (ischeckAll) {
                    ischeckAll = !ischeckAll;
                    elvAdapter.setAllGroupCbChecked(ischeckAll);
                    selectImg.setImageResource(R.drawable.kuang2);
                } else {
                    ischeckAll = !ischeckAll;
                    elvAdapter.setAllGroupCbChecked(ischeckAll);
                    selectImg.setImageResource(R.drawable.kuang1);
                }
                break;
            case R.id.tvCount:
                if (!App.instance.isLoginSuccess(ShopCarActivity.this, 0)) {
                    return;
                }
                // Checkout needs at least one selected item, the same rule the delete case
                // applies.
                if (TextUtils.isEmpty(CartsId)) {
                    ToathUtil.ToathShow(ShopCarActivity.this, "请选择商品");
                    return;
                }
                buyfromcart();
                break;


        }
    }

    /**
     * 监听返回--是否退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back twice within 2000 ms exits the app. For example, a first press at time t
        // shows the hint and stores t. A second press at t+1500 gives 1500 ≤ 2000 and calls
        // exitApp, while one at t+2500 only shows the hint again. Because exitTime starts at 0,
        // the first press always shows the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                App.instance.exitApp();
                finish();
            }
            // Returning true consumes the key, so the default back handling does not also close
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
