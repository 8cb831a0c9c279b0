/*
 * Robolectric tests of a store's home page and of the photo gallery screen. store() reaches the
 * store the way a user does: it opens the tea category list, taps its first product, and presses
 * the detail page's go-to-store button. It builds the store from the intent that button queued and
 * waits until the store's mlist is filled. names() joins the loaded product names into one string,
 * so both order and any repeats show in a single comparison. The tests cover the header, the
 * description tab, the dial intent, product clicks, load-more, an unknown store id and the gallery
 * counters.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ui.module.PicGalleryActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.goods.ProductListActivity;
import com.ui.module.home.goods.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class CatalogueStoreTest extends AppTestCase {

    /** The store page as a tea's detail page opens it. */
    private static ShopHomeActivity store() {
        // The list is opened with category code C0201, the same code the home feed's tea cell
        // passes. Its mlist must be non-empty before row 0 can be tapped.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("Code", "C0201")).setup().get();
        waitFor(() -> list.mlist.size() > 0);
        ((GridView) list.findViewById(R.id.rv)).performItemClick(null, 0, 0);
        // The product tap starts its activity after a delay. peek waits without consuming, then
        // getNextStartedActivity hands that same intent to the detail screen.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.gotoshopBn).performClick();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The store's products arrive after setup, so callers get a store whose mlist already
        // holds them.
        waitFor(() -> shop.mlist.size() > 0);
        idleFor(100);
        return shop;
    }

    private static String names(ShopHomeActivity shop) {
        StringBuilder sb = new StringBuilder();
        // Each name is followed by a comma, so three products give a string that ends in a comma,
        // as the expected values show.
        shop.mlist.forEach(p -> sb.append(p.getName()).append(','));
        return sb.toString();
    }

    @Test
    public void storeHomeShowsStoreGoodsDescriptionAndPhone() {
        ShopHomeActivity shop = store();
        String text = screenText(shop);
        assertTrue(text, text.contains("山间茶庄") && text.contains("商品数量：3") && text.contains("坚果礼盒")
                && text.contains("红茶 200g"));

        // The tag4 tab hides the goods grid. It loads the store description as HTML into the web
        // view that is the container's first child, read back here through loadDataWithBaseURL's
        // last data.
        shop.findViewById(R.id.tag4).performClick();
        assertEquals(View.GONE, shop.findViewById(R.id.GoodsGv).getVisibility());
        View web = ((ViewGroup) shop.findViewById(R.id.web_filechooser)).getChildAt(0);
        assertTrue(shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL().data.contains("产地直发"));

        idleFor(100);
        // The phone button must queue an ACTION_DIAL intent whose data is the store number as a
        // tel: URI, not start a call.
        shop.findViewById(R.id.mobileBn).performClick();
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0591-88886666", dial.getDataString());

        ((GridView) shop.findViewById(R.id.GoodsGv)).performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeLoadMoreOnAnyTabAddsNoRepeatsAndUnknownStoreToasts() {
        ShopHomeActivity shop = store();
        // This first load is the baseline that the load-more step below must leave unchanged.
        assertEquals("铁观音 250g,坚果礼盒,红茶 200g,", names(shop)); // best sellers first
        shop.findViewById(R.id.tag3).performClick();
        ViewGroup layout = shop.findViewById(R.id.refreshLayout);
        ((ScrollView) shop.findViewById(R.id.GoodsGv).getParent().getParent()).scrollTo(0, 100000); // to the bottom
        // The drag runs from one pixel above the layout's bottom to one pixel below its top, an
        // upward swipe over almost its full height.
        drag(layout, layout.getHeight() - 1, 1);
        View footer = (View) ((RefreshLayout) layout).getRefreshFooter();
        // The footer is visible right after the drag, which shows load-more started. Waiting until
        // it hides means the load has ended.
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitFor(() -> footer.getVisibility() != View.VISIBLE);
        // The header showed 3 products, so a further page brings nothing new. The list must equal
        // the first load, with no product added twice.
        assertEquals("铁观音 250g,坚果礼盒,红茶 200g,", names(shop));

        // Id 99 is no store in the test data. Building the screen must end in that toast from its
        // load, not in a crash.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class)
                .putExtra("Id", "99").putExtra("StoreName", "无").putExtra("LogoUrl", "");
        Robolectric.buildActivity(ShopHomeActivity.class, intent).setup();
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void imageGalleryCountsPagesAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicGalleryActivity.class);
        // The extra is read as a Serializable list, hence the cast. Both URLs point at the test
        // server's files.
        intent.putExtra("imglist", (Serializable) new ArrayList<>(Arrays.asList(server.ApiServer.baseUrl() + "/files/p1-1.png", server.ApiServer.baseUrl() + "/files/p1-2.png")));
        // The index is the String "1" and zero-based, so the pager opens on the second page and
        // both counters read 2: two pictures in total, and page 1 plus one.
        intent.putExtra("index", "1");
        PicGalleryActivity gallery = Robolectric.buildActivity(PicGalleryActivity.class, intent).setup().get();
        assertEquals("2", ((TextView) gallery.findViewById(R.id.pic_num)).getText().toString());
        assertEquals("2", ((TextView) gallery.findViewById(R.id.select_num)).getText().toString());
        ViewPager pager = (ViewPager) ((ViewGroup) gallery.findViewById(R.id.viewpager_layout)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        // Changing the page must update the selected counter at once to page index plus one, here
        // 0 + 1 = 1.
        pager.setCurrentItem(0);
        assertEquals("1", ((TextView) gallery.findViewById(R.id.select_num)).getText().toString());
        gallery.findViewById(R.id.close_dlg).performClick();
        assertTrue(gallery.isFinishing());
    }
}
