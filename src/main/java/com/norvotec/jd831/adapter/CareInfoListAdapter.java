/*
 * Lists the care measures recommended to one person; each row shows the measure's name (mc), its
 * time (tjsj) and the wfgayy text. The per-person strings given to the constructor are kept for
 * the adapter's lifetime. Each row's button copies them into its bundle together with the clicked
 * row's bh, so every row opens CareNoInfoActivity for the same person and help type.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.ui.works.care.CareNoInfoActivity;

import java.util.List;

/**
 * The care measures recommended to one person; a row's button opens CareNoInfoActivity to say why the measure
 * does not fit (bh of the measure, pid of the person, bf the help type's name, zjhm).
 */
public class CareInfoListAdapter extends RecyclerView.Adapter<CareInfoListAdapter.Holder> {

    private Context context;
    private List<CareTuiListEntity.PagaTjBean> list;
    /**
     * The person's number, sent under the key "pid" on every row's button.
     */
    private String xyrbh;
    private String bfName;
    private String zjhm;

    public CareInfoListAdapter(Context context, List<CareTuiListEntity.PagaTjBean> list, String xyrbh, String bfName, String bfCode, String zjhm) {
        this.context = context;
        this.list = list;
        this.xyrbh = xyrbh;
        this.bfName = bfName;
        this.zjhm = zjhm;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_care_info_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CareTuiListEntity.PagaTjBean bean = list.get(position);
        holder.mTvTitle.setText(bean.getMc());
        holder.mTvTime.setText(bean.getTjsj());
        holder.mTvInfo.setText(bean.getWfgayy());
        // The listener is replaced on each bind, and the lambda captures this position's bean. A
        // recycled row therefore opens the measure it shows now, not the one it showed before.
        holder.mBtNo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("bh", bean.getBh());
            bundle.putString("pid", xyrbh);
            bundle.putString("bf", bfName);
            bundle.putString("zjhm", zjhm);
            XIntentUtil.redirectToNextActivity(context, CareNoInfoActivity.class, bundle);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvTime, mTvInfo;
        View mBtNo;

        Holder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mBtNo = itemView.findViewById(R.id.bt_no);
        }
    }
}
