package com.app;

import android.app.Activity;
import android.widget.RadioButton;

import com.ui.module.home.StevenButtonTabActivity;

import org.junit.Test;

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
        RadioButton[] buttons = {StevenButtonTabActivity.radioButton0, StevenButtonTabActivity.radioButton1,
                StevenButtonTabActivity.radioButton2, StevenButtonTabActivity.radio_button3};
        for (RadioButton button : buttons) {
            button.performClick();
            idleFor(1000);
            Activity screen = tabs.getLocalActivityManager().getCurrentActivity();
            System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
            System.out.print(screenText(screen));
        }
    }
}
