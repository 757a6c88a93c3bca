package com.lannelix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens. A context that is not an Activity starts them in a new task.
 */
public class XIntentUtil {

    public static void redirectToNextActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void redirectToNextActivity(Context context, Class<?> cls, String key, String value) {
        start(context, new Intent(context, cls).putExtra(key, value));
    }

    public static void redirectToNextActivity(Context context, Class<?> cls, Bundle bundle) {
        start(context, new Intent(context, cls).putExtras(bundle));
    }

    /** The screen named by its class name, so a library caller needs no compile-time link to it. */
    public static void redirectToNextActivity(Context context, String className, String key, String value) {
        start(context, new Intent().setClassName(context, className).putExtra(key, value));
    }

    /** Starts the screen as the only one of a fresh task (the screens under it are closed). */
    public static void redirectToNextTopActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
