/*
 * Drives the product detail screen through Robolectric against the ApiServer store: what it shows,
 * the buy-now and add-to-cart popup with its spec and quantity rules, favourites, and the links to
 * the store, to a product list and to the cart tab. Detail screens are opened through a category's
 * product list: tap builds the list for a code and clicks the named product, and open takes the
 * detail intent that was started and builds the detail from it. popup looks up views in the latest
 * popup window, which the buy and cart buttons open. Store tables are read to check what each
 * action wrote.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.bean.BuyOrderBean;
import com.quaneza.assetapp.R;
import com.ui.module.home.StevenButtonTabActivity;
import com.ui.module.home.goods.ProductDetailActivity;
import com.ui.module.home.goods.ProductListActivity;
import com.ui.module.home.order.ProductSureOrderActivity;
import com.ui.module.home.goods.ShopHomeActivity;
import com.ui.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;

public class CatalogueDetailTest extends AppTestCase {

    /** The product list of a category as Home opens it, with the named product tapped. */
    private static ProductListActivity tap(String code, String name) {
        // The list is built straight from an intent holding Code and an empty Key, not through
        // Home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("Code", code).putExtra("Key", "");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        waitFor(() -> list.mlist.size() > 0);
        // Clicks every row whose name matches; a name that matches no row clicks nothing, so no
        // detail intent follows.
        for (int p = 0; p < list.mlist.size(); p++) {
            if (list.mlist.get(p).getName().equals(name)) {
                ((GridView) list.findViewById(R.id.rv)).performItemClick(null, p, p);
            }
        }
        return list;
    }

    private static ProductDetailActivity open(String code, String name) {
        ProductListActivity list = tap(code, name);
        // The detail intent is started only after the product fetch, so peeking waits first
        // without consuming it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
    }

    private static View popup(int id) {
        // Each call reads the latest popup window, so once a new popup opens it finds that popup's
        // views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static List<JSONObject> table(String name) {
        return ApiServer.store().table(name);
    }

    @Test
    public void productDetailShowsTheFetchedProduct() {
        ProductDetailActivity screen = open("C0201", "铁观音 250g");
        String text = screenText(screen);
        // Both prices are shown, 88.0 and ¥108.0, along with the store name, its product count of
        // 3 and the visit-store link.
        assertTrue(text, text.contains("铁观音 250g") && text.contains("88.0") && text.contains("¥108.0")
                && text.contains("山间茶庄") && text.contains("商品数量：3") && text.contains("进店逛逛"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.carAddBn).getVisibility());
        pushUpThenPull(screen);

        // 陶瓷刀具套装 shows the self-run label and hides the add-to-cart button.
        ProductDetailActivity soldOut = open("C0302", "陶瓷刀具套装");
        assertTrue(screenText(soldOut).contains("自营商品"));
        assertEquals(View.GONE, soldOut.findViewById(R.id.carAddBn).getVisibility());
    }

    @Test
    public void productGoneFromTheServerOpensNoDetail() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("Code", "C0102")).setup().get();
        waitFor(() -> list.mlist.size() == 1);
        // Deleting product 2 after the list has loaded makes the detail fetch fail, so the tap
        // shows a toast and starts nothing.
        table("products").removeIf(p -> p.getString("id").equals("2"));
        ((GridView) list.findViewById(R.id.rv)).performItemClick(null, 0, 0);
        waitFor(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void buyNowNeedsLoginThenOpensOrderConfirm() {
        ProductDetailActivity screen = open("C0102", "蓝牙耳机 A2");
        // Without a session, buy-now opens login; after login the same button starts the confirm
        // screen with the product inside a BuyOrderBean.
        click(screen, R.id.sure_btn);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        login();
        click(screen, R.id.sure_btn);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductSureOrderActivity.class.getName(), order.getComponent().getClassName());
        BuyOrderBean bean = (BuyOrderBean) order.getSerializableExtra("object");
        assertEquals("蓝牙耳机 A2", bean.getData().getProduct().getName());
    }

    @Test
    public void buyNowAsksForBothSpecsAndChecksStock() {
        login();
        ProductDetailActivity screen = open("C0101", "智能手机 X1");
        click(screen, R.id.sure_btn);
        // With neither spec chosen, buy-now asks for the colour first and then the capacity, one
        // toast for each missing spec, in that order.
        popup(R.id.bugNowbn).performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        ((GridView) popup(R.id.SpecDesp1gridview1)).performItemClick(null, 1, 1);
        popup(R.id.bugNowbn).performClick();
        assertEquals("请选择容量", ShadowToast.getTextOfLatestToast());
        ((GridView) popup(R.id.SpecDesp2gridview2)).performItemClick(null, 0, 0);
        // Colour index 1 with capacity index 0 is out of stock, so no confirm screen starts.
        popup(R.id.bugNowbn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("库存不足"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Colour index 0 with capacity index 1 is in stock, and the order later carries this pair
        // as spec 12.
        click(screen, R.id.sure_btn);
        ((GridView) popup(R.id.SpecDesp1gridview1)).performItemClick(null, 0, 0);
        ((GridView) popup(R.id.SpecDesp2gridview2)).performItemClick(null, 1, 1);
        View sure = popup(R.id.bugNowbn);
        idleFor(100);
        int[] at = new int[2];
        sure.getLocationOnScreen(at);
        // The confirm button must lie wholly inside the window: its top plus its height must not
        // exceed the root view's height.
        assertTrue(sure.getHeight() > 0 && at[1] + sure.getHeight() <= sure.getRootView().getHeight()); // 确定 stays on screen
        // The count starts at 1, so 15 taps would reach 16, and the last of them is refused.
        for (int i = 0; i < 15; i++) {
            popup(R.id.jia).performClick();
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast()); // capped at the product's 15
        // Ten taps on minus take the count from 15 down to 5, the buyNum sent to the confirm
        // screen.
        for (int i = 0; i < 10; i++) {
            popup(R.id.jian).performClick();
        }
        popup(R.id.bugNowbn).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(5, ((BuyOrderBean) order.getSerializableExtra("object")).getData().getBuyNum());
        assertEquals("12", order.getStringExtra("ProductSepcId"));

        click(screen, R.id.sure_btn); // a new popup counts from 1 again
        ((GridView) popup(R.id.SpecDesp1gridview1)).performItemClick(null, 0, 0);
        ((GridView) popup(R.id.SpecDesp2gridview2)).performItemClick(null, 1, 1);
        popup(R.id.bugNowbn).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(1, ((BuyOrderBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("object")).getData().getBuyNum());
    }

    @Test
    public void addToCartWithAndWithoutSpec() {
        login();
        ProductDetailActivity screen = open("C0102", "蓝牙耳机 A2");
        // This product is added without a popup, and it raises the seeded cart row of the same
        // product to buyNum 2 instead of adding a row.
        click(screen, R.id.carAddBn);
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, table("carts").get(0).getIntValue("buyNum")); // the seeded row of the same product

        ProductDetailActivity tea = open("C0201", "铁观音 250g");
        // The tea opens the popup with its button labelled for adding; spec index 1, id 32,
        // becomes a third cart row.
        click(tea, R.id.carAddBn);
        assertEquals("确认加入", ((android.widget.Button) popup(R.id.bugNowbn)).getText().toString());
        ((GridView) popup(R.id.SpecDesp1gridview1)).performItemClick(null, 1, 1);
        popup(R.id.bugNowbn).performClick();
        waitFor(() -> table("carts").size() == 3);
        assertEquals("32", table("carts").get(2).getString("specId"));
    }

    @Test
    public void favouriteToggles() {
        ProductDetailActivity screen = open("C0102", "蓝牙耳机 A2");
        // Favouriting needs login; after that each tap flips the state, first adding and then
        // removing the single row in favorites.
        click(screen, R.id.scLayoutbn);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        login();
        click(screen, R.id.scLayoutbn);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, table("favorites").size());
        click(screen, R.id.scLayoutbn);
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, table("favorites").size());
    }

    @Test
    public void gotoStoreOpensStoreHomeOrSelfRunList() {
        ProductDetailActivity tea = open("C0201", "铁观音 250g");
        // A product sold by a store links to that store's home and passes the store's Id and name.
        click(tea, R.id.gotoshopBn);
        Intent shop = shadowOf(tea).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("Id"));
        assertEquals("山间茶庄", shop.getStringExtra("StoreName"));

        ProductDetailActivity phone = open("C0102", "蓝牙耳机 A2");
        // 蓝牙耳机 A2 links to a product list instead, which holds five products, none with 茶 in its
        // name.
        click(phone, R.id.gotoshopBn);
        ProductListActivity own = Robolectric.buildActivity(ProductListActivity.class,
                shadowOf(phone).getNextStartedActivity()).setup().get();
        waitFor(() -> own.mlist.size() > 0);
        assertEquals(5, own.mlist.size());
        assertTrue(own.mlist.stream().noneMatch(p -> p.getName().contains("茶")));
    }

    @Test
    public void gotoCartSwitchesToTheCartTab() {
        // launch builds the tab screen first, so its static radioButton2 exists to be checked; the
        // detail finishes after the switch.
        launch();
        ProductDetailActivity screen = open("C0102", "蓝牙耳机 A2");
        click(screen, R.id.gwcLayoutbn);
        assertTrue(StevenButtonTabActivity.radioButton2.isChecked());
        assertTrue(screen.isFinishing());
    }
}
