/*
 * Tests the 我的 tab: the totals it shows, which screen or intent each of its buttons produces, the
 * login gate for a signed-out user and the press-back-twice exit. signedInMine() signs in and
 * waits until data from the server has been rendered, and click() presses a button and then takes
 * the next intent the screen started. Expected values come from the server's store where possible,
 * so a change to the seed data does not break the assertions. Buttons that start nothing make
 * click() return null, and the tests assert this.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.quaneza.assetapp.R;
import com.ui.module.home.MineActivity;
import com.ui.module.home.order.OrderListActivity;
import com.ui.module.home.order.address.MyAddressListActivity;
import com.ui.module.home.wallet.UserAccountActivity;
import com.ui.module.home.wallet.WalletOpenActivity;
import com.ui.module.login.LoginActivity;
import com.ui.module.mine.ApplyDistributorActivity;
import com.ui.module.mine.CustomerCouponListActivity;
import com.ui.module.mine.FavoriteActivity;
import com.ui.module.mine.MineQRCodeActivity;
import com.ui.module.mine.ShopMamagerActivity;
import com.ui.module.mine.user.SettingActivity;
import com.ui.webview.FilechooserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** mine-summary: the 我的 tab's totals, where each of its buttons leads, the login gate and back-twice exit. */
public class MineSummaryTest extends AppTestCase {

    /**
     * Waiting for 张 ties readiness to the coupon count from the server, which is rendered only
     * after the summary reply.
     */
    private static MineActivity signedInMine() {
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitFor(() -> screenText(mine).contains("张"));
        return mine;
    }

    /** ButterKnife takes one click per main-loop turn, so the loop runs after each click. */
    private static Intent click(MineActivity mine, int id) {
        // This resolves to the View overload inherited from the base class; this method only adds
        // the lookup by id.
        click(mine.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own click started, and it returns null when nothing was started.
        return shadowOf(mine).getNextStartedActivity();
    }

    @Test
    public void summaryShowsTotalsComputedByServer() {
        // The balance is changed before the screen is built, so the first load shows it; 256.5 is
        // expected as ¥256.5, with no padding to two decimals.
        ApiServer.store().userById("100").put("capitalAmt", 256.5);
        MineActivity mine = signedInMine();
        String text = screenText(mine);
        assertTrue(text, text.contains("演示用户"));
        assertTrue(text, text.contains("¥256.5"));
        // The expected coupon count is worked out from the store, counting user 100's rows with
        // status 1; if there are three such rows the text must contain 3张.
        long coupons = ApiServer.store().table("customerCoupons").stream()
                .filter(c -> "100".equals(c.getString("userId")) && c.getIntValue("status") == 1).count();
        assertTrue(text, text.contains(coupons + "张"));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MineActivity mine = signedInMine();
        Object[][] plain = {{R.id.wdyeBn, UserAccountActivity.class}, {R.id.wdqbBn, WalletOpenActivity.class},
                {R.id.addressBn, MyAddressListActivity.class}, {R.id.favoriteBn, FavoriteActivity.class},
                {R.id.couponLayoutBn, CustomerCouponListActivity.class}, {R.id.userinfoBn, SettingActivity.class},
                {R.id.wdtgBn, MineQRCodeActivity.class}, {R.id.fxsBn, ApplyDistributorActivity.class},
                {R.id.dpglBn, ShopMamagerActivity.class}};
        for (Object[] p : plain) {
            // Intents carry the component as a class name, so names are compared rather than
            // classes.
            assertEquals(((Class<?>) p[1]).getName(), click(mine, (Integer) p[0]).getComponent().getClassName());
        }
        // orders[i] pairs with states[i]: OrderAllBn sends State -1, orderBn_dsh sends 3 and
        // orderBn_sh sends 20, so the two arrays must stay the same length and in the same order.
        int[] orders = {R.id.OrderAllBn, R.id.orderBn_dfk, R.id.orderBn_dfh, R.id.orderBn_dsh, R.id.orderBn_ywc, R.id.orderBn_sh};
        String[] states = {"-1", "0", "1", "3", "4", "20"};
        for (int i = 0; i < orders.length; i++) {
            Intent order = click(mine, orders[i]);
            assertEquals(OrderListActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(states[i], order.getStringExtra("State"));
        }
        // About us opens the shared web screen and passes a title and url extra, not a screen of
        // its own.
        Intent about = click(mine, R.id.aboutusBn);
        assertEquals(FilechooserActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals(ApiServer.baseUrl() + "/files/about.html", about.getStringExtra("url"));
        // Customer service builds an ACTION_DIAL intent with a tel: URI, which opens the dialer
        // without placing the call.
        Intent dial = click(mine, R.id.zxkfBn);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8000", dial.getDataString());
        // wdjfBn starts no screen at all, so the helper returns null.
        assertNull(click(mine, R.id.wdjfBn));
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // No login() call is made here, so the screen is built with no user signed in.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idleFor(500);
        // Opening the tab while signed out does not redirect by itself, and the nickname stays
        // empty.
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertEquals("", ((android.widget.TextView) mine.findViewById(R.id.Nickname)).getText().toString());
        // Only a gated button sends a signed-out user to the login screen.
        assertEquals(LoginActivity.class.getName(), click(mine, R.id.favoriteBn).getComponent().getClassName());
        // That click started exactly one screen.
        assertNull(shadowOf(mine).getNextStartedActivity());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only toasts and keeps the activity open.
        mine.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(mine.isFinishing());
        // A second press, sent straight after the first with the same event, finishes the
        // activity.
        mine.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(mine.isFinishing());
    }
}
