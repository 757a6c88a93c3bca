/*
 * Lists an approval flow vertically, one row per TaskLiuListEntity. The title joins the step's
 * task name and approver, the status text comes from StrUtils.getRwSpztText on the step's result,
 * and the time and remark follow. Each text field passes through StrUtils.getDev with an empty
 * default before it is shown.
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
import com.norvotec.jd831.bean.TaskLiuListEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * 审批进度（展开）：每步一行，节点、审批人、结果、时间和意见
 */
public class ApprovingListAdapter extends RecyclerView.Adapter<ApprovingListAdapter.Holder> {

    private final Context context;
    private final List<TaskLiuListEntity> list;

    public ApprovingListAdapter(Context context, List<TaskLiuListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_approving_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskLiuListEntity item = list.get(position);
        // The two spaces separate task name and approver; for example, task name A and name B give
        // "A  B".
        holder.tvTitle.setText(StrUtils.getDev(item.getTaskName(), "") + "  " + StrUtils.getDev(item.getName(), ""));
        holder.tvStatus.setText(StrUtils.getRwSpztText(item.getResult()));
        holder.tvTime.setText(StrUtils.getDev(item.getTime(), ""));
        holder.tvRemark.setText(StrUtils.getDev(item.getRemark(), ""));
        // Visibility is set both ways on every bind because a recycled row keeps the state of the
        // row it showed before. Without the VISIBLE branch, a row reused after a step with no
        // remark would keep its remark hidden.
        holder.tvRemark.setVisibility(StrUtils.getDev(item.getRemark(), "").isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvStatus;
        TextView tvTime;
        TextView tvRemark;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
            tvRemark = view.findViewById(R.id.tv_remark);
        }
    }
}
