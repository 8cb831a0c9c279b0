/*
 * 关于我们页面。It registers itself with App.instance as a temp activity. Both buttons and the hardware
 * back key then call App.instance.DeleteTempActivity(), and none of them call finish() directly.
 */
package com.ui.module.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.aboutus_activity);
        // Registration happens before binding, and every exit path below relies on
        // App.instance.DeleteTempActivity() rather than finish().
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.check_btn, R.id.back})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            // Both ids take the same action, so check_btn acts just like back here.
            case R.id.check_btn:
                App.instance.DeleteTempActivity();
                break;
            case R.id.back:
                App.instance.DeleteTempActivity();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed. Returning true keeps the default back
        // handling from running, and every other key goes to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            App.instance.DeleteTempActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
