/*
 * Binds a person header whose radio group offers one button per entry in yjztbhList, up to four.
 * Each visible button is labelled with the first two characters of its entry's ryyjzt name. The
 * text view starts on the first entry's full name, and the row's container is resized to fit the
 * number of buttons. When the checked button changes, the text view switches to that entry's full
 * name and the entry itself is posted on the default EventBus for any subscriber.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.XViewUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;

import org.greenrobot.eventbus.EventBus;

public class PeoTypeAllTopHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_peo_type_top;
    }

    public class ViewHolder extends XViewHolder<PeopleInfoEntity> {
        private RadioGroup mRadioGroup;
        private TextView mTvPeoType;
        private RadioButton mRbXi, mRbShe, mRbFan, mRbYun;
        private LinearLayout linearLayout;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initView(View view) {
            mRadioGroup = view.findViewById(R.id.radio_group);
            mTvPeoType = view.findViewById(R.id.tv_peo_type);
            mRbXi = view.findViewById(R.id.rb_xi);
            mRbShe = view.findViewById(R.id.rb_she);
            mRbFan = view.findViewById(R.id.rb_fan);
            mRbYun = view.findViewById(R.id.rb_yun);
            linearLayout=view.findViewById(R.id.lin);
        }

        @Override
        protected void onBindData(PeopleInfoEntity data) {
            // A null or empty list skips the whole block, so nothing is rebound and no listener is
            // installed. A list with more than four entries matches none of the size branches
            // below and leaves labels, visibility and width as they were, but it still gets the
            // listener.
            if (data.getYjztbhList() != null && data.getYjztbhList().size() > 0) {
                if (data.getYjztbhList().size() == 1) {
                    // Each label uses substring(0, 2), so every ryyjzt name shown here needs at
                    // least two characters.
                    mRbXi.setText(data.getYjztbhList().get(0).getRyyjzt().getName().substring(0, 2));
                    mTvPeoType.setText(data.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.GONE);
                    mRbFan.setVisibility(View.GONE);
                    mRbYun.setVisibility(View.GONE);
                    // The width is the screen width minus dp2px(24), divided by three and
                    // multiplied by the entry count. On a 1080-pixel screen with dp2px returning
                    // 72, this gives 1008 / 3 * 1 = 336, so a single button takes a third of the
                    // row.
                    int wi = ((mContext.getResources().getDisplayMetrics().widthPixels - XViewUtil.dp2px(mContext,24)) / 3) * data.getYjztbhList().size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wi, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(params);
                } else if (data.getYjztbhList().size() == 2) {
                    mTvPeoType.setText(data.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setText(data.getYjztbhList().get(0).getRyyjzt().getName().substring(0, 2));
                    mRbShe.setText(data.getYjztbhList().get(1).getRyyjzt().getName().substring(0, 2));
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.VISIBLE);
                    mRbFan.setVisibility(View.GONE);
                    mRbYun.setVisibility(View.GONE);
                    // Here the available width is halved and then doubled: 1008 / 2 * 2 = 1008 in
                    // the same example, so two buttons fill the row.
                    int wi = ((mContext.getResources().getDisplayMetrics().widthPixels - XViewUtil.dp2px(mContext,24)) / 2) * data.getYjztbhList().size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wi, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(params);
                } else if (data.getYjztbhList().size() == 3) {
                    mTvPeoType.setText(data.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setText(data.getYjztbhList().get(0).getRyyjzt().getName().substring(0, 2));
                    mRbShe.setText(data.getYjztbhList().get(1).getRyyjzt().getName().substring(0, 2));
                    mRbFan.setText(data.getYjztbhList().get(2).getRyyjzt().getName().substring(0, 2));
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.VISIBLE);
                    mRbFan.setVisibility(View.VISIBLE);
                    mRbYun.setVisibility(View.GONE);
                    // Integer division happens before the multiplication, so the result can fall a
                    // few pixels short: 1000 / 3 * 3 = 999.
                    int wi = ((mContext.getResources().getDisplayMetrics().widthPixels -XViewUtil.dp2px(mContext,24)) / 3) * data.getYjztbhList().size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wi, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(params);
                } else if (data.getYjztbhList().size() == 4) {
                    mTvPeoType.setText(data.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setText(data.getYjztbhList().get(0).getRyyjzt().getName().substring(0, 2));
                    mRbShe.setText(data.getYjztbhList().get(1).getRyyjzt().getName().substring(0, 2));
                    mRbFan.setText(data.getYjztbhList().get(2).getRyyjzt().getName().substring(0, 2));
                    mRbYun.setText(data.getYjztbhList().get(3).getRyyjzt().getName().substring(0, 2));
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.VISIBLE);
                    mRbFan.setVisibility(View.VISIBLE);
                    mRbYun.setVisibility(View.VISIBLE);
                    // Four entries give 1008 / 4 * 4 = 1008 in the same example, which is the full
                    // available width.
                    int wi = ((mContext.getResources().getDisplayMetrics().widthPixels -XViewUtil.dp2px(mContext,24)) / 4) * data.getYjztbhList().size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wi, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(params);
                }
                // A new listener replaces the previous one on every bind, so it reads the current
                // item's list. Buttons are matched by id, and each case's index must exist in the
                // list. The visibility rules above keep this true, because only buttons for
                // existing entries are shown.
                mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.rb_xi:
                            mTvPeoType.setText(data.getYjztbhList().get(0).getRyyjzt().getName());
                            // The posted object is the list entry itself, so subscribers receive
                            // it by its own type.
                            EventBus.getDefault().post(data.getYjztbhList().get(0));
                            break;
                        case R.id.rb_she:
                            mTvPeoType.setText(data.getYjztbhList().get(1).getRyyjzt().getName());
                            EventBus.getDefault().post(data.getYjztbhList().get(1));
                            break;
                        case R.id.rb_fan:
                            mTvPeoType.setText(data.getYjztbhList().get(2).getRyyjzt().getName());
                            EventBus.getDefault().post(data.getYjztbhList().get(2));
                            break;
                        case R.id.rb_yun:
                            mTvPeoType.setText(data.getYjztbhList().get(3).getRyyjzt().getName());
                            EventBus.getDefault().post(data.getYjztbhList().get(3));
                            break;
                    }
                });
            }
        }
    }
}
