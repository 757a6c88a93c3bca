/*
 * Loads a task's approval progress from the server and wires a set of existing views into an
 * approval panel that shows that progress and sends the user's decision. getSpData fetches the
 * progress list with a token-encrypted query and, when the list is non-empty, passes it to
 * showSpPopupDialog. showSpPopupDialog fills the RecyclerView, picks the visible bottom bar from
 * the status code and attaches click listeners. Those listeners call sendTiJiao to complete the
 * task or sendGiveUp to set the process's giveUp variable, and outcomes are reported through
 * OnTaskShenPiCallback as short strings. The static isOPen flag holds the list's expanded state
 * and is shared by every panel.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ApprovalNameListAdapter;
import com.norvotec.jd831.adapter.ApprovingListAdapter;
import com.norvotec.jd831.bean.TaskLiuListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/*
    任务审批
 */
public class TaskApprovalFactory {

    /**
     * Shared by every panel this class sets up. The toggle listener flips it and each panel setup
     * resets it. True means the next tap switches to the vertical list.
     */
    private static boolean isOPen = true;

    /*
         审批状态:前端赋值：
         1.待审批状态：是否同意
         2.审批退回状态：提交取消
         3.审批通过状态：不显示
    */
    private static void showSpPopupDialog(Context context, ImageView mTvOnDown, RecyclerView mRecycleSp, EditText mEtSpRemark, TextView btNo, TextView btTg, LinearLayout mLinDspShow, LinearLayout mLinSpth, TextView btFangQi, TextView btEDit, List<TaskLiuListEntity> taskLiuData, String assigned, String taskInstanceId, String processDefinitionKey, String spStation, String spTgType, OnTaskShenPiCallback shenPiCallback) {

        // The panel always starts as the horizontal name strip, so isOPen is reset to match.
        isOPen = true;
        // The panel always opens as a horizontal strip built by ApprovalNameListAdapter. The
        // toggle below swaps it for a vertical ApprovingListAdapter over the same taskLiuData
        // list.
        mRecycleSp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecycleSp.setAdapter(new ApprovalNameListAdapter(context, taskLiuData));

        //取决于审批状态，如果是待审批，那么底部是否同意，如果是重新编辑，那么显示
        if (spStation.equals("1")) {
            // Status "1" shows the agree/reject bar. A status other than "1", "2" or "3" leaves
            // both bars as the layout had them. spStation must be non-null, because equals is
            // called on it.
            mLinDspShow.setVisibility(View.VISIBLE);
            mLinSpth.setVisibility(View.GONE);
        } else if (spStation.equals("2")) {
            //如果是审批退回，那么底部显示布局为退回状态，需要修改
            if (TextUtils.isEmpty(spTgType)) {
                //默认审批退回
                mLinSpth.setVisibility(View.VISIBLE);
            } else {
                // For status "2", a non-empty spTgType hides the returned-task bar as well, so no
                // bottom bar is shown. Only an empty or null spTgType shows that bar.
                mLinSpth.setVisibility(View.GONE);
            }
            mLinDspShow.setVisibility(View.GONE);
        } else if (spStation.equals("3")) {
            //如果是审批通过，那么底部栏隐藏
            mLinDspShow.setVisibility(View.GONE);
            mLinSpth.setVisibility(View.GONE);
        }

        // Each tap replaces both the layout manager and the adapter. The flag is read before it is
        // flipped: a tap with isOPen true gives the vertical list, sets isOPen to false, and the
        // next tap brings back the strip.
        mTvOnDown.setOnClickListener(v -> {
            if (isOPen) {
                mRecycleSp.setLayoutManager(new LinearLayoutManager(context));
                mRecycleSp.setAdapter(new ApprovingListAdapter(context, taskLiuData));
                mTvOnDown.setImageResource(R.mipmap.ic_top_down);
            } else {
                mRecycleSp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                mRecycleSp.setAdapter(new ApprovalNameListAdapter(context, taskLiuData));
                mTvOnDown.setImageResource(R.mipmap.ic_top_on);
            }
            isOPen = !isOPen;
        });

        // Reject sends result "1" and approve sends "0". The remark is read at tap time, so text
        // typed after setup is included. The id values here are the ones getSpData passed in: its
        // taskId and its processincetance.
        btNo.setOnClickListener(v -> sendTiJiao(context, taskInstanceId, processDefinitionKey, assigned, "1", mEtSpRemark.getText().toString(), shenPiCallback));
        // The give-up and re-edit buttons below report "fin" and "edit". The give-up wrapper
        // ignores the "pass" that sendGiveUp reports and sends "fin" in its place.
        btTg.setOnClickListener(v -> sendTiJiao(context, taskInstanceId, processDefinitionKey, assigned, "0", mEtSpRemark.getText().toString(), shenPiCallback));

        //放弃申请
        btFangQi.setOnClickListener(v -> sendGiveUp(context, processDefinitionKey, s -> shenPiCallback.onSuccess("fin")));

        //重新编辑
        btEDit.setOnClickListener(v -> shenPiCallback.onSuccess("edit"));
    }


