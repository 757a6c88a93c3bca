/*
 * Writes the three parts, joined by " | ", to logcat as a warning tagged md.
 */
package com.norvotec.jd831.utils;

import android.util.Log;

/**
 * 接口错误记录：请求地址、请求参数原文、错误信息（账号--版本--品牌--型号--错误码--信息）
 */
public class MdFactoryUtils {

    public static void mdSave(String url, String canShu, String info) {
        Log.w("md", url + " | " + canShu + " | " + info);
    }
}
