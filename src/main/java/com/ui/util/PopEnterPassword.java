package com.ui.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup asking for the 6-digit pay password. Once the sixth digit is typed the popup
 * closes and the InputCallBack hears the password.
 */
public class PopEnterPassword extends PopupWindow {
    private static final int PASSWORD_LENGTH = 6;
    private InputCallBack inputCallBack;

    public PopEnterPassword(Activity activity) {
        super(activity);
        final OnPasswordInputFinish onPasswordInputFinish = new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                dismiss();
                if (inputCallBack != null) {
                    inputCallBack.onInputFinish(password);
                }
            }
        };
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(40, 40, 40, 40);
        TextView title = new TextView(activity);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        password.setGravity(Gravity.CENTER);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    onPasswordInputFinish.inputFinish(s.toString());
                }
            }
        });
        layout.addView(password);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public interface InputCallBack {
        void onInputFinish(String psw);
    }
}
