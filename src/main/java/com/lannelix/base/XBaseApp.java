package com.lannelix.base;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.service.NetworkStateReceiver;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The process Application: keeps the open activities and the instance, and initialises at start
 * what the app's code relies on (xUtils, the share cache, the receiver of network changes, which
 * the manifest cannot register for CONNECTIVITY_ACTION).
 */
public class XBaseApp extends Application {

    private static XBaseApp instance;
    private static final List<Activity> activities = new ArrayList<>();

    public static XBaseApp instance() {
        return instance;
    }

    public static List<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        XShareCacheUtils.init(this);
        registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
