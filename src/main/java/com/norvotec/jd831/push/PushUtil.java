/*
 * Registers the device with the push service that matches its lowercased Build.BRAND, then sends
 * each token it gets to the backend through bindToken, encrypted and tagged with a numeric phone
 * type. loginPushDrugPlatform caches that brand under the key "push", and cleanToken reads the
 * same key to undo the matching registration, so login has to run first. The vendor receiver
 * classes can also bind tokens or user-id aliases. Both entry points read the current user from
 * UserInfoUtils, so user info has to be loaded before either is called.
 */
package com.norvotec.jd831.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class PushUtil {

    /**
     * Common target of the vendor receivers on a message or a click; the Huawei and OPPO services
     * pass an empty string instead of message content.
     */
    public static void clickNotification(Context context,String content){
    }
    /**
     * Creates the channel, caches the brand, then starts that brand's registration; tokens arrive
     * later in callbacks or on a worker thread, not before this method returns.
     */
    public static void loginPushDrugPlatform(Context context) {
        createChannel(context);
        XShareCacheUtils.getInstance().putString("push", Build.BRAND.toLowerCase());
        //推送消息
        String ywzj = UserInfoUtils.getUserInfo().getYhXdryId();
        Log.i("推送","手机型号: "+ Build.BRAND.toLowerCase());
        switch (Build.BRAND.toLowerCase()) {
            // These brands start no registration here; their receivers respond to registration
            // results by setting a user-id alias.
            case "redmi":
            case "xiaomi":
            case "vivo":
            case "iqoo":
                break;
            case "realme":
            case "oppo":{
                HeytapPushManager.requestNotificationPermission();
                HeytapPushManager.init(context, false);
                // Code 0 in onRegister means success; the brand is checked again so that OPPO
                // binds as type 2 and realme as type 9.
                HeytapPushManager.register(context.getApplicationContext(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                    @Override
                    public void onRegister(int code, String registerID) {
                        Log.i("推送","OPPO--:"+code+"---"+registerID);
                        if (code == 0) {
                            if (Build.BRAND.toLowerCase().equals("oppo")){
                                bindToken(context, registerID, 2);
                            }else if (Build.BRAND.toLowerCase().equals("realme")){
                                bindToken(context, registerID, 9);
                            }
                        }
                    }
                    @Override
                    public void onUnRegister(int code) {
                    }
                    @Override
                    public void onGetPushStatus(int code, int status) {
                        if (status != 0) {
                            HeytapPushManager.getRegister();
                        }
                    }
                    @Override
                    public void onGetNotificationStatus(int code, int status) {
                    }
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSetPushTime(int i, String s) {
                    }
                });
            }
                break;
            case "honor":{
                HonorPushClient.getInstance().init(context, true);
                HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                    @Override
                    public void onSuccess(String pushToken) {
                        Log.i("推送", "honor:"+pushToken);
                        // Honor tokens are bound as type 6.
                        bindToken(context, pushToken, 6);
                    }

                    @Override
                    public void onFailure(int errCode, String errString) {

                    }
                });
            }
                break;
            case "huawei": {
                // HmsInstanceId.getToken blocks, so it runs on a new thread, and bindToken is also
                // called from that thread.
                new Thread(() -> {
                    try {
                        String token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                        Log.i("推送","华为: "+token);

                        // An empty token is not bound here; HMS can deliver it later to
                        // HuaWeiPushService.onNewToken, which binds it as type 1.
                        if (!TextUtils.isEmpty(token)) {
                            Log.i("推送","华为1:"+token);
                            bindToken(context, token, 1);
                        }
                    } catch (ApiException e) {
                        Log.i("推送","华为: "+"不行就走小米"+e.getMessage());
                        MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
                        bindToken(context, ywzj, 0);
                    }
                }).start();
            }
                break;
            default:{
                Log.i("推送", "小米及其他品牌:");
                break;
            }
        }


    }

    /**
     * Runs only on API 26 or newer; the id channel_831 is shared with InnerService, and creating a
     * channel that already exists does not duplicate it.
     */
    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
           //创建消息渠道
            channel = new NotificationChannel("channel_831","系统消息",NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("系统消息显示！");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 绑Token 给后台
     *
     * @param context
     * @param pushId
     * @param type    0 小米 1 华为 2 OPPO 6 荣耀 9 realme
     */
    public static void bindToken(Context context, String pushId, int type) {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/msg/app/user/saveOrUpdateToken");
        requestParams.addHeader("Content-Type", "text/plain");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        //body体
        Map<Object, String> body = new HashMap<>();
        // The user id is read when the request is built, so the token is tied to whoever is logged
        // in at that moment.
        body.put("userId", UserInfoUtils.getUserInfo().getYhXdryId());
        body.put("userType", "1");
        body.put("phoneType", type + "");
        body.put("appType", "1");
        body.put("token", pushId);
        String s = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(body));

        XHttpUtils.postToJson(context, requestParams, s, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Undoes registration for the brand cached at login, reading the stored value instead of
     * Build.BRAND; any other cached value does nothing.
     */
    public static void cleanToken(Context context) {
        String push = XShareCacheUtils.getInstance().getString("push");
        switch (push){
            case "redmi":
            case "xiaomi":{
                MiPushClient.unregisterPush(context); break;
            }
            case "realme":
            case "oppo":{
                HeytapPushManager.unRegister(); break;
            }
            case "vivo":
            case "iqoo":{
                // Unbinds the userId alias that VivoPushReceiver binds when it receives a regId.
                PushClient.getInstance(context.getApplicationContext()).unBindAlias(UserInfoUtils.getUserInfo().getUserId(), null);
                break;
            }
            //清除华为的token
            case "huawei": {
                // deleteToken blocks, so it runs on its own thread; an ApiException is caught and
                // ignored.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HmsInstanceId.getInstance(context).deleteToken("YOUR_HUAWEI_APP_ID", "HCM");
                        } catch (ApiException e) {
                        }
                    }
                }.start();
                break;
            }
            //清除honor的token
            case "honor":{
                // Honor deletion completes asynchronously, and neither outcome is acted on.
                HonorPushClient.getInstance().deletePushToken(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {

                    }

                    @Override
                    public void onFailure(int errCode, String message) {

                    }
                });break;
            }
            default: break;
        }

    }
}
