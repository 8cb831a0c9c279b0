/*
 * Covers app start and the main tabs. The tests go from launcher through splash to the tab
 * activity, raise the server's version to trigger the update download, point the API at a dead
 * port to get the retry dialog, and switch tabs. launch() returns the tab activity. Each tab's own
 * screen is built separately with Robolectric next to it, and its contents are checked against
 * rows in ApiServer's store.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.WelcomeActivity;
import com.ui.module.home.ClassifyActivity;
import com.ui.module.home.HomeActivity;
import com.ui.module.home.ShopCarActivity;
import com.ui.module.home.StevenButtonTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** app-start and main-tabs: launcher, version check, splash, the tab screen and the tab screens' data. */
public class StartTest extends AppTestCase {

    @Test
    public void appStartGoesThroughSplashToHomeFeed() {
        StevenButtonTabActivity tabs = launch();
        // The tab activity starts on the 首页 tab.
        assertEquals("首页", tabs.mth.getCurrentTabTag());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The expected product name is read from the first products row, so the feed check follows
        // the seed data.
        String product = ApiServer.store().table("products").get(0).getString("name");
        waitFor(() -> screenText(home).contains(product));
    }

    @Test
    public void newerServerVersionDownloadsTheUpdateIntoTheInstaller() {
        ApiServer.store().table("versions").get(0).put("versionName", "1.0.1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) welcome.findViewById(R.id.version)).getText().toString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立即更新", ((TextView) dialog.findViewById(R.id.positiveButton)).getText().toString());
        // Three seconds of idle time pass before the update is accepted; the loop below then
        // checks that the tab screen is still never started.
        idleFor(3000);
        dialog.findViewById(R.id.positiveButton).performClick();
        waitFor(welcome::isFinishing);
        Intent install; // after the splash's permission request, the installer and never the tabs
        // Started intents are drained in order until the ACTION_VIEW one; each one skipped, such
        // as the permission request, must not be the tab screen. If the queue runs empty,
        // getNextStartedActivity returns null and getAction throws, so the test fails.
        while (!Intent.ACTION_VIEW.equals((install = shadowOf(welcome).getNextStartedActivity()).getAction())) {
            assertNotEquals(StevenButtonTabActivity.class.getName(), install.getComponent().getClassName());
        }
        assertEquals("content://com.ui.util.app.mly.fileprovider/external/lsqsales/lsqsales.apk", install.getDataString());
    }

    @Test
    public void unreachableServerAsksToRetry() {
        // Nothing listens on port 1, so the splash's first request fails.
        System.setProperty("api.url", "http://127.0.0.1:1");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The wait is for an AlertDialog specifically, and its message carries 获取配置失败.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("获取配置失败"));
    }

    @Test
    public void mainTabsSwitchAndShowServerData() {
        StevenButtonTabActivity tabs = launch();
        // The tab radio buttons are static fields on StevenButtonTabActivity, so they are pressed
        // through the class rather than through tabs.
        StevenButtonTabActivity.radioButton1.performClick();
        assertEquals("分类", tabs.mth.getCurrentTabTag());
        // The category screen is built on its own; its first category name comes from the store's
        // first categories row.
        Activity classify = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        JSONObject category = ApiServer.store().table("categories").get(0);
        waitFor(() -> screenText(classify).contains(category.getString("name")));
        StevenButtonTabActivity.radioButton2.performClick();
        assertEquals("购物车", tabs.mth.getCurrentTabTag());
        Activity car = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        // The cart tab is checked while signed out, so it shows the login prompt instead of items.
        waitFor(() -> screenText(car).contains("请先登录"));
        // The 我的 tab is checked only through its tag here; its contents are covered in
        // MineSummaryTest.
        StevenButtonTabActivity.radio_button3.performClick();
        assertEquals("我的", tabs.mth.getCurrentTabTag());
        StevenButtonTabActivity.radioButton0.performClick();
        assertEquals("首页", tabs.mth.getCurrentTabTag());
    }
}
