package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.businessinfo.coupon.CouponAddActivity;
import com.ui.module.home.businessinfo.coupon.CouponMainActivity;
import com.ui.view.wheelview.WheelView;
import com.ui.view.wheelview.adapter.ArrayWheelAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** What the coupon, goods and vip card tests do on their screens. */
abstract class CouponVipScreens extends AppTestCase {

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The merchant screen as the merchant list opens it; its coupon row shows once its status is in. */
    static BusinessInfoStep2Activity step2(String merchantId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessInfoStep2Activity.class);
        intent.putExtra("userId", merchantId);
        intent.putExtra("processStatus", "1");
        intent.putExtra("TopName", "商户");
        BusinessInfoStep2Activity s = Robolectric.buildActivity(BusinessInfoStep2Activity.class, intent).setup().get();
        waitFor(() -> ((TextView) s.findViewById(R.id.couponInfoPerfect)).length() > 0);
        return s;
    }

    static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** Presses the button and expects the toast the form answers with. */
    static void press(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a, id);
        waitToast(toast);
    }

    /** Turns the wheel of the last shown popup to label and confirms it. */
    static void pickOnWheel(String label) {
        List<View> views = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(CouponVipScreens.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View popup = views.get(views.size() - 1);
        WheelView wheel = popup.findViewById(R.id.province);
        ArrayWheelAdapter<?> items = ReflectionHelpers.getField(wheel, "adapter");
        for (int i = 0; i < items.getItemsCount(); i++) {
            if (label.contentEquals(items.getItemText(i))) {
                wheel.setCurrentItem(i);
                click(popup, R.id.surebn);
                return;
            }
        }
        throw new AssertionError("no " + label + " on the wheel");
    }

    static ListView listOf(Activity a, int rows) {
        ListView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getCount() == rows && rv.getChildCount() > 0);
        return rv;
    }

    static void tapRow(ListView rv, int position) {
        rv.performItemClick(rv.getChildAt(position), position, rv.getItemIdAtPosition(position));
    }

    /** The screen as CouponMain's button opens it. */
    static CouponAddActivity newCoupon(String merchantId, int button) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponMainActivity.class).putExtra("userId", merchantId);
        CouponMainActivity main = Robolectric.buildActivity(CouponMainActivity.class, intent).setup().get();
        click(main, button);
        return next(main, CouponAddActivity.class);
    }

}
