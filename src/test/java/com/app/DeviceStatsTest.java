/*
 * Tests the statistics screens: tab switching, merchant figures for yesterday and for all time,
 * and this month's WeChat trade figures. The expected trade figures are worked out from the
 * store's trades table with the same filter as the screen, so they hold whatever day the test
 * runs. Each test then changes a trade to refunded and reloads with pushUpThenPull(), to show the
 * figures come from the server on each load.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.statisticalanalysis.MerchantsDataActivity;
import com.ui.module.home.statisticalanalysis.StatisticalTabActivity;
import com.ui.module.home.statisticalanalysis.TradeDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import server.ApiServer;

/** Statistics: the tabs, merchant figures by period and this month's trade figures. */
public class DeviceStatsTest extends AppTestCase {

    @Test
    public void statsTabsSwitch() {
        // The tabs screen is built without signing in; only tab switching is checked.
        StatisticalTabActivity tabs = Robolectric.buildActivity(StatisticalTabActivity.class).setup().get();
        assertTrue(screenText(tabs).contains("商户数据\n交易数据"));
        assertEquals("商户数据", tabs.mth.getCurrentTabTag());
        click(tabs, R.id.radio_button1);
        assertEquals("交易数据", tabs.mth.getCurrentTabTag());
    }

    @Test
    public void merchantFiguresFollowThePeriod() {
        login();
        MerchantsDataActivity screen = Robolectric.buildActivity(MerchantsDataActivity.class).setup().get();
        // yesterday one shop paid its plan (8004), still in review
        waitFor(() -> "1".equals(text(screen, R.id.paid)));
        assertEquals("0", text(screen, R.id.processSucc));
        // totalBn switches the figures from yesterday to all time.
        click(screen, R.id.totalBn);
        // in all: 8001, 8002, 8004 and 8006 paid (8005 was refunded), 8001 and 8002 are approved
        waitFor(() -> "4".equals(text(screen, R.id.paid)));
        assertEquals("2", text(screen, R.id.processSucc));
        // The rate is approved over paid, 2 / 4 = 50.00%.
        assertEquals("50.00%", text(screen, R.id.rate));
        waitFor(() -> screenText(screen).contains("标准套餐"));
        // After trade T3 is marked refunded and the screen reloads, the paid count drops from 4 to
        // 3.
        ApiServer.store().find("trades", "id", "T3").put("refund", true); // 8004's plan
        pushUpThenPull(screen);
        waitFor(() -> "3".equals(text(screen, R.id.paid)));
        // the pull starts on the period row: the drag picks no period there
        assertEquals(Color.parseColor("#FF5900"), ((TextView) screen.findViewById(R.id.leijiTxt1)).getCurrentTextColor());
    }

    @Test
    public void tradeFiguresSumThisMonthsTrades() {
        login();
        // wx[0] sums the amounts and wx[1] counts the trades; wxTrade keeps the last matching
        // trade so it can be refunded later.
        double[] wx = new double[2];
        JSONObject[] wxTrade = new JSONObject[1];
        // The first seven characters of the ISO date give the month, for example 2024-05-17 gives
        // 2024-05, matched against each trade's createDate.
        String month = LocalDate.now().toString().substring(0, 7);
        for (JSONObject t : ApiServer.store().table("trades")) {
            if ("trade".equals(t.getString("kind")) && "wx".equals(t.getString("channel")) && !t.getBooleanValue("refund")
                    && t.getString("createDate").startsWith(month)) {
                wx[0] += t.getDoubleValue("amount");
                wx[1]++;
                wxTrade[0] = t;
            }
        }
        TradeDataActivity screen = Robolectric.buildActivity(TradeDataActivity.class).setup().get();
        waitFor(() -> !text(screen, R.id.wxtransNum).isEmpty());
        // String.format without a locale uses the default locale, as the screen's formatted amount
        // is expected to.
        assertEquals(String.format("%.2f", wx[0]), text(screen, R.id.wxtotalAmt));
        assertEquals("" + (int) wx[1], text(screen, R.id.wxtransNum));
        // yesterday's top shop: 8001 took 240
        String shop = ApiServer.store().find("merchants", "appUserId", "8001").getJSONObject("base").getString("shortShopName");
        assertTrue(screenText(screen).contains(shop));
        android.widget.ListView top = screen.findViewById(R.id.datatopListView);
        // The top list has two shops, and each row must be shown before the refund is applied.
        waitFor(() -> allRowsShown(top) && top.getChildCount() == 2);
        wxTrade[0].put("refund", true);
        pushUpThenPull(screen);
        // One refunded trade leaves one fewer WeChat trade after the reload.
        waitFor(() -> text(screen, R.id.wxtransNum).equals("" + ((int) wx[1] - 1)));
    }
}
