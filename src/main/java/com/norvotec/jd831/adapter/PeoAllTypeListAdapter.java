/*
 * Shows a list of PeoTypeListEntity rows, each with its rydjzt name and that name's first
 * character. Each row lets the user pick a CodeNameEntity from a CodeNameDialog built from the
 * row's ryyjzt. A confirmed pick is reported to the OnItemDataListener with the row index,
 * remembered in picked and stored as last. Every row is then rebound, so the enable and colour
 * rules follow the new last. Callers can also set last directly through setLast, which redraws the
 * same way.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

public class PeoAllTypeListAdapter extends RecyclerView.Adapter<PeoAllTypeListAdapter.BaseHolder> {
    private Context mContext;
    private List<PeoTypeListEntity> data;

    /**
     * Must be set before any row's dialog is confirmed, because the confirm callback calls it
     * directly.
     */
    private OnItemDataListener onItemDataListener;
    /**
     * -1 means nothing has been picked yet. Enable and style rules only apply when this is 0 or
     * above.
     */
    private int last=-1;
    /** The name picked for each row, by position; rebound whenever the row is drawn again. */
    private final SparseArray<String> picked = new SparseArray<>();

    public PeoAllTypeListAdapter(Context mContext, List<PeoTypeListEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets RecyclerView add the row itself
        // while the layout keeps its parameters.
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_type_all, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        final int i = position;
        PeoTypeListEntity bean = data.get(i);
        holder.mTvTitle.setText(bean.getRydjzt().getName());
        // The left title takes only the first character of the name, so each rydjzt name needs at
        // least one character.
        holder.mTvLeftTitle.setText(bean.getRydjzt().getName().substring(0, 1));
        // Example with 4 rows: last=3 enables rows 0 and 3 and disables 1 and 2. last=1 enables
        // rows 0–2 and disables row 3. With last at -1, rows keep their previous state.
        if(last>=0){
            if(last==data.size()-1){//最后一项，只有第一项和最后一项可以选中修改
                if(i==0 || i==data.size()-1){
                    holder.itemView.setEnabled(true);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_bf));
                }else{
                    holder.itemView.setEnabled(false);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_shen_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_1a));
                }
            }else{//不是最后一项，最后一项不可选中修改
                if(i==data.size()-1){
                    holder.itemView.setEnabled(false);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_shen_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_1a));
                }else{
                    holder.itemView.setEnabled(true);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_bf));
                }
            }
        }
        // picked.get returns null for a row never chosen, and TextView shows that as empty text.
        // This step runs after the last-based styling so that a picked row's blue title colour
        // wins over the grey one.
        holder.mTvCenInfo.setText(picked.get(i));
        if(picked.indexOfKey(i)>=0){
            holder.mTvLeftTitle.setTextColor(Color.parseColor("#0053e2"));
        }
        // i and holder are captured at bind time. This stays correct because each confirm calls
        // notifyDataSetChanged, which rebinds every row and installs fresh listeners.
        holder.itemView.setOnClickListener(view -> {
            CodeNameDialog dialog = new CodeNameDialog((Activity) mContext, bean.getRyyjzt());
            // The tapped row is updated at once, and then the full rebind reapplies the enable
            // rules with last set to this row.
            dialog.setOnClickDataListener(() -> {
                onItemDataListener.onData(i, dialog.getCode());
                holder.mTvCenInfo.setText(dialog.getCode().getName());
                holder.mTvLeftTitle.setTextColor(Color.parseColor("#0053e2"));
                picked.put(i, dialog.getCode().getName());
                last=i;
                notifyDataSetChanged();
            });
            dialog.show();

        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        return data == null ? 0 : data.size();
    }

    public void setOnItemDataListener(OnItemDataListener onItemDataListener) {
        this.onItemDataListener = onItemDataListener;
    }

    /**
     * Redraws every row so the enable rules take the new value at once.
     */
    public void setLast(int last) {
        this.last = last;
        notifyDataSetChanged();
    }
    public static class BaseHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        LinearLayout linearLayout;
        TextView mTvLeftTitle, mTvCenInfo;

        public BaseHolder(View itemView) {
            super(itemView);
            this.mTvTitle = itemView.findViewById(R.id.tv_title);
            this.mTvLeftTitle = itemView.findViewById(R.id.tv_left_title);
            this.mTvCenInfo = itemView.findViewById(R.id.tv_cen_info);
            this.linearLayout = itemView.findViewById(R.id.lin);
        }
    }

    /**
     * Receives the row index and the CodeNameEntity chosen in that row's dialog.
     */
    public interface OnItemDataListener {
        void onData(int i, CodeNameEntity code);
    }
}
