// Stand-in for the face check screen: the face scan is a camera device with a face recognition
// engine that no file holds and no served package gives. It takes the scanned QR text (extra
// "qrcode"), says that this device has no face recognition, and passes no check: it posts no
// EwmEntity, so FaceIndexActivity shows no QR code.
package com.norvotec.jd831.ui.drug.yaowu;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.R;

public class FaceScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.face_scan_none);
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
