/*
 * Drives the catalogue screens through Robolectric against the ApiServer store: the category
 * screen, product search with its keyword history, and a product list reached from a Home ad with
 * its sort and tag controls. Screens are opened the way a user reaches them, from Home or
 * Classify, and each started intent is checked for its target class and extras. Some tests first
 * remove store rows to reach the empty-data states. The waits cover each screen's own fetch, and
 * the short idles let the views update after it.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quaneza.assetapp.R;
import com.ui.module.home.ClassifyActivity;
import com.ui.module.home.HomeActivity;
import com.ui.module.home.SearchActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.goods.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

public class CatalogueBrowseTest extends AppTestCase {

    @Test
    public void categoryBrowseShowsSubCategoriesAndOpensTheirList() {
        ClassifyActivity screen = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.gridView);
        // The grid gets its adapter only after the categories load, and the idle that follows lets
        // it draw its items before the text is read.
        waitFor(() -> grid.getAdapter() != null);
        idleFor(100);
        String text = screenText(screen);
        assertTrue(text, text.contains("数码") && text.contains("食品") && text.contains("手机") && text.contains("耳机"));

        ((ListView) screen.findViewById(R.id.agentsList)).performItemClick(null, 1, 1);
        // Selecting the second top-level category swaps the grid over to that category's
        // sub-categories.
        idleFor(100);
        text = screenText(screen);
        assertTrue(text, text.contains("茶叶") && text.contains("零食") && !text.contains("耳机"));
        // Sub-category 1 of that parent has code C0202, which the list intent carries as Code.
        grid.performItemClick(null, 1, 1);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("C0202", list.getStringExtra("Code"));

        screen.findViewById(R.id.searchLayout).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryWithoutSubCategoriesShowsNoData() {
        // Removing every child of C03 leaves the third top-level category empty; that category is
        // row index 2, selected below.
        ApiServer.store().table("categories").removeIf(c -> "C03".equals(c.getString("parentCode")));
        ClassifyActivity screen = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        waitFor(() -> ((GridView) screen.findViewById(R.id.gridView)).getAdapter() != null);
        // The first category has children, so nodataImg starts hidden and shows only after the
        // switch.
        assertEquals(View.GONE, screen.findViewById(R.id.nodataImg).getVisibility());
        ((ListView) screen.findViewById(R.id.agentsList)).performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodataImg).getVisibility());
    }

    /**
     * Search is reached from Home's search bar, so each call builds a new Home and a new search
     * screen.
     */
    private static SearchActivity search() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.searchLayout).performClick();
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void productSearchFindsByKeywordKeepsHistoryAndOpensDetail() {
        SearchActivity screen = search();
        ((EditText) screen.findViewById(R.id.tab_bar_keyword_et)).setText("茶");
        // tab_bar_cancel_tv serves as the search button here, and 茶 matches 红茶 200g but not 铁观音.
        screen.findViewById(R.id.tab_bar_cancel_tv).performClick();
        waitFor(() -> screen.mlist.size() > 0);
        idleFor(100);
        String text = screenText(screen);
        assertTrue(text, text.contains("红茶 200g") && !text.contains("铁观音") && !text.contains("蓝牙耳机"));

        GridView grid = screen.findViewById(R.id.rv);
        grid.performItemClick(null, 0, 0);
        // Peeking waits without consuming the intent, so the get below still returns the detail
        // intent.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the keyword is kept: a new search screen lists it and a tap searches again
        SearchActivity again = search();
        GridView history = again.findViewById(R.id.search_history_lv);
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_history_ll).getVisibility());
        assertEquals(1, history.getAdapter().getCount());
        history.performItemClick(null, 0, 0);
        waitFor(() -> again.mlist.size() == 1);
    }

    @Test
    public void searchRulesEmptyKeywordNoResultHistoryCapAndClear() {
        SearchActivity screen = search();
        EditText keyword = screen.findViewById(R.id.tab_bar_keyword_et);
        // An empty keyword gives different toasts for the button and for the keyboard search
        // action.
        screen.findViewById(R.id.tab_bar_cancel_tv).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());

        // A keyword with no matches shows nodataImg and hides the result grid.
        keyword.setText("不存在的商品");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.findViewById(R.id.nodataImg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv).getVisibility());

        // Together with the unmatched keyword above, six keywords get searched, one more than the
        // five kept, so the cap toast is the latest one and five entries remain.
        for (String k : new String[]{"a1", "a2", "a3", "a4", "a5"}) {
            keyword.setText(k);
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> screen.findViewById(R.id.nodataImg).getVisibility() == View.VISIBLE);
        }
        assertEquals("最多保存5条历史", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ((GridView) screen.findViewById(R.id.search_history_lv)).getAdapter().getCount());

        // Clearing asks for confirmation; the positive button clears the history, and the next
        // search screen hides the history section.
        screen.findViewById(R.id.clear_history_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清空历史搜索吗？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals("清除搜索历史记录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(search().findViewById(R.id.search_history_ll).getVisibility() == View.VISIBLE);
    }

    private static String first(ProductListActivity screen) {
        // Returns an empty string when nothing has loaded, so wait conditions can compare before
        // the list fills.
        return screen.mlist.isEmpty() ? "" : screen.mlist.get(0).getName();
    }

    @Test
    public void productListFiltersByRegionSortsAndSearches() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView ads = home.findViewById(R.id.menuAdImagesGv);
        waitFor(() -> ads.getAdapter() != null);
        // The first Home ad opens a product list of three items with two tags.
        ads.performItemClick(null, 0, 0);
        ProductListActivity screen = Robolectric.buildActivity(ProductListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.mlist.size() == 3);
        idleFor(100);
        String text = screenText(screen);
        assertTrue(text, text.contains("纯棉四件套") && text.contains("不粘炒锅") && text.contains("陶瓷刀具套装"));
        LinearLayout tags = screen.findViewById(R.id.taglayout);
        assertEquals(2, tags.getChildCount());

        // peoplecategory puts 不粘炒锅 32cm first, and repeated taps on pricecategory switch between
        // high-to-low and low-to-high.
        screen.findViewById(R.id.peoplecategory).performClick();
        waitFor(() -> first(screen).equals("不粘炒锅 32cm"));
        idleFor(100);
        screen.findViewById(R.id.pricecategory).performClick();
        waitFor(() -> first(screen).equals("纯棉四件套")); // high to low
        idleFor(100);
        screen.findViewById(R.id.pricecategory).performClick();
        waitFor(() -> first(screen).equals("陶瓷刀具套装")); // low to high

        EditText keyword = screen.findViewById(R.id.tab_bar_keyword_et);
        keyword.setText("锅");
        // The keyword search runs within this list, and 锅 leaves one item.
        screen.findViewById(R.id.tab_bar_cancel_tv).performClick();
        waitFor(() -> screen.mlist.size() == 1);

        // The second tag gives two items, with 陶瓷刀具套装 first.
        tags.getChildAt(1).performClick();
        waitFor(() -> screen.mlist.size() == 2 && first(screen).equals("陶瓷刀具套装"));

        idleFor(100);
        keyword.setText("茶");
        screen.findViewById(R.id.tab_bar_cancel_tv).performClick();
        // 茶 matches nothing in this list, so the list empties and nodataImg shows.
        waitFor(() -> screen.findViewById(R.id.nodataImg).getVisibility() == View.VISIBLE);
        assertEquals(0, screen.mlist.size());
    }
}
