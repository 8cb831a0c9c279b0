/*
 * Hosts four screens as tabs of a TabHost inside an ActivityGroup, each tab running its own
 * activity from an Intent, while a bottom RadioGroup picks the visible tab. Before the layout is
 * inflated, onCreate makes the status bar transparent and switches it to dark icons, using the two
 * static helpers that other activities can also call. The tag strings are the link between the two
 * halves: addTab registers each screen under a tag, and the checked-change listener maps each
 * radio button id back to that same tag. Renaming or reordering a tab therefore means changing
 * both places together.
 */
package com.ui.module.home;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.quaneza.assetapp.R;

public class StevenButtonTabActivity extends ActivityGroup {
    public RadioGroup radioGroup;
    TextView name;
    /**
     * These are static, so they hold the buttons of the most recently created instance; each
     * onCreate overwrites them.
     */
    public static RadioButton radioButton0, radioButton1, radioButton2, radio_button3;
    public TabHost mth = null;

    /**
     * Each string is used both as the tab's tag and as its indicator text. These are public and
     * non-final, so a change made before onCreate alters registration and lookup alike.
     */
    public static String TAB_SY = "首页";
    public static String TAB_FL = "分类";
    public static String TAB_GWC = "购物车";
    public static String TAB_WD = "我的";

    /**
     * Called when the activity is first created.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers OR their bits into the decor view's current system UI visibility rather
        // than replacing it. The layout flags set here therefore survive the light-mode call that
        // follows.
        makeStatusBarTransparent(this);
        setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_tabhostmain);
        mth = (TabHost) findViewById(R.id.tabhost);
        // The LocalActivityManager is required because every tab's content is an Intent; TabHost
        // cannot launch activity content without it.
        mth.setup(getLocalActivityManager());

        // The first tab added becomes the current tab, so the home screen shows at start.
        TabHost.TabSpec ts1 = mth.newTabSpec(TAB_SY).setIndicator(TAB_SY);
        ts1.setContent(new Intent(this, HomeActivity.class));
        mth.addTab(ts1);


            TabHost.TabSpec ts2 = mth.newTabSpec(TAB_FL).setIndicator(TAB_FL);
            ts2.setContent(new Intent(this, ClassifyActivity.class));
            mth.addTab(ts2);


            TabHost.TabSpec ts4 = mth.newTabSpec(TAB_GWC).setIndicator(TAB_GWC);
            ts4.setContent(new Intent(this, ShopCarActivity.class));
            mth.addTab(ts4);



        TabHost.TabSpec ts6 = mth.newTabSpec(TAB_WD).setIndicator(TAB_WD);
        ts6.setContent(new Intent(this, MineActivity.class));
        mth.addTab(ts6);

        radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
        radioButton0 = (RadioButton) this.findViewById(R.id.radio_button0);
        radioButton1 = (RadioButton) this.findViewById(R.id.radio_button1);
        radioButton2 = (RadioButton) this.findViewById(R.id.radio_button2);
        radio_button3 = (RadioButton) this.findViewById(R.id.radio_button3);


        // The RadioGroup does not switch tabs by itself; this listener turns the checked button id
        // into a tag lookup. Any other id, such as -1 after the group is cleared, falls to default
        // and leaves the current tab as it is.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button0:
                        mth.setCurrentTabByTag(TAB_SY);
                        break;

                    case R.id.radio_button1:
                        mth.setCurrentTabByTag(TAB_FL);
                        break;

                    case R.id.radio_button2:
                        mth.setCurrentTabByTag(TAB_GWC);
                        break;



                    case R.id.radio_button3:
                        mth.setCurrentTabByTag(TAB_WD);
                        break;

                    default:
                        break;
                }
            }
        });

    }

    /**
     * Below API 19 it returns without changes; API 19–20 only gets the translucent flag; API 21
     * and later gets a fully transparent bar drawn by the window.
     */
    public static void makeStatusBarTransparent(Activity activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {  // 19
            return;
        }

        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //21
            // From API 21, setStatusBarColor only applies when the window draws the system bar
            // backgrounds and the translucent flag is off, so the flag is cleared before the color
            // is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //67108864
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);   //-2147483648
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets fixed when bars show or hide. Both are ORed in, so any bits already set
            // are kept.
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;  //256 , 1024
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);   // 0
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);    // 67108864
        }
    }

    /**
     * This only acts on API 23 and later. true ORs in the light-status-bar bit (dark icons); false
     * masks out just that bit and leaves every other visibility flag as it was.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();

            int oldV = decorView.getSystemUiVisibility();

            int newV = isLightMode ? (oldV | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (oldV & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //  oldV | 8192 : oldV & -8193

            decorView.setSystemUiVisibility(newV);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
