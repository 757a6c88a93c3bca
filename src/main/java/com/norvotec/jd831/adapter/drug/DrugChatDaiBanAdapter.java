/*
 * Lists pending tasks, one row each, with an info text and an action label. A row whose
 * basic-information percentage is set and not exactly "100%" asks the user to complete the
 * information. Any other row shows the task type's name and the action label taken from the
 * layout. The layout's own texts are captured once per holder and used to reset reused rows.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;

import java.util.List;

/**
 * 智能智助待办任务
 */
public class DrugChatDaiBanAdapter extends RecyclerView.Adapter<DrugChatDaiBanAdapter.Holder> {
    private Context context;
    private List<ZhiNengCodeEntity.YwListEntity> list;

    public DrugChatDaiBanAdapter(Context context, List<ZhiNengCodeEntity.YwListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_znzs_dai_ban_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ZhiNengCodeEntity.YwListEntity ywListEntity = list.get(position);

        // A non-empty jbxxPercent other than exactly "100%" shows the completion prompt; "80%" or
        // "100.00%" land here. An empty or null value, or "100%", goes to the else branch.
        if(!TextUtils.isEmpty(ywListEntity.getJbxxPercent()) && (!ywListEntity.getJbxxPercent().equals("100%") || !ywListEntity.getJbxxPercent().equals("100%") || !ywListEntity.getJbxxPercent().equals("100%"))) {
            holder.textView.setText("信息待完善");
            holder.tvGo.setText("去完善");
        } else {
            // Restores the layout's label, because a reused holder may still show "去完善" from an
            // earlier row.
            holder.tvGo.setText(holder.defaultGo);
            if (ywListEntity.getRwRwlxEnum() != null) {
                holder.textView.setText(ywListEntity.getRwRwlxEnum().getName());
            } else {
                // With no task-type enum, the row falls back to the info text from the layout.
                holder.textView.setText(holder.defaultInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView textView;
        TextView tvGo;
        CharSequence defaultInfo;
        CharSequence defaultGo;

        Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_info);
            tvGo = itemView.findViewById(R.id.tv_go);
            // Read in the constructor before any bind changes the views, so these hold the
            // layout's original texts.
            defaultInfo = textView.getText();
            defaultGo = tvGo.getText();
        }
    }
}
