/*
 * Builds and shows the app's pop-up dialogs and one drop-down list, each from its own layout, and
 * reports the user's choice back through small callback interfaces, mostly OnResult. Every method
 * works alone: it inflates a view, sizes and places the window from the display width, wires its
 * buttons, and either shows the dialog or returns it for the caller to show. No state is kept
 * between calls. Several methods cast their Context to Activity to read the display metrics, so
 * callers must pass an Activity there.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TalkMuBanListAdapter;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.databinding.DialogEwmErrorBinding;
import com.norvotec.jd831.databinding.DialogQrcodeBinding;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.ui.common.maps.MapPickSearchAdapter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * Only static methods and callback interfaces; there are no fields, so each dialog owns just the
 * views its method inflates.
 */
public class DialogUtils {

    /**
     * 显示加载数据对话框
     */
    public static Dialog showLoadDialog(Context context, String message) {
        // The dialog is built but never shown here; the caller gets it back and decides when to
        // call show() and dismiss().
        final Dialog dialog = new Dialog(context, R.style.dialogStyle_tm);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        TextView load_message = (TextView) view.findViewById(R.id.message);
        // An empty or null message keeps whatever text the layout already sets.
        if (!TextUtils.isEmpty(message)) {
            load_message.setText(message);
        }
        return dialog;
    }


    /**
     * 上传照片选择框
     */
    public static void showPhotoDialog(Activity activity, OnResult result) {
        // The caller must pass a non-null OnResult, because both choice buttons call it without a
        // null check.
        final Dialog dialog = new Dialog(activity, com.norvotec.jd831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Full screen width; together with BOTTOM gravity this makes a sheet along the bottom
        // edge.
        p.width = d.widthPixels;
        dialog.getWindow().setAttributes(p);
        dialog.show();

        Button photograph_btn = (Button) view.findViewById(R.id.photograph_btn);
        Button select_photo_btn = (Button) view.findViewById(R.id.select_photo_btn);
        Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn);

        // The photograph button reports "1" in both arguments and the select-photo button reports
        // "2", so callers branch on the code value.
        photograph_btn.setOnClickListener(v -> {
            result.onSuccess("1", "1");
            dialog.dismiss();
        });

        select_photo_btn.setOnClickListener(v -> {
            result.onSuccess("2", "2");
            dialog.dismiss();
        });

        // Cancel closes the dialog without calling the callback.
        cancel_btn.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * 确定选项
     */
    public static void showSureOptions(Context activity, String title, String info, OnResult result) {
        // Passing null for sureText keeps the confirm button's text from the layout.
        showSureOptions2(activity, title, info, null, result);
    }

    /**
     * 确定选项，确定按钮文字为 sureText（为空时用布局里的文字）
     */
    public static void showSureOptions2(Context activity, String title, String info, String sureText, OnResult result) {
        // activity must really be an Activity, since the width step below casts it and throws
        // ClassCastException otherwise.
        final Dialog dialog = new Dialog(activity, com.norvotec.jd831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sure_optios, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //设置弹框在界面中间
        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置弹框的宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80 percent of the screen, cut to an int; a 1080-pixel display gives 864.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(info)) {
            tv_info.setText(info);
        }
        // Each of title, info and sureText replaces the layout text only when non-empty, so null
        // is allowed for any of them.
        if (!TextUtils.isEmpty(sureText)) {
            bt_sure.setText(sureText);
        }

        // The callback runs before the dismiss and gets two empty strings, so only the fact that
        // confirm was pressed is reported.
        bt_sure.setOnClickListener(v -> {
            result.onSuccess("", "");
            dialog.dismiss();
        });
        // Tapping the title, tapping cancel or touching outside only closes the dialog; none of
        // them calls the callback.
        tv_title.setOnClickListener(v -> dialog.dismiss());
        bt_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
    }

    /**
     * 保存模板
     */
    public static void saveMuBanDialog(Context activity, OnResult result) {
        // Same Activity cast and 80-percent centred layout as showSureOptions2, with a name field
        // instead of info text.
        final Dialog dialog = new Dialog(activity, com.norvotec.jd831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_muban, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //设置弹框在界面中间
        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置弹框的宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText et_name = view.findViewById(R.id.et_mb_name);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);

        bt_sure.setOnClickListener(v -> {
            // An empty name shows a toast and leaves the dialog open; TextUtils.isEmpty only
            // checks length, so a name of spaces passes.
            if (TextUtils.isEmpty(et_name.getText().toString())) {
                XToastUtil.showToast(activity, "请输入模板的名字");
                return;
            }
            // The entered name is passed as both code and id.
            result.onSuccess(et_name.getText().toString(), et_name.getText().toString());
            dialog.dismiss();
        });
        tv_title.setOnClickListener(v -> dialog.dismiss());
        bt_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
    }

    /**
     * 模板列表数据
     */
    public static void showMuBanListDialog(Context activity, List<TalkMuBanListEntity> list, OnMuBanDataResult result) {
        // The list goes straight to the adapter; an empty list shows an empty RecyclerView.
        final Dialog dialog = new Dialog(activity, com.norvotec.jd831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_muban_list, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //设置弹框在界面中间
        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置弹框的宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TalkMuBanListAdapter adapter = new TalkMuBanListAdapter(activity, list);
        recyclerView.setAdapter(adapter);

        // Picking an item reports the entity but does not dismiss the dialog, so it stays open
        // until the title is tapped, the user touches outside, or the caller closes it.
        adapter.setOnItemClickListener((itemData, position) -> result.onSuccess(itemData));

        tv_title.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
    }


    /**
     * Callback for showMuBanListDialog, carrying the tapped template entity.
     */
    public interface OnMuBanDataResult {
        void onSuccess(TalkMuBanListEntity itemData);
    }

    /**
     * 选择区域
     */
    public static void showPopupCity(final Activity activity, final List<Tip> cityList,
                                     View view, final OnResultTipCallback onResultTipCallback) {
        // A PopupWindow is used instead of a Dialog so the list can hang directly under the anchor
        // view.
        View layout = LayoutInflater.from(activity).inflate(R.layout.popup_map_guankou, null);
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(layout);
        window.setOutsideTouchable(true);
        // A non-null background lets outside touches close the popup on older platform versions,
        // working with setOutsideTouchable above.
        window.setBackgroundDrawable(new BitmapDrawable());
        // Full width and content height, placed just below the passed anchor view.
        window.showAsDropDown(view);

        ListView listView = layout.findViewById(R.id.list_pick);
        MapPickSearchAdapter searchAdapter = new MapPickSearchAdapter(activity, cityList);
        listView.setAdapter(searchAdapter);

        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // The position indexes cityList directly, so the adapter must show the items in that
            // same order.
            onResultTipCallback.onSuccess(cityList.get(position));
            window.dismiss();
        });
    }

