/*
 * Renders the drug-care assistant conversation. Each DrugCareAssistBean is a message row with
 * prompt text, a timestamp and a nested list: either a category list
 * (DrugCareAssistTypeListAdapter) or an answer list (DrugCareAssistAnswerListAdapter) with a
 * confirm button. setCodeEntityList supplies the messages. Tapping an answer only records it
 * locally. Confirm checks the selection, writes the chosen code into the message bean with
 * setCodeChoice and posts that bean on the default EventBus. Once codeChoice is set, a rebind
 * hides the button and shows the answer list in its answered state.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.DrugCareAssistBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrugCareAssistListAdapter extends RecyclerView.Adapter<DrugCareAssistListAdapter.Holder> {
    private Context context;
    /**
     * Null until setCodeEntityList is called; getItemCount then reports 0.
     */
    private List<DrugCareAssistBean> codeEntityList;

    public DrugCareAssistListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_care, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        final DrugCareAssistBean messageEntity = codeEntityList.get(i);
        // The time comes from the clock at bind time, not from the bean, so every rebind shows the
        // current minute.
        holder.tvTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm"));
        // The word text takes priority over the question content. The visibility set for the fixed
        // closing sentence is set again by whichever list branch below matches the bean.
        if (!TextUtils.isEmpty(messageEntity.getWord())) {
            holder.mLeftTitle.setText(messageEntity.getWord());
            if (messageEntity.getWord().equals("当前类型问题已回答完毕，祝您生活愉快")) {
                holder.btSure.setVisibility(View.GONE);
                holder.mRecycle.setVisibility(View.GONE);
            }
        } else {
            holder.mLeftTitle.setText(messageEntity.getTmContent());
        }
        // Categories are checked first, so a bean that has both lists shows only the categories.
        if (messageEntity.getLargeType() != null && messageEntity.getLargeType().size() > 0) {

            DrugCareAssistTypeListAdapter drugCareAssistTypeListAdapter = new DrugCareAssistTypeListAdapter(context, messageEntity.getLargeType(),messageEntity.getJindu());
            holder.mRecycle.setAdapter(drugCareAssistTypeListAdapter);
            holder.btSure.setVisibility(View.GONE);
            holder.mRecycle.setVisibility(View.VISIBLE);
        } else if (messageEntity.getDaItemVOList() != null && messageEntity.getDaItemVOList().size() > 0) {
            holder.mRecycle.setVisibility(View.VISIBLE);
            // The button stays visible only while no code has been confirmed. The same codeChoice
            // is passed to the answer adapter, which switches to answered mode when it is
            // non-empty.
            if (TextUtils.isEmpty(messageEntity.getCodeChoice())) {
                holder.btSure.setVisibility(View.VISIBLE);
            } else {
                holder.btSure.setVisibility(View.GONE);
            }
            DrugCareAssistAnswerListAdapter drugCareAssistAnswerListAdapter = new DrugCareAssistAnswerListAdapter(context, messageEntity.getDaItemVOList(), messageEntity.getCodeChoice());
            holder.mRecycle.setAdapter(drugCareAssistAnswerListAdapter);
            // One-element arrays let the lambdas update state that is local to this bind; a rebind
            // starts over. If nothing is tapped, choiceIndex stays 0, so confirm checks the first
            // answer.
            int[] choiceIndex = {0};
            String[] tappedCode = {null};
            drugCareAssistAnswerListAdapter.setOnItemDataListener((integer, o) -> {
                DrugCareAssistBean.DaItemVOListBean drugCareAssistBean = (DrugCareAssistBean.DaItemVOListBean) o;
                // Moves the check mark in the inner list to the tapped row.
                drugCareAssistAnswerListAdapter.getChoiceLast(integer);
                // The tap records the DaBh locally; it is stored only when confirm is pressed.
                tappedCode[0] = drugCareAssistBean.getDaBh();
                choiceIndex[0] = integer;
                Log.i("kkk", "选中的编号: " + drugCareAssistBean.getDaBh());
            });

            holder.btSure.setOnClickListener(v -> {
                // Types "3" and "2" require text, which the answer adapter's watcher has copied
                // into the selected bean; without it, a toast is shown and nothing is stored.
                if (messageEntity.getDaItemVOList().get(choiceIndex[0]).getType().equals("3") || messageEntity.getDaItemVOList().get(choiceIndex[0]).getType().equals("2")) {
                    if (TextUtils.isEmpty(messageEntity.getDaItemVOList().get(choiceIndex[0]).getEditString())) {
                        XToastUtil.showToast(context, "请输入内容");
                        return;
                    }
                }
                // Input-only types store the DaBh of the answer at choiceIndex directly, without
                // needing a tap.
                if (!messageEntity.getDaItemVOList().get(choiceIndex[0]).getType().equals("1")) {
                    messageEntity.setCodeChoice(messageEntity.getDaItemVOList().get(choiceIndex[0]).getDaBh());
                }
                // Type "1" needs a code already recorded by a tap.
                if (messageEntity.getDaItemVOList().get(choiceIndex[0]).getType().equals("1")){
                    if (TextUtils.isEmpty(tappedCode[0])) {
                        XToastUtil.showToast(context, "请选择答案");
                        return;
                    }
                    // tappedCode and choiceIndex are set together in the tap handler, so after a
                    // tap this is the DaBh at choiceIndex.
                    messageEntity.setCodeChoice(tappedCode[0]);
                }
                // Posts the same bean instance, so subscribers read the codeChoice just stored in
                // it.
                EventBus.getDefault().post(messageEntity);
            });
        } else {
            holder.btSure.setVisibility(View.GONE);
            holder.mRecycle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (codeEntityList == null)
            return 0;
        return codeEntityList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mLeftTitle;
        TextView tvTime;
        TextView btSure;
        RecyclerView mRecycle;


        Holder(View itemView) {
            super(itemView);
            mLeftTitle = itemView.findViewById(R.id.left_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            btSure = itemView.findViewById(R.id.bt_sure);
            mRecycle = itemView.findViewById(R.id.mRecycle);
            // Set once per holder, since the nested list is reused across binds.
            mRecycle.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Keeps the caller's list reference and rebinds every row; later changes made to that list
     * show up only after the next notify.
     */
    public void setCodeEntityList(List<DrugCareAssistBean> codeEntityList) {
        this.codeEntityList = codeEntityList;
        notifyDataSetChanged();
    }

}
