package com.norvotec.jd831.adapter.drug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ChatUserEntity;
import com.norvotec.jd831.ui.drug.chat.ChatActivity;
import com.norvotec.jd831.utils.XImageUtils;

public class MsgListHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_drug_chat_list;
    }

    /**
     * Binds one chat row: avatar from getImg, name, date, a preview of getContent and an unread
     * marker.
     */
    public class ViewHolder extends XViewHolder<ChatUserEntity> {

        ImageView peopleHeader;
        TextView peopleName;
        TextView tvTime;
        TextView tvInfo;
        ImageView ivRead;

        public ViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View view) {
            peopleHeader = itemView.findViewById(R.id.people_header);
            ivRead = itemView.findViewById(R.id.iv_read);
            peopleName = itemView.findViewById(R.id.people_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBindData(ChatUserEntity chatUserEntity) {

            // Image loading uses the outer holder's mContext.
            XImageUtils.load(MsgListHolder.this.mContext, chatUserEntity.getImg(), peopleHeader);

            peopleName.setText(chatUserEntity.getName());

            tvTime.setText(chatUserEntity.getDate());

            // TextUtils.isEmpty covers null, so equals below is never called on null. Types 0 to 3
            // map to the text itself or a placeholder; any other type leaves tvInfo as it was last
            // set.
            if (!TextUtils.isEmpty(chatUserEntity.getContentType())) {
                if (chatUserEntity.getContentType().equals("0")) {
                    tvInfo.setText(chatUserEntity.getContent());
                } else if (chatUserEntity.getContentType().equals("1")) {
                    tvInfo.setText("[图片]");
                } else if (chatUserEntity.getContentType().equals("2")) {
                    tvInfo.setText("[视频]");
                } else if (chatUserEntity.getContentType().equals("3")) {
                    tvInfo.setText("[定位]");
                }
            }

            // The unread marker shows only for a positive count; zero or a negative count hides
            // it.
            if (chatUserEntity.getUnReadCount() > 0) {
                ivRead.setVisibility(View.VISIBLE);
            } else {
                ivRead.setVisibility(View.GONE);
            }

            // A tap opens the chat with this contact.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("bh", chatUserEntity.getId());
                bundle.putString("name", chatUserEntity.getName());
                bundle.putString("img", chatUserEntity.getImg());
                XIntentUtil.redirectToNextActivity(MsgListHolder.this.mContext, ChatActivity.class, bundle);
            });
        }
    }
}
