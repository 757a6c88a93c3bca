/*
 * Checks that an address sent through FactoryUtils.chatAddress reaches the other user as a pushed
 * chat message and then appears in recent contacts. The test class registers itself as the push
 * listener, connects and binds as U0002, and waits for a reply before sending as the logged-in
 * U0001. Its callbacks write to the received and bound fields, which the test thread polls through
 * ScreenKit.idleUntil. tearDown removes the listener and destroys the push connection so later
 * tests start without them.
 */
package com.norvotec.jd831.ui.drug.chat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.utils.FactoryUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/** Chat messages go through the stand-in server and reach the other user over the push connection. */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest implements CIMEventListener {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Messages pushed to this listener, in order of arrival; the test reads the first one.
     */
    private final List<Message> received = new ArrayList<>();
    /**
     * The latest reply received; a non-null value is taken to mean the bind has been answered.
     */
    private ReplyBody bound;

    /** The call screen sends the caller's place as a chat message (type 3): the callee gets it pushed. */
    @Test
    public void placeSentFromACallReachesTheOtherUser() throws Exception {
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        // the other user's phone: connected and bound as lisi
        CIMListenerManager.registerMessageListener(this);
        CIMPushManager.connect(app, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        CIMPushManager.bind(app, "U0002");
        // Waiting for the bind reply first means the server already knows this connection as U0002
        // when the message is sent.
        ScreenKit.idleUntil(() -> bound != null);

        // The logged-in sender addresses U0002, the identity this process just bound as, so one
        // process acts as both users.
        FactoryUtils.chatAddress(app, "长沙市芙蓉区文艺路1号", "U0002");
        ScreenKit.idleUntil(() -> !received.isEmpty());
        Message m = received.get(0);
        assertEquals("3", m.getAction());
        assertEquals("U0001", m.getSender());
        assertEquals("长沙市芙蓉区文艺路1号", m.getContent());
        assertEquals("张三", new org.json.JSONObject(m.getExtra()).getString("senderName"));

        // The sender's recent contacts, fetched through the logged-in session, must list the
        // recipient first with the sent address as its last content.
        JsonObject contact = ScreenKit.call("/chat/app/recentContacts", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("李四", contact.get("name").getAsString());
        assertEquals("长沙市芙蓉区文艺路1号", contact.get("content").getAsString());
    }

    @After
    public void tearDown() {
        CIMListenerManager.removeMessageListener(this);
        CIMPushManager.destroy(app);
    }

    @Override
    public void onMessageReceived(Message message) {
        received.add(message);
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        bound = replyBody;
    }

    /**
     * The remaining callbacks are not needed by the test and do nothing.
     */
    @Override
    public void onSendFinished(SentBody sentBody) {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    @Override
    public void onConnectFinished(boolean hasAutoBind) {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }
}
