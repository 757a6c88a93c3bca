/*
 * Shows a fixed menu of four entries whose labels and icons come from two parallel arrays. The row
 * index links a label, its icon and the list screen a tap opens. The item count is the length of
 * nameS.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.drug.daiban.DrugDbTaskListActivity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveListActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignListActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineListActivity;

public class DrugMsgMenuAdapter extends RecyclerView.Adapter<DrugMsgMenuAdapter.Holder> {

    private Context context;
    /**
     * nameS and imagS must keep the same length and order. The bind reads both at the same
     * position, but the count comes from nameS alone, so a shorter imagS would be read past its
     * end.
     */
    private String[] nameS = new String[]{"检测", "签到", "请假", "待办事项"};
    private int[] imagS = new int[]{R.mipmap.ic_jiance, R.mipmap.ic_sign, R.mipmap.ic_leave, R.mipmap.ic_daiban};


    public DrugMsgMenuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_menu_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.textView.setText(nameS[position]);
        holder.ivMenu.setImageResource(imagS[position]);

        // The bind's position is captured, and the menu never changes, so it still matches the row
        // when tapped. Index 0 opens DrugUrineListActivity, 1 opens DrugSignListActivity, 2 opens
        // DrugLeaveListActivity, and 3 opens DrugDbTaskListActivity with an extra "from" set to
        // "1".
        holder.itemView.setOnClickListener(v -> {
            if (position == 0)
                XIntentUtil.redirectToNextActivity(context, DrugUrineListActivity.class);
            else if (position == 1)
                XIntentUtil.redirectToNextActivity(context, DrugSignListActivity.class);//签到
            else if (position == 2)
                XIntentUtil.redirectToNextActivity(context, DrugLeaveListActivity.class);//请假
            else if (position == 3)
                XIntentUtil.redirectToNextActivity(context, DrugDbTaskListActivity.class, "from", "1");//待办
        });
    }

    @Override
    public int getItemCount() {
        return nameS.length;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView textView;
        private ImageView ivMenu;

        Holder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_info);
            ivMenu = itemView.findViewById(R.id.iv_menu);
        }
    }
}