    /**
     * Callback for showPopupCity, carrying the chosen Tip.
     */
    public interface OnResultTipCallback {
        void onSuccess(Tip itemData);
    }


    /**
     * 隐私协议
     */
    public static void showYinSiXieYi(Activity activity, OnResult result) {
        // Takes an Activity directly, because cancel finishes it.
        final Dialog dialog = new Dialog(activity, com.norvotec.jd831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ys_xy, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //设置弹框在界面中间
        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置弹框的宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 78 percent of the screen width; 1080 pixels gives 842 after the int cast.
        lp.width = (int) (dm.widthPixels * 0.78);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView tv_xy = view.findViewById(R.id.tv_xy);
        TextView tv_yinsi = view.findViewById(R.id.tv_yinsi);

        // The agreement link opens WebHtmlActivity with a "title" extra taken from a string
        // resource.
        tv_xy.setOnClickListener(v -> {
            XIntentUtil.redirectToNextActivity(activity, WebHtmlActivity.class,
                    "title", activity.getResources().getString(R.string.user_xy));
        });
        // The privacy link opens the same activity without extras.
        tv_yinsi.setOnClickListener(v -> {
            XIntentUtil.redirectToNextActivity(activity, WebHtmlActivity.class);
        });
        // Declining closes the dialog and finishes the host activity, so the caller gets no
        // callback.
        bt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        // Accepting dismisses first, then calls the callback with empty strings.
        bt_sure.setOnClickListener(v -> {
            dialog.dismiss();
            result.onSuccess("", "");
        });
    }


    /**
     * 显示选择地图
     */
    public static void mapDialog(Context activity, final OnResult onResult) {
        // Unlike the other dialogs, this one does not cast the Context, set a width or a
        // transparent background.
        final Dialog dialogl = new Dialog(activity, com.norvotec.jd831.R.style.dialogStyle);
        // The dialog is shown before the layout is set on its window, and the three buttons are
        // then looked up on that window.
        dialogl.show();
        Window windowl = dialogl.getWindow();
        windowl.setContentView(R.layout.dialog_map);
        TextView btGaode = (TextView) windowl.findViewById(R.id.btn_gaode);
        TextView btBaidu = (TextView) windowl.findViewById(R.id.btn_baidu);
        TextView btnCancel = (TextView) windowl.findViewById(R.id.btn_cancel);
        btGaode.setOnClickListener(v -> {
            // onResult may be null here; the btn_gaode button reports "1" and btn_baidu reports
            // "2", and both still close the dialog.
            if (onResult != null) {
                onResult.onSuccess("1", "1");
            }
            dialogl.dismiss();
        });

        btBaidu.setOnClickListener(v -> {
            if (onResult != null) {
                onResult.onSuccess("2", "2");
            }
            dialogl.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dialogl.dismiss();
        });
    }


    /**
     * 拨打电话
     */
    public static void showCallDialog(Context activity, String mobile, OnResult paizhao) {
        // The Context is cast to Activity for the display width, so an Activity is required.
        final Dialog dialog = new Dialog(activity, com.norvotec.jd831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //设置弹框在界面底部
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹框的宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Multiplying by 1 gives the full screen width for this bottom sheet.
        lp.width = 1 * dm.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView bt_call = view.findViewById(R.id.bt_call);
        TextView bt_cancel = view.findViewById(R.id.cancel_btn);

        // The number only labels the button; the callback gets empty strings, so the caller must
        // keep the number itself.
        bt_call.setText(mobile);
        bt_call.setOnClickListener(v -> {
            paizhao.onSuccess("", "");
            dialog.dismiss();
        });
        bt_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> {
            dialog1.dismiss();
        });
    }

    /**
     * 待填写的问卷、待阅读的通知：列出标题，"知道了"关闭并回调
     */
    public static void showWenJuanDialog(Activity activity, List<SyVOListBean> list, OnResult result) {
        // Each list entry becomes one plain TextView added to lin_list; an empty list shows the
        // dialog with no rows.
        final Dialog dialog = new Dialog(activity, R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wen_juan, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(lp);

        ViewGroup linList = view.findViewById(R.id.lin_list);
        // Labels indexed by the bean's lx value.
        String[] kinds = {"【通知公告】", "【问卷调查】", "【资料收集】", "【数据填报】"};
        for (SyVOListBean bean : list) {
            TextView tv = new TextView(activity);
            tv.setPadding(20, 10, 20, 10);
            // An lx inside the array picks a prefix, e.g. lx 1 uses the second label; lx -1 or 4
            // gets no prefix and only the title shows.
            tv.setText((bean.getLx() >= 0 && bean.getLx() < kinds.length ? kinds[bean.getLx()] : "") + bean.getBt());
            linList.addView(tv);
        }
        view.findViewById(R.id.bt_sure).setOnClickListener(v -> {
            dialog.dismiss();
            result.onSuccess("", "");
        });
        // show() comes last, after the width and rows are set, so the dialog opens already filled.
        dialog.show();
    }

    /**
     * 服药二维码：内容 ewmnr 画成二维码，提示有效秒数；关闭时回调。返回未显示的对话框
     */
    public static Dialog showQrcodeDialog(Activity activity, String ewmnr, int seconds, OnResult result) {
        // Returned without being shown, so the caller can show it and later dismiss it, for
        // example when the valid time runs out.
        final Dialog dialog = new Dialog(activity, R.style.dialogStyle);
        DialogQrcodeBinding qrcode = DialogQrcodeBinding.inflate(LayoutInflater.from(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(qrcode.getRoot());
        // Not cancelable, so back and outside touches do nothing; only btCha closes it.
        dialog.setCancelable(false);
        // Renders ewmnr as a 500 by 500 bitmap, passing null as the last argument.
        qrcode.ivEwm.setImageBitmap(CodeUtils.createImage(ewmnr, 500, 500, null));
        // seconds is only shown in the text; this method starts no timer.
        qrcode.tvSj.setText("二维码" + seconds + "秒内有效");
        qrcode.btCha.setOnClickListener(v -> {
            dialog.dismiss();
            result.onSuccess("", "");
        });
        // The callback fires only from btCha, after the dismiss.
        return dialog;
    }

    /**
     * 二维码过期：重新扫码时回调，关闭只关掉对话框
     */
    public static void showEwmError(Activity activity, OnResult result) {
        // Also not cancelable, so one of its two buttons must be used to close it.
        final Dialog dialog = new Dialog(activity, R.style.dialogStyle);
        DialogEwmErrorBinding error = DialogEwmErrorBinding.inflate(LayoutInflater.from(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(error.getRoot());
        dialog.setCancelable(false);
        // The btCxSys button dismisses and then reports through the callback so the caller can
        // scan again.
        error.btCxSys.setOnClickListener(v -> {
            dialog.dismiss();
            result.onSuccess("", "");
        });
        // The btGbtc button only closes the dialog and reports nothing.
        error.btGbtc.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shared callback; what code and id hold depends on the dialog, from fixed codes to the
     * entered name or empty strings.
     */
    public interface OnResult {
        void onSuccess(String code, String id);
    }

}
