package com.norvotec.jd831.ui.drug.chat;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.google.gson.JsonArray;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * zhaoliu's chat and call screens against the stand-in server; lisi's phone is a plain connection to the push
 * server, bound as U0002, and his requests are sent as his app sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoopTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<JSONObject> lisiGot = new CopyOnWriteArrayList<>();
    private Socket lisiPhone;

    private void lisiConnects() throws Exception {
        lisiPhone = new Socket(ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        lisiPhone.getOutputStream().write("{\"key\":\"client_bind\",\"account\":\"U0002\"}\n".getBytes(StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(lisiPhone.getInputStream(), StandardCharsets.UTF_8));
        new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    lisiGot.add(new JSONObject(line));
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    private JSONObject lisiAwaits(String action) throws Exception {
        idleUntil(() -> lisiGot.stream().anyMatch(m -> action.equals(m.optString("action"))));
        return lisiGot.stream().filter(m -> action.equals(m.optString("action"))).findFirst().get();
    }

    /** A request of lisi's app (his own login), zhaoliu's session kept. */
    private JsonArray asLisi(String path, String plainQuery) throws Exception {
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        String token = cache.getString("auto_token"), key = cache.getString("params_token"), user = cache.getString("USER_INFO");
        ScreenKit.login("lisi");
        com.google.gson.JsonElement data = ScreenKit.call(path + SM2Utils.encrypt(cache.getString("params_token"), plainQuery), null).get("data");
        cache.putString("auto_token", token);
        cache.putString("params_token", key);
        cache.putString("USER_INFO", user);
        return data != null && data.isJsonObject() && data.getAsJsonObject().has("records")
                ? data.getAsJsonObject().getAsJsonArray("records") : new JsonArray();
    }

    @Test
    public void aMessageReachesTheOtherUserAndACallRingsThemUntilHungUp() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login("zhaoliu");
        lisiConnects();
        // zhaoliu's app is connected and bound, as its main screen does
        CIMPushManager.connect(app, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        CIMPushManager.bind(app, "U0003");

        Intent toLisi = new Intent().putExtra("bh", "U0002").putExtra("name", "李四");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toLisi).setup().get();
        ((TextView) chat.findViewById(R.id.et_info)).setText("我明天上午到工作站");
        chat.findViewById(R.id.bt_send).performClick();
        JSONObject pushed = lisiAwaits("0");
        assertEquals("我明天上午到工作站", pushed.getString("content"));
        assertEquals("U0003", pushed.getString("sender"));
        JsonArray history = asLisi("/chat/app/listHostory?query=", "otherId=U0003&page=1&rows=0");
        assertEquals("我明天上午到工作站", history.get(history.size() - 1).getAsJsonObject().get("content").getAsString());

        // the call: the invitation rings lisi; WebRTC's native library does not load here, so no media starts
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class, toLisi);
        try {
            call.setup();
        } catch (UnsatisfiedLinkError noMedia) {
            // the screen and its signalling stand; the peer connection factory is a device's
        }
        assertEquals("赵六", new JSONObject(lisiAwaits("900").getString("extra")).getString("senderName"));
        // lisi rejects: zhaoliu's screen ends, and the call is recorded once
        asLisi("/chat/webrtc/reject?query=", "targetId=U0003");
        idleUntil(call.get()::isFinishing);
        idleUntil(() -> lisiGot.stream().anyMatch(m -> "5".equals(m.optString("action"))));
        assertEquals(1, lisiGot.stream().filter(m -> "5".equals(m.optString("action"))).count());
    }

    @After
    public void tearDown() throws Exception {
        CIMPushManager.destroy(app);
        if (lisiPhone != null) {
            lisiPhone.close();
        }
    }
}
