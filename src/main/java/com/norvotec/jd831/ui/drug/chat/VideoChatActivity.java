package com.norvotec.jd831.ui.drug.chat;

import android.content.Context;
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
import android.widget.RelativeLayout;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Capturer;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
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
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.xutils.http.RequestParams;

/**
 * Full-screen one-to-one video call page. Signalling (call request, accept, reject, hang-up, SDP
 * and ICE) goes over HTTP, and the peer's events arrive as IM messages in onMessageReceived.
 * Launched with action "901" it acts as the callee; with no action it acts as the caller.
 */
public class VideoChatActivity extends AppCompatActivity implements CIMEventListener, View.OnClickListener {


    private String targetId;
    private String receiverName;
    private String receiverImg = "";
    private String push;
    private String pageFrom;
    private final List<IceCandidate> pendingCandidates = new ArrayList<>();
    /**
     * Session id of the peer, taken from the "902" message extra. Only sendOffer uses it; every
     * other request sends this device's own cached "SESSION".
     */
    private String dfSessionId;
    private RoundedImageView mIvHead;
    private TextView mTvUserName, mTvJtWz, mTvPoint, mBtnFz, mBtnHangUps, mBtnYsq, mTvJtWz1, mBtnHangUp1, mBtnFz1, mBtnYsq1, mBtnJieTing;
    private Disposable mDisposable;
    private Disposable mDisposable1;
    private RelativeLayout mReJieVideo;
    private LinearLayout linFa;
    private TextView mTvPicName;
    private LinearLayout mLinHead;
    private LinearLayout mLinHeads;
    /**
     * Becomes true only when ICE reaches CONNECTED. It chooses hangup over cancel/reject, and it
     * changes the text that sendContent records for a finished call.
     */
    private boolean isVideoZhong = false;
    private MediaPlayer mediaPlayerGd, mediaPlayerJS, mediaPlayerBd;
    private Vibrator vibrator;
    private Disposable countdownDisposable;
    private static final String SURFACE_TEXTURE_HELPER_THREAD_NAME = "SurfaceTextureHelperThread";

    /**
     * Capture request of 1280x720 at 30 fps. The camera may deliver the closest size it supports.
     */
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;
    private static final int FPS = 30;

    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    /**
     * Both tracks are added under this one stream id, so the far end groups audio and video into a
     * single MediaStream.
     */
    private static final List<String> STREAM_IDS = new ArrayList<String>() {
        {
            add("ARDAMS");
        }
    };

    private EglBase mEglBase;
    private PeerConnectionFactory mPeerConnectionFactory;
    private PeerConnection mPeerConnection;
    private VideoCapturer mVideoCapturer;
    private VideoTrack mVideoTrack;
    private AudioTrack mAudioTrack;

