/*
 * Numeric text field that keeps at most six digits and, after each edit, tells a listener whether
 * the entry is complete. The constructor sets the input type, length filter and hint, then adds a
 * watcher that reads the current length on every change. A listener set later through
 * setInputCompleteListener is used from the next edit on.
 */
package com.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for a 6-digit SMS code. The listener hears inputComplete once all 6 digits are in and
 * invalidContent whenever the entry is shorter.
 */
public class VerifyCodeView extends EditText {
    private static final int CODE_LENGTH = 6;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter also applies to setText, so the text never holds more than CODE_LENGTH
        // characters and the equality check below is enough.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setHint("请输入验证码");
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener the watcher does nothing, so edits made before
                // setInputCompleteListener go unreported.
                if (inputCompleteListener == null) {
                    return;
                }
                // Runs after every change, so invalidContent fires on each keystroke up to the
                // sixth and again whenever a digit is deleted, down to empty.
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The code as entered so far.
     */
    public String getEditContent() {
        return getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
