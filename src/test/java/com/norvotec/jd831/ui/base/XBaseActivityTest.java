/*
 * Builds a minimal XBaseActivity subclass, Probe, and inspects what its onCreate shows and
 * requests. With a plain cache, a dialog stating the purpose of the permissions appears, and a
 * permission request whose third entry is READ_PHONE_STATE is recorded. With a particular drug_id
 * cached, neither happens. setUp enables the GPS provider before each build, and tearDown destroys
 * the controller that each test assigns.
 */
package com.norvotec.jd831.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** ui.base.XBaseActivity on create: asks for location and phone state with the purpose shown, except for the review account. */
@RunWith(RobolectricTestRunner.class)
public class XBaseActivityTest {

    /**
     * Every hook is empty and getViewBinding returns null, so only XBaseActivity's own behaviour
     * on create is observed. It is public and static so that Robolectric can instantiate it by
     * reflection.
     */
    public static class Probe extends XBaseActivity<ViewBinding> {
        @Override
        protected ViewBinding getViewBinding() {
            return null;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void getData() {
        }

        @Override
        protected void initListener() {
        }
    }

    private ActivityController<Probe> controller;

    @After
    public void tearDown() {
        // Each test must assign controller, or this line throws NullPointerException.
        controller.destroy();
    }

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        XShareCacheUtils.init(app);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void permissionPurposeIsShownBeforeTheRequest() {
        controller = Robolectric.buildActivity(Probe.class).setup();
        Probe probe = controller.get();
        // The purpose dialog is already showing once setup has run, before the test touches
        // anything.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView info = dialog.findViewById(R.id.tv_info);
        assertTrue(info.getText().toString(), info.getText().toString().contains("位置信息：用于站点区域自动选择"));
        // Only the third requested permission, index 2, is checked here; the dialog text above
        // covers the location purpose.
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(probe).getLastRequestedPermission().requestedPermissions[2]);
    }

    @Test
    public void reviewAccountIsNotAsked() {
        // With this drug_id cached, the base class shows no dialog and makes no request.
        XShareCacheUtils.getInstance().putString("drug_id", "1370994924650496");
        controller = Robolectric.buildActivity(Probe.class).setup();
        Probe probe = controller.get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(probe).getLastRequestedPermission());
    }
}
