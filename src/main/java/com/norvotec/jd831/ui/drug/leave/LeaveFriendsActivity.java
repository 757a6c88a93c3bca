/*
 * Edits a list of BfqyBean rows in a RecyclerView, starting from any rows passed in the "info"
 * extra, and sends the whole list back over EventBus on save. initView builds the adapter over
 * bfqyBeanList, the add button appends blank rows to that same list, and the save button posts it
 * and closes the screen.
 */
package com.norvotec.jd831.ui.drug.leave;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.LeaveFriendsAddListAdapter;
import com.norvotec.jd831.bean.BfqyBean;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityLeaveFriendsAddBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeaveFriendsActivity extends XBaseActivity<ActivityLeaveFriendsAddBinding> {

    /**
     * Passed to the adapter in initView; after each change here the code calls
     * notifyDataSetChanged so the rows redraw.
     */
    private List<BfqyBean> bfqyBeanList = new ArrayList<>();
    private LeaveFriendsAddListAdapter listAdapter;

    @Override
    protected ActivityLeaveFriendsAddBinding getViewBinding() {
        return ActivityLeaveFriendsAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        listAdapter = new LeaveFriendsAddListAdapter(this, bfqyBeanList);
        binding.recycler.setAdapter(listAdapter);

        XieYiShiEventEntity info = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (info != null) {
            bfqyBeanList.addAll(info.getBfqyBeanList());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        // The handler uses bfqyBeanList as it stands at click time, so rows added with btAdd are
        // included.
        binding.bae.btRight.setOnClickListener(v -> {
            // 保存的时候需要 把之前全部列表拿过去
            if (bfqyBeanList != null && bfqyBeanList.size() > 0) {
                XieYiShiEventEntity eventEntity = new XieYiShiEventEntity();
                eventEntity.setBfqyBeanList(bfqyBeanList);
                EventBus.getDefault().post(eventEntity);
                finish();
            }
        });
        binding.btAdd.setOnClickListener(v -> {
            BfqyBean bfqyBean = new BfqyBean();
            bfqyBean.setXm("");
            bfqyBean.setJtzz("");
            bfqyBean.setLxdh("");
            bfqyBean.setGx("");
            // Every row added here gets bh "1" and blank text fields, whatever rows already exist.
            bfqyBean.setBh("1");
            bfqyBeanList.add(bfqyBean);
            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void getData() {

    }
}
