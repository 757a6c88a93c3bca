/*
 * Shows each executor of a task under approval as one row. onCreateViewHolder inflates
 * item_task_sping_zxr_list, Holder looks up the name and phone views once per row view, and
 * onBindViewHolder fills them from the ExecutorsBean at that position. The list is held by
 * reference, so the rows follow later changes to it once the adapter is notified.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * 审批中：任务的执行人，每人一行，姓名和电话
 */
public class TaskSpingZxrListAdapter extends RecyclerView.Adapter<TaskSpingZxrListAdapter.Holder> {

    private final Context context;
    private final List<TaskSpListEntity.ExecutorsBean> list;

    public TaskSpingZxrListAdapter(Context context, List<TaskSpListEntity.ExecutorsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_task_sping_zxr_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskSpListEntity.ExecutorsBean item = list.get(position);
        // The name gets the label 执行人： in front of it, and the phone is shown without a label.
        holder.tvName.setText("执行人：" + StrUtils.getDev(item.getName(), ""));
        holder.tvPhone.setText(StrUtils.getDev(item.getPhone(), ""));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the executors are loaded
        // without failing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
        }
    }
}
