/*
 * Shows a confirmation screen after a submission and offers two ways out: leaving through
 * App.instance.DeleteTempActivity(), or opening DirectMerchantListActivity filtered by a status
 * mapped from the incoming processStatus. onCreate registers the activity with App as a temp
 * activity, binds the clicks, and reads the Type, MonthDate and processStatus extras that the
 * click handler later uses.
 */
package com.ui.module.home.businessinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;

public class SendSuccessActivity extends BaseActivity {
    String Type;
    String MonthDate;
    String processStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendsuccess_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");
        MonthDate = getIntent().getStringExtra("MonthDate");
        processStatus=getIntent().getStringExtra("processStatus");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @OnClick({R.id.back,
            R.id.check_btn})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                App.instance.DeleteTempActivity();
                break;
            case R.id.check_btn:
                Intent   intent1 = new Intent(this, DirectMerchantListActivity.class);
                // Maps the incoming status onto the list's filter. "-2" or "3" sends "-1" with one
                // TopName title, and "2" sends "0" with another. Any other value sends neither
                // extra. For example, processStatus "3" opens the list with processStatus "-1".
                if(processStatus.equals("-2")||processStatus.equals("3")){
                    intent1.putExtra("processStatus", "-1");
                    intent1.putExtra("TopName","待签约");
                }else if(processStatus.equals("2")){
                    intent1.putExtra("processStatus", "0");
                    intent1.putExtra("TopName","待审核");
                }
                // MonthDate is forwarded only when it is non-empty.
                if (!TextUtils.isEmpty(MonthDate)) {
                    intent1.putExtra("MonthDate", MonthDate);
                }
                startActivity(intent1);
                App.instance.DeleteTempActivity();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware Back ends the same way as the back view. Returning true consumes the key, so
        // the framework's default Back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            App.instance.DeleteTempActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
