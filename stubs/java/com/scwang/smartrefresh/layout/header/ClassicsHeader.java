// Stand-in for SmartRefreshLayout's ClassicsHeader: a progress image (id 3), a title and the
// last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView timeText;
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.CHINA);
    private Date lastUpdateTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, dp(12), 0, dp(12));

        // A still grey arc, whereas the library's progress image spins while refreshing.
        ShapeDrawable progress = new ShapeDrawable(new ArcShape(0, 270));
        progress.getPaint().setColor(Color.GRAY);
        progress.setIntrinsicWidth(dp(20));
        progress.setIntrinsicHeight(dp(20));
        ImageView progressView = new ImageView(context);
        progressView.setId(3);
        progressView.setImageDrawable(progress);
        addView(progressView);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(dp(10), 0, 0, 0);
        TextView titleText = new TextView(context);
        // The title stays on this refreshing text in every state; the library's ClassicsHeader
        // changes it as the header is pulled, released, refreshing and finished.
        titleText.setText("正在刷新...");
        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeText.setVisibility(GONE);
        texts.addView(titleText);
        texts.addView(timeText);
        addView(texts);
    }

    public void setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        showTime();
    }

    public void setTimeFormat(DateFormat format) {
        timeFormat = format;
        showTime();
    }

    private void showTime() {
        if (lastUpdateTime != null) {
            timeText.setText(timeFormat.format(lastUpdateTime));
            timeText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onRefreshFinished() {
        setLastUpdateTime(new Date());
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
