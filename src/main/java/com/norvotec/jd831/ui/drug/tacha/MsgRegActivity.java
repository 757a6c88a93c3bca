/*
 * Drives a four-step edit form for one person's base record: getData loads the record for the
 * logged-in user and fills every step, dictionary dialogs and pickers store a display name in a
 * view and the matching code in a field, and the Next button validates the visible step before
 * addInfo posts the whole record. Both the query and the posted JSON are SM2-encrypted with the
 * cached "params_token". The int page ties it together: selectTab checks the fields for the
 * current page, a successful save increments it, and selectTabJian shows the panel for the new
 * value. Multi-choice lists come back through EventBus into onEvent, which is why the activity
 * registers in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.drug.tacha;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.DrugInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityDrugBaseMsgBinding;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.IDCardUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.norvotec.jd831.widget.UnitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Acts as the single click listener for every clickable view in the form and tells views apart by
 * id inside onClick.
 */
public class MsgRegActivity extends XBaseActivity<ActivityDrugBaseMsgBinding> implements View.OnClickListener {
    /**
     * Current step, 1 to 4 while editing. It becomes 5 only after a save on step 4 succeeds, and
     * the activity finishes at that point.
     */
    private int page = 1;

    /**
     * Record loaded by getData. The police-station dialogs read its district codes, so it must be
     * filled before those dialogs open.
     */
    DrugInfoEntity drugInfoEntity;
    //就业情况
    String jiuYeCode;
    //政治面貌
    String zzmmCode;
    //婚姻状况
    String hunYinCode;
    //民族
    String minZuCode;
    //学历
    String eduCode;
    //证件类型
    String cardTYpeCode;
    //性别
    String sexCode;
    //人员预警状态编号
    String yjztbh;
    //是否与父母居住
    String tongZhuCode;
    //户籍地公安机关
    String hjdGajgCode;
    //居住地公安机关
    String jzdGajgCode;
    //目前状态
    String muqianCode;
    /**
     * Selected drug types and skills, each a list of dictionary entries with a choice flag.
     * addInfo sends only the entries whose flag is set, and onEvent replaces these objects
     * wholesale.
     */
    ZiDianEventEntity duPinTypeEntity, jiNengEntity;

    @Override
    public void initView() {
        // The subscription must be active before MulChoiceListActivity posts a result, otherwise
        // onEvent never runs and the drug-type and skill fields stay unchanged.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        // Listeners cover steps one to four plus the two navigation buttons. Text-entry fields
        // need no listener because addInfo reads them directly.
        binding.one.tvOneMinZu.setOnClickListener(this);
        binding.one.tvOneEdu.setOnClickListener(this);
        binding.one.tvOneJyqk.setOnClickListener(this);
        binding.one.tvOneWork.setOnClickListener(this);
        binding.one.tvOneHyzk.setOnClickListener(this);
        binding.two.tvTwoHjpcs.setOnClickListener(this);
        binding.two.tvTwoJzdPcs.setOnClickListener(this);
        binding.two.tvTwoHjdArea.setOnClickListener(this);
        binding.two.tvTwoJzdArea.setOnClickListener(this);
        binding.three.tvThreeDpzl.setOnClickListener(this);
        binding.four.tvFourZzmm.setOnClickListener(this);
        binding.four.tvFourBrith.setOnClickListener(this);
        binding.four.tvFourMqzt.setOnClickListener(this);
        binding.four.tvFourJntc.setOnClickListener(this);
        binding.btBack.setOnClickListener(this);
        binding.btNext.setOnClickListener(this);

    }

