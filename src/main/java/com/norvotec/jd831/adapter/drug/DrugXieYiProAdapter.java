/*
 * Draws a horizontal row of stage segments, one per list entry, each an equal share of the screen
 * width minus 60dp. Only the number of entries is used; their contents are never read. Position
 * picks one of three gradient backgrounds and a label "阶段N". Every segment gets the same
 * percentage of day over dayTotal, but only the segment at poS shows it.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.XViewUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XyProEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class DrugXieYiProAdapter extends RecyclerView.Adapter<DrugXieYiProAdapter.Holder> {

    private Context context;
    private List<XyProEntity.XyjdxqBean> list;
    /**
     * day and dayTotal give the progress ratio shown as a percentage; poS is the list position
     * whose segment shows that percentage.
     */
    private int day, dayTotal, poS;

    public DrugXieYiProAdapter(Context context, List<XyProEntity.XyjdxqBean> list, int day, int dayTotal, int poS) {
        this.context = context;
        this.list = list;
        this.day = day;
        this.dayTotal = dayTotal;
        this.poS = poS;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drug_xy_pro_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The width is worked out on every bind and divided by the item count, and binding only
        // happens when the count is above zero. For example, a 1080px-wide screen with 60dp =
        // 180px at density 3 and three entries gives segments 300px wide.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((context.getResources().getDisplayMetrics().widthPixels - XViewUtil.dp2px(context, 60.0F)) / list.size(), ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);

        // With a single entry, position 0 is also the last, so it takes the first branch: it gets
        // the "one" background and mViewKong stays visible.
        if (position == 0) {
            holder.mView.setBackgroundResource(R.drawable.bg_gradient_pro_one);
            holder.mViewKong.setVisibility(View.VISIBLE);
        } else if (position == list.size() - 1) {
            holder.mView.setBackgroundResource(R.drawable.bg_gradient_pro_last);
            holder.mViewKong.setVisibility(View.GONE);
        } else {
            holder.mView.setBackgroundResource(R.drawable.bg_gradient_pro_cen);
            holder.mViewKong.setVisibility(View.VISIBLE);
        }

        holder.mTvJdType.setText("阶段" + (position + 1));
        // For example, day 15 and dayTotal 60 give 25.0, which goes to StrUtils.dealRateStr as
        // "25.0". Float division by a dayTotal of 0 does not throw; it yields Infinity, or NaN
        // when day is also 0.
        float v = ((float) day / (float) dayTotal) * 100;
        holder.mTvPoint.setText(StrUtils.dealRateStr(v + "") + "%");

        // INVISIBLE rather than GONE keeps the label's space in the layout for segments that hide
        // it.
        if (poS == position) {
            holder.mTvPoint.setVisibility(View.VISIBLE);
        } else {
            holder.mTvPoint.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder and its division by list.size()
        // never run.
        return list == null ? 0 : list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView mTvPoint, mTvJdType;
        View mView, mViewKong;

        Holder(View view) {
            super(view);
            mTvPoint = view.findViewById(R.id.tv_point);
            mView = view.findViewById(R.id.view);
            mViewKong = view.findViewById(R.id.view_kong);
            mTvJdType = view.findViewById(R.id.tv_jd_type);
        }
    }
}
