/*
 * Lists work menu entries as icon-and-title tiles and reports taps to one listener. The list given
 * to the constructor is kept by reference and read on each bind and each count. The listener is
 * supplied afterwards through setOnItemClickListener and receives the tapped entry and its
 * position.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.MenuUtil;

import java.util.List;

public class WorkMenuAllAdapter extends RecyclerView.Adapter<WorkMenuAllAdapter.Holder> {

    private Context context;
    private List<MenuEntity> menuEntityList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(MenuEntity bean, int position);
    }

    public WorkMenuAllAdapter(Context mContext, List<MenuEntity> mMenuEntities) {
        this.context = mContext;
        this.menuEntityList = mMenuEntities;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_list, viewGroup, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(Holder holder, int i) {
        MenuEntity bean = menuEntityList.get(i);
        holder.textView.setText(bean.getGnmc());
        // MenuUtil.getIcon maps the entry's getGnbsf value to a drawable resource.
        holder.ivMenu.setImageResource(MenuUtil.getIcon(bean.getGnbsf()));
        // The lambda captures the position as it was at bind time. The listener field is read only
        // when the tap happens, so it must be set before any tile is tapped.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(bean, i));
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound until a list is present.
        return menuEntityList == null ? 0 : menuEntityList.size();
    }


    class Holder extends RecyclerView.ViewHolder {
        TextView textView;
        private ImageView ivMenu;

        Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
            ivMenu = itemView.findViewById(R.id.iv_menu);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }
}
