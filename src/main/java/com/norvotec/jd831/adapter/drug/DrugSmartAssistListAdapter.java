/*
 * Renders a chat-style assistant conversation in a RecyclerView from the list given to
 * setCodeEntityList. Every row is inflated from one shared layout, which holds a right (user)
 * bubble, a left (system) bubble, a social-worker contact block, a system-notice block and a to-do
 * summary block. onBindViewHolder picks which blocks show from the row's position and fields: row
 * 0 is a fixed welcome, a non-empty type is the user's own message, and otherwise the code, to-do
 * and bh fields choose the form of the reply. Click handlers set during binding open other screens
 * through XIntentUtil, dial through XTelUtils, or open a map choice dialog. No rows appear until
 * setCodeEntityList is called, since a null list counts as zero items.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.ui.drug.daiban.DrugDbTaskListActivity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveAddActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignAddActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.MapUtil;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DrugSmartAssistListAdapter extends RecyclerView.Adapter<DrugSmartAssistListAdapter.Holder> {

    private Context context;
    /**
     * Held by reference exactly as passed in. It stays null until setCodeEntityList runs, and
     * getItemCount treats that as empty.
     */
    private List<ZhiNengCodeEntity> codeEntityList;

    public DrugSmartAssistListAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, so onBindViewHolder switches
        // blocks on and off instead of choosing layouts.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_chat,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ZhiNengCodeEntity bean = codeEntityList.get(position);
        // Rows are recycled, so the notice block is hidden first and only the notice branch turns
        // it back on. linDb, the text colour and the content click listener are reset the same way
        // further down.
        holder.linXt.setVisibility(View.GONE);
        // Position 0 always shows the centred welcome greeting and ignores the bean's fields.
        if (position==0){
            holder.rightBubble.setVisibility(View.GONE);
            holder.leftBubble.setVisibility(View.VISIBLE);
            holder.leftTitle.setText("欢迎登录互助家园");
            holder.leftTitle.setGravity(Gravity.CENTER);
            holder.leftContent.setVisibility(View.GONE);

            holder.viewLine.setVisibility(View.GONE);
            holder.linDb.setVisibility(View.GONE);

        }else {
            // Gravity is reset to left because a recycled row may previously have been row 0,
            // whose title is centred.
            holder.leftTitle.setGravity(Gravity.LEFT);
            holder.leftContent.setVisibility(View.VISIBLE);

            holder.viewLine.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getType())){//用户发送
                holder.rightBubble.setVisibility(View.VISIBLE);
                holder.leftBubble.setVisibility(View.GONE);
                holder.rightContent.setText(bean.getType());
                String user = UserInfoUtils.getUserInfo().getUserName();
                // Shows only the last two characters of the user name: a name of length 5 gives
                // substring(3), while a one-character name gives max(0, -1) = 0, which is the
                // whole name.
                holder.rightName.setText(UserInfoUtils.getUserInfo().getUserName().substring(Math.max(0, user.length()-2)));
                holder.linDb.setVisibility(View.GONE);
            }else {//系统回复
                holder.rightBubble.setVisibility(View.GONE);
                holder.leftBubble.setVisibility(View.VISIBLE);
                holder.leftContent.setText(bean.getName());
                // Restores the colours captured in the Holder constructor, which undoes the blue
                // set for suggestion rows when this view was bound before. The listener is cleared
                // for the same reason.
                holder.leftContent.setTextColor(holder.leftContentColors);
                holder.leftContent.setOnClickListener(null);
                holder.linDb.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(bean.getCode())){//跳转请假重新签到
                    if (bean.getCode().equals("5")||bean.getCode().equals("11")||bean.getCode().equals("todo")){
                        holder.leftTitle.setText("您要找的是不是：");
                        holder.leftContent.setTextColor(Color.parseColor("#0053E2"));
                        holder.leftContent.setVisibility(View.VISIBLE);

                        holder.linSg.setVisibility(View.GONE);

                        holder.leftContent.setOnClickListener(v ->{
                            Bundle bundle = new Bundle();
                            switch (bean.getCode()){
                                case "5":
                                    bundle.putString("id", UserInfoUtils.getUserInfo().getYhXdryId());
                                    XIntentUtil.redirectToNextActivity(context, DrugLeaveAddActivity.class,bundle);
                                    break;
                                case "11":
                                    bundle.putString("id", UserInfoUtils.getUserInfo().getYhXdryId());
                                    XIntentUtil.redirectToNextActivity(context, DrugSignAddActivity.class,bundle);
                                    break;
                            }
                        });
                    }else if (bean.getCode().equals("sg_info")){//收管信息
                        holder.leftTitle.setText("您是否需要联系社工：");
                        holder.leftContent.setVisibility(View.GONE);

                        // Shows linker, phone and unit with fixed prefixes; string concatenation
                        // prints a null field as "null".
                        holder.linSg.setVisibility(View.VISIBLE);
                        holder.mTvLxr.setText("联系人："+bean.getLinker());
                        holder.mTvLxdh.setText("联系电话："+bean.getPhone());
                        holder.mTvDanwei.setText("单位："+bean.getUnit());

                        holder.mTvLxdh.setOnClickListener(v -> {
                            // An empty phone only shows a toast; otherwise the raw number is
                            // handed to XTelUtils.callPhoneDialog.
                            if (TextUtils.isEmpty(bean.getPhone())){
                                XToastUtil.showToast(context,"联系电话为空");
                            }else {
                                XTelUtils.callPhoneDialog(context,bean.getPhone());
                            }
                        });

                        holder.mTvDanwei.setOnClickListener(v ->{
                            // A callback value of "1" opens Gaode; any other value opens Baidu.
                            // The search text is the unit name alone, without the "单位："
                            // prefix.
                            DialogUtils.mapDialog(context, (s, s1) -> {
                                if (s.equals("1")){//高德地图
                                    MapUtil.openGaoDe(context,bean.getUnit());
                                }else {//百度地图
                                    MapUtil.goToBaiduMap(context,bean.getUnit());
                                }
                            });
                        });

                    }else if (bean.getCode().equals("what")){//不明白
                        holder.leftTitle.setText("不好意思，请明确您的需求！");
                        // This second setText replaces the plain title set just above, so the
                        // title shows the HTML hint with the bracketed keywords in blue.
                        holder.leftTitle.setText(Html.fromHtml("如希望前往功能，请输入功能名，如<font color='#0053E2'>【请假】</font>；如果希望寻求帮助，请输入<font color='#0053E2'>【帮助】</font>；您是不是想知道接下来需要做什么，请输入<font color='#0053E2'>【待办事项】</font>"));
                        holder.leftContent.setVisibility(View.VISIBLE);

                        holder.linSg.setVisibility(View.GONE);
                    }
                }else {

                    // A reply without a code becomes a to-do summary when the pending count is
                    // zero or more and dbCode is set. For example, getDwcrw() of 3 gives the title
                    // "还有3件事情待您完成：" with the 3 in blue. The left bubble is hidden and the to-do
                    // block takes its place.
                    if (bean.getDwcrw()>=0&&!TextUtils.isEmpty(bean.getDbCode())){//待办
                        holder.leftBubble.setVisibility(View.GONE);
                        holder.linDb.setVisibility(View.VISIBLE);
                        holder.linSg.setVisibility(View.GONE);

                        String str = "还有<font color='#0053E2'>"+bean.getDwcrw()+"</font>件事情待您完成：";
                        holder.tvDbTitle.setText(Html.fromHtml(str));

                        // Concatenating with "" turns the int counts into strings, so the
                        // setText(int) overload, which expects a resource id, is not called.
                        holder.mTvDwc.setText(""+bean.getDwcrw()+"");
                        holder.mTvYq.setText(""+bean.getYqrw()+"");

                        // The four buttons open the same task list screen and differ only in the
                        // "from" extra, "1" to "4".
                        holder.mBtDaiFin.setOnClickListener(v -> {
                            XIntentUtil.redirectToNextActivity(context, DrugDbTaskListActivity.class,"from","1");
                        });

                        holder.mBtYuqi.setOnClickListener(v -> {
                            XIntentUtil.redirectToNextActivity(context, DrugDbTaskListActivity.class,"from","2");
                        });

                        holder.mBtSpTh.setOnClickListener(v->{
                            XIntentUtil.redirectToNextActivity(context, DrugDbTaskListActivity.class,"from","3");
                        });

                        holder.mBtSping.setOnClickListener(v->{
                            XIntentUtil.redirectToNextActivity(context, DrugDbTaskListActivity.class,"from","4");
                        });

                    }else if (!TextUtils.isEmpty(bean.getBh())){//消息
                        holder.leftTitle.setText("系统通知");
                        holder.leftContent.setVisibility(View.VISIBLE);

                        holder.linSg.setVisibility(View.GONE);
                        holder.linXt.setVisibility(View.VISIBLE);

                        // With a task-type enum the content reads 您的【name】 in grey and dark text;
                        // without one, the plain noticeMsg is shown.
                        if (bean.getRwRwlxEnum() != null) {
                            String msg = "<font color='#8c8c8c'>您的</font><font color='#262626'>【"+bean.getRwRwlxEnum().getName()+"】";
                            holder.leftContent.setText(Html.fromHtml(msg));
                        } else {
                            holder.leftContent.setText(bean.getNoticeMsg());
                        }

                        // The whole notice block is the click target. It opens the policy detail
                        // screen with bh as "id" and "znzs" as "from".
                        holder.linXt.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",bean.getBh());
                            bundle.putString("from","znzs");
                            XIntentUtil.redirectToNextActivity(context,CareOnePeoPolicyInfoActivity.class,bundle);
                        });

                    }else {
                        // A reply with no code, no to-do data and no bh keeps only the left bubble
                        // and its title.
                        holder.leftContent.setVisibility(View.GONE);
                        holder.linSg.setVisibility(View.GONE);
                        holder.linDb.setVisibility(View.GONE);
                    }
                }
            }
        }

}

    @Override
    public int getItemCount() {
        return codeEntityList == null ? 0 : codeEntityList.size();
    }

    public void setCodeEntityList(List<ZhiNengCodeEntity> codeEntityList) {
        // notifyDataSetChanged rebinds every row, so the new list fully replaces what was shown
        // before.
        this.codeEntityList = codeEntityList;
        notifyDataSetChanged();
    }


    /**
     * Finds every view of item_message_chat once per created row, so binding only changes their
     * content and visibility.
     */
    class Holder extends RecyclerView.ViewHolder {
        RoundedImageView leftImage;
        TextView leftName, leftContent;
        ColorStateList leftContentColors;
        LinearLayout leftBubble;
        TextView rightContent;
        TextView rightName;
        LinearLayout rightBubble;
        LinearLayout linSg, linXt;
        TextView mTvLxr, mTvLxdh, mTvDanwei; //联系人，联系电话，单位
        TextView leftTitle;
        private View viewLine;

        LinearLayout linDb;

        TextView tvDbTitle,mTvDwc,mTvYq,mTvSpTh,mTvSpIng;//待办标题，待完成任务，逾期任务
        LinearLayout mBtDaiFin,mBtYuqi,mBtSpTh,mBtSping;

        Holder(@NonNull View itemView) {
            super(itemView);
            leftImage = itemView.findViewById(R.id.left_image);
            leftName = itemView.findViewById(R.id.left_name);
            leftContent = itemView.findViewById(R.id.left_content);
            // Saved before any binding changes the colour, so onBindViewHolder can later restore
            // the layout's own text colours.
            leftContentColors = leftContent.getTextColors();
            leftBubble = itemView.findViewById(R.id.left_bubble);
            leftTitle = itemView.findViewById(R.id.left_title);
            rightContent = itemView.findViewById(R.id.right_content);
            rightName = itemView.findViewById(R.id.right_image);
            rightBubble = itemView.findViewById(R.id.right_bubble);
            linSg = itemView.findViewById(R.id.lin_sg);
            linXt = itemView.findViewById(R.id.lin_xt);
            mTvLxr = itemView.findViewById(R.id.tv_lxr);
            mTvLxdh = itemView.findViewById(R.id.tv_lxdh);
            mTvDanwei = itemView.findViewById(R.id.tv_danwei);

            viewLine = itemView.findViewById(R.id.view_line);

            linDb = itemView.findViewById(R.id.lin_db);
            tvDbTitle = itemView.findViewById(R.id.tv_db_title);
            mTvDwc = itemView.findViewById(R.id.tv_dwc);
            mBtDaiFin = itemView.findViewById(R.id.bt_dai_fin);
            mTvYq = itemView.findViewById(R.id.tv_yq);
            mBtYuqi = itemView.findViewById(R.id.bt_yuqi);
            mTvSpTh = itemView.findViewById(R.id.tv_sp_th);
            mBtSpTh = itemView.findViewById(R.id.bt_sp_th);
            mTvSpIng = itemView.findViewById(R.id.tv_sp_ing);
            mBtSping = itemView.findViewById(R.id.bt_sping);
        }
    }
}
