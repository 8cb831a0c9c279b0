package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.BusinessInfoStep1Activity;
import com.ui.module.home.businessinfo.BusinessInfoStep2Activity;
import com.ui.module.home.businessinfo.DirectMerchantListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Merchant overview, list and hub. */
public class MerchantHubTest extends AppTestCase {

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void overviewCountsOpenTheListAndARowOpensTheHub() {
        login();
        BusinessInfoStep1Activity overview = Robolectric.buildActivity(BusinessInfoStep1Activity.class).setup().get();
        waitFor(() -> screenText(overview).contains("(1)"));
        System.out.println(screenText(overview));
        overview.findViewById(R.id.daiwansBn).performClick();
        DirectMerchantListActivity list = next(overview, DirectMerchantListActivity.class);
        ListView rows = list.findViewById(R.id.rv);
        waitFor(() -> rows.getCount() > 0);
        System.out.println(screenText(list));
        shadowOf(rows).performItemClick(0);
        BusinessInfoStep2Activity hub = next(list, BusinessInfoStep2Activity.class);
        waitFor(() -> screenText(hub).contains("未完善"));
        System.out.println(screenText(hub));
        assertTrue(true);
    }
}
