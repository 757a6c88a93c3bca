/*
 * Drives a three-page form for viewing and editing the logged-in user's drug-use history record.
 * getData loads the user's identifiers. getXdLiShiMsg then fetches the saved record and fills all
 * three pages, plus the code fields behind them. The next button runs selectTab, which checks the
 * visible page and calls addInfo to submit only that page's fields. A successful submit advances
 * page and selectTabJian swaps the visible page; once the third page saves, the screen posts an
 * event and closes. Multi-choice fields are edited in MulChoiceListActivity, whose result comes
 * back through EventBus to onEvent, routed by the from number set in onClick.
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
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.XiDuLiShiInfoEntity;
import com.norvotec.jd831.bean.XiDuLiShiPostEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityDrugLishiInfoBinding;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Form state lives in two layers: text views hold what is shown and checked, while the fields
 * below hold the codes addInfo sends. Most pickers must therefore update both. Date fields and the
 * count box are sent straight from their text.
 */
public class DrugHistoryMsgActivity extends XBaseActivity<ActivityDrugLishiInfoBinding> implements View.OnClickListener {

    /**
     * gkxxbh, yjztbh and ryyjzt are the record identifiers filled by getData. The rest are
     * dictionary codes for page one's single-choice fields. Each code is set from the loaded
     * record or from a picker and stays null until one of those runs.
     */
    private String gkxxbh, yjztbh, ryyjzt, qianKeCode, xdhZsCode, xdhShCode, xdhJtCode, leiJiJDTimeRuCode, zhouJunNumCode, taRenXiDuCode;

    /**
     * Selections for the ten multi-choice fields on pages two and three. Each is either rebuilt
     * from the loaded record or replaced whole by onEvent. addInfo reads only their dm codes and
     * skips any entity that is null or holds an empty list.
     */
    private ZiDianEventEntity ccxDEntity, xdZjEntity, xdhFmqxEntity, fxDpZsEntity, fxDpStEntity, fxDpShEntity, xdFwEntity, xdFsEntity, xdLyEntity,xdCSEntity;

    /**
     * Current form step. Values 1 to 3 select the visible page; 4 is reached only after page three
     * saves, and the screen then closes. addInfo also uses this value to decide which fields to
     * send.
     */
    private int page = 1;

    @Override
    protected ActivityDrugLishiInfoBinding getViewBinding() {
        return ActivityDrugLishiInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // onEvent receives selections from MulChoiceListActivity only while this registration
        // holds; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // Every clickable view shares one handler, and onClick dispatches by view id, so a new
        // field needs both a line here and a branch there.
        binding.btBack.setOnClickListener(this);
        binding.btNext.setOnClickListener(this);
        binding.one.tvOneCcxdTime.setOnClickListener(this);
        binding.one.tvOneCcxdChTime.setOnClickListener(this);
        binding.one.tvOneQkzk.setOnClickListener(this);
        binding.one.tvOneZhycXdjdKsTime.setOnClickListener(this);
        binding.one.tvOneZhycXdjdJsTime.setOnClickListener(this);
        binding.one.tvOneTryq.setOnClickListener(this);
        binding.one.tvOneZxdNum.setOnClickListener(this);
        binding.one.tvOneLjjdTime.setOnClickListener(this);
        binding.one.tvOneZwgjZs.setOnClickListener(this);
        binding.one.tvOneZwgjJt.setOnClickListener(this);
        binding.one.tvOneZwgjSh.setOnClickListener(this);
        binding.two.tvTwoXdfs.setOnClickListener(this);
        binding.two.tvTwoDply.setOnClickListener(this);
        binding.two.tvTwoXdcs.setOnClickListener(this);
        binding.two.tvTwoXdfw.setOnClickListener(this);
        binding.two.tvTwoCcxdYy.setOnClickListener(this);
        binding.three.tvThreeXdzjly.setOnClickListener(this);
        binding.three.tvThreeFmqy.setOnClickListener(this);
        binding.three.tvThreeFxXl.setOnClickListener(this);
        binding.three.tvThreeFxSt.setOnClickListener(this);
        binding.three.tvThreeFxSh.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // User data arrives in a callback, so the record query starts from inside it once the
        // identifiers are known.
        FactoryUtils.getUserData(this, UserInfoUtils.getUserInfo().getYhXdryId(), userData -> {
            // Only the first entry of the list is used. A null list, an empty list or a null first
            // entry leaves yjztbh null, and both the query and later submits carry it null.
            if (userData.getYjztbhList() != null && userData.getYjztbhList().size() > 0 && userData.getYjztbhList().get(0) != null) {
                this.yjztbh = userData.getYjztbhList().get(0).getYjztbh();

            }
            // gkxxbh is kept for addInfo and is also passed straight to the query below.
            this.gkxxbh = userData.getGkxxbh();
            // ryyjzt stays null when the user data has no such object; only its code string is
            // kept.
            if (userData.getRyyjzt() != null) {
                this.ryyjzt = userData.getRyyjzt().getCode();
            }
            getXdLiShiMsg(this.ryyjzt, userData.getGkxxbh(), this.yjztbh);
        });
    }

