/*
 * Runs one audio call between this user and targetUserId over WebRTC, with signaling split between
 * encrypted HTTP posts to the chat host and CIM push messages whose action codes move the call
 * forward. When the "action" extra is empty this side places the call: sendVoice rings the peer, a
 * 902 message triggers call(), which builds the peer connection and posts an offer, and a 909
 * message applies the answer. When the extra is "900" this side rings, the accept button tells the
 * server to go ahead, and a 908 offer makes receivedOffer build the connection and post an answer.
 * ICE candidates travel both ways through sendIceCandidate and the 907 branch, and are buffered in
 * pendingCandidates until a remote description exists. The ICE CONNECTED callback switches the
 * screen to the in-call state, while hangUp, hangUpFromDf and onDestroy release the shared media,
 * timer and player fields, each of them null-checking and nulling what it frees.
 */
package com.norvotec.jd831.ui.drug.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ImPortBean;
import com.norvotec.jd831.bean.MessageEntity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.MapUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Capturer;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.xutils.http.RequestParams;

/**
 * Registered as a CIM message listener in onCreate and removed in onDestroy, so push messages
 * reach onMessageReceived only while this screen exists; onClick serves the speaker, hang-up,
 * reject and accept buttons.
 */
public class VoiceChatActivity extends AppCompatActivity implements CIMEventListener, View.OnClickListener {

    /**
     * Track and stream ids passed to createVideoTrack, createAudioTrack and addTrack; the two
     * peers do not exchange them, so they only label the local tracks in the SDP.
     */
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    /**
     * Holds a single stream id, so call() and receivedOffer both put the audio track into one
     * stream.
     */
    private static final List<String> STREAM_IDS = new ArrayList<String>() {{
        add("ARDAMS");
    }};
    /**
     * Built once in onCreate from mEglBase; every peer connection and track in this screen comes
     * from it, and hangUp does not dispose it, leaving that to onDestroy.
     */
    private PeerConnectionFactory mPeerConnectionFactory;
    /**
     * One EGL context shared by the codec factories and both renderers, which is why it is created
     * before svrLocal and svrRemote are initialised.
     */
    private EglBase mEglBase;
    private VideoCapturer mVideoCapturer;
    private AudioTrack mAudioTrack;

    /**
     * Null until call() runs after a 902 message or receivedOffer runs after a 908 message;
     * receivedCandidate and the 909 branch test it before use, and hangUp nulls it again.
     */
    private PeerConnection mPeerConnection;
    /**
     * Flipped each time the remote renderer is tapped; it only decides which renderer is mirrored.
     */
    private boolean isSwappedFeeds;
    private String targetUserId;//目标接收用户id
    private String receiverName;//目标接收用户
    private String receiverImg;//目标接收用户头像
    private String push;//推送
    /**
     * Set to true only in the ICE CONNECTED callback and never cleared; it selects the hangup
     * endpoint over cancel or reject, the duration text in sendContent, and whether the countdown
     * cancels the call.
     */
    private boolean isVideoZhong = false;//通话中
    private Disposable mDisposable;//通话时长计时
    private Disposable mDisposable1;//显示通话中加载动画
    /**
     * Starts true to match the setSpeakerphoneOn(true) call in onCreate; onClick flips it after
     * each toggle.
     */
    private boolean isOpenSond = true;//是否开启扬声器  true 打开
    private String pageFrom;//那个页面跳转过来
    /**
     * Remote candidates that arrive while there is no connection or no remote description;
     * receivedOffer and receivedAnswer add them all and clear the list once setRemoteDescription
     * succeeds.
     */
    private final List<IceCandidate> pendingCandidates = new ArrayList<>();
    /**
     * Filled from the extra of a 902 message and read only by sendOffer; it stays null when no 902
     * with a session id has arrived.
     */
    private String dfSessionId;//对方接听后产生的通话id
    /**
     * The hang-up tone, the looping incoming ringtone and the looping ring-back tone; each may be
     * null because MediaPlayer.create returns null when the resource cannot be prepared.
     */
    private MediaPlayer mediaPlayerGd, mediaPlayerJS, mediaPlayerBd;//挂断声音、接听、播电话
    private AMapLocationClient client;//定位
    private Vibrator vibrator;//震动
    /**
     * Set by djsTwoMinHungUp and disposed on ICE CONNECTED, in both hang-up paths and in
     * onDestroy, so an answered call is never cancelled by the timeout.
     */
    private Disposable countdownDisposable;//定时计算1分钟，自动挂断

