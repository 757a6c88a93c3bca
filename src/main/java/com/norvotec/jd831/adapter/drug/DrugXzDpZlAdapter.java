/*
 * Inflates item_dupin_class_list rows, and its holder looks up a tv_info text view. The item count
 * is fixed at zero, so RecyclerView never creates or binds a row from this adapter.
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

public class DrugXzDpZlAdapter extends RecyclerView.Adapter<DrugXzDpZlAdapter.Holder> {

    private Context context;

    public DrugXzDpZlAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dupin_class_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Caches the row's tv_info view for binding; nothing assigns it text here.
     */
    class Holder extends RecyclerView.ViewHolder {

        TextView textView;

        Holder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_info);
        }
    }
}