    /**
     * Loads the saved record and copies it into all three pages. For each single-choice field,
     * both the shown name and the hidden code are stored. For each multi-choice list, a
     * ZiDianEventEntity is rebuilt so addInfo can resubmit the loaded choices even if the user
     * never reopens that list.
     */
    private void getXdLiShiMsg(String ryyjzt, String gkxxbh, String yjztbh) {
        // This request is sent as form-urlencoded, while addInfo sends application/json; both set
        // Origin-Content-Type to JSON.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/queryXdqk");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // xyrbh comes from the cached user info, the same id getData used to fetch the user, not
        // from the fetched user data.
        Map<String, String> map = new HashMap<>();
        map.put("ryyjzt", ryyjzt);
        map.put("gkxxbh", gkxxbh);
        map.put("xyrbh", UserInfoUtils.getUserInfo().getYhXdryId());
        map.put("yjztbh", yjztbh);
        // The map is turned into JSON and encrypted with the key string cached under params_token
        // before posting. A loading dialog with an empty message is handed to the request. addInfo
        // encrypts its body the same way.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map)), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                // The TypeToken keeps the generic type, so Gson builds a XiDuLiShiInfoEntity for
                // data instead of a plain map.
                XResultData<XiDuLiShiInfoEntity> resultData = new Gson().fromJson(json, new TypeToken<XResultData<XiDuLiShiInfoEntity>>() {
                }.getType());
                // Status 0 is treated as success. Any other status, or null data, is ignored and
                // the fields stay empty, and page one's check then reports the first required
                // blank.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    binding.one.tvOneCcxdTime.setText(resultData.getData().getCjxdsj());
                    binding.one.tvOneCcxdChTime.setText(resultData.getData().getCjxdbchsj());
                    // The label text comes from StrUtils, while qianKeCode keeps the raw code from
                    // the record; taRenXiDuCode below follows the same pattern.
                    binding.one.tvOneQkzk.setText(StrUtils.getIsTongZHuText(resultData.getData().getQkqk()));
                    qianKeCode = resultData.getData().getQkqk();

                    binding.one.tvOneZhycXdjdKsTime.setText(resultData.getData().getXdbjlKssj());
                    binding.one.tvOneZhycXdjdJsTime.setText(resultData.getData().getXdbjlJssj());
                    binding.one.tvOneTryq.setText(StrUtils.getIsTongZHuText(resultData.getData().getSfYtryqxd()));
                    taRenXiDuCode = resultData.getData().getSfYtryqxd();

                    // etJdljNum is an editable box, so the loaded count is shown there and sent
                    // back as typed, with no code field behind it.
                    binding.one.etJdljNum.setText(resultData.getData().getLjjdcs());
                    // Each nested name/code object may be absent. When it is, the label and its
                    // code field keep their current values, which on first load means an empty
                    // label and a null code.
                    if (resultData.getData().getGkxxLjjdsj() != null) {
                        binding.one.tvOneLjjdTime.setText(resultData.getData().getGkxxLjjdsj().getName());
                        leiJiJDTimeRuCode = resultData.getData().getGkxxLjjdsj().getCode();
                    }
                    if (resultData.getData().getGkxxZjxdcs() != null) {
                        binding.one.tvOneZxdNum.setText(resultData.getData().getGkxxZjxdcs().getName());
                        zhouJunNumCode = resultData.getData().getGkxxZjxdcs().getCode();
                    }
                    if (resultData.getData().getGkxxXdgsDst() != null) {
                        binding.one.tvOneZwgjZs.setText(resultData.getData().getGkxxXdgsDst().getName());
                        xdhZsCode = resultData.getData().getGkxxXdgsDst().getCode();
                    }
                    if (resultData.getData().getGkxxXdgsDjt() != null) {
                        binding.one.tvOneZwgjJt.setText(resultData.getData().getGkxxXdgsDjt().getName());
                        xdhJtCode = resultData.getData().getGkxxXdgsDjt().getCode();
                    }
                    if (resultData.getData().getGkxxXdgsDsh() != null) {
                        binding.one.tvOneZwgjSh.setText(resultData.getData().getGkxxXdgsDsh().getName());
                        xdhShCode = resultData.getData().getGkxxXdgsDsh().getCode();
                    }

                    //第二页
                    if (resultData.getData().getGkxxXdfs() != null && resultData.getData().getGkxxXdfs().size() > 0) {
                        // Each multi-choice list is shown as text, then copied into ZiDianEntity
                        // items marked as chosen, the same type onEvent receives. addInfo
                        // therefore treats loaded and freshly picked lists alike. For example, two
                        // name/code pairs become two entries with mc=name, dm=code and
                        // choice=true.
                        binding.two.tvTwoXdfs.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxXdfs()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxXdfs().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxXdfs().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxXdfs().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        xdFsEntity = new ZiDianEventEntity();
                        xdFsEntity.setZiDianEntityList(mList);
                    }
                    // A null or empty list leaves the label blank and the entity null. addInfo
                    // then sends nothing for this field, and page two's check stops on its empty
                    // label.
                    if (resultData.getData().getGkxxDply() != null && resultData.getData().getGkxxDply().size() > 0) {
                        binding.two.tvTwoDply.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxDply()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxDply().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxDply().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxDply().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        xdLyEntity = new ZiDianEventEntity();
                        xdLyEntity.setZiDianEntityList(mList);
                    }
                    if (resultData.getData().getGkxxXdcs() != null && resultData.getData().getGkxxXdcs().size() > 0) {
                        binding.two.tvTwoXdcs.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxXdcs()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxXdcs().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxXdcs().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxXdcs().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        xdCSEntity = new ZiDianEventEntity();
                        xdCSEntity.setZiDianEntityList(mList);
                    }
                    if (resultData.getData().getGkxxXdfw() != null && resultData.getData().getGkxxXdfw().size() > 0) {
                        binding.two.tvTwoXdfw.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxXdfw()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxXdfw().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxXdfw().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxXdfw().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        xdFwEntity = new ZiDianEventEntity();
                        xdFwEntity.setZiDianEntityList(mList);
                    }
                    if (resultData.getData().getGkxxCcxdyy() != null && resultData.getData().getGkxxCcxdyy().size() > 0) {
                        binding.two.tvTwoCcxdYy.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxCcxdyy()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxCcxdyy().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxCcxdyy().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxCcxdyy().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        ccxDEntity = new ZiDianEventEntity();
                        ccxDEntity.setZiDianEntityList(mList);
                    }
                    //第三页
                    if (resultData.getData().getGkxxXdzjly() != null && resultData.getData().getGkxxXdzjly().size() > 0) {
                        // Page three lists use the same conversion as page two; their entities
                        // feed addInfo only when page equals 3.
                        binding.three.tvThreeXdzjly.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxXdzjly()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxXdzjly().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxXdzjly().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxXdzjly().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        xdZjEntity = new ZiDianEventEntity();
                        xdZjEntity.setZiDianEntityList(mList);
                    }
                    if (resultData.getData().getGkxxJdhfmqxyy() != null && resultData.getData().getGkxxJdhfmqxyy().size() > 0) {
                        binding.three.tvThreeFmqy.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxJdhfmqxyy()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxJdhfmqxyy().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxJdhfmqxyy().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxJdhfmqxyy().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        xdhFmqxEntity = new ZiDianEventEntity();
                        xdhFmqxEntity.setZiDianEntityList(mList);
                    }
                    if (resultData.getData().getGkxxDpfxyyXlys() != null && resultData.getData().getGkxxDpfxyyXlys().size() > 0) {
                        binding.three.tvThreeFxXl.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxDpfxyyXlys()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxDpfxyyXlys().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxDpfxyyXlys().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxDpfxyyXlys().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        fxDpZsEntity = new ZiDianEventEntity();
                        fxDpZsEntity.setZiDianEntityList(mList);
                    }
                    if (resultData.getData().getGkxxDpfxyyStys() != null && resultData.getData().getGkxxDpfxyyStys().size() > 0) {
                        binding.three.tvThreeFxSt.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxDpfxyyStys()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxDpfxyyStys().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxDpfxyyStys().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxDpfxyyStys().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        fxDpStEntity = new ZiDianEventEntity();
                        fxDpStEntity.setZiDianEntityList(mList);
                    }
                    if (resultData.getData().getGkxxDpfxyyShys() != null && resultData.getData().getGkxxDpfxyyShys().size() > 0) {
                        binding.three.tvThreeFxSh.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxDpfxyyShys()));
                        List<ZiDianEntity> mList = new ArrayList<>();
                        for (int j = 0; j < resultData.getData().getGkxxDpfxyyShys().size(); j++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxDpfxyyShys().get(j).getName());
                            entity.setDm(resultData.getData().getGkxxDpfxyyShys().get(j).getCode());
                            entity.setChoice(true);
                            mList.add(entity);
                        }
                        fxDpShEntity = new ZiDianEventEntity();
                        fxDpShEntity.setZiDianEntityList(mList);
                    }
                }
            }

            @Override
            public void onFailed(int throwable, String msg) {
                // A failed request closes the screen. A non-zero status, by contrast, reaches
                // onSuccess and leaves the form open but empty.
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A view with id iv_back closes the screen, while bt_back below only moves one page back.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.bt_next) {
            // page is not advanced here but in addInfo's success callback; the check below pulls
            // any value above 4 back to 3.
            selectTab();
            if (page > 4) {
                page = 3;
            }
            Log.i("kkk", "onClick: " + page);
        } else if (v.getId() == R.id.bt_back) {
            // Back moves one page without submitting, and values typed on the page being left stay
            // in their views and fields. Example: on page 2, page becomes 1 and selectTabJian
            // shows page one and hides this button. If page were 1, it would drop to 0,
            // selectTabJian would match no branch, and the check below restores 1.
            page--;
            selectTabJian();
            if (page == 0) {
                page = 1;
            }
        } else if (v.getId() == R.id.tv_one_ccxd_time) {
            // The boolean array shows year, month and day and hides hour, minute and second. The
            // picked date is written as yyyy-MM-dd text, which addInfo sends as it is. The next
            // three date branches repeat this setup for other labels.
            new TimePickerBuilder(DrugHistoryMsgActivity.this, (date, v1) -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                binding.one.tvOneCcxdTime.setText(format);
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).build().show();
        } else if (v.getId() == R.id.tv_one_ccxd_ch_time) {
            new TimePickerBuilder(DrugHistoryMsgActivity.this, (date, v1) -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                binding.one.tvOneCcxdChTime.setText(format);
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).build().show();
        } else if (v.getId() == R.id.tv_one_qkzk) {
            // The options are a fixed list from StrUtils. The chosen item supplies both the label
            // and qianKeCode, so the two are set together.
            CodeNameDialog codeNameDialog = new CodeNameDialog(this, StrUtils.getIsTongZhuList());
            codeNameDialog.setOnClickDataListener(() -> {
                binding.one.tvOneQkzk.setText(codeNameDialog.getCode().getName());
                qianKeCode = codeNameDialog.getCode().getCode();
            });
            codeNameDialog.show();
        } else if (v.getId() == R.id.tv_one_zhyc_xdjd_ks_time) {
            new TimePickerBuilder(DrugHistoryMsgActivity.this, (date, v1) -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                binding.one.tvOneZhycXdjdKsTime.setText(format);
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).build().show();
        } else if (v.getId() == R.id.tv_one_zhyc_xdjd_js_time) {
            new TimePickerBuilder(DrugHistoryMsgActivity.this, (date, v1) -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                binding.one.tvOneZhycXdjdJsTime.setText(format);
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).build().show();
        } else if (v.getId() == R.id.tv_one_tryq) {
            CodeNameDialog codeNameDialog = new CodeNameDialog(this, StrUtils.getIsTongZhuList());
            codeNameDialog.setOnClickDataListener(() -> {
                binding.one.tvOneTryq.setText(codeNameDialog.getCode().getName());
                taRenXiDuCode = codeNameDialog.getCode().getCode();
            });
            codeNameDialog.show();
        } else if (v.getId() == R.id.tv_one_ljjd_time) {
            // The options are fetched by the dictionary key gkxx_ljjdsj each time the field is
            // tapped. The chosen item's mc is shown and its dm is stored in leiJiJDTimeRuCode. The
            // next three branches differ only in key, label and target field.
            FactoryUtils.getBaseDataType(this, "gkxx_ljjdsj", ziDianList -> {
                BaseZiDianDialog codeNameDialog1 = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) ziDianList
                );
                codeNameDialog1.setOnClickDataListener(() -> {
                    binding.one.tvOneLjjdTime.setText(codeNameDialog1.getData().getMc());
                    leiJiJDTimeRuCode = codeNameDialog1.getData().getDm();
                });
                codeNameDialog1.show();
            });
        } else if (v.getId() == R.id.tv_one_zxd_num) {
            FactoryUtils.getBaseDataType(this, "gkxx_zjxdcs", ziDianList -> {
                BaseZiDianDialog codeNameDialog2 = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) ziDianList
                );
                codeNameDialog2.setOnClickDataListener(() -> {
                    binding.one.tvOneZxdNum.setText(codeNameDialog2.getData().getMc());
                    zhouJunNumCode = codeNameDialog2.getData().getDm();
                });
                codeNameDialog2.show();
            });
        } else if (v.getId() == R.id.tv_one_zwgj_zs) {
            FactoryUtils.getBaseDataType(this, "gkxx_xdgs_dst", ziDianList -> {
                BaseZiDianDialog codeNameDialog3 = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) ziDianList
                );
                codeNameDialog3.setOnClickDataListener(() -> {
                    binding.one.tvOneZwgjZs.setText(codeNameDialog3.getData().getMc());
                    xdhZsCode = codeNameDialog3.getData().getDm();
                });
                codeNameDialog3.show();
            });
        } else if (v.getId() == R.id.tv_one_zwgj_jt) {
            FactoryUtils.getBaseDataType(this, "gkxx_xdgs_djt", ziDianList -> {
                BaseZiDianDialog codeNameDialog4 = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) ziDianList
                );
                codeNameDialog4.setOnClickDataListener(() -> {
                    binding.one.tvOneZwgjJt.setText(codeNameDialog4.getData().getMc());
                    xdhJtCode = codeNameDialog4.getData().getDm();
                });
                codeNameDialog4.show();
            });
        } else if (v.getId() == R.id.tv_one_zwgj_sh) {
            FactoryUtils.getBaseDataType(this, "gkxx_xdgs_dsh", ziDianList -> {
                BaseZiDianDialog codeNameDialog5 = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) ziDianList
                );
                codeNameDialog5.setOnClickDataListener(() -> {
                    binding.one.tvOneZwgjSh.setText(codeNameDialog5.getData().getMc());
                    xdhShCode = codeNameDialog5.getData().getDm();
                });
                codeNameDialog5.show();
            });
        } else if (v.getId() == R.id.tv_two_xdfs) {
            // Multi-choice fields open MulChoiceListActivity with a from tag, a dictionary key and
            // a title; the bundle carries only these three values. The chosen list returns through
            // EventBus, and onEvent routes it by the same from value.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("param", "gkxx_xdfs");
            bundle.putString("title", "吸毒方式");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);
        } else if (v.getId() == R.id.tv_two_dply) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("from", 2);
            bundle2.putString("param", "gkxx_dply");
            bundle2.putString("title", "毒品来源");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle2);
        } else if (v.getId() == R.id.tv_two_xdcs) {
            Bundle bundle3 = new Bundle();
            bundle3.putInt("from", 3);
            bundle3.putString("param", "gkxx_xdcs");
            bundle3.putString("title", "吸毒场所");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle3);
        } else if (v.getId() == R.id.tv_two_xdfw) {
            Bundle bundle4 = new Bundle();
            bundle4.putInt("from", 4);
            bundle4.putString("param", "gkxx_xdfw");
            bundle4.putString("title", "吸毒氛围");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle4);
        } else if (v.getId() == R.id.tv_two_ccxd_yy) {
            Bundle bundle5 = new Bundle();
            bundle5.putInt("from", 5);
            bundle5.putString("param", "gkxx_ccxdyy");
            bundle5.putString("title", "初次吸毒原因");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle5);
        } else if (v.getId() == R.id.tv_three_xdzjly) {
            Bundle bundle6 = new Bundle();
            bundle6.putInt("from", 6);
            bundle6.putString("param", "gkxx_xdzjly");
            bundle6.putString("title", "吸毒资金来源");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle6);
        } else if (v.getId() == R.id.tv_three_fmqy) {
            Bundle bundle7 = new Bundle();
            bundle7.putInt("from", 7);
            bundle7.putString("param", "gkxx_jdhfmqxyy");
            bundle7.putString("title", "吸毒后产生负面情绪原因");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle7);
        } else if (v.getId() == R.id.tv_three_fx_xl) {
            Bundle bundle8 = new Bundle();
            bundle8.putInt("from", 8);
            bundle8.putString("param", "gkxx_dpfxyy_xlys");
            bundle8.putString("title", "复吸毒品原因(心里因素)");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle8);
        } else if (v.getId() == R.id.tv_three_fx_st) {
            Bundle bundle9 = new Bundle();
            bundle9.putInt("from", 9);
            bundle9.putString("param", "gkxx_dpfxyy_stys");
            bundle9.putString("title", "复吸毒品原因(身体因素)");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle9);
        } else if (v.getId() == R.id.tv_three_fx_sh) {
            Bundle bundle10 = new Bundle();
            bundle10.putInt("from", 10);
            bundle10.putString("param", "gkxx_dpfxyy_shys");
            bundle10.putString("title", "复吸毒品原因(社会环境因素)");
            // Tag 10 is the highest from value that onEvent handles; each tag from 1 to 10 here
            // must match its branch there.
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle10);
        }
    }

    /**
     * Builds the update for the page in page only. Identifiers go with every call, page one adds
     * its texts and codes, and pages two and three add their lists of dm codes. Fields of the
     * other pages are not set on the entity.
     */
    private void addInfo() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/updateXdqk");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        XiDuLiShiPostEntity entity = new XiDuLiShiPostEntity();
        // These identifiers come from getData and are sent with every page, whichever page is
        // being saved.
        entity.setXyrbh(UserInfoUtils.getUserInfo().getYhXdryId());
        entity.setRyyjzt(ryyjzt);
        entity.setYjztbh(yjztbh);
        entity.setSjLy("3");
        entity.setGkxxbh(gkxxbh);
        // Dates and the count are read from the views, so an optional date left untouched goes out
        // as an empty string. Dictionary codes go out as whatever the loaded record or pickers
        // left, possibly null.
        if (page == 1) {
            entity.setCjxdsj(binding.one.tvOneCcxdTime.getText().toString());
            entity.setCjxdbchsj(binding.one.tvOneCcxdChTime.getText().toString());
            entity.setQkqk(qianKeCode);
            entity.setXdbjlKssj(binding.one.tvOneZhycXdjdKsTime.getText().toString());
            entity.setXdbjlJssj(binding.one.tvOneZhycXdjdJsTime.getText().toString());
            entity.setSfYtryqxd(taRenXiDuCode);
            entity.setLjjdcs(binding.one.etJdljNum.getText().toString());
            entity.setGkxxLjjdsj(leiJiJDTimeRuCode);
            entity.setGkxxZjxdcs(zhouJunNumCode);
            entity.setGkxxXdgsDst(xdhZsCode);
            entity.setGkxxXdgsDjt(xdhJtCode);
            entity.setGkxxXdgsDsh(xdhShCode);
        }
        if (page == 2) {
            // Each list is reduced to its dm codes in order, for example entries with dm A and B
            // become [A, B]. A null entity or an empty list leaves the field unset rather than
            // sending an empty list.
            if (xdFsEntity != null && xdFsEntity.getZiDianEntityList() != null && xdFsEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < xdFsEntity.getZiDianEntityList().size(); j++) {
                    mList.add(xdFsEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxXdfs(mList);
            }
        }
        if (page == 2) {
            if (xdLyEntity != null && xdLyEntity.getZiDianEntityList() != null && xdLyEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < xdLyEntity.getZiDianEntityList().size(); j++) {
                    mList.add(xdLyEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxDply(mList);
            }
        }
        if (page == 2) {
            if (xdCSEntity != null && xdCSEntity.getZiDianEntityList() != null && xdCSEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < xdCSEntity.getZiDianEntityList().size(); j++) {
                    mList.add(xdCSEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxXdcs(mList);
            }
        }
        if (page == 2) {
            if (xdFwEntity != null && xdFwEntity.getZiDianEntityList() != null && xdFwEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < xdFwEntity.getZiDianEntityList().size(); j++) {
                    mList.add(xdFwEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxXdfw(mList);
            }
        }
        if (page == 2) {
            if (ccxDEntity != null && ccxDEntity.getZiDianEntityList() != null && ccxDEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < ccxDEntity.getZiDianEntityList().size(); j++) {
                    mList.add(ccxDEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxCcxdyy(mList);
            }
        }
        // Page three sends all five lists that are present, although selectTab requires only the
        // first two.
        if (page == 3) {
            if (xdZjEntity != null && xdZjEntity.getZiDianEntityList() != null && xdZjEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < xdZjEntity.getZiDianEntityList().size(); j++) {
                    mList.add(xdZjEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxXdzjly(mList);
            }
        }
        if (page == 3) {
            if (xdhFmqxEntity != null && xdhFmqxEntity.getZiDianEntityList() != null && xdhFmqxEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < xdhFmqxEntity.getZiDianEntityList().size(); j++) {
                    mList.add(xdhFmqxEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxJdhfmqxyy(mList);
            }
        }
        if (page == 3) {
            if (fxDpZsEntity != null && fxDpZsEntity.getZiDianEntityList() != null && fxDpZsEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < fxDpZsEntity.getZiDianEntityList().size(); j++) {
                    mList.add(fxDpZsEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxDpfxyyXlys(mList);
            }
        }
        if (page == 3) {
            if (fxDpStEntity != null && fxDpStEntity.getZiDianEntityList() != null && fxDpStEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < fxDpStEntity.getZiDianEntityList().size(); j++) {
                    mList.add(fxDpStEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxDpfxyyStys(mList);
            }
        }
        if (page == 3) {
            if (fxDpShEntity != null && fxDpShEntity.getZiDianEntityList() != null && fxDpShEntity.getZiDianEntityList().size() > 0) {
                List<String> mList = new ArrayList<>();
                for (int j = 0; j < fxDpShEntity.getZiDianEntityList().size(); j++) {
                    mList.add(fxDpShEntity.getZiDianEntityList().get(j).getDm());
                }
                entity.setGkxxDpfxyyShys(mList);
            }
        }
        // Same encryption as the query; the loading dialog shows the submitting message.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(entity)), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                // Parsed as a raw XResultData because only status and errorInfo are read.
                XResultData resultData = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Increment then redraw: page 1 goes to 2 and page 2 goes to 3, showing the
                    // next page. After page three saves, page is 4, selectTabJian matches no
                    // branch and leaves the view as it is, and the block below runs.
                    page++;
                    selectTabJian();
                    if (page == 4) {
                        XToastUtil.showToast(DrugHistoryMsgActivity.this, getString(R.string.save_sucess));
                        // Posting an empty TaskSpListEntity notifies any subscriber for that type
                        // before this screen closes.
                        EventBus.getDefault().post(new TaskSpListEntity());
                        finish();
                    }
                } else {
                    // The server's errorInfo is shown and page stays where it was, so the same
                    // page can be fixed and submitted again.
                    XToastUtil.showToast(DrugHistoryMsgActivity.this, resultData.getErrorInfo());
                }
            }

            // A transport failure leaves page unchanged, so tapping next again resubmits the same
            // page.
            @Override
            public void onFailed(int throwable, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs on the main thread because it writes to views. Each event replaces the stored selection
     * whole, so the last list returned for a field wins. A from value outside 1 to 10 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event.getFrom() == 1) {
            xdFsEntity = event;
            // Picked lists are rendered with listToZiDianText, while loaded lists use
            // listToCodeNameText, because the two arrive as different item types.
            binding.two.tvTwoXdfs.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 2) {
            xdLyEntity = event;
            binding.two.tvTwoDply.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 3) {
            xdCSEntity = event;
            binding.two.tvTwoXdcs.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 4) {
            xdFwEntity = event;
            binding.two.tvTwoXdfw.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 5) {
            ccxDEntity = event;
            binding.two.tvTwoCcxdYy.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 6) {
            xdZjEntity = event;
            binding.three.tvThreeXdzjly.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 7) {
            xdhFmqxEntity = event;
            binding.three.tvThreeFmqy.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 8) {
            fxDpZsEntity = event;
            binding.three.tvThreeFxXl.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 9) {
            fxDpStEntity = event;
            binding.three.tvThreeFxSt.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        } else if (event.getFrom() == 10) {
            fxDpShEntity = event;
            binding.three.tvThreeFxSh.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        }
    }

    /**
     * Checks the labels of the current page and calls addInfo only when all required ones are
     * non-empty. The first empty field shows its prompt and stops, so one tap reports one missing
     * field. A page outside 1 to 3 does nothing.
     */
    private void selectTab() {
        if (page == 1) {
            // Checks read label text, not the backing code fields. On page one, only these six
            // labels are required; the other five pickers and the count box may stay empty.
            if (TextUtils.isEmpty(binding.one.tvOneCcxdTime.getText().toString())) {
                XToastUtil.showToast(this, "请选择初次吸毒时间");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneCcxdChTime.getText().toString())) {
                XToastUtil.showToast(this, "请选择初次因吸毒被查获时间");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneQkzk.getText().toString())) {
                XToastUtil.showToast(this, "请选择前科情况");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneZwgjZs.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒后的自我感觉(对自身)");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneZwgjJt.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒后的自我感觉(对家庭)");
                return;
            }
            if (TextUtils.isEmpty(binding.one.tvOneZwgjSh.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒后的自我感觉(对社会)");
                return;
            }
            addInfo();
        } else if (page == 2) {
            // Page two requires all five of its multi-choice labels.
            if (TextUtils.isEmpty(binding.two.tvTwoXdfs.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒方式");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoDply.getText().toString())) {
                XToastUtil.showToast(this, "请选择毒品来源");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoXdcs.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒场所");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoXdfw.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒氛围");
                return;
            }
            if (TextUtils.isEmpty(binding.two.tvTwoCcxdYy.getText().toString())) {
                XToastUtil.showToast(this, "请选择初次吸毒原因");
                return;
            }
            addInfo();
        } else if (page == 3) {
            // Page three requires only the first two of its five lists; the lists opened with tags
            // 8 to 10 are optional.
            if (TextUtils.isEmpty(binding.three.tvThreeXdzjly.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒资金来源");
                return;
            }
            if (TextUtils.isEmpty(binding.three.tvThreeFmqy.getText().toString())) {
                XToastUtil.showToast(this, "请选择吸毒后产生负面情绪原因");
                return;
            }
            addInfo();
        }

    }

    /**
     * Shows the page for the current value and updates the step indicator. The lines and circles
     * switch to the main colour as steps are reached. The back button is hidden only on page one,
     * and the next button reads save on page three. Any value other than 1 to 3 changes nothing.
     */
    private void selectTabJian() {
        if (page == 1) {
            binding.one.linOne.setVisibility(View.VISIBLE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.btBack.setVisibility(View.GONE);
            binding.btNext.setText(getString(R.string.next));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_gray_yuan);
            binding.tvThree.setBackgroundResource(R.drawable.bg_gray_yuan);
        } else if (page == 2) {
            binding.one.linOne.setVisibility(View.GONE);
            binding.two.linTwo.setVisibility(View.VISIBLE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.btBack.setVisibility(View.VISIBLE);
            binding.btNext.setText(getString(R.string.next));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.tvThree.setBackgroundResource(R.drawable.bg_gray_yuan);
        } else if (page == 3) {
            binding.one.linOne.setVisibility(View.GONE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.VISIBLE);
            binding.btBack.setVisibility(View.VISIBLE);
            binding.btNext.setText(getString(R.string.save));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.tvThree.setBackgroundResource(R.drawable.bg_blue_yuan);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, whose views onEvent would
        // otherwise write to.
        EventBus.getDefault().unregister(this);
    }
}
