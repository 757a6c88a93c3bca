// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push; no registry serves it). No HeyTap push service is on
// this device: the app's push path here is the CIM client (com.farsunset.cim).
// The results of the push manager's requests.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int errorCode, String message);

    void onSetPushTime(int responseCode, String pushTime);
}
