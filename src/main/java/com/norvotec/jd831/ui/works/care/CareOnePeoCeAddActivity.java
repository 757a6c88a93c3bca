/*
 * Builds the form for one person's care plan, either a new plan or an edit of a plan passed in,
 * and submits it. initView fills the header and, when editing, every field and the three
 * attachment grids. initListener wires the dictionary dialogs, the date pickers and the yes/no
 * groups that show or hide sections, plus a multi-choice screen whose result returns through
 * EventBus to onEvent. Tapping a grid's add tile records that grid in current, so onActivityResult
 * uploads the picked images into it through uploadFile. save requires a help type, builds a JSON
 * body from all fields, encrypts it and posts it to the save or update endpoint chosen by bh.
 */
package com.norvotec.jd831.ui.works.care;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityCareOnePeoCeAddBinding;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.io.File;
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
 * 关爱帮扶-一人一策制定-新增/编辑. A new plan comes from the list ({@code id} = the person, {@code info}); an edit from
 * the detail ({@code id}, {@code name}, {@code card}, {@code work}, {@code yjBh}, {@code msg} = the plan, whose bh it
 * changes). Saving posts {@link OnePeoCeListEntity} (the list reloads) and, for an edit, {@link OnePeoCeInfoEntity}
 * (the old detail closes).
 */
public class CareOnePeoCeAddActivity extends XBaseActivity<ActivityCareOnePeoCeAddBinding> {
    /**
     * bh is set only when editing. It decides the endpoint, whether bh goes into the body, the
     * success message and whether OnePeoCeInfoEntity is posted. peoId is sent as xyrbh and yjBh as
     * yjztbh.
     */
    private String peoId, yjBh, bh;
    /**
     * Code of the chosen help type. save refuses to run without it, and chooseMeasure needs it to
     * fetch that type's measures.
     */
    private String bfLxCode;
    /**
     * The single measure chosen for the plan section (jhBfCx) and for the other section (zlBfCx).
     * Either one is left out of the body while it is null.
     */
    private ZiDianEntity jhBfCx, zlBfCx;
    /**
     * The multi-choice measures, replaced as a whole by onEvent and sent as the bfcxs array.
     */
    private List<ZiDianEntity> bfcxs = new ArrayList<>();
    /**
     * current is the grid whose add tile was tapped last. onActivityResult uploads into it,
     * because the picker result does not say which grid asked.
     */
    private ImageAddUtil jhImages, zlImages, cgImages, current;

