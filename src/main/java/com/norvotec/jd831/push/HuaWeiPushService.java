/*
 * Handles Huawei HMS callbacks: each received message is logged as JSON and forwarded to
 * PushUtil.clickNotification with empty content, and each new token is bound to the backend as
 * phone type 1.
 */
package com.norvotec.jd831.push;

import android.util.Log;

import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.lannelix.base.XBaseApp;

public class HuaWeiPushService extends HmsMessageService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("推送:","华为onMessageReceived: " + new Gson().toJson(remoteMessage));
        PushUtil.clickNotification(XBaseApp.instance(), "");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushUtil.bindToken(XBaseApp.instance(), token, 1);
        Log.i("推送:","华为onNewToken: " + token);

    }

}
