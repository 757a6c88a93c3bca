/*
 * Renders the answer options of one assistant question, each with a choice icon and, for some
 * types, an input field. When built with a non-empty choice (the code already confirmed for this
 * question), the row whose DaBh matches shows a checked, disabled icon and any stored text as
 * read-only. When choice is empty, the icon follows the position given to getChoiceLast. Typed
 * text is copied into each bean, and row taps pass the position and bean to the
 * OnItemDataListener.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.DrugCareAssistBean;
import com.norvotec.jd831.utils.OnItemDataListener;

import java.util.List;

public class DrugCareAssistAnswerListAdapter extends RecyclerView.Adapter<DrugCareAssistAnswerListAdapter.Holder> {
    private Context context;
    private List<DrugCareAssistBean.DaItemVOListBean> codeEntityList;
    /**
     * DaBh of the confirmed answer; null or empty means the question is still open.
     */
    private String choice;
    /**
     * Last tapped position in open mode; -1 matches no row.
     */
    private int choiceLast = -1;

    public DrugCareAssistAnswerListAdapter(Context context, List<DrugCareAssistBean.DaItemVOListBean> codeEntityList, String choice) {
        this.context = context;
        this.codeEntityList = codeEntityList;
        this.choice = choice;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_care_answer, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        final DrugCareAssistBean.DaItemVOListBean message = codeEntityList.get(i);
        holder.mTitle.setText(message.getDaContent());
        // Must happen before the setText calls below; otherwise those calls would fire the old
        // watcher and write this row's text into the bean the holder showed before.
        if (holder.watcher != null) {
            holder.mMedit.removeTextChangedListener(holder.watcher);
        }
        // Answered mode: the confirmed row is checked and locked, and every other row is shown
        // unchecked.
        if (!TextUtils.isEmpty(choice)) {
            if (choice.equals(message.getDaBh())) {
                holder.imageView.setImageResource(R.mipmap.ic_choice_t);
                holder.imageView.setEnabled(false);
                // Stored text is shown in a disabled field in place of the title, so the given
                // answer can be read but not edited.
                if (!TextUtils.isEmpty(message.getEditString())){
                    holder.linInfo.setVisibility(View.VISIBLE);
                    holder.mTitle.setVisibility(View.GONE);

                    holder.mMedit.setText(message.getEditString());
                    holder.mMedit.setEnabled(false);
                }else {
                    holder.mMedit.setText("");
                    holder.mMedit.setEnabled(true);
                    holder.linInfo.setVisibility(View.GONE);
                    holder.mTitle.setVisibility(View.VISIBLE);
                }
            } else {
                holder.imageView.setImageResource(R.mipmap.ic_choice_f);
                holder.imageView.setEnabled(true);
                holder.mMedit.setEnabled(true);
            }
        } else {
            // Open mode: only the icon changes; the rest of the row depends on the type block
            // below.
            if (i == choiceLast) {
                holder.imageView.setImageResource(R.mipmap.ic_choice_t);
            } else {
                holder.imageView.setImageResource(R.mipmap.ic_choice_f);
            }
        }

        // Runs after the choice block and overrides its visibility settings. Types "2", "3" and
        // "4" always show the input row and hide the title, and other types always hide the input
        // row. For example, a confirmed type "3" row with empty text is first hidden and then
        // shown again here. Type "3" keeps the icon and labels the field with the option text.
        // Types "2" and "4" hide the icon and build the hint from the option text, and "4" uses a
        // numeric keyboard.
        if (message.getType().equals("3")) {
            holder.linInfo.setVisibility(View.VISIBLE);
            holder.mTitle.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.tvEtInfo.setVisibility(View.VISIBLE);
            holder.tvEtInfo.setText(message.getDaContent());
            holder.mMedit.setInputType(InputType.TYPE_CLASS_TEXT);  //设置为普通文本
            holder.mMedit.setHint("请输入其他内容");
        } else if (message.getType().equals("2")) {
            holder.linInfo.setVisibility(View.VISIBLE);
            holder.mTitle.setVisibility(View.GONE);
            holder.tvEtInfo.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.mMedit.setHint("请输入" + message.getDaContent());
            holder.mMedit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (message.getType().equals("4")) {
            holder.linInfo.setVisibility(View.VISIBLE);
            holder.mTitle.setVisibility(View.GONE);
            holder.tvEtInfo.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.mMedit.setHint("请输入" + message.getDaContent());
            holder.mMedit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            holder.linInfo.setVisibility(View.GONE);
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.mMedit.setHint("请输入其他内容");
        }

        // Attached only after every setText in this bind, so from now on only later changes to the
        // field reach the bean.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                message.setEditString(holder.mMedit.getText().toString());
            }
        };
        holder.mMedit.addTextChangedListener(holder.watcher);

        // Passes the position captured at bind time. The listener is called without a null check,
        // so it must be set before any row can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDataListener.onItemDataListener(i, message);

            }
        });
    }

    @Override
    public int getItemCount() {
        if (codeEntityList == null)
            return 0;
        return codeEntityList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView imageView;
        EditText mMedit;
        View mViewX;
        TextView tvEtInfo;
        LinearLayout linInfo;
        TextWatcher watcher;

        Holder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_info);
            imageView = itemView.findViewById(R.id.iv_choice);
            mMedit = itemView.findViewById(R.id.mEdit);
            mViewX = itemView.findViewById(R.id.view_x);
            tvEtInfo = itemView.findViewById(R.id.tv_et_info);
            linInfo = itemView.findViewById(R.id.lin_other);
        }
    }

    private OnItemDataListener onItemDataListener;

    public void setOnItemDataListener(OnItemDataListener onItemDataListener) {
        this.onItemDataListener = onItemDataListener;
    }

    /**
     * Only the icons use this value, and only while choice is empty; notifyDataSetChanged rebinds
     * every row so the old check mark is cleared.
     */
    public void getChoiceLast(int choiceLast) {
        this.choiceLast = choiceLast;
        notifyDataSetChanged();
    }


}
