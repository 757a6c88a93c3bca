/*
 * Stores the logged-in user's LoginEntity as JSON under USER_INFO in XShareCacheUtils, reads it
 * back, and clears two groups of cached keys: session entries and API base addresses.
 */
package com.norvotec.jd831.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.LoginEntity;

public class UserInfoUtils {

    /**
     * Removes the stored user and three token/key entries, including params_token, which
     * TaskApprovalFactory passes to SM2Utils.encrypt.
     */
    public static void clearUserInfo() {
        XShareCacheUtils.getInstance().remove("USER_INFO");
        XShareCacheUtils.getInstance().remove("auto_token");
        XShareCacheUtils.getInstance().remove("params_token");
        XShareCacheUtils.getInstance().remove("login_key");
    }

    /**
     * Clears only the cached API base addresses; user data and tokens stay.
     */
    public static void clearChangeWork() {
        XShareCacheUtils.getInstance().remove("baseApi");
        XShareCacheUtils.getInstance().remove("commonBaseApi");
        XShareCacheUtils.getInstance().remove("staticBaseApi");//静态地址
        XShareCacheUtils.getInstance().remove("faceBaseApi");
    }

    public static void saveUserInfo(LoginEntity entity) {
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        XShareCacheUtils.getInstance().put("USER_INFO", json);
    }

    /**
     * When nothing is stored, returns a new blank LoginEntity rather than null. Each call parses a
     * fresh copy, so changes to the returned object persist only if passed back to saveUserInfo.
     */
    public static LoginEntity getUserInfo() {
        LoginEntity entity = new LoginEntity();
        String json = XShareCacheUtils.getInstance().getString("USER_INFO");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            entity = gson.fromJson(json, new TypeToken<LoginEntity>() {
            }.getType());
        }
        return entity;
    }

    /**
     * Returns "0" when no user is stored, because the blank entity has no YhXdryId.
     */
    public static String getUserTYpe(){
        if (!TextUtils.isEmpty(getUserInfo().getYhXdryId())) {
            return "1";
        } else {
            return "0";
        }
    }
}
