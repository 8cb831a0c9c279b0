/*
 * Drives the QR-code screen and both about-us screens under Robolectric against the test
 * ApiServer, checking what each shows and how each closes. mine() signs in and builds
 * MineActivity, and MineListsTest.next follows the button it is given to the screen that button
 * started. The sharing test reads the popup from the application shadow, because the popup is not
 * a child view of the screen. One test points api.url at an unreachable loopback port to show that
 * sharing stays inert until the QR reply has arrived.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quaneza.assetapp.R;
import com.ui.module.home.MineActivity;
import com.ui.module.mine.AboutUsActivity;
import com.ui.module.mine.MineQRCodeActivity;
import com.ui.webview.FilechooserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** my-qr-share and share, about-us (web page and static screen). */
public class MineShareTest extends AppTestCase {

    private static MineActivity mine() {
        login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The coupon count on this screen is followed by 张 (see MineSummaryTest), so waiting for
        // it keeps later clicks off a screen whose first reply has not been rendered.
        waitFor(() -> screenText(mine).contains("张"));
        return mine;
    }

    @Test
    public void myQrCodeIsShownAndSharingReportsFailure() {
        // The cast fails at once if wdtgBn starts any screen other than the QR screen.
        MineQRCodeActivity screen = (MineQRCodeActivity) MineListsTest.next(mine(), R.id.wdtgBn);
        ImageView qr = screen.findViewById(R.id.img_qr_pic);
        // The QR drawable is set only after the server replies, so the test waits for it instead
        // of asserting straight away.
        waitFor(() -> qr.getDrawable() != null);
        // Showing the QR also leaves an image named after user 100 in the server's file store.
        assertNotNull(ApiServer.store().file("qr-100.png"));

        screen.findViewById(R.id.shareBn).performClick();
        // The share button shows a PopupWindow rather than a new screen, so the latest popup
        // registered with the application is read.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        // Two of the popup's share choices are hidden here, so only the remaining rows can be
        // clicked.
        assertEquals(View.GONE, pop.findViewById(R.id.qqzoneLayout).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.SecondbarLayout).getVisibility());
        // Choosing the WeChat row dismisses the popup first; the failure toast checked below is
        // what the test environment yields.
        pop.findViewById(R.id.wxLayout).performClick();
        assertFalse(popup.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWaitsForTheQrReply() {
        // Nothing answers on port 1 of the loopback address, so the QR request made by the screen
        // can never succeed.
        System.setProperty("api.url", "http://127.0.0.1:1");
        MineQRCodeActivity screen = Robolectric.buildActivity(MineQRCodeActivity.class).setup().get();
        // Half a second of idle time lets the failed request finish before share is pressed.
        idleFor(500);
        screen.findViewById(R.id.shareBn).performClick();
        idleFor(10);
        // No popup was ever registered: the share click has no effect while no QR reply is held.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aboutUsOpensTheServersPage() {
        FilechooserActivity page = (FilechooserActivity) MineListsTest.next(mine(), R.id.aboutusBn);
        assertTrue(screenText(page).contains("关于我们"));
        // The WebView is the first child of the web_filechooser container, so it is found by
        // position rather than by id.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.web_filechooser)).getChildAt(0);
        // The page's address is the server's base URL plus /files/about.html, the same value
        // MineSummaryTest reads from the about button's intent.
        assertEquals(ApiServer.baseUrl() + "/files/about.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        // The screen's own back button finishes it; no key event is needed.
        assertTrue(page.isFinishing());
    }

    @Test
    public void staticAboutScreenClosesThroughTheTempList() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(screenText(about).contains("关于我们"));
        // The static about screen closes through check_btn.
        about.findViewById(R.id.check_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
