/*
 * Shows an approval flow as a horizontal strip. Each TaskLiuListEntity becomes one cell holding
 * the approver's name and a status icon, which StrUtils.showSpStatusTag picks from the step's
 * result. Every cell except the last also shows a trailing arrow.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskLiuListEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * 审批进度（横向）：每步一个审批人名字和状态标签，步与步之间一个箭头
 */
public class ApprovalNameListAdapter extends RecyclerView.Adapter<ApprovalNameListAdapter.Holder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the caller must notify this adapter after changing it; a
     * null list shows no cells.
     */
    private final List<TaskLiuListEntity> list;

    public ApprovalNameListAdapter(Context context, List<TaskLiuListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_approval_name_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskLiuListEntity item = list.get(position);
        holder.tvName.setText(item.getName());
        StrUtils.showSpStatusTag(item.getResult(), holder.ivTag);
        // The arrow appears only between steps. With 3 steps, positions 0 and 1 show it and
        // position 2 (size - 1) hides it. GONE rather than INVISIBLE means the last cell keeps no
        // space for it.
        holder.ivNext.setVisibility(position < list.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivTag;
        ImageView ivNext;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivTag = view.findViewById(R.id.iv_tag);
            ivNext = view.findViewById(R.id.iv_next);
        }
    }
}
