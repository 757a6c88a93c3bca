/*
 * Binds a chat conversation into a RecyclerView. Every row inflates one layout that holds both a
 * left and a right bubble. onBindViewHolder shows the right bubble when the sender equals the
 * logged-in user's id and the left bubble otherwise, and shows a time label only when XDateUtil
 * gives a non-empty interval between this message's date and the previous one's. setInfo then
 * fills the chosen side by the message's content-type code, switching among text, image, video,
 * location, call-record and notice views and attaching taps that open the matching screen. The bh,
 * name and avatar given to the constructor feed the left avatar and every bundle these taps send.
 */
package com.norvotec.jd831.adapter.drug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MessageEntity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.ui.drug.chat.VideoChatActivity;
import com.norvotec.jd831.ui.drug.chat.VoiceChatActivity;
import com.norvotec.jd831.ui.drug.talk.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.drug.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.drug.talk.VisitEduInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    /**
     * The caller's list reference is stored as is, so add() inserts straight into the caller's
     * list.
     */
    private List<MessageEntity> list;
    private Context context;
    /**
     * Values for the other side of the chat: bh and name go into every bundle that setInfo's taps
     * send, and headImg and name draw the avatar of every message not sent by the current user.
     */
    private String bh, headImg, name;

    public MessageListAdapter(Context context, List<MessageEntity> list, String bh, String name, String img) {
        this.context = context;
        this.list = list;
        this.name = name;
        this.bh = bh;
        this.headImg = img;
    }


    /**
     * Every row uses the same layout whatever viewType is, with both bubbles present;
     * onBindViewHolder decides which one is visible.
     */
    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //给ViewHolder设置布局文件
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_chat_ls, parent, false));
    }

    /**
     * Sets the time label first, then picks a side by sender and fills that side's avatar and
     * content through setInfo. Because rows are recycled, the time label's visibility is set on
     * every path rather than left to the layout's default.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //给ViewHolder设置元素
        MessageEntity m = list.get(position);

        if (m != null) {
            // The first row has no predecessor to compare against, so its time label is always
            // hidden.
            if (position > 0) {
                // The interval runs from the previous row's date to this one's; an empty result
                // means no label is wanted between the two rows.
                String time = XDateUtil.getIntervalTime(list.get(position - 1).getDate(), m.getDate());
                if (!TextUtils.isEmpty(time)) {
                    holder.mTvTime.setText(time);
                    holder.mTvTime.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvTime.setVisibility(View.GONE);
                }
            } else {
                holder.mTvTime.setVisibility(View.GONE);
            }
        } else {
            holder.mTvTime.setVisibility(View.GONE);
        }

        // The right side is chosen only when the sender is non-empty and equal to the logged-in
        // user's id; an empty sender falls to the left side.
        String userId = UserInfoUtils.getUserInfo().getUserId();
        if (!TextUtils.isEmpty(m.getSender()) && userId.equals(m.getSender())) {
            // When getXp() is empty, a text badge replaces the avatar, showing the user name cut
            // to at most two characters: "abcd" gives "ab", "ab" stays "ab", and an empty name
            // leaves the badge blank.
            if (TextUtils.isEmpty(UserInfoUtils.getUserInfo().getXp())) {
                if (!TextUtils.isEmpty(UserInfoUtils.getUserInfo().getUserName())) {
                    if (UserInfoUtils.getUserInfo().getUserName().length() > 2) {
                        holder.mTvPicNameRight.setText(UserInfoUtils.getUserInfo().getUserName().substring(0, 2));
                    } else {
                        holder.mTvPicNameRight.setText(UserInfoUtils.getUserInfo().getUserName());
                    }
                } else {
                    holder.mTvPicNameRight.setText("");
                }
                holder.rightImage.setVisibility(View.GONE);
                holder.mLinHeadRight.setVisibility(View.VISIBLE);
            } else {
                holder.rightImage.setVisibility(View.VISIBLE);
                holder.mLinHeadRight.setVisibility(View.GONE);
                XImageUtils.load(context, UserInfoUtils.getUserInfo().getXp(), holder.rightImage);
            }


            // mD 2 marks the current user's side; setInfo uses it to draw call icons before the
            // text and to make voice call records tappable.
            setInfo(context, m.getContentType(), m.getContent(), m.getJdWd(), holder.rightContent, holder.right_image_con, holder.mIvPlayRight, holder.mLinRightDw, holder.mRightContentDw, holder.mRightImageDw, holder.mFeImgVideoRight, holder.ivRightContent, 2, bh, headImg, name, holder.linXt);

            // Exactly one bubble is visible per row, so a recycled row that was on the other side
            // is switched over here.
            holder.rightBubble.setVisibility(View.VISIBLE);
            holder.leftBubble.setVisibility(View.GONE);
        } else {
            // Messages from anyone other than the current user go left with mD 1. holder.linXt is
            // the same single notice link the right side is given.
            setInfo(context, m.getContentType(), m.getContent(), m.getJdWd(), holder.leftContent, holder.left_image_con, holder.mIvPlayLeft, holder.mLinLeftDw, holder.mLeftContentDw, holder.mLeftImageDw, holder.mFeImgVideoLeft, holder.ivLeftContent, 1, bh, headImg, name, holder.linXt);

            holder.rightBubble.setVisibility(View.GONE);
            holder.leftBubble.setVisibility(View.VISIBLE);
            // The left avatar comes from the constructor's headImg, not from the message, so every
            // left row shows the same image or the same badge built from name.
            if (TextUtils.isEmpty(headImg)) {
                holder.leftImage.setVisibility(View.GONE);
                holder.mLinHeadLeft.setVisibility(View.VISIBLE);
                // name is cut the same way as the current user's name: only its first two
                // characters are kept when it is longer than two.
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() > 2) {
                        holder.mTvPicNameLeft.setText(name.substring(0, 2));
                    } else {
                        holder.mTvPicNameLeft.setText(name);
                    }
                } else {
                    holder.mTvPicNameLeft.setText("");
                }

            } else {
                holder.leftImage.setVisibility(View.VISIBLE);
                holder.mLinHeadLeft.setVisibility(View.GONE);
                XImageUtils.load(context, headImg, holder.leftImage);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();

    }

    /**
     * Inserts at index 0 and notifies only that position, so the new message becomes the first row
     * and, being at position 0, shows no time label.
     */
    public void add(MessageEntity msg) {
        list.add(0, msg);
        notifyItemInserted(0);
    }

    /**
     * Fills one side of a row for a content-type code: text, image, video, location, plain text,
     * voice and video call records, and three signing notices; any other code hides the content
     * views. The view arguments are that side's widgets, while xtLayout is one view shared by both
     * sides. Each branch sets the visibility of the text, its icon view, the media frame, the
     * location block and the notice link, so a recycled row shows only what its type needs.
     */
    private void setInfo(Context context, String type, String content, String jdWd, TextView mTextTv, ImageView mImageView, ImageView mIvPlay, LinearLayout mLinDw, TextView mContentDwTv, ImageView mImageViewDw, FrameLayout mFlImageVideo, ImageView iv, int mD, String bh, String img, String name, LinearLayout xtLayout) {
        // A recycled text view may still carry the taps of a call record or the copy of another
        // text; the branches below set the ones their type uses.
        mTextTv.setOnClickListener(null);
        mTextTv.setOnLongClickListener(null);
        // Text type: content is shown as is and a long press copies it.
        if (type.equals("0")) {
            //文本数据
            mTextTv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.GONE);
            mTextTv.setText(content);
            // Compound drawables are cleared because a recycled text view may still carry a call
            // icon from type 5 or 6.
            mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the full content as plain text and shows a toast; returning false
                    // reports the long press as not consumed.
                    cm.setPrimaryClip(ClipData.newPlainText("label", content));
                    XToastUtil.showToast(context, "复制成功");
                    return false;
                }
            });
        } else if (type.equals("1")) {
            //图片数据
            mFlImageVideo.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            mTextTv.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.GONE);
            // content is handed to the image loader as is, and the same value goes to
            // PhotoActivity as the "path" extra on tap.
            XImageUtils.load(context, content, mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PhotoActivity.class).putExtra("path", content));
                }
            });
        } else if (type.equals("2")) {
            //视频数据
            mFlImageVideo.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            mTextTv.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.VISIBLE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.GONE);
            // The thumbnail is drawn from content with the play icon visible; a tap passes the
            // same content to VideoActivity as "path".
            XImageUtils.displayVideoThumbnailOld(context, content, mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, VideoActivity.class).putExtra("path", content));
                }
            });
        } else if (type.equals("3")) {
            //位置数据
            mTextTv.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.VISIBLE);
            xtLayout.setVisibility(View.GONE);
            // The place text goes to the location block's own label, not to mTextTv, which stays
            // hidden for this type.
            mContentDwTv.setText(content);
            mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // jdWd is split at the comma and the parts are passed in swapped order, so "a,b"
            // becomes imgMapUrl("b", "a"). A place sent from a call has no coordinates.
            if (!TextUtils.isEmpty(jdWd)) {
                String[] jdAndWd = jdWd.split(",");
                XImageUtils.load(context, StrUtils.imgMapUrl(jdAndWd[1], jdAndWd[0]), mImageViewDw);
            }
        } else if (type.equals("4")) {
            // Type 4 shows content as plain text like type 0, but with no copy on long press.
            mTextTv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.GONE);
            mTextTv.setText(content);
            mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (type.equals("5")) {
            //语音通话记录
            mTextTv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.GONE);
            mTextTv.setText(content);
            Drawable d;
            // Voice call records: left rows (mD 1) draw the icon after the text and stay without a
            // tap, since the click listener was cleared at the top; right rows draw it before the
            // text and a tap opens VoiceChatActivity with bh, name and img.
            d = context.getResources().getDrawable(R.mipmap.ic_call_jj);
            if (mD == 1) {
                mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            } else {
                mTextTv.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                mTextTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bh", bh);
                        bundle.putString("name", name);
                        bundle.putString("img", img);
                        XIntentUtil.redirectToNextActivity(context, VoiceChatActivity.class, bundle);
                    }
                });
            }
        } else if (type.equals("6")) {
            //视频通话记录
            mTextTv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.GONE);
            mTextTv.setText(content);
            Drawable d;
            // Unlike voice records, video call records are tappable on both sides; mD only moves
            // the icon, and both taps open VideoChatActivity with the same bundle.
            d = context.getResources().getDrawable(R.mipmap.ic_video_jj);
            if (mD == 1) {
                mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);

                mTextTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bh", bh);
                        bundle.putString("name", name);
                        bundle.putString("img", img);
                        XIntentUtil.redirectToNextActivity(context, VideoChatActivity.class, bundle);
                    }
                });
            } else {
                mTextTv.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                mTextTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bh", bh);
                        bundle.putString("name", name);
                        bundle.putString("img", img);
                        XIntentUtil.redirectToNextActivity(context, VideoChatActivity.class, bundle);
                    }
                });
            }
        } else if (type.equals("9")) {
            //谈话通知
            mTextTv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.VISIBLE);
            // Notices ignore the message content and show a fixed prompt above xtLayout, the link
            // to the record. Types "9", "10" and "11" differ only in wording and in the detail
            // screen it opens.
            mTextTv.setText("您有一条谈话记录需签字，请及时完成，点击下方按钮查看详情");
            mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            xtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    // Notice screens receive bh under the key "id", whereas the call screens
                    // receive it under "bh".
                    b.putString("id", bh);
                    b.putString("name", name);
                    b.putString("img", img);
                    XIntentUtil.redirectToNextActivity(context, TalkInfoActivity.class, b);
                }
            });
        } else if (type.equals("10")) {
            //家访通知
            mTextTv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.VISIBLE);
            mTextTv.setText("您有一条家访记录需签字，请及时完成，点击下方按钮查看详情");
            mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            xtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("id", bh);
                    b.putString("name", name);
                    b.putString("img", img);
                    XIntentUtil.redirectToNextActivity(context, HomeVisitInfoActivity.class, b);
                }
            });
        } else if (type.equals("11")) {
            //走访通知
            mTextTv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.VISIBLE);
            mTextTv.setText("您有一条走访记录需签字，请及时完成，点击下方按钮查看详情");
            mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            xtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("id", bh);
                    b.putString("name", name);
                    b.putString("img", img);
                    XIntentUtil.redirectToNextActivity(context, VisitEduInfoActivity.class, b);
                }
            });
        } else {
            // Codes not listed above, such as "7" or "8", hide every content view this method
            // controls, leaving the row with its avatar and bubble only.
            mTextTv.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            mFlImageVideo.setVisibility(View.GONE);
            mLinDw.setVisibility(View.GONE);
            xtLayout.setVisibility(View.GONE);
            mTextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the views of both sides of a row, looked up once per inflated layout; onBindViewHolder
     * passes one side's set into setInfo.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView leftImage, rightImage;
        TextView leftName, leftContent, rightName, rightContent, mTvPicNameLeft, mTvPicNameRight, mLeftContentDw, mRightContentDw, mTvTime;
        ImageView left_image_con, right_image_con, mIvPlayLeft, mIvPlayRight, mLeftImageDw, mRightImageDw, ivLeftContent, ivRightContent;
        LinearLayout leftBubble, rightBubble, mLinHeadLeft, mLinHeadRight, mLinLeftDw, mLinRightDw, linXt;
        FrameLayout mFeImgVideoLeft, mFeImgVideoRight;

        //ViewHolder静态类
        public ViewHolder(View itemView) {
            super(itemView);
            leftImage = itemView.findViewById(R.id.left_image);
            left_image_con = itemView.findViewById(R.id.left_image_con);
            leftName = itemView.findViewById(R.id.left_name);
            leftContent = itemView.findViewById(R.id.left_content);
            leftBubble = itemView.findViewById(R.id.left_bubble);
            rightName = itemView.findViewById(R.id.right_name);
            rightContent = itemView.findViewById(R.id.right_content);
            rightImage = itemView.findViewById(R.id.right_image);
            rightBubble = itemView.findViewById(R.id.right_bubble);
            right_image_con = itemView.findViewById(R.id.right_image_con);
            mIvPlayLeft = itemView.findViewById(R.id.iv_play_left);
            mIvPlayRight = itemView.findViewById(R.id.iv_play_right);
            mTvPicNameLeft = itemView.findViewById(R.id.tv_pic_name_left);
            mLinHeadLeft = itemView.findViewById(R.id.lin_head_left);
            mTvPicNameRight = itemView.findViewById(R.id.tv_pic_name_right);
            mLinHeadRight = itemView.findViewById(R.id.lin_head_right);
            mLeftContentDw = itemView.findViewById(R.id.left_content_dw);
            mLeftImageDw = itemView.findViewById(R.id.left_image_dw);
            mLinLeftDw = itemView.findViewById(R.id.lin_left_dw);
            mRightContentDw = itemView.findViewById(R.id.right_content_dw);
            mRightImageDw = itemView.findViewById(R.id.right_image_dw);
            mLinRightDw = itemView.findViewById(R.id.lin_right_dw);
            mFeImgVideoLeft = itemView.findViewById(R.id.fe_img_video_left);
            mFeImgVideoRight = itemView.findViewById(R.id.fe_img_video_right);
            mTvTime = itemView.findViewById(R.id.tv_time);
            ivLeftContent = itemView.findViewById(R.id.iv_left_content);
            ivRightContent = itemView.findViewById(R.id.iv_right_content);
            // linXt has no left or right twin; notices on either side use this single view.
            linXt = itemView.findViewById(R.id.lin_xt);
        }
    }

}
