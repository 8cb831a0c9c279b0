/*
 * Tests the screens opened from the 我的 tab: favourites with swipe-to-delete, coupons by status
 * tab, the distributor screen's balance and account log, and the shop manager with its settings
 * rows. Rows are seeded straight into ApiServer's tables before the screen opens. fromMine signs
 * in, taps a button on the tab and builds the activity that button started, through next. Lists
 * load asynchronously, so every check waits for the text the server's answer produces. The
 * settings test walks each row, compares the intent it starts with an expected class and sorted
 * extras, and then opens that screen.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.MineActivity;
import com.ui.module.home.agent.SalesAddActivity;
import com.ui.module.home.wallet.RechargeActivity;
import com.ui.module.home.wallet.WithdrawActivity;
import com.ui.module.mine.ApplyDistributorActivity;
import com.ui.module.mine.CustomerCouponListActivity;
import com.ui.module.mine.FavoriteActivity;
import com.ui.module.mine.ShopMamagerActivity;
import com.ui.module.mine.ShopSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.TreeSet;

import server.ApiServer;

/** favourites, my-coupons, apply-distributor and shop-manager (with shop settings), opened from the 我的 tab. */
public class MineListsTest extends AppTestCase {

    /** Signs in, taps the 我的 tab's button and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T fromMine(int button) {
        // Signing in comes before building the tab, so the tab and the screen it opens load as
        // user 100.
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The unchecked cast trusts the caller to name the class that button starts; a wrong T
        // fails with ClassCastException at the call site.
        return (T) next(mine, button);
    }

    /** The ten rows of the account log's first page are all laid out, and a push-up at the bottom adds the eleventh. */
    private static void aPageThenPushUp(Activity screen) {
        // Eleven rows are seeded, so a page of ten leaves one for the push-up; allRowsShown keeps
        // the count from being read before the rows are laid out.
        ListView rv = screen.findViewById(R.id.rv);
        waitFor(() -> allRowsShown(rv) && rv.getChildCount() == 10);
        pushUp(screen);
        waitFor(() -> allRowsShown(rv) && rv.getChildCount() == 11);
    }

