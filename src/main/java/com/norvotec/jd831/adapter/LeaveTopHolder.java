/*
 * Binds a person header card in a RecyclerView: the xm name, an info line built from the xbdm and
 * ryyjzt names, and the xp image loaded into a rounded view through XImageUtils. The inner
 * ViewHolder finds its views once in initView and refills them in onBindData.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class LeaveTopHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_leave_top;
    }

    public class ViewHolder extends XViewHolder<PeopleInfoEntity> {
        private RoundedImageView ivHead;
        private TextView tvName, tvInfo;
        private RecyclerView recycler;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initView(View view) {
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            recycler = view.findViewById(R.id.recycler);
            // The nested recycler is given a three-column grid once per holder, and onBindData
            // never touches it.
            recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        @Override
        protected void onBindData(PeopleInfoEntity data) {
            tvName.setText(data.getXm());
            // With xbdm null the info text is not set, so a recycled holder keeps its previous
            // line. With only ryyjzt missing, the xbdm name is shown alone; otherwise both names
            // are joined by two spaces.
            if (data.getXbdm() != null) {
                if (data.getRyyjzt() != null) {
                    tvInfo.setText(data.getXbdm().getName() + "  " + data.getRyyjzt().getName());
                } else {
                    tvInfo.setText(data.getXbdm().getName());
                }
            }
            XImageUtils.load(mContext, data.getXp(), ivHead);
        }
    }
}
