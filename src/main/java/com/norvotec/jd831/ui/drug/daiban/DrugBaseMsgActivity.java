/*
 * Shows a person's basic record as a four-step form, loads the stored values, lets the user edit
 * them and saves them back one step at a time. getData fetches the record with an SM2-encrypted
 * query, fills the four panels and keeps each dictionary code in a field, and the click handlers
 * open pickers that update both a label and its matching code. Pressing next runs selectTab, which
 * checks the visible step and calls addInfo; a successful save raises page, and selectTabJian
 * swaps the panels. After the fourth save the activity posts a TaskSpListEntity and closes.
 * Multi-choice lists arrive through EventBus, so registration in initView and unregistration in
 * onDestroy bracket the screen's life.
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.IDCardUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.norvotec.jd831.widget.UnitsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 毒品基础信息
 */
public class DrugBaseMsgActivity extends XBaseActivity<ActivityDrugBaseMsgBinding> implements View.OnClickListener {

    /**
     * Record returned by getData; it is stored when the load succeeds, and the save path below
     * reads the separate code fields rather than this object.
     */
    private DrugInfoEntity drugInfoEntity;
    /**
     * Holds the record's ryyjzt value from getData; addInfo sends it back unchanged in every
     * step's request, whichever step is being saved.
     */
    private String yjztbh;

    private String minZuCode;   //民族代码
    private String eduCode;     //文化代码
    private String hunYinCode;  //婚姻代码
    private String jiuYeCode;   //就业代码
    private String tongZhuCode; //是否与父母住
    private String cardTYpeCode;//证件代码
    private String sexCode;     //性别代码
    private String hjdQxDm;     //户籍地-区县代码
    private String jzdQxDm;     //居住地-区县代码
    private String hjdGajgCode; //户籍地-公安机关
    private String jzdGajgCode; //居住地-公安机关
    private String zzmmCode;     //政治面貌代码
    private String muqianCode;  //目前状态代码

    /**
     * Drug-type choices, filled either from the loaded record or from the multi-choice screen's
     * event (from == 1); addInfo sends only entries whose choice flag is true.
     */
    private ZiDianEventEntity duPinTypeEntity;
    /**
     * Skill choices, filled the same way as duPinTypeEntity but from events whose from value is
     * not 1; these are sent with the step-four save.
     */
    private ZiDianEventEntity jiNengEntity;

    /**
     * Current step of the form, from 1 to 4; it picks which panel selectTabJian shows, which
     * checks selectTab runs and which fields addInfo sends. A successful save raises it, and
     * reaching 5 closes the screen.
     */
    private int page = 1;

