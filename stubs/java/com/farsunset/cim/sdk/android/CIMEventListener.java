// Stand-in for the CIM push SDK (com.farsunset:cim-android-sdk, not served): the events a screen listens to.
package com.farsunset.cim.sdk.android;

import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

public interface CIMEventListener {

    void onMessageReceived(Message message);

    void onReplyReceived(ReplyBody replyBody);

    void onSendFinished(SentBody sentBody);

    void onNetworkChanged(NetworkInfo networkInfo);

    /** hasAutoBind: the connection was bound again to the account bound before. */
    void onConnectFinished(boolean hasAutoBind);

    void onConnectFailed();

    void onConnectionClosed();

    /** Listeners with a higher order are called first. */
    int getEventDispatchOrder();
}
