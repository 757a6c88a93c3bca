/*
 * Tests BaseFragment's xUtils view injection and its lazy load through Tab, which counts lazyLoad
 * calls. Two tabs are added to one container, one of them hidden.
 */
package com.lannelix.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @ContentView(android.R.layout.simple_list_item_1)
    public static class Tab extends BaseFragment {
        @ViewInject(android.R.id.text1)
        TextView text;
        int loads;

        @Override
        protected void lazyLoad() {
            loads++;
        }
    }

    /** Tabs get their injected view, and load once, when first shown. */
    @Test
    public void injectsViewAndLoadsOnceWhenFirstShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab shown = new Tab();
        Tab hidden = new Tab();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).add(android.R.id.content, hidden).hide(hidden).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown.text);
        assertEquals(1, shown.loads);
        assertEquals(0, hidden.loads);

        // Two hide/show rounds show each tab again more than once, yet each count must stay at 1.
        for (int i = 0; i < 2; i++) {
            host.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
            host.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        }
        assertEquals(1, shown.loads);
        assertEquals(1, hidden.loads);
    }
}
