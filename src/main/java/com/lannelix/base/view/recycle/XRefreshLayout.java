/*
 * Builds its views in code: the constructor nests the RecyclerView in the SwipeRefreshLayout, and
 * that in this frame. Callers fill the list through getAdapter. Setting the listener turns the
 * pull on, and clearing it turns the pull off. loadingMore and the swipe's refreshing flag keep a
 * refresh and a load-more from overlapping.
 */
package com.lannelix.base.view.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull-to-refresh and load-more: a RecyclerView (with an XRecyclerAdapter) inside a
 * SwipeRefreshLayout. Pulling down at the top calls onRefresh; scrolling down to the end calls
 * onLoadMore, which answers whether a page is loading. Either state lasts until
 * setPullLoadMoreCompleted.
 */
public class XRefreshLayout extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        boolean onLoadMore();
    }

    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private final XRecyclerAdapter adapter = new XRecyclerAdapter();
    private PullLoadMoreListener listener;
    private boolean loadingMore;

    public XRefreshLayout(Context context) {
        this(context, null);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipe.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pull is off until a listener is set.
        swipe.setEnabled(false);
        swipe.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            } else {
                // With no listener, nothing else would end the spinner, so it stops at once.
                swipe.setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy > 0 is a downward scroll, and canScrollVertically(1) false means the end is
                // reached; a list shorter than the view never scrolls, so it never gets here.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public XRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
        swipe.setEnabled(listener != null);
    }

    /** Ends the refresh or the load-more under way. */
    public void setPullLoadMoreCompleted() {
        swipe.setRefreshing(false);
        // Clears both flags, so the next pull or scroll to the end can start again.
        loadingMore = false;
    }

    private void loadMore() {
        // Repeated scroll events at the end ask only once while a page loads, and never during a
        // refresh.
        if (listener == null || loadingMore || swipe.isRefreshing()) {
            return;
        }
        // A false answer, such as when there are no more pages, leaves loadingMore false, so the
        // next scroll to the end asks again.
        loadingMore = listener.onLoadMore();
    }
}
