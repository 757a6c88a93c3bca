/*
 * Lists notice entries, showing each one's time and message text on a row inflated from
 * item_system_tc_list. The row's view_two connector is hidden on the last row only.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;

import java.util.List;

public class SystemMsgTcListAdapter extends RecyclerView.Adapter<SystemMsgTcListAdapter.Holder> {

    private Context context;
    private List<ZhiNengCodeEntity> list;

    public SystemMsgTcListAdapter(Context context, List<ZhiNengCodeEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no binding is asked for.
        return list == null ? 0 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_system_tc_list, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        ZhiNengCodeEntity dto = list.get(position);

        holder.mTvTime.setText(dto.getTime());
        holder.mTvInfo.setText(dto.getNoticeMsg());
        // The last row uses INVISIBLE rather than GONE, so the connector keeps its space and the
        // row heights stay alike; every other row sets it visible again because rows are recycled.
        if (position == (list.size() - 1)) {
            holder.mViewTwo.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewTwo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so ids change whenever rows shift.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        ImageView mIvTag;
        View mViewTwo;
        TextView mTvTime;
        TextView mTvInfo;

        Holder(View view) {
            super(view);

            mIvTag = (ImageView) view.findViewById(R.id.iv_tag);
            mViewTwo = view.findViewById(R.id.view_two);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);

        }

    }
}
