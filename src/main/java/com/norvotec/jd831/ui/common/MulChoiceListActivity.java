/*
 * Shows a list of dictionary entries with multi-select and sends the checked ones back over
 * EventBus. The "param" extra picks the data source: "kdx" loads care-help types, and any other
 * value loads base data of that type. Both fill section 0 of the recycler adapter. On confirm, the
 * checked entries are collected into a ZiDianEventEntity tagged with the "from" extra, so the
 * receiver knows which page asked.
 */
package com.norvotec.jd831.ui.common;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.MulCHoiceLIstHolder;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityChoiceListBinding;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MulChoiceListActivity extends XBaseActivity<ActivityChoiceListBinding> {

    private int fromPage;
    private String param;
    private String title;

    @Override
    protected ActivityChoiceListBinding getViewBinding() {
        return ActivityChoiceListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.base.tvRight.setText(getString(R.string.sure));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new MulCHoiceLIstHolder());
        fromPage = getIntent().getIntExtra("from", 0);
        param = getIntent().getStringExtra("param");
        title = getIntent().getStringExtra("title");
        setTitle(title);
    }

    @Override
    protected void getData() {
        // A null or empty param also goes to getBaseDataType, passed as it is.
        if (!TextUtils.isEmpty(param) && param.equals("kdx")) {
            FactoryUtils.getCareHelpType(this, "", list -> binding.recycler.getAdapter().setData(0, list));
        }else {
            FactoryUtils.getBaseDataType(this, param, list -> binding.recycler.getAdapter().setData(0, list));
        }
    }

    @Override
    protected void initListener() {
        // The click is bound to btRight, while initView sets the text and colour of tvRight.
        binding.base.btRight.setOnClickListener(v -> {
            if (binding.recycler.getAdapter().getData(0) != null) {
                List<ZiDianEntity> list = binding.recycler.getAdapter().getData(0);
                // A missing or empty list does nothing. A list with nothing checked shows a toast
                // and keeps the screen open.
                if (list != null && list.size() > 0) {
                    // Checked entries are copied in display order, so the receiver gets them in
                    // the same order as the rows.
                    List<ZiDianEntity> l = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChoice()) {
                            l.add(list.get(i));
                        }
                    }
                    if (l.size() > 0) {
                        ZiDianEventEntity ziDianEventEntity = new ZiDianEventEntity();
                        ziDianEventEntity.setZiDianEntityList(l);
                        ziDianEventEntity.setFrom(fromPage);
                        EventBus.getDefault().post(ziDianEventEntity);
                        finish();
                    } else {
                        XToastUtil.showToast(MulChoiceListActivity.this, "请选择内容");
                    }
                }
            }
        });
    }
}
