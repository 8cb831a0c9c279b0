/*
 * Robolectric tests of the home screen, each starting from home(), which builds HomeActivity and
 * waits until the menu grid has an adapter. The first test checks the feed's section titles and
 * goods count. It then clicks a category cell and a block cell and reads the intents the activity
 * queued, building the detail screen from the second. The second test presses the two search
 * shortcuts and the recharge button, then sends back twice: the first press must show a toast and
 * the second must finish the screen.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;

import com.quaneza.assetapp.R;
import com.ui.module.home.HomeActivity;
import com.ui.module.home.SearchActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.goods.ProductListActivity;
import com.ui.module.home.wallet.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CatalogueHomeTest extends AppTestCase {

    /**
     * Waiting on the menu grid's adapter instead of a fixed delay makes every test start from a
     * loaded home screen. The extra 100 ms idle gives the main looper more time before the views
     * are read.
     */
    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ((GridView) home.findViewById(R.id.menuGv)).getAdapter() != null);
        idleFor(100);
        return home;
    }

    @Test
    public void homeFeedShowsSectionsAndOpensListsAndDetail() {
        HomeActivity home = home();
        String text = screenText(home);
        // The whole screen text is the failure message, so a missing section title shows what was
        // on screen.
        assertTrue(text, text.contains("手机") && text.contains("茶叶") && text.contains("数码"));
        ListView goods = home.findViewById(R.id.GoodsGv);
        assertEquals(3, goods.getAdapter().getCount());

        GridView nav = home.findViewById(R.id.menuGv);
        // Position 2 of the menu grid must be the tea category, so the list screen gets code C0201
        // and that title as extras.
        nav.performItemClick(null, 2, 2);
        // getNextStartedActivity removes the intent from the queue, so each later check sees only
        // starts that came after it.
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("C0201", list.getStringExtra("Code"));
        assertEquals("茶叶", list.getStringExtra("TitleName"));

        GridView blocks = home.findViewById(R.id.menuBlockGv);
        blocks.performItemClick(null, 1, 1);
        // The block click starts its activity only after some delay. peek leaves the intent queued
        // until it appears, and only then is it taken.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the exact intent the home screen sent, so those extras
        // decide which product it loads.
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        assertTrue(screenText(screen).contains("蓝牙耳机 A2"));
    }

    @Test
    public void homeShortcutsOpenSearchAndRechargeAndBackTwiceLeaves() {
        HomeActivity home = home();
        home.findViewById(R.id.searchLayout).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idleFor(100);
        home.findViewById(R.id.search2Layout).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idleFor(100);
        home.findViewById(R.id.rechargeBn).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // One ACTION_DOWN event serves both presses. The screen must tell a first press (toast,
        // stays open) from a second one (finishes).
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
