/*
 * Drives the address screens end to end against the in-process server. Each test reaches the list
 * the way a user does, acts on rows and forms, then checks both the screen and the rows in
 * ApiServer's store. The list acts differently by entry path: opened from the confirm-order screen
 * it picks an address, and opened from the account tab it only manages them. Rows are bound
 * through the adapter rather than read from laid-out children. The store is read directly to check
 * what was saved, or edited to change data behind the app's back.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.module.home.MineActivity;
import com.ui.module.home.ShopCarActivity;
import com.ui.module.home.order.ProductSureOrderActivity;
import com.ui.module.home.order.address.MyAddressListActivity;
import com.ui.module.home.order.address.NewAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Addresses: the list, picking one for an order, add with the region picker, edit and delete. */
public class CartOrderAddressTest extends CartOrderBase {

    /**
     * Signs in, opens the address list from the account tab, and returns once the first reply has
     * filled the adapter.
     */
    static MyAddressListActivity fromMine() {
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine.findViewById(R.id.addressBn));
        MyAddressListActivity screen = Robolectric.buildActivity(MyAddressListActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ListView) screen.findViewById(R.id.rv)).getAdapter().getCount() > 0);
        return screen;
    }

    /**
     * Asks the adapter to bind a fresh view for position instead of finding a laid-out child, so
     * it works before or without a layout pass.
     */
    static View row(MyAddressListActivity screen, int position) {
        ListView rv = screen.findViewById(R.id.rv);
        return rv.getAdapter().getView(position, null, rv);
    }

    /**
     * The stored address row whose detail field equals detail, or null when none matches.
     */
    static JSONObject address(String detail) {
        return ApiServer.store().find("addresses", "address", detail);
    }

    @Test
    public void pickAnAddressForTheOrderThenTheListNoLongerPicks() {
        // Selecting all and checking out leads to the confirm screen, whose address link opens the
        // list in picking mode.
        ShopCarActivity cart = CartOrderCartTest.cart();
        click(cart.findViewById(R.id.cb));
        click(cart.findViewById(R.id.tvCount));
        Intent[] sure = new Intent[1];
        waitFor(() -> (sure[0] = shadowOf(cart).getNextStartedActivity()) != null);
        ProductSureOrderActivity confirm = Robolectric.buildActivity(ProductSureOrderActivity.class, sure[0]).setup().get();
        click(confirm.findViewById(R.id.addressAdd));
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        // The seed holds two addresses for the demo user, and only the first carries the default
        // tag.
        waitFor(() -> ((ListView) list.findViewById(R.id.rv)).getAdapter().getCount() == 2);
        assertEquals("广东省深圳市南山区科技园路1号", text(row(list, 0), R.id.address));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.defaultTv).getVisibility());
        ((ListView) list.findViewById(R.id.rv)).performItemClick(null, 1, 1);
        // Tapping position 1 hands the second address back and closes the list; the confirm screen
        // then shows it, and the submitted order stores it.
        assertTrue(list.isFinishing());
        assertTrue(screenText(confirm).contains("北京市北京市朝阳区建国路88号"));
        click(confirm.findViewById(R.id.bugBtn));
        waitFor(confirm::isFinishing);
        assertEquals("北京市北京市朝阳区建国路88号", ApiServer.store().table("orders").get(0).getString("address"));

        MyAddressListActivity mine = fromMine();
        ((ListView) mine.findViewById(R.id.rv)).performItemClick(null, 0, 0);
        // Reached from the account tab, the same list does not pick, so a row tap leaves it open.
        assertFalse(mine.isFinishing());
    }

    @Test
    public void addAnAddressWithTheRegionPicker() {
        MyAddressListActivity list = fromMine();
        click(list.findViewById(R.id.add_btn));
        NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The delete button is hidden on a new address, yet performClick still fires on a gone
        // view. The awaited toast reports that the address does not exist, and the table keeps its
        // two rows.
        assertEquals(View.GONE, add.findViewById(R.id.btn_delete).getVisibility());
        click(add.findViewById(R.id.btn_delete));
        waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ApiServer.store().table("addresses").size());
        // Each empty required field stops the save with its own toast, checked in this order:
        // receiver, phone, region, then detail.
        click(add.findViewById(R.id.btn_next));
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name, "李四");
        click(add.findViewById(R.id.btn_next));
        assertEquals("联系电话不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phone, "1390000");
        click(add.findViewById(R.id.btn_next));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.selectprovince));
        // Only the province is turned on the wheel; the city and district shown are the ones the
        // picker gives with it.
        pickOnWheel("浙江省");
        assertEquals("浙江省-杭州市-西湖区", text(add.getWindow().getDecorView(), R.id.Regionname));
        click(add.findViewById(R.id.btn_next));
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.Address, "文三路100号");
        click(add.findViewById(R.id.btn_next));
        // The short phone number passes the empty check but fails a later format check, so the
        // test waits for that toast rather than reading it at once.
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        type(add, R.id.phone, "13900000000");
        // Marks the new address as default; saving it clears the flag on seeded address 900.
        click(add.findViewById(R.id.setCheckdefalut));
        click(add.findViewById(R.id.btn_next));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = address("文三路100号");
        // The stored province, city and country fields join without the dashes that the form
        // displays.
        assertEquals("浙江省杭州市西湖区", saved.getString("province") + saved.getString("city") + saved.getString("country"));
        assertEquals(1, saved.getIntValue("isDefault"));
        assertEquals(0, ApiServer.store().find("addresses", "id", "900").getIntValue("isDefault"));
    }

    @Test
    public void editThenDeleteAnAddress() {
        MyAddressListActivity list = fromMine();
        // The edit button of row 1 passes the stored id in the intent, so the form loads that
        // address itself.
        row(list, 1).findViewById(R.id.editBn).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("901", intent.getStringExtra("id"));
        NewAddressActivity edit = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
        // The form fills from a request, so the test waits for the detail text; the region then
        // shows comma-separated, unlike the dashes the picker writes.
        waitFor(() -> "建国路88号".equals(text(edit.getWindow().getDecorView(), R.id.Address)));
        assertEquals("北京市,北京市,朝阳区", text(edit.getWindow().getDecorView(), R.id.Regionname));
        type(edit, R.id.Address, "建国路99号");
        click(edit.findViewById(R.id.btn_next));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving an edit keeps id 901, so the row is updated in place rather than added.
        assertEquals("901", address("建国路99号").getString("id"));

        // Reopening with the same intent reloads 901; waiting for the detail text makes sure the
        // form holds the loaded address before delete is pressed.
        NewAddressActivity again = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
        waitFor(() -> !text(again.getWindow().getDecorView(), R.id.Address).isEmpty());
        click(again.findViewById(R.id.btn_delete));
        waitFor(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ApiServer.store().find("addresses", "id", "901"));
    }

    @Test
    public void pullingTheListDownReloadsIt() {
        MyAddressListActivity list = fromMine();
        // Removes 901 from the store behind the app's back, so only a fresh request can shrink the
        // list.
        ApiServer.store().table("addresses").remove(ApiServer.store().find("addresses", "id", "901"));
        View pull = list.findViewById(R.id.refreshLayout);
        // A drag from near the top down to half the height is a pull-down refresh.
        drag(pull, 5, pull.getHeight() / 2f);
        waitFor(() -> ((ListView) list.findViewById(R.id.rv)).getAdapter().getCount() == 1);
        assertEquals("广东省深圳市南山区科技园路1号", text(row(list, 0), R.id.address));
    }
}
