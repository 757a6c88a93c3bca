/*
 * Opens a medication record from its list and checks its holder, its status and the QR code it
 * displays. NATIVE graphics mode makes Robolectric draw real pixels, so the bitmap in the
 * ImageView can be read back and decoded with ZXing's QRCodeReader. The decoded text is compared
 * with the content the record is expected to encode.
 */
package com.norvotec.jd831.ui.drug.yaowu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** The medication records (function code fyjl) against the stand-in server: a record opens with its QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YaoWuRecordTest {

    @Test
    public void recordShowsItsQrCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        // Building the list runs its first server load.
        YaoWuRecordListActivity list = Robolectric.buildActivity(YaoWuRecordListActivity.class).setup().get();
        RecyclerView rows = ((XRefreshLayout) list.findViewById(R.id.recycler)).getRecyclerView();
        // Exactly one record is expected on the server.
        ScreenKit.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Measure and layout create the view holder that is clicked next.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the info screen; Robolectric's next started intent is used to build
        // it.
        YaoWuRecordInfoActivity info = Robolectric.buildActivity(YaoWuRecordInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.tv_xm);
        // The name field fills in when the record arrives, so a non-empty name marks the screen as
        // loaded.
        ScreenKit.idleUntil(() -> name.length() > 0);
        assertEquals("张三", name.getText().toString());
        assertEquals("有效", ((TextView) info.findViewById(R.id.tv_ewm_zt)).getText().toString());
        // The QR ImageView is expected to hold a BitmapDrawable, from which the bitmap is taken.
        Bitmap qr = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels copies the ARGB pixels row by row into the array, with a stride of one row's
        // width.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns the ARGB ints into luminance, and HybridBinarizer thresholds it
        // into the black-and-white image the reader decodes.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The code is expected to encode a query string built from a unit code and the record id.
        assertEquals("dwdm=430102001&fyjl=FY0001", new QRCodeReader().decode(image).getText());
    }
}
