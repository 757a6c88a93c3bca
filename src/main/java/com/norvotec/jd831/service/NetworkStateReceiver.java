/*
 * Reacts to connectivity broadcasts by reading the Wi-Fi and mobile network states and then hiding
 * or showing the network prompt through XNetworkUtil. Either state is null when the device has no
 * network of that type, and some of those null cases match none of the branches below.
 */
package com.norvotec.jd831.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XNetworkUtil;

/**
 * @Description: 监听网络状态
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        //获得ConnectivityManager对象
        ConnectivityManager mConnectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        //获取ConnectivityManager对象对应的NetworkInfo对象
        //获取WIFI连接的信息（设备不支持时为null）
        NetworkInfo wifiInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();

        //获取移动数据连接的信息（设备不支持时为null）
        NetworkInfo moblieInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State moblieState = moblieInfo == null ? null : moblieInfo.getState();

        // Branches are tried in order. When both states are present, mobile connected with Wi-Fi
        // down hides the prompt, and both down shows it. Otherwise, Wi-Fi connected hides it. For
        // example, with Wi-Fi DISCONNECTED and mobile CONNECTED the first branch runs. With a null
        // Wi-Fi state, or with a null mobile state and Wi-Fi down, nothing changes.
        if ((wifiState != null && moblieState != null) && (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == moblieState) ){
            //隐藏网络状态提示
            XNetworkUtil.dismiss();
        }else if ((wifiState != null && moblieState != null) && (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != moblieState) ){
            //显示网络状态提示
            XNetworkUtil.show(XBaseApp.instance());
        }else if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState ){
            //隐藏网络状态提示
            XNetworkUtil.dismiss();
        }
    }
}
