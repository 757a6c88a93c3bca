/*
 * Hosts the four-tab home screen and keeps an instant-messaging connection open so that incoming
 * call pushes can open a call screen. initView registers with EventBus and the CIM listener
 * manager and routes the launch intent. When StrUtils.isHuNan() is false and the permission check
 * passes, it also fetches the function menu, and a non-empty IM list there triggers connectCim.
 * Push intents or messages with action "901" open VideoChatActivity and "900" open
 * VoiceChatActivity, and each received message refreshes the unread badge on the first tab. A
 * failed connection starts a 5-second retry timer held in mDisposable1, which stops once isConnect
 * is true; onDestroy unregisters the listeners and disposes that timer.
 */
package com.norvotec.jd831.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ChatUserEntity;
import com.norvotec.jd831.bean.DrugMenuEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.ReadMsgNumBean;
import com.norvotec.jd831.databinding.ActivityMainBinding;
import com.norvotec.jd831.push.PushUtil;
import com.norvotec.jd831.service.keepappalive.KeepAliveManager;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.ui.drug.chat.VideoChatActivity;
import com.norvotec.jd831.ui.drug.chat.VoiceChatActivity;
import com.norvotec.jd831.ui.drug.fragment.DrugCenterFragment;
import com.norvotec.jd831.ui.drug.fragment.DrugHomeFragment;
import com.norvotec.jd831.ui.drug.fragment.DrugMineFragment;
import com.norvotec.jd831.ui.drug.fragment.DrugXuanJiaoFragment;
import com.norvotec.jd831.utils.DeviceInfoCaiJiUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Implements CIMEventListener so the push client reports messages, replies and connection results
 * here; it is registered in initView and removed in onDestroy.
 */
