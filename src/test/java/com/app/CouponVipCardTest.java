/*
 * Robolectric tests of the vip card list and the member search screen, run against the test
 * server's data after login(). search() opens the member search with a Type extra and waits until
 * the member count label has its prefix, which marks the first reply. The card test checks the
 * status counts, then filters by status and by card type through the wheel picker, and expects the
 * counts to stay those of all cards. The search tests find members by phone (type 1) and by month
 * and salesman (type 2); the salesman button shows only for type 2.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.vipcard.VipCardManagerListActivity;
import com.ui.module.home.vipcard.VipSearchListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** The vip cards the signed-in user holds for sale, and the members the team signed up. */
public class CouponVipCardTest extends CouponVipScreens {

    static VipSearchListActivity search(String type) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipSearchListActivity.class).putExtra("Type", type);
        VipSearchListActivity screen = Robolectric.buildActivity(VipSearchListActivity.class, intent).setup().get();
        // merchantCnt is blank until the first reply arrives, so waiting on its prefix hands
        // callers a loaded screen.
        waitFor(() -> text(screen, R.id.merchantCnt).startsWith("会员数："));
        return screen;
    }

    @Test
    public void cardListCountsAndFiltersTheCards() {
        login();
        VipCardManagerListActivity cards = Robolectric.buildActivity(VipCardManagerListActivity.class).setup().get();
        // Six cards in all: 3 activated, 2 not activated and 1 lost, matching the three counters
        // checked next.
        listOf(cards, 6);
        assertEquals("3", text(cards, R.id.actCount));
        assertEquals("2", text(cards, R.id.unActCount));
        assertEquals("1", text(cards, R.id.loseNum));
        // The expected block is one row's fields in screen order: card number, card type, status
        // and phone.
        assertTrue(screenText(cards), screenText(cards).contains("VC10000001\n黄金卡\n已激活\n13600000001\n"));
        click(cards, R.id.statusBn);
        pickOnWheel("未激活");
        // The status filter alone leaves the 2 cards that are not activated.
        waitFor(() -> ((ListView) cards.findViewById(R.id.rv)).getAdapter().getCount() == 2);
        assertEquals("未激活", text(cards, R.id.statusTxt));
        click(cards, R.id.TypeBn);
        pickOnWheel("白金卡");
        // Both filters now apply together. Cards that are not activated and also platinum come to
        // exactly one.
        listOf(cards, 1);
        assertEquals("白金卡", text(cards, R.id.TypeTxt));
        assertTrue(screenText(cards).contains("VC10000005\n白金卡\n未激活\n"));
        // the counts stay those of all the cards
        assertEquals("3", text(cards, R.id.actCount));
    }

    @Test
    public void memberSearchByPhoneShowsTheMember() {
        VipSearchListActivity screen = search("1");
        assertEquals(View.GONE, screen.findViewById(R.id.isOpenBn).getVisibility());
        type(screen, R.id.Editphone, "13600000001");
        click(screen, R.id.searchBn);
        // The wait is on the exact count, because the label already holds a count from the first
        // load and a prefix check would pass at once.
        waitFor(() -> text(screen, R.id.merchantCnt).equals("会员数：1"));
        ListView rv = listOf(screen, 1);
        assertTrue(screenText(screen), screenText(screen).contains("张会员   13600000001\n99.00元 黄金会员\n展开"));
        // Expanding a row switches its button text to collapse and shows the member code hidden
        // before.
        rv.getChildAt(0).findViewById(R.id.isOpenBn).performClick();
        waitFor(() -> screenText(screen).contains("收起"));
        assertTrue(screenText(screen).contains("M10000001"));
    }

    @Test
    public void memberSearchBySalesmanAndMonth() {
        VipSearchListActivity screen = search("2");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.isOpenBn).getVisibility());
        JSONObject card = ApiServer.store().find("clubCards", "payCode", "VC20000001");
        // The month is taken from the stored card's createDate as its first seven characters, year
        // then month after a separator. The test therefore follows whatever date the data holds
        // instead of a fixed month.
        String month = card.getString("createDate").substring(0, 7);
        click(screen, R.id.timeSelectBn);
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one. The day is set to 1 because only
        // the month is read back.
        pick.updateDate(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)) - 1, 1);
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(month, text(screen, R.id.txMonth));
        // the month's reply lands before the salesman is picked, so it can't overwrite that reply
        ((TextView) screen.findViewById(R.id.merchantCnt)).setText("");
        waitFor(() -> text(screen, R.id.merchantCnt).startsWith("会员数："));
        click(screen, R.id.isOpenBn);
        // The salesman wheel fills from a server reply, so picking is retried until it works.
        // While it can't yet, the failure shows up as an assertion error or a runtime exception,
        // and both count as not ready.
        waitFor(() -> {
            try {
                pickOnWheel("王芳");
                return true;
            } catch (AssertionError | RuntimeException e) {
                return false;
            }
        });
        assertEquals("王芳", text(screen, R.id.allTv));
        // 王芳's other card is not sold yet, so it is no member
        waitFor(() -> text(screen, R.id.merchantCnt).equals("会员数：1"));
        assertTrue(screenText(screen).contains("杨女士   13600000011"));
    }
}
