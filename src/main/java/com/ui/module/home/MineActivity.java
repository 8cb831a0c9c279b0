/*
 * Shows the signed-in user's account page. Whenever the activity resumes, and on each
 * pull-to-refresh, it fetches user home data. It fills the nickname, circular avatar, coin,
 * capital and coupon-count views, and keeps the parsed result in userHomeBean for later clicks.
 * onButterKnifeBtnClick is the one click handler for every bound button: most cases check login
 * and then open a screen, an order list filtered by a State extra, a web page or the dialer. The
 * about and customer-service buttons read userHomeBean, so they do nothing until a fetch has
 * succeeded. onKeyDown turns the back key into a press-twice-to-exit gesture.
 */
package com.ui.module.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.UserHomeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.module.BaseActivity;
import com.ui.module.home.order.OrderListActivity;
import com.ui.module.home.order.address.MyAddressListActivity;
import com.ui.module.home.wallet.UserAccountActivity;
import com.ui.module.home.wallet.WalletActivity;
import com.ui.module.home.wallet.WalletOpenActivity;
import com.ui.module.mine.ApplyDistributorActivity;
import com.ui.module.mine.CustomerCouponListActivity;
import com.ui.module.mine.FavoriteActivity;
import com.ui.module.mine.MineQRCodeActivity;
import com.ui.module.mine.ShopMamagerActivity;
import com.ui.module.mine.user.SettingActivity;
import com.ui.util.ToathUtil;
import com.ui.webview.FilechooserActivity;
import com.utils.FastJsonUtil;

import java.util.HashMap;

public class MineActivity extends BaseActivity {

    @Bind(R.id.Avatar)
    ImageView AvatarImg;

    @Bind(R.id.Nickname)
    TextView Nickname;

    @Bind(R.id.CoinAmt)
    TextView CoinAmt;

    @Bind(R.id.CapitalAmt)
    TextView CapitalAmt;

    @Bind(R.id.UserCouponCount)
    TextView UserCouponCount;

    /**
     * The refresh layout is looked up with findViewById rather than bound, so it is available from
     * onCreate onward and both fetch callbacks rely on it.
     */
    private RefreshLayout mRefreshLayout;
    MaterialHeader materialHeader;
    private ClassicsFooter classicsFooter;


    private Drawable mDrawableProgress;

    /**
     * Holds the last parsed response. It is replaced on every non-empty response, so a response
     * that parses to null also clears it, and click cases that read it then return early.
     */
    UserHomeBean userHomeBean;