    @Override
    protected ActivityDrugBaseMsgBinding getViewBinding() {
        // The binding groups the four step panels as one, two, three and four, and adds the step
        // indicator and the back and next buttons.
        return ActivityDrugBaseMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Registration has to happen before the user opens MulChoiceListActivity, or the
        // ZiDianEventEntity it posts would not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // Only the fields that open a picker or a chooser get listeners; name, ID number, card
        // type and sex have none here, so they keep the values getData loaded.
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

        // Back and next both pass through onClick, which moves between steps only when
        // ButtonUtils.isFastClick() returns true.
        binding.btBack.setOnClickListener(this);
        binding.btNext.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // The query string xyrbh=<user's id> is encrypted with SM2Utils, using the params_token
        // value from XShareCacheUtils, and the result is appended to the URL as the single query
        // parameter.
        String desCode = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh=" + UserInfoUtils.getUserInfo().getYhXdryId());

        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/query?query=" + desCode);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The load dialog is created here and passed to XHttpUtils, which shows it while the
        // request runs.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The JSON is parsed into XResultData wrapping a DrugInfoEntity; the fields are
                // filled only when status is 0 and data is present, and otherwise the server's
                // errorInfo appears as a toast.
                XResultData<DrugInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<DrugInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    drugInfoEntity = data.getData();
                    yjztbh = data.getData().getRyyjzt();
                    //S1
                    binding.one.tvOneName.setText(data.getData().getXm());
                    binding.one.tvOneIdCard.setText(data.getData().getZjhm());
                    // Each dictionary value is an object with a name and a code: the name fills
                    // the label and the code goes to the field addInfo later sends. Null objects
                    // are skipped, which leaves both the label and the code empty.
                    if (data.getData().getCyzjdm() != null) {
                        binding.one.tvOneCardType.setText(data.getData().getCyzjdm().getName());
                        cardTYpeCode = data.getData().getCyzjdm().getCode();
                    }
                    if (data.getData().getXbdm() != null) {
                        binding.one.tvOneSex.setText(data.getData().getXbdm().getName());
                        sexCode = data.getData().getXbdm().getCode();
                    }
                    if (data.getData().getMzdm() != null) {
                        binding.one.tvOneMinZu.setText(data.getData().getMzdm().getName());
                        minZuCode = data.getData().getMzdm().getCode();
                    }
                    if (data.getData().getXldm() != null) {
                        binding.one.tvOneEdu.setText(data.getData().getXldm().getName());
                        eduCode = data.getData().getXldm().getCode();
                    }
                    if (data.getData().getHyzkdm() != null) {
                        binding.one.tvOneHyzk.setText(data.getData().getHyzkdm().getName());
                        hunYinCode = data.getData().getHyzkdm().getCode();
                    }
                    if (data.getData().getXdryjyfsdm() != null) {
                        binding.one.tvOneJyqk.setText(data.getData().getXdryjyfsdm().getName());
                        jiuYeCode = data.getData().getXdryjyfsdm().getCode();
                    }
                    // The yes/no value for living with parents is stored as a raw code, and
                    // StrUtils turns it into display text; the same code is kept for the step-one
                    // save.
                    binding.one.tvOneWork.setText(StrUtils.getIsTongZHuText(data.getData().getSfYfmjz()));
                    tongZhuCode = data.getData().getSfYfmjz();
                    //S2
                    binding.two.etTwoHjdAddress.setText(data.getData().getHjdzDzmc());
                    // District codes are kept apart from the area labels because the
                    // police-station pickers later build their unit query from them.
                    jzdQxDm = data.getData().getJzdQxQhdm();
                    hjdQxDm = data.getData().getHjdQxQhdm();
                    // Area names are resolved asynchronously from the record's codes, so the
                    // labels may fill in after the rest of the form; StrUtils joins the returned
                    // list into one display string.
                    FactoryUtils.getCodeAreaName(DrugBaseMsgActivity.this, data.getData().getHjdSqQhdm(), list -> binding.two.tvTwoHjdArea.setText(StrUtils.getShowAreaListText(list)));
                    FactoryUtils.getCodeAreaName(DrugBaseMsgActivity.this, data.getData().getJzdSqQhdm(), list -> binding.two.tvTwoJzdArea.setText(StrUtils.getShowAreaListText(list)));
                    binding.two.tvTwoJzdAddress.setText(data.getData().getSjjzdDzmc());
                    jzdGajgCode = data.getData().getSjjzdGajg();
                    hjdGajgCode = data.getData().getHjdzGajg();
                    // The unit name is looked up only when a police-station code is present, but
                    // the code field above is set either way, so it holds whatever value the
                    // record carried.
                    if (!TextUtils.isEmpty(data.getData().getHjdzGajg())) {
                        FactoryUtils.getUnitCodeToName(DrugBaseMsgActivity.this, data.getData().getHjdzGajg(), entity -> binding.two.tvTwoHjpcs.setText(entity.getDwmc()));
                    }
                    if (!TextUtils.isEmpty(data.getData().getSjjzdGajg())) {
                        FactoryUtils.getUnitCodeToName(DrugBaseMsgActivity.this, data.getData().getSjjzdGajg(), entity -> binding.two.tvTwoJzdPcs.setText(entity.getDwmc()));
                    }
                    //S3
                    if (data.getData().getLydpzlDpsczldm() != null && data.getData().getLydpzlDpsczldm().size() > 0) {
                        binding.three.tvThreeDpzl.setText(StrUtils.listToCodeNameText(data.getData().getLydpzlDpsczldm()));
                        List<ZiDianEntity> list = new ArrayList<>();
                        for (int i = 0; i < data.getData().getLydpzlDpsczldm().size(); i++) {
                            ZiDianEntity ziDianEntity = new ZiDianEntity();
                            ziDianEntity.setMc(data.getData().getLydpzlDpsczldm().get(i).getName());
                            ziDianEntity.setDm(data.getData().getLydpzlDpsczldm().get(i).getCode());
                            ziDianEntity.setChoice(true);
                            list.add(ziDianEntity);
                        }
                        duPinTypeEntity = new ZiDianEventEntity();
                        duPinTypeEntity.setZiDianEntityList(list);
                    }
                    //S4
                    if (data.getData().getZzmm() != null) {
                        binding.four.tvFourZzmm.setText(data.getData().getZzmm().getName());
                        zzmmCode = data.getData().getZzmm().getCode();
                    }
                    // Free-text fields go straight into EditTexts, and addInfo reads them back
                    // from the views when step four is saved.
                    binding.four.etFourGuoJi.setText(data.getData().getJggjdqdm());
                    binding.four.etFourNick.setText(data.getData().getBmch());
                    binding.four.etFourHeight.setText(data.getData().getSg());
                    //出生日期
                    if (!TextUtils.isEmpty(data.getData().getZjhm())) {
                        binding.four.tvFourBrith.setText(IDCardUtils.getBirthday(data.getData().getZjhm()));
                    } else {
                        binding.four.tvFourBrith.setText(data.getData().getCsrq());
                    }
                    binding.four.etFourUnit.setText(data.getData().getGzdwDwmc());
                    //目前状态
                    if (data.getData().getMqzt() != null) {
                        binding.four.tvFourMqzt.setText(data.getData().getMqzt().getName());
                        muqianCode = data.getData().getMqzt().getCode();
                    }
                    // Skills are rebuilt the same way as the drug types so that the step-four save
                    // can send them unchanged.
                    if (data.getData().getJn() != null && data.getData().getJn().size() > 0) {
                        binding.four.tvFourJntc.setText(StrUtils.listToCodeNameText(data.getData().getJn()));
                        List<ZiDianEntity> list = new ArrayList<>();
                        for (int i = 0; i < data.getData().getJn().size(); i++) {
                            ZiDianEntity ziDianEntity = new ZiDianEntity();
                            ziDianEntity.setMc(data.getData().getJn().get(i).getName());
                            ziDianEntity.setDm(data.getData().getJn().get(i).getCode());
                            ziDianEntity.setChoice(true);
                            list.add(ziDianEntity);
                        }
                        jiNengEntity = new ZiDianEventEntity();
                        jiNengEntity.setZiDianEntityList(list);
                    }
                } else {
                    XToastUtil.showToast(DrugBaseMsgActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // A failed load closes the screen, because no form can be edited without the
                // record.
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_one_min_zu) {
            // Each dictionary picker fetches the list for its type key, shows it in a
            // BaseZiDianDialog and, on selection, sets the label to the item's mc and the code
            // field to its dm.
            FactoryUtils.getBaseDataType(this, "mzdm", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
                dialog.setOnClickDataListener(() -> {
                    binding.one.tvOneMinZu.setText(dialog.getData().getMc());
                    minZuCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_one_edu) {
            FactoryUtils.getBaseDataType(this, "xldm", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
                dialog.setOnClickDataListener(() -> {
                    binding.one.tvOneEdu.setText(dialog.getData().getMc());
                    eduCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_one_hyzk) {
            FactoryUtils.getBaseDataType(this, "hyzkdm", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
                dialog.setOnClickDataListener(() -> {
                    binding.one.tvOneHyzk.setText(dialog.getData().getMc());
                    hunYinCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_one_jyqk) {
            FactoryUtils.getBaseDataType(this, "jyqk", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
                dialog.setOnClickDataListener(() -> {
                    binding.one.tvOneJyqk.setText(dialog.getData().getMc());
                    jiuYeCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_one_work) {
            // Unlike the other single choices, the living-with-parents options come from StrUtils
            // rather than the network, so the dialog opens at once.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getIsTongZhuList());
            dialog.setOnClickDataListener(() -> {
                binding.one.tvOneWork.setText(dialog.getCode().getName());
                tongZhuCode = dialog.getCode().getCode();
            });
            dialog.show();
        } else if (v.getId() == R.id.tv_two_jzd_pcs) {
            // The unit query pairs the residence district code loaded by getData with dwlx=97; the
            // chosen unit's dwmc fills the label and its dwdm becomes jzdGajgCode.
            String code = "xzqhdm=" + jzdQxDm + "&dwlx=97";
            FactoryUtils.getAreaCodeToUnit(this, code, list -> {
                UnitsDialog dialog = new UnitsDialog(this, list);
                dialog.setOnClickDataListener(() -> {
                    binding.two.tvTwoJzdPcs.setText(dialog.getData().getDwmc());
                    jzdGajgCode = dialog.getData().getDwdm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_two_hjpcs) {
            // Same as the residence picker, but built from the household-registration district and
            // stored in hjdGajgCode.
            String code = "xzqhdm=" + hjdQxDm + "&dwlx=97";
            FactoryUtils.getAreaCodeToUnit(this, code, list -> {
                UnitsDialog dialog = new UnitsDialog(this, list);
                dialog.setOnClickDataListener(() -> {
                    binding.two.tvTwoHjpcs.setText(dialog.getData().getDwmc());
                    hjdGajgCode = dialog.getData().getDwdm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_four_zzmm) {
            FactoryUtils.getBaseDataType(this, "zzmm", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
                dialog.setOnClickDataListener(() -> {
                    binding.four.tvFourZzmm.setText(dialog.getData().getMc());
                    zzmmCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_four_brith) {
            // The picker shows only year, month and day, because the boolean array follows the
            // library's year, month, day, hour, minute, second order. For example, a pick of 5
            // March 2001 becomes 2001-03-05. Only the label changes, and addInfo later sends that
            // text as csrq.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(DrugBaseMsgActivity.this, (date, v1) -> {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                binding.four.tvFourBrith.setText(time);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black));
            timePickerBuilder.build().show();
        } else if (v.getId() == R.id.tv_four_mqzt) {
            // The current-status picker stores the chosen dm in muqianCode, which goes out as mqzt
            // in the step-four save.
            FactoryUtils.getBaseDataType(this, "jyqk", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
                dialog.setOnClickDataListener(() -> {
                    binding.four.tvFourMqzt.setText(dialog.getData().getMc());
                    muqianCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_four_jntc) {
            // The multi-choice screen gets from=2 and the jntc type; the result comes back as a
            // ZiDianEventEntity, and onEvent routes any from value other than 1 to the skills
            // field.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);
            bundle.putString("param", "jntc");
            bundle.putString("title","技能特长");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);
        } else if (v.getId() == R.id.tv_three_dpzl) {
            // The drug-type chooser is tagged from=1, which is the value onEvent uses to store the
            // result in duPinTypeEntity.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("param", "lydpzl_dpsczldm");
            bundle.putString("title","毒品种类");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);
        } else if (v.getId() == R.id.bt_next) {
            // Moving forward only validates and starts the save; page is not raised here, because
            // addInfo raises it once the server confirms the save.
            if (ButtonUtils.isFastClick()) {
                selectTab();
                if (page > 5) {
                    page = 4;
                }
            }
            Log.i("kkk", "onClick: " + page);
        } else if (v.getId() == R.id.bt_back) {
            // Going back saves nothing. The step drops by one and the panels switch, so page 3
            // becomes 2 and the address panel shows again. The step never falls below 1, because 0
            // is reset to 1.
            if (ButtonUtils.isFastClick()) {
                page--;
                selectTabJian();
                if (page == 0) {
                    page = 1;
                }
            }
        }
    }

    /**
     * Sends one step's fields to updateBaseInfo. Each request carries bh, ryyjzt and sjLy, plus
     * only the fields of the current page.
     */
    private void addInfo() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/updateBaseInfo");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bh", UserInfoUtils.getUserInfo().getYhXdryId());
            jsonObject.put("ryyjzt", yjztbh);//人员预警状态
            jsonObject.put("sjLy", "3");//数据来源
            //S1
            if (page == 1) {
                jsonObject.put("mzdm", minZuCode);
                jsonObject.put("xldm", eduCode);
                jsonObject.put("hyzkdm", hunYinCode);
                jsonObject.put("xdryjyfsdm", jiuYeCode);
                jsonObject.put("sfYfmjz", tongZhuCode);
            }
            // Step four's scalar fields are read from the views at send time, and the birth date
            // goes out as the label's text in yyyy-MM-dd form.
            if (page == 4) {
                jsonObject.put("zzmm", zzmmCode);
                jsonObject.put("jggjdqdm", binding.four.etFourGuoJi.getText().toString());
                jsonObject.put("bmch", binding.four.etFourNick.getText().toString());
                jsonObject.put("sg", binding.four.etFourHeight.getText().toString());
                jsonObject.put("mqzt", muqianCode);//目前状态
                jsonObject.put("gzdwDwmc", binding.four.etFourUnit.getText().toString());
                jsonObject.put("csrq", binding.four.tvFourBrith.getText().toString());
            }
            if (page == 2) {
                jsonObject.put("hjdzGajg", hjdGajgCode);
                jsonObject.put("hjdzDzmc", binding.two.etTwoHjdAddress.getText().toString());
                jsonObject.put("sjjzdGajg", jzdGajgCode);
                jsonObject.put("sjjzdDzmc", binding.two.tvTwoJzdAddress.getText().toString());
            }
            // Only entries still marked as chosen become codes in the array. If the list is null
            // or empty, the key is left out of the request.
            if (page == 3) {
                JSONArray jsonArray = new JSONArray();
                if (duPinTypeEntity != null && duPinTypeEntity.getZiDianEntityList() != null && duPinTypeEntity.getZiDianEntityList().size() > 0) {
                    for (int i = 0; i < duPinTypeEntity.getZiDianEntityList().size(); i++) {
                        if (duPinTypeEntity.getZiDianEntityList().get(i).isChoice()) {
                            jsonArray.put(duPinTypeEntity.getZiDianEntityList().get(i).getDm());
                        }
                    }
                    jsonObject.put("lydpzlDpsczldm", jsonArray);
                }
            }
            // Step four is handled by two blocks, this one for the skill codes and the earlier one
            // for its scalar fields; together they make up a single request.
            if (page == 4) {
                JSONArray jsonArray = new JSONArray();
                if (jiNengEntity != null && jiNengEntity.getZiDianEntityList() != null && jiNengEntity.getZiDianEntityList().size() > 0) {
                    for (int i = 0; i < jiNengEntity.getZiDianEntityList().size(); i++) {
                        if (jiNengEntity.getZiDianEntityList().get(i).isChoice()) {
                            jsonArray.put(jiNengEntity.getZiDianEntityList().get(i).getDm());
                        }
                    }
                    jsonObject.put("jn", jsonArray);
                }
            }
            // The whole JSON body is encrypted with the same token-keyed SM2Utils call used for
            // the load query, and the encrypted string is posted.
            String desCode = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
            XHttpUtils.postJson(this, params, desCode, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // A success moves to the next step and redraws the panels. After the step-four
                    // save page becomes 5, which selectTabJian has no branch for; the screen then
                    // posts a TaskSpListEntity and finishes instead.
                    if (data.getStatus() == 0) {
                        page++;
                        selectTabJian();
                        if (page == 5) {
                            XToastUtil.showToast(DrugBaseMsgActivity.this, getString(R.string.save_sucess));
                            EventBus.getDefault().post(new TaskSpListEntity());
                            DrugBaseMsgActivity.this.finish();
                        }
                    } else {
                        XToastUtil.showToast(DrugBaseMsgActivity.this, data.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int code, String error) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {

        }
    }

    /**
     * Checks that every required field of the current step has text and stops at the first empty
     * one with a toast; only when all of them pass does it call addInfo. The checks read the
     * labels, not the code fields.
     */
    private void selectTab() {
        if (page == 1) {
            if (TextUtils.isEmpty(binding.one.tvOneName.getText().toString())) {
                XToastUtil.showToast(this, "请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneCardType.getText().toString())) {
                XToastUtil.showToast(this, "请选择证件类型");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneIdCard.getText().toString())) {
                XToastUtil.showToast(this, "请输入证件号码");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneSex.getText().toString())) {
                XToastUtil.showToast(this, "请选择性别");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneMinZu.getText().toString())) {
                XToastUtil.showToast(this, "请选择民族");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneEdu.getText().toString())) {
                XToastUtil.showToast(this, "请选择文化程度");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneHyzk.getText().toString())) {
                XToastUtil.showToast(this, "请选择婚姻状况");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneJyqk.getText().toString())) {
                XToastUtil.showToast(this, "请选择就业情况");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneWork.getText().toString())) {
                XToastUtil.showToast(this, "请选择是否与父母居住");
                return;
            }
            // Step one checks read-only fields such as name and card type as well, so a record
            // loaded without them cannot get past step one.
            addInfo();
        } else if (page == 2) {
            if (TextUtils.isEmpty(binding.two.tvTwoHjdArea.getText().toString())) {
                XToastUtil.showToast(this, "请选择户籍地");
                return;
            }
            if (TextUtils.isEmpty(binding.two.etTwoHjdAddress.getText().toString())) {
                XToastUtil.showToast(this, "请输入户籍地详细地址");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoJzdArea.getText().toString())) {
                XToastUtil.showToast(this, "请选择居住地");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoJzdAddress.getText().toString())) {
                XToastUtil.showToast(this, "请输入居住地详址");
                return;
            }
            addInfo();
        } else if (page == 3) {
            // Step three has only one check, that the drug-type label is not empty, and the label
            // text comes from either the load or the chooser's event.
            if (TextUtils.isEmpty(binding.three.tvThreeDpzl.getText().toString())) {
                XToastUtil.showToast(this, "请选择滥用毒品种类");
                return;
            }
            addInfo();
        } else if (page == 4) {
            if (TextUtils.isEmpty(binding.four.tvFourZzmm.getText().toString())) {
                XToastUtil.showToast(this, "请选择政治面貌");
                return;
            }
            if (TextUtils.isEmpty(binding.four.etFourGuoJi.getText().toString())) {
                XToastUtil.showToast(this, "请输入国籍");
                return;
            }
            if (TextUtils.isEmpty(binding.four.etFourNick.getText().toString())) {
                XToastUtil.showToast(this, "请输入别号绰号");
                return;
            }
            if (TextUtils.isEmpty(binding.four.etFourHeight.getText().toString())) {
                XToastUtil.showToast(this, "请输入身高");
                return;
            }
            if (TextUtils.isEmpty(binding.four.tvFourBrith.getText().toString())) {
                XToastUtil.showToast(this, "请选择出生日期");
                return;
            }
            if (TextUtils.isEmpty(binding.four.tvFourMqzt.getText().toString())) {
                XToastUtil.showToast(this, "请选择状态");
                return;
            }
            if (TextUtils.isEmpty(binding.four.etFourUnit.getText().toString())) {
                XToastUtil.showToast(this, "请输入工作单位名称");
                return;
            }
            if (TextUtils.isEmpty(binding.four.tvFourJntc.getText().toString())) {
                XToastUtil.showToast(this, "请选择技能（特长）");
                return;
            }
            addInfo();
        }
    }

    /**
     * Shows the panel for page and hides the other three, sets the step indicator, hides back on
     * step 1 and changes next to save on step 4. Connectors and circles up to the current step
     * turn to the main colour; on page 3, for example, viewOne, viewTwo, tvTwo and tvThree are
     * highlighted while viewThree and tvFour stay grey. A page outside 1 to 4 changes nothing.
     */
    private void selectTabJian() {
        if (page == 1) {
            binding.one.linOne.setVisibility(View.VISIBLE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.four.linFour.setVisibility(View.GONE);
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
     * The event is delivered on the main thread, so the label can be set directly. A from value of
     * 1 replaces the drug-type selection and any other value replaces the skills, both the stored
     * entity and its label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity ziDianEventEntity) {
        if (ziDianEventEntity != null) {
            if (ziDianEventEntity.getFrom() == 1) {
                duPinTypeEntity = ziDianEventEntity;
                binding.three.tvThreeDpzl.setText(StrUtils.listToZiDianText(ziDianEventEntity.getZiDianEntityList()));
            } else {
                jiNengEntity = ziDianEventEntity;
                binding.four.tvFourJntc.setText(StrUtils.listToZiDianText(ziDianEventEntity.getZiDianEntityList()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy() means a closed screen no longer receives chooser
        // events.
        EventBus.getDefault().unregister(this);
    }
}
