/*
 * Lists menu categories, one per row, each with a title from getGnfl() above a four-column grid of
 * that category's functions. The grid gets a new WorkMenuAllAdapter on every bind. A tap on a
 * function passes its getGnbsf() value to MenuUtil.changeActivity with this adapter's context.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.bean.DrugMenuEntity;
import com.norvotec.jd831.utils.MenuUtil;

import java.util.List;

public class DrugMenuTopAdapter extends RecyclerView.Adapter<DrugMenuTopAdapter.Holder> {

    private Context context;
    private List<DrugMenuEntity> menuEntityList;

    public DrugMenuTopAdapter(Context context, List<DrugMenuEntity> menuEntityList) {
        this.context = context;
        this.menuEntityList = menuEntityList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drug_menu_top_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DrugMenuEntity entity = menuEntityList.get(position);

        holder.textView.setText(entity.getGnfl());

        // A fresh inner adapter per bind makes a reused grid show this row's functions. Its click
        // listener is set right after, on the same instance.
        WorkMenuAllAdapter workMenuAllAdapter = new WorkMenuAllAdapter(context, entity.getAppFunctionVOS());
        holder.mRecycle.setAdapter(workMenuAllAdapter);

        workMenuAllAdapter.setOnItemClickListener((function, position1) -> {
            MenuUtil.changeActivity(context, function.getGnbsf());
        });
    }

    @Override
    public int getItemCount() {
        return menuEntityList == null ? 0 : menuEntityList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RecyclerView mRecycle;

        Holder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_fl);
            mRecycle = itemView.findViewById(R.id.mRecycle);
            // The layout manager is set once here because the holder and its grid outlive each
            // bind. With four columns, six functions fill one full row and two cells of the next.
            mRecycle.setLayoutManager(new GridLayoutManager(context, 4));
        }
    }
}
