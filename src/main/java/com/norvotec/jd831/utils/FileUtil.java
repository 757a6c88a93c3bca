/*
 * Resolves the download directory once, when the class loads, and checks whether a file exists;
 * isExist is false for an empty path.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lannelix.base.XBaseApp;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 下载文件的保存目录（应用的外部文件目录，不可用时为内部文件目录），以分隔符结尾
     */
    public static final String SD_BASE = baseDir();

    /**
     * Runs during static init, so XBaseApp.instance() must already be set when FileUtil is first
     * used.
     */
    private static String baseDir() {
        Context context = XBaseApp.instance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
