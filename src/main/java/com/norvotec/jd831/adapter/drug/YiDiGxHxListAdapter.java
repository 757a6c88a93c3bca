/*
 * Shows the relations of a request as read-only rows: name with the relation, phone, and work
 * unit. Holder looks up the three text views once per row view, and onBindViewHolder fills them
 * from the ZxdGxBean at that position. A tap is passed to the OnItemClickListener, if one is set;
 * the adapter itself changes nothing.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZxdGxBean;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * Read-only relation rows of a request to change the place of supervision; a tap is handed to the listener.
 */
public class YiDiGxHxListAdapter extends RecyclerView.Adapter<YiDiGxHxListAdapter.Holder> {

    /**
     * Gets the tapped row's bean and its adapter position at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(ZxdGxBean dto, int item);
    }

    private Context context;
    private List<ZxdGxBean> list;
    private OnItemClickListener onItemClickListener;

    public YiDiGxHxListAdapter(Context context, List<ZxdGxBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_leave_friends_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ZxdGxBean bean = list.get(position);
        // The relation is shown after the name in full-width parentheses, both passed through
        // StrUtils.getDev with an empty second argument.
        holder.mTvName.setText(StrUtils.getDev(bean.getXm(), "") + "（" + StrUtils.getDev(bean.getGx(), "") + "）");
        // Phone and work unit are set as they come, without StrUtils.getDev.
        holder.mTvPhone.setText(bean.getDh());
        holder.mTvUnit.setText(bean.getJydw());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the row is tapped, so setOnItemClickListener also works
            // after rows are bound.
            if (onItemClickListener != null) {
                // The position is read when the row is tapped, not kept from the bind, so it
                // follows any moves of the row since then.
                onItemClickListener.onItemClick(bean, holder.getAdapterPosition());
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mTvName, mTvPhone, mTvUnit;

        Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            // The work unit goes into the view with id tv_address of item_leave_friends_info.
            mTvUnit = itemView.findViewById(R.id.tv_address);
        }
    }
}
