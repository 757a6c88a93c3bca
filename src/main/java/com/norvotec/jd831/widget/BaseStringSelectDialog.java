/*
 * Shows a bottom-anchored dialog with a scrolling wheel of choices and confirm and cancel buttons,
 * built from a list of strings. Each constructor inflates the layout, wires the buttons in
 * initView, then loads the list into the wheel through setData. setData wraps each string as a
 * ZiDianEntity whose dm and mc both hold that string. Once confirm dismisses the dialog and
 * notifies the listener, callers read the choice through getData.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;

import java.util.ArrayList;

public class BaseStringSelectDialog extends Dialog {
    private final Activity mContext;
    private final View rootView;
    protected com.norvotec.jd831.widget.WheelZDView mWheelView;
    private TextView btSure;
    private TextView btCancel;

    private BaseStringSelectDialog.OnClickDataListener onClickDataListener;
    /**
     * The confirm button keeps its layout text because initView receives an empty string here.
     */
    public BaseStringSelectDialog(Activity context, ArrayList<String> mData) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(com.norvotec.jd831.R.layout.dialog_zidian_data, null);
        // initView must run before setData, because setData writes to the wheel that initView
        // looks up.
        initView("");
        setContentView(rootView);
        setData(mData);
    }

    public BaseStringSelectDialog(Activity context,String sureText,ArrayList<String> mData) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(com.norvotec.jd831.R.layout.dialog_zidian_data, null);
        initView(sureText);
        setContentView(rootView);
        setData(mData);

    }
    @Override
    public void show() {
        // Gravity and width are applied after super.show(), once the dialog's window is showing.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        // 获取屏幕宽度
        Display defaultDisplay = mContext.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width becomes the full display width in pixels, so the dialog spans the screen edge to
        // edge.
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);
    }

    private void setData(ArrayList<?> mData) {
        // The first element's type picks the branch, so the list needs at least one element and
        // all elements of one type.
        if(mData.get(0) instanceof String){
            ArrayList<ZiDianEntity> data=new ArrayList<>();
            for (Object entity:mData){
                ZiDianEntity ziDianEntity=new ZiDianEntity();
                ziDianEntity.setDm((String)entity);
                ziDianEntity.setMc((String)entity);
                data.add(ziDianEntity);
            }
            // Selection resets to the first row; setDefaultSelectedIndex can move it afterwards.
            mWheelView.setDefault(0);
            mWheelView.setData(data);
        }else {
            mWheelView.setDefault(0);
            mWheelView.setData((ArrayList<ZiDianEntity>) mData);
        }
    }

    public String getData() {
        // Returns the selected entry's mc, which in the string case is the original string, or ""
        // when the wheel reports no selection.
        return mWheelView.getWork()==null?"":mWheelView.getWork().getMc();
    }

    private  void initView(String sureText){
        mWheelView=rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        btSure=rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel=rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        if(!TextUtils.isEmpty(sureText)){
            btSure.setText(sureText);
        }
        btSure.setOnClickListener(view -> {
            // The dialog is dismissed before notifying, and the listener has to be set through
            // setOnClickDataListener before the user confirms.
            dismiss();
            onClickDataListener.onSuccess();
        });
        btCancel.setOnClickListener(view -> dismiss());
    }

    public void setOnClickDataListener(BaseStringSelectDialog.OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    public void setDefaultSelectedIndex(int index) {
        if (mWheelView != null) {
            mWheelView.setDefault(index);
        }
    }



    public interface OnClickDataListener {
        void onSuccess();
    }
}
