package com.norvotec.jd831.widget;

import android.app.Activity;

import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.xutils.http.RequestParams;

/**
 * The area picker used before a workstation is chosen: it asks the central host
 * (ApiHostUtils.COMPUTER_HOST) with the login key that host gave for this randomKey.
 */
public class AreaPickerView1Dialog extends AreaPickerViewDialog {
    private final String loginKey;

    public AreaPickerView1Dialog(Activity context, String rootCode, String loginKey, int levels) {
        super(context, rootCode, levels);
        this.loginKey = loginKey;
    }

    @Override
    protected void getAreas(String parentCode, OnAreaResult onResult) {
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String query = SM2Utils.encrypt(loginKey, "xzqhdm=" + parentCode);
        RequestParams params = new RequestParams(ApiHostUtils.COMPUTER_HOST + AREA_CHILDREN_PATH + "?query=" + query + "&randomKey=" + randomKey);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getNoToken(mContext, params, null, areaCallBack(onResult));
    }
}
