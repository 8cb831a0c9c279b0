package com.app;

import android.app.Activity;
import android.widget.RadioButton;

import com.ui.module.home.ClassifyActivity;
import com.ui.module.home.HomeActivity;
import com.ui.module.home.MineActivity;
import com.ui.module.home.ShopCarActivity;
import com.ui.module.home.StevenButtonTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start run (README): starts the replacement server, launches the app from its launcher, goes
 * through the splash to the tabs and prints each screen it reaches with its shown texts. Run it with
 * mvn test -Dtest=StartApp; the test suite itself does not include it.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        System.out.println("replacement server at " + server.ApiServer.baseUrl());
        StevenButtonTabActivity tabs = launch();
        System.out.println("=== " + welcome.getClass().getSimpleName() + " ===");
        System.out.print(screenText(welcome));
        RadioButton[] buttons = {StevenButtonTabActivity.radioButton0, StevenButtonTabActivity.radioButton1,
                StevenButtonTabActivity.radioButton2, StevenButtonTabActivity.radio_button3};
        Class<?>[] screens = {HomeActivity.class, ClassifyActivity.class, ShopCarActivity.class, MineActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Robolectric's host cannot run an ActivityGroup's child activities, so each tab's screen is
            // started on its own after its button has switched the tab.
            buttons[i].performClick();
            System.out.println("=== tab " + tabs.mth.getCurrentTabTag() + ": " + screens[i].getSimpleName() + " ===");
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            idleFor(1000);
            System.out.print(screenText(screen));
        }
    }
}
