/*
 * Runs a bottom-sheet area picker that loads one level of children per request. show loads the
 * root's children once. Each tap records a name and code and either finishes or loads that area's
 * children, while back drops the last choice and reloads its parent's list. A failed load rolls
 * back the tap that started it, and the loading flag blocks taps and back while a request runs.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.SM2Utils;

import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁毒 - 地区选择: walks the areas level by level from the children of rootCode (province, city,
 * district, town, street…). Each tap goes one level down; when the chosen depth is reached, or an
 * area has no children, the dialog closes and hands back the chosen names and codes, one per level.
 */
public class AreaPickerViewDialog extends Dialog {
    /** Children of an area: query "xzqhdm=<parent code>", data = List<AreaEntity>. */
    public static final String AREA_CHILDREN_PATH = "/organize/xzqh/getChildren";

    protected final Activity mContext;
    private final String rootCode;
    private final int levels;
    /**
     * names and codes run in parallel, one entry per chosen level, top level first.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> codes = new ArrayList<>();
    /**
     * Mirrors the adapter's rows so a tapped position maps to its entity.
     */
    private final List<AreaEntity> areas = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final TextView tvPath;
    private AreaPickerViewCallback areaPickerViewCallback;
    /**
     * Set on the first show, so reopening the dialog keeps the current level instead of reloading
     * the root.
     */
    private boolean loaded;
    private boolean loading;
    /**
     * True while a load started by a tap is running, so a failure knows there is a choice to undo;
     * a load started by back leaves it false.
     */
    private boolean pendingTap;

    /** Five levels: province, city, district, town, street. */
    public AreaPickerViewDialog(Activity context, String rootCode) {
        this(context, rootCode, 5);
    }

    public AreaPickerViewDialog(Activity context, String rootCode, int levels) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        this.rootCode = rootCode;
        this.levels = levels;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_area_picker, null);
        tvPath = rootView.findViewById(R.id.tv_area_path);
        ListView listView = rootView.findViewById(R.id.lv_area);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onAreaClick(areas.get(position)));
        rootView.findViewById(R.id.bt_area_back).setOnClickListener(v -> onBackClick());
        // Cancel only dismisses; the callback is not called.
        rootView.findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        setContentView(rootView);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    @Override
    public void show() {
        // The width is set after super.show, to the full display width, so the sheet spans the
        // screen.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(p);
        if (!loaded) {
            loaded = true;
            loadLevel(rootCode);
        }
    }

    private void onAreaClick(AreaEntity area) {
        if (loading) {
            return;
        }
        names.add(area.getXzqhmc());
        codes.add(area.getXzqhdm());
        // The tap that reaches the depth finishes without a request; with levels 3, for example,
        // that is the third tap.
        if (codes.size() >= levels) {
            finishPick();
        } else {
            pendingTap = true;
            loadLevel(area.getXzqhdm());
        }
    }

    private void onBackClick() {
        if (loading || codes.isEmpty()) {
            return;
        }
        names.remove(names.size() - 1);
        codes.remove(codes.size() - 1);
        // Reloads the list the removed area was picked from. For example, codes [A, B] become [A]
        // and A's children show again; with no codes left, the root's children show.
        loadLevel(codes.isEmpty() ? rootCode : codes.get(codes.size() - 1));
    }

    private void loadLevel(String parentCode) {
        // The path shows the chosen names joined with no separator.
        tvPath.setText(names.isEmpty() ? "请选择地区" : TextUtils.join("", names));
        loading = true;
        getAreas(parentCode, data -> {
            // Runs only on success; errors reach onLoadFailed, which clears loading as well.
            loading = false;
            pendingTap = false;
            // The last area tapped has no children: it is the deepest level there is.
            if (data.isEmpty() && !codes.isEmpty()) {
                finishPick();
                return;
            }
            // An empty list at the root level is shown as an empty list instead of finishing.
            areas.clear();
            areas.addAll(data);
            adapter.clear();
            for (AreaEntity area : data) {
                adapter.add(area.getXzqhmc());
            }
        });
    }

    private void finishPick() {
        dismiss();
        if (areaPickerViewCallback != null) {
            // The callback gets copies of the lists, so later edits here don't reach it.
            areaPickerViewCallback.getResult(new ArrayList<>(names), new ArrayList<>(codes));
        }
    }

    private void onLoadFailed() {
        // The adapter still holds the previous level, so undoing the last choice puts the lists
        // back in step with what is on screen.
        loading = false;
        if (pendingTap) {
            pendingTap = false;
            names.remove(names.size() - 1);
            codes.remove(codes.size() - 1);
            tvPath.setText(names.isEmpty() ? "请选择地区" : TextUtils.join("", names));
        }
    }

    /** Pre-login form, as UnitDialog: encrypted with the cached login_key and sent with the randomKey. */
    protected void getAreas(String parentCode, OnAreaResult onResult) {
        // AreaPickerView1Dialog overrides this method to ask the central host with its own key.
        // encrypt returns an empty string when there is no key, which leaves query empty; its hex
        // output needs no URL encoding.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("login_key"), "xzqhdm=" + parentCode);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + AREA_CHILDREN_PATH + "?query=" + query + "&randomKey=" + randomKey);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, null, areaCallBack(onResult));
    }

    protected XHttpResponseCallBack areaCallBack(OnAreaResult onResult) {
        return new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ArrayList<AreaEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<ArrayList<AreaEntity>>>() {
                }.getType());
                // Status 0 is success. A null data field counts as no children, which finishes the
                // pick below the root level.
                if (resultData.getStatus() == 0) {
                    onResult.onSuccess(resultData.getData() == null ? new ArrayList<>() : resultData.getData());
                } else {
                    XToastUtil.showToast(mContext, resultData.getErrorInfo());
                    onLoadFailed();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A transport failure rolls back like an error status but shows no toast.
                onLoadFailed();
            }

            @Override
            public void onFinished() {
            }
        };
    }

    /**
     * Called only on success; failures go through onLoadFailed.
     */
    public interface OnAreaResult {
        void onSuccess(List<AreaEntity> data);
    }

    public interface AreaPickerViewCallback {
        /** names and codes run from the top level down, one entry per level chosen. */
        void getResult(List<String> names, List<String> codes);
    }
}
