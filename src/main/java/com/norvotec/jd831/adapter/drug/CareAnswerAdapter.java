/*
 * Lists the answer options of one question as rows, showing each either as a plain text option or
 * as an input field depending on its type code, and copies any typed text back into that option's
 * bean. A host calls setLast with a row position to highlight that row, which rebinds every row.
 * Only rows of type "1" forward taps to the listener registered through setOnItemClickListener;
 * the other types are answered by typing.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CareAnswerEntity;

import java.util.List;

public class CareAnswerAdapter extends RecyclerView.Adapter<CareAnswerAdapter.Holder> {
    private Context context;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until
     * setLast is called.
     */
    private int last=-1;
    private List<CareAnswerEntity.DaItemVOListBean> list;
    public CareAnswerAdapter(Context context, List<CareAnswerEntity.DaItemVOListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_care_answer_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        CareAnswerEntity.DaItemVOListBean daItemVOListBean=list.get(i);
        holder.mTitle.setText(daItemVOListBean.getDaContent());
        // Both branches set a background because holders are recycled, so a row that was
        // highlighted earlier must be reset explicitly.
        if (i == last) {
            holder.mTitle.setBackgroundResource(R.drawable.bg_blue_gray_line_five);
        } else {
            holder.mTitle.setBackgroundResource(R.drawable.bg_gray_five);
        }
        // getType() is dereferenced here, so every bean needs a non-null type. Types "2", "3" and
        // "4" hide the title and show the input field: "3" uses a fixed hint, "2" and "4" build
        // the hint from the option text, and "4" switches to a numeric keyboard. Any other type
        // shows only the title.
        if (daItemVOListBean.getType().equals("3")) {
            holder.mTitle.setVisibility(View.GONE);
            holder.mMedit.setInputType(InputType.TYPE_CLASS_TEXT);  //设置为普通文本
            holder.mMedit.setHint("请输入其他内容");
            holder.mMedit.setVisibility(View.VISIBLE);
        } else if (daItemVOListBean.getType().equals("2")) {
            holder.mTitle.setVisibility(View.GONE);
            holder.mMedit.setHint("请输入" + daItemVOListBean.getDaContent());
            holder.mMedit.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.mMedit.setVisibility(View.VISIBLE);
        } else if (daItemVOListBean.getType().equals("4")) {
            holder.mTitle.setVisibility(View.GONE);
            holder.mMedit.setHint("请输入" + daItemVOListBean.getDaContent());
            holder.mMedit.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.mMedit.setVisibility(View.VISIBLE);
        } else {
            holder.mMedit.setVisibility(View.GONE);
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mMedit.setHint("请输入其他内容");
        }

        // Taps are ignored for every type except "1", and also when no listener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (daItemVOListBean.getType().equals("1")) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(daItemVOListBean, i);
                }
            }
        });

        // The holder may still carry the watcher of the bean it showed before; without removing
        // it, typing would also overwrite that other bean's text.
        if (holder.mWatcher != null) {
            holder.mMedit.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field text is stored on each change, so the bean, not the recycled
                // view, keeps the answer.
                daItemVOListBean.setEditString(s.toString());
            }
        };
        holder.mMedit.addTextChangedListener(holder.mWatcher);
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new
     * one.
     */
    public void setLast(int last) {
        this.last = last;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current watcher so the next bind can detach it before attaching a new one.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView mTitle;
        EditText mMedit;
        TextWatcher mWatcher;


        Holder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_info);
            mMedit = itemView.findViewById(R.id.et_info);
        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(CareAnswerEntity.DaItemVOListBean messageBean, int i);
    }


}
