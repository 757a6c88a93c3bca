/*
 * Lists time ranges as numbered lines of the form "n. start 至 end". The list from the constructor
 * is held by reference, so the rows follow that list's current contents.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TimeKsJsEntity;

import java.util.List;

public class YanQiPzTimeListAdapter extends RecyclerView.Adapter<YanQiPzTimeListAdapter.Holder> {

    private Context context;
    private List<TimeKsJsEntity> list;

    public YanQiPzTimeListAdapter(Context context, List<TimeKsJsEntity> list) {
        this.context = context;
        this.list=list;
    }
    //返回数据的数量
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //创建itemview
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_yanqi_pz_list, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TimeKsJsEntity bean=list.get(position);
        // Numbering starts at 1: position 0 shows "1. start 至 end" and position 2 shows "3. start
        // 至 end".
        holder.tvTime.setText((position+1)+". "+bean.getBeginDate()+" 至 "+bean.getEndDate());
    }


    @Override
    public long getItemId(int position) {
        // Each item id is simply its position.
        return position;
    }


    class Holder extends RecyclerView.ViewHolder {
        TextView tvTime;

        Holder(View view) {
            super(view);
            tvTime=view.findViewById(R.id.tv_time);
        }
    }


}
