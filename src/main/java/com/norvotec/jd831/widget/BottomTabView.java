/*
 * Keeps tab styling in fields and sends all of it through select: the colour, strip and
 * icon-bounds setters store a value and restyle the current tab, while the text size, padding and
 * background setters change the tabs already added and are remembered for tabs added later.
 * addItemViews builds the tab views and the pager's adapter. A tap calls setCurrentItem and the
 * pager's page listener calls select, so taps and swipes both end in the same restyling. Pager
 * drops touches while swiping is off, and TabItem holds each tab's text, strip and badge views.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tab bar: the pages (fragments) above, one tab per page below, each with its
 * text, an icon per state (off, on) and a number badge. A tap on a tab shows its page; swiping
 * between pages can be switched off.
 */
public class BottomTabView extends LinearLayout {

    /**
     * Gets a generated id in the constructor because FragmentPagerAdapter adds its fragments to
     * the container view with that id.
     */
    private final Pager pager;
    private final LinearLayout tabLayout;
    /**
     * Tab views in page order, so a tab's index here is the page it opens.
     */
    private final List<TabItem> tabs = new ArrayList<>();
    /**
     * Two drawables per tab in one flat list: entry 2*i is tab i's icon while off and 2*i+1 its
     * icon while on, so tab 1 uses entries 2 and 3.
     */
    private final List<Drawable> icons = new ArrayList<>();
    private int textColor = Color.DKGRAY;
    private int selectColor = Color.BLUE;
    /**
     * 0 until set, which paints the selected tab's strip transparent.
     */
    private int slidingColor;
    private int tabBackground;
    /**
     * 0 means addItemViews leaves each new tab at the TextView's default size.
     */
    private float textSize;
    /**
     * Null means each icon is drawn at its intrinsic size.
     */
    private int[] bounds;
    private int[] padding;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new Pager(context);
        pager.setId(View.generateViewId());
        // Height 0 with weight 1 gives the pager all the height the tab row does not use.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Fires for swipes and for setCurrentItem from a tap, so the tab styling follows either
        // one.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setTabTextColor(int color) {
        textColor = color;
        // Before addItemViews the tab list is empty and this does nothing; the colour is first
        // used by the select at the end of addItemViews.
        select(pager.getCurrentItem());
    }

    public void setTabSelectColor(int color) {
        selectColor = color;
        select(pager.getCurrentItem());
    }

    public void setTabBackgroundResource(int resId) {
        tabBackground = resId;
        for (TabItem tab : tabs) {
            tab.setBackgroundResource(resId);
        }
    }

    public void setTabLayoutBackgroundResource(int resId) {
        tabLayout.setBackgroundResource(resId);
    }

    /** The colour of the strip above the selected tab (0: none). */
    public void setTabSlidingColor(int color) {
        slidingColor = color;
        select(pager.getCurrentItem());
    }

    /** The tabs' text size, in pixels. */
    public void setTabTextSize(int size) {
        textSize = size;
        for (TabItem tab : tabs) {
            // COMPLEX_UNIT_PX makes the value raw pixels rather than sp.
            tab.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /** The bounds each tab icon is drawn in, above its text. */
    public void setTabCompoundDrawablesBounds(int left, int top, int right, int bottom) {
        bounds = new int[]{left, top, right, bottom};
        select(pager.getCurrentItem());
    }

    public void setTabPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
        for (TabItem tab : tabs) {
            tab.text.setPadding(left, top, right, bottom);
        }
    }

    public void setSlidingEnabled(boolean enabled) {
        // Only touch on the pager is blocked; taps on tabs still switch pages through
        // setCurrentItem.
        pager.slidingEnabled = enabled;
    }

    /**
     * Adds one tab per text, showing the fragment of the same index; drawables holds two icons per
     * tab, the one shown while it is not selected and the one shown while it is.
     */
    public void addItemViews(List<String> texts, List<Fragment> fragments, List<Drawable> drawables) {
        // Icons are appended, so the pair for tab i must sit at entries 2*i and 2*i+1 of the
        // combined list; a tab without a full pair gets no icon.
        icons.addAll(drawables);
        for (int i = 0; i < texts.size(); i++) {
            TabItem tab = new TabItem(getContext());
            tab.text.setText(texts.get(i));
            if (textSize > 0) {
                tab.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (padding != null) {
                tab.text.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            // With the default 0 this sets no background drawable.
            tab.setBackgroundResource(tabBackground);
            // The tab's future position in the list, copied to a final local for the click lambda;
            // on the first call it equals i.
            int index = tabs.size();
            // false switches pages without the scroll animation.
            tab.setOnClickListener(v -> pager.setCurrentItem(index, false));
            tabs.add(tab);
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The view must be inflated in a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) getContext();
        // Copied so that later changes to the caller's list do not change the adapter's count.
        List<Fragment> pages = new ArrayList<>(fragments);
        // Keeps every page alive: 4 pages give a limit of 3. The floor of 1 covers 0 or 1 pages,
        // where pages.size() - 1 would be 0 or below.
        pager.setOffscreenPageLimit(Math.max(1, pages.size() - 1));
        // Only the visible page is resumed; the other pages kept alive stay at the started state.
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // No onPageSelected call comes for the first page, so the tabs get their first styling
        // here.
        select(pager.getCurrentItem());
    }

    /**
     * An index outside the tab list throws IndexOutOfBoundsException.
     */
    public TabItem getTabItemList(int index) {
        return tabs.get(index);
    }

    /**
     * Any position that matches no tab styles every tab as off.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            boolean on = i == position;
            TabItem tab = tabs.get(i);
            tab.text.setTextColor(on ? selectColor : textColor);
            tab.strip.setBackgroundColor(on ? slidingColor : 0);
            // Applies an icon only when the tab's pair exists: with 3 tabs and 5 drawables, tab 2
            // needs entry 5 and gets none.
            if (icons.size() > 2 * i + 1) {
                Drawable icon = icons.get(on ? 2 * i + 1 : 2 * i);
                // setCompoundDrawables draws nothing for a drawable with empty bounds, so every
                // branch sets bounds first.
                if (bounds != null) {
                    icon.setBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
                } else {
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
                // Icon placed above the text.
                tab.text.setCompoundDrawables(null, icon, null, null);
            }
        }
    }

    /** One tab: its text under its icon, a strip above it, and a number badge at its top right. */
    public static class TabItem extends FrameLayout {
        final TextView text;
        final View strip;
        final TextView badge;

        TabItem(Context context) {
            super(context);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            strip = new View(context);
            // A 4-pixel strip along the tab's top edge, drawn over the text.
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, 4, Gravity.TOP));
            badge = new TextView(context);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(8, 0, 8, 0);
            GradientDrawable round = new GradientDrawable();
            round.setColor(Color.rgb(0xE5, 0x39, 0x35));
            round.setCornerRadius(20);
            badge.setBackground(round);
            badge.setVisibility(GONE);
            // Starts at the top centre, and the 40-pixel left margin moves the badge right, toward
            // the icon's upper right.
            LayoutParams at = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            at.leftMargin = 40;
            at.topMargin = 4;
            addView(badge, at);
        }

        /** Shows the number on the badge; an empty number or "0" hides it. */
        public void setNum(String num) {
            // Null or empty text hides the badge, as does exactly "0"; "00" is still shown.
            boolean show = !TextUtils.isEmpty(num) && !"0".equals(num);
            badge.setText(show ? num : "");
            badge.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** A ViewPager whose swiping between pages can be switched off. */
    private static class Pager extends ViewPager {
        boolean slidingEnabled = true;

        Pager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning false lets child views take the touches instead of the pager starting a
            // drag.
            return slidingEnabled && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Drags that reach the pager itself are ignored while swiping is off.
            return slidingEnabled && super.onTouchEvent(ev);
        }
    }
}
