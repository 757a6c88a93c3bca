/*
 * Wraps the app's HTTP calls: GET, form or JSON POST and multipart upload, sent either through the
 * xUtils x.http() client with RequestParams or through a new OkHttpClient built for a raw URL.
 * Each entry first checks connectivity, optionally shows a Dialog, sets headers and timeouts, then
 * hands the response string to XHttpResponseCallBack.onSuccess, or reports onFailed with code -1.
 * Most failure paths go to httpExceptionHandler, which picks a toast by exception type or HTTP
 * status, records details through crashNote, and on a 401 clears the token and user info and opens
 * LoginActivity. The only shared state is the "auto_token" value in XShareCacheUtils, read by
 * setDefaultHeader and postJsonToken. The public overloads only fix the dialog, error-toast and
 * cancelable flags before calling the private get or post.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XNetworkUtil;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.push.PushUtil;
import com.norvotec.jd831.ui.user.LoginActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Only static methods and no fields, so every request is independent apart from what
 * XShareCacheUtils holds.
 */
public class XHttpUtils {

    /**
     * GET 参数
     * @param context
     * @param paramsPost 请求参数
     * @param dialog 加载框
     * @param callBack 回调
     */
    public static void get(final Context context, final RequestParams paramsPost, final Dialog dialog, XHttpResponseCallBack callBack) {
        get(context,paramsPost, SM2Utils.getCanShuString(), dialog, true, false,callBack);
    }

    /**
     * Unlike the four-argument get, which passes isShowDialog true and isShowError false, this
     * overload lets the caller choose the dialog and always enables error toasts for HTTP status
     * and server errors.
     */
    public static void get(final Context context, final RequestParams paramsPost, final Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        get(context, paramsPost,SM2Utils.getCanShuString(), dialog, isShowDialog,true, callBack);
    }

