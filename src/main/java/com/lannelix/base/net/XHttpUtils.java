/*
 * Static request helpers built on two HTTP clients: xUtils (RequestParams with x.http()) for most
 * calls, and OkHttp for the overloads that take a plain URL string. Each entry point first checks
 * connectivity and shows a toast when offline. It then may show the caller's dialog, applies
 * timeouts and the stored auth token, and reports through XHttpResponseCallBack. Most failure
 * paths go to httpExceptionHandler, which shows a toast based on the exception type. On a body
 * status of 401 that handler clears the stored session keys and shows a single login-failure
 * dialog, tracked in the static dialogLogin. Failures on login URLs are also sent to the
 * crash-report service.
 */
package com.lannelix.base.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XNetworkUtil;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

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

public class XHttpUtils {
    /*
     * base Get
     *
     * */
    public static void get(Context context, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        get(context, params, dialog, true, false, callBack);
    }

    /**
     * Passes isShowToast as true, unlike the four-argument get, which shows the dialog but passes
     * false. That suppresses server-error toasts only; the handler's network-error toasts still
     * appear.
     */
    public static void get(Context context, RequestParams params, Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        get(context, params, dialog, isShowDialog, true, callBack);
    }

    /*
     * 不添加token
     * */
    public static void getNoToken(Context context, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        // When offline, the method returns after the toast without calling any callback method, so
        // callers get neither onFailed nor onFinished.
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null) {
            dialog.show();
        }

