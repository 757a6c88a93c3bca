/*
 * Shows a bottom, full-width dialog holding a wheel of UnitEntity items fetched from the server
 * for an area code. The constructor inflates the layout, wires the two buttons and at once starts
 * a GET request. The wheel is filled later, in the response callback, so it can still be empty
 * when the dialog first appears. The caller reads the choice with getData, usually from the
 * OnClickDataListener that fires after the sure button closes the dialog. Which of two request
 * forms is used depends only on whether a non-empty workPlaceCode was given.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 禁毒 - 机构选择控件
 */
public class UnitDialog extends Dialog {

    /**
     * Must be an Activity, because show casts it to read the display width.
     */
    private Context mContext;
    private View rootView;
    private WheelUnitView mWheelShengView;
    private TextView btSure;
    private TextView btCancel;
    private OnClickDataListener onClickDataListener;

    /**
     * Same steps as the three-argument constructor, but it passes an empty workPlaceCode, so
     * setData always picks the getUnit request.
     */
    public UnitDialog(Context context, String workAreaCode) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.dialog_unit, null);
        // initView must run after the inflate because it looks views up in rootView. setData runs
        // last and only starts the request, so the constructor returns before any data is loaded.
        initView();
        setContentView(rootView);
        setData(workAreaCode,"");
    }

    public UnitDialog(Context context, String workAreaCode,String workPlaceCode) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.dialog_unit, null);
        initView();
        setContentView(rootView);
        setData(workAreaCode,workPlaceCode);
    }

    /**
     * Must be set before the sure button is pressed, since onSureClick calls the listener without
     * a null check.
     */
    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    public interface OnClickDataListener {
        void onSuccess();
    }

    private void initView() {
        mWheelShengView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);

        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureClick(v);
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });
    }

    /**
     * Dismisses first and then notifies. The listener can still read the selection through
     * getData, because dismissing does not clear the wheel.
     */
    private void onSureClick(View v) {
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Replaces the wheel's items and selects index 0. Callers pass only non-empty lists, so index
     * 0 always exists.
     */
    private void refreshWheelData(ArrayList<UnitEntity> searLists) {
        mWheelShengView.refreshData(searLists);
        mWheelShengView.setDefault(0);
    }

    /**
     * Same steps as refreshWheelData. setData uses it on the non-empty workPlaceCode path.
     */
    private void refreshWheelDataByArea(ArrayList<UnitEntity> searLists) {
        mWheelShengView.refreshData(searLists);
        mWheelShengView.setDefault(0);
    }

    /**
     * The plaintext is "xzqhdm=" plus the area code, so area "A1" gives "xzqhdm=A1". It is passed
     * through SM2Utils.encrypt with the cached "login_key", the result becomes the query
     * parameter, and the cached "randomKey" is appended as it is.
     */
    private void getUnit(String areaCode,OnResult onResult){
        String token =XShareCacheUtils.getInstance().getString("randomKey");
        String encryptedString = XShareCacheUtils.getInstance().getString("login_key");

        String newJsonStr = "xzqhdm="+areaCode;

        String encryptPassword = SM2Utils.encrypt(encryptedString, newJsonStr);

        String baseUrl = ApiHostUtils.getHostUrl() + "/organize/dwxx/getDwByxzqh";
        String url = baseUrl + "?query=" + encryptPassword + "&randomKey=" + token;
        RequestParams params = new RequestParams(url);

        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(mContext, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic type
                // XResultData<ArrayList<UnitEntity>> at runtime, so Gson builds UnitEntity items
                // rather than maps.
                XResultData<ArrayList<UnitEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<ArrayList<UnitEntity>>>() {
                }.getType());
                // The callback runs only when status is 0 and the list has at least one entry. A
                // failure, a non-zero status or an empty list leaves the wheel as it was, with no
                // notice to the caller. A non-zero status shows its errorInfo; XHttpUtils toasts a
                // failed request.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        onResult.onSuccess(resultData.getData());
                    }
                } else {
                    XToastUtil.showToast(mContext, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {

            }
        });


    }

    private void getAreaCodeToUnit(String areaCode,OnResult onUnitDataCallback){
        // Unlike getUnit, this encrypts the bare area code with the "params_token" key, without a
        // randomKey parameter.
        String encryptPassword = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), areaCode);

        String baseUrl = ApiHostUtils.getHostUrl() + "/organize/dwxx/getDwByxzqh";
        String url = baseUrl + "?query=" + encryptPassword;
        RequestParams params = new RequestParams(url);


        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // Response handling is the same as in getUnit: only status 0 with a non-empty list reaches
        // the callback, and a non-zero status toasts errorInfo.
        XHttpUtils.get(mContext, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ArrayList<UnitEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<ArrayList<UnitEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        onUnitDataCallback.onSuccess(resultData.getData());
                    }
                } else {
                    XToastUtil.showToast(mContext, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and the workPlaceCode value itself is never
     * sent. For example, ("A1", "P7") calls getAreaCodeToUnit("A1"), while ("A1", null) calls
     * getUnit("A1").
     */
    private void setData(String workAreaCode,String workPlaceCode) {
        if(TextUtils.isEmpty(workPlaceCode)){
            getUnit(workAreaCode, data -> refreshWheelData(data));
        }else {
            getAreaCodeToUnit(workAreaCode, data -> refreshWheelDataByArea(data));
        }
    }

    /**
     * Never returns null. With no selection on the wheel it returns a fresh UnitEntity, so callers
     * must check its fields rather than test for null.
     */
    public UnitEntity getData() {
        if(mWheelShengView.getWork()==null){
            return new UnitEntity();
        }else {
            return mWheelShengView.getWork();
        }
    }

    @Override
    public void show() {
        // Sets the width to the display's width and the gravity to the bottom, so the dialog spans
        // the screen along its lower edge. The cast requires mContext to be an Activity.
        super.show();
        Window window = UnitDialog.this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
    }

    /**
     * Receives the parsed, non-empty list from a request. setData supplies lambdas that forward it
     * to the wheel refresh methods.
     */
    public interface OnResult {
        void onSuccess(ArrayList<UnitEntity> data);
    }
}