    private RoundedImageView mIvHead;
    private LinearLayout mLinHead;
    private LinearLayout mLinHeads;
    private TextView mTvUserName;
    private TextView mTvJtWz, mTvJtWz1;
    private TextView mTvPoint;
    private TextView mBtnFz, mBtnHangUps, mBtnHangUps1, mBtnJieTing;
    private TextView mTvPicName;//头像名称

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras are read before initViews because initViews uses receiverImg,
        // receiverName and pageFrom to choose the avatar and whether to ring or to call out.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat_view);
        CIMListenerManager.registerMessageListener(this);
        targetUserId = getIntent().getStringExtra("bh");
        receiverName = getIntent().getStringExtra("name");
        receiverImg = getIntent().getStringExtra("img");
        push = getIntent().getStringExtra("push");
        pageFrom = getIntent().getStringExtra("action");
        //获取IM长连接
        if (!TextUtils.isEmpty(push)) {
            // Needs ApiHostUtils.getIM() to hold at least one entry, because get(0) is used for
            // host and port; once the connection finishes, onConnectFinished binds the user id
            // when push is set.
            CIMPushManager.connect(this, ((ImPortBean) ApiHostUtils.getIM().get(0)).getIm(), ((ImPortBean) ApiHostUtils.getIM().get(0)).getImPort());
        }
        Log.i("ppp", "onCreate: 语音页面进来");
        // initViews may already post the outgoing call request; the WebRTC objects below are only
        // needed later, when a 902 or 908 message arrives.
        initViews();
        initPeerConnectionFactory(this);
        // PeerConnectionFactory.initialize in the line above must run before the builder is used;
        // the EglBase is stored in the same expression so the renderers below can share its
        // context.
        mPeerConnectionFactory = createPeerConnectionFactory(mEglBase = EglBase.create());
        // The audio track exists before any connection, so call() and receivedOffer can add it as
        // soon as they create mPeerConnection.
        mAudioTrack = createAudioTrack(mPeerConnectionFactory);
        svrLocal = findViewById(R.id.svr_local);
        // Each renderer must be initialised with the EGL context before onAddStream attaches a
        // remote video track to it.
        svrLocal.init(mEglBase.getEglBaseContext(), null);

        svrRemote = findViewById(R.id.svr_remote);
        svrRemote.init(mEglBase.getEglBaseContext(), null);

        // A tap only swaps the mirror flags through setSwappedFeeds; no track moves between
        // renderers.
        svrRemote.setOnClickListener(view -> setSwappedFeeds(!isSwappedFeeds));

        //设置扬声器
        setSpeakerphoneOn(true);