    /**
     * get请求 ， 无token
     * @param paramsPost
     * @param dialog
     * @param callBack
     */
    public static void getNoToken(final Context context, final RequestParams paramsPost, final Dialog dialog, XHttpResponseCallBack callBack) {
        // When offline this returns before any callback, so neither onFailed nor onFinished
        // reaches the caller; with a null context the check is skipped and the request is sent
        // anyway.
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        // Uses the no-token setup, so no Authorization header is added and both timeouts are
        // 120000 ms instead of 60000 ms.
        setDefaultHeaderNoToken(context, paramsPost, "");
        x.http().get(paramsPost, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("get", "result: " + result);
                callBack.onSuccess(result);
                // xUtils calls onFinished after onSuccess, so the dialog is dismissed here first
                // and the isShowing guard in onFinished avoids a second dismiss.
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The caller gets -1 and the raw message; the handler then runs with isShowError
                // true, so status and server errors are always toasted for this call.
                callBack.onFailed(-1, ex.getMessage());
                httpExceptionHandler(context, StrUtils.getUrlSub(paramsPost.getUri()), ex, true, SM2Utils.getCanShuString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the caller's onFinished is the one hook
                // that always fires once a request has been sent.
                callBack.onFinished();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 不带token get请求
     * @param context
     * @param url
     * @param dialog
     * @param isShowDialog
     * @param callBack
     */
    public static void get(final Context context, final String url, final Dialog dialog, boolean isShowDialog, final XHttpResponseCallBack callBack) {
        // Takes a full URL and bypasses setDefaultHeader, so no Authorization header is sent;
        // unlike the RequestParams variants, the dialog is shown only if it is not already
        // showing.
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (context != null && dialog != null && !dialog.isShowing() && isShowDialog) {
            dialog.show();
        }
        // A fresh client is built on each call, with 60 s connect and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Log.i("get", "result: " + url);
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; OkHttp calls onFailure or onResponse later on its own
        // dispatcher thread, so callBack runs on that thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(-1, e.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                // An empty string is passed as canShuString, so crashNote records nothing in that
                // slot for this call.
                httpExceptionHandler(context, StrUtils.getUrlSub(url), e, true, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // string() reads the whole body into memory and closes it; there is no status
                // check, so a 404 or 500 body also reaches onSuccess here, unlike postJsonToken.
                String result = response.body().string();
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
            }
        });

    }

    /**
     * GET 参数
     * @param context
     * @param paramsPost 请求参数
     * @param dialog 加载框
     * @param isShowDialog 是否显示dialog
     * @param callBack 回调
     */
    public static void getN(final Context context, final RequestParams paramsPost, final Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        // The dialog is shown only when isShowDialog is true, so a caller can pass a dialog and
        // still suppress it.
        if (dialog != null && isShowDialog) {
            dialog.show();
        }
        setDefaultHeader(context,paramsPost, "");
        x.http().get(paramsPost, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("get", "result: " + result);
                callBack.onSuccess(result);
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
                // Errors skip httpExceptionHandler: no toast and no 401 logout, only a crashNote
                // entry with empty codeInfo.
                crashNote(StrUtils.getUrlSub(paramsPost.getUri()), "", ex.getMessage(), SM2Utils.getCanShuString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * GET 参数
     * @param context
     * @param paramsPost 请求参数
     * @param canShuString 参数
     * @param dialog 加载框
     * @param isShowDialog 是否显示dialog
     * @param callBack 回调
     */
    private static void get(final Context context, final RequestParams paramsPost, final String canShuString, final Dialog dialog, boolean isShowDialog, final boolean isShowError, final XHttpResponseCallBack callBack) {
        // Shared body of the RequestParams GET overloads; canShuString is stored only for error
        // logging, and isShowError is passed on to the handler.
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null && isShowDialog) {
            dialog.show();
        }

        // An empty json leaves the request without a body; the cached token is added only if
        // present.
        setDefaultHeader(context, paramsPost, "");
        x.http().get(paramsPost, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("get", "result: " + result);
                callBack.onSuccess(result);
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
                // isShowError gates only the generic "服务错误" toast and the server errorInfo toast;
                // network toasts, the 413 toast and the 401 logout happen regardless.
                httpExceptionHandler(context, StrUtils.getUrlSub(paramsPost.getUri()), ex, isShowError, canShuString);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }




    /**
     * Post 参数
     * @param context
     * @param paramsPost 请求参数
     * @param dialog 加载框
     * @param callBack 回调
     */
    public static void post(final Context context, final RequestParams paramsPost, final Dialog dialog, XHttpResponseCallBack callBack) {
        // Sends no JSON body, shows the dialog, enables error toasts and leaves the dialog
        // cancelable.
        post(context, paramsPost, "", dialog, true, true, true, callBack);
    }

    public static void post(final Context context, final RequestParams paramsPost, final Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        // Same as the plain post, but the caller decides whether the dialog appears.
        post(context, paramsPost, "", dialog, isShowDialog, true, true, callBack);
    }

    /**
     * post请求，不显示加载框
     * @param context
     * @param params
     * @param bodyJson
     * @param callBack
     */
    public static void postToJson(final Context context, final RequestParams params, String bodyJson, final XHttpResponseCallBack callBack) {
        // No dialog is involved, so the callbacks below never touch one.
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        setDefaultHeader(context, params, bodyJson);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
                // Logs the full URI rather than the getUrlSub form, and bypasses
                // httpExceptionHandler, so there is no toast and no 401 logout.
                crashNote(params.getUri(), "", ex.getMessage(), SM2Utils.getCanShuString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }

    /**
     * Post 参数 添加 json 参数
     * @param context
     * @param paramsPost 请求参数
     * @param json
     * @param dialog 加载框
     * @param callBack 回调
     */
    public static void postJson(final Context context, final RequestParams paramsPost, String json, final Dialog dialog, XHttpResponseCallBack callBack) {
        // A non-empty json makes setDefaultHeader send it as the JSON request body.
        post(context, paramsPost, json, dialog, true, true, true, callBack);
    }

    public static void postJson(final Context context, final RequestParams paramsPost, String json, final Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        // Same as the other postJson overload, with dialog visibility left to the caller.
        post(context, paramsPost, json, dialog, isShowDialog, true, true, callBack);
    }

    public static void postJsonNoCan(final Context context, final RequestParams paramsPost, String json, final Dialog dialog, XHttpResponseCallBack callBack) {
        // Differs from postJson only in passing cancelable false, so the user cannot dismiss the
        // dialog with back.
        post(context, paramsPost, json, dialog, true, true, false, callBack);
    }
    /**
     * @param context
     * @param paramsPost
     * @param json
     * @param dialog
     * @param isShowDialog
     * @param isShowError
     * @param cancelable
     * @param callBack
     */
    private static void post(final Context context, final RequestParams paramsPost, String json, final Dialog dialog, boolean isShowDialog, final boolean isShowError, boolean cancelable, final XHttpResponseCallBack callBack) {
        // Shared body of every RequestParams POST except postToJson and uploadFile; the three
        // flags come from the public wrappers.
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null && isShowDialog) {
            dialog.show();
            // Set after show and only when the dialog is shown; a dialog passed with isShowDialog
            // false keeps its earlier cancelable state.
            dialog.setCancelable(cancelable);
        }
        // With json "" the request is sent as plain params; otherwise it gets a JSON body.
        setDefaultHeader(context, paramsPost, json);
        x.http().post(paramsPost, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
                if (dialog != null) dialog.dismiss();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The failure text joins getMessage and toString, for example "timeout" plus
                // "java.net.SocketTimeoutException: timeout"; a null message becomes the text
                // "null" followed by toString.
                callBack.onFailed(-1, ex.getMessage()+ex.toString());
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Passes the full URI, and takes canShuString from SM2Utils instead of a
                // parameter.
                httpExceptionHandler(context, paramsPost.getUri(), ex, isShowError, SM2Utils.getCanShuString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation only closes the dialog; the caller learns of it solely through
                // onFinished.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 不带token  post json 请求
     * @param context
     * @param url
     * @param bodyJson
     * @param isShowDialog
     * @param callBack
     */
    public static void postJson(final Context context,final String url, final String bodyJson,boolean isShowDialog, final XHttpResponseCallBack callBack) {
        //首先检测是否有网络
        if (!XNetworkUtil.isNetworkAvailable(context) && context!=null) {
            // Like the raw-URL get, this builds its own request, so no token and no dialog are
            // used.
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }

        //定义Call.Factory对象
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // The JSON is sent as a text/plain UTF-8 body, and the extra Origin-Content-Type header
        // carries application/json alongside it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), bodyJson);

        //创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type","text/plain")
                .addHeader("Origin-Content-Type","application/json")
                .post(requestBody)
                .build();
        // Logs the URL and the full request body.
        Log.i("post", "params: " + url+"--"+bodyJson);

        //调用我们OKhttp接口
        Call call = okHttpClient.newCall(request);
        // There is no status check, so any HTTP response body, even an error one, is passed to
        // onSuccess.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(-1, e.getMessage());
                httpExceptionHandler(context, url, e, true, SM2Utils.getCanShuString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
            }
        });

    }

    /**
     * 带token  post json 请求
     * @param context
     * @param url
     * @param bodyJson
     * @param dialog
     * @param isShowDialog
     * @param callBack
     */
    public static void postJsonToken(final Context context,final String url, final String bodyJson, final Dialog dialog, boolean isShowDialog, final XHttpResponseCallBack callBack) {
        //首先检测是否有网络
        if (!XNetworkUtil.isNetworkAvailable(context) && context!=null) {
            // An offline toast and an early return, with no callback, mirror the other entry
            // points.
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        // Shown only when a context exists, the dialog isn't already visible and isShowDialog is
        // true.
        if (context != null && dialog != null && !dialog.isShowing() && isShowDialog) {
            dialog.show();
        }

        //定义Call.Factory对象
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();


        // The same text/plain body and header pair as postJson, plus the cached auto_token as
        // Authorization.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), bodyJson);
        //创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type","text/plain")
                .addHeader("Origin-Content-Type","application/json")
                .addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"))
                .post(requestBody)
                .build();
        Log.i("post", "params: " + url+"--"+bodyJson);

        //调用我们OKhttp接口
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(-1, e.getMessage());
                if(context!=null && dialog != null) {
                    dialog.dismiss();
                }
                httpExceptionHandler(context, url, e, true, SM2Utils.getCanShuString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(context!=null && dialog != null) {
                    dialog.dismiss();
                }
                String result = response.body().string();
                Log.i("post", "result: " + result);
                // Any non-2xx status is wrapped in an xUtils HttpException that carries the body,
                // so the shared handler can treat it as it treats xUtils errors; for example a 401
                // logs out, and a 500 falls through to parsing the body as XResultData.
                if (!response.isSuccessful()) {
                    HttpException httpException = new HttpException(response.code(), response.message());
                    httpException.setResult(result);
                    // The caller gets the status reason phrase, not the body; the body goes only
                    // to the handler.
                    callBack.onFailed(-1, response.message());
                    httpExceptionHandler(context, url, httpException, true, SM2Utils.getCanShuString());
                    return;
                }
                callBack.onSuccess(result);
            }
        });

    }


    /**
     * 上传文件
     * @param context
     * @param paramsPost
     * @param dialog
     * @param callBack
     */
    public static void uploadFile(final Context context, final RequestParams paramsPost, final Dialog dialog, XHttpResponseCallBack callBack) {
        // Upload entry point; it always uses the dialog if one is given, with no isShowDialog
        // flag.
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null) {
            // Made non-cancelable before show, so the user cannot dismiss it while the upload
            // runs.
            dialog.setCancelable(false);
            dialog.show();
        }

        // Multipart encoding sends the file parts that the caller put into paramsPost.
        paramsPost.setMultipart(true);
        setDefaultHeader(context, paramsPost, "");
        x.http().post(paramsPost, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("post", "onError: " + ex.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.onFailed(-1, ex.getMessage());
                // paramsPost.toString() stands in for canShuString, so the error log carries the
                // request's own parameters.
                httpExceptionHandler(context, paramsPost.getUri(), ex, true, paramsPost.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * 设置默认配置
     * @param paramsPost
     * @param json
     */
    private static void setDefaultHeader(Context context, RequestParams paramsPost, String json) {
        //添加请求头
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("auto_token"))) {
            // The header is added only for a non-empty cached token, so before login requests go
            // out without Authorization.
            paramsPost.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }

        //设置超时时长
        paramsPost.setConnectTimeout(1000 * 60);
        // Both timeouts are 60000 ms, which is 60 s and half the no-token setting.
        paramsPost.setReadTimeout(1000 * 60);
        paramsPost.setCharset("utf-8");
        // A non-empty json turns the body into JSON content and logs it with the URI; otherwise
        // only the URI is logged.
        if (!TextUtils.isEmpty(json)) {
            paramsPost.setAsJsonContent(true);
            paramsPost.setBodyContent(json);
            Log.i("post", "params: " + paramsPost.getUri() + "--" + json);
        } else {
            Log.i("post", "params: " + paramsPost.getUri());
        }
    }

    /**
     * 设置默认配置 ，不带token
     * @param paramsPost
     * @param json
     */
    private static void setDefaultHeaderNoToken(Context context, RequestParams paramsPost, String json) {

        // 1000 * 60 * 2 = 120000 ms, which is two minutes, and no Authorization header is added
        // here.
        paramsPost.setConnectTimeout(1000 * 60 * 2);
        paramsPost.setReadTimeout(1000 * 60 * 2);
        paramsPost.setCharset("utf-8");
        Log.i("post", "params: " + paramsPost.getUri());
    }

    //处理网络错误
    private static void httpExceptionHandler(Context context, String url, Throwable ex, boolean isShowError,String canShuString) {
        // Only the four exception types below are handled; any other Throwable, such as a plain
        // IOException, leads to no toast and no crashNote.
        if (ex instanceof UnknownHostException) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            crashNote(url, "UnknownHostException:链接服务器失败", ex.getMessage(), canShuString);
        } else if (ex instanceof SocketTimeoutException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "SocketTimeoutException:链接超时", ex.getMessage(), canShuString);
        } else if (ex instanceof ConnectException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "ConnectException:连接服务超时", ex.getMessage(), canShuString);
        } else if (ex instanceof HttpException) {
            HttpException httpException = (HttpException) ex;
            int code = httpException.getCode();
            Log.i("post", "httpError: " + httpException.getResult()+"--"+code+"---"+url);
            crashNote(url, httpException.getResult() + "--" + code, httpException.getMessage(), canShuString);
            // Listed codes give the generic toast only when isShowError is true; 500 is not
            // listed, so it goes to the body-parsing branch, while 413 and 401 are toasted
            // whatever isShowError is.
            if ((code == 404 || code == 403 || code == 502 || code == 503 || code== 501|| code == 504 || code == 505) && isShowError) {
                XToastUtil.showToast(context, "服务错误");
            } else if (code == 413) {
                XToastUtil.showToast(context, "文件过大上传失败，请重新上传");
            } else if (code == 401) {
                //退出登录
                XToastUtil.showToast(context, "登录过期，请重新登录");
                //清除token
                PushUtil.cleanToken(context);
                // The push token and stored user info are cleared before the redirect, so
                // LoginActivity opens with no session.
                UserInfoUtils.clearUserInfo();
                XIntentUtil.redirectToNextTopActivity(context, LoginActivity.class);
            } else {
                String result = httpException.getResult();
                XResultData httpInfo = null;
                try {
                    // Gson returns null for a null or empty body, and malformed JSON is caught
                    // below; in both cases httpInfo stays null and nothing is shown.
                    httpInfo = new Gson().fromJson(result, XResultData.class);
                } catch (JsonParseException e) {
                    Log.i("post", "httpError body not json: " + e.getMessage());
                }
                if (httpInfo != null) {
                    // A 401 inside the body status logs out in the same way as an HTTP 401, but
                    // toasts the server's errorInfo.
                    if (httpInfo.getStatus() == 401) {
                        //退出登录
                        XToastUtil.showToast(context, httpInfo.getErrorInfo());
                        //清除token
                        PushUtil.cleanToken(context);
                        UserInfoUtils.clearUserInfo();
                        XIntentUtil.redirectToNextTopActivity(context, LoginActivity.class);

                    } else if (httpInfo.getStatus() != 0 && isShowError) {
                        // A nonzero status, for example 500, is toasted only when isShowError;
                        // status 0 shows nothing.
                        XToastUtil.showToast(context, httpInfo.getErrorInfo());
                    }
                }
            }
        }
    }

    //错误日志
    private static void crashNote(String url, String codeInfo, String message, String canShuString) {
        // Builds one "--"-joined record from the cached ZHANG_HA0 value, the app versionName,
        // device brand, model, codeInfo and message, then passes it with url and canShuString to
        // MdFactoryUtils.mdSave.
        MdFactoryUtils.mdSave(url, canShuString, XShareCacheUtils.getInstance().getString("ZHANG_HA0") + "--" +
                XAppUtil.getPackageInfo(XBaseApp.instance()).versionName + "--" + Build.BRAND.trim() + "--" + Build.MODEL.trim() + "--" + codeInfo + "--" + message);
    }


}
