/*
 * Lists content entries, each row showing thrnr as the body and bthrnr as the name. A tap reports
 * the row's position to a listener that the host registers. The optional from string only decides
 * whether the row's icon shows.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.NrBean;

import java.util.List;

public class TalkNeiRongAdapter extends RecyclerView.Adapter<TalkNeiRongAdapter.Holder> {

    private Context context;
    private List<NrBean> list;
    private String from;

    public TalkNeiRongAdapter(Context context, List<NrBean> list) {
        // Passing null for from keeps the icon visible on every row.
        this(context, list, null);
    }

    public TalkNeiRongAdapter(Context context, List<NrBean> list, String from) {
        this.context = context;
        this.list = list;
        this.from = from;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_talk_nei_rong_list, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        NrBean dto = list.get(position);

        holder.tvInfo.setText(dto.getThrnr());
        holder.tvName.setText(dto.getBthrnr());
        // Any non-empty from hides the icon, whatever its value; a null or empty from shows it.
        if (!TextUtils.isEmpty(from)) {
            holder.iv.setVisibility(View.GONE);
        } else {
            holder.iv.setVisibility(View.VISIBLE);
        }
        // The position is captured at bind time. The listener field is read at tap time, so a
        // listener set after binding still receives taps, and with none set, taps are ignored.
        holder.itemView.setOnClickListener(view -> {
            //点击事件
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //声明接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * There is at most one listener; each call to the setter replaces the previous one.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tvInfo;
        TextView tvName;
        private ImageView iv;

        Holder(View view) {
            super(view);

            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            iv = view.findViewById(R.id.iv);
        }

    }
}
