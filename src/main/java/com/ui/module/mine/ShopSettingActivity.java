/*
 * Lists 13 labels in a plain ListView, and a tap starts the screen at the same index of an Intent
 * array built at that moment. The signed-in user's id and nickname are read from App.instance on
 * each tap and placed as extras on the intents that need them. The other screens start with no
 * extras.
 */
package com.ui.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.App;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.home.agent.AgentAndSalesActivity;
import com.ui.module.home.agent.PerformanceManagerActivity;
import com.ui.module.home.businessinfo.BusinessInfoStep1Activity;
import com.ui.module.home.businessinfo.XWEditActivity;
import com.ui.module.home.deviceback.DeviceBackListActivity;
import com.ui.module.home.mapai.MPManagerListActivity;
import com.ui.module.home.mapai.MPTabActivity;
import com.ui.module.home.statisticalanalysis.StatisticalTabActivity;
import com.ui.module.home.user.BankAccountInfoActivity;
import com.ui.module.home.vipcard.VipCardManagerListActivity;
import com.ui.module.home.vipcard.VipSearchListActivity;

/**
 * 店铺设置
 * One row per screen that nothing else in the app starts. Each row starts its screen with the
 * extras it reads, for the signed-in user: Type "2" (the user as an agent, as the server knows it),
 * the user's id, and the nickname as name and RealName. The team list gets what its own jump-to-top
 * button gives it, once as 代理商 (Type "2") and once as 业务员 (Type "3"); the user is level 1 of
 * its own tree.
 */
public class ShopSettingActivity extends BaseActivity {
    /**
     * This order must match the screens array in onItemClick, one label per intent. Adding a row
     * means adding to both, or a tap opens the wrong screen or runs past the array.
     */
    static final String[] LABELS = {"商户概况", "店铺信息", "结算账户", "会员卡管理", "会员查询", "码牌退货与划拨",
            "码牌库存", "设备退货审核", "代理商", "业务员", "业绩管理", "数据统计", "关于我们"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_shopsetting);
        // Back only finishes this screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView rows = (ListView) findViewById(R.id.rv);
        // simple_list_item_1 shows each label as the single text line of its row.
        rows.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, LABELS));
        rows.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read at tap time, so the extras follow the user info held when the row is
                // tapped; appending "" gives the id as a String.
                String userId = App.instance.getUserInfo().getData().getUserId() + "";
                String nickname = App.instance.getUserInfo().getData().getNickname();
                // The array is rebuilt on each tap with the current user's values, and its index
                // is the tapped row's position.
                Intent[] screens = {
                        new Intent(ShopSettingActivity.this, BusinessInfoStep1Activity.class),
                        new Intent(ShopSettingActivity.this, XWEditActivity.class),
                        new Intent(ShopSettingActivity.this, BankAccountInfoActivity.class)
                                .putExtra("Type", "2").putExtra("userId", userId).putExtra("RealName", nickname),
                        new Intent(ShopSettingActivity.this, VipCardManagerListActivity.class),
                        new Intent(ShopSettingActivity.this, VipSearchListActivity.class).putExtra("Type", "2"),
                        new Intent(ShopSettingActivity.this, MPTabActivity.class),
                        new Intent(ShopSettingActivity.this, MPManagerListActivity.class),
                        new Intent(ShopSettingActivity.this, DeviceBackListActivity.class),
                        new Intent(ShopSettingActivity.this, AgentAndSalesActivity.class)
                                .putExtra("Type", "2").putExtra("userId", userId),
                        new Intent(ShopSettingActivity.this, AgentAndSalesActivity.class)
                                .putExtra("Type", "3").putExtra("userId", userId),
                        new Intent(ShopSettingActivity.this, PerformanceManagerActivity.class)
                                .putExtra("Type", "2").putExtra("userId", userId).putExtra("name", nickname).putExtra("level", "1"),
                        new Intent(ShopSettingActivity.this, StatisticalTabActivity.class),
                        new Intent(ShopSettingActivity.this, AboutUsActivity.class)};
                // position comes from the tapped row, so with 13 labels it runs from 0 to 12 and
                // always falls inside this 13-entry array.
                startActivity(screens[position]);
            }
        });
    }
}
