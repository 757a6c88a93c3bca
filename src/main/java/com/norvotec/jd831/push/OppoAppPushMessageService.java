/*
 * Receives OPPO data messages, logs them with the context, and forwards them to
 * PushUtil.clickNotification with empty content instead of the message body.
 */
package com.norvotec.jd831.push;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushMessageService extends DataMessageCallbackService {


    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        Log.i("推送", "oppo: "+dataMessage.toString()+"---"+context);

        PushUtil.clickNotification(context,"");
    }

}
