package com.norvotec.jd831.ui.common;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.databinding.ActivityPhotoBinding;
import com.norvotec.jd831.utils.XImageUtils;

/**
 * 查看图片
 * Shows the picture at the "path" extra (a full address, or a stored path on the host), zoomable.
 */
public class PhotoActivity extends XBaseActivity<ActivityPhotoBinding> {

    @Override
    protected ActivityPhotoBinding getViewBinding() {
        return ActivityPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.photo.enable();
    }

    @Override
    protected void getData() {
        XImageUtils.loadFit(this, XImageUtils.getImgUrl(getIntent().getStringExtra("path")), binding.photo);
    }

    @Override
    protected void initListener() {
        binding.titleBack.setOnClickListener(v -> finish());
    }
}
