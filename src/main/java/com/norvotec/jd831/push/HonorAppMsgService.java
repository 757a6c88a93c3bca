/*
 * Receives Honor push callbacks: a new token is only logged and not bound to the backend here, and
 * data messages are ignored.
 */
package com.norvotec.jd831.push;

import android.util.Log;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

public class HonorAppMsgService extends HonorMessageService {



    @Override
    public void onNewToken(String token) {
        Log.i("推送", "荣耀onNewToken: "+token);
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {

    }
}
