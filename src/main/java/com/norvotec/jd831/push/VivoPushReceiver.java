/*
 * Handles vivo push callbacks: a clicked notification passes its content to
 * PushUtil.clickNotification, and a new registration ID leads to binding the user's id as an
 * alias, which PushUtil.cleanToken later unbinds.
 */
package com.norvotec.jd831.push;

import android.content.Context;
import android.util.Log;

import com.norvotec.jd831.utils.UserInfoUtils;
import com.vivo.push.PushClient;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        String content = upsNotificationMessage.getContent();
        PushUtil.clickNotification(context,content);

        PushUtil.clickNotification(context,content);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i("推送","VIVO注册id"+regId);
        // The alias, not the regId, identifies the user; the regId is only logged.
        PushClient.getInstance(context).bindAlias(UserInfoUtils.getUserInfo().getUserId(), null);
    }


}
