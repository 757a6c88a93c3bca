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
import com.norvotec.jd831.ui.common.LisiPhone;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.utils.ButtonUtils;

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

/**
 * zhaoliu's chat and call screens against the stand-in server, with lisi's phone (LisiPhone).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoopTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LisiPhone lisi;

    @Test
    public void aMessageReachesTheOtherUserAndACallRingsThemUntilHungUp() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login("zhaoliu");
        lisi = new LisiPhone();
        // zhaoliu's app is connected and bound, as its main screen does
        CIMPushManager.connect(app, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        CIMPushManager.bind(app, "U0003");

        Intent toLisi = new Intent().putExtra("bh", "U0002").putExtra("name", "李四");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toLisi).setup().get();
        ((TextView) chat.findViewById(R.id.et_info)).setText("我明天上午到工作站");
        chat.findViewById(R.id.bt_send).performClick();
        JSONObject pushed = lisi.awaits("0");
        assertEquals("我明天上午到工作站", pushed.getString("content"));
        assertEquals("U0003", pushed.getString("sender"));
        JsonArray history = LisiPhone.request("/chat/app/listHostory?query=", "otherId=U0003&page=1&rows=0");
        assertEquals("我明天上午到工作站", history.get(history.size() - 1).getAsJsonObject().get("content").getAsString());

        // the call: the invitation rings lisi; WebRTC's native library does not load here, so no media starts
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class, toLisi);
        try {
            call.setup();
        } catch (UnsatisfiedLinkError noMedia) {
            // the screen and its signalling stand; the peer connection factory is a device's
        }
        assertEquals("赵六", new JSONObject(lisi.awaits("900").getString("extra")).getString("senderName"));
        // lisi rejects: zhaoliu's screen ends, and the call is recorded once
        LisiPhone.request("/chat/webrtc/reject?query=", "targetId=U0003");
        idleUntil(call.get()::isFinishing);
        idleUntil(() -> lisi.got.stream().anyMatch(m -> "5".equals(m.optString("action"))));
        assertEquals(1, lisi.got.stream().filter(m -> "5".equals(m.optString("action"))).count());
    }

    @Test
    public void aCallCancelledBeforeItIsAnsweredIsRecordedAsCancelled() throws Exception {
        zhaoliuLoggedIn();
        lisi = new LisiPhone();

        Intent toLisi = new Intent().putExtra("bh", "U0002").putExtra("name", "李四");
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class, toLisi);
        try {
            call.setup();
        } catch (UnsatisfiedLinkError noMedia) {
            // the screen and its signalling stand; the peer connection factory is a device's
        }
        lisi.awaits("900");
        // zhaoliu hangs up while it still rings: the call record says so
        call.get().findViewById(R.id.btn_hang_ups).performClick();
        assertEquals("已取消", lisi.awaits("5").getString("content"));
    }

    @Test
    public void aCallWhoseRequestFailsEndsInsteadOfRinging() throws Exception {
        zhaoliuLoggedIn();
        // the workstation answers the call request with an error
        XShareCacheUtils.getInstance().putString("baseApi", ApiHostUtils.getHostUrl() + "/gone");

        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class,
                new Intent().putExtra("bh", "U0002").putExtra("name", "李四"));
        try {
            call.setup();
        } catch (UnsatisfiedLinkError noMedia) {
            // the screen and its signalling stand; the peer connection factory is a device's
        }
        idleUntil(call.get()::isFinishing);
    }

    /** A fresh app with zhaoliu logged in. */
    private void zhaoliuLoggedIn() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login("zhaoliu");
    }

    @After
    public void tearDown() throws Exception {
        CIMPushManager.destroy(app);
        if (lisi != null) {
            lisi.close();
        }
    }
}
