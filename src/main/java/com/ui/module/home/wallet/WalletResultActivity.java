/*
 * Final screen after a successful request: on create it reads the optional "Type" extra. The back
 * view, the check button and the hardware back key all call App.instance.DeleteTempActivity
 * instead of finish, so this screen is dismissed together with the activities that registered
 * themselves in App's temporary list.
 */
package com.ui.module.home.wallet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;

public class WalletResultActivity extends BaseActivity {
    String Type;
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        initBar();
        setContentView(R.layout.wallet_result_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.check_btn})
    public void onButterKnifeBtnClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case R.id.back:
                App.instance.DeleteTempActivity();
                return;
            case R.id.check_btn:
                App.instance.DeleteTempActivity();
                return;

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-down, so the default back handling never runs. All
        // other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            App.instance.DeleteTempActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
