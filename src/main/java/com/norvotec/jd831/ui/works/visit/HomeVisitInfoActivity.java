/*
 * Shows one home visit record, fetched by its number, together with the supervised person's
 * profile, and in approval mode adds an approval panel. initView copies the intent extras into
 * fields. initListener picks the mode by whether tag is empty. Without a tag it may offer an edit
 * button and loads the person at once from the passed pid. With a tag it wires the approval panel
 * through TaskApprovalFactory, and the person is loaded only after getData returns, using the
 * record's xyrbh. The record that getData stores in visitInfoEntity is what both edit paths hand
 * to HomeVisitAddActivity.
 */
package com.norvotec.jd831.ui.works.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.databinding.ActivityJiafangInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

//家访关爱界面
public class HomeVisitInfoActivity extends XBaseActivity<ActivityJiafangInfoBinding> {

    /**
     * Record number from the "id" extra, appended as the last path segment of the getByBh request.
     */
    private String vBh;
    /**
     * Person id from the "pid" extra. In approval mode it is overwritten with the fetched record's
     * xyrbh before the person is loaded.
     */
    private String peoId;
    private String qxxyEdit;
    /**
     * A non-empty tag selects approval mode. taskId, key, pro and aid are used only as arguments
     * to TaskApprovalFactory.getSpData.
     */
    private String tag, taskId, key, pro, aid;
    /**
     * Null until getData succeeds with non-null data, so an edit opened before then forwards null
     * as "msg".
     */
    private VisitInfoEntity visitInfoEntity;

    @Override
    protected ActivityJiafangInfoBinding getViewBinding() {
        return ActivityJiafangInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        vBh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        qxxyEdit = getIntent().getStringExtra("qxxyEdit");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        // Lays out the person status list three items per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initListener() {
        // Empty or null tag means plain view mode. Any other tag switches to approval mode, which
        // skips the immediate person load.
        if (TextUtils.isEmpty(tag)) {
            // The edit button is set up only when no qxxyEdit extra was passed. The person is then
            // loaded straight away with the pid from the intent.
            if (TextUtils.isEmpty(qxxyEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", peoId);
                    bundle.putString("name", binding.top.tvName.getText().toString());
                    bundle.putSerializable("msg", visitInfoEntity);
                    XIntentUtil.redirectToNextActivity(this, HomeVisitAddActivity.class, bundle);
                });
            }
            //用户信息
            getUserData();
        } else {
            // Approval mode reveals the approval panel, whose views are handed to
            // TaskApprovalFactory along with the task extras.
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            //审批事件
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, "", val -> {
                // Callback values: "edit" opens the edit screen exactly like the view-mode button,
                // and "fin" just closes. "pass" first posts an empty TaskSpListEntity on the
                // default EventBus so subscribers to that type can react, then closes. Any other
                // value is ignored.
                switch (val) {
                    case "edit":
                        Bundle bundle = new Bundle();
                        bundle.putString("id", peoId);
                        bundle.putString("name", binding.top.tvName.getText().toString());
                        bundle.putSerializable("msg", visitInfoEntity);
                        XIntentUtil.redirectToNextActivity(this, HomeVisitAddActivity.class, bundle);
                        break;
                    case "fin":
                        finish();
                        break;
                    case "pass":
                        EventBus.getDefault().post(new TaskSpListEntity());
                        finish();
                        break;
                }
            });
        }
    }

    @Override
    protected void getData() {
        // GET request whose only input is the record number in the path.
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/jf/getByBh/" + vBh);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                // The whole response is parsed into XResultData, and status 0 is treated as
                // success.
                XResultData<VisitInfoEntity> resultData = new Gson().fromJson(response, new TypeToken<XResultData<VisitInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        visitInfoEntity = resultData.getData();
                        binding.tvJfDate.setText(resultData.getData().getZq());
                        binding.tvTime.setText(resultData.getData().getJfsj());
                        if (resultData.getData().getLx() != null) {
                            binding.tvType.setText(resultData.getData().getLx().getName());
                        }
                        binding.tvWork.setText(resultData.getData().getGzryxm());
                        binding.tvInfo.setText(resultData.getData().getJfnr());
                        // The address is five fields joined in order with no separator. Each one
                        // is passed through StrUtils.getDev with "" as its second argument.
                        binding.tvAddress.setText(StrUtils.getDev(resultData.getData().getShengQhmc(), "") + StrUtils.getDev(resultData.getData().getShiQhmc(), "") + StrUtils.getDev(resultData.getData().getQuQhmc(), "") + StrUtils.getDev(resultData.getData().getXzQhmc(), "") + StrUtils.getDev(resultData.getData().getDz(), ""));
                        // Video and photo lists each get their own ImaVideoShowAdapter.
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(resultData.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(resultData.getData().getZp()));
                        // Approval value "2" hides the right-hand edit button. The emptiness check
                        // runs first, so equals is never called on null.
                        if (!TextUtils.isEmpty(resultData.getData().getApproval()) && resultData.getData().getApproval().equals("2")) {
                            binding.base.btRight.setVisibility(View.GONE);
                        }
                        // In approval mode the person id is known only from the record, so the
                        // profile load has to wait for this response.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = resultData.getData().getXyrbh();
                            getUserData();
                        }
                    }

                } else {
                    // A non-zero status shows the server's error text. onFailed and onFinished do
                    // nothing, so a failed request leaves the fields unfilled.
                    XToastUtil.showToast(HomeVisitInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the person identified by the current peoId through FactoryUtils and fills the header
     * and detail views. Coded fields are shown by their getName() and are skipped when null.
     */
    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, (PeopleInfoEntity peopleInfoEntity) -> {
            XImageUtils.load(mContext, peopleInfoEntity.getXp(), binding.top.ivHead);
            binding.top.tvName.setText(peopleInfoEntity.getXm());
            if (peopleInfoEntity.getXbdm() != null) {
                // The sex line appends the status name after two spaces. For example, names "A"
                // and "B" give "A  B", and a null status gives just "A".
                binding.top.tvSex.setText(peopleInfoEntity.getXbdm().getName() + (peopleInfoEntity.getRyyjzt() != null ? "  " + peopleInfoEntity.getRyyjzt().getName() : ""));
            }
            if (peopleInfoEntity.getMzdm() != null) {
                binding.peo.tvMingZu.setText(peopleInfoEntity.getMzdm().getName());
            }
            binding.peo.tvIdCard.setText(peopleInfoEntity.getZjhm());
            binding.peo.tvMobile.setText(peopleInfoEntity.getLxdh());
            if (peopleInfoEntity.getZzmm() != null) {
                binding.peo.tvZzmm.setText(peopleInfoEntity.getZzmm().getName());
            }
            binding.peo.tvBrith.setText(peopleInfoEntity.getCsrq());
            if (peopleInfoEntity.getXldm() != null) {
                binding.peo.tvEdu.setText(peopleInfoEntity.getXldm().getName());
            }
        });
    }
}
