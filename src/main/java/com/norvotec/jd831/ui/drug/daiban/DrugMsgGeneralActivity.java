/*
 * Drives a four-step form for editing a person's general information. On start it looks up the
 * person's identifiers through FactoryUtils.getUserData, loads the saved record from the queryYbqk
 * endpoint, and fills the family-member list, the social-relation list, the step-three
 * single-choice fields and the step-four multi-choice fields. The page field holds the current
 * step: pressing next validates that step in selectTab and calls addInfo, which posts the whole
 * record to updateYbqk and advances only when the server answers with status 0. Back only steps
 * down without saving. Step-four choices arrive as ZiDianEventEntity posts on EventBus, so the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.norvotec.jd831.adapter.drug.DrugGeneralAddList2Adapter;
import com.norvotec.jd831.adapter.drug.DrugGeneralAddListAdapter;
import com.norvotec.jd831.bean.GeneralGx1Entity;
import com.norvotec.jd831.bean.GeneralGxEntity;
import com.norvotec.jd831.bean.GeneralInfoEntity;
import com.norvotec.jd831.bean.GeneralPostEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityDrugYibanBaseInfoBinding;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * The four step panels are included layouts reached as binding.one to binding.four, while the step
 * indicator, back and next buttons sit directly on binding.
 */
public class DrugMsgGeneralActivity extends XBaseActivity<ActivityDrugYibanBaseInfoBinding> implements View.OnClickListener {
    /**
     * Current wizard step, 1 to 4 while editing. A successful save on step four raises it to 5,
     * which closes the activity. selectTabJian has no branch for 0 or 5, so such values redraw
     * nothing.
     */
    private int page = 1;
    private DrugGeneralAddListAdapter jtcyAddListAdapter;
    /**
     * Family-member rows, shown by jtcyAddListAdapter and sent as jtgx by addInfo on every save.
     * Rows come from the loaded record or from the add button.
     */
    private List<GeneralGxEntity> jtgxBeanList = new ArrayList<>();
    /**
     * Social-relation rows, shown by shgxAddListAdapter and sent as shgx by addInfo on every save.
     */
    private List<GeneralGx1Entity> shgxBeanList = new ArrayList<>();
    private DrugGeneralAddList2Adapter shgxAddListAdapter;
    /**
     * Identifiers set in getData's callback and copied into every save by addInfo. If the user
     * data lacks them, they stay null and are sent as null.
     */
    private String yjztbh;
    private String ryyjzt;
    private String gkxxbh;
    /**
     * Dictionary codes for the step-three choices, set from the loaded record or from the picker
     * dialogs. The matching TextViews hold the display names. selectTab validates that text, while
     * addInfo sends these codes.
     */
    private String yueShouRuCode;
    private String fanZuiQkCode;
    private String dangQianQkCode;
    private String jiaZhaoDxCode;
    private String shenTiCode;
    /**
     * Step-four multi-choice selections, each wrapping a list of ZiDianEntity. addInfo submits
     * their dm codes on step four. They are filled from the loaded record and replaced whole by
     * onEvent.
     */
    private ZiDianEventEntity jiuYeHelpEvent;
    private ZiDianEventEntity sheHuiBZEvent;
    private ZiDianEventEntity jiaTingQkEvtent;