    private boolean isSwappedFeeds;

    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat_view);
        // Registered before any request goes out, so replies and call events from the peer are not
        // missed. It is removed again in hangUp, hangUpFromDf and onDestroy.
        CIMListenerManager.registerMessageListener(this);
        targetId = getIntent().getStringExtra("bh");
        receiverName = getIntent().getStringExtra("name");
        receiverImg = getIntent().getStringExtra("img");
        push = getIntent().getStringExtra("push");
        pageFrom = getIntent().getStringExtra("action");
        // This page opens its own IM connection only when the push extra is non-empty.
        // onConnectFinished then binds the current user, under the same condition.
        if (!TextUtils.isEmpty(push)) {
            CIMPushManager.connect(this, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        }
        Log.i("ppp", "onCreate: ");
        // initViews runs before the media setup. In caller mode it already sends the call request
        // here, and the peer connection is only built later, when "902" arrives.
        initViews();
        // The static WebRTC initialisation must come before any PeerConnectionFactory is built.
        initPeerConnectionFactory(this);
        // The encoder, decoder, both renderers and the capture texture helper all share this one
        // EGL context, so it is created before any of them.
        mEglBase = EglBase.create();
        mPeerConnectionFactory = createPeerConnectionFactory(mEglBase);

        mAudioTrack = createAudioTrack(mPeerConnectionFactory);

        mVideoCapturer = createVideoCapturer();
        VideoSource videoSource = createVideoSource(mPeerConnectionFactory, mVideoCapturer);
        mVideoTrack = createVideoTrack(mPeerConnectionFactory, videoSource);

        SurfaceViewRenderer svrLocal = (SurfaceViewRenderer) findViewById(R.id.svr_local);

        // A renderer must be initialised with the EGL context before a track sink draws into it.
        svrLocal.init(mEglBase.getEglBaseContext(), null);
        mVideoTrack.addSink(svrLocal); //本地显示
        svrLocal.setMirror(true);

        SurfaceViewRenderer svrRemote = (SurfaceViewRenderer) findViewById(R.id.svr_remote);
        svrRemote.init(mEglBase.getEglBaseContext(), null);
        svrRemote.setMirror(true);
        svrRemote.setOnClickListener(view -> {
        });

        // The capturer needs a SurfaceTextureHelper and the source's observer before startCapture.
        // Frames then go from the camera to videoSource, and through mVideoTrack to the local
        // view.
        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create(SURFACE_TEXTURE_HELPER_THREAD_NAME, mEglBase.getEglBaseContext());
        mVideoCapturer.initialize(surfaceTextureHelper, VideoChatActivity.this, videoSource.getCapturerObserver());
        mVideoCapturer.startCapture(WIDTH, HEIGHT, FPS);
        // The speaker is switched on for the whole call. Only a call with false would reset the
        // audio mode.
        setSpeakerphoneOn(true);
    }

    private void initViews() {
        mIvHead = (RoundedImageView) findViewById(R.id.iv_head);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvJtWz = (TextView) findViewById(R.id.tv_jt_wz);
        mTvJtWz1 = (TextView) findViewById(R.id.tv_jt_wz1);
        mTvPoint = (TextView) findViewById(R.id.tv_point);
        mBtnFz = (TextView) findViewById(R.id.btn_fz);
        mBtnHangUps = (TextView) findViewById(R.id.btn_hang_ups);
        mBtnYsq = (TextView) findViewById(R.id.btn_ysq);
        mBtnFz1 = (TextView) findViewById(R.id.btn_fz1);
        mBtnYsq1 = (TextView) findViewById(R.id.btn_ysq1);
        mBtnHangUp1 = (TextView) findViewById(R.id.btn_hang_up1);
        mBtnJieTing = (TextView) findViewById(R.id.btn_jie_ting);
        mReJieVideo = (RelativeLayout) findViewById(R.id.re_jie_video);
        linFa = (LinearLayout) findViewById(R.id.lin_fa);
        mBtnFz.setOnClickListener(this);
        mBtnHangUps.setOnClickListener(this);
        mBtnYsq.setOnClickListener(this);
        mBtnFz1.setOnClickListener(this);
        mBtnYsq1.setOnClickListener(this);
        mBtnHangUp1.setOnClickListener(this);
        mBtnJieTing.setOnClickListener(this);
        mTvPicName = (TextView) findViewById(R.id.tv_pic_name);
        mLinHead = (LinearLayout) findViewById(R.id.lin_head);
        mLinHeads = (LinearLayout) findViewById(R.id.lin_heads);

        // With no avatar URL, a text badge shows the first two characters of the name. For
        // example, "abcd" shows "ab", and a name of two characters or fewer is shown whole.
        if (!TextUtils.isEmpty(receiverImg)) {
            mIvHead.setVisibility(View.VISIBLE);
            mLinHead.setVisibility(View.GONE);
            XImageUtils.load(this, receiverImg, mIvHead);
        } else {
            mIvHead.setVisibility(View.GONE);
            mLinHead.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(receiverName)) {
                if (receiverName.length() > 2) {
                    mTvPicName.setText(receiverName.substring(0, 2));
                } else {
                    mTvPicName.setText(receiverName);
                }
            }
        }
        mTvUserName.setText(receiverName);

        // "901" is the callee path: answer buttons, a looping ringtone and vibration. Any other
        // non-empty action gets no extra setup here. No action at all is the caller path.
        if (!TextUtils.isEmpty(pageFrom)) {
            if (pageFrom.equals("901")) {
                mReJieVideo.setVisibility(View.VISIBLE);
                linFa.setVisibility(View.GONE);
                mTvJtWz1.setText("邀请你视频通话");
                mediaPlayerJS = MediaPlayer.create(this, R.raw.laidian);
                if (mediaPlayerJS != null) {
                    mediaPlayerJS.setLooping(true);
                    mediaPlayerJS.start();
                }
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                openCloseVibrator();
            }
        } else {
            // 主动发起视频通话
            sendVideo();

            // This looping ringback keeps playing until ICE connects or the call is hung up.
            mediaPlayerBd = MediaPlayer.create(this, R.raw.boda);
            if (mediaPlayerBd != null) {
                mediaPlayerBd.setLooping(true);
                mediaPlayerBd.start();
            }
        }
        // The dots animation runs in both modes until the call connects.
        loadPointAnim();
        djsTwoMinHungUp();
    }

    //发送视频
    private void sendVideo() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/webrtc/video");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jo = new JSONObject();
        try {
            jo.put("targetId", targetId);
            jo.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            jo.put("sender", UserInfoUtils.getUserInfo().getUserId());
            jo.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            jo.put("senderImg", UserInfoUtils.getUserInfo().getXp());
            jo.put("receiver", targetId);
            jo.put("receiverName", receiverName);
            jo.put("receiverImg", receiverImg);
        } catch (JSONException e) {
        }
        String tokenParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jo.toString());
        XHttpUtils.postJson(this, params, tokenParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<String>>() {
                }.getType();
                XResultData<String> data = new Gson().fromJson(result, type);
                int status = data.getStatus();
                // The call was not placed: nothing rings on the other side, so the screen ends.
                if (status != 0) {
                    XToastUtil.showToast(VideoChatActivity.this, data.getErrorInfo());
                    hangUp();
                }
            }

            @Override
            public void onFailed(int status, String msg) {
                hangUp();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //删除推送内容
    private void delContent(String api) {
        String params = "targetId=" + targetId;
        String tokens = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + api + "?query=" + tokens);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = new Gson().fromJson(result, type);
                int status = data.getStatus();

            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //消息发送
    private void sendContent(String type, String what) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/sendMsg");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jo = new JSONObject();
        try {
            jo.put("action", type);
            if (type.equals("6")) {
                if (isVideoZhong) {
                    jo.put("content", "通话时长" + mTvJtWz.getText().toString());
                } else {
                    if (TextUtils.isEmpty(what)) {
                        jo.put("content", "已取消");
                    } else {
                        jo.put("content", "对方已拒绝");
                    }
                }
            }
            jo.put("sender", UserInfoUtils.getUserInfo().getUserId());
            jo.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            jo.put("senderImg", UserInfoUtils.getUserInfo().getXp());
            jo.put("receiver", targetId);
            jo.put("receiverName", receiverName);
            jo.put("receiverImg", receiverImg);
        } catch (JSONException e) {
        }
        String tokenParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jo.toString());
        XHttpUtils.postJson(this, params, tokenParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = new Gson().fromJson(result, type);
                int status = data.getStatus();
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // switchCamera is reached through a cast. Any exception, such as a capturer of another
        // type, is swallowed, so the tap does nothing.
        if (view.getId() == R.id.btn_fz) {
            //翻转
            try {
                ((CameraVideoCapturer) mVideoCapturer).switchCamera(null);
            } catch (Exception e) {

            }

        } else if (view.getId() == R.id.btn_hang_ups) {
            // Caller's hang-up button. Before connecting it counts as a cancel and also posts a
            // local "已取消" entry on EventBus. After connecting it is a plain hangup.
            if (isVideoZhong) {
                delContent("/chat/webrtc/hangup");
            } else {
                delContent("/chat/webrtc/cancel");
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setContentType("6");
                messageEntity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                messageEntity.setReceiver(targetId);
                messageEntity.setSender(UserInfoUtils.getUserInfo().getUserId());
                messageEntity.setContent("已取消");
                EventBus.getDefault().post(messageEntity);

            }
            //挂断
            hangUp();
        } else if (view.getId() == R.id.btn_hang_up1) {
            // Callee's hang-up button. Before connecting this rejects the call. After connecting
            // it is a plain hangup.
            if (isVideoZhong) {
                delContent("/chat/webrtc/hangup");
            } else {
                delContent("/chat/webrtc/reject");
            }
            //挂断
            hangUp();
        } else if (view.getId() == R.id.btn_ysq) {


        } else if (view.getId() == R.id.btn_jie_ting) {
            // Accepting only tells the server this device's session. The peer connection is built
            // when the "908" offer arrives, and only if that offer carries the same session.
            String params = "targetId=" + targetId + "&sessionId=" + XShareCacheUtils.getInstance().getString("SESSION");
            String tokens = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
            RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/webrtc/accept?query=" + tokens);
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestParams.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Type type = new TypeToken<XResultData>() {
                    }.getType();
                    XResultData data = new Gson().fromJson(result, type);
                    int status = data.getStatus();
                    // Status 0 updates the label only. The media UI switches later, in the
                    // CONNECTED callback.
                    if (status == 0) {
                        mTvJtWz1.setText("连接中");
                    }
                }

                @Override
                public void onFailed(int status, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });

        } else if (view.getId() == R.id.btn_ysq1) {


        } else if (view.getId() == R.id.btn_fz1) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fields below are nulled as they are released, so anything hangUp already freed is
        // skipped here.
        CIMListenerManager.removeMessageListener(VideoChatActivity.this);

        if (mEglBase != null) {
            mEglBase.release();
            mEglBase = null;
        }
        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
        if (mVideoTrack != null) {
            mVideoTrack.dispose();
            mVideoTrack = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
            mPeerConnectionFactory = null;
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
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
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
        Message message = new Message();
        EventBus.getDefault().post(message);
        if (client != null) {
            client.stopLocation();//停止定位后，本地定位服务并不会被销毁
            client.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
    }


    /**
     * 初始化信令协商管理者
     */
    private void initPeerConnectionFactory(Context context) {
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions();

        PeerConnectionFactory.initialize(initializationOptions);
    }

    /**
     * 创建信令协商管理者
     */
    private PeerConnectionFactory createPeerConnectionFactory(EglBase eglBase) {
        // The two flags of DefaultVideoEncoderFactory turn on the Intel VP8 encoder and H.264 High
        // profile. Hardware codecs use the shared EGL context.
        VideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(),
                true, true); //H264编码

        VideoDecoderFactory videoDecoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());

        return PeerConnectionFactory.builder().setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .createPeerConnectionFactory();
    }

    /**
     * 从PeerConnectionFactory创建AudioTrack音频轨道
     */
    private AudioTrack createAudioTrack(PeerConnectionFactory peerConnectionFactory) {
        AudioTrack audioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID,
                peerConnectionFactory.createAudioSource(new MediaConstraints()));
        audioTrack.setEnabled(true);

        return audioTrack;
    }

    /**
     * 创建VideoCapture视频采集对象
     */
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer = null;
        CameraEnumerator cameraEnumerator = new Camera2Enumerator(this);
        String[] deviceNames = cameraEnumerator.getDeviceNames();
        //获取前置摄像头创建Camera2Capturer()
        for (String deviceName : deviceNames) {
            if (cameraEnumerator.isFrontFacing(deviceName)) {
                videoCapturer = new Camera2Capturer(this, deviceName, null);
            }
        }
        // Without a front camera the call uses the first camera there is.
        if (videoCapturer == null && deviceNames.length > 0) {
            videoCapturer = new Camera2Capturer(this, deviceNames[0], null);
        }
        return videoCapturer;
    }

    /**
     * 创建VideoSource对象
     */
    private VideoSource createVideoSource(PeerConnectionFactory peerConnectionFactory, VideoCapturer videoCapturer) {
        return peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
    }

    /**
     * 创建VideoTrack轨道
     */
    private VideoTrack createVideoTrack(PeerConnectionFactory peerConnectionFactory, VideoSource videoSource) {
        VideoTrack videoTrack = peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        videoTrack.setEnabled(true);

        return videoTrack;
    }

    /**
     * PeerConnection
     */
    private PeerConnection createPeerConnection() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        iceServers.add(new PeerConnection.IceServer("turn:turn.example:3478", "admin", "YOUR_TURN_CREDENTIAL"));

        PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);

        return mPeerConnectionFactory.createPeerConnection(rtcConfiguration, new PeerConnection.Observer() {
            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {


            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                // WebRTC calls this off the main thread, so UI work and hangUp are posted with
                // runOnUiThread. DISCONNECTED ends the call without sending any hangup request.
                if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    runOnUiThread(() -> {
                        hangUp();
                    });
                } else if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                    runOnUiThread(() -> {
                        // On CONNECTED the location is sent once. The call timer starts, and
                        // ringback, ringtone, dots, countdown and vibration all stop.
                        location();
                        isVideoZhong = true;
                        mLinHeads.setVisibility(View.GONE);
                        mTvPoint.setVisibility(View.GONE);
                        mTvJtWz1.setVisibility(View.GONE);
                        mTvJtWz.setVisibility(View.VISIBLE);
                        countTimeByTimer();
                        if (mediaPlayerBd != null) {
                            mediaPlayerBd.stop();
                            mediaPlayerBd.release();
                            mediaPlayerBd = null;
                        }
                        // Only the callee page has the answer layout to swap for the in-call
                        // buttons and a ringtone to stop.
                        if (!TextUtils.isEmpty(pageFrom)) {
                            linFa.setVisibility(View.VISIBLE);
                            mReJieVideo.setVisibility(View.GONE);
                            if (mediaPlayerJS != null) {
                                mediaPlayerJS.stop();
                                mediaPlayerJS.release();
                                mediaPlayerJS = null;
                            }
                        }
                        if (mDisposable1 != null) {
                            mDisposable1.dispose();
                            mDisposable1 = null;
                        }
                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                            countdownDisposable = null;
                        }
                        if (vibrator != null) {
                            vibrator.cancel();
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
                //发送Ice
                sendIceCandidate(iceCandidate);
            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

            }

            @Override
            public void onAddStream(MediaStream mediaStream) {
                // A stream with no video is ignored. Only the first remote video track is drawn
                // into svr_remote.
                if (mediaStream == null || mediaStream.videoTracks == null || mediaStream.videoTracks.isEmpty()) {
                    return;
                }

                runOnUiThread(() -> {
                    SurfaceViewRenderer svrRemote = (SurfaceViewRenderer) findViewById(R.id.svr_remote);
                    mediaStream.videoTracks.get(0).addSink(svrRemote);
                });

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

    /**
     * 呼叫对方
     */
    private void call() {
        mPeerConnection = createPeerConnection();
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);
        mPeerConnection.addTrack(mVideoTrack, STREAM_IDS);

        MediaConstraints mediaConstraints = new MediaConstraints();
        mPeerConnection.createOffer(new MySdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                mPeerConnection.setLocalDescription(new MySdpObserver() {
                    @Override
                    public void onSetSuccess() {
                        //发送SessionDescription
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
     * 发送SessionDescription
     * //传输连接提议
     */
    private void sendOffer(SessionDescription sessionDescription) {
        //发送SessionDescription
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/offer");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jo = new JSONObject();
        try {
            jo.put("targetId", targetId);
            jo.put("sessionId", dfSessionId);
            jo.put("content", sessionDescription.description);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String tokenParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jo.toString());
        XHttpUtils.postJson(this, params, tokenParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = new Gson().fromJson(result, type);
                int status = data.getStatus();
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 收到SessionDescription
     * //被呼叫
     */
    private void receivedOffer(SessionDescription sessionDescription) {

        mPeerConnection = createPeerConnection();
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);
        mPeerConnection.addTrack(mVideoTrack, STREAM_IDS);
        mPeerConnection.setRemoteDescription(new MySdpObserver() {
            @Override
            public void onSetSuccess() {
                for (IceCandidate candidate : pendingCandidates) {
                    mPeerConnection.addIceCandidate(candidate);
                }
                pendingCandidates.clear();
                MediaConstraints mediaConstraints = new MediaConstraints();

                //创建应答Answer
                mPeerConnection.createAnswer(new MySdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription sessionDescription) {
                        mPeerConnection.setLocalDescription(new MySdpObserver() {
                            @Override
                            public void onSetSuccess() {

                                //发送Answer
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
        }, sessionDescription);
    }

    /**
     * 发送Answer
     * //应答
     */
    private void sendAnswer(SessionDescription sessionDescription) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/answer");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        JSONObject jo = new JSONObject();
        try {
            jo.put("targetId", targetId);
            jo.put("content", sessionDescription.description);
            jo.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
        } catch (JSONException e) {
        }
        String tokenParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jo.toString());
        XHttpUtils.postJson(this, params, tokenParams, null, new XHttpResponseCallBack() {
            @Override


            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = new Gson().fromJson(result, type);
                int status = data.getStatus();
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 收到Answer
     */
    private void receivedAnswer(SessionDescription sessionDescription) {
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
        }, sessionDescription);
    }

    /**
     * 发送IceCandidate
     * // 传输候选者
     */
    private void sendIceCandidate(IceCandidate iceCandidate) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/ice");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        JSONObject jo = new JSONObject();
        try {
            jo.put("targetId", targetId);
            jo.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            JSONObject joIce = new JSONObject();
            joIce.put("id", iceCandidate.sdpMid);
            joIce.put("label", iceCandidate.sdpMLineIndex);
            joIce.put("candidate", iceCandidate.sdp);
            jo.put("content", joIce);
        } catch (JSONException e) {
        }
        String tokenParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jo.toString());
        XHttpUtils.postJson(this, params, tokenParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = new Gson().fromJson(result, type);
                int status = data.getStatus();
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 收到IceCandidate
     */
    private void receivedCandidate(IceCandidate iceCandidate) {
        if (mPeerConnection != null && mPeerConnection.getRemoteDescription() != null) {
            mPeerConnection.addIceCandidate(iceCandidate);
        } else {
            pendingCandidates.add(iceCandidate);
        }
    }

    /**
     * 挂断，释放通话资源并关闭页面
     */
    private void hangUp() {
        mediaPlayerGd = MediaPlayer.create(VideoChatActivity.this, R.raw.guaduan);
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }
        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
        if (mVideoTrack != null) {
            mVideoTrack.dispose();
            mVideoTrack = null;
        }
        // close is followed by dispose, here as in onDestroy. Nulling the field keeps onDestroy
        // from touching it again.
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        if (mediaPlayerGd != null) {
            mediaPlayerGd.setOnCompletionListener(MediaPlayer::release);
            mediaPlayerGd = null;
        }
        if (TextUtils.isEmpty(pageFrom)) {
            sendContent("6", "");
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
        CIMListenerManager.removeMessageListener(VideoChatActivity.this);

        finish();
    }

    /**
     * 对方拒绝后挂断
     */
    private void hangUpFromDf() {
        mediaPlayerGd = MediaPlayer.create(VideoChatActivity.this, R.raw.guaduan);
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
            mediaPlayerGd.setOnCompletionListener(MediaPlayer::release);
            mediaPlayerGd = null;
        }
        if (mediaPlayerJS != null) {
            mediaPlayerJS.stop();
            mediaPlayerJS.release();
            mediaPlayerJS = null;
        }

        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
        if (mVideoTrack != null) {
            mVideoTrack.dispose();
            mVideoTrack = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        if (TextUtils.isEmpty(pageFrom)) {
            sendContent("6", "1");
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
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        CIMListenerManager.removeMessageListener(VideoChatActivity.this);
        isVideoZhong = false;
        finish();
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    /**
     * Call events from the IM connection, keyed by the action string. A null message or an empty
     * action is ignored.
     */
    @Override
    public void onMessageReceived(Message message) {
        if (null != message) {
            Log.i("video", "video-chat:" + message.toString());
            if (!TextUtils.isEmpty(message.getAction())) {

                if (message.getAction().equals("903")) {
                    XToastUtil.showToast(VideoChatActivity.this, "对方已拒绝");
                    // "903" shows a refusal toast and takes the hangUpFromDf path.
                    hangUpFromDf();
                } else if (message.getAction().equals("905")) {
                    XToastUtil.showToast(VideoChatActivity.this, "已挂断");
                    hangUp();
                } else if (message.getAction().equals("902")) {
                    //准备就绪，开始通话

                    try {
                        JSONObject extraObject = new JSONObject(message.getExtra());
                        dfSessionId = extraObject.getString("sessionId");
                    } catch (JSONException e) {
                    }
                    call();
                } else if (message.getAction().equals("904")) {
                    XToastUtil.showToast(VideoChatActivity.this, "对方正忙");
                    hangUp();
                } else if (message.getAction().equals("906")) {
                    XToastUtil.showToast(VideoChatActivity.this, "已挂断");
                    hangUpFromDf();
                } else if (message.getAction().equals("907")) {
                    //远端ice
                    JSONObject extraObject = null;
                    try {
                        extraObject = new JSONObject(message.getContent());
                        receivedCandidate(new IceCandidate(extraObject.optString("id"), extraObject.optInt("label"), extraObject.optString("candidate")));
                    } catch (JSONException e) {
                    }
                } else if (message.getAction().equals("908")) {
                    //收到offer
                    String sdp = message.getContent();

                    try {
                        JSONObject jsonObject = new JSONObject(message.getExtra());
                        String ss = XShareCacheUtils.getInstance().getString("SESSION");
                        // The offer is accepted only when its sessionId matches this device's
                        // cached SESSION. Otherwise another device took the call, and this page
                        // hangs up.
                        if (TextUtils.equals(jsonObject.getString("sessionId"), ss)) {
                            receivedOffer(new SessionDescription(SessionDescription.Type.OFFER, sdp));
                        } else {
                            XToastUtil.showToast(VideoChatActivity.this, "其他设备已接听");
                            hangUp();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (message.getAction().equals("909")) {
                    //收到answer
                    String sdp = message.getContent();
                    if (mPeerConnection != null) {
                        receivedAnswer(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
                    }
                }
            }
        }
    }

    @Override
    public void onSendFinished(SentBody sentBody) {

    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        if (null != replyBody) {
            // The IM reply message is stored as this device's "SESSION". It is later sent on the
            // call request, accept, answer and ICE, and compared against incoming offers.
            XShareCacheUtils.getInstance().putString("SESSION", replyBody.getMessage());
        }
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public void onConnectFinished(boolean sent) {
        Log.i("ggg", "连接onConnectFinished: ");
        // Binding happens only when connect reports false and the page was opened with a push
        // extra.
        if (sent != true) {
            if (!TextUtils.isEmpty(push)) {
                Log.i("ggg", "连接onConnectFinished:111 ");
                CIMPushManager.bind(VideoChatActivity.this, UserInfoUtils.getUserInfo().getUserId());
            }
        }
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    public void setSpeakerphoneOn(boolean on) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Turning the speaker off also resets the audio mode to normal. Turning it on leaves the
        // mode as it is.
        audioManager.setSpeakerphoneOn(on);
        if (!on) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }


    /**
     * Counts seconds once connected. Interval emits 0 one second after subscribing, so the first
     * shown value comes one second in. sendContent later reads this text as the call length.
     */
    private void countTimeByTimer() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so hangUp and onDestroy can stop it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mTvJtWz.setText(XDateUtil.getMins(aLong) + ":" + XDateUtil.getSeconds(aLong));//在这里更新UI显示。
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cycles the waiting dots once a second by tick modulo 3. For example, ticks 0, 1, 2, 3 show
     * ".", "..", "...", ".".
     */
    private void loadPointAnim() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposed on CONNECTED, in both hang-up paths and in onDestroy.
                        mDisposable1 = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (aLong % 3 == 0) {
                            mTvPoint.setText(".");//在这里更新UI显示。
                        } else if (aLong % 3 == 1) {
                            mTvPoint.setText("..");//在这里更新UI显示。
                        } else if (aLong % 3 == 2) {
                            mTvPoint.setText("...");//在这里更新UI显示。
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The pattern array starts with a 1000 ms pause, and repeat index 0 loops the whole 6 s
     * pattern. vibrator.cancel stops it.
     */
    private void openCloseVibrator() {
        if (vibrator != null && vibrator.hasVibrator()) {// 判断是否有震动器
            // 震动模式：停1秒、震2秒、停1秒、震2秒；第二个参数0表示从头循环
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{1 * 1000, 2 * 1000, 1 * 1000, 2 * 1000}, 0));

            } else {
                vibrator.vibrate(new long[]{1 * 1000, 2 * 1000, 1 * 1000, 2 * 1000}, 0);
            }
        }
    }

    //取消倒计时
    private void djsTwoMinHungUp() {
        countdownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.i("djs", "accept: " + (60 - aLong));
                    }
                }).doOnComplete(() -> {
                    if (!isVideoZhong) {
                        delContent("/chat/webrtc/cancel");
                        MessageEntity messageEntity = new MessageEntity();
                        messageEntity.setContentType("6");
                        messageEntity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        messageEntity.setReceiver(targetId);
                        messageEntity.setSender(UserInfoUtils.getUserInfo().getUserId());
                        messageEntity.setContent("已取消");
                        EventBus.getDefault().post(messageEntity);
                        hangUp();
                    }
                })
                .subscribe();
    }

    // 声明mlocationClient对象
    private AMapLocationClient client;

    /**
     * Starts a location fix once the call connects. The first fix with error code 0 is sent to the
     * chat and stops updates. Failed fixes keep it running. Any exception during setup means no
     * location is sent.
     */
    private void location() {
        //启动定位
        try {
            client = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption clientOption = MapUtils.getDefaultOptionTen();
            clientOption.setMockEnable(true);
            client.setLocationOption(clientOption);
            client.setLocationListener(location -> {
                if (null != location && location.getErrorCode() == 0) {
                    FactoryUtils.chatAddress(this, location.getAddress(), targetId);
                    client.stopLocation();//位置只发一次
                }
            });
            client.startLocation();
        } catch (Exception e) {

        }
    }
}