    /**
     * Clicks, idles so the click's handler runs, then builds the class the intent names with that
     * same intent, so the new screen gets its extras. It fails if nothing was started, and a class
     * that is not found becomes an AssertionError.
     */
    static Activity next(Activity caller, int button) {
        caller.findViewById(button).performClick();
        idleFor(10);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void favourite(String productId) {
        // Ids come from nextId, so favourites added one after another never share an id.
        ApiServer.store().table("favorites").add(new JSONObject().fluentPut("id", ApiServer.store().nextId())
                .fluentPut("userId", "100").fluentPut("productId", productId));
    }

    /**
     * A quick horizontal drag across the row's vertical middle, sent to the parent list: down 5 px
     * from its right edge, up 5 px from its left, 100 ms apart. This reveals the row's delete
     * button.
     */
    private static void swipeLeft(View row) {
        View list = (View) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, y, 0));
        idleFor(10);
    }

    /**
     * Depth-first search for the first TextView whose whole text matches; it returns null when
     * none does, so callers that click the result fail with NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void favouriteIsListedAndSwipedAway() {
        List<JSONObject> products = ApiServer.store().table("products");
        JSONObject kept = products.get(0);
        JSONObject removed = products.get(1);
        // Two favourites are added, and the test expects the one added second to be in row 0.
        favourite(kept.getString("id"));
        favourite(removed.getString("id"));
        FavoriteActivity screen = fromMine(R.id.favoriteBn);
        waitFor(() -> screenText(screen).contains(kept.getString("name")));
        assertTrue(screenText(screen).contains(removed.getString("name")));
        assertTrue(screenText(screen).contains("¥" + removed.getBigDecimal("salePrice").toPlainString()));

        ViewGroup list = screen.findViewById(R.id.rv);
        View row = list.getChildAt(0);
        swipeLeft(row);
        find(row, "删除").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除改收藏？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !screenText(screen).contains(removed.getString("name")));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(screen).contains(kept.getString("name")));
        // Only the kept favourite remains in the store after the delete.
        assertEquals(1, ApiServer.store().table("favorites").size());
    }

    @Test
    public void deletingAFavouriteGoneMeanwhileShowsServerMessage() {
        favourite(ApiServer.store().table("products").get(0).getString("id"));
        FavoriteActivity screen = fromMine(R.id.favoriteBn);
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.rv)).getChildCount() == 1);
        // Clearing the table after the list has loaded makes the delete reach a server that no
        // longer has the favourite.
        ApiServer.store().table("favorites").clear();
        View row = ((ViewGroup) screen.findViewById(R.id.rv)).getChildAt(0);
        swipeLeft(row);
        find(row, "删除").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "收藏不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses, the list stays visible.
        assertEquals(View.VISIBLE, ((ViewGroup) screen.findViewById(R.id.rv)).getVisibility());
    }

    @Test
    public void couponTabsListTheUsersCouponsByStatus() {
        CustomerCouponListActivity screen = fromMine(R.id.couponLayoutBn);
        waitFor(() -> screenText(screen).contains("川味小馆现金券"));
        String text = screenText(screen);
        assertTrue(text, text.contains("无门槛") && text.contains("有效期：领取30天内有效") && text.contains("使用"));
        // All three of the user's coupons are on the first tab.
        assertEquals(3, ((android.widget.ListView) screen.findViewById(R.id.rv)).getCount());
        View first = ((ViewGroup) screen.findViewById(R.id.rv)).getChildAt(0);
        // Expanding a row's description reveals the usage text.
        first.findViewById(R.id.opendescriptionLayout).performClick();
        waitFor(() -> screenText(screen).contains("到店消费可直接抵扣"));
        screen.findViewById(R.id.tag2Layout).performClick();
        idleFor(10);
        waitFor(() -> screenText(screen).contains("川味小馆兑换券"));
        assertFalse(screenText(screen).contains("川味小馆现金券"));
        screen.findViewById(R.id.tag3Layout).performClick();
        idleFor(10);
        waitFor(() -> screenText(screen).contains("阿强修车现金券"));
        View row = ((ViewGroup) screen.findViewById(R.id.rv)).getChildAt(0);
        // On the third tab the row's use button is gone.
        assertEquals(View.GONE, row.findViewById(R.id.usebn).getVisibility());
    }

    @Test
    public void distributorScreenShowsBalanceAndTheAccountLogOfTheMonthShown() {
        // The eleven log entries are dated last month, so the current month first shows only the
        // balance and no data.
        for (int i = 0; i < 11; i++) {
            ApiServer.store().table("capitalLogs").add(new JSONObject().fluentPut("userId", "100").fluentPut("optKey", 1)
                    .fluentPut("optPrice", "20.00").fluentPut("optTime", LocalDate.now().minusMonths(1) + " 10:00:00").fluentPut("optTypeDesp", "充值"));
        }
        ApplyDistributorActivity screen = fromMine(R.id.fxsBn);
        waitFor(() -> screenText(screen).contains("¥1000.00") && screenText(screen).contains("暂无数据"));
        // Going back one month loads the entries.
        screen.findViewById(R.id.leftBn).performClick();
        waitFor(() -> screenText(screen).contains("充值"));
        aPageThenPushUp(screen);
        assertEquals(RechargeActivity.class.getName(), clickNext(screen, R.id.rechargeBn));
        assertEquals(WithdrawActivity.class.getName(), clickNext(screen, R.id.withdrawBn));
    }

    @Test
    public void shopManagerMonthsAndShopSettingsRowsStartTheScreensNothingElseStartsWithTheirExtras() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven payments of -25 are written through the wallet code itself, so they land in
            // the current month's log.
            server.WalletApi.capital(ApiServer.store().userById("100"), "O" + i, new BigDecimal("-25"), "订单支付");
        }
        ShopMamagerActivity screen = fromMine(R.id.dpglBn);
        waitFor(() -> screenText(screen).contains("订单支付"));
        aPageThenPushUp(screen);
        screen.findViewById(R.id.rightBn).performClick(); // next month: nothing yet
        waitFor(() -> screenText(screen).contains("暂无数据") && !screenText(screen).contains("订单支付"));
        ShopSettingActivity settings = (ShopSettingActivity) next(screen, R.id.dpszBn);
        ListView rows = settings.findViewById(R.id.rv);
        // Each entry is the simple class name, followed by each extra as key=value with keys in
        // sorted order.
        String[] expected = {"BusinessInfoStep1Activity", "XWEditActivity", "BankAccountInfoActivity RealName=演示用户 Type=2 userId=100",
                "VipCardManagerListActivity", "VipSearchListActivity Type=2", "MPTabActivity", "MPManagerListActivity",
                "DeviceBackListActivity", "AgentAndSalesActivity Type=2 userId=100", "AgentAndSalesActivity Type=3 userId=100",
                "PerformanceManagerActivity Type=2 level=1 name=演示用户 userId=100", "StatisticalTabActivity", "AboutUsActivity"};
        assertEquals(expected.length, rows.getAdapter().getCount());
        waitFor(() -> screenText(settings).startsWith("< 店铺设置\n商户概况\n店铺信息\n"));
        for (int i = 0; i < expected.length; i++) {
            // The row's click handler only reads the position, so a null view is enough.
            rows.performItemClick(null, i, i);
            Intent intent = shadowOf(settings).getNextStartedActivity();
            // The greedy pattern removes everything up to the last dot, leaving the simple class
            // name.
            StringBuilder got = new StringBuilder(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
            // A TreeSet sorts the keys so the string does not depend on the bundle's order; an
            // intent with no extras adds nothing.
            for (String key : new TreeSet<>(intent.getExtras() == null ? new TreeSet<String>() : intent.getExtras().keySet())) {
                got.append(' ').append(key).append('=').append(intent.getStringExtra(key));
            }
            assertEquals(expected[i], got.toString());
            // Resolving the intent proves the target activity is declared in the manifest.
            assertNotNull(settings.getPackageManager().resolveActivity(intent, 0));
            Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Each target must stay open after setup with these extras, instead of finishing at
            // once.
            assertFalse(opened.isFinishing());
            // Only the salesman row is followed further: it waits for the listed salesman, then
            // checks that a row's edit button opens SalesAddActivity.
            if ("3".equals(intent.getStringExtra("Type"))) { // 业务员: the salesmen the server lists, and a row's edit
                waitFor(() -> screenText(opened).contains("王芳  13900000002"));
                DeviceAgentTest.rowClick(opened, R.id.editBn);
                next(opened, SalesAddActivity.class);
            }
        }
    }

    /**
     * Returns the class name of the screen the click started, failing if nothing was started.
     */
    private static String clickNext(Activity screen, int id) {
        click(screen, id);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
