/*
 * Fills one sign-in row from a SignListEntity and opens its detail screen on tap. The outer class
 * gives the list framework the row layout and a ViewHolder factory. initView finds the views and
 * sets up a vertical nested list once. onBindData fills the title, a nested list of periods
 * through SignTimeListAdapter, the getLrsj() and getDz() texts and a status tag. A tap starts
 * whatever class infoScreen() returns, passing "id" and "pid" strings.
 */
package com.norvotec.jd831.adapter.drug;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.SignTimeListAdapter;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.ui.drug.sign.DrugSignInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugSignListHolder extends IViewHolder {

    @Override
    protected XViewHolder<SignListEntity> create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_sign_list;
    }

    /** The detail screen a row opens. */
    protected Class<?> infoScreen() {
        return DrugSignInfoActivity.class;
    }


    public class ViewHolder extends XViewHolder<SignListEntity> {

        private TextView mTvTitle;
        private RecyclerView recyclerView;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {

            mTvTitle = view.findViewById(R.id.tv_title);
            recyclerView = view.findViewById(R.id.recycle_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvPeople = view.findViewById(R.id.tv_people);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);

            // The layout manager is set once because the nested list outlives each bind; only its
            // adapter changes per row.
            recyclerView.setLayoutManager(new LinearLayoutManager(DrugSignListHolder.this.mContext));
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onBindData(final SignListEntity entity) {

            // Only getLx() equal to 1 picks the first label; any other value, 0 included, picks
            // the second.
            mTvTitle.setText(entity.getLx() == 1 ? "代签到" : "自签到");

            if (entity.getLgXdryQdZqs()!=null&& entity.getLgXdryQdZqs().size()>0){
                recyclerView.setAdapter(new SignTimeListAdapter(DrugSignListHolder.this.mContext, entity.getLgXdryQdZqs()));
            }else{
                // With a null or empty period list, one placeholder entry whose start time holds a
                // fixed label is shown, so the nested list is never empty.
                List<ZHouQiEntity> list=new ArrayList<>();
                ZHouQiEntity zhouQiEntity=new ZHouQiEntity();
                zhouQiEntity.setKssj("非周期签到");
                list.add(zhouQiEntity);
                recyclerView.setAdapter(new SignTimeListAdapter(DrugSignListHolder.this.mContext,list));
            }


            mTvInfo.setText(entity.getLrsj());
            mTvPeople.setText(entity.getDz());

            StrUtils.showSpStatusTag(entity.getApproval(), mIvSpTag);

            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getBh() + "");
                bundle.putString("pid", entity.getXyrbh() + "");

                // infoScreen() is called at tap time, so a subclass that overrides it changes
                // which screen opens without touching this holder.
                XIntentUtil.redirectToNextActivity(DrugSignListHolder.this.mContext, infoScreen(), bundle);
            });

        }
    }
}
