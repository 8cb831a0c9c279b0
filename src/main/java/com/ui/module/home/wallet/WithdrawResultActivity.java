/*
 * Runs the final step of a withdrawal: it shows the result and keeps the Type extra for opening
 * the withdrawal detail list. The toolbar back button, the check button and the hardware back key
 * all end by calling App's DeleteTempActivity. The code screen and this screen were both added to
 * that list through addTempActivity.
 */
package com.ui.module.home.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;

//提现结果
public class WithdrawResultActivity extends BaseActivity {
    String Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.integral_result_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.check_btn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                App.instance.DeleteTempActivity();
                break;
            case R.id.check_btn:
                Intent intent = new Intent(WithdrawResultActivity.this, WithdrawDetailActivity.class);
                // Type is passed on so that the detail screen queries the same kind of records.
                intent.putExtra("Type", Type);

                startActivity(intent);


                App.instance.DeleteTempActivity();
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            App.instance.DeleteTempActivity();
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
