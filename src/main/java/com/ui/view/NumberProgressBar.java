package com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written after the reached part, e.g. "45%".
 * Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {
    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        paint.setTextSize(getHeight() * 0.6f);
        float textWidth = paint.measureText(text);
        float barWidth = getWidth() - textWidth - 8;
        float reached = barWidth * progress / 100f;
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 5f);
        paint.setColor(Color.parseColor("#FF3D7F"));
        canvas.drawLine(0, centerY, reached, centerY, paint);
        canvas.drawText(text, reached + 4, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawLine(reached + textWidth + 8, centerY, getWidth(), centerY, paint);
    }
}
