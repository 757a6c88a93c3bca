/*
 * Lists YjztbhListBean entries, one row each, showing the entry's ryyjzt name and, in a separate
 * title view, the first two characters of its sjName. Views are found once per holder and filled
 * in onBindViewHolder.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YjztbhListBean;

import java.util.List;

public class PeoTypeInfoListAdapter extends RecyclerView.Adapter<PeoTypeInfoListAdapter.BaseHolder> {
    private Context mContext;
    private List<YjztbhListBean> data;

    public PeoTypeInfoListAdapter(Context mContext, List<YjztbhListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_type_info, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        final int i = position;
        YjztbhListBean bean = data.get(i);
        // The title is set only when sjName is longer than two characters: "abcd" gives "ab". A
        // two-character name leaves the view unchanged, so a recycled row keeps its earlier text.
        if (bean.getRyyjzt().getSjName().length() > 2) {
            holder.mTvDjTitle.setText(bean.getRyyjzt().getSjName().substring(0, 2));
        }
        holder.mTvInfo.setText(bean.getRyyjzt().getName());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    class BaseHolder extends RecyclerView.ViewHolder {
        TextView mTvInfo, mTvDjTitle;


        public BaseHolder(View itemView) {
            super(itemView);
            this.mTvDjTitle = itemView.findViewById(R.id.tv_dj_title);
            this.mTvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

}