        // Sends no Authorization header and uses two-minute timeouts instead of the one minute set
        // by setDefaultHeader.
        setDefaultHeaderNoToken(context, params, "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("get", "result: " + s);
                callBack.onSuccess(s);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBack.onFailed(-1, throwable.getMessage());
                httpExceptionHandler(context, params.getUri(), throwable, true);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // Closes the dialog if it is still showing; onError does not dismiss it, so this
                // covers the error path.
                callBack.onFinished();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * URL-string GET sent through OkHttp. The offline check returns only when a context is given,
     * so with a null context the request is still sent, with no toast. The dialog is shown only
     * when it is not already showing and isShowDialog is true.
     */
    public static void get(Context context, String params, Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            if (context != null) {
                XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
                return;
            }
        }
        if (context != null) {
            if (dialog != null && !dialog.isShowing()) {
                if (isShowDialog) {
                    dialog.show();
                }
            }
        }
        // A new client is built per call, with 10-second connect and read timeouts instead of the
        // 60 seconds the xUtils paths use.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(params).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp reports only transport failures here; HTTP error statuses arrive in
                // onResponse instead.
                callBack.onFailed(-1, e.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The IOException may be an UnknownHostException, SocketTimeoutException or
                // ConnectException, and each of those shows its own toast in the handler.
                httpExceptionHandler(context, params, e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Any HTTP status arrives here; non-2xx bodies are reported through onFailed.
                String result = response.body().string();
                Log.i("post", "result: " + result);
                if (!response.isSuccessful()) {
                    callBack.onFailed(-1, response.message());
                    return;
                }
                callBack.onSuccess(result);
            }
        });
    }

    /**
     * Shared GET used by both RequestParams overloads: it adds the token header and one-minute
     * timeouts, and passes isShowToast on to the exception handler.
     */
    private static void get(Context context, RequestParams params, Dialog dialog, boolean isShowDialog, boolean isShowToast, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null && isShowDialog) {
            dialog.show();
        }
        setDefaultHeader(context, params, "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("get", "result: " + s);
                callBack.onSuccess(s);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBack.onFailed(-1, throwable.getMessage());
                // The dialog is not dismissed here; onFinished closes it.
                httpExceptionHandler(context, params.getUri(), throwable, isShowToast);
            }

            @Override
            public void onCancelled(CancelledException e) {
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


    /*
     * base post
     *
     * */
    public static void post(Context context, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        // An empty json string leaves the params as a normal form request; the dialog is shown and
        // error toasts are on.
        post(context, params, "", dialog, true, true, callBack);
    }

    public static void post(Context context, RequestParams params, Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        post(context, params, "", dialog, isShowDialog, true, callBack);
    }

    /**
     * Shows no dialog and does not call httpExceptionHandler, so errors reach only the callback,
     * with no toast and no session handling.
     */
    public static void postToJson(Context context, RequestParams params, String json, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        setDefaultHeader(context, params, json);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("post", "result: " + s);
                callBack.onSuccess(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBack.onFailed(-1, throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }


    /*
     * base post json
     *
     * */
    public static void postJson(Context context, RequestParams params, String json, Dialog dialog, XHttpResponseCallBack callBack) {
        // Same as post, but a non-empty json makes setDefaultHeader send it as a JSON body.
        post(context, params, json, dialog, true, true, callBack);
    }

    public static void postJson(Context context, RequestParams params, String json, Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        post(context, params, json, dialog, isShowDialog, true, callBack);
    }

    /*
     * base post
     * isShowToast : 是否弹出异常Toast
     * */
    private static void post(Context context, RequestParams params, String json, Dialog dialog, boolean isShowDialog, boolean isShowToast, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null && isShowDialog) {
            dialog.show();
        }
        // With non-empty json the body becomes that JSON; with empty json the params are sent as
        // given.
        setDefaultHeader(context, params, json);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("post", "result: " + s);
                callBack.onSuccess(s);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBack.onFailed(-1, throwable.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed both here and in onFinished, so it closes whichever
                // callback comes first.
                httpExceptionHandler(context, params.getUri(), throwable, isShowToast);
            }

            @Override
            public void onCancelled(CancelledException e) {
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
     * URL-string POST sent through OkHttp. It uses the same null-context offline rule as the
     * string get, and its own 10-second client.
     */
    public static void postJson(Context context, String url, String json, Dialog dialog, boolean isShowDialog, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            if (context != null) {
                XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
                return;
            }
        }
        if (context != null) {
            if (dialog != null && !dialog.isShowing()) {
                if (isShowDialog) {
                    dialog.show();
                }
            }
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        //参数一：数据的mediaType类型
        //参数二：数据
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        // The JSON text is sent as a text/plain body; the extra Origin-Content-Type header below
        // tells the server the content is JSON.
        RequestBody requestBody = RequestBody.create(mediaType, json);

        final Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "text/plain")
                .addHeader("Origin-Content-Type", "application/json")//传给后台的类型
                .post(requestBody)
                .build();
        Log.i("post", "params: " + url + "--" + json);
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(-1, e.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                httpExceptionHandler(context, url, e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The body is read once and passed to onSuccess whatever the HTTP status; no
                // onFinished is called on this path.
                String result = response.body().string();
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
            }
        });
    }

    /*
     * 文件上传
     * */
    public static void uploadFile(Context context, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        // Multipart upload through xUtils with the standard token header and timeouts; file parts
        // must already be added to params by the caller.
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null) {
            // Making the dialog non-cancelable keeps it on screen until the upload finishes,
            // errors or is cancelled.
            dialog.setCancelable(false);
            dialog.show();
        }
        // Forces a multipart form body, so file parameters in params are sent as parts.
        params.setMultipart(true);
        setDefaultHeader(context, params, "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("post", "result: " + s);
                callBack.onSuccess(s);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("post", "onError: " + throwable.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.onFailed(-1, throwable.getMessage());
                httpExceptionHandler(context, params.getUri(), throwable, true);
            }

            @Override
            public void onCancelled(CancelledException e) {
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
     * Applies the defaults for authenticated xUtils requests; context is not used.
     */
    private static void setDefaultHeader(Context context, RequestParams params, String json) {
        // The token stored under auto_token becomes the Authorization header only when non-empty;
        // the 401 handling below removes that key, so later requests go out without it.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("auto_token"))) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        // One minute, in milliseconds, for both connecting and reading.
        params.setConnectTimeout(1000 * 60);
        params.setReadTimeout(1000 * 60);
        params.setCharset("utf-8");
        // Only a non-empty json turns the request into a JSON body and logs it; an empty string
        // leaves the body as set by the caller.
        if (!TextUtils.isEmpty(json)) {
            params.setAsJsonContent(true);
            params.setBodyContent(json);
            Log.i("post", "params: " + params.getUri() + "--" + json);
        }

    }

    /**
     * Token-free variant: no Authorization header and two-minute timeouts; the json argument is
     * not used.
     */
    private static void setDefaultHeaderNoToken(Context context, RequestParams params, String json) {
        params.setConnectTimeout(1000 * 60 * 2);
        params.setReadTimeout(1000 * 60 * 2);
        params.setCharset("utf-8");
    }

    private static void setDeHeaderNoToken(Context context, RequestParams params, String json) {
        params.setConnectTimeout(1000 * 60);
        params.setReadTimeout(1000 * 60);
        params.setCharset("utf-8");
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        Log.i("post", "params: " + params.getUri() + "--" + json);
    }

    /*
     * 全局捕获异常信息
     * isShowError 是否弹窗Toast
     * */
    private static Dialog dialogLogin;

    /**
     * The first three branches show a toast whatever isShowError is; isShowError affects only the
     * server-error toast and the body-status toast.
     */
    private static void httpExceptionHandler(final Context context, String url, Throwable throwable, boolean isShowError) {
        if (throwable instanceof UnknownHostException) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            // Only URLs containing login are reported; see crashNote.
            crashNote(url, "UnknownHostException:链接服务器失败", throwable.getMessage());
        } else if (throwable instanceof SocketTimeoutException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "SocketTimeoutException:链接超时", throwable.getMessage());
        } else if (throwable instanceof ConnectException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "ConnectException:连接服务超时", throwable.getMessage());
        } else if (throwable instanceof HttpException) {
            HttpException httpError = ((HttpException) throwable);
            // The HTTP status code reported by xUtils decides which of the branches below runs.
            int code = httpError.getCode();
            Log.i("post", "httpError: " + httpError.getResult() + "--" + code + "---" + url);
            crashNote(url, httpError.getResult(), httpError.getMessage());
            // These codes count as plain server errors and get a generic toast.
            boolean iset = code == 404 || code == 403 || code == 502 || code == 503 || code == 501
                    || code == 504 || code == 505;
            // A listed code with isShowError false skips this branch and falls through to body
            // parsing. For example, 503 without toasts is not 413, so its body is parsed, and a
            // body status of 401 still clears the session.
            if (iset && isShowError) {
                XToastUtil.showToast(context, "服务错误");
            } else if (code == 413) {//文件过大上传失败
                XToastUtil.showToast(context, "文件过大上传失败，请重新上传");
            } else {
                // A body that is not valid JSON is logged and leaves result null, so nothing
                // further happens.
                XResultData result = null;
                try {
                    result = new Gson().fromJson(httpError.getResult(), XResultData.class);
                } catch (JsonSyntaxException e) {
                    Log.i("post", "httpError body not json: " + e.getMessage());
                }
                if (result != null) {
                    // Status 401 in the body clears the four stored session keys, including
                    // auto_token, so setDefaultHeader stops adding the Authorization header.
                    if (result.getStatus() == 401) {
                        XShareCacheUtils.getInstance().remove("login_key");
                        XShareCacheUtils.getInstance().remove("USER_INFO");
                        XShareCacheUtils.getInstance().remove("auto_token");
                        XShareCacheUtils.getInstance().remove("params_token");
                        // dialogLogin is static, so across all requests only one login-failure
                        // dialog is open at a time; its callback resets it.
                        if (dialogLogin == null) {
                            dialogLogin = XDialogUtils.showLoginFailureDialog(context, (text, pos) -> {
                                dialogLogin = null;
                                // A non-empty text from the dialog opens the login screen by class
                                // name; an empty text only closes the dialog.
                                if (!TextUtils.isEmpty(text)) {
                                    XIntentUtil.redirectToNextActivity(context, "com.norvotec.jd831.ui.user.LoginActivity", "back", "back");
                                }
                            });
                            dialogLogin.show();
                        }
                    } else {
                        // A body status of 0 is treated as no error; any other status shows the
                        // server's error text when toasts are allowed.
                        if (result.getStatus() != 0 && isShowError) {
                            XToastUtil.showToast(context, result.getErrorInfo());
                        }
                    }
                }
            }


        }
    }

    /*
     * 捕获异常信息
     * */
    private static void crashNote(String url, String type, String error) {
        // Only request URLs containing login are reported; the message combines the URL, the
        // device brand, the error type and the error text.
        if (url.contains("login")) {
            CrashReport.postCatchedException(new IllegalArgumentException("登录请求异常44：" + url + "-" + Build.BRAND.trim() + "-" + type + "--" + error));
        }
    }
}
