/*
 * Edits a list of ZxdGxBean relationship entries and returns it to the caller by posting a
 * XieYiShiEventEntity on EventBus, then finishing. The list is seeded from the "info" extra. The
 * add button appends blank entries, and notifyDataSetChanged is called after each change to
 * bfqyBeanList, which the adapter received at creation.
 */
package com.norvotec.jd831.ui.drug.yidi;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.YiDiGxAddListAdapter;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZxdGxBean;
import com.norvotec.jd831.databinding.ActivityLeaveFriendsAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YiDiZxdGxAddActivity extends XBaseActivity<ActivityLeaveFriendsAddBinding> {

    /**
     * Given to YiDiGxAddListAdapter in initView and posted unchanged on save.
     */
    private List<ZxdGxBean> bfqyBeanList = new ArrayList<>();
    private YiDiGxAddListAdapter listAdapter;

    @Override
    protected ActivityLeaveFriendsAddBinding getViewBinding() {
        return ActivityLeaveFriendsAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.tvTitle.setText(getString(R.string.zxd_rygx));
        binding.btAdd.setText("新增关系");

        listAdapter = new YiDiGxAddListAdapter(this, bfqyBeanList);
        binding.recycler.setAdapter(listAdapter);

        // The extra may be absent, and only a non-empty list from it is copied in.
        XieYiShiEventEntity info = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (info != null){
            if (info.getZxdGxBeanList()!=null && info.getZxdGxBeanList().size()>0){
                this.bfqyBeanList.addAll(info.getZxdGxBeanList());
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListener() {
        binding.bae.btRight.setOnClickListener(v -> {
            // Saving runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                if (bfqyBeanList != null && bfqyBeanList.size()>0){
                    XieYiShiEventEntity xieYiShiEventEntity = new XieYiShiEventEntity();
                    xieYiShiEventEntity.setZxdGxBeanList(bfqyBeanList);
                    EventBus.getDefault().post(xieYiShiEventEntity);
                    finish();
                }else {
                    XieYiShiEventEntity xieYiShiEventEntity = new XieYiShiEventEntity();
                    EventBus.getDefault().post(xieYiShiEventEntity);
                    finish();
                }
            }
        });


        binding.btAdd.setOnClickListener(v -> {
            // All four fields start as empty strings rather than null.
            ZxdGxBean info = new ZxdGxBean();
            info.setXm("");
            info.setDh("");
            info.setJydw("");
            info.setGx("");
            bfqyBeanList.add(info);
            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void getData() {

    }
}
