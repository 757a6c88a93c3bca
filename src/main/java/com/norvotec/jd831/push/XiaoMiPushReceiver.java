/*
 * Handles Xiaomi push results and messages: a successful registration sets the user's id as an
 * alias, a clicked notification forwards its content to PushUtil.clickNotification, and an
 * arriving notification is only logged.
 */
package com.norvotec.jd831.push;

import android.content.Context;
import android.util.Log;

import com.norvotec.jd831.utils.UserInfoUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XiaoMiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Only the register command with result code 0 sets the alias; other commands and failed
        // registrations are ignored.
        if ("register".equals(miPushCommandMessage.getCommand())) {
            if (miPushCommandMessage.getResultCode() == 0) {
                //注册成功, 设置别名
                Log.e("小米推送","设置别名");
                // PushUtil starts Xiaomi registration in its Huawei fallback and calls
                // unregisterPush in cleanToken for the xiaomi and redmi brands.
                MiPushClient.setAlias(context, UserInfoUtils.getUserInfo().getUserId(), null);
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        String content = miPushMessage.getContent();
        Log.i("推送", "xiaomi11: "+content);
        PushUtil.clickNotification(context,content);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        Log.i("推送", "xiaomi: "+miPushMessage.toString());
    }
}
