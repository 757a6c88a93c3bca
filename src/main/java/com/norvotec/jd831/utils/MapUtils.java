/*
 * Takes MapUtil's default option and changes only its interval, from 2000 to 10000 ms.
 */
package com.norvotec.jd831.utils;

import com.amap.api.location.AMapLocationClientOption;

/**
 * 通话中发送位置用的定位参数
 */
public class MapUtils {

    /**
     * 与 MapUtil.getDefaultOption 相同，定位间隔 10 秒
     */
    public static AMapLocationClientOption getDefaultOptionTen() {
        return MapUtil.getDefaultOption().setInterval(10000);
    }
}
