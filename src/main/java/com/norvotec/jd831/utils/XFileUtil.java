/*
 * True only when the cached drug_id equals the one fixed store-review account id; any other or
 * missing value gives false.
 */
package com.norvotec.jd831.utils;

import com.lannelix.base.utils.XShareCacheUtils;

/**
 * 审核账号判断
 */
public class XFileUtil {

    /**
     * 应用市场审核用的账号（与 SettingActivity 中开放注销的账号同一个）
     */
    private static final String SHEN_HE_DRUG_ID = "1370994924650496";

    public static boolean isShenHeAccount() {
        return SHEN_HE_DRUG_ID.equals(XShareCacheUtils.getInstance().getString("drug_id"));
    }
}
