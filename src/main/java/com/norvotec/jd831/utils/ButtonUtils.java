/*
 * Rejects repeat clicks within one second of the last accepted click, using one static timestamp
 * shared by all callers.
 */
package com.norvotec.jd831.utils;

import android.os.SystemClock;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {

    /**
     * 两次有效点击的最小间隔
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starts one delay before zero, so a first click even at elapsed time 0 gives a gap of 1000
     * and passes.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * true = 这次点击有效（距上次有效点击已满一秒），false = 连点，忽略
     */
    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        long sinceLast = curClickTime - lastClickTime;
        if (sinceLast >= 0 && sinceLast < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = curClickTime;
        return true;
    }
}
