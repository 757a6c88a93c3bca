/*
 * Lists need categories, each with a title and a nested two-column grid of its choices driven by
 * CareXuQiuChildListAdapter. getList returns the same list this adapter renders, so a caller reads
 * selections and typed text directly from the child beans.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CareXuQiuBean;

import java.util.List;

public class CareXuQiuListAdapter extends RecyclerView.Adapter<CareXuQiuListAdapter.Holder> {
    private Context context;
    private List<CareXuQiuBean> list;

    public CareXuQiuListAdapter(Context context, List<CareXuQiuBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_care_xuqiu_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        CareXuQiuBean bean = list.get(i);
        holder.mTvTitle.setText(bean.getProject());

        // A fresh child adapter is built on every bind, so the grid always reflects the current
        // bean state; no choice state is kept in the child adapter, only in the beans.
        CareXuQiuChildListAdapter adapter=new CareXuQiuChildListAdapter(context,bean.getBfcxList());
        holder.mMrecycle.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }
    public List<CareXuQiuBean> getList() {
        return list;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        RecyclerView mMrecycle;
        Holder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mMrecycle = itemView.findViewById(R.id.mRecycle);
            // Set once per holder, since the holder and its nested grid are reused across binds.
            mMrecycle.setLayoutManager(new GridLayoutManager(context,2));
        }
    }
}
