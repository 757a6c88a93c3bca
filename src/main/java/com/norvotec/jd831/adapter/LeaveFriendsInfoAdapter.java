/*
 * Shows the companions of a leave request as fixed text rows. onBindViewHolder reads one BfqyBean
 * per position and writes the name with relation, the phone and the home address into
 * item_leave_friends_info. Unlike LeaveFriendsAddListAdapter, it never changes the list or its
 * beans.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BfqyBean;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * Read-only rows of the companions of a leave request.
 */
public class LeaveFriendsInfoAdapter extends RecyclerView.Adapter<LeaveFriendsInfoAdapter.Holder> {

    private Context context;
    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<BfqyBean> list;

    public LeaveFriendsInfoAdapter(Context context, List<BfqyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_leave_friends_info, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BfqyBean bean = list.get(position);
        // Name and relation, each passed through StrUtils.getDev with an empty default, are joined
        // with full-width parentheses. For example, xm A and gx B give "A（B）".
        holder.mTvName.setText(StrUtils.getDev(bean.getXm(), "") + "（" + StrUtils.getDev(bean.getGx(), "") + "）");
        // Phone and address are set directly, without the getDev defaults used for the name line.
        holder.mTvPhone.setText(bean.getLxdh());
        holder.mTvAddress.setText(bean.getJtzz());
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mTvName, mTvPhone, mTvAddress;

        Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
