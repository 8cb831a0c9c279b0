/*
 * Shows a result screen that registers itself with App as a temp activity when created. Both of
 * its buttons simply finish it. A back-key press is caught and passed to
 * App.instance.DeleteTempActivity instead of the default handling.
 */
package com.ui.module.mine.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;

public class NormalResultActivity extends BaseActivity {
    String Type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.normal_result_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        Type=getIntent().getStringExtra("Type");



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({ R.id.back, R.id.check_btn })
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.check_btn:
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so super.onKeyDown never sees the back press. Only
        // ACTION_DOWN of the back key is matched; every other key goes on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            App.instance.DeleteTempActivity();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
