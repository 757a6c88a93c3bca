/*
 * Exercises TaskApprovalFactory.getSpData, which loads process progress from the StubServer into a
 * popup binding and wires up its buttons. Every panel passes results::add as its outcome callback,
 * so one list records the codes "pass", "fin" and "edit" across all the panels of a test. The
 * effects on the server are checked by reading the progress again through Session.get.
 */
package com.norvotec.jd831.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvotec.jd831.adapter.ApprovalNameListAdapter;
import com.norvotec.jd831.databinding.LayoutPopupSpBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The approval panel: progress from the server, agree / disagree on the pending task, give up the application. */
@RunWith(RobolectricTestRunner.class)
public class TaskApprovalFactoryTest {

    private Activity activity;
    /**
     * All panels of a test share this list. JUnit creates a new instance for each test method, so
     * it starts empty every time.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Session.login("lisi");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * spStatus picks which block shows: "1" shows the pending-task block linDspShow and "2" shows
     * the rejected block linSpth, as the two tests assert.
     */
    private LayoutPopupSpBinding panel(String instance, String taskId, String spStatus) throws Exception {
        LayoutPopupSpBinding p = LayoutPopupSpBinding.inflate(activity.getLayoutInflater());
        TaskApprovalFactory.getSpData(activity, p.ivOnDown, p.recycleSp, p.etSpRemark, p.btNo, p.btTg, p.linDspShow, p.linSpth,
                p.btFangQi, p.btTgEdit, "leave", instance, "U0002", taskId, spStatus, "", results::add);
        // The adapter is set only once the progress has arrived, so its presence marks the load as
        // finished.
        Session.idleUntil(() -> p.recycleSp.getAdapter() != null);
        return p;
    }

    private JsonObject step(String instance, int index) throws Exception {
        // The query goes out encrypted, as the app sends it. Index 1 is the step whose result and
        // remark the approval changes.
        JsonArray steps = Session.get("/work/processInstance/getProcessProgress", "processdefinitionKey=leave&processIncetance=" + instance)
                .getAsJsonArray("data");
        return steps.get(index).getAsJsonObject();
    }

    @Test
    public void agreeAndDisagreeCompleteThePendingTaskOnce() throws Exception {
        LayoutPopupSpBinding p = panel("P0001", "T0001-2", "1");
        assertTrue(p.recycleSp.getAdapter() instanceof ApprovalNameListAdapter);
        // P0001's progress on the StubServer has two steps.
        assertEquals(2, p.recycleSp.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, p.linDspShow.getVisibility());
        assertEquals(View.GONE, p.linSpth.getVisibility());

        p.etSpRemark.setText("同意办理");
        p.btTg.performClick();
        Session.idleUntil(() -> results.contains("pass"));
        // Agreeing stores result "0" together with the remark typed into etSpRemark.
        assertEquals("0", step("P0001", 1).get("result").getAsString());
        assertEquals("同意办理", step("P0001", 1).get("remark").getAsString());

        // A second agree on the same task gets a refusal toast and no callback, so results keeps a
        // single entry.
        p.btTg.performClick();
        Session.idleUntil(() -> "该任务已处理或不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, results.size());

        LayoutPopupSpBinding q = panel("P0002", "T0002-2", "1");
        q.etSpRemark.setText("材料不全");
        // Disagreeing stores result "1" on P0002's step. The test waits only on the size, since
        // the code passed for disagree is not asserted.
        q.btNo.performClick();
        Session.idleUntil(() -> results.size() == 2);
        assertEquals("1", step("P0002", 1).get("result").getAsString());
    }

    @Test
    public void rejectedApplicationIsGivenUpOnceOrEditedAgain() throws Exception {
        LayoutPopupSpBinding p = panel("P0003", "T0003-2", "2");
        assertEquals(View.VISIBLE, p.linSpth.getVisibility());
        assertEquals(View.GONE, p.linDspShow.getVisibility());

        // Edit reports at once without a server call, so results can be checked with no wait.
        p.btTgEdit.performClick();
        assertEquals(List.of("edit"), results);
        p.btFangQi.performClick();
        Session.idleUntil(() -> results.contains("fin"));

        // The second give-up gets a toast instead of another "fin", so results ends with one of
        // each.
        p.btFangQi.performClick();
        Session.idleUntil(() -> "该申请已放弃".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of("edit", "fin"), results);
    }
}
