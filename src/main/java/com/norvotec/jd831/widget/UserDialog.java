/*
 * Shows a bottom, full-width wheel dialog for picking a UnitEntity, built from the same
 * dialog_unit layout as UnitDialog but with a single request form. The constructor inflates the
 * layout, wires the buttons and starts the getUnit request. The response later fills the wheel
 * through the wheel view's setData. After the sure button dismisses the dialog, the
 * OnClickDataListener fires and the caller reads the selected entry with getData.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
 * 禁毒 - 用户选择
 */
public class UserDialog extends Dialog {

    /**
     * Must be an Activity, because show casts it to read the display width.
     */
    private Context mContext;
    private View rootView;
    private WheelUnitView mWheelShengView;
    private TextView btSure;
    private TextView btCancel;
    private OnClickDataListener onClickDataListener;

    public UserDialog(Context context, String workAreaCode) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.dialog_unit, null);
        initView();
        setContentView(rootView);
        // Starts the request during construction, so the wheel fills asynchronously and may still
        // be empty when the dialog first appears.
        setData(workAreaCode);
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
     * The dialog is closed before the listener runs, but the listener can still read the selection
     * through getData.
     */
    private void onSureClick(View v) {
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Uses the wheel's setData rather than refreshData, then selects the first item. The caller
     * passes only non-empty lists, so index 0 exists.
     */
    private void refreshWheelData(ArrayList<UnitEntity> searLists) {
        mWheelShengView.setData(searLists);
        mWheelShengView.setDefault(0);
    }

    /**
     * The plaintext "xzqhdm=" plus the area code (area "A1" gives "xzqhdm=A1") is passed through
     * SM2Utils.encrypt with the cached "login_key". The cached "randomKey" is appended to the URL
     * as it is.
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
                // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
                // builds UnitEntity items rather than maps.
                XResultData<ArrayList<UnitEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<ArrayList<UnitEntity>>>() {
                }.getType());
                // The wheel is filled only on status 0 with a non-empty list. A non-zero status shows
                // its errorInfo; failed requests are toasted by XHttpUtils.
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

    /**
     * There is only one request path, so the area code goes straight to getUnit.
     */
    private void setData(String workAreaCode) {
        getUnit(workAreaCode, data -> refreshWheelData(data));
    }

    /**
     * Never returns null. With no selection it returns a fresh UnitEntity, so callers must check
     * its fields.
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
        // the lower edge of the screen. The cast requires mContext to be an Activity.
        super.show();
        Window window = UserDialog.this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
    }

    /**
     * Receives the parsed, non-empty list. setData passes a lambda that forwards it to
     * refreshWheelData.
     */
    public interface OnResult {
        void onSuccess(ArrayList<UnitEntity> data);
    }
}
