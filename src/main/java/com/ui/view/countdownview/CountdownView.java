/*
 * Text view that counts down in hours, minutes and seconds, driven by one platform CountDownTimer
 * held in a field. start cancels any running timer and shows the full time at once, and each
 * one-second tick then rewrites the text. The finish callback shows zero and notifies the
 * listener. Detaching cancels the timer so it stops updating the view.
 */
package com.ui.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as "HH:mm:ss", counting down each second from start(millis). When it
 * reaches zero the end listener hears onEnd.
 */
public class CountdownView extends TextView {
    private CountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from millis, replacing any countdown under way.
     */
    public void start(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        // Sets the text before the timer's first callback is handled, so the full time shows at
        // once.
        showTime(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        }.start();
    }

    private void showTime(long millis) {
        long seconds = millis / 1000;
        // Whole seconds are truncated, then split: 3723000 ms gives 3723 s, shown as 01:02:03;
        // hours are not capped at 24.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
