/*
 * Extends the raw XBaseActivity type with empty hooks; getViewBinding returns null, so no view,
 * listeners or data are set up.
 */
package com.norvotec.jd831.ui.works.talk;

import androidx.viewbinding.ViewBinding;

import com.lannelix.base.base.XBaseActivity;

/**
 * 谈话模版
 */
public class TalkTemplateActivity extends XBaseActivity {
    @Override
    protected void getData() {

    }

    @Override
    protected ViewBinding getViewBinding() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }
}
