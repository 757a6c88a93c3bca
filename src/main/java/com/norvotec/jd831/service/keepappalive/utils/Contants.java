/*
 * Holds a debug switch and the package name that AliveJobService passes to SystemUtils.isAPPALive.
 */
package com.norvotec.jd831.service.keepappalive.utils;

public class Contants {
    public static final boolean DEBUG = true;

    public static final String PACKAGE_NAME = "com.norvotec.jd831";
}
