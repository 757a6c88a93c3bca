/*
 * A chat-style helper: each word the user sends becomes a question row, and a reply row is added
 * for it. Rows live in one list shared with DrugSmartAssistListAdapter, and show appends to it and
 * scrolls to the end. Some replies are built at once from fixed codes. Others wait for the user's
 * record or a task count request to the host. The reply is added only when that answer arrives, so
 * it can come after rows sent later.
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugSmartAssistListAdapter;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.databinding.ActivityChatBinding;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能助手：用户输入的词由助手回答。请假、签到给出功能入口，帮助给出社工的联系方式，待办事项给出任务数量，
 * 其他词给出帮助说明。第一行是欢迎语。
 */
public class DrugSmartAssistActivity extends XBaseActivity<ActivityChatBinding> {
    /**
     * Draws each ZhiNengCodeEntity row from the fields set here (code, type, name, contact, task
     * counts).
     */
    private DrugSmartAssistListAdapter adapter;
    /**
     * The adapter is given this same list, so show only appends and notifies.
     */
    private final List<ZhiNengCodeEntity> list = new ArrayList<>();

    @Override
    protected ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle(R.string.home_znzs);
        // The shared chat layout shows the send button instead of the send icon.
        binding.ivSend.setVisibility(View.GONE);
        binding.btSend.setVisibility(View.VISIBLE);
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DrugSmartAssistListAdapter(this);
        binding.mRecycle.setAdapter(adapter);
        // An empty entity as the first row is the welcome message.
        list.add(new ZhiNengCodeEntity());
        adapter.setCodeEntityList(list);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {
        binding.btSend.setOnClickListener(v -> {
            // Blank input after trimming sends nothing and keeps the field as it is.
            String word = binding.etInfo.getText().toString().trim();
            if (TextUtils.isEmpty(word)) {
                return;
            }
            binding.etInfo.setText("");
            ZhiNengCodeEntity ask = new ZhiNengCodeEntity();
            // The user's question row stores the typed word in type.
            ask.setType(word);
            show(ask);
            answer(word);
        });
    }

    private void answer(String word) {
        ZhiNengCodeEntity reply = new ZhiNengCodeEntity();
        // Checks run in this order and the first match wins, so "请假签到" gets the "5" leave reply,
        // not the sign-in reply.
        if (word.contains("请假")) {
            reply.setCode("5");
            reply.setName("请假申请");
            show(reply);
        } else if (word.contains("签到")) {
            reply.setCode("11");
            reply.setName("自主签到");
            show(reply);
        } else if (word.contains("帮助")) {
            // The reply is added only when the callback gives the user's record, with the
            // responsible person's name ("" if missing) and phone.
            FactoryUtils.getUserData(this, UserInfoUtils.getUserInfo().getYhXdryId(), people -> {
                reply.setCode("sg_info");
                reply.setLinker(StrUtils.getDev(people.getFzrxm(), ""));
                reply.setPhone(people.getFzrdh());
                reply.setUnit("");
                show(reply);
            });
        } else if (word.contains("待办")) {
            // The query "xyrbh=<user id>" is encrypted with the cached params_token and appended
            // to the URL as the query parameter.
            String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh=" + UserInfoUtils.getUserInfo().getYhXdryId());
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/smartHelper/getNums?query=" + query);
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            // No loading dialog is shown for this request.
            XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<TaskNumEntity> entity = new Gson().fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                    }.getType());
                    // Missing counts become 0 before parsing; a non-zero status or no data adds no
                    // reply.
                    if (entity.getStatus() == 0 && entity.getData() != null) {
                        reply.setDbCode("todo");
                        reply.setDwcrw(Integer.parseInt(StrUtils.getDev(entity.getData().getDwcrw(), "0")));
                        reply.setYqrw(Integer.parseInt(StrUtils.getDev(entity.getData().getYqrw(), "0")));
                        show(reply);
                    }
                }

                @Override
                public void onFailed(int code, String failedMsg) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            // Any other word gets the "what" reply, which the adapter shows as help text.
            reply.setCode("what");
            show(reply);
        }
    }

    private void show(ZhiNengCodeEntity entity) {
        list.add(entity);
        // Notifies just the new last row and scrolls to it, so the newest message is always in
        // view.
        adapter.notifyItemInserted(list.size() - 1);
        binding.mRecycle.scrollToPosition(list.size() - 1);
    }
}
