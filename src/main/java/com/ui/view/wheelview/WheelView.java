/*
 * Draws up to visibleItems+2 rows of adapter text centred on currentItem, shifted by offset while
 * a drag is under way. Dragging adds to offset. Each half-row crossed calls moveBy, and through it
 * setCurrentItem, which clamps or wraps the index and notifies the changing listeners. Offset then
 * drops by a whole row. A short touch instead selects the row under the finger. The measured
 * height asks for visibleItems rows.
 */
package com.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ui.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows visibleItems rows of the adapter's items with the current item in the
 * middle row. Dragging up or down moves the current item one row per row height; a tap on a row
 * makes it current. Each change of the current item is told to the changing listeners.
 */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    /**
     * Index into the adapter; reset to 0 by setViewAdapter.
     */
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean cyclic = false;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    /**
     * offset is the drag distance not yet turned into item steps, kept within ±half a row and
     * added to every row's y in onDraw.
     */
    private float lastY, downY, offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the adapter's items, starting again at the first one.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Resets without notifying listeners, so the index cannot point past a shorter array.
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Layout is requested because the measured height depends on visibleItems.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items the call does nothing, not even notify.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps both ways: with 5 items, -1 becomes (-1%5+5)%5 = 4 and 7 becomes 2.
            index = (index % count + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates a copy, so a listener may add listeners during its callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height is visibleItems rows, e.g. 5 × 36dp = 180dp, resolved against the
        // parent's constraint.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (visibleItems * itemHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // One extra row at each end, so rows sliding in during a drag are drawn; 5 visible gives i
        // = -3..3.
        int half = visibleItems / 2 + 1;
        // (descent+ascent)/2 is negative, so subtracting it lowers the baseline and centres the
        // glyphs on the row's middle.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
                    centerY + i * itemHeight + offset - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // With itemHeight 72 px, offset 50 steps to the previous item and becomes -22.
                // moveBy returns false at a non-cyclic end, which stops the loop.
                while (offset > itemHeight / 2 && moveBy(-1)) {
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && moveBy(1)) {
                    offset += itemHeight;
                }
                // Clamping stops offset growing past half a row at an end, so the wheel cannot be
                // dragged further there.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                // A touch that moved less than a quarter row is a tap. The tapped row is round((y
                // - centre) / itemHeight), e.g. 80 px below centre with 72 px rows gives +1, the
                // next item.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < itemHeight / 4) {
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Moves the current item by step rows; false when the wheel is at its end.
     */
    private boolean moveBy(int step) {
        int old = currentItem;
        setCurrentItem(currentItem + step);
        return currentItem != old;
    }
}
