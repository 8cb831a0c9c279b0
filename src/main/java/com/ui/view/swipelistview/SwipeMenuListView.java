/*
 * Wraps the caller's adapter so that every row is a MenuRow: the adapter's view on the left and a
 * strip of buttons built from a SwipeMenuCreator on the right. dispatchTouchEvent turns a long,
 * mostly horizontal swipe into a new openPosition. setOpenPosition then rebinds the visible rows,
 * and MenuAdapter.getView shows the button strip only on the row whose position matches. The
 * wrapper forwards the inner adapter's change notices while the list is attached to a window.
 */
package com.ui.view.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * ListView whose rows open a menu of buttons at their right end when swiped to the left, and
 * close it again when swiped to the right. Only one row is open at a time. A tap on a button
 * calls the OnMenuItemClickListener with the row position, the row's menu and the button index;
 * the menu closes unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {
    /**
     * Read when a MenuRow is constructed, so a new creator affects only rows built afterwards;
     * recycled rows keep the menu they were built with.
     */
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private MenuAdapter menuAdapter;
    /**
     * Adapter position of the row showing its menu, or INVALID_POSITION for none;
     * MenuAdapter.getView compares each bound position against it.
     */
    private int openPosition = INVALID_POSITION;
    /**
     * Where the last ACTION_DOWN landed, in this view's coordinates; the swipe distance and the
     * swiped row are both measured from this point.
     */
    private float downX, downY;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches the old wrapper's observer so the previous adapter stops forwarding changes to
        // a wrapper that is no longer shown.
        if (menuAdapter != null) {
            menuAdapter.setRegistered(false);
        }
        // The new wrapper registers its observer in its constructor; a null adapter leaves no
        // wrapper and passes null to ListView.
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(menuAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach; setRegistered ignores repeats, so this does not stack on
        // the constructor's registration.
        if (menuAdapter != null) {
            menuAdapter.setRegistered(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (menuAdapter != null) {
            menuAdapter.setRegistered(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // 30dp in pixels, e.g. 60 px at density 2.
            float minSwipe = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
            // The swipe must be longer than the threshold and wider than it is tall. At density 2,
            // dx=-80, dy=20 passes (80>60, 80>20) and opens a row; dx=+80 closes any open row; a
            // scroll with dy=100 is ignored.
            if (Math.abs(dx) > minSwipe && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                // The row is taken from the down point, not the up point; a down outside any row
                // yields INVALID_POSITION, which opens nothing.
                setOpenPosition(dx < 0 ? pointToPosition((int) downX, (int) downY) : INVALID_POSITION);
                // A swipe is not a tap on the row.
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * notifyDataSetChanged makes the ListView rebind visible rows, so the old row hides its menu
     * and the new one shows it in one pass.
     */
    private void setOpenPosition(int position) {
        openPosition = position;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the menu open; false closes it.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * A row: the adapter's own view, then the menu buttons (shown only while the row is open).
     */
    private class MenuRow extends LinearLayout {
        /**
         * The adapter's view in slot 0, handed back to the adapter as its convertView on the next
         * bind.
         */
        View content;
        final LinearLayout menuView;
        final SwipeMenu menu = new SwipeMenu();
        /**
         * Rewritten on every bind so the click listener reports the row's current position, not
         * the one it was built for.
         */
        int position;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menuView = new LinearLayout(context);
            // Without a creator the menu stays empty and the strip has no buttons.
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setGravity(Gravity.CENTER);
                // 0 means no background was set, so no resource lookup happens.
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Short-circuits: with no listener keepOpen is false and the menu closes.
                        boolean keepOpen = onMenuItemClickListener != null
                                && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            setOpenPosition(INVALID_POSITION);
                        }
                    }
                });
                menuView.addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            // The strip is added first; setContent later inserts the content at index 0 so it sits
            // to the left.
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void setContent(View view) {
            // Identity check: when the adapter reuses the same view nothing changes; a different
            // view replaces the old one.
            if (view != content) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                // Width 0 with weight 1 gives the content all the width the buttons do not take.
                addView(view, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /**
     * Wraps the caller's adapter: the same items, each inside a MenuRow.
     */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private boolean registered;
        /**
         * Relays the inner adapter's change and invalidate notices to this wrapper's own
         * observers, i.e. the ListView.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            setRegistered(true);
        }

        void setRegistered(boolean register) {
            // Guard keeps register and unregister balanced, so repeated calls from attach, detach
            // and setAdapter are harmless.
            if (register != registered) {
                registered = register;
                if (register) {
                    adapter.registerDataSetObserver(observer);
                } else {
                    adapter.unregisterDataSetObserver(observer);
                }
            }
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView from this list is a MenuRow built earlier; otherwise a new row is
            // built, which runs the creator.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(parent.getContext());
            // The row's current content is passed as convertView, so the inner adapter can recycle
            // its own view.
            row.setContent(adapter.getView(position, row.content, parent));
            row.position = position;
            // GONE hides the strip and frees its width for the content.
            row.menuView.setVisibility(position == openPosition ? VISIBLE : GONE);
            return row;
        }
    }
}
