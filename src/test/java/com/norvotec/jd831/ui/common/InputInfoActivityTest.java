/*
 * Checks both outcomes of InputInfoActivity through EventBus. Text that is typed and confirmed
 * comes back as an InputEntity with the caller's tab, and the screen finishes. Confirming an empty
 * field instead shows the hint as a toast, posts nothing and keeps the screen open. The second
 * test also checks that a len extra of "200" caps the field's length. ScreenKit collects whatever
 * is posted between its creation and close.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputInfoActivityTest {

    /**
     * Sets title and hint, then merges the test's own extras, so each test passes only its tab or
     * its len.
     */
    private static ActivityController<InputInfoActivity> open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputInfoActivity.class)
                .putExtra("title", "备注").putExtra("hint", "请输入备注").putExtras(extras);
        return Robolectric.buildActivity(InputInfoActivity.class, intent).setup();
    }

    @Test
    public void typedTextComesBackToTheCallerWithItsTab() {
        // Registered before the screen opens so that no post is missed.
        ScreenKit events = new ScreenKit();
        ActivityController<InputInfoActivity> controller = open(new Intent().putExtra("tab", 2));
        InputInfoActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.et_info)).setText("本周按时参加了社区活动");
        screen.findViewById(R.id.tv_right).performClick();
        // Unregistered before posted is read, so nothing later adds to the list.
        events.close();

        InputEntity back = (InputEntity) events.posted.get(0);
        assertEquals("本周按时参加了社区活动", back.getInfo());
        assertEquals(2, back.getTab());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void emptyTextIsRefusedWithTheHintAndLenCapsTheTextAt200() {
        ScreenKit events = new ScreenKit();
        ActivityController<InputInfoActivity> controller = open(new Intent().putExtra("len", "200"));
        InputInfoActivity screen = controller.get();
        screen.findViewById(R.id.tv_right).performClick();
        // The toast is queued on the main looper, and idling shows it.
        shadowOf(Looper.getMainLooper()).idle();
        events.close();
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        assertTrue(events.posted.isEmpty());
        assertFalse(screen.isFinishing());

        EditText text = screen.findViewById(R.id.et_info);
        // 250 copies of one character set at once; the field is expected to keep only the first
        // 200.
        text.setText(new String(new char[250]).replace('\0', '字'));
        assertEquals(200, text.getText().length());
        controller.pause().stop().destroy();
    }
}