    @Override
    protected ActivityCareOnePeoCeAddBinding getViewBinding() {
        return ActivityCareOnePeoCeAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Used as xyrbh for both new and edited plans.
        peoId = getIntent().getStringExtra("id");
        jhImages = images(binding.gridJh);
        zlImages = images(binding.gridZl);
        cgImages = images(binding.gridCg);
        // info arrives for a new plan and msg for an edit. msg is handled second, so its values
        // win if both are present.
        PeopleInfoEntity info = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        OnePeoCeInfoEntity msg = (OnePeoCeInfoEntity) getIntent().getSerializableExtra("msg");
        if (info != null) {
            binding.tvName.setText(info.getXm());
            binding.tvIdCard.setText(info.getZjhm());
            binding.tvWorkName.setText(info.getFzrxm());
            // Only the first entry's yjztbh is used. A null or empty list, or a null first entry,
            // leaves yjBh unset.
            if (info.getYjztbhList() != null && info.getYjztbhList().size() > 0 && info.getYjztbhList().get(0) != null) {
                yjBh = info.getYjztbhList().get(0).getYjztbh();
            }
        }
        if (msg != null) {
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvIdCard.setText(getIntent().getStringExtra("card"));
            binding.tvWorkName.setText(getIntent().getStringExtra("work"));
            yjBh = getIntent().getStringExtra("yjBh");
            bh = msg.getBh();
            if (msg.getBfLx() != null) {
                bfLxCode = msg.getBfLx().getCode();
                binding.tvHelpType.setText(msg.getBfLx().getName());
            }
            // The groups default differently. A null sfBfjh checks rb_plan_yes because only "0"
            // means no, while a null sfTjzl checks rb_zl_no because only "1" means yes.
            binding.rgPlan.check("0".equals(msg.getSfBfjh()) ? R.id.rb_plan_no : R.id.rb_plan_yes);
            jhBfCx = entity(msg.getJhBfCx());
            binding.tvJhLb.setText(jhBfCx == null ? "" : jhBfCx.getMc());
            binding.etJhSm.setText(msg.getBfjhsm());
            binding.etJhRy.setText(msg.getCyry());
            binding.tvJhTime.setText(msg.getJhwcsj());
            binding.rgZl.check("1".equals(msg.getSfTjzl()) ? R.id.rb_zl_yes : R.id.rb_zl_no);
            zlBfCx = entity(msg.getZlBfCx());
            binding.tvTjLb.setText(zlBfCx == null ? "" : zlBfCx.getMc());
            binding.etZlSm.setText(msg.getZlsm());
            binding.tvTjTime.setText(msg.getTjsj());
            binding.rgHelp.check("1".equals(msg.getSfWcbf()) ? R.id.rb_help_yes : R.id.rb_help_no);
            if (msg.getBfcxs() != null) {
                for (OnePeoCeInfoEntity.BfCxBean cx : msg.getBfcxs()) {
                    // Each loaded measure is converted by entity, so showBfcxs and save treat
                    // loaded and newly chosen measures alike.
                    bfcxs.add(entity(cx));
                }
                showBfcxs();
            }
            binding.tvCxTime.setText(msg.getCxsxsj());
            binding.etBfcgBz.setText(msg.getBfcgbz());
            // Existing attachments go back into the grids as OssFileEntity, so files() sends them
            // again on save.
            addFiles(jhImages, msg.getJhzdFj());
            addFiles(zlImages, msg.getZltjFj());
            addFiles(cgImages, msg.getBfcgFj());
        }
        // Runs after the checks above so the sections match the loaded answers before any listener
        // exists.
        showSections();
        // Needed for onEvent to receive the multi-choice result; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // Loads the bf_lx dictionary; the chosen entry's mc is shown and its dm is kept as
        // bfLxCode.
        binding.tvHelpType.setOnClickListener(v -> FactoryUtils.getBaseDataType(this, "bf_lx", list -> {
            BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
            dialog.setOnClickDataListener(() -> {
                binding.tvHelpType.setText(dialog.getData().getMc());
                bfLxCode = dialog.getData().getDm();
            });
            dialog.show();
        }));
        binding.tvJhLb.setOnClickListener(v -> chooseMeasure(binding.tvJhLb, true));
        binding.tvTjLb.setOnClickListener(v -> chooseMeasure(binding.tvTjLb, false));
        binding.tvBfcs.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("param", "kdx");
            bundle.putString("title", "帮扶措施");
            // onEvent checks for from 1, so results from other uses of MulChoiceListActivity are
            // ignored here.
            bundle.putInt("from", 1);
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);
        });
        binding.tvJhTime.setOnClickListener(v -> pickDate(binding.tvJhTime));
        binding.tvTjTime.setOnClickListener(v -> pickDate(binding.tvTjTime));
        binding.tvCxTime.setOnClickListener(v -> pickDate(binding.tvCxTime));
        // One listener serves all three groups, since showSections recomputes every section.
        RadioGroup.OnCheckedChangeListener sections = (group, checkedId) -> showSections();
        binding.rgPlan.setOnCheckedChangeListener(sections);
        binding.rgZl.setOnCheckedChangeListener(sections);
        binding.rgHelp.setOnCheckedChangeListener(sections);
        binding.btSure.setOnClickListener(v -> save());
    }

    @Override
    protected void getData() {

    }

    /** A section's fields show while its answer is 是. */
    private void showSections() {
        // Hiding only changes visibility: the fields keep their contents, and save still sends
        // them.
        binding.linPlan.setVisibility(binding.rgPlan.getCheckedRadioButtonId() == R.id.rb_plan_yes ? View.VISIBLE : View.GONE);
        binding.linZl.setVisibility(binding.rgZl.getCheckedRadioButtonId() == R.id.rb_zl_yes ? View.VISIBLE : View.GONE);
        binding.linHelp.setVisibility(binding.rgHelp.getCheckedRadioButtonId() == R.id.rb_help_yes ? View.VISIBLE : View.GONE);
    }

    /** One help measure of the chosen help type, for the plan or the treatment. */
    private void chooseMeasure(TextView view, boolean plan) {
        // Measures are fetched per help type, so a type must be chosen first.
        if (TextUtils.isEmpty(bfLxCode)) {
            XToastUtil.showToast(this, "请选择帮扶类型");
            return;
        }
        FactoryUtils.getCareHelpType(this, bfLxCode, list -> {
            BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
            dialog.setOnClickDataListener(() -> {
                view.setText(dialog.getData().getMc());
                if (plan) {
                    jhBfCx = dialog.getData();
                } else {
                    zlBfCx = dialog.getData();
                }
            });
            dialog.show();
        });
    }

    private void pickDate(TextView view) {
        // Only year, month and day are picked. The date is written into the view as yyyy-MM-dd
        // text, and save reads it back from there.
        new TimePickerBuilder(this, (date, v) -> view.setText(new SimpleDateFormat("yyyy-MM-dd").format(date)))
                .setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black)).build().show();
    }

    /** The help measures chosen in MulChoiceListActivity (from 1). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity entity) {
        // Events from other uses of MulChoiceListActivity carry another from value and are
        // skipped.
        if (entity != null && entity.getFrom() == 1) {
            // The new list replaces the old one, so measures deselected on that screen are
            // dropped.
            bfcxs = entity.getZiDianEntityList();
            showBfcxs();
        }
    }

    private void showBfcxs() {
        StringBuilder names = new StringBuilder();
        for (ZiDianEntity entity : bfcxs) {
            // A comma goes only between names: A and B give "A,B", and an empty list gives an
            // empty label.
            names.append(names.length() > 0 ? "," : "").append(entity.getMc());
        }
        binding.tvBfcs.setText(names);
    }

    private void save() {
        // The help type is the only required field; everything else is sent as entered, even when
        // empty.
        if (TextUtils.isEmpty(bfLxCode)) {
            XToastUtil.showToast(this, "请选择帮扶类型");
            return;
        }
        // An empty bh means a new plan.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + (TextUtils.isEmpty(bh) ? "/care/app/yryc/saveYryc" : "/care/app/yryc/updateYryc"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject json = new JSONObject();
            // bh goes into the body only for an update.
            if (!TextUtils.isEmpty(bh)) {
                json.put("bh", bh);
            }
            json.put("xyrbh", peoId);
            json.put("xyrxm", binding.tvName.getText().toString());
            json.put("yjztbh", yjBh);
            json.put("bfLx", bfLxCode);
            json.put("sjLy", "3");
            // Each yes/no group becomes "1" or "0" from its checked button.
            json.put("sfBfjh", binding.rgPlan.getCheckedRadioButtonId() == R.id.rb_plan_yes ? "1" : "0");
            if (jhBfCx != null) {
                json.put("jhBfCx", measure(jhBfCx));
            }
            json.put("bfjhsm", binding.etJhSm.getText().toString());
            json.put("cyry", binding.etJhRy.getText().toString());
            json.put("jhwcsj", binding.tvJhTime.getText().toString());
            // The attachment arrays are always present and are empty when a grid has no files.
            json.put("jhzdFj", files(jhImages));
            json.put("sfTjzl", binding.rgZl.getCheckedRadioButtonId() == R.id.rb_zl_yes ? "1" : "0");
            if (zlBfCx != null) {
                json.put("zlBfCx", measure(zlBfCx));
            }
            json.put("zlsm", binding.etZlSm.getText().toString());
            json.put("tjsj", binding.tvTjTime.getText().toString());
            json.put("zltjFj", files(zlImages));
            json.put("sfWcbf", binding.rgHelp.getCheckedRadioButtonId() == R.id.rb_help_yes ? "1" : "0");
            JSONArray measures = new JSONArray();
            for (ZiDianEntity entity : bfcxs) {
                measures.put(measure(entity));
            }
            json.put("bfcxs", measures);
            json.put("cxsxsj", binding.tvCxTime.getText().toString());
            json.put("bfcgbz", binding.etBfcgBz.getText().toString());
            json.put("bfcgFj", files(cgImages));
            // The JSON text is passed through SM2Utils.encrypt with the cached params_token before
            // posting.
            String body = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), json.toString());
            XHttpUtils.postJson(this, params, body, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<String> resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // Status 0 is success. Any other status shows the server's errorInfo and keeps
                    // the form open.
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(CareOnePeoCeAddActivity.this, getString(TextUtils.isEmpty(bh) ? R.string.add_sucess : R.string.edit_sucess));
                        // The list screen reloads on this event. On an edit, the old detail screen
                        // also closes on OnePeoCeInfoEntity.
                        EventBus.getDefault().post(new OnePeoCeListEntity());
                        if (!TextUtils.isEmpty(bh)) {
                            EventBus.getDefault().post(new OnePeoCeInfoEntity());
                        }
                        finish();
                    } else {
                        XToastUtil.showToast(CareOnePeoCeAddActivity.this, resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onFailed(int code, String s) {

                }
            });
        } catch (JSONException e) {
        }
    }

    /**
     * Maps a loaded measure's bfLxDm and bfLxMc to dm and mc, the inverse of measure; a null
     * measure stays null.
     */
    private static ZiDianEntity entity(OnePeoCeInfoEntity.BfCxBean measure) {
        if (measure == null) {
            return null;
        }
        ZiDianEntity entity = new ZiDianEntity();
        entity.setDm(measure.getBfLxDm());
        entity.setMc(measure.getBfLxMc());
        return entity;
    }

    /** A help measure as the plan stores it: {bfLxDm, bfLxMc}. */
    private static JSONObject measure(ZiDianEntity entity) {
        // Mirrors entity, so a measure loaded for editing goes back with the same code and name.
        JSONObject measure = new JSONObject();
        try {
            measure.put("bfLxDm", entity.getDm());
            measure.put("bfLxMc", entity.getMc());
        } catch (JSONException e) {
        }
        return measure;
    }

    /**
     * Maps each grid file to {lj, mc, hz, dx}. addFiles reads the same keys back, except hz.
     */
    private static JSONArray files(ImageAddUtil images) throws JSONException {
        JSONArray array = new JSONArray();
        for (OssFileEntity file : images.getPaths()) {
            JSONObject item = new JSONObject();
            item.put("lj", file.getSavePath());
            item.put("mc", file.getOriginName());
            // hz is the extension taken from the original name.
            item.put("hz", StrUtils.getFileType(file.getOriginName()));
            item.put("dx", file.getFileSize());
            array.put(item);
        }
        return array;
    }

    /**
     * A null list leaves the grid untouched. Otherwise every file is appended and the grid is
     * refreshed once.
     */
    private static void addFiles(ImageAddUtil images, List<SendFileEntity> files) {
        if (files != null) {
            for (SendFileEntity file : files) {
                OssFileEntity img = new OssFileEntity();
                img.setSavePath(file.getLj());
                img.setOriginName(file.getMc());
                img.setFileSize(file.getDx());
                images.addImage(img);
            }
            images.notifyData();
        }
    }

    /** A file grid whose add tile takes a photo or picks one, for this grid. */
    private ImageAddUtil images(GridView grid) {
        ImageAddUtil images = new ImageAddUtil(this, grid);
        images.setOnImageAddListener(() -> {
            // Set before the dialog opens so that the result lands in this grid.
            current = images;
            DialogUtils.showPhotoDialog(this, (operateType, extralString) -> {
                // "1" opens the camera with request code 909; anything else opens the gallery with
                // 188. onActivityResult accepts both codes.
                if (operateType.equals("1")) {
                    PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine()).forResultActivity(909);
                } else {
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine()).forResult(188);
                }
            });
        });
        return images;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && (requestCode == 188 || requestCode == 909)) {
            ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            for (LocalMedia localMedia : list) {
                // Only compressed items are uploaded. Each one goes in its own request and is
                // appended to current.
                if (localMedia.isCompressed()) {
                    uploadFile(current, localMedia.getCompressPath());
                }
            }
        }
    }

    private void uploadFile(ImageAddUtil images, String path) {
        // Sends the file as the multipart field file. On status 0, only the first returned entry
        // is added to the grid passed in.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        images.addImage(resultData.getData().get(0));
                        images.notifyData();
                    }
                } else {
                    XToastUtil.showToast(CareOnePeoCeAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