        //开始定位
        location();
    }

    /**
     * 本地与远端视频渲染视图
     */
    private SurfaceViewRenderer svrLocal;
    private SurfaceViewRenderer svrRemote;

    /**
     * Looks up the views, wires the four buttons to onClick, fills in the avatar and name, and
     * then picks the ringing layout or the outgoing call from pageFrom.
     */
    private void initViews() {
        mIvHead = findViewById(R.id.iv_head);
        mLinHead = findViewById(R.id.lin_head);
        mLinHeads = findViewById(R.id.lin_heads);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvJtWz = findViewById(R.id.tv_jt_wz);
        mTvJtWz1 = findViewById(R.id.tv_jt_wz1);
        mTvPoint = findViewById(R.id.tv_point);
        mBtnFz = findViewById(R.id.btn_fz);
        mBtnHangUps = findViewById(R.id.btn_hang_ups);
        mBtnHangUps1 = findViewById(R.id.btn_hang_ups1);
        mBtnJieTing = findViewById(R.id.btn_jie_ting);
        mTvPicName = findViewById(R.id.tv_pic_name);

        mBtnFz.setOnClickListener(this);
        mBtnHangUps.setOnClickListener(this);
        mBtnJieTing.setOnClickListener(this);
        mBtnHangUps1.setOnClickListener(this);

        //显示头像
        if (!TextUtils.isEmpty(receiverImg)) {
            // With an image URL the picture is shown and the initials block hidden; without one,
            // the initials block shows the first two characters of receiverName.
            mIvHead.setVisibility(View.VISIBLE);
            mLinHead.setVisibility(View.GONE);
            XImageUtils.load(this, receiverImg, mIvHead);
        } else {
            mIvHead.setVisibility(View.GONE);
            mLinHead.setVisibility(View.VISIBLE);
            //头像显示名称
            if (!TextUtils.isEmpty(receiverName)) {
                // For example a five-character name shows its first two characters, while a name
                // of one or two characters is shown whole; an empty name leaves the layout's own
                // text.
                if (receiverName.length() > 2) {
                    mTvPicName.setText(receiverName.substring(0, 2));
                } else {
                    mTvPicName.setText(receiverName);
                }
            }
        }
        mTvUserName.setText(receiverName);
        //是否接听电话
        if (!TextUtils.isEmpty(pageFrom)) {//表示云对讲拨打电话过来，有此字段表示接听
            // Only "900" gives the ringing layout with the accept and reject buttons; any other
            // non-empty value matches neither branch, so nothing rings and no call request is
            // sent, yet the dots and the 60-second countdown below still start.
            if (pageFrom.equals("900")) {
                mBtnJieTing.setVisibility(View.VISIBLE);
                mBtnHangUps.setVisibility(View.GONE);
                mBtnHangUps1.setVisibility(View.VISIBLE);
                mBtnFz.setVisibility(View.GONE);
                mTvJtWz1.setText("邀请你接听语音");
                // The ringtone loops until ICE CONNECTED, hangUpFromDf or onDestroy stops and
                // releases it; hangUp leaves it for onDestroy.
                mediaPlayerJS = MediaPlayer.create(this, R.raw.laidian);
                if (mediaPlayerJS != null) {
                    mediaPlayerJS.setLooping(true);
                    mediaPlayerJS.start();
                }
                // The vibrator is fetched only when ringing, so on the calling side the field
                // stays null and every vibrator.cancel() is skipped.
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                openCloseVibrator();
            }
        } else {//发送接听给对方
            // Caller side: the request goes out first, then the looping ring-back tone plays until
            // the ICE connection comes up or the call ends.
            sendVoice();//发送对方接听通话信息
            //播电话声音
            mediaPlayerBd = MediaPlayer.create(this, R.raw.boda);
            // MediaPlayer.create can return null, so the tone is optional and the call flow goes
            // on without it.
            if (mediaPlayerBd != null) {
                mediaPlayerBd.setLooping(true);
                mediaPlayerBd.start();
            }
        }
        // Both timers start for every path, including the ringing side; the countdown only acts if
        // isVideoZhong is still false when it completes.
        loadPointAnim();
        djsTwoMinHungUp();
    }

    /**
     * 打电话给对方
     */
    private void sendVoice() {
        // Posts the call invitation with this user's id, name and photo plus the target's; the
        // JSON body passes through SM2Utils.encrypt with the cached params_token before it is
        // posted.
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/voice";
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetId", targetUserId);//目标接收id
            jsonObject.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            jsonObject.put("sender", UserInfoUtils.getUserInfo().getUserId());
            jsonObject.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            jsonObject.put("senderImg", UserInfoUtils.getUserInfo().getXp());
            jsonObject.put("receiver", targetUserId);
            jsonObject.put("receiverName", receiverName);
            jsonObject.put("receiverImg", receiverImg);
        } catch (JSONException e) {
        }
        // The same params_token encryption wraps every request body or query string in this class,
        // so all of them depend on that cached value.
        String s = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, params, s, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData xResultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                // The call was not placed: nothing rings on the other side, so the screen ends.
                if (xResultData.getStatus() != 0) {
                    // A non-zero status shows the server's error text before the screen closes
                    // through hangUp, which on this calling side also posts the "5" chat record.
                    XToastUtil.showToast(VoiceChatActivity.this, xResultData.getErrorInfo());
                    hangUp();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request ends the call without a toast, since the peer was never rung.
                hangUp();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 挂断、取消或拒绝通话
     */
    private void delContent(String url) {
        // Serves the hangup, cancel and reject endpoints chosen by the caller; only the target id
        // is sent, encrypted and appended as the "query" parameter.
        String s1 = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "targetId=" + targetUserId);
        // The encrypted text is concatenated into the URL as it is, with no separate encoding
        // step.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + url + "?query=" + s1);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData xResultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                // The result is parsed but its status is not acted on, and onFailed is empty, so
                // local teardown goes ahead whatever the server answers.
                xResultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 通话内容发送
     * /chat/app/sendMsg
     * POST
     *
     * @param content
     */
    private void sendContent(String type, String content) {
        // Posts the chat record that closes the call; only action "5" gets a content field, so
        // other action values send just the sender and receiver details.
        String url = ApiHostUtils.getHostUrl() + "/chat/app/sendMsg";
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", type);
            // The text depends on state: in a call it is the duration label, before a connection
            // an empty content gives "已取消" and any non-empty one gives "对方已拒绝"; hangUp passes ""
            // and hangUpFromDf passes "1".
            if (type.equals("5")) {
                //5.挂断，内容为音视频对讲时长
                //非接听状态
                if (isVideoZhong) {
                    // The duration is whatever countTimeByTimer last wrote into mTvJtWz, read at
                    // the moment the record is built.
                    jsonObject.put("content", "通话时长" + mTvJtWz.getText().toString());
                } else {
                    if (TextUtils.isEmpty(content)) {
                        jsonObject.put("content", "已取消");
                    } else {
                        jsonObject.put("content", "对方已拒绝");
                    }
                }
            }
            jsonObject.put("sender", UserInfoUtils.getUserInfo().getUserId());
            jsonObject.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            jsonObject.put("senderImg", UserInfoUtils.getUserInfo().getXp());
            jsonObject.put("receiver", targetUserId);
            jsonObject.put("receiverName", receiverName);
            jsonObject.put("receiverImg", receiverImg);
        } catch (JSONException e) {
            // Unlike sendVoice and sendAnswer, a JSONException here is rethrown as an unchecked
            // exception instead of being ignored.
            throw new RuntimeException(e);
        }
        String s = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, params, s, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData xResultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                xResultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The icon and label show the new state and isOpenSond flips only after them, so the
        // branch is chosen from the state before the tap.
        if (v.getId() == R.id.btn_fz) {//扬声器
            if (isOpenSond) {
                setSpeakerphoneOn(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_close_voice);
                mBtnFz.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                mBtnFz.setText("扬声器已关");
            } else {
                setSpeakerphoneOn(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_open_voice);
                mBtnFz.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                mBtnFz.setText("扬声器已开");
            }
            // Flipping last keeps the flag in step with the setSpeakerphoneOn call made in the
            // branch above.
            isOpenSond = !isOpenSond;
        } else if (v.getId() == R.id.btn_hang_ups) {//挂断
            //主动挂机
            if (isVideoZhong) {
                // After the connection is up the server is told the call is hung up; before that
                // it is told the invitation is cancelled.
                delContent("/chat/webrtc/hangup");
            } else {
                delContent("/chat/webrtc/cancel");
                // A cancelled call also sends a local content type "5" record with "已取消" and the
                // current time through EventBus, separate from the server record that hangUp posts
                // on the calling side.
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setContentType("5");
                messageEntity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                messageEntity.setReceiver(targetUserId);
                messageEntity.setSender(UserInfoUtils.getUserInfo().getUserId());
                messageEntity.setContent("已取消");
                EventBus.getDefault().post(messageEntity);
            }
            hangUp();
        } else if (v.getId() == R.id.btn_hang_ups1) {//拒绝
            // Visible only while ringing, and hidden again on ICE CONNECTED; before a connection
            // it rejects, after one it hangs up.
            if (isVideoZhong) {
                delContent("/chat/webrtc/hangup");
            } else {
                delContent("/chat/webrtc/reject");
            }
            hangUp();
        } else if (v.getId() == R.id.btn_jie_ting) {//接听
            // Accepting sends the target id and this device's SESSION; no media is set up here,
            // since the peer connection is only built when the caller's 908 offer arrives.
            String s0 = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "targetId=" + targetUserId + "&sessionId=" + XShareCacheUtils.getInstance().getString("SESSION"));
            RequestParams params0 = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/webrtc/accept" + "?query=" + s0);
            params0.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params0.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, params0, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String json) {
                    XResultData xResultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                    }.getType());
                    // Only the label changes on success; on failure nothing happens and the phone
                    // keeps ringing until the countdown or a button ends it.
                    if (xResultData.getStatus() == 0) {
                        mTvJtWz1.setText("连接中");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Each resource is checked for null and nulled after release, so running after hangUp,
        // which has already freed several of them, does not release anything twice.
        super.onDestroy();
        if (null != mEglBase) {
            mEglBase.release();
            mEglBase = null;
        }
        if (null != mVideoCapturer) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (null != mAudioTrack) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
        // Reached with a live connection only when the activity is destroyed without going through
        // hangUp or hangUpFromDf.
        if (null != mPeerConnection) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        if (null != mPeerConnectionFactory) {
            mPeerConnectionFactory.dispose();
            mPeerConnectionFactory = null;
        }
        if (null != client) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        if (null != svrLocal) {
            svrLocal.release();
            svrLocal = null;
        }
        if (null != svrRemote) {
            svrRemote.release();
            svrRemote = null;
        }
        if (mediaPlayerGd != null) {
            mediaPlayerGd.stop();
            mediaPlayerGd.release();
            mediaPlayerGd = null;
        }
        if (mediaPlayerJS != null) {
            mediaPlayerJS.stop();
            mediaPlayerJS.release();
            mediaPlayerJS = null;
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // Removing the listener first means push messages that arrive after this point are no
        // longer delivered to this screen.
        CIMListenerManager.removeMessageListener(this);
        // An empty Message is posted on the default EventBus as the screen goes away.
        EventBus.getDefault().post(new Message());
    }

    /**
     * Global WebRTC setup that must run once before createPeerConnectionFactory builds the
     * factory.
     */
    private void initPeerConnectionFactory(Context context) {
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(context)
                        .createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
    }

    private PeerConnectionFactory createPeerConnectionFactory(EglBase eglBase) {
        final boolean enableH264HighProfile = true;
        // The encoder factory is given the shared EGL context, Intel VP8 support and H.264 high
        // profile; the decoder factory shares the same context, even though only an audio track is
        // added in this class.
        final VideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(
                eglBase.getEglBaseContext(), true, enableH264HighProfile);
        final VideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        return PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
    }

    private AudioTrack createAudioTrack(PeerConnectionFactory factory) {
        // Empty constraints leave the audio source with the library's default processing.
        AudioSource audioSource = factory.createAudioSource(new MediaConstraints());
        AudioTrack audioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        audioTrack.setEnabled(true);
        return audioTrack;
    }

    private VideoCapturer createVideoCapturer() {
        // Walks every camera name, so when there are several front cameras the last one listed
        // wins; the result is null when none faces the front.
        VideoCapturer videoCapturer = null;
        CameraEnumerator enumerator = new Camera2Enumerator(this);
        String[] deviceNames = enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Camera2Capturer camera2Capturer = new Camera2Capturer(this, deviceName, null);
                videoCapturer = camera2Capturer;
            }
        }
        return videoCapturer;
    }

    private VideoSource createVideoSource(PeerConnectionFactory factory, VideoCapturer videoCapturer) {
        // The source is created as a screencast source only when the capturer reports itself as
        // one.
        return factory.createVideoSource(videoCapturer.isScreencast());
    }

    private VideoTrack createVideoTrack(PeerConnectionFactory factory, VideoSource videoSource) {
        VideoTrack videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        videoTrack.setEnabled(true);
        return videoTrack;
    }

    private PeerConnection createPeerConnection() {
        // One TURN server entry with fixed credentials; the rest of RTCConfiguration keeps the
        // library's defaults.
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection.IceServer iceServer = new PeerConnection.IceServer(
                "turn:turn.example:3478",
                "admin",
                "YOUR_TURN_PASSWORD"
        );
        iceServers.add(iceServer);

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        // The observer callbacks come on WebRTC's own thread, which is why every UI change and
        // every hangUp below is posted with runOnUiThread.
        return mPeerConnectionFactory.createPeerConnection(rtcConfig, new PeerConnection.Observer() {
            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                Log.i("kkk", "onIceConnectionChange: ");
                // A DISCONNECTED state ends the call through hangUp; other states apart from
                // CONNECTED are not acted on.
                if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    runOnUiThread(() -> {
                        hangUp();
                    });
                } else if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                    runOnUiThread(() -> {
                        // Marks the call as connected before anything else, so a later hang-up
                        // uses the hangup endpoint and the duration text.
                        isVideoZhong = true;
                        mTvPoint.setVisibility(View.GONE);
                        mTvJtWz.setVisibility(View.VISIBLE);
                        mTvJtWz1.setVisibility(View.GONE);
                        // The speaker is switched on again at connect time, whatever the button
                        // showed before.
                        setSpeakerphoneOn(true);
                        countTimeByTimer();//开启视频时长计时
                        // Callee side only: the accept and reject buttons give way to hang-up and
                        // speaker, and the incoming ringtone is released.
                        if (!TextUtils.isEmpty(pageFrom)) {//表示云对讲拨打电话过来，有此字段表示接听
                            mBtnJieTing.setVisibility(View.GONE);
                            mBtnHangUps.setVisibility(View.VISIBLE);
                            mBtnFz.setVisibility(View.VISIBLE);
                            mBtnHangUps1.setVisibility(View.GONE);
                            if (mediaPlayerJS != null) {
                                mediaPlayerJS.stop();
                                mediaPlayerJS.release();
                                mediaPlayerJS = null;
                            }
                        }
                        // The ring-back tone, the dots animation, vibration and the countdown all
                        // stop, so an answered call cannot be cancelled by the 60-second timeout.
                        if (mediaPlayerBd != null) {
                            mediaPlayerBd.stop();
                            mediaPlayerBd.release();
                            mediaPlayerBd = null;
                        }
                        if (mDisposable1 != null) {
                            mDisposable1.dispose();
                            mDisposable1 = null;
                        }
                        if (vibrator != null) {
                            vibrator.cancel();
                        }
                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                            countdownDisposable = null;
                        }
                    });
                }
            }

            @Override
            public void onIceConnectionReceivingChange(boolean b) {
            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                // Local candidates are posted one by one as they are gathered; nothing is buffered
                // on the sending side.
                sendIceCandidate(iceCandidate);
            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            }

            @Override
            public void onAddStream(MediaStream mediaStream) {
                // Only a stream with at least one video track is attached to a renderer; the audio
                // track needs no sink to be played.
                if (mediaStream != null && mediaStream.videoTracks != null && !mediaStream.videoTracks.isEmpty()) {
                    runOnUiThread(() -> {
                        // The renderer is looked up again by id instead of read from svrRemote.
                        SurfaceViewRenderer svrRemotes = findViewById(R.id.svr_remote);
                        mediaStream.videoTracks.get(0).addSink(svrRemotes);
                    });
                }
            }

            @Override
            public void onRemoveStream(MediaStream mediaStream) {
            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {
            }

            @Override
            public void onRenegotiationNeeded() {
            }

            @Override
            public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            }
        });
    }

    private void setSwappedFeeds(boolean isSwappedFeeds) {
        // Only the mirror flags change: the local view is mirrored when swapped and the remote
        // view when not.
        this.isSwappedFeeds = isSwappedFeeds;
        svrLocal.setMirror(isSwappedFeeds);
        svrRemote.setMirror(!isSwappedFeeds);
    }

    private void call() {
        // Caller side, run after a 902 message; a new connection is created each time and replaces
        // the field.
        mPeerConnection = createPeerConnection();
        // The track is added before createOffer so the offer describes an audio stream.
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);

        MediaConstraints mediaConstraints = new MediaConstraints();

        // The offer is built with empty constraints; whether it asks to receive video is left to
        // the library.
        mPeerConnection.createOffer(new MySdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // The offer is applied locally first and posted only after that succeeds, so the
                // peer always gets a description this side has already applied.
                mPeerConnection.setLocalDescription(new MySdpObserver() {
                    @Override
                    public void onSetSuccess() {
                        sendOffer(sessionDescription);
                    }

                    @Override
                    public void onCreateSuccess(SessionDescription description) {
                    }
                }, sessionDescription);
            }

            @Override
            public void onSetSuccess() {
            }
        }, mediaConstraints);
    }

    /**
     * 1.offer SDP
     * Session Description Protocol
     *
     * @param sessionDescription
     */
    private void sendOffer(SessionDescription sessionDescription) {
        // Posts the SDP text with the answering side's session id from the 902 message.
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/offer";
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetId", targetUserId);//目标接收id
            // With dfSessionId null, org.json's put removes the key, so the body then goes out
            // without a sessionId field.
            jsonObject.put("sessionId", dfSessionId);
            jsonObject.put("content", sessionDescription.description);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String s = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, params, s, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData xResultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                xResultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 2.answer SDP
     * Session Description Protocol
     *
     * @param description
     */
    private void receivedOffer(SessionDescription description) {
        // Callee side, run on a 908 offer that names this device's session; a new connection
        // replaces any earlier one.
        mPeerConnection = createPeerConnection();
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);

        // The offer must be the remote description before candidates can be added or an answer
        // created, so both steps wait for onSetSuccess.
        mPeerConnection.setRemoteDescription(new MySdpObserver() {
            @Override
            public void onSetSuccess() {
                // Candidates that came in 907 messages before the offer are added now, in arrival
                // order, and the list is emptied.
                for (IceCandidate candidate : pendingCandidates) {
                    mPeerConnection.addIceCandidate(candidate);
                }
                pendingCandidates.clear();
                MediaConstraints mediaConstraints = new MediaConstraints();
                // The answer is created, applied locally, and only then posted, the same order
                // call() uses for the offer.
                mPeerConnection.createAnswer(new MySdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription sessionDescription) {
                        mPeerConnection.setLocalDescription(new MySdpObserver() {
                            @Override
                            public void onSetSuccess() {
                                sendAnswer(sessionDescription);
                            }

                            @Override
                            public void onCreateSuccess(SessionDescription description) {
                            }
                        }, sessionDescription);
                    }

                    @Override
                    public void onSetSuccess() {
                    }
                }, mediaConstraints);
            }

            @Override
            public void onCreateSuccess(SessionDescription description) {
            }
        }, description);
    }

    private void sendAnswer(SessionDescription sessionDescription) {
        // Unlike the offer, the answer carries this device's own SESSION as its session id.
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/answer";
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetId", targetUserId);//目标接收id
            jsonObject.put("content", sessionDescription.description);
            jsonObject.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
        } catch (JSONException e) {
        }
        String s = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, params, s, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData xResultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                xResultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void receivedAnswer(SessionDescription description) {
        // Caller side, run on a 909 message only when mPeerConnection exists; once the answer is
        // set, the buffered candidates are added and the list cleared.
        mPeerConnection.setRemoteDescription(new MySdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription description) {
            }

            @Override
            public void onSetSuccess() {
                for (IceCandidate candidate : pendingCandidates) {
                    mPeerConnection.addIceCandidate(candidate);
                }
                pendingCandidates.clear();
            }
        }, description);
    }

    /**
     * 3.
     *
     * @param iceCandidate
     */
    private void sendIceCandidate(IceCandidate iceCandidate) {
        // Each candidate goes out as a nested object whose id, label and candidate fields match
        // what the 907 branch reads.
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/ice";
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetId", targetUserId);//目标接收id
            // ICE messages and the answer carry this device's cached SESSION, while the offer
            // carries dfSessionId. The receiving side matches on whichever id each endpoint expects.
            jsonObject.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            // For example a candidate with sdpMid "0" and sdpMLineIndex 0 is sent as id "0", label
            // 0 and its candidate line in the field named candidate.
            JSONObject json = new JSONObject();
            json.put("id", iceCandidate.sdpMid);
            json.put("label", iceCandidate.sdpMLineIndex);
            json.put("candidate", iceCandidate.sdp);
            jsonObject.put("content", json);
        } catch (JSONException e) {
        }
        String s = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, params, s, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData xResultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                xResultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Candidates that arrive before the remote description is set wait until it is set.
     */
    private void receivedCandidate(IceCandidate iceCandidate) {
        // For example a 907 message that reaches the callee before the 908 offer finds
        // mPeerConnection null and is buffered; on the caller, one that arrives before the 909
        // answer finds no remote description and is buffered too.
        if (null != mPeerConnection && null != mPeerConnection.getRemoteDescription()) {
            mPeerConnection.addIceCandidate(iceCandidate);
        } else {
            pendingCandidates.add(iceCandidate);
        }
    }

    /**
     * 本地挂断
     */
    private void hangUp() {
        //播挂断声音
        mediaPlayerGd = MediaPlayer.create(this, R.raw.guaduan);
        // The hang-up tone starts before anything is torn down, and the ring-back tone stops at
        // once.
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }
        // The WebRTC objects are freed here so the call stops before finish; onDestroy then finds
        // them null and skips them.
        if (null != mVideoCapturer) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (null != mAudioTrack) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
        if (null != mPeerConnection) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        if (mediaPlayerGd != null) {
            // The player is handed to its own completion listener, which releases it when the tone
            // ends; clearing the field keeps onDestroy from stopping the tone early.
            mediaPlayerGd.setOnCompletionListener(MediaPlayer::release);
            mediaPlayerGd = null;
        }
        // Only the calling side posts the closing chat record; with an empty content, sendContent
        // writes the duration or "已取消".
        if (TextUtils.isEmpty(pageFrom)) {
            sendContent("5", "");//发送挂断通话信息
        }
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // The incoming ringtone is not touched here and is released by onDestroy after finish.
        finish();
    }

    /**
     * 对方挂断
     */
    private void hangUpFromDf() {
        //播挂断声音
        mediaPlayerGd = MediaPlayer.create(this, R.raw.guaduan);
        // Same teardown as hangUp, but the incoming ringtone is stopped too and the chat record is
        // sent with content "1".
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
            mediaPlayerGd.setOnCompletionListener(MediaPlayer::release);
            mediaPlayerGd = null;
        }
        // The ringing side must stop its looping ringtone here, because the peer ended the call.
        if (mediaPlayerJS != null) {
            mediaPlayerJS.stop();
            mediaPlayerJS.release();
            mediaPlayerJS = null;
        }
        if (null != mVideoCapturer) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (null != mAudioTrack) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
        if (null != mPeerConnection) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        // With a non-empty content, a call that never connected is recorded on the calling side as
        // "对方已拒绝".
        if (TextUtils.isEmpty(pageFrom)) {
            sendContent("5", "1");//发送挂断通话信息
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        finish();
    }

    @Override
    public void onMessageReceived(com.farsunset.cim.sdk.android.model.Message message) {
        // Messages without an action are ignored; the rest are routed by action code, and unknown
        // codes do nothing.
        if (message != null && !TextUtils.isEmpty(message.getAction())) {
            //如果是正在语音中
            if (message.getAction().equals("903")) {//903.对方已挂断
                // The peer ended the call, so the remote-side teardown runs.
                XToastUtil.showToast(this, "已挂断");
                hangUpFromDf();
            } else if (message.getAction().equals("905")) {//905.已取消
                // A cancel goes through the local hangUp path, which on the calling side posts the
                // "5" record as well.
                XToastUtil.showToast(this, "已挂断");
                hangUp();
            } else if (message.getAction().equals("902")) {//902.对方已接听
                try {
                    // Caller side: the peer accepted, so the session id is kept before call()
                    // posts the offer.
                    JSONObject jsonObject = new JSONObject(message.getExtra());
                    // The session id from the answering side is kept before call() runs, because
                    // sendOffer puts dfSessionId in its body. If the extra is
                    // not valid JSON or lacks the key, the exception is swallowed, dfSessionId
                    // keeps its old value, and call() still runs.
                    dfSessionId = jsonObject.getString("sessionId");//表示对方已接听，产生的通话id，后续推流和拉流都需要该字段
                } catch (JSONException e) {
                }
                // call() runs on every 902, so a repeated 902 would build a fresh connection and
                // send another offer.
                call();
            } else if (message.getAction().equals("904")) {//904.对方正忙
                // A busy peer ends the call through the local path after the toast.
                XToastUtil.showToast(this, "对方正忙");
                hangUp();
            } else if (message.getAction().equals("906")) {//906.通话已拒绝
                XToastUtil.showToast(this, "已挂断");
                hangUpFromDf();
            } else if (message.getAction().equals("907")) {//IceCandidate
                try {
                    // The content holds the id, label and candidate written by sendIceCandidate; a
                    // missing label becomes 0 through optInt.
                    JSONObject jsonObject = new JSONObject(message.getContent());
                    receivedCandidate(new IceCandidate(
                                    jsonObject.optString("id"),
                                    jsonObject.optInt("label"),
                                    jsonObject.optString("candidate")
                            )
                    );
                } catch (JSONException e) {
                    // Content that is not valid JSON is rethrown as an unchecked exception.
                    throw new RuntimeException(e);
                }
            } else if (message.getAction().equals("908")) {//908.收到offer
                // Callee side: the SDP text is in the content and the session id is in the extra.
                String content = message.getContent();
                try {
                    JSONObject jsonObject = new JSONObject(message.getExtra());
                    String s = jsonObject.getString("sessionId");
                    // The offer is applied only when its session id equals this device's SESSION;
                    // a different id means the call was taken on another device, so this one hangs
                    // up.
                    if (TextUtils.equals(s, XShareCacheUtils.getInstance().getString("SESSION"))) {
                        receivedOffer(new SessionDescription(SessionDescription.Type.OFFER, content));
                    } else {
                        XToastUtil.showToast(this, "其他设备已接听");
                        hangUp();
                    }
                } catch (JSONException e) {
                }
            } else if (message.getAction().equals("909")) {//909.收到answer
                String content = message.getContent();
                // The answer is applied only when call() has already created mPeerConnection
                // after a 902 message.
                if (null != mPeerConnection) {
                    // The answer is wrapped as an ANSWER description and applied by
                    // receivedAnswer.
                    receivedAnswer(new SessionDescription(SessionDescription.Type.ANSWER, content));
                }
            }
        }

    }

    @Override
    public void onConnectFinished(boolean b) {
        Log.i("ggg", "连接onConnectFinished: ");
        // Binding runs only when this screen opened the connection itself, which it does only when
        // push was set.
        if (!b && !TextUtils.isEmpty(push)) {
            Log.i("ggg", "连接onConnectFinished:111 ");
            CIMPushManager.bind(this, UserInfoUtils.getUserInfo().getUserId());
        }
    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onSendFinished(SentBody sentBody) {
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public int getEventDispatchOrder() {
        // Returns 0 as this listener's place in the CIM dispatch order.
        return 0;
    }

    /**
     * 设置扬声器
     *
     * @param on
     */
    public void setSpeakerphoneOn(boolean on) {
        // Turning the speaker off also sets the audio mode to MODE_NORMAL; turning it on leaves
        // the mode as it is.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(on);
        if (!on) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * 通话时长计时
     */
    @SuppressLint("CheckResult")
    private void countTimeByTimer() {
        // Ticks are produced on the io scheduler and delivered on the main thread; the first tick,
        // value 0, arrives one second after subscribing.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//在子线程中操作计时
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is stored at subscribe time so hangUp, hangUpFromDf and
                        // onDestroy can stop the timer.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.i("kkk", "onNext: ");
                        // The tick count is the elapsed seconds, split into minutes and seconds by
                        // XDateUtil; for example tick 65 is passed as 65 to both getMins and
                        // getSeconds.
                        mTvJtWz.setText(XDateUtil.getMins(aLong) + ":" + XDateUtil.getSeconds(aLong));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 点动画
     */
    @SuppressLint("CheckResult")
    private void loadPointAnim() {
        // Runs from screen start until ICE CONNECTED or teardown disposes it through mDisposable1.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//在子线程中操作计时
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable1 = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The tick modulo 3 cycles the text through one, two and three dots; for
                        // example tick 4 gives 4 % 3 = 1 and shows "..".
                        if (aLong % 3 == 0) {
                            mTvPoint.setText(".");
                        } else if (aLong % 3 == 1) {
                            mTvPoint.setText("..");
                        } else if (aLong % 3 == 2) {
                            mTvPoint.setText("...");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 开启来电震动
     */
    private void openCloseVibrator() {
        // Does nothing when the vibrator was never fetched, which is the case on the calling side,
        // or when the device has no vibrator.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The pattern waits 1000 ms, vibrates 2000 ms, waits 1000 ms and vibrates 2000 ms;
            // repeat index 0 loops it until vibrator.cancel() is called.
            VibrationEffect effect = VibrationEffect.createWaveform(new long[]{1000L, 2000L, 1000L, 2000L},
                    0);
            vibrator.vibrate(effect);

        } else {
            // Devices older than API 26 get the same pattern and repeat index through the older
            // vibrate overload.
            vibrator.vibrate(new long[]{1000L, 2000L, 1000L, 2000L}, 0);
        }
    }

    /*
    定时计算1分钟，自动挂断
     */
    @SuppressLint("CheckResult")
    private void djsTwoMinHungUp() {
        // intervalRange(0, 60, 0, 1 s) emits ticks 0 to 59 with the first at once, so completion
        // comes about 59 seconds after start; the work after observeOn runs on the main thread.
        countdownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中观察结果
                .doOnNext(new Consumer<Long>() {  //倒计时
                    @Override
                    public void accept(Long timeLeft) throws Exception {
                        // Logs the seconds left; for example tick 0 logs 60 and tick 59 logs 1.
                        Log.i("djs", "accept: " + (60 - timeLeft));
                    }
                })
                .doOnComplete(() -> {  // 完成时
                    // Only a call that never connected is cancelled, on both the calling and the
                    // ringing side, since ICE CONNECTED normally disposes this timer first.
                    if (!isVideoZhong) {
                        delContent("/chat/webrtc/cancel");
                        MessageEntity messageEntity = new MessageEntity();
                        // The timeout record uses content type "6", while the hang-up button uses
                        // "5" for the same "已取消" text.
                        messageEntity.setContentType("6");
                        messageEntity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        messageEntity.setReceiver(targetUserId);
                        messageEntity.setSender(UserInfoUtils.getUserInfo().getUserId());
                        messageEntity.setContent("已取消");
                        EventBus.getDefault().post(messageEntity);
                        hangUp();
                    }
                })
                .subscribe();
    }

    /**
     * 定位
     */
    private void location() {
        //监听位置的作用，以便动态获取位置位置
        try {
            // The client is built on the application context; if setup throws, the empty catch
            // leaves client as set so far, and onDestroy null-checks it.
            client = new AMapLocationClient(this.getApplicationContext());//声明AMapLocationClient类对象
            AMapLocationClientOption mLocationClientOption = MapUtils.getDefaultOptionTen();//配置客户端
            // Mock locations are accepted on top of the options returned by
            // MapUtils.getDefaultOptionTen.
            mLocationClientOption.setMockEnable(true);
            client.setLocationOption(mLocationClientOption);//添加参数
            client.setLocationListener(location -> {
                // Only a fix with error code 0 is used; failed fixes keep the client running until
                // onDestroy stops it.
                if (location != null && location.getErrorCode() == 0) {
                    FactoryUtils.chatAddress(VoiceChatActivity.this, location.getAddress(), targetUserId);
                    // Locating stops after the first good fix, so the address is sent through
                    // FactoryUtils.chatAddress once per call screen.
                    client.stopLocation();
                }
            });
            client.startLocation();//开始定位
        } catch (Exception ex) {
        }
    }
}
