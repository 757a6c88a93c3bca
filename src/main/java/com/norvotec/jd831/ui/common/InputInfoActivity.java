/*
 * Single-field text editor: intent extras supply title, hint, existing text, a tab number and an
 * optional length flag. A non-empty entry is posted on EventBus as an InputEntity carrying the
 * text and that tab number, then the keyboard closes and the screen finishes. Subscribers tell
 * answers apart by the tab value, which defaults to 0.
 */
package com.norvotec.jd831.ui.common;

import android.text.InputFilter;
import android.text.TextUtils;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityInputInfoBinding;
import com.norvotec.jd831.utils.EditLengthFilter;

import org.greenrobot.eventbus.EventBus;

public class InputInfoActivity extends XBaseActivity<ActivityInputInfoBinding> {

    private String hint;
    private String info;
    private int tabFrom;
    private String len;

    @Override
    protected ActivityInputInfoBinding getViewBinding() {
        return ActivityInputInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.baseTop.tvRight.setText(getString(R.string.save));
        binding.baseTop.tvRight.setTextColor(getResources().getColor(R.color.color_main));
    }

    @Override
    protected void getData() {
        String title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");
        info = getIntent().getStringExtra("info");
        tabFrom = getIntent().getIntExtra("tab", 0);
        len = getIntent().getStringExtra("len");
        binding.tvTitle.setText(title);
        binding.etInfo.setHint(hint);
        if (!TextUtils.isEmpty(info)) {
            binding.etInfo.setText(info);
        }
        // Only the presence of len matters. Its value is never read, and the limit is always 200
        // via EditLengthFilter.
        if (!TextUtils.isEmpty(len)) {
            InputFilter[] infoInputFilter = new InputFilter[]{new EditLengthFilter(200, InputInfoActivity.this)};
            binding.etInfo.setFilters(infoInputFilter);
        }
    }

    @Override
    protected void initListener() {
        binding.baseTop.tvRight.setOnClickListener(view -> {
            // An empty field shows the hint as the toast message instead of saving.
            // Whitespace-only text counts as non-empty and is posted.
            if (TextUtils.isEmpty(binding.etInfo.getText().toString())) {
                XToastUtil.showToast(this, hint);
            } else {
                InputEntity inputEntity = new InputEntity(binding.etInfo.getText().toString(), tabFrom);
                EventBus.getDefault().post(inputEntity);
                XAppUtil.closeSoftInput(this);
                finish();
            }
        });
    }
}
