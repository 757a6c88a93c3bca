/*
 * Shows a questionnaire question's options as letter-labelled rows and writes the user's answers
 * back into the XzsBean objects. With answerType "1" (single choice), posSelect marks one row and
 * every bound row's flags follow it. With "2" (multiple choice), each bean's choice flag toggles
 * on tap. An option whose lx is "1" gets an edit box, and a TextWatcher copies its text into the
 * bean. Any other answerType shows the rows with no selection behavior.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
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
import com.norvotec.jd831.bean.XzsBean;
import com.norvotec.jd831.utils.EditLengthFilter;

import java.util.List;

public class WJDtXmChoiceAdapter extends RecyclerView.Adapter<WJDtXmChoiceAdapter.Holder> {

    private List<XzsBean> list;
    private Context context;
    private String answerType;
    /**
     * -1 means no row is selected yet. Only single choice reads it, and only a tap changes it.
     */
    private int posSelect = -1;
    /**
     * An option's xh is the index into this table: xh 1 gives "A" and xh 26 gives "Z", so xh must
     * lie between 0 and 26; xh 0 gives an empty letter and a label that begins with ". ".
     */
    private String[] ZiMuArr = {"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public WJDtXmChoiceAdapter(List<XzsBean> list, String answerType) {
        this.list = list;
        this.answerType = answerType;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context must be set before the Holder is built, because the Holder's constructor
        // passes it to EditLengthFilter along with the 200 limit.
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_wjdt_xm_choice_list, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        XzsBean dto = list.get(position);
        if (dto != null && !TextUtils.isEmpty(dto.getNr())) {
            holder.mText.setText(ZiMuArr[dto.getXh()] + ". " + dto.getNr());
            holder.linText.setVisibility(View.VISIBLE);
        } else {
            holder.linText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(answerType)) {
            if (answerType.equals("1")) {
                //单选
                holder.mEdit.setVisibility(View.GONE);
                // Selection is worked out again from posSelect on every bind and written into the
                // bean's selected and choice flags, so the host reads the answer from the beans.
                if (position == posSelect) {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_dxz_t);
                    dto.setSelected(true);
                    dto.setChoice(true);
                    if (android.text.TextUtils.equals("1", dto.getLx())) {
                        holder.mEdit.setVisibility(View.VISIBLE);
                    } else {
                        // A selected option with no text field has its edit text cleared in both
                        // the view and the bean.
                        holder.mEdit.setText("");
                        dto.setEditString("");
                        holder.mEdit.setVisibility(View.GONE);
                    }
                } else {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_dx_t);
                    holder.mEdit.setVisibility(View.GONE);
                    dto.setSelected(false);
                    dto.setChoice(false);
                }

                // After a tap, every row is rebound. If row 0 was selected and row 2 is tapped,
                // posSelect becomes 2 and row 0 redraws with the unselected icon and false flags.
                holder.itemView.setOnClickListener(view -> {
                    posSelect = position;
                    notifyDataSetChanged();
                });

            } else if (answerType.equals("2")) {
                //多选
                if (dto.isChoice()) {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_ddxz_t);
                    holder.mEdit.setVisibility(android.text.TextUtils.equals("1", dto.getLx()) ? View.VISIBLE : View.GONE);
                } else {
                    holder.mEdit.setVisibility(View.GONE);
                    holder.mImgCheck.setImageResource(R.mipmap.ic_ddx_t);
                }
                // A toggle updates this row's views directly, without notifying the adapter.
                // Deselecting an option with a text field clears its text in the view and the
                // bean.
                holder.itemView.setOnClickListener(view -> {
                    if (dto.isChoice()) {
                        holder.mImgCheck.setImageResource(R.mipmap.ic_ddx_t);
                        dto.setChoice(false);
                        dto.setSelected(false);
                        if (android.text.TextUtils.equals("1", dto.getLx())) {
                            holder.mEdit.setText("");
                            dto.setEditString("");
                            holder.mEdit.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mImgCheck.setImageResource(R.mipmap.ic_ddxz_t);
                        dto.setChoice(true);
                        dto.setSelected(true);
                        if (android.text.TextUtils.equals("1", dto.getLx())) {
                            holder.mEdit.setVisibility(View.VISIBLE);
                        } else {
                            holder.mEdit.setVisibility(View.GONE);
                        }
                    }

                });
            } else {
                holder.mEdit.setVisibility(View.GONE);
            }
        } else {
            holder.mEdit.setVisibility(View.GONE);
        }

        // The old watcher is removed before the text is set; otherwise a reused holder would write
        // this row's text into the previous row's bean.
        holder.mEdit.removeTextChangedListener(holder.textWatcherXm);
        holder.textWatcherXm = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                dto.setEditString(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        // The text is restored before the new watcher is added, so restoring it does not trigger a
        // write back into the bean.
        holder.mEdit.setText(dto.getEditString());
        holder.mEdit.addTextChangedListener(holder.textWatcherXm);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        protected ImageView mImgCheck;
        protected TextView mText;
        protected EditText mEdit;
        protected TextView tv_title;
        private LinearLayout linText;

        protected TextWatcher textWatcherXm; //问卷的编辑框

        Holder(View view) {
            super(view);

            mImgCheck = (ImageView) view.findViewById(R.id.mCheck);
            mText = (TextView) view.findViewById(R.id.mText);
            mEdit = (EditText) view.findViewById(R.id.mEdit);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            linText = (LinearLayout) view.findViewById(R.id.lin_text);

            //限制输入框的字符输入
            mEdit.setFilters(new InputFilter[]{new EditLengthFilter(200, context)});

        }
    }
}
