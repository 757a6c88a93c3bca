package com.norvotec.jd831.ui.works.urine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineInfoActivity;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The worker's view of one drug test (extras id and pid, as DrugUrineInfoActivity reads them). Opened from an
 * approval task (extras tag, tid, key, pro, aid) it shows the approval panel: a record sent back opens
 * UrineAddActivity to edit it, an approved one closes the screen and refreshes the task list.
 */
public class UrineInfoActivity extends DrugUrineInfoActivity {

    @Override
    protected void initListener() {
        String tag = getIntent().getStringExtra("tag");
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        String pro = getIntent().getStringExtra("pro");
        binding.linPopup.linInfo.setVisibility(View.VISIBLE);
        TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark,
                binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth,
                binding.linPopup.btFangQi, binding.linPopup.btTgEdit, getIntent().getStringExtra("key"), pro,
                getIntent().getStringExtra("aid"), getIntent().getStringExtra("tid"), tag, "", action -> {
                    switch (action) {
                        case "edit":
                            if (urineInfoEntity != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", urineInfoEntity.getXyrbh());
                                bundle.putSerializable("msg", urineInfoEntity);
                                bundle.putString("tag", tag);
                                bundle.putString("pro", pro);
                                XIntentUtil.redirectToNextActivity(this, UrineAddActivity.class, bundle);
                            }
                            break;
                        case "pass":
                            EventBus.getDefault().post(new TaskSpListEntity());
                            finish();
                            break;
                        case "fin":
                            finish();
                            break;
                    }
                });
    }
}
