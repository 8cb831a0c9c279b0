// Stand-in for SmartRefreshLayout's pull-to-refresh view: a FrameLayout that shows its header or
// footer over the content and calls the refresh / load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The header and footer come from the XML children that are a RefreshHeader / RefreshFooter; a
 * ClassicsHeader and a ClassicsFooter are added when there are none. The first other child is the
 * content. Pulling the content down from its top (or up from its bottom) by a sixth of this
 * layout's height and letting go starts a refresh (or a load-more), as autoRefresh() does.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean downAtTop;
    private boolean downAtBottom;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView((View) header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        place((View) header, Gravity.TOP);
        place((View) footer, Gravity.BOTTOM);
    }

    private void place(View part, int gravity) {
        ((LayoutParams) part.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        part.setVisibility(INVISIBLE);
        part.bringToFront();
    }

    /** Shows or hides the header/footer and moves the content out of its way. */
    private void show(View part, boolean shown, int direction) {
        part.setVisibility(shown ? VISIBLE : INVISIBLE);
        if (content != null) {
            content.setTranslationY(shown ? direction * part.getHeight() : 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downAtTop = content != null && !content.canScrollVertically(-1);
            downAtBottom = content != null && !content.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = ev.getY() - downY;
            float distance = getHeight() / 6f;
            boolean refresh = downAtTop && pull > distance;
            if (refresh || downAtBottom && -pull > distance) {
                // the drag was this layout's: the view under the finger gets a cancel, not a click
                ev.setAction(MotionEvent.ACTION_CANCEL);
                if (refresh) {
                    autoRefresh();
                } else {
                    autoLoadMore();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        show((View) header, true, 1);
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more and calls the load-more listener, as pulling up from the bottom does. */
    private boolean autoLoadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        show((View) footer, true, -1);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onRefreshFinished();
            show((View) header, false, 1);
        }
    }

    @Override
    public void finishLoadMore() {
        if (loading) {
            loading = false;
            show((View) footer, false, -1);
        }
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return header;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }
}