    /**
     * Dictionary fields first fetch their code list by type key through FactoryUtils and then open
     * a single-choice dialog. Unit fields open UnitDialog, and the two multi-choice fields open a
     * separate activity whose result comes back through onEvent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_one_min_zu) {
            // The key string picks which dictionary is loaded. The same pattern with a different
            // key is used for education, marital status, employment, political status and current
            // status.
            FactoryUtils.getBaseDataType(MsgRegActivity.this, "mzdm", list -> showMinZuDialog(list));
        } else if (v.getId() == R.id.tv_one_edu) {
            FactoryUtils.getBaseDataType(MsgRegActivity.this, "xldm", list -> showEduDialog(list));
        } else if (v.getId() == R.id.tv_one_hyzk) {
            FactoryUtils.getBaseDataType(MsgRegActivity.this, "hyzkdm", list -> showHyzkDialog(list));
        } else if (v.getId() == R.id.tv_one_jyqk) {
            FactoryUtils.getBaseDataType(MsgRegActivity.this, "jyqk", list -> showJyqkDialog(list));
        } else if (v.getId() == R.id.tv_one_work) {
            // The fixed yes/no list comes from StrUtils rather than from the server. The selected
            // item's code goes into tongZhuCode.
            CodeNameDialog codeNameDialog = new CodeNameDialog(MsgRegActivity.this, StrUtils.getIsTongZhuList());
            codeNameDialog.setOnClickDataListener(() -> applyTongZhuWork(codeNameDialog));
            codeNameDialog.show();
        } else if (v.getId() == R.id.tv_two_jzd_pcs) {
            // Builds the query "xzqhdm=<district code>&dwlx=97" from the loaded record's residence
            // district. drugInfoEntity is dereferenced here, so getData must already have
            // succeeded.
            UnitDialog unitDialog = new UnitDialog(MsgRegActivity.this, new StringBuilder("xzqhdm=").append(drugInfoEntity.getJzdQxQhdm()).append("&dwlx=97").toString(), "1");
            unitDialog.setOnClickDataListener(() -> applyJzdPcsUnit(unitDialog));
            unitDialog.show();
        } else if (v.getId() == R.id.tv_two_hjpcs) {
            // Same as the residence station dialog, but it is filtered by the registered-residence
            // district code instead.
            UnitDialog unitDialog = new UnitDialog(MsgRegActivity.this, new StringBuilder("xzqhdm=").append(drugInfoEntity.getHjdQxQhdm()).append("&dwlx=97").toString(), "1");
            unitDialog.setOnClickDataListener(() -> applyHjpcsUnit(unitDialog));
            unitDialog.show();
        } else if (v.getId() == R.id.tv_four_zzmm) {
            FactoryUtils.getBaseDataType(MsgRegActivity.this, "zzmm", list -> showZzmmDialog(list));
        } else if (v.getId() == R.id.tv_four_brith) {
            // The boolean array turns on only year, month and day, so the picker never offers a
            // time. The chosen Date is handed to applyBirthDate.
            new TimePickerBuilder(MsgRegActivity.this, (date, view) -> applyBirthDate(date, view)).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).build().show();
        } else if (v.getId() == R.id.tv_four_mqzt) {
            // Current status reuses the "jyqk" dictionary key, the same list used for employment,
            // but it writes to a different view and field.
            FactoryUtils.getBaseDataType(MsgRegActivity.this, "jyqk", list -> showMqztDialog(list));
        } else if (v.getId() == R.id.tv_four_jntc) {
            // from=2 marks the result as skills. onEvent treats every from value other than 1 as a
            // skill selection.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);
            bundle.putString("param", "jntc");
            bundle.putString("title", "技能特长");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);
        } else if (v.getId() == R.id.tv_three_dpzl) {
            // from=1 is the value onEvent matches to route the returned selection into
            // duPinTypeEntity and the drug-type field.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("param", "lydpzl_dpsczldm");
            bundle.putString("title", "毒品种类");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);
        } else if (v.getId() == R.id.bt_next) {
            // Validates the current page and, if every check passes, calls addInfo. The page
            // advances only inside the save callback, not here.
            selectTab();
            // Clamps page when it is above 5, pulling it back to the last editable step.
            if (page > 5) {
                page = 4;
            }
        } else if (v.getId() == R.id.bt_back) {
            // Going back needs no validation or save; it only decrements and redraws. For example,
            // from page 3 it becomes 2 and the second panel shows with the back button visible.
            page--;
            selectTabJian();
            // If page reaches 0, selectTabJian has no matching branch and changes nothing, and
            // page is then restored to 1.
            if (page == 0) {
                page = 1;
            }
        }
    }

    /**
     * UnitDialog.getData() supplies both the unit name shown to the user and the unit code that
     * addInfo sends as sjjzdGajg.
     */
    private void applyJzdPcsUnit(UnitDialog unitDialog) {
        binding.two.tvTwoJzdPcs.setText(unitDialog.getData().getDwmc());
        jzdGajgCode = unitDialog.getData().getDwdm();
    }

