package com.lannelix.base.net;

/**
 * Result of one request of XHttpUtils. onFinished follows onSuccess or onFailed on the xUtils
 * paths; the OkHttp paths never call it.
 */
public interface XHttpResponseCallBack {
    void onSuccess(String result);

    void onFailed(int code, String msg);

    void onFinished();
}
