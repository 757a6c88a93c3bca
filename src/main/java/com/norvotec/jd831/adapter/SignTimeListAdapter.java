/*
 * Binds a list of ZHouQiEntity periods into single-line rows of item_sign_time_list. Each bind
 * picks one of two texts by whether the period's end (jssj) is empty.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZHouQiEntity;

import java.util.List;

/**
 * Rows of the supervision periods a sign-in counts for: "start 至 end", or the start text alone
 * when the period has no end (the "非周期签到" row).
 */
public class SignTimeListAdapter extends RecyclerView.Adapter<SignTimeListAdapter.Holder> {

    private Context context;
    private List<ZHouQiEntity> list;

    public SignTimeListAdapter(Context context, List<ZHouQiEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_time_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ZHouQiEntity entity = list.get(position);
        // TextUtils.isEmpty treats null and "" alike. For example, kssj X with no jssj shows "X",
        // and with jssj Y it shows "X 至 Y".
        if (TextUtils.isEmpty(entity.getJssj())) {
            holder.mTvTime.setText(entity.getKssj());
        } else {
            holder.mTvTime.setText(entity.getKssj() + " 至 " + entity.getJssj());
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mTvTime;

        Holder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