    /**
     * Holds the time in milliseconds of the back press that last showed the exit prompt. Starting
     * at 0 makes the first press always prompt.
     */
    long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintab2);
        // Binding must follow setContentView, because the binder's required-view lookups fail if
        // the views are not inflated yet.
        ButterKnife.bind(this);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // The cast requires the layout's refresh header to be a MaterialHeader; any other header
        // type throws here during onCreate.
        materialHeader = ((MaterialHeader) mRefreshLayout.getRefreshHeader());
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.mainbtncolor));

        classicsFooter= (ClassicsFooter)mRefreshLayout.getRefreshFooter();


        // A pull is ended either at once on a failed login check or later by getUserHome's
        // callbacks, which both call finishRefresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Without a successful login check, the pull is finished at once.
                if(!App.instance.isLoginSuccess(MineActivity.this,3)){
                    mRefreshLayout.finishRefresh();
                    return;
                }
                getUserHome();
            }
        });
        // Load-more is closed immediately because this page loads no further data.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mRefreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads the data after returning from any screen this page
        // launches, not only on first start.
        if(!App.instance.isLoginSuccess(MineActivity.this,3)){
            return;
        }
        getUserHome();
    }

    /**
     * Sends an empty parameter map. The same callback serves pulls and resumes, so finishRefresh
     * runs even when no pull is in progress.
     */
    public void getUserHome(){
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInstance().get("https://api.shop.example/UserHome", map, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // Ending the refresh before any checks stops the spinner even for an empty or
                // unparseable response.
                mRefreshLayout.finishRefresh();
                if (!TextUtils.isEmpty(response)) {
                    userHomeBean = FastJsonUtil.getObject(response, UserHomeBean.class);
                    // Returning here leaves the views showing whatever the previous successful
                    // fetch put there.
                    if (userHomeBean == null || userHomeBean.getData()==null)
                        return;
                    Nickname.setText(userHomeBean.getData().getNickName());

                    // Glide decodes the avatar as a center-cropped bitmap and delivers it to a
                    // custom target instead of setting it straight on the view.
                    Glide.with(MineActivity.this)
                            .load(userHomeBean.getData().getAvatar())
                            .asBitmap()
                            .centerCrop()
                            .into(new BitmapImageViewTarget(AvatarImg) {
                                // Overriding setResource wraps the bitmap in a circular
                                // RoundedBitmapDrawable, so the avatar shows as a circle rather
                                // than a square crop.
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    AvatarImg.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                    // Concatenating with an empty string turns the value into text whatever type
                    // getCoinAmt returns. This avoids TextView.setText(int), which would treat an
                    // int as a string resource id.
                    CoinAmt.setText(""+userHomeBean.getData().getCoinAmt());
                    // Prefixes a currency sign, so a capital amount of 12.5 displays as ¥12.5.
                    CapitalAmt.setText("¥"+userHomeBean.getData().getCapitalAmt());
                    // Appends a fixed suffix character, so a count of 3 displays as 3 followed by
                    // that character.
                    UserCouponCount.setText(userHomeBean.getData().getUserCouponCount()+"张");

                }
            }
            @Override
            public void onFail(String info) {
                // On failure the spinner is stopped and a network toast is shown; the views keep
                // their previous values.
                mRefreshLayout.finishRefresh();
                ToathUtil.ToathShow(MineActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * The id list must match the buttons the binder wires; an id listed here with no case below
     * falls to the default toast.
     */
    @OnClick({R.id.wdyeBn,R.id.wdqbBn,R.id.wdjfBn,R.id.addressBn,R.id.OrderAllBn,
            R.id.favoriteBn,R.id.couponLayoutBn,R.id.orderBn_dfk,R.id.orderBn_dfh,
            R.id.orderBn_dsh,R.id.orderBn_ywc,R.id.orderBn_sh,R.id.aboutusBn,
            R.id.userinfoBn,R.id.wdtgBn,R.id.fxsBn,R.id.dpglBn,R.id.zxkfBn
            })
    public void onButterKnifeBtnClick(View view){
        Intent intent;
        int id = view.getId();
        // Each case that opens a screen first calls isLoginSuccess with argument 0 and returns
        // without navigating if it fails.
        switch (id){
            case R.id.wdyeBn:

                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,UserAccountActivity.class);
                startActivity(intent);
                break;


            case R.id.wdqbBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }
                // Assumes the logged-in user bean and its data are non-null. An empty or null
                // token address opens WalletOpenActivity; any other value opens WalletActivity.
                if(TextUtils.isEmpty(App.instance.getUserBean().getData().getTokenAddress())){
                    intent = new Intent(MineActivity.this,WalletOpenActivity.class);
                }else{
                    intent = new Intent(MineActivity.this,WalletActivity.class);
                }
                startActivity(intent);
                break;
            // This case intentionally does nothing, so the click is neither navigated nor answered
            // by the default toast.
            case R.id.wdjfBn:

                break;
            case R.id.addressBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,MyAddressListActivity.class);
                startActivity(intent);
                break;

            case R.id.OrderAllBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,OrderListActivity.class);
                // Every order button opens the same OrderListActivity and differs only in the
                // State string extra, here -1, then 0, 1, 20, 3 and 4 in the cases below.
                intent.putExtra("State","-1");
                startActivity(intent);
                break;

            case R.id.orderBn_dfk:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,OrderListActivity.class);
                intent.putExtra("State","0");
                startActivity(intent);
                break;
            case R.id.orderBn_dfh:

                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,OrderListActivity.class);
                intent.putExtra("State","1");
                startActivity(intent);
                break;
            case R.id.orderBn_sh:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,OrderListActivity.class);
                intent.putExtra("State","20");
                startActivity(intent);
                break;
            case R.id.orderBn_dsh:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,OrderListActivity.class);
                intent.putExtra("State","3");
                startActivity(intent);
                break;
            case R.id.orderBn_ywc:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,OrderListActivity.class);
                intent.putExtra("State","4");
                startActivity(intent);
                break;
            case R.id.favoriteBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,FavoriteActivity.class);
                startActivity(intent);
                break;
            case R.id.couponLayoutBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }

                intent = new Intent(MineActivity.this,CustomerCouponListActivity.class);
                startActivity(intent);
                break;

            case R.id.aboutusBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }
                // The about page URL comes from the last fetched data, so the click is ignored
                // until a fetch has filled userHomeBean.
                if(userHomeBean==null || userHomeBean.getData()==null){
                    return;
                }
                FilechooserActivity.show(MineActivity.this,userHomeBean.getData().getAboutUrl(),"关于我们");
                break;
            case R.id.userinfoBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }
                intent = new Intent(MineActivity.this,SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.wdtgBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }
                intent = new Intent(MineActivity.this,MineQRCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.fxsBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }
                intent = new Intent(MineActivity.this,ApplyDistributorActivity.class);
                startActivity(intent);
                break;
            case R.id.dpglBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }
                intent = new Intent(MineActivity.this,ShopMamagerActivity.class);
                startActivity(intent);
                break;
            case R.id.zxkfBn:
                if(!App.instance.isLoginSuccess(MineActivity.this,0)){
                    return;
                }
                if(userHomeBean==null||userHomeBean.getData()==null)
                    return;
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // A null or empty service number still opens the dialer with nothing after "tel:".
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userHomeBean.getData().getServiceTel()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            // Every id in the annotation has its own case, so this toast shows only for a view
            // bound to the handler without a matching case.
            default:

                ToathUtil.ToathShow(MineActivity.this,"暂未开放");
        }
    }





    /**
     * Example: exitTime is 0 and back is pressed at time 10000, so 10000 > 2000 shows the prompt
     * and sets exitTime to 10000. A press at 11500 gives a gap of 1500, which exits through
     * App.instance.exitApp and finish. A press at 13000 instead gives 3000 and prompts again.
     * Returning true consumes the key, so the default back action never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                App.instance.exitApp();
                finish();
            }
            return true;
        }
        // Keys other than back, and back key-up events, take the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
