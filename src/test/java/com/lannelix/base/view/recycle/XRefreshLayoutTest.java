/*
 * Tests the recycler wrapper. The adapter keeps one data slot for each holder bound, in bind
 * order. A slot's index is its view type, and the item count is the sum of the slots' rows. The
 * pull-down refresh is driven by touch events on the SwipeRefreshLayout child. Load-more is driven
 * by scrolling to the end. Both hold further load-more calls until setPullLoadMoreCompleted is
 * called.
 */
package com.lannelix.base.view.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XRefreshLayoutTest {

    /** A row type that shows its item's text and tags it with its slot name. */
    static class TextHolder extends IViewHolder {
        /**
         * Written as the view's tag in initView, so a test can tell which holder built a view.
         */
        final String name;

        TextHolder(String name) {
            this.name = name;
        }

        @Override
        protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
            return new XViewHolder<Object>(view, adapter) {
                @Override
                protected void initView(View v) {
                    v.setTag(name);
                }

                @Override
                protected void onBindData(Object data) {
                    ((TextView) itemView).setText(String.valueOf(data));
                }
            };
        }

        @Override
        public int getLayout() {
            // The root of this platform layout is a TextView, which the cast in onBindData relies
            // on.
            return android.R.layout.simple_list_item_1;
        }
    }

    private static List<String> rows(String prefix, int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(prefix + i);
        }
        return list;
    }

    @Test
    public void slotsKeepOwnDataInBindingOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView view = new XRecyclerView(activity);
        XRecyclerAdapter adapter = view.getAdapter();
        adapter.bindHolder(new TextHolder("top"));
        adapter.bindHolder(new TextHolder("list"));

        // Data can be set in any order: slot 1 gets two rows here, slot 0 a single object, then
        // slot 1 gains one more row.
        adapter.setData(1, rows("r", 2));
        adapter.setData(0, "header");
        adapter.addDataAll(1, Arrays.asList("r2"));
        adapter.setData(2, rows("x", 5));
        // Slot 0 gives 1 row and slot 1 gives 3; slot 2 has no bound holder and adds none, so the
        // count is 1 + 3 = 4.
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        // Position 3 is the last row of slot 1, so its view type is that slot's index.
        assertEquals(1, adapter.getItemViewType(3));
        assertEquals(Arrays.asList("r0", "r1", "r2"), adapter.getData(1));

        // View type 1 picks the second holder bound, TextHolder("list").
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(view.getRecyclerView(), 1);
        // Position 3 maps to index 2 within slot 1, the appended "r2".
        adapter.onBindViewHolder(holder, 3);
        assertEquals("list", holder.itemView.getTag());
        assertEquals("r2", ((TextView) holder.itemView).getText().toString());
        assertSame(adapter, ((XViewHolder) holder).adapter);

        // An empty list and a null both leave their slot with no rows.
        adapter.setData(1, new ArrayList<>());
        adapter.setData(0, null);
        assertEquals(0, adapter.getItemCount());
    }

    /** Pulling the list down from its top starts a refresh; load-more waits until it completes. */
    @Test
    public void pullDownAtTopRefreshesAndHoldsLoadMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView view = new XRecyclerView(activity);
        activity.setContentView(view);
        view.getAdapter().bindHolder(new TextHolder("list"));
        // Sixty rows make the list taller than the screen, so it can be pulled at the top and
        // scrolled to its end.
        view.getAdapter().setData(0, rows("r", 60));
        int[] loads = {0};
        view.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public boolean onLoadMore() {
                loads[0]++;
                return true;
            }
        });
        // Runs the pending layout passes before any touch or scroll.
        shadowOf(Looper.getMainLooper()).idle();

        View swipe = view.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A downward drag from y 50 to 1500 in 60-pixel steps, far past the distance that starts a
        // refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 1500; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 100, 1500, 0));
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) swipe;
        assertTrue(spinner.isRefreshing());

        // Scrolls to the end while the refresh is still running.
        view.getRecyclerView().scrollBy(0, 100000);
        assertEquals("no load-more while refreshing", 0, loads[0]);
        view.setPullLoadMoreCompleted();
        assertFalse(spinner.isRefreshing());
        // Scrolls up and back down, so the end is reached again after completion.
        view.getRecyclerView().scrollBy(0, -300);
        view.getRecyclerView().scrollBy(0, 100000);
        assertEquals(1, loads[0]);
    }

    @Test
    public void loadMoreAtTheEndWaitsForCompletion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView view = new XRecyclerView(activity);
        activity.setContentView(view);
        view.getAdapter().bindHolder(new TextHolder("list"));
        int[] calls = {0};
        boolean[] more = {true};
        view.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public boolean onLoadMore() {
                calls[0]++;
                return more[0];
            }
        });
        // The data is set after the listener, unlike the previous test.
        view.getAdapter().setData(0, rows("r", 60));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = view.getRecyclerView();
        // 200 pixels is not near the end of 60 rows, so no load-more call is made.
        rv.scrollBy(0, 200);
        assertEquals(0, calls[0]);
        rv.scrollBy(0, 100000);
        assertEquals(1, calls[0]);
        // New rows arrive while the first load is still pending, because onLoadMore returned true.
        view.getAdapter().addDataAll(0, rows("s", 20));
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, 100000);
        // Reaching the new end makes no call while that load waits for completion.
        assertEquals("still loading", 1, calls[0]);

        view.setPullLoadMoreCompleted();
        // From here on onLoadMore reports that no page is loading.
        more[0] = false;
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 100000);
        assertEquals(2, calls[0]);
        rv.scrollBy(0, -300);
        rv.scrollBy(0, 100000);
        // With false returned, each new arrival at the end calls again without
        // setPullLoadMoreCompleted: the count goes 2 to 3.
        assertEquals("no page loading, asked again", 3, calls[0]);
    }
}
