/*
 * Shows one row per code/name entry and reports a tapped row to the rest of the app through the
 * default EventBus. Before posting, the click handler writes the string given to the constructor
 * into the entity's sjCode, so whichever subscriber receives the entity also gets that value. The
 * divider view is hidden on the last row only.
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
import com.norvotec.jd831.bean.CodeNameEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrugCareAssistTypeListAdapter extends RecyclerView.Adapter<DrugCareAssistTypeListAdapter.Holder> {

    private Context context;
    private List<CodeNameEntity> codeEntityList;
    /**
     * Copied into the sjCode of whichever entity is tapped; the same value is used for every row.
     */
    private String jindu;

    public DrugCareAssistTypeListAdapter(Context context, List<CodeNameEntity> codeEntityList, String jindu){
        this.context = context;
        this.codeEntityList = codeEntityList;
        this.jindu = jindu;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_care_assist_type_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CodeNameEntity entity = codeEntityList.get(position);
        holder.mTvInfo.setText(entity.getName());

        // Only the final row hides its divider; for example, with 3 entries, position 2 hides it
        // and positions 0 and 1 show it. Both branches set visibility because holders are reused.
        if (position==codeEntityList.size()-1){
            holder.mViewX.setVisibility(View.GONE);
        }else {
            holder.mViewX.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Changes the entity held in the shared list itself, so it keeps this sjCode after it
            // is posted.
            entity.setSjCode(jindu);
            EventBus.getDefault().post(entity);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return codeEntityList==null?0:codeEntityList.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        TextView mTvInfo;
        View mViewX;

        Holder(@NonNull View itemView) {
            super(itemView);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mViewX = itemView.findViewById(R.id.view_x);
        }
    }
}
