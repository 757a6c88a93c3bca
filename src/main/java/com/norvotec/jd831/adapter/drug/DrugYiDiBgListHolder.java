/*
 * Supplies the row layout item_ydbg_list and builds a ViewHolder that shows one YiDiListEntity.
 * initView looks up the five child views once, and onBindData copies the entity's title, case,
 * time and zxd strings into them. The status icon is left to StrUtils.showSpStatusTag, which is
 * given the entity's sfTg value.
 */
package com.norvotec.jd831.adapter.drug;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YiDiListEntity;
import com.norvotec.jd831.utils.StrUtils;

public class DrugYiDiBgListHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ydbg_list;
    }

    /**
     * Binds a YiDiListEntity to a row; all the views are looked up in initView before onBindData
     * uses them.
     */
    public class ViewHolder extends XViewHolder<YiDiListEntity> {

        private TextView mTvTitle;
        private ImageView mIvSpTag;
        private TextView mTvCase;
        private TextView mTvTime;
        private TextView mTvZxd;

        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);
            mTvCase = view.findViewById(R.id.tv_case);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvZxd = view.findViewById(R.id.tv_zxd);
        }

        @Override
        protected void onBindData(YiDiListEntity entity) {
            mTvTitle.setText(entity.getTlscStr());
            mTvCase.setText(entity.getBgtjStr());
            mTvTime.setText(entity.getSqsj());
            mTvZxd.setText(entity.getBghzxd());

            // Showing or hiding the icon and choosing its image are left entirely to StrUtils,
            // based on sfTg and the image view passed in.
            StrUtils.showSpStatusTag(entity.getSfTg(), mIvSpTag);
        }
    }
}
