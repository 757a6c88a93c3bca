/*
 * Holds a screen that only reads the person id from the "id" extra and the person record from the
 * "info" extra; it sets no listeners and loads no data.
 */
package com.norvotec.jd831.ui.works;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityMenuWorksBinding;

public class MenuWorkActivity extends XBaseActivity<ActivityMenuWorksBinding> {
    private String peoId;
    private PeopleInfoEntity peopleListEntity;

    @Override
    protected ActivityMenuWorksBinding getViewBinding() {
        return ActivityMenuWorksBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {

    }
}