    /**
     * Stores the chosen registered-residence station. The code goes out as hjdzGajg in addInfo.
     */
    private void applyHjpcsUnit(UnitDialog unitDialog) {
        binding.two.tvTwoHjpcs.setText(unitDialog.getData().getDwmc());
        hjdGajgCode = unitDialog.getData().getDwdm();
    }

    /**
     * Checks each required view of the current page in screen order. It stops at the first empty
     * one with a toast naming it, so only one message appears per press, and it calls addInfo only
     * when all checks pass.
     */
    private void selectTab() {
        if (page == 1) {
            // Dictionary-backed fields are checked through their displayed text, not their code
            // fields. A name set by getData therefore counts as filled even though the user never
            // opened its dialog.
            if (TextUtils.isEmpty(binding.one.tvOneName.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneMobile.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneCardType.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择证件类型");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneIdCard.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入证件号码");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneSex.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择性别");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneMinZu.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择民族");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneEdu.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择文化程度");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneHyzk.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择婚姻状况");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneJyqk.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择就业情况");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneWork.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择是否与父母居住");
                return;
            }
            // The save happens on every step, not only on the last one, so each Next press
            // persists the whole record as it stands.
            addInfo();
        } else if (page == 2) {
            if (TextUtils.isEmpty(binding.two.tvTwoHjpcs.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择户籍地派出所");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoHjdArea.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择户籍地");
                return;
            }
            if (TextUtils.isEmpty(binding.two.etTwoHjdAddress.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入户籍地详细地址");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoJzdArea.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择居住地");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoJzdAddress.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入居住地详址");
                return;
            }
            addInfo();
        } else if (page == 3) {
            // This only checks that text is displayed. addInfo separately refuses to save on page
            // 3 when no drug-type entry has its choice flag set.
            if (TextUtils.isEmpty(binding.three.tvThreeDpzl.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择滥用毒品种类");
                return;
            }
            addInfo();
        } else if (page == 4) {
            if (TextUtils.isEmpty(binding.four.tvFourZzmm.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择政治面貌");
                return;
            }
            if (TextUtils.isEmpty(binding.four.etFourGuoJi.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入国籍");
                return;
            }

            if (TextUtils.isEmpty(binding.four.etFourNick.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入别号绰号");
                return;
            }
            if (TextUtils.isEmpty(binding.four.etFourHeight.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入身高");
                return;
            }
            if (TextUtils.isEmpty(binding.four.tvFourBrith.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择出生日期");
                return;
            }
            if (TextUtils.isEmpty(binding.four.tvFourMqzt.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择状态");
                return;
            }
            if (TextUtils.isEmpty(binding.four.etFourUnit.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请输入工作单位名称");
                return;
            }
            // As on page 3, addInfo repeats the skill check against the choice flags before
            // sending.
            if (TextUtils.isEmpty(binding.four.tvFourJntc.getText().toString())) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择技能（特长）");
                return;
            }
            addInfo();
        }
    }

    /**
     * Redraws the form for the current page: it shows one panel and hides the other three, and
     * colours the step indicator. Connectors and circles up to the current step use the main and
     * blue styles, and later ones stay gray.
     */
    private void selectTabJian() {
        if (page == 1) {
            binding.one.linOne.setVisibility(View.VISIBLE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.four.linFour.setVisibility(View.GONE);
            // Step one hides the back button, so the decrement in onClick normally runs only from
            // steps two to four.
            binding.btBack.setVisibility(View.GONE);
            binding.btNext.setText(getString(R.string.next));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_gray_yuan);
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvThree.setBackgroundResource(R.drawable.bg_gray_yuan);
            binding.tvFour.setBackgroundResource(R.drawable.bg_gray_yuan);
        } else if (page == 2) {
            binding.one.linOne.setVisibility(View.GONE);
            binding.two.linTwo.setVisibility(View.VISIBLE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.four.linFour.setVisibility(View.GONE);
            binding.btBack.setVisibility(View.VISIBLE);
            binding.btNext.setText(getString(R.string.next));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvThree.setBackgroundResource(R.drawable.bg_gray_yuan);
            binding.tvFour.setBackgroundResource(R.drawable.bg_gray_yuan);
        } else if (page == 3) {
            binding.one.linOne.setVisibility(View.GONE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.VISIBLE);
            binding.four.linFour.setVisibility(View.GONE);
            binding.btBack.setVisibility(View.VISIBLE);
            binding.btNext.setText(getString(R.string.next));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvThree.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.tvFour.setBackgroundResource(R.drawable.bg_gray_yuan);
        } else if (page == 4) {
            binding.one.linOne.setVisibility(View.GONE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.four.linFour.setVisibility(View.VISIBLE);
            binding.btBack.setVisibility(View.VISIBLE);
            // Only the last step relabels Next as save. The action underneath is the same
            // selectTab and addInfo path.
            binding.btNext.setText(getString(R.string.save));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.viewThree.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.tvThree.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.tvFour.setBackgroundResource(R.drawable.bg_blue_yuan);
        }

    }

    /**
     * Loads the logged-in user's record and fills all four steps, both the displayed names and the
     * code fields that addInfo later sends. Nested code/name objects are checked for null before
     * use, so a missing value leaves that view and its code field untouched.
     */
    @Override
    public void getData() {
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String plainQuery = new StringBuilder("xyrbh=").append(UserInfoUtils.getUserInfo().getYhXdryId()).toString();
        // The plain query "xyrbh=<user id>" is encrypted with the cached token, and the result is
        // appended to the URL as the query parameter.
        String query = SM2Utils.encrypt(params_token, plainQuery);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/query?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // A loading dialog built by DialogUtils is passed to the request along with the callback.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(MsgRegActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<DrugInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<DrugInfoEntity>>() {
                }.getType());
                // Only status 0 with a non-null data object fills the form. Any other status shows
                // the server's error text and leaves the form empty.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    drugInfoEntity = xResultData.getData();
                    // The warning-status value is not editable here. It is kept so addInfo can
                    // send it back unchanged as ryyjzt.
                    yjztbh = xResultData.getData().getRyyjzt();
                    binding.one.tvOneName.setText(xResultData.getData().getXm());
                    binding.one.tvOneMobile.setText(xResultData.getData().getLxdh());
                    //证件类型
                    if (xResultData.getData().getCyzjdm() != null) {
                        binding.one.tvOneCardType.setText(xResultData.getData().getCyzjdm().getName());
                        cardTYpeCode = xResultData.getData().getCyzjdm().getCode();
                    }
                    //证件号码
                    binding.one.tvOneIdCard.setText(xResultData.getData().getZjhm());
                    //性别
                    if (xResultData.getData().getXbdm() != null) {
                        binding.one.tvOneSex.setText(xResultData.getData().getXbdm().getName());
                        sexCode = xResultData.getData().getXbdm().getCode();
                    }
                    //民族
                    if (xResultData.getData().getMzdm() != null) {
                        binding.one.tvOneMinZu.setText(xResultData.getData().getMzdm().getName());
                        minZuCode = xResultData.getData().getMzdm().getCode();
                    }
                    //文化程度
                    if (xResultData.getData().getXldm() != null) {
                        binding.one.tvOneEdu.setText(xResultData.getData().getXldm().getName());
                        eduCode = xResultData.getData().getXldm().getCode();
                    }
                    //婚姻状况
                    if (xResultData.getData().getHyzkdm() != null) {
                        binding.one.tvOneHyzk.setText(xResultData.getData().getHyzkdm().getName());
                        hunYinCode = xResultData.getData().getHyzkdm().getCode();
                    }
                    //就业情况
                    if (xResultData.getData().getXdryjyfsdm() != null) {
                        binding.one.tvOneJyqk.setText(xResultData.getData().getXdryjyfsdm().getName());
                        jiuYeCode = xResultData.getData().getXdryjyfsdm().getCode();
                    }
                    //与父母同住
                    binding.one.tvOneWork.setText(StrUtils.getIsTongZHuText(xResultData.getData().getSfYfmjz()));
                    // Raw code from the record; StrUtils turns it into the display text on the
                    // line above.
                    tongZhuCode = xResultData.getData().getSfYfmjz();
                    //户籍地
                    binding.two.etTwoHjdAddress.setText(xResultData.getData().getHjdzDzmc());
                    // Area names arrive through a second asynchronous lookup, so these text views
                    // may fill in after the rest of the form.
                    FactoryUtils.getCodeAreaName(MsgRegActivity.this, xResultData.getData().getHjdSqQhdm(), list -> binding.two.tvTwoHjdArea.setText(StrUtils.getShowAreaListText(list)));
                    //居住地
                    FactoryUtils.getCodeAreaName(MsgRegActivity.this, xResultData.getData().getJzdSqQhdm(), list -> binding.two.tvTwoJzdArea.setText(StrUtils.getShowAreaListText(list)));
                    binding.two.tvTwoJzdAddress.setText(xResultData.getData().getSjjzdDzmc());
                    // Seeding both station codes from the record means a user who never reopens
                    // the unit dialogs still saves the existing stations.
                    jzdGajgCode = xResultData.getData().getSjjzdGajg();
                    hjdGajgCode = xResultData.getData().getHjdzGajg();
                    // The name lookup runs only for a non-empty code. With no code, the station
                    // view stays blank and selectTab blocks step two until one is chosen.
                    if (!TextUtils.isEmpty(xResultData.getData().getHjdzGajg())) {
                        FactoryUtils.getUnitCodeToName(MsgRegActivity.this, xResultData.getData().getHjdzGajg(), entity -> binding.two.tvTwoHjpcs.setText(entity.getDwmc()));
                    }
                    if (!TextUtils.isEmpty(xResultData.getData().getSjjzdGajg())) {
                        FactoryUtils.getUnitCodeToName(MsgRegActivity.this, xResultData.getData().getSjjzdGajg(), entity -> binding.two.tvTwoJzdPcs.setText(entity.getDwmc()));
                    }
                    //滥用毒品种类，回显为已选中
                    if (xResultData.getData().getLydpzlDpsczldm() != null && xResultData.getData().getLydpzlDpsczldm().size() > 0) {
                        binding.three.tvThreeDpzl.setText(StrUtils.listToCodeNameText(xResultData.getData().getLydpzlDpsczldm()));
                        ArrayList<ZiDianEntity> ziDianEntityList = new ArrayList<>();
                        for (int i = 0; i < xResultData.getData().getLydpzlDpsczldm().size(); i++) {
                            ZiDianEntity ziDianEntity = new ZiDianEntity();
                            ziDianEntity.setMc(xResultData.getData().getLydpzlDpsczldm().get(i).getName());
                            ziDianEntity.setDm(xResultData.getData().getLydpzlDpsczldm().get(i).getCode());
                            // Each restored entry is marked chosen. Without the flag, addInfo's
                            // isChoice filter would drop it and page 3 would refuse to save.
                            ziDianEntity.setChoice(true);
                            ziDianEntityList.add(ziDianEntity);
                        }
                        duPinTypeEntity = new ZiDianEventEntity();
                        duPinTypeEntity.setZiDianEntityList(ziDianEntityList);
                    }
                    //政治面貌
                    if (xResultData.getData().getZzmm() != null) {
                        binding.four.tvFourZzmm.setText(xResultData.getData().getZzmm().getName());
                        zzmmCode = xResultData.getData().getZzmm().getCode();
                    }
                    binding.four.etFourGuoJi.setText(xResultData.getData().getJggjdqdm());
                    binding.four.etFourNick.setText(xResultData.getData().getBmch());
                    binding.four.etFourHeight.setText(xResultData.getData().getSg());
                    //出生日期，有证件号码时从证件号码中取
                    if (!TextUtils.isEmpty(xResultData.getData().getZjhm())) {
                        binding.four.tvFourBrith.setText(IDCardUtils.getBirthday(xResultData.getData().getZjhm()));
                    } else {
                        binding.four.tvFourBrith.setText(xResultData.getData().getCsrq());
                    }
                    binding.four.etFourUnit.setText(xResultData.getData().getGzdwDwmc());
                    if (xResultData.getData().getMqzt() != null) {
                        binding.four.tvFourMqzt.setText(xResultData.getData().getMqzt().getName());
                        muqianCode = xResultData.getData().getMqzt().getCode();
                    }
                    //技能特长，回显为已选中
                    if (xResultData.getData().getJn() != null && xResultData.getData().getJn().size() > 0) {
                        binding.four.tvFourJntc.setText(StrUtils.listToCodeNameText(xResultData.getData().getJn()));
                        ArrayList<ZiDianEntity> ziDianEntityList = new ArrayList<>();
                        for (int i = 0; i < xResultData.getData().getJn().size(); i++) {
                            ZiDianEntity ziDianEntity = new ZiDianEntity();
                            ziDianEntity.setMc(xResultData.getData().getJn().get(i).getName());
                            ziDianEntity.setDm(xResultData.getData().getJn().get(i).getCode());
                            ziDianEntity.setChoice(true);
                            ziDianEntityList.add(ziDianEntity);
                        }
                        jiNengEntity = new ZiDianEventEntity();
                        jiNengEntity.setZiDianEntityList(ziDianEntityList);
                    }
                } else {
                    XToastUtil.showToast(MsgRegActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Any network or server failure while loading closes the screen instead of showing
                // an empty form.
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds one JSON object from the state of all four steps, whichever step is current. It
     * encrypts the object with the cached token, posts it, and advances page on status 0. Fields
     * that were never set hold null, and org.json's put with a null value removes the key, so
     * those keys are left out of the body.
     */
    private void addInfo() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/updateBaseInfo");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject json = new JSONObject();
            // The record is identified by the logged-in user's id, the same id getData queries
            // with.
            json.put("bh", UserInfoUtils.getUserInfo().getYhXdryId());
            json.put("ryyjzt", yjztbh);
            json.put("mzdm", minZuCode);
            json.put("xldm", eduCode);
            json.put("hyzkdm", hunYinCode);
            //就业情况
            json.put("xdryjyfsdm", jiuYeCode);
            //政治面貌
            json.put("zzmm", zzmmCode);
            //国籍
            json.put("jggjdqdm", binding.four.etFourGuoJi.getText().toString());
            //别名绰号
            json.put("bmch", binding.four.etFourNick.getText().toString());
            //身高
            json.put("sg", binding.four.etFourHeight.getText().toString());
            //目前状态
            json.put("mqzt", muqianCode);
            //工作单位名称
            json.put("gzdwDwmc", binding.four.etFourUnit.getText().toString());
            //数据来源
            json.put("sjLy", "3");
            json.put("sfYfmjz", tongZhuCode);
            // The birth date is sent exactly as displayed, either in yyyy-MM-dd from the picker or
            // as IDCardUtils or csrq produced it.
            json.put("csrq", binding.four.tvFourBrith.getText().toString());

            json.put("hjdzGajg", hjdGajgCode);
            //户籍详细地址
            json.put("hjdzDzmc", binding.two.etTwoHjdAddress.getText().toString());
            //居住地派出所
            json.put("sjjzdGajg", jzdGajgCode);
            //居住详细地址
            json.put("sjjzdDzmc", binding.two.tvTwoJzdAddress.getText().toString());
            //毒品种类
            JSONArray jsonArray = new JSONArray();
            // Only entries with the choice flag set are sent, so a list whose entries are all
            // unchecked produces an empty array.
            if (duPinTypeEntity != null && duPinTypeEntity.getZiDianEntityList() != null && duPinTypeEntity.getZiDianEntityList().size() > 0) {
                for (int i = 0; i < duPinTypeEntity.getZiDianEntityList().size(); i++) {
                    if (duPinTypeEntity.getZiDianEntityList().get(i).isChoice()) {
                        jsonArray.put(duPinTypeEntity.getZiDianEntityList().get(i).getDm());
                    }
                }
            }
            // The empty-selection check applies only on page 3. An empty array on pages 1 and 2 is
            // still sent, and it returns before any request is made.
            if (jsonArray.length() <= 0 && page == 3) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择毒品分类");
                return;
            }
            json.put("lydpzlDpsczldm", jsonArray);
            //技能
            JSONArray jnArray = new JSONArray();
            if (jiNengEntity != null && jiNengEntity.getZiDianEntityList() != null && jiNengEntity.getZiDianEntityList().size() > 0) {
                for (int i = 0; i < jiNengEntity.getZiDianEntityList().size(); i++) {
                    if (jiNengEntity.getZiDianEntityList().get(i).isChoice()) {
                        jnArray.put(jiNengEntity.getZiDianEntityList().get(i).getDm());
                    }
                }
            }
            // Same rule for skills, enforced only on step four, where the skill field appears.
            if (jnArray.length() <= 0 && page == 4) {
                XToastUtil.showToast(MsgRegActivity.this, "请选择技能特长");
                return;
            }
            json.put("jn", jnArray);
            // The whole JSON text is SM2-encrypted with the token as a single string body, and a
            // submitting dialog is shown while the request runs.
            XHttpUtils.postJson(MsgRegActivity.this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), json.toString()), DialogUtils.showLoadDialog(MsgRegActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // Success moves to the next step and redraws the form. For example, a save on
                    // page 2 sets page to 3 and shows the drug-type panel.
                    if (resultData.getStatus() == 0) {
                        page++;
                        selectTabJian();
                        // Page 5 is reached only after a successful save on step four. A
                        // TaskSpListEntity is then posted on EventBus for any subscriber, and the
                        // screen closes.
                        if (page == 5) {
                            XToastUtil.showToast(MsgRegActivity.this, getString(R.string.save_sucess));
                            EventBus.getDefault().post(new TaskSpListEntity());
                            finish();
                        }
                    } else {
                        // On a non-zero status, page stays unchanged and the server's error text
                        // is shown, so the user can correct the step and press Next again.
                        XToastUtil.showToast(MsgRegActivity.this, resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (JSONException e) {

        }
    }


    /**
     * Each show method wraps the fetched list in a single-choice dialog and wires its confirm to
     * the matching apply method. The raw cast passes the List into the dialog's ArrayList
     * parameter, so the list FactoryUtils returns must actually be an ArrayList.
     */
    private void showMinZuDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(MsgRegActivity.this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> applyMinZu(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    private void showEduDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(MsgRegActivity.this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> applyEdu(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    private void showHyzkDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(MsgRegActivity.this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> applyHyzk(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    private void showJyqkDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(MsgRegActivity.this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> applyJyqk(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    private void showZzmmDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(MsgRegActivity.this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> applyZzmm(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    private void showMqztDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(MsgRegActivity.this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> applyMqzt(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    /**
     * Formats with the default locale, so a picked date of 2 March 1990 is shown as "1990-03-02".
     * The View parameter is not used.
     */
    private void applyBirthDate(Date date, View v) {
        String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
        binding.four.tvFourBrith.setText(time);
    }

    /**
     * The confirmed item supplies both the label shown to the user and the code sent as sfYfmjz.
     */
    private void applyTongZhuWork(CodeNameDialog codeNameDialog) {
        binding.one.tvOneWork.setText(codeNameDialog.getCode().getName());
        tongZhuCode = codeNameDialog.getCode().getCode();
    }

    /**
     * Dictionary entries use mc for the displayed name and dm for the code that addInfo sends. The
     * apply methods below follow the same pattern.
     */
    private void applyMqzt(BaseZiDianDialog baseZiDianDialog) {
        binding.four.tvFourMqzt.setText(baseZiDianDialog.getData().getMc());
        muqianCode = baseZiDianDialog.getData().getDm();
    }

    private void applyJyqk(BaseZiDianDialog baseZiDianDialog) {
        binding.one.tvOneJyqk.setText(baseZiDianDialog.getData().getMc());
        jiuYeCode = baseZiDianDialog.getData().getDm();
    }

    private void applyZzmm(BaseZiDianDialog baseZiDianDialog) {
        binding.four.tvFourZzmm.setText(baseZiDianDialog.getData().getMc());
        zzmmCode = baseZiDianDialog.getData().getDm();
    }

    private void applyHyzk(BaseZiDianDialog baseZiDianDialog) {
        binding.one.tvOneHyzk.setText(baseZiDianDialog.getData().getMc());
        hunYinCode = baseZiDianDialog.getData().getDm();
    }

    private void applyEdu(BaseZiDianDialog baseZiDianDialog) {
        binding.one.tvOneEdu.setText(baseZiDianDialog.getData().getMc());
        eduCode = baseZiDianDialog.getData().getDm();
    }

    private void applyMinZu(BaseZiDianDialog baseZiDianDialog) {
        binding.one.tvOneMinZu.setText(baseZiDianDialog.getData().getMc());
        minZuCode = baseZiDianDialog.getData().getDm();
    }

    /**
     * Receives the selection posted back from the multi-choice list. It is delivered on the main
     * thread, so the text view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event != null) {
            // Selections tagged from=1 go to drug types, and any other value goes to skills. The
            // event object itself is kept, so its choice flags decide what addInfo sends.
            if (event.getFrom() == 1) {
                duPinTypeEntity = event;
                binding.three.tvThreeDpzl.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
            } else {
                jiNengEntity = event;
                binding.four.tvFourJntc.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops EventBus from delivering later events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by XBaseActivity to inflate the layout binding that every binding.* reference in this
     * class uses.
     */
    @Override
    public ActivityDrugBaseMsgBinding getViewBinding() {
        return ActivityDrugBaseMsgBinding.inflate(getLayoutInflater());
    }
}
