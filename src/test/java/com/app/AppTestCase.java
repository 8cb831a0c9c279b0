package com.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ui.module.WelcomeActivity;
import com.ui.module.home.StevenButtonTabActivity;
import com.ui.module.login.LoginAccountPswActivity;
import com.ui.view.wheelview.WheelView;
import com.ui.view.wheelview.adapter.ArrayWheelAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import butterknife.internal.DebouncingOnClickListener;

import server.ApiServer;

/**
 * Shared set-up: one replacement server for the run, api.url pointed at it, xUtils bound to the
 * Application of the current test, and helpers that let the main looper run until replies land.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The demo user of stubs/server/resources/seed/account.json. */
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "123456";

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        // ButterKnife takes a click only after the one before it was handled on the main looper; a
        // test that ends on a click would otherwise swallow the next test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps each authority's roots in a static map, and every test has a new data dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        System.setProperty("api.url", ApiServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Field field = x.Ext.class.getDeclaredField("app");
        field.setAccessible(true);
        field.set(null, app);
    }

    /** The splash screen the last launch() went through. */
    protected static WelcomeActivity welcome;

    /**
     * Starts the app as Android does: the launcher's WelcomeActivity, its version check against the
     * server, the splash delay, then the tab screen it opens.
     */
    protected static StevenButtonTabActivity launch() {
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            idleFor(100);
            next[0] = shadowOf(welcome).getNextStartedActivity();
            return next[0] != null && StevenButtonTabActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        return Robolectric.buildActivity(StevenButtonTabActivity.class, next[0]).setup().get();
    }

    /** Signs the seeded demo user in through the password login screen, as a user does. */
    protected static void login() {
        if (App.instance.getUserBean() != null) {
            return; // a second sign-in would give a new token and fail the requests still in flight
        }
        LoginAccountPswActivity screen = Robolectric.buildActivity(LoginAccountPswActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone)).setText(DEMO_PHONE);
        ((EditText) screen.findViewById(R.id.password)).setText(DEMO_PASSWORD);
        screen.findViewById(R.id.login_btn).performClick();
        waitFor(() -> App.instance.getUserBean() != null);
    }

    /** Builds the screen the caller started, checking that it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types text into the screen's field, as a user does. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text the screen's view shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does: ButterKnife takes the next click only once the main looper has run. */
    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits until a new toast shows; gives its text. */
    protected static String clickForToast(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + ", not " + text);
        }
    }

    /** Turns the wheel of the last shown popup to label and confirms it. */
    protected static void pickOnWheel(String label) {
        List<View> views = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppTestCase.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View popup = views.get(views.size() - 1);
        WheelView wheel = popup.findViewById(R.id.province);
        ArrayWheelAdapter<?> items = ReflectionHelpers.getField(wheel, "adapter");
        for (int i = 0; i < items.getItemsCount(); i++) {
            if (label.contentEquals(items.getItemText(i))) {
                wheel.setCurrentItem(i);
                click(popup.findViewById(R.id.surebn));
                return;
            }
        }
        throw new AssertionError("no " + label + " on the wheel");
    }

    /** Taps row position of a list once it shows rows. */
    protected static void tapRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        waitFor(() -> list.getCount() > position);
        shadowOf(list).performItemClick(position);
    }

    /** The code the server sent to phone (as the user reads it from the SMS). */
    protected static String sentCode(String phone) {
        JSONObject row = ApiServer.store().find("sms", "phone", phone);
        return row == null ? null : row.getString("code");
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drags a finger over the view from fromY to toY: down to pull a refresh, up to load more. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, toY, 0));
    }

    /** Whether the list lays out a row for each item its adapter holds, so that a user reaches them all. */
    protected static boolean allRowsShown(ListView list) {
        return list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() == list.getAdapter().getCount();
    }

    /** Scrolls the refresh layout's content to its end and pushes up there, as a user asks for more. */
    protected static void pushUp(Activity screen) {
        ViewGroup layout = screen.findViewById(R.id.refreshLayout);
        layout.getChildAt(0).scrollTo(0, 100000); // the content: the header and footer stand in front of it
        drag(layout, layout.getHeight() - 1, 1);
    }

    /** Pushes up on a screen with no paging, where the footer must close at once, then pulls from the top. */
    protected static void pushUpThenPull(Activity screen) {
        pushUp(screen);
        ViewGroup layout = screen.findViewById(R.id.refreshLayout);
        assertEquals(View.INVISIBLE, ((View) ((RefreshLayout) layout).getRefreshFooter()).getVisibility());
        layout.getChildAt(0).scrollTo(0, 0);
        drag(layout, 5, layout.getHeight() / 2f);
    }

    /** Every shown text on the activity's screen, one per line. */
    protected static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
