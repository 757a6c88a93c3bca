package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvotec.jd831.bean.MapChoiceEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the common screens post on EventBus, as their callers would receive it; and a bounded wait. */
public class Events {

    public final List<Object> posted = new ArrayList<>();

    public Events() {
        EventBus.getDefault().register(this);
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(MapChoiceEntity e) {
        posted.add(e);
    }

    /** Idles the main looper until done, at most 10 s of real time (other threads do their work meanwhile). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
