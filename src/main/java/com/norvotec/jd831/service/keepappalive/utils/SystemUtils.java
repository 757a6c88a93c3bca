/*
 * Reports whether a process with the given name appears in ActivityManager's list of running app
 * processes. It compares names exactly, stops at the first match and returns false when no process
 * matches.
 */
package com.norvotec.jd831.service.keepappalive.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    public static boolean isAPPALive(Context mContext, String processName) {

        boolean isAPPRunning = false;

        ActivityManager mActivityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo info : mList) {
            if (processName.equals(info.processName)) {
                isAPPRunning = true;
                break;
            }
        }
        return isAPPRunning;
    }

}