public class MainActivity extends XBaseActivity<ActivityMainBinding> implements CIMEventListener {
    /**
     * xFragment and tabTexts are parallel lists filled in getData: entry i of each describes the
     * same bottom tab.
     */
    private ArrayList<Fragment> xFragment = new ArrayList<>();
    private ArrayList<String> tabTexts = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Once true, onConnectFailed no longer starts a retry timer, and a running timer disposes
     * itself on its next tick.
     */
    private boolean isConnect;
    private Disposable mDisposable1;// 重连定时订阅
    private AMapLocationClient client;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        HeytapPushManager.requestNotificationPermission();
        FactoryUtils.checkAppVersion(this);
        EventBus.getDefault().register(this);
        CIMListenerManager.registerMessageListener(this);
        KeepAliveManager.getInstance(this).init();
        // Routes the intent that started the activity, so a notification tap on a cold start still
        // opens the call screen.
        parseIntent(getIntent());
        if (StrUtils.isHuNan()) {

        } else {
            // When XPermissionUtil.isDeniedToCheckPermission() returns false, push login and the
            // IM menu fetch are skipped for this creation.
            if (!XPermissionUtil.isDeniedToCheckPermission()) {
                return;
            }
            PushUtil.loginPushDrugPlatform(this);
            System.currentTimeMillis();
            getContentCim();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reached when the activity already exists and a new push intent arrives; it is parsed
        // before the super call.
        parseIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Accepts two extras layouts and builds the same bundle from either, with "push" set to
     * "push". The first is a JSON string in "myMessage" holding sender, senderName and senderImg,
     * plus a separate "action" extra. The second is flat "bh", "name", "img" and "action" extras.
     * Example: action "900" with myMessage {"sender":"a1"} opens VoiceChatActivity with bh "a1".
     */
    private void parseIntent(Intent intent) {
        // 判断extras是否存在
        if (intent.getExtras() != null) {
            try {
                String stringExtra = intent.getExtras().getString("myMessage");
                if (!TextUtils.isEmpty(stringExtra)){
                    JSONObject json = new JSONObject(stringExtra);
                    String action = intent.getExtras().getString("action");
                    Bundle bundle = new Bundle();
                    bundle.putString("action", action);
                    bundle.putString("push", "push");
                    // getString throws JSONException when "sender" is missing, unlike the
                    // optString calls below; the catch then skips the redirect.
                    bundle.putString("bh", json.getString("sender"));
                    bundle.putString("name", json.optString("senderName"));
                    bundle.putString("img", json.optString("senderImg"));
                    if (!TextUtils.isEmpty(action) && action.equals("901")) {
                        XIntentUtil.redirectToNextActivity(this, VideoChatActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(action) && action.equals("900")) {
                        XIntentUtil.redirectToNextActivity(this, VoiceChatActivity.class, bundle);
                    }
                }else {
                    String action = intent.getExtras().getString("action");
                    Bundle bundle = new Bundle();
                    bundle.putString("action", intent.getExtras().getString("action"));
                    bundle.putString("push", "push");
                    bundle.putString("bh", intent.getExtras().getString("bh"));
                    bundle.putString("name", intent.getExtras().getString("name"));
                    bundle.putString("img", intent.getExtras().getString("img"));
                    if (!TextUtils.isEmpty(action)) {
                        if (action.equals("901")) {
                            XIntentUtil.redirectToNextActivity(this, VideoChatActivity.class, bundle);
                        } else if (action.equals("900")) {
                            XIntentUtil.redirectToNextActivity(this, VoiceChatActivity.class, bundle);
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e("cim", "parseIntent: ", e);
            }
            // Runs for every intent that has extras, whether or not a call action matched or the
            // JSON failed to parse.
            connectCim();
        }
    }

    @Override
    protected void initListener() {
        // Loads user data for the cached "drug_id", copies its getXp and getXm values into the
        // stored login entity's xp and userName, then passes the data to saveData with the "xw"
        // intent extra.
        FactoryUtils.getUserData(this, XShareCacheUtils.getInstance().getString("drug_id"), data -> {
            LoginEntity userInfo = UserInfoUtils.getUserInfo();
            if (userInfo != null && data != null) {
                userInfo.setXp(data.getXp());
                userInfo.setUserName(data.getXm());
                UserInfoUtils.saveUserInfo(userInfo);
                FactoryUtils.saveData(MainActivity.this, data, "", "", getIntent().getStringExtra("xw"), result -> {

                });
            }
        });
    }

    @Override
    protected void getData() {
        // Fragment order must match tabTexts and the drawable pairs below; index 0 is the tab
        // whose badge showReadMsgNum updates.
        xFragment.add(new DrugHomeFragment());
        xFragment.add(new DrugXuanJiaoFragment());
        xFragment.add(new DrugCenterFragment());
        xFragment.add(new DrugMineFragment());
        tabTexts.add(getString(R.string.msg));
        tabTexts.add(getString(R.string.xcjy));
        tabTexts.add(getString(R.string.gnzx));
        tabTexts.add(getString(R.string.my));

        binding.mBottomTabView.setTabTextColor(getResources().getColor(com.lannelix.base.R.color.color_33));
        binding.mBottomTabView.setTabSelectColor(getResources().getColor(R.color.color_main));
        binding.mBottomTabView.setTabBackgroundResource(0);
        binding.mBottomTabView.setTabLayoutBackgroundResource(R.drawable.bottom_bar_bg);
        binding.mBottomTabView.setTabSlidingColor(0);
        binding.mBottomTabView.setTabTextSize(25);
        // Two drawables per tab, in tab order, so four tabs need eight entries.
        ArrayList<Drawable> xList = new ArrayList<>();
        xList.add(getResources().getDrawable(R.mipmap.ic_tab_msg_f));
        xList.add(getResources().getDrawable(R.mipmap.ic_tab_msg_t));
        xList.add(getResources().getDrawable(R.mipmap.ic_tab_xj_f));
        xList.add(getResources().getDrawable(R.mipmap.ic_home_xj_t));
        xList.add(getResources().getDrawable(R.mipmap.ic_tab_gn_f));
        xList.add(getResources().getDrawable(R.mipmap.ic_tab_gn_t));
        xList.add(getResources().getDrawable(R.mipmap.ic_tab_me_f));
        xList.add(getResources().getDrawable(R.mipmap.ic_tab_me_t));
        binding.mBottomTabView.setTabCompoundDrawablesBounds(0, 2, 50, 50);
        binding.mBottomTabView.addItemViews(tabTexts, xFragment, xList);
        binding.mBottomTabView.setTabPadding(10, 18, 10, 18);
        binding.mBottomTabView.setSlidingEnabled(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches the default handling; exit() decides whether the app closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用
     */
    private static boolean isExit = false;
    private void exit() {
        if (!isExit) {
            isExit = true;
            XToastUtil.showToast(this, "再按一次退出程序");
            // 利用handler延迟发送更改状态信息 2秒还原
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            //回到桌面(关闭所有Activity)
            for (Activity activity : XBaseApp.instance().getActivities()) {
                activity.finish();
            }
            finish();
        }
    }

    /**
     * Runs on the main looper; any message it receives clears isExit, 2000 ms after the first back
     * press.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (StrUtils.isHuNan()) {

        } else {
            // Each return to the foreground resumes the push client and refreshes the unread
            // badge.
            CIMPushManager.resume(this);
            showReadMsgNum();
        }
        // Same user-data refresh as initListener, but an empty string is passed where initListener
        // passes the "xw" extra.
        FactoryUtils.getUserData(this, XShareCacheUtils.getInstance().getString("drug_id"), data -> {
            LoginEntity userInfo = UserInfoUtils.getUserInfo();
            if (userInfo != null && data != null) {
                userInfo.setXp(data.getXp());
                userInfo.setUserName(data.getXm());
                UserInfoUtils.saveUserInfo(userInfo);
                FactoryUtils.saveData(MainActivity.this, data, "", "", "", result -> {

                });
            }
        });
    }

    @Override
    protected void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Once every requested permission is granted, the user-data refresh in initListener runs
        // again.
        initListener();
    }

    @Override
    protected void onDeniedAll(List<String> list) {
        super.onDeniedAll(list);
        // The refresh runs only for denied entries containing ACCESS_FINE_LOCATION, once per
        // matching entry.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains("ACCESS_FINE_LOCATION")) {
                    FactoryUtils.getUserData(this, XShareCacheUtils.getInstance().getString("drug_id"), data -> {
                        LoginEntity userInfo = UserInfoUtils.getUserInfo();
                        if (userInfo != null && data != null) {
                            userInfo.setXp(data.getXp());
                            userInfo.setUserName(data.getXm());
                            UserInfoUtils.saveUserInfo(userInfo);
                            FactoryUtils.saveData(MainActivity.this, data, "", "", getIntent().getStringExtra("xw"), result -> {

                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * 连接cim
     */
    private void connectCim() {
        // Connects to the host and port of the first entry from ApiHostUtils.getIM() only when not
        // already connected. Any exception is swallowed, including the IndexOutOfBoundsException
        // from an empty list, so no connection starts on that call.
        if (!CIMPushManager.isConnected(this)) {
            try {
                CIMPushManager.connect(this, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
                Log.i("cim", "connectCim: 连接开始");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onMessageReceived(com.farsunset.cim.sdk.android.model.Message message) {
        Log.i("CIM", "onMessageReceived: MAIN");
        // The badge refresh happens for every callback, before the null and action checks.
        showReadMsgNum();
        if (message != null && !TextUtils.isEmpty(message.getAction())) {
            Log.i("mmm", "首页主页: " + message.toString());
            // Only call actions are handled. Unlike parseIntent, the sender comes from the message
            // itself and no "push" key is set. A malformed extra throws JSONException and the
            // redirect is silently skipped.
            if (message.getAction().equals("901") || message.getAction().equals("900")) {
                try {
                    JSONObject json = new JSONObject(message.getExtra());
                    Bundle bundle = new Bundle();
                    bundle.putString("action", message.getAction());
                    bundle.putString("bh", message.getSender());
                    bundle.putString("name", json.optString("senderName"));
                    bundle.putString("img", json.optString("senderImg"));
                    if (message.getAction().equals("901")) {
                        XIntentUtil.redirectToNextActivity(this, VideoChatActivity.class, bundle);
                    } else if (message.getAction().equals("900")) {
                        XIntentUtil.redirectToNextActivity(this, VoiceChatActivity.class, bundle);
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    private void getContentCim() {
        // Fetches the function menu. Only status 0 with a non-empty IM list leads to connectCim;
        // failures do nothing, so no connection is attempted from this path.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/app/function/getGnzxV2");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<DrugMenuEntity> result = new Gson().fromJson(json, new TypeToken<XResultData<DrugMenuEntity>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null && result.getData().getIM() != null && !result.getData().getIM().isEmpty()) {
                        //连接cim
                        connectCim();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        Log.i("CIM", "onReplyReceived: MAIN");
        if (replyBody != null) {
            // The reply text is cached under "SESSION" and replaces any earlier value.
            XShareCacheUtils.getInstance().putString("SESSION", replyBody.getMessage());
        }
    }

    @Override
    public void onSendFinished(SentBody sentBody) {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public void onConnectFinished(boolean isSuccess) {
        // When isSuccess is false, isConnect is set and the stored user's id is bound.
        // UserInfoUtils.getUserInfo() must be non-null here, or the getUserId call throws.
        if (!isSuccess) {
            Log.i("cim", "onConnectFinished:");
            isConnect = true;
            CIMPushManager.bind(this, UserInfoUtils.getUserInfo().getUserId());
        }
    }

    @Override
    public void onConnectFailed() {
        Log.i("cim", "onConnectFailed:");
        // The client is destroyed first; a retry timer starts only while isConnect is still false.
        CIMPushManager.destroy(this);
        if (!isConnect) {
            chongLianCim();
        }
    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    /**
     * Requests the unread counts, replaces a null count with "0" via StrUtils.getDev, and passes
     * both to StrUtils.add before setting the result on tab 0. Example: totalUnReadNumber "3" and
     * a null unreadSysMsgNumber pass "3" and "0" to add.
     */
    private void showReadMsgNum() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/iconUnReadCountForApp");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<ReadMsgNumBean> result = new Gson().fromJson(json, new TypeToken<XResultData<ReadMsgNumBean>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        String s = StrUtils.add(StrUtils.getDev(result.getData().getTotalUnReadNumber(), "0"),
                                StrUtils.getDev(result.getData().getUnreadSysMsgNumber(), "0"));
                        binding.mBottomTabView.getTabItemList(0).setNum(s);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Delivered on the main thread; any non-null ChatUserEntity posted on the default bus
     * refreshes the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ChatUserEntity entity) {
        if (entity != null) {
            showReadMsgNum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CIMListenerManager.removeMessageListener(this);
        EventBus.getDefault().unregister(this);
        KeepAliveManager.getInstance(this).stopScreenListenerOnDestroy();
        // Disposing the retry timer stops further connectCim calls after the activity is gone.
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }
        DeviceInfoCaiJiUtils.onDestroy();
        if (client != null) {
            client.onDestroy();
        }
    }

    /**
     * Disposes any earlier timer so only one retry loop runs. The interval first fires 5 seconds
     * after subscribing and then every 5 seconds. Each tick on the main thread either cancels the
     * loop when isConnect is true or calls connectCim again; errors are ignored.
     */
    private void chongLianCim() {
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }
        Observable.interval(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is stored here so that onNext, a later chongLianCim call and
                // onDestroy can cancel it.
                mDisposable1 = d;
            }

            @Override
            public void onNext(Long aLong) {
                Log.i("kkk", "onNext: ");
                if (isConnect) {
                    if (mDisposable1 != null) {
                        mDisposable1.dispose();
                        mDisposable1 = null;
                    }
                } else {
                    connectCim();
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
}
