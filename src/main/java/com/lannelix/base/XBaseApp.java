package com.lannelix.base;

import android.app.Activity;
import android.app.Application;

import com.lannelix.base.utils.XShareCacheUtils;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The process Application: keeps the open activities and the instance, and initialises at start
 * what the app's code relies on (xUtils, the share cache).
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
    }
}
