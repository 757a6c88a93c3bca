package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;

import java.util.ArrayList;

/**
 * Bottom picker dialog over a list of items, on the dictionary wheel (dialog_zidian_data) like
 * BaseStringSelectDialog: each item shows under its label; after the sure button the dialog
 * dismisses and calls the listener, which reads the chosen item from the subclass's getter.
 */
public abstract class XWheelDialog<T> extends Dialog {
    private final Activity mContext;
    private final ArrayList<T> mData;
    private final WheelZDView mWheelView;
    private OnClickDataListener onClickDataListener;

    public XWheelDialog(Activity context, ArrayList<T> data) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        this.mData = data == null ? new ArrayList<>() : data;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_zidian_data, null);
        mWheelView = rootView.findViewById(R.id.mWheelView);
        ArrayList<ZiDianEntity> labels = new ArrayList<>();
        for (T item : mData) {
            ZiDianEntity entity = new ZiDianEntity();
            entity.setMc(getLabel(item));
            labels.add(entity);
        }
        mWheelView.setData(labels);
        rootView.findViewById(R.id.bt_sure).setOnClickListener(v -> {
            dismiss();
            if (onClickDataListener != null) {
                onClickDataListener.onclickData();
            }
        });
        rootView.findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        setContentView(rootView);
    }

    protected abstract String getLabel(T item);

    /** The chosen item, or null while the list is empty. */
    protected T getSelected() {
        return mData.isEmpty() ? null : mData.get(mWheelView.getValue());
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }

    public interface OnClickDataListener {
        void onclickData();
    }
}
