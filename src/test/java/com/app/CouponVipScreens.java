package com.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.businessinfo.coupon.CouponAddActivity;
import com.ui.module.home.businessinfo.coupon.CouponMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the coupon, goods and vip card tests do on their screens. */
abstract class CouponVipScreens extends AppTestCase {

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

    /** Presses the button and expects the toast the form answers with. */
    static void press(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a, id);
        waitToast(toast);
    }

    static ListView listOf(Activity a, int rows) {
        ListView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getCount() == rows && rv.getChildCount() > 0);
        return rv;
    }

    /** The screen as CouponMain's button opens it. */
    static CouponAddActivity newCoupon(String merchantId, int button) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponMainActivity.class).putExtra("userId", merchantId);
        CouponMainActivity main = Robolectric.buildActivity(CouponMainActivity.class, intent).setup().get();
        click(main, button);
        return next(main, CouponAddActivity.class);
    }

}
