/*
 * Shows the steps for a driving licence application; the layout holds all the content, so the
 * view, data and listener hooks are left empty.
 */
package com.norvotec.jd831.ui.drug;

import com.norvotec.jd831.databinding.ActivityDriveStepBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;

/***
 * 申领驾驶证步骤：社区戒毒（康复）人员申请驾驶证的办理步骤
 */
public class DriveStepActivity extends XBaseActivity<ActivityDriveStepBinding> {

    @Override
    protected ActivityDriveStepBinding getViewBinding() {
        return ActivityDriveStepBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void getData() {
    }
}
