/*
 * Runs a one-to-one chat screen for the party whose id, name and avatar arrive in the launching
 * intent: it loads the shared history into a RecyclerView and sends text, uploaded images or
 * picked locations as encrypted JSON posts. Every send goes through sendContent, which adds the
 * message to the list at once, posts it, and on success reloads the history through getData. Image
 * uploads and map picks reach sendContent by first setting the shared action field and its content
 * fields. Push messages, from the CIM connection or EventBus, also trigger a reload and a
 * mark-as-read call. Listeners are registered in initView and removed in onDestroy, and onResume
 * reconnects the push client.
 */
package com.norvotec.jd831.ui.drug.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.MessageListAdapter;
import com.norvotec.jd831.bean.ChatUserEntity;
import com.norvotec.jd831.bean.ImPortBean;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.MessageEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityChatBinding;
import com.norvotec.jd831.ui.base.XBaseChatActivity;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ChatActivity extends XBaseChatActivity<ActivityChatBinding> implements CIMEventListener, View.OnClickListener {
    /**
     * action is the content type of the next send; sendContent branches on "0", "1", "2" and "3"
     * and resets it to "0" after each send, while imgUrl, videoUrl, dwAddress, latitude and
     * longitude carry the content for the non-text types.
     */
    private String receiverName, receiverImg, targetId, imgUrl, videoUrl, action = "0", dwAddress, latitude, longitude;
    private MediaPlayer mediaPlayer;
    private MessageListAdapter mAdapter;
    /**
     * True means the next tap on ivSend opens the extra panel lin; onClick flips it, and text
     * changes, sends and call launches set it back to true.
     */
    private boolean isOPen = true;
    /**
     * isShow is passed with the load dialog to the history request; it starts true and is set
     * false before every reload caused by a send or a push. isDiBu records whether the list is
     * scrolled to the bottom and is written by the scroll listener.
     */
    private boolean isShow = true, isDiBu = false;
    private List<MessageEntity> list = new ArrayList<>();
    /**
     * isFzr is only forwarded to the voice and video screens, defaulting to 1; choiceImg becomes 1
     * once the photo dialog is used, and onPermissionOpenAll opens the camera only in that case.
     */
    private int isFzr, choiceImg = 0;

    @Override
    protected ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // These four extra keys are the same ones this screen puts into the bundle when it opens
        // the voice and video screens.
        targetId = getIntent().getStringExtra("bh");
        receiverName = getIntent().getStringExtra("name");
        receiverImg = getIntent().getStringExtra("img");
        isFzr = getIntent().getIntExtra("isFzr", 1);
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this same list instance, so every add, clear or remove on list must
        // be followed by notifyDataSetChanged.
        mAdapter = new MessageListAdapter(this, list, targetId, receiverName, receiverImg);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.mRecycle.setLayoutManager(manager);
        binding.mRecycle.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(receiverName)) {
            // Long names are cut for the title, e.g. a 20-character name shows its first 15
            // characters.
            if (receiverName.length() > 15){
                setTitle(receiverName.substring(0, 15));
            }else {
                setTitle(receiverName);
            }
        }
        // Both registrations are undone in onDestroy; the EventBus one is needed for the three
        // onEvent handlers to be called.
        CIMListenerManager.registerMessageListener(this);
        EventBus.getDefault().register(this);
        // The tone is played by onMessageReceived for incoming pushes with a known action.
        mediaPlayer = MediaPlayer.create(this, R.raw.tishiyin);
    }

    @Override
    protected void getData() {
        // Requests page 1 of the history with this party; the JSON body is encrypted with SM2Utils
        // using the cached params_token before posting.
        RequestParams req = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/listHostory");
        req.addHeader("Content-Type", "application/json");
        req.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", 1);
            jsonObject.put("rows", 0);
            jsonObject.put("otherId", targetId);
        } catch (JSONException ignored) {

        }
        XHttpUtils.postJson(this,req,SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)),isShow,new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<XResultPageData<MessageEntity>> templateData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<MessageEntity>>>() {
                }.getType());
                // The list is replaced only for status 0 with a non-empty record list, so an empty
                // or failed result leaves the current entries, including ones just added by
                // sendContent, on screen.
                if (templateData.getStatus() == 0) {
                    if (templateData.getData() != null) {
                        if (templateData.getData().getRecords() != null) {
                            if (templateData.getData().getRecords().size() > 0) {
                                list.clear();
                                list.addAll(templateData.getData().getRecords());
                                mAdapter.notifyDataSetChanged();
                                // Jumps to the newest message, e.g. with 5 records it scrolls to
                                // index 4; a single record needs no scroll.
                                if (list.size() > 1) {
                                    binding.mRecycle.scrollToPosition(list.size() - 1);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
        // getRead is started right after the history request is issued and does not wait for its
        // result.
        getRead();
    }

    @Override
    protected void initListener() {
        binding.btSend.setOnClickListener(this);
        binding.ivSend.setOnClickListener(this);
        binding.btPhoto.setOnClickListener(this);
        binding.btLoad.setOnClickListener(this);
        binding.btVoice.setOnClickListener(this);
        binding.btVideo.setOnClickListener(this);
        binding.etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text swaps the attach button ivSend for the send button and hides the
                // panel; emptying the field swaps them back. Both paths set isOPen to true so the
                // next ivSend tap opens the panel.
                if (!TextUtils.isEmpty(editable)) {
                    isOPen = true;
                    binding.btSend.setVisibility(View.VISIBLE);
                    binding.ivSend.setVisibility(View.GONE);
                    binding.lin.setVisibility(View.GONE);
                } else {
                    isOPen = true;
                    binding.btSend.setVisibility(View.GONE);
                    binding.ivSend.setVisibility(View.VISIBLE);
                }
            }
        });
        // Treats the window as having a keyboard when the hidden part of the root view exceeds 15%
        // of its height, e.g. root 2000 px with visible bottom at 1200 gives 800 > 300; then it
        // scrolls to the last message unless already at the bottom.
        binding.mRecycle.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int heightDiff = screenHeight - r.bottom;
            if (heightDiff > screenHeight * 0.15) { // 假设键盘高度超过屏幕高度的 15%
                Log.i("ddd", "initListener: ");
                if (list.size() > 1 && !isDiBu) {
                    binding.mRecycle.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });
        binding.mRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // At the bottom when the first visible position plus the visible count reaches the
                // total, e.g. total 20, first 15, visible 5 gives 20 >= 20.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= visibleItemCount) {
                    // 列表已滚动到底部
                    isDiBu = true;
                } else {
                    isDiBu = false;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_send) {
            // sendContent runs only when ButtonUtils.isFastClick returns true for this tap.
            if (ButtonUtils.isFastClick()) {
                sendContent();
            }
        } else if (view.getId() == R.id.iv_send) {
            // Each tap toggles the panel: shown when isOPen is true, hidden otherwise.
            if (isOPen) {
                binding.lin.setVisibility(View.VISIBLE);
            } else {
                binding.lin.setVisibility(View.GONE);
            }
            isOPen = !isOPen;
        } else if (view.getId() == R.id.bt_load) {
            // Compares the clock with a fixed epoch-millisecond value: after it the map picker
            // opens directly, before it a consent dialog about location permission comes first.
            if (System.currentTimeMillis() > 1727087642000L) {
                // The picked location is sent by onEvent(MapChoiceEntity), not through
                // onActivityResult.
                Intent intent = new Intent(this, MapPickerActivity.class);
                startActivity(intent);
            } else {
                DialogUtils.showSureOptions2(this, "提示", "发送位置信息，需向你申请定位权限，请同意是否授权使用定位！", "同意", (value, extra) -> {
                    Intent intent = new Intent(ChatActivity.this, MapPickerActivity.class);
                    startActivity(intent);
                });
            }
        }else if (view.getId() == R.id.bt_photo) {
            if (System.currentTimeMillis() > 1727087642000L) {
                // Type "1" asks for camera and storage permissions, after which
                // onPermissionOpenAll starts CameraActivity for request code 1; any other type
                // opens the gallery for up to 4 compressed images under request code 188.
                DialogUtils.showPhotoDialog(this, (type, extra) -> {
                    choiceImg = 1;
                    if (type.equals("1")) {
                        requestPermission(new String[]{"android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"});
                    } else {
                        PictureSelector.create(ChatActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setMaxSelectNum(4)
                                .forResult(188);
                    }
                });
            } else {
                // Same photo flow, gated behind a consent dialog when the clock is before the
                // fixed value.
                DialogUtils.showSureOptions2(this, "提示", "需要上传视频，需向你申请相机和存储权限，请同意！", "同意", (value, extra) -> {
                    DialogUtils.showPhotoDialog(ChatActivity.this, (type, typeExtra) -> {
                        choiceImg = 1;
                        if (type.equals("1")) {
                            requestPermission(new String[]{"android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"});
                        } else {
                            PictureSelector.create(ChatActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setCompressEngine(new ImageFileCompressEngine())
                                    .setMaxSelectNum(4)
                                    .forResult(188);
                        }
                    });
                });
            }
        } else if (view.getId() == R.id.bt_video) {
            // Opens the video screen with the same four extras this screen received, then resets
            // the input bar to its idle state.
            Bundle mBundle = new Bundle();
            mBundle.putString("bh", targetId);
            mBundle.putString("name", receiverName);
            mBundle.putString("img", receiverImg);
            mBundle.putInt("isFzr", isFzr);
            XIntentUtil.redirectToNextActivity(this,VideoChatActivity.class,mBundle);
            isOPen = true;
            binding.btSend.setVisibility(View.GONE);
            binding.ivSend.setVisibility(View.VISIBLE);
            binding.lin.setVisibility(View.GONE);
        } else if (view.getId() == R.id.bt_voice) {
            // Same as the video branch but opens the voice screen.
            Bundle mBundle = new Bundle();
            mBundle.putString("bh", targetId);
            mBundle.putString("name", receiverName);
            mBundle.putString("img", receiverImg);
            mBundle.putInt("isFzr", isFzr);
            XIntentUtil.redirectToNextActivity(this,VoiceChatActivity.class,mBundle);
            isOPen = true;
            binding.btSend.setVisibility(View.GONE);
            binding.ivSend.setVisibility(View.VISIBLE);
            binding.lin.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the local copy of the outgoing message from action: "3" stores the coordinates and
     * address, "1" the uploaded image URL, and any other value the input text.
     */
    private void sendContent() {
        MessageEntity entity = new MessageEntity();
        entity.setContentType(action);
        entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        entity.setReceiver(targetId);
        entity.setSender(UserInfoUtils.getUserInfo().getUserId());
        if (action.equals("3")){
            // Coordinates are joined longitude first, e.g. 116.4 and 39.9 give "116.4,39.9"; the
            // request below uses the same order.
            entity.setJdWd(longitude+","+latitude);
            entity.setContent(dwAddress);
        }else if (action.equals("1")){
            entity.setContent(imgUrl);
        }else {
            entity.setContent(binding.etInfo.getText().toString());
        }
        // The message is shown before the server answers; onFailed removes this same entity again.
        list.add(entity);
        mAdapter.notifyDataSetChanged();
        if (list.size() > 1) {
            binding.mRecycle.scrollToPosition(list.size() - 1);
        }
        isOPen = true;
        binding.btSend.setVisibility(View.GONE);
        binding.ivSend.setVisibility(View.VISIBLE);
        binding.lin.setVisibility(View.GONE);
        RequestParams req = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/sendMsg");
        req.addHeader("Content-Type", "application/json");
        req.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        // The request content follows action: text for "0", imgUrl for "1", videoUrl for "2", and
        // address plus "longitude,latitude" for "3".
        if (action.equals("0")) {
            map.put("content", binding.etInfo.getText().toString());
        } else if (action.equals("1")) {
            map.put("content", imgUrl);
        } else if (action.equals("2")) {
            map.put("content", videoUrl);
        } else if (action.equals("3")) {
            map.put("content", dwAddress);
            map.put("jdWd", longitude+","+latitude);
        }
        map.put("sender", UserInfoUtils.getUserInfo().getUserId());
        map.put("senderName", UserInfoUtils.getUserInfo().getUserName());
        map.put("senderImg", UserInfoUtils.getUserInfo().getXp());
        map.put("receiver", targetId);
        map.put("receiverName", receiverName);
        map.put("receiverImg", StrUtils.getDev(receiverImg,""));
        // Sends with no load dialog; the body is the Gson map encrypted with the cached
        // params_token.
        XHttpUtils.postJson(this,req,SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map)),null,new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<Object> templateData = new Gson().fromJson(data, new TypeToken<XResultData<Object>>() {
                }.getType());
                if (templateData.getStatus() == 0) {
                    // On success the whole history is reloaded without the flag set, so the server
                    // records replace the locally added entry.
                    isShow = false;
                    getData();
                } else {
                    XToastUtil.showToast(ChatActivity.this, templateData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // On a transport failure the entity added above is taken out of the list.
                list.remove(entity);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {

            }
        });
        // The body was already built above, so clearing the input and location fields here doesn't
        // change the request; the next send defaults to text.
        binding.etInfo.setText("");
        dwAddress = "";
        longitude = "";
        latitude = "";
        action = "0";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the push service and reconnects on every return to this screen.
        CIMPushManager.resume(this);
        connectCim();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return;//结果不是OK,就不处理，直接返回
        switch (requestCode) {
            case 1://拍摄照片的回调
                // The camera screen returns the file path in the "path" extra.
                uploadFile(data.getStringExtra("path"));
                break;
            case 188://图片选择
            // Request code 909 is handled the same as 188; only 188 is requested here.
            case 909:
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null) {
                    // Each picked image is uploaded on its own, so selecting 4 images produces 4
                    // uploads and 4 messages; the compressed path is preferred, else the real path
                    // if it is non-empty.
                    for (LocalMedia media : result) {
                        if (media.isCompressed()) {//图片压缩后
                            uploadFile(media.getCompressPath());
                        } else {//非压缩
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Only the camera route of the photo dialog sets choiceImg, so other permission grants
        // don't open the camera.
        if (choiceImg == 1){
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("info","info");
            startActivityForResult(intent, 1);
        }
    }
    /**
     * Uploads the file as the multipart part "file"; on status 0 the first returned savePath
     * becomes imgUrl and is sent as an image message with action "1".
     */
    private void uploadFile(String path){
        RequestParams req = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        req.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this,req,DialogUtils.showLoadDialog(this, getString(R.string.uploading)),new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<List<OssFileEntity>> templateData = new Gson().fromJson(data, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (templateData.getStatus() == 0) {
                    if (templateData.getData() != null){
                        if (templateData.getData().size() > 0){
                            imgUrl = templateData.getData().get(0).getSavePath();
                            action = "1";
                            sendContent();
                        }
                    }
                } else {
                    XToastUtil.showToast(ChatActivity.this, templateData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    private void getRead(){
        // The query "otherId=<id>" is encrypted and appended to the URL instead of being sent in a
        // body.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "otherId=" + targetId);
        RequestParams req = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/unReadToReadForLookChatRecord?query="+query);
        req.addHeader("Content-Type", "application/x-www-form-urlencoded");
        req.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this,req,null,new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<Object> templateData = new Gson().fromJson(data, new TypeToken<XResultData<Object>>() {
                }.getType());
                // On status 0 an empty ChatUserEntity is posted on EventBus as a signal for other
                // subscribers.
                if (templateData.getStatus() == 0) {
                    EventBus.getDefault().post(new ChatUserEntity());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity mapChoiceEntity) {
        // A picked location is sent right away as action "3" with the address and coordinates as
        // strings.
        if (mapChoiceEntity != null) {
            dwAddress = mapChoiceEntity.getAddress();
            latitude = mapChoiceEntity.getLat()+"";
            longitude = mapChoiceEntity.getLon()+"";
            action = "3";
            sendContent();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity entity) {
        // Appends the entity directly without a server reload and scrolls to it when the list has
        // more than one item.
        if (entity != null) {
            list.add(entity);
            mAdapter.notifyDataSetChanged();
            if (list.size() > 1) {
                binding.mRecycle.scrollToPosition(list.size() - 1);
            }
        }
    }

    //IM推送的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message mEvent) {
        // A CIM Message arriving through EventBus reloads the history and marks it read, but plays
        // no tone.
        Log.i("msg", "消息刷新");
        if (mEvent != null) {
            isShow = false;
            getData();
            getRead();
        }
    }

    /**
     * IM推送的消息
     */
    @Override
    public void onMessageReceived(Message message) {
        Log.i("cim", "消息页面消息: " + message.toString());
        if (message != null) {
            // A push reloads the history without the flag set and marks it read.
            isShow = false;
            getData();
            getRead();
            // The tone plays only for actions "0" through "6", and only while the player has not
            // been released.
            if (!TextUtils.isEmpty(message.getAction()) && (message.getAction().equals("0") || message.getAction().equals("1") || message.getAction().equals("2")
                    || message.getAction().equals("3") || message.getAction().equals("4") || message.getAction().equals("5") || message.getAction().equals("6"))) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        }
    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectFinished(boolean isSucceed) {
        Log.i("cim", "onConnectFinished--chat ");
        // When a connection attempt fails, the current user id is bound to the push service.
        if (!isSucceed) {
            CIMPushManager.bind(this, UserInfoUtils.getUserInfo().getUserId());
        }
    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onSendFinished(SentBody sentBody) {
    }

    @Override
    public void onReplyReceived(ReplyBody reply) {
        if (reply != null) {
            // The reply message is cached under the "SESSION" key.
            XShareCacheUtils.getInstance().putString("SESSION", reply.getMessage());
        }
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public int getEventDispatchOrder() {
        // Returns 0 as this listener's dispatch order with CIMListenerManager.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CIMListenerManager.removeMessageListener(this);
        // Nulling the player after release makes the guard in onMessageReceived skip the tone for
        // late pushes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void connectCim() {
        // Connects with the host and port of the first ImPortBean in ApiHostUtils.getIM(), so that
        // list needs at least one entry.
        CIMPushManager.connect(this, ((ImPortBean) ApiHostUtils.getIM().get(0)).getIm(), ((ImPortBean) ApiHostUtils.getIM().get(0)).getImPort());
        Log.i("cim", "chat: 连接开始");
    }
}