    /**
     * Fetches one process's progress and builds the panel only when the server returns status 0
     * and at least one entry. An empty list, or a call to onFailed, leaves the views untouched and
     * shows no message. A non-zero status shows the server's errorInfo as a toast. Argument order
     * handed on: taskId becomes the panel's task id, and processincetance fills the panel's
     * processDefinitionKey slot. So processDefinitionKey itself is used only inside the query.
     */
    public static void getSpData(Context context, ImageView mTvOnDown, RecyclerView mRecycleSp, EditText mEtSpRemark, TextView btNo, TextView btTg, LinearLayout mLinDspShow,
                                 LinearLayout mLinSpth, TextView btFangQi, TextView btEDit, String processDefinitionKey, String processincetance, String
                                         assigned, String taskId, String spStatus, String spTgType, OnTaskShenPiCallback shenPiCallback) {

        // The same cached params_token is passed to SM2Utils.encrypt in every request this class
        // builds.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Both values are joined as a plain form string, e.g.
        // processdefinitionKey=K&processIncetance=I. Only the encrypted result goes into the URL,
        // as the single query parameter.
        String data = "processdefinitionKey=" + processDefinitionKey + "&processIncetance=" + processincetance;
        String query = SM2Utils.encrypt(token, data);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/work/processInstance/getProcessProgress?" + "query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String data) {

                Gson gson = new Gson();
                // The TypeToken keeps the generic list type, so Gson builds TaskLiuListEntity
                // objects rather than maps.
                XResultData<List<TaskLiuListEntity>> result = gson.fromJson(data, new TypeToken<XResultData<List<TaskLiuListEntity>>>() {
                }.getType());
                if (result.getStatus() == 0 && result.getData() != null) {
                    if (result.getData().size() > 0)
                        showSpPopupDialog(context, mTvOnDown, mRecycleSp, mEtSpRemark, btNo, btTg, mLinDspShow, mLinSpth, btFangQi, btEDit, result.getData(), assigned, taskId, processincetance, spStatus, spTgType, shenPiCallback);
                } else {
                    XToastUtil.showToast(context, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Completes the task with the given verdict. The JSON body holds the process id under
     * processIncetance, the task id, the assignee, the result code, and a nested parameters object
     * with the remark. A loading dialog goes to postJson. On status 0 a success toast is shown and
     * the callback gets "pass". Otherwise the server's errorInfo is shown and the callback is not
     * called. If building the JSON throws, nothing is sent.
     */
    private static void sendTiJiao(Context context, String taskId, String processDefKey, String assigned, String result, String rsmark, OnTaskShenPiCallback shenPiCallback) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/work/processInstance/completeTask");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            JSONObject protocol = new JSONObject();
            protocol.put("processIncetance", processDefKey);
            protocol.put("taskId", taskId);
            protocol.put("assigned", assigned);
            protocol.put("result", result);
            JSONObject conditions = new JSONObject();
            // The remark sits inside parameters, not at the top level. An empty EditText sends an
            // empty string.
            conditions.put("remark", rsmark);
            protocol.put("parameters", conditions);
            // The whole JSON text is encrypted as one string and posted as the body in place of
            // the plain object.
            String data = SM2Utils.encrypt(token, protocol.toString());
            XHttpUtils.postJson(context, params, data, DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    XResultData<Object> result = gson.fromJson(data, new TypeToken<XResultData<Object>>() {
                    }.getType());
                    if (result.getStatus() == 0) {
                        XToastUtil.showToast(context, "提交成功");
                        shenPiCallback.onSuccess("pass");
                    } else {
                        XToastUtil.showToast(context, result.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
        }
    }

    /**
     * Sets the process variable giveUp to "1" for the given instance, using the same encrypted
     * POST pattern as sendTiJiao. On status 0 the callback receives "pass". The panel's give-up
     * button wraps it so that "fin" is reported instead.
     */
    public static void sendGiveUp(Context context, String processInstanceId, OnTaskShenPiCallback shenPiCallback) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/work/processInstance/processInstanceVariable");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            JSONObject protocol = new JSONObject();
            protocol.put("processInstanceId", processInstanceId);
            protocol.put("variableName", "giveUp");
            protocol.put("variableValue", "1");
            String data = SM2Utils.encrypt(token, protocol.toString());
            XHttpUtils.postJson(context, params, data, DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    XResultData<Object> result = gson.fromJson(data, new TypeToken<XResultData<Object>>() {
                    }.getType());
                    if (result.getStatus() == 0) {
                        XToastUtil.showToast(context, "提交成功");
                        shenPiCallback.onSuccess("pass");
                    } else {
                        XToastUtil.showToast(context, result.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
        }
    }


    /**
     * Receives a short result string, called only on success. "pass" follows a completed task or
     * give-up request. The panel's give-up button gives "fin", and its re-edit button gives
     * "edit".
     */
    public interface OnTaskShenPiCallback {
        void onSuccess(String result);
    }

    /**
     * sendGiveUp 的另一种回调写法（匿名类实现 onGetResult），成功时回调，不带列表数据
     */
    public static abstract class SpListLis implements OnTaskShenPiCallback {
        public abstract void onGetResult(List<TaskSpListEntity.TasklistBean> data);

        @Override
        public void onSuccess(String result) {
            // The result string is dropped and onGetResult always receives null, so
            // implementations must accept a null list.
            onGetResult(null);
        }
    }

}