    @Override
    protected ActivityDrugYibanBaseInfoBinding getViewBinding() {
        return ActivityDrugYibanBaseInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds each list view over its field list, then registers for EventBus so onEvent can
     * receive multi-choice results. The registration is undone in onDestroy.
     */
    @Override
    protected void initView() {
        binding.one.recycle.setLayoutManager(new LinearLayoutManager(this));
        jtcyAddListAdapter = new DrugGeneralAddListAdapter(this, jtgxBeanList);
        binding.one.recycle.setAdapter(jtcyAddListAdapter);

        binding.two.recycle.setLayoutManager(new LinearLayoutManager(this));
        shgxAddListAdapter = new DrugGeneralAddList2Adapter(this, shgxBeanList);
        binding.two.recycle.setAdapter(shgxAddListAdapter);

        EventBus.getDefault().register(this);
    }

    /**
     * Every button and picker field reports to this activity's onClick, which dispatches by view
     * id.
     */
    @Override
    protected void initListener() {
        binding.one.btAdd.setOnClickListener(this);
        binding.two.btTwoAdd.setOnClickListener(this);
        binding.btBack.setOnClickListener(this);
        binding.btNext.setOnClickListener(this);
        //第3步
        binding.three.tvThreeYsr.setOnClickListener(this);
        binding.three.tvThreeFzqk.setOnClickListener(this);
        binding.three.tvThreeDqqk.setOnClickListener(this);
        binding.three.tvJzDx.setOnClickListener(this);
        binding.three.tvThreeStzt.setOnClickListener(this);
        //第4步
        binding.four.tvFourJybzQk.setOnClickListener(this);
        binding.four.tvFourShbzQk.setOnClickListener(this);
        binding.four.tvFourJtqk.setOnClickListener(this);
    }

    /**
     * Fetches user data for the logged-in person's id. The record query starts only when ryyjzt is
     * present; without it the form starts blank, with the identifiers left as found.
     */
    @Override
    protected void getData() {
        FactoryUtils.getUserData(this, UserInfoUtils.getUserInfo().getYhXdryId(), userDataEntity -> {
            // Guards against a null list, an empty list and a null first entry; entries after the
            // first are ignored.
            if (userDataEntity.getYjztbhList() != null && userDataEntity.getYjztbhList().size() > 0 && userDataEntity.getYjztbhList().get(0) != null) {
                yjztbh = userDataEntity.getYjztbhList().get(0).getYjztbh();
            }
            gkxxbh = userDataEntity.getGkxxbh();
            if (userDataEntity.getRyyjzt() != null) {
                ryyjzt = userDataEntity.getRyyjzt().getCode();
                getYiBanMsg(userDataEntity.getRyyjzt().getCode(), userDataEntity.getGkxxbh(), yjztbh);
            }
        });

    }

    /**
     * Queries the saved record for the given identifiers plus the logged-in user's id. The four
     * values are put in a JSON map, which is passed through SM2Utils.encrypt with the string
     * cached under params_token before posting. A loading dialog is shown for the call.
     */
    private void getYiBanMsg(String ryyjzt, String gkxxbh, String yjztbh) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/queryYbqk");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, String> map = new HashMap<>();
        map.put("ryyjzt", ryyjzt);
        map.put("gkxxbh", gkxxbh);
        map.put("xyrbh", UserInfoUtils.getUserInfo().getYhXdryId());
        map.put("yjztbh", yjztbh);
        String data = new Gson().toJson(map);
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<GeneralInfoEntity> resultData = gson.fromJson(s, new TypeToken<XResultData<GeneralInfoEntity>>() {
                }.getType());
                // Nothing is filled unless status is 0 and data is present, so a non-zero status
                // leaves the form as it was.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // Server rows are appended to the existing lists rather than replacing them.
                    // Any blank rows added with the add buttons before the response arrives
                    // therefore stay ahead of the loaded rows.
                    if (resultData.getData().getJtgx() != null && resultData.getData().getJtgx().size() > 0) {
                        for (int i = 0; i < resultData.getData().getJtgx().size(); i++) {
                            jtgxBeanList.add(resultData.getData().getJtgx().get(i));
                        }
                        jtcyAddListAdapter.notifyDataSetChanged();
                    }
                    if (resultData.getData().getShgx() != null && resultData.getData().getShgx().size() > 0) {
                        for (int i = 0; i < resultData.getData().getShgx().size(); i++) {
                            shgxBeanList.add(resultData.getData().getShgx().get(i));
                        }
                        shgxAddListAdapter.notifyDataSetChanged();
                    }
                    // Each step-three field shows the name and keeps the code. A null field leaves
                    // both the text and the code untouched, and selectTab then checks whatever
                    // text is displayed.
                    if (resultData.getData().getGkxxYsrqk() != null) {
                        binding.three.tvThreeYsr.setText(resultData.getData().getGkxxYsrqk().getName());
                        yueShouRuCode = resultData.getData().getGkxxYsrqk().getCode();
                    }
                    if (resultData.getData().getGkxxWffzqk() != null) {
                        binding.three.tvThreeFzqk.setText(resultData.getData().getGkxxWffzqk().getName());
                        fanZuiQkCode = resultData.getData().getGkxxWffzqk().getCode();
                    }
                    if (resultData.getData().getGkxxDqzk() != null) {
                        binding.three.tvThreeDqqk.setText(resultData.getData().getGkxxDqzk().getName());
                        dangQianQkCode = resultData.getData().getGkxxDqzk().getCode();
                    }
                    // The licence-revoked value has no null check here. It is turned into display
                    // text by StrUtils.getIsTongZHuText and stored as the code unchanged.
                    binding.three.tvJzDx.setText(StrUtils.getIsTongZHuText(resultData.getData().getSfDxjz()));
                    jiaZhaoDxCode = resultData.getData().getSfDxjz();
                    // The two free-text values go straight into their edit fields; addInfo reads
                    // them back from those fields, not from the record.
                    binding.three.etJwxdNum.setText(resultData.getData().getJwxdrs());
                    binding.three.etCar.setText(resultData.getData().getClxx());
                    if (resultData.getData().getGkxxStzk() != null) {
                        binding.three.tvThreeStzt.setText(resultData.getData().getGkxxStzk().getName());
                        shenTiCode = resultData.getData().getGkxxStzk().getCode();
                    }
                    // Previously chosen multi-choice values are rebuilt as ZiDianEntity items
                    // marked chosen and wrapped in an event object, the same shape onEvent stores.
                    // This lets addInfo submit step four without the user reopening the picker.
                    // For example, two social-security entries become a two-item list whose dm
                    // values are later sent as gkxxShbzqk.
                    if (resultData.getData().getGkxxShbzqk() != null && resultData.getData().getGkxxShbzqk().size() > 0) {
                        binding.four.tvFourShbzQk.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxShbzqk()));
                        List<ZiDianEntity> list = new ArrayList<>();
                        for (int i = 0; i < resultData.getData().getGkxxShbzqk().size(); i++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxShbzqk().get(i).getName());
                            entity.setDm(resultData.getData().getGkxxShbzqk().get(i).getCode());
                            entity.setChoice(true);
                            list.add(entity);
                        }
                        sheHuiBZEvent = new ZiDianEventEntity();
                        sheHuiBZEvent.setZiDianEntityList(list);

                    }
                    // Same rebuild for the employment-help selection, kept in jiuYeHelpEvent.
                    if (resultData.getData().getGkxxJybzqk() != null && resultData.getData().getGkxxJybzqk().size() > 0) {
                        binding.four.tvFourJybzQk.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxJybzqk()));
                        List<ZiDianEntity> list = new ArrayList<>();
                        for (int i = 0; i < resultData.getData().getGkxxJybzqk().size(); i++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxJybzqk().get(i).getName());
                            entity.setDm(resultData.getData().getGkxxJybzqk().get(i).getCode());
                            entity.setChoice(true);
                            list.add(entity);
                        }
                        jiuYeHelpEvent = new ZiDianEventEntity();
                        jiuYeHelpEvent.setZiDianEntityList(list);

                    }

                    // Same rebuild for the family-situation selection, kept in jiaTingQkEvtent.
                    if (resultData.getData().getGkxxJtqk() != null && resultData.getData().getGkxxJtqk().size() > 0) {
                        binding.four.tvFourJtqk.setText(StrUtils.listToCodeNameText(resultData.getData().getGkxxJtqk()));
                        List<ZiDianEntity> list = new ArrayList<>();
                        for (int i = 0; i < resultData.getData().getGkxxJtqk().size(); i++) {
                            ZiDianEntity entity = new ZiDianEntity();
                            entity.setMc(resultData.getData().getGkxxJtqk().get(i).getName());
                            entity.setDm(resultData.getData().getGkxxJtqk().get(i).getCode());
                            entity.setChoice(true);
                            list.add(entity);
                        }
                        jiaTingQkEvtent = new ZiDianEventEntity();
                        jiaTingQkEvtent.setZiDianEntityList(list);

                    }

                }

            }

            @Override
            public void onFailed(int i, String s) {
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.bt_add) {
            // Appends a blank family-member row with relation type 1. addInfo rejects step one
            // while any row keeps an empty name, relation or phone.
            GeneralGxEntity entity = new GeneralGxEntity();
            entity.setRyxm("");
            entity.setRygx("");
            entity.setLxdh("");
            entity.setRygxlx("1");
            jtgxBeanList.add(entity);
            jtcyAddListAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bt_two_add) {
            // Appends a blank social-relation row with relation type 2, checked the same way by
            // addInfo on step two.
            GeneralGx1Entity entity = new GeneralGx1Entity();
            entity.setRyxm("");
            entity.setRygx("");
            entity.setLxdh("");
            entity.setRygxlx("2");
            shgxBeanList.add(entity);
            shgxAddListAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bt_next) {
            // selectTab only validates and starts the asynchronous save; page changes later in the
            // save callback. The clamp and log below therefore read the step as it was before the
            // response.
            selectTab();
            if (page > 5) {
                page = 4;
            }
            Log.i("kkk", "onClick: " + page);
        } else if (view.getId() == R.id.bt_back) {
            // Back never saves. From step 2, page drops to 1, and selectTabJian shows step one and
            // hides the back button. If page reaches 0, selectTabJian matches no branch and page
            // is reset to 1, with the views unchanged.
            page--;
            selectTabJian();
            if (page==0){
               page=1;
            }

        }
        /**********************第3步********************************/
        else if (view.getId() == R.id.tv_three_ysr) {
            // Loads the gkxx_ysrqk dictionary and shows it in a single-choice dialog. On a pick,
            // mc is shown and dm is stored in yueShouRuCode. The other step-three pickers follow
            // the same pattern, each with its own dictionary type and code field.
            FactoryUtils.getBaseDataType(this, "gkxx_ysrqk", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> {
                    binding.three.tvThreeYsr.setText(dialog.getData().getMc());
                    yueShouRuCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (view.getId() == R.id.tv_three_fzqk) {
            FactoryUtils.getBaseDataType(this, "gkxx_wffzqk", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> {
                    binding.three.tvThreeFzqk.setText(dialog.getData().getMc());
                    fanZuiQkCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (view.getId() == R.id.tv_three_dqqk) {
            FactoryUtils.getBaseDataType(this, "gkxx_dqzk", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> {
                    binding.three.tvThreeDqqk.setText(dialog.getData().getMc());
                    dangQianQkCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (view.getId() == R.id.tv_jz_dx) {
            // Uses a fixed code/name list from StrUtils instead of a server dictionary. The picked
            // item's name is shown, and its code goes to jiaZhaoDxCode.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getIsTongZhuList());
            dialog.setOnClickDataListener(() -> {
                binding.three.tvJzDx.setText(dialog.getCode().getName());
                jiaZhaoDxCode = dialog.getCode().getCode();

            });
            dialog.show();
        } else if (view.getId() == R.id.tv_three_stzt) {
            FactoryUtils.getBaseDataType(this, "gkxx_stzk", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> {
                    binding.three.tvThreeStzt.setText(dialog.getData().getMc());
                    shenTiCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        }
        /**************第4步*************/
        else if (view.getId() == R.id.tv_four_shbz_qk) {//社会保障情况
            // Opens the multi-choice list. The from values 1, 2 and 3 used by these three branches
            // match the cases onEvent distinguishes when the selection comes back.
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("param", "gkxx_shbzqk");
            bundle.putString("title", "社会保障情况");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);


        } else if (view.getId() == R.id.tv_four_jybz_qk) {//就业帮助情况
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);
            bundle.putString("param", "gkxx_jybzqk");
            bundle.putString("title", "就业帮助情况");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);

        } else if (view.getId() == R.id.tv_four_jtqk) {//家庭情况
            Bundle bundle = new Bundle();
            bundle.putInt("from", 3);
            bundle.putString("param", "gkxx_jtqk");
            bundle.putString("title", "家庭情况");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);


        }

    }

    /**
     * Validates the current step before saving. Steps one and two go straight to addInfo, which
     * does its own list checks. Step three requires every picker text and etJwxdNum to be
     * non-empty, with etCar optional. Step four requires the three multi-choice texts. The first
     * empty field shows a toast and returns, so nothing is sent.
     */
    private void selectTab() {
        if (page == 1) {
            addInfo();
        } else if (page == 2) {
            addInfo();
        } else if (page == 3) {
            if (TextUtils.isEmpty(binding.three.tvThreeYsr.getText().toString())) {
                XToastUtil.showToast(this, "请选择月收入情况");
                return;
            }
            if (TextUtils.isEmpty(binding.three.tvThreeStzt.getText().toString())) {
                XToastUtil.showToast(this, "请选择身体状况");
                return;
            }
            if (TextUtils.isEmpty(binding.three.tvThreeFzqk.getText().toString())) {
                XToastUtil.showToast(this, "请选择违法犯罪情况");
                return;
            }
            if (TextUtils.isEmpty(binding.three.tvThreeDqqk.getText().toString())) {
                XToastUtil.showToast(this, "请选择当前情况");
                return;
            }
            if (TextUtils.isEmpty(binding.three.tvJzDx.getText().toString())) {
                XToastUtil.showToast(this, "请选择驾驶证是否吊销");
                return;
            }
            if (TextUtils.isEmpty(binding.three.etJwxdNum.getText().toString())) {
                XToastUtil.showToast(this, "请输入交往吸毒人数");
                return;
            }
            addInfo();
        } else if (page == 4) {
            if (TextUtils.isEmpty(binding.four.tvFourShbzQk.getText().toString())) {
                XToastUtil.showToast(this, "请选择社会保障情况");
                return;
            }
            if (TextUtils.isEmpty(binding.four.tvFourJybzQk.getText().toString())) {
                XToastUtil.showToast(this, "请选择就业帮助情况");
                return;
            }
            if (TextUtils.isEmpty(binding.four.tvFourJtqk.getText().toString())) {
                XToastUtil.showToast(this, "请选择家庭情况");
                return;
            }
            addInfo();
        }
    }

    /**
     * Redraws the step indicator from page. It shows only that step's panel, hides back on step
     * one and labels next as save on step four. Connector views take the main colour and circles
     * the blue drawable for each step reached; the rest stay grey. For page 3, viewOne, viewTwo
     * and circles two and three are highlighted, while viewThree and circle four stay grey.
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
     * Builds one GeneralPostEntity with the identifiers, every step-three code and text field, and
     * both relation lists, whatever the current step, with sjLy fixed at 3. The page-specific
     * checks below decide whether to send; each failing check shows a toast and returns before any
     * request.
     */
    private void addInfo() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/updateYbqk");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        GeneralPostEntity entity = new GeneralPostEntity();
        entity.setXyrbh(UserInfoUtils.getUserInfo().getYhXdryId());
        entity.setRyyjzt(ryyjzt);
        entity.setYjztbh(yjztbh);
        entity.setGkxxbh(gkxxbh);
        entity.setGkxxYsrqk(yueShouRuCode);
        entity.setGkxxWffzqk(fanZuiQkCode);
        entity.setGkxxDqzk(dangQianQkCode);
        entity.setSfDxjz(jiaZhaoDxCode);
        entity.setJwxdrs(binding.three.etJwxdNum.getText().toString());
        entity.setSjLy("3");
        entity.setGkxxStzk(shenTiCode);
        entity.setClxx(binding.three.etCar.getText().toString());
        // Step one needs at least one family row. Returning here on an empty list also keeps the
        // get(0) below from running on an empty list.
        if (this.page == 1) {
            if (this.jtgxBeanList == null || this.jtgxBeanList.size() <= 0) {
                XToastUtil.showToast(this, "请填写家庭成员信息");
                return;
            }
        }

        if (this.page == 1 && this.jtgxBeanList != null && this.jtgxBeanList.get(0) == null) {
            XToastUtil.showToast(this, "请填写家庭成员信息");
            return;
        }

        // cyqk ends as the index of the last incomplete row, or -1 when all rows are complete;
        // only whether it is above -1 matters. For example, if the second of two rows lacks a
        // phone, cyqk becomes 1 and the save stops.
        int cyqk = -1;
        if (this.page == 1 && this.jtgxBeanList != null && this.jtgxBeanList.size() > 0) {
            for (int i = 0; i < this.jtgxBeanList.size(); i++) {
                if (TextUtils.isEmpty(this.jtgxBeanList.get(i).getLxdh()) || TextUtils.isEmpty(this.jtgxBeanList.get(i).getRyxm()) || TextUtils.isEmpty(this.jtgxBeanList.get(i).getRygx())) {
                    cyqk = i;
                }
            }
        }
        if (cyqk > -1) {
            XToastUtil.showToast(this, "请完整填写家庭成员信息");
            return;
        }
        entity.setJtgx(this.jtgxBeanList);

        // Social relations are checked only on step two. Unlike step one, an empty list passes,
        // since the loop never runs and shgz stays -1.
        int shgz = -1;
        if (this.page == 2 && this.shgxBeanList != null && this.shgxBeanList.size() > 0) {
            for (int i = 0; i < this.shgxBeanList.size(); i++) {
                if (TextUtils.isEmpty(this.shgxBeanList.get(i).getLxdh()) || TextUtils.isEmpty(this.shgxBeanList.get(i).getRyxm()) || TextUtils.isEmpty(this.shgxBeanList.get(i).getRygx())) {
                    shgz = i;
                }
            }
        }
        if (shgz > -1) {
            XToastUtil.showToast(this, "请完整填写社会关系");
            return;
        }
        entity.setShgx(this.shgxBeanList);

        // Only step four sends the three multi-choice lists, each reduced to its dm codes; earlier
        // steps leave them unset on the entity. An absent or empty selection for any of the three
        // stops the save at that field.
        if (this.page == 4) {
            if (sheHuiBZEvent == null || sheHuiBZEvent.getZiDianEntityList() == null || sheHuiBZEvent.getZiDianEntityList().size() <= 0) {
                XToastUtil.showToast(this, "请选择社会保障情况");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < sheHuiBZEvent.getZiDianEntityList().size(); i++) {
                list.add(sheHuiBZEvent.getZiDianEntityList().get(i).getDm());
            }
            entity.setGkxxShbzqk(list);

            if (jiuYeHelpEvent == null || jiuYeHelpEvent.getZiDianEntityList() == null || jiuYeHelpEvent.getZiDianEntityList().size() <= 0) {
                XToastUtil.showToast(this, "请选择就业帮助情况");
                return;
            }
            List<String> list1 = new ArrayList<>();
            for (int i = 0; i < jiuYeHelpEvent.getZiDianEntityList().size(); i++) {
                list1.add(jiuYeHelpEvent.getZiDianEntityList().get(i).getDm());
            }
            entity.setGkxxJybzqk(list1);
            if (jiaTingQkEvtent == null || jiaTingQkEvtent.getZiDianEntityList() == null || jiaTingQkEvtent.getZiDianEntityList().size() <= 0) {
                XToastUtil.showToast(this, "请选择家庭情况");
                return;
            }
            List<String> list2 = new ArrayList<>();
            for (int i = 0; i < jiaTingQkEvtent.getZiDianEntityList().size(); i++) {
                list2.add(jiaTingQkEvtent.getZiDianEntityList().get(i).getDm());
            }
            entity.setGkxxJtqk(list2);
        }

        // The body is encrypted the same way as the query. On status 0 the step advances and
        // redraws; after the step-four save, page becomes 5, which shows the success toast, posts
        // a TaskSpListEntity to other subscribers and closes. A non-zero status shows the server's
        // error text and keeps the step.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(entity)), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<?> resultData = gson.fromJson(s, new TypeToken<XResultData<?>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    page++;
                    selectTabJian();
                    if (page == 5) {
                        XToastUtil.showToast(DrugMsgGeneralActivity.this, getString(R.string.save_sucess));
                        EventBus.getDefault().post(new TaskSpListEntity());
                        finish();
                    }
                } else {
                    XToastUtil.showToast(DrugMsgGeneralActivity.this, resultData.getErrorInfo());
                }
            }

            // A transport failure leaves page and the views unchanged, so the user stays on the
            // same step.
            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Receives multi-choice results on the main thread. from 1 fills social security, from 2 fills
     * employment help, and any other value, including 3, fills family situation. The event is
     * stored whole, replacing any selection rebuilt from the loaded record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity entity) {
        if (entity != null) {
            if (entity.getFrom() == 1) {
                sheHuiBZEvent = entity;
                binding.four.tvFourShbzQk.setText(StrUtils.listToZiDianText(entity.getZiDianEntityList()));

            } else if (entity.getFrom() == 2) {
                jiuYeHelpEvent = entity;
                binding.four.tvFourJybzQk.setText(StrUtils.listToZiDianText(entity.getZiDianEntityList()));
            } else {
                jiaTingQkEvtent = entity;
                binding.four.tvFourJtqk.setText(StrUtils.listToZiDianText(entity.getZiDianEntityList()));
            }
        }
    }

    /**
     * Removes the subscription made in initView so the bus stops delivering events to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
