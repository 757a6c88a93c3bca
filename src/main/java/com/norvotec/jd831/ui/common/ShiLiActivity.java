/*
 * Shows an example picture for the screen named by the from extra; only the value urine loads an
 * image, scaled to fit the photo view.
 */
package com.norvotec.jd831.ui.common;

import android.text.TextUtils;

import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityShiLiBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.utils.XImageUtils;

/***
 * 图片示例
 */
public class ShiLiActivity extends XBaseActivity<ActivityShiLiBinding> {

    private String from;

    @Override
    protected ActivityShiLiBinding getViewBinding() {
        return ActivityShiLiBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Read here and used in getData, so getData depends on initView having run first; a
        // missing extra leaves it null and no image loads.
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initListener() {
        binding.photo.enable();
    }

    @Override
    protected void getData() {
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("urine")) {
                XImageUtils.loadFitImage(this, R.mipmap.ic_jc_sl, binding.photo);
            }
        }
    }
}
