/*
 * Wraps the app's backend requests behind static methods that each take a Context and a callback.
 * A GET method builds a plain "key=value" parameter string, runs it through SM2Utils.encrypt
 * together with the string cached under "params_token", and appends the output as the single
 * "query" parameter of the URL. saveData and chatAddress instead encrypt a JSON object and post it
 * as the body. Replies are parsed with Gson into XResultData, where status 0 with non-null data
 * means success. On success the data goes to a caller-supplied callback. On failure some methods
 * show a toast and others do nothing.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.AppVersionEntity;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PlaceTypeEntity;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Has no fields and no instance state: only static request methods plus the nested callback types
 * they report through.
 */
public class FactoryUtils {


    /**
     * Used only by getWorkList, which calls it only with a non-null, non-empty list.
     */
    public interface OnWorksDataCallback
    {
        void onSuccess(List<WorksEntity> worksEntitys);
    }

    /**
     * 获取工作部门
     * @param context
     * @param onWorksDataCallback
     */
    public static void getWorkList(final Context context, final OnWorksDataCallback onWorksDataCallback)
    {
        // Reads the region code from the current user info, so that info must be loaded before
        // calling.
        String param="xzqhdm="+UserInfoUtils.getUserInfo().getYhXzqhdm();
        String et_token= XShareCacheUtils.getInstance().getString("params_token");
        // The plain parameter string never goes into the URL; only the output of SM2Utils.encrypt
        // is appended after "?query=".
        String en_token= SM2Utils.encrypt(et_token,param);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+ "/certificat/user/listNoPage"+"?query="+en_token);
        // The other GET methods in this class set this same header pair; Origin-Content-Type is a
        // custom header sent alongside the standard Content-Type.
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // List of WorksEntity objects instead of untyped maps.
                XResultData<List<WorksEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<WorksEntity>>>() {}.getType());
                // A non-zero status or null data shows the server's errorInfo text instead of
                // calling back.
                if (resultData.getStatus()==0 && resultData.getData()!= null)
                {
                    // An empty list shows a toast and skips the callback, so the caller receives
                    // nothing for an empty result.
                    if (resultData.getData().size()>0)
                    {
                        onWorksDataCallback.onSuccess(resultData.getData());

                    }else
                    {
                        XToastUtil.showToast(context,"当前暂无数据");
                    }

                }else
                {
                    XToastUtil.showToast(context,resultData.getErrorInfo());
                }

            }

            // Transport failures are not passed on to the callback, so callers cannot count on it
            // to end a loading state.
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    public interface OnZiDianDataCallback
    {
        void onSuccess(List<ZiDianEntity> ziDianEntities);

    }

    /**
     * 获取基础字典表
     * @param context
     * @param zddm
     * @param onZiDianDataCallback
     */
    public static void getBaseDataType(final Context context, final String zddm, final OnZiDianDataCallback onZiDianDataCallback)
    {
        // For example, zddm "A" gives "zddm=A&page=1&rows=0" before encryption.
        String param="zddm="+zddm+"&page=1&rows=0";
        String et_token= XShareCacheUtils.getInstance().getString("params_token");
        String en_token= SM2Utils.encrypt(et_token,param);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+"/dictionary/web/jdzd/listZdInfo"+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // This reply is paged, unlike getCareHelpType's plain list, so the entries are
                // taken from getRecords().
                XResultData<XResultPageData<ZiDianEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<ZiDianEntity>>>() {}.getType());
                if (resultData.getStatus()==0 && resultData.getData()!= null)
                {
                    // Null records and an empty record list are treated alike: a toast appears and
                    // no callback runs.
                    if (resultData.getData().getRecords()!=null && resultData.getData().getRecords().size()>0)
                    {
                        onZiDianDataCallback.onSuccess(resultData.getData().getRecords());

                    }else
                    {
                        XToastUtil.showToast(context,"暂无数据");
                    }

                }else
                {
                    XToastUtil.showToast(context,resultData.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public interface OnZHouQiDataCallback
    {
        void onSuccess(List<ZHouQiEntity> zHouQiEntities);
    }
    /**
     * 获取周期数据
     * @param context
     * @param url
     */
    public static void getZhouQiData(final Context context, final String url, final String xyrbh,String sec, final OnZHouQiDataCallback onZhouQiDataCallback)
    {
        // sec is appended right after the xyrbh value with no separator, so it must bring its own
        // leading "&". For example, xyrbh "A1" with sec "&k=2" gives "xyrbh=A1&k=2".
        String param="xyrbh="+xyrbh+sec;
        String et_token= XShareCacheUtils.getInstance().getString("params_token");
        String en_token= SM2Utils.encrypt(et_token,param);
        // url is a path relative to the host, so it must start with "/".
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+url+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZHouQiEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<ZHouQiEntity>>>() {}.getType());
                if (resultData.getStatus()==0 && resultData.getData()!= null)
                {
                    // Unlike getWorkList, an empty list is dropped silently, with no toast.
                    if (resultData.getData().size() > 0)
                    {
                        onZhouQiDataCallback.onSuccess(resultData.getData());
                    }

                }else
                {
                    XToastUtil.showToast(context,resultData.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    public interface OnPeoInfoDataCallback
    {
        void onSuccess(PeopleInfoEntity peopleInfoEntity);

    }

    /**
     * getUserData 的另一种回调写法（匿名类实现 onUserResult）
     */
    public static abstract class OnUserDataCallBack implements OnPeoInfoDataCallback
    {
        public abstract void onUserResult(PeopleInfoEntity peopleInfoEntity);

        /**
         * Forwards to onUserResult, so a subclass only has to implement onUserResult and can still
         * be passed where an OnPeoInfoDataCallback is expected.
         */
        @Override
        public void onSuccess(PeopleInfoEntity peopleInfoEntity) {
            onUserResult(peopleInfoEntity);
        }
    }

    /**
     * 获取人员基础信息
     * @param param
     * @param context
     */
    public static void getUserData(final Context context, final String param ,final OnPeoInfoDataCallback peoInfoDataCallback)
    {
        String et_token= XShareCacheUtils.getInstance().getString("params_token");
        // The "xyrbh=" prefix is added here, so param must be the bare identifier and not a
        // "key=value" string.
        String en_token= SM2Utils.encrypt(et_token,"xyrbh="+param);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+"/personinfo/app/xdryJbxx/querySimple"+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {}.getType());
                // Any other reply is ignored: there is no toast and no callback.
                if (resultData.getStatus()==0 && resultData.getData()!= null)
                {
                    peoInfoDataCallback.onSuccess(resultData.getData());

                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
    public interface OnAreaListDataCallback
    {
        void onSuccess(List<AreaEntity> areaEntities);
    }
    /**
     * 获取根据行政区划获取行政区划数据
     * @param context
     */
    public static void getCodeAreaName(final Context context,String xzqhdm, final OnAreaListDataCallback onAreaListDataCallback)
    {
        String et_token= XShareCacheUtils.getInstance().getString("params_token");
        // xzqhdm is passed as a bare code; the key prefix is added here.
        String en_token= SM2Utils.encrypt(et_token,"xzqhdm="+xzqhdm);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+"/organize/xzqh/getWholeAreaName"+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<AreaEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {}.getType());
                if (resultData.getStatus()==0 && resultData.getData()!= null )
                {
                    // A successful but empty list is dropped without any toast.
                    if(resultData.getData().size()>0)
                    {
                        onAreaListDataCallback.onSuccess(resultData.getData());

                    }

                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    public interface OnUnitDataCallback
    {
        void onSuccess(List<UnitEntity> unitEntities);
    }

    /**
     * Delivers a single UnitEntity, unlike OnUnitDataCallback, which carries a list.
     */
    public interface OnUnitObiectCallback
    {
        void onSuccess(UnitEntity unitEntitiy);
    }

    /**
     * 根据单位编码获取单位名称
     * @param dwdm
     * @param onUnitDataCallback
     */
    public static void getUnitCodeToName(final Context context,String dwdm, final OnUnitObiectCallback onUnitDataCallback)
    {
        String et_token= XShareCacheUtils.getInstance().getString("params_token");
        String en_token= SM2Utils.encrypt(et_token,"dwdm="+dwdm);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+"/organize/dwxx/getDwxx"+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<UnitEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<UnitEntity>>() {}.getType());
                // Only a status-0 reply with a non-null unit reaches the callback; everything else
                // is ignored silently.
                if (resultData.getStatus()==0 && resultData.getData()!= null)
                {
                    onUnitDataCallback.onSuccess(resultData.getData());

                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 帮扶帮教类型
     * @param context
     * @param bfLx
     * @param onZiDianDataCallback
     */
    public static void getCareHelpType(final Context context,String bfLx, final OnZiDianDataCallback onZiDianDataCallback)
    {
        String et_token= XShareCacheUtils.getInstance().getString("params_token");
        // Reuses OnZiDianDataCallback, so callers handle this result exactly like a dictionary
        // list.
        String en_token= SM2Utils.encrypt(et_token,"bfLx="+bfLx);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+"/care/app/yryc/getBfcx"+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // This endpoint returns a plain list, not the paged wrapper that getBaseDataType
                // unpacks.
                XResultData<List<ZiDianEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {}.getType());
                if (resultData.getStatus()==0 && resultData.getData()!= null)
                {
                    if (resultData.getData().size()>0)
                    {
                        onZiDianDataCallback.onSuccess(resultData.getData());

                    }

                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 检测应用更新
     *
     * @param context
     */
    public static void checkAppVersion(final Activity context ) {
        // For example, installed version "1.2.3" on a device whose brand is "ABC" gives
        // "version=1.2.3&sjpp=abc", since the brand is lowercased.
        String param="version="+ XAppUtil.getPackageInfo(context).versionName+"&sjpp="+Build.BRAND.toLowerCase();
        String en_token=SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),param);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/app/function/getAppBb"+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, mParams,  null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                 XResultData<AppVersionEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<AppVersionEntity>>() {}.getType());
                // A non-zero status is ignored without a toast, so a failed check never disturbs
                // the user.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // Compared part by part as numbers, so server "2.10.0" is newer than
                        // installed "2.9.0"; an equal version never prompts.
                        if (compareVersion(resultData.getData().getAppBbh(), XAppUtil.getPackageInfo(context).versionName) > 0) //服务器最新版本号比当前版本号大，提示更新
                        {
                            // The download URL, the server's version string and its description
                            // are all taken from the same reply.
                            UpdateAppUtils.showUpdateApp(context, resultData.getData().getUrl(), resultData.getData().getAppBbh(), resultData.getData().getBbms());
                        }
                    }

                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



    /**
     * 版本号逐段按数字比较（缺的段按 0，非数字段按 0）：正数表示 v1 较新
     */
    static int compareVersion(String v1, String v2) {
        // The dot must be escaped because split takes a regular expression, where a bare "."
        // matches any character.
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // The loop runs to the longer array's length, so missing parts count as 0. For example,
        // "1.0" vs "1.0.0" returns 0, and "2.10" vs "2.9.1" returns a positive value at i = 1,
        // since 10 > 9.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Integer.compare returns -1, 0 or 1, so callers should test only the sign. The first
            // part that differs decides the result.
            int diff = Integer.compare(versionPart(a, i), versionPart(b, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        try {
            // Parts are trimmed before parsing, so " 3" reads as 3. A part that is out of range
            // reads as 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 根据行政区划获取所有的所内分局
     * @param mContext
     */
    public static void getAreaCodeToUnit(final Context mContext,String xzqhQuery, final OnUnitDataResult onUnitDataCallback)
    {
        // Unlike the other GET methods, no key is prefixed here: xzqhQuery is encrypted exactly as
        // given, so the caller supplies the complete "key=value" text.
        String en_token= SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),xzqhQuery);
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl()+"/organize/dwxx/getDwByxzqh"+"?query="+en_token);
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, mParams,null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ArrayList<UnitEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<ArrayList<UnitEntity>>>() {}.getType());
                // A non-zero status, null data and an empty list all lead to the same no-data
                // toast; the server's errorInfo is not shown here.
                if (resultData.getStatus() == 0 && resultData.getData()!= null && resultData.getData().size() > 0)
                {
                    onUnitDataCallback.onSuccess(resultData.getData());
                }else
                {
                    XToastUtil.showToast(mContext,"当前暂无数据");

                }

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Uses ArrayList rather than List because getAreaCodeToUnit deserializes the reply straight
     * into ArrayList<UnitEntity>.
     */
    public interface OnUnitDataResult
    {
        void onSuccess(ArrayList<UnitEntity> unitDataResults);
    }

    public interface OnPlaceAreaypeDataCallback
    {
        void onSuccess(List<PlaceTypeEntity> placeTypeEntities);

    }

    /**
     * Passes empty lng, lat and xw, so those keys are left out of the payload. The null callback
     * means the reply is only logged.
     */
    public static void saveData(Context context,PeopleInfoEntity peopleInfoEntity)
    {
        saveData(context, peopleInfoEntity, "", "", "", null);
    }

    public interface OnSaveDataCallback
    {
        void onResult(String result);
    }

    /**
     * lng、lat、xw 不为空时一并上传；成功时把服务器的回答交给 callback（可为 null）
     */
    public static void saveData(Context context, PeopleInfoEntity peopleInfoEntity, String lng, String lat, String xw, OnSaveDataCallback callback)
    {
        // No query parameter is used; the encrypted payload travels in the POST body.
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/login/saveLoginInfo");
        // The body is the string returned by SM2Utils.encrypt rather than raw JSON, which is why
        // this header differs from chatAddress.
        mParams.addHeader("Content-Type", "text/plain");
        mParams.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xyrbh",peopleInfoEntity.getXyrbh());
            jsonObject.put("xm",peopleInfoEntity.getXm());
            // sjLx carries the lowercased device brand, yyLx is always "1", and yyBb is the
            // installed version name.
            jsonObject.put("sjLx",Build.BRAND.toLowerCase());
            jsonObject.put("yyLx","1");
            jsonObject.put("yyBb",XAppUtil.getPackageInfo(context).versionName);
            // fxdj is sent only when present, and then as its code, not the whole object.
            if (peopleInfoEntity.getFxdj() != null)
            {
                jsonObject.put("fxdj",peopleInfoEntity.getFxdj().getCode());
            }
            // ztList is added only for a non-empty list. A null or empty list leaves the key out
            // entirely.
            if (peopleInfoEntity.getYjztbhList()!=null && peopleInfoEntity.getYjztbhList().size()>0)
            {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0 ; i < peopleInfoEntity.getYjztbhList().size();i++)
                {
                    JSONObject jsonObject1 = new JSONObject();
                    // A null element still adds an empty object below, so the array length always
                    // equals the list size.
                    if (peopleInfoEntity.getYjztbhList().get(i)!= null)
                    {
                        jsonObject1.put("yjztbh",peopleInfoEntity.getYjztbhList().get(i).getYjztbh());
                        // ryyjzt is written as its code and skipped when absent. yjztbh is copied
                        // whenever the element itself is non-null.
                        if (peopleInfoEntity.getYjztbhList().get(i).getRyyjzt()!= null)
                        {
                            jsonObject1.put("ryyjzt",peopleInfoEntity.getYjztbhList().get(i).getRyyjzt().getCode());
                        }

                    }

                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("ztList",jsonArray);
            }
            // Each pair is name then value. Null or empty values are skipped; for example, lng
            // "120.1", lat "" and xw null add only "lng".
            for (String[] extra : new String[][]{{"lng", lng}, {"lat", lat}, {"xw", xw}}) {
                if (!TextUtils.isEmpty(extra[1])) {
                    jsonObject.put(extra[0], extra[1]);
                }
            }

        } catch (JSONException e) {
        }

        // Serialization happens after every put, so the encrypted text includes the optional
        // extras and the state list.
        String en_token= SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),jsonObject.toString());
        XHttpUtils.postJson(context, mParams, en_token, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "上传登录信息: "+result);
                // The callback may be null, as it is when called from the two-argument overload.
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {

                // A failure is sent to the crash-report service as a caught exception. Its message
                // holds the value cached under "ZHANG_HA0", the device brand and model, the
                // request JSON and the failure message.
                CrashReport.postCatchedException(new IllegalArgumentException("app使用率提交："+ XShareCacheUtils.getInstance().getString("ZHANG_HA0")+"--"+Build.BRAND.trim()+"--"+Build.MODEL.trim()+jsonObject+"--"+message));

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 通话中把自己的位置作为位置消息（action "3"）发给对方
     */
    public static void chatAddress(Context context, String address, String targetId)
    {
        RequestParams mParams = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/sendMsg");
        // The content type here is application/json, while saveData sends text/plain, even though
        // both bodies are encrypted strings.
        mParams.addHeader("Content-Type", "application/json");
        mParams.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "3");
            jsonObject.put("content", address);
            // The sender id, name and picture come from the current user info, which must already
            // be loaded.
            jsonObject.put("sender", UserInfoUtils.getUserInfo().getUserId());
            jsonObject.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            jsonObject.put("senderImg", UserInfoUtils.getUserInfo().getXp());
            // targetId is sent as given and names the receiving side of the message.
            jsonObject.put("receiver", targetId);
        } catch (JSONException e) {
        }
        // Encrypted the same way as saveData, using the cached "params_token" value and the
        // serialized JSON.
        String en_token= SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),jsonObject.toString());
        XHttpUtils.postJson(context, mParams, en_token, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply is only logged, and failures are ignored, so the caller gets no
                // confirmation that the location was delivered.
                Log.i("post", "发送位置: "+result);
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
