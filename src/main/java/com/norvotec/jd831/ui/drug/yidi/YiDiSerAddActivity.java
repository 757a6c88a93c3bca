/*
 * Collects an application to move a person's supervision to another area, using a form pre-filled
 * from the person's record that is fetched by the intent's "id". Two area pickers, a yes/no dialog
 * and two server dictionaries store their codes in fields, and postData later reads those fields.
 * Photos come from the camera or the gallery, go to the upload endpoint one file at a time, and
 * land in one of two grids; the shared field `from` decides which grid. Remark text and the
 * relation list return from other screens through EventBus, which is registered in initView and
 * unregistered in onDestroy. postData checks the form, builds JSON, encrypts it with SM2 and posts
 * it.
 */
package com.norvotec.jd831.ui.drug.yidi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.YiDiGxHxListAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZxdGxBean;
import com.norvotec.jd831.databinding.ActivityYidiServAddBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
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
 * 吸毒人员异地管控申请
 */
public class YiDiSerAddActivity extends XBaseActivity<ActivityYidiServAddBinding> implements View.OnClickListener {

    /**
     * Proof-material photo grid, filled by uploadFile; each stored file becomes a "bgzmtj" entry
     * tagged "ejzt_bgsq_bgzmcl_zp" when the form is submitted.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Application-letter photo grid, filled by uploadFile1; its files become "grsqs" entries
     * tagged "ejzt_bgsq_grsqs_zp".
     */
    private ImageAddUtil imageAddSqs;
    /**
     * Area codes from the tv_bg_zxd picker, from the top level down, sent as the zxd*Qhdm keys; a
     * level the picker did not return is null.
     */
    private String shengId;
    private String cityId;
    private String quId;
    private String zhenId;
    private String jieId;
    /**
     * Code chosen in the tv_qy_sc dictionary dialog; it is sent as "tlsc" and also decides which
     * change conditions tv_bg_tj offers.
     */
    private String qyscCode;
    /**
     * Code from the yes/no dialog, sent as "sfQyhj".
     */
    private String syqyHjdCode;
    /**
     * Latest relation list received from YiDiZxdGxAddActivity; it is handed back to that screen
     * for editing and turned into "zxdRelationList".
     */
    private XieYiShiEventEntity xieYiShiEvent;
    /**
     * Area codes from the tv_bg_sj_jzd picker, sent as the jzd*Qhdm keys, and set the same way as
     * shengId through jieId.
     */
    private String shengSjId;
    private String citySjId;
    private String quSjId;
    private String zhenSjId;
    private String jieSjId;
    /**
     * Change-condition code: set to "3" when the duration code is "1", otherwise taken from the
     * filtered dictionary dialog; sent as "bgtj".
     */
    private String bgtjCode;
    /**
     * yjBh is the number from the first entry of the person's yjztbh list and peoId is the
     * intent's "id"; both identify the person in the request body.
     */
    private String yjBh,peoId;
    @Override
    protected ActivityYidiServAddBinding getViewBinding() {
        return ActivityYidiServAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // getData passes this id to the user lookup, so it has to be read before that lookup runs.
        peoId=getIntent().getStringExtra("id");

        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        StrUtils.getPhotoVideoText(binding.tvImgSqsInfo, null);
        // Needed for the InputEntity and XieYiShiEventEntity subscribers below; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Each grid holds at most four images, and each gallery pick also allows at most four.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(() -> {
            DialogUtils.showPhotoDialog(YiDiSerAddActivity.this, (choice, label) -> {
                // `from` is set before the camera or gallery opens because the result arrives
                // later, in onPermissionOpenAll or onActivityResult, and those read it to pick the
                // grid. Choice "1" takes the camera path, and the camera itself starts only after
                // permissions are granted; any other choice opens the gallery with request code
                // 188.
                from = 1;
                if (choice.equals("1")) {
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    PictureSelector.create(YiDiSerAddActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setMaxSelectNum(4)
                            .forResult(188);

                }

            });
        });
        imageAddSqs = new ImageAddUtil(this, binding.gridSqs);
        imageAddSqs.setMax(4);
        imageAddSqs.setOnImageAddListener(() -> {
            DialogUtils.showPhotoDialog(YiDiSerAddActivity.this, (choice, label) -> {
                // Same flow as the photo grid, but `from` = 2 routes the camera or gallery result
                // to the application-letter grid.
                from = 2;
                if (choice.equals("1")) {
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    PictureSelector.create(YiDiSerAddActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setMaxSelectNum(4)
                            .forResult(188);
                }

            });
        });

        // Only the layout manager is set here; an adapter is attached when a relation-list event
        // arrives.
        binding.recycleZxdGx.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvBgZxd.setOnClickListener(this);
        binding.tvBgSjJzd.setOnClickListener(this);
        binding.tvBgRyqk.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvQySc.setOnClickListener(this);
        binding.tvBgTj.setOnClickListener(this);
        binding.tvQyHj.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // Fetches the person asynchronously and fills the read-only fields from the returned
        // entity.
        FactoryUtils.getUserData(YiDiSerAddActivity.this, peoId, entity -> {

            if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0)

            if (entity.getYjztbhList().get(0) != null) {
                // Only the first entry's number is kept, and it is submitted as "yjztbh".
                yjBh = entity.getYjztbhList().get(0).getYjztbh();
            }
            if (entity.getXbdm() != null) {
                binding.tvSex.setText(entity.getXbdm().getName());
            }
            binding.tvXm.setText(entity.getXm());
            binding.tvIdCard.setText( entity.getZjhm());
            binding.tvBrith.setText(entity.getCsrq());
            binding.tvIdCard.setText(entity.getZjhm());
            binding.tvXZxd.setText(entity.getXzxd());
            if (!TextUtils.isEmpty(entity.getHjdSqQhdm())){
                // A second asynchronous lookup turns the household area code into names. The text
                // shows the joined names followed by the address name, and nothing is shown when
                // the code is empty.
                FactoryUtils.getCodeAreaName(YiDiSerAddActivity.this, entity.getHjdSqQhdm(),
                        list -> binding.tvHjd.setText(StrUtils.getShowAreaListText(list)+entity.getHjdzDzmc()));
            }

        });


    }

    @Override
    public void onClick(View v) {
        // Each guarded action runs only when ButtonUtils.isFastClick returns true.
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_bg_zxd) {
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(YiDiSerAddActivity.this, "999999");
                areaPickerViewDialog.show();
                // The picker may return fewer than five levels; the levels it did not return are
                // cleared.
                areaPickerViewDialog.setAreaPickerViewCallback(new AreaPickerViewDialog.AreaPickerViewCallback() {
                    @Override
                    public void getResult(List<String> str, List<String> codes) {
                        Log.i("ppp", "onClick: " + new Gson().toJson(codes));
                        // Example: a picker result of three codes sets shengId, cityId and quId
                        // and leaves zhenId and jieId null. codes.get(0) expects at least one
                        // level.
                        shengId=codes.get(0);
                        cityId=codes.size() > 1 ? codes.get(1) : null;
                        quId=codes.size() > 2 ? codes.get(2) : null;
                        zhenId=codes.size() > 3 ? codes.get(3) : null;
                        jieId=codes.size() > 4 ? codes.get(4) : null;
                        binding.tvBgZxd.setText(StrUtils.listToStringText(str));
                    }
                });
            }
        } else if (v.getId() == R.id.tv_remark) {
            // The remark is edited in InputInfoActivity with a limit of "200". The text comes back
            // through onEvent(InputEntity), which accepts only tab 1, so the two tab values must
            // match.
            Bundle bundle = new Bundle();
            bundle.putString("title", "备注");
            bundle.putString("hint", "请输入备注");
            bundle.putString("info", binding.tvRemark.getText().toString());
            bundle.putInt("tab", 1);
            bundle.putString("len","200");
            XIntentUtil.redirectToNextActivity(YiDiSerAddActivity.this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_bg_sj_jzd) {
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(YiDiSerAddActivity.this, "999999");
                areaPickerViewDialog.show();
                areaPickerViewDialog.setAreaPickerViewCallback(new AreaPickerViewDialog.AreaPickerViewCallback() {
                    @Override
                    public void getResult(List<String> str,List<String> codes) {
                        Log.i("ppp", "onClick: " + new Gson().toJson(codes));
                        // Same handling as the first picker, but the codes fill the
                        // actual-residence fields.
                        shengSjId=codes.get(0);
                        citySjId=codes.size() > 1 ? codes.get(1) : null;
                        quSjId=codes.size() > 2 ? codes.get(2) : null;
                        zhenSjId=codes.size() > 3 ? codes.get(3) : null;
                        jieSjId=codes.size() > 4 ? codes.get(4) : null;
                        binding.tvBgSjJzd.setText(StrUtils.listToStringText(str));
                    }
                });
            }
        } else if (v.getId() == R.id.tv_bg_ryqk) {
            // Passes the current relation list, if any, so the editor starts from earlier entries;
            // the result comes back through onEvent(XieYiShiEventEntity).
            Bundle bundle = new Bundle();
            if (xieYiShiEvent != null) {
                bundle.putSerializable("info", xieYiShiEvent);
            }
            XIntentUtil.redirectToNextActivity(YiDiSerAddActivity.this, YiDiZxdGxAddActivity.class, bundle);
        } else if (v.getId() == R.id.tv_qy_hj) {
            CodeNameDialog codeNameDialog = new CodeNameDialog(YiDiSerAddActivity.this, StrUtils.getYesNoList());
            codeNameDialog.setOnClickDataListener(new CodeNameDialog.OnClickDataListener() {
                @Override
                public void onclickData() {
                    // Both code and name come from the selected item; the name is what postData
                    // checks for emptiness.
                    syqyHjdCode = codeNameDialog.getCode().getCode();
                    binding.tvQyHj.setText(codeNameDialog.getCode().getName());
                }
            });
            codeNameDialog.show();

        } else if (v.getId() == R.id.tv_qy_sc) {
            // The "ydgklx" dictionary is fetched again on every tap. Choosing code "1" fixes the
            // condition to "3" and disables tv_bg_tj; any other code re-enables the field and
            // clears its text.
            FactoryUtils.getBaseDataType(YiDiSerAddActivity.this, "ydgklx", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(YiDiSerAddActivity.this, (ArrayList<ZiDianEntity>) list);
                dialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
                    @Override
                    public void onclickData() {
                        binding.tvQySc.setText(dialog.getData().getMc());
                        qyscCode = dialog.getData().getDm();
                        if (!TextUtils.isEmpty(qyscCode) && qyscCode.equals("1")){
                            binding.tvBgTj.setText("临时外出");
                            bgtjCode="3";
                            binding.tvBgTj.setEnabled(false);
                        }else {
                            binding.tvBgTj.setEnabled(true);
                            binding.tvBgTj.setText( "");

                        }

                    }
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_bg_tj) {
            // The condition list depends on the duration code, so the duration has to be chosen
            // first.
            if (TextUtils.isEmpty(qyscCode)) {
                XToastUtil.showToast(YiDiSerAddActivity.this, "请先选择迁移时长");
                return;
            }
            FactoryUtils.getBaseDataType(YiDiSerAddActivity.this, "zxdbg_bgtj", list -> {
                ArrayList<ZiDianEntity> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only entries with dm "1" or "2" are kept, and only when qyscCode is "2" or
                    // "3"; for any other code the dialog gets an empty list. Example: a dictionary
                    // with dm 1, 2, 3 and 4 and qyscCode "2" shows dm 1 and 2.
                    if (qyscCode.equals("3") || qyscCode.equals("2")) {
                        if (list.get(i).getDm().equals("1") || list.get(i).getDm().equals("2")) {
                            dataList.add(list.get(i));
                        }
                    }
                }
                BaseZiDianDialog dialog = new BaseZiDianDialog(YiDiSerAddActivity.this, dataList);
                dialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
                    @Override
                    public void onclickData() {
                        binding.tvBgTj.setText(dialog.getData().getMc());
                        bgtjCode = dialog.getData().getDm();
                    }
                });
                dialog.show();
            });
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. The six text checks come
     * before the JSON is built, and the two image checks come inside it.
     */
    private void postData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/ryejzt/changeRequest");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // These checks read the displayed text, not the stored codes.
        if (TextUtils.isEmpty(binding.tvBgZxd.getText().toString())) {
            XToastUtil.showToast(YiDiSerAddActivity.this, "请选择申请变更执行地");
            return;
        }
        if (TextUtils.isEmpty(binding.tvBgSjJzd.getText().toString())) {
            XToastUtil.showToast(YiDiSerAddActivity.this, "请选择变更后实际居住地");
            return;
        }
        if (TextUtils.isEmpty(binding.etBgXsDz.getText().toString())) {
            XToastUtil.showToast(YiDiSerAddActivity.this, "请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(binding.tvQyHj.getText().toString())) {
            XToastUtil.showToast(YiDiSerAddActivity.this, "请选择是否迁移户籍");
            return;
        }
        if (TextUtils.isEmpty(binding.tvQySc.getText().toString())) {
            XToastUtil.showToast(YiDiSerAddActivity.this, "请选择预计停留时长");
            return;
        }
        if (TextUtils.isEmpty(binding.tvBgTj.getText().toString())) {
            XToastUtil.showToast(YiDiSerAddActivity.this, "请选择变更条件");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("tjrxm", binding.tvXm.getText().toString());
            // JSONObject.put with a null value removes the key, so area levels the picker did not
            // return are left out of the body.
            jsonObject.put("zxdShenQhdm",shengId );
            jsonObject.put("zxdShiQhdm", cityId );
            jsonObject.put("zxdQxQhdm", quId);
            jsonObject.put("zxdXzQhdm", zhenId);
            jsonObject.put("zxdSqQhdm", jieId );
            jsonObject.put("jzdShenQhdm", shengSjId);
            jsonObject.put("jzdShiQhdm", citySjId );
            jsonObject.put("jzdQxQhdm", quSjId);
            jsonObject.put("jzdXzQhdm", zhenSjId );
            jsonObject.put("jzdSqQhdm", jieSjId);
            jsonObject.put("jzdXqDz", binding.etBgXsDz.getText().toString());

            jsonObject.put("sfQyhj", syqyHjdCode);
            jsonObject.put("tlsc",qyscCode);
            jsonObject.put("bgtj", bgtjCode);
            jsonObject.put("sjLy", "3");
            jsonObject.put("bz", binding.tvRemark.getText().toString());
            JSONArray zxdGxArray = new JSONArray();
            // Each relation becomes an object with xm, dh, gx and jydw. With no relations the
            // array is empty but the key is still sent.
            if (xieYiShiEvent != null && xieYiShiEvent.getZxdGxBeanList() != null && xieYiShiEvent.getZxdGxBeanList().size() > 0) {
                for (int i = 0; i < xieYiShiEvent.getZxdGxBeanList().size(); i++) {
                    JSONObject zxdObject = new JSONObject();
                    zxdObject.put("xm", xieYiShiEvent.getZxdGxBeanList().get(i).getXm());
                    zxdObject.put("dh", xieYiShiEvent.getZxdGxBeanList().get(i).getDh());
                    zxdObject.put("gx", xieYiShiEvent.getZxdGxBeanList().get(i).getGx());
                    zxdObject.put("jydw", xieYiShiEvent.getZxdGxBeanList().get(i).getJydw());
                    zxdGxArray.put(zxdObject);
                }
            }
            jsonObject.put("zxdRelationList", zxdGxArray);
            JSONArray sqsArray = new JSONArray();
            // Each uploaded file in the photo grid becomes one entry: saved path, original name,
            // file type taken from that name, size, and a tag naming the grid.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject sqsObject = new JSONObject();
                    sqsObject.put("lj",imageAddImg.getPaths().get(i).getSavePath());
                    sqsObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    sqsObject.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    sqsObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    sqsObject.put("lx", "ejzt_bgsq_bgzmcl_zp");
                    sqsArray.put(sqsObject);
                }
            }
            // At least one proof photo is required; the check comes after the text fields, so this
            // toast appears only once those are filled.
            if (sqsArray.length() <= 0) {
                XToastUtil.showToast(YiDiSerAddActivity.this, "请上传变更证明材料");
                return;
            }
            jsonObject.put("bgzmtj", sqsArray);
            JSONArray grsqsArray = new JSONArray();
            if (imageAddSqs != null && imageAddSqs.getPaths() != null && imageAddSqs.getPaths().size() > 0) {
                for (int i = 0; i < imageAddSqs.getPaths().size(); i++) {
                    JSONObject objectGr = new JSONObject();
                    objectGr.put("lj", imageAddSqs.getPaths().get(i).getSavePath());
                    objectGr.put("mc", imageAddSqs.getPaths().get(i).getOriginName());
                    objectGr.put("hz", StrUtils.getFileType(imageAddSqs.getPaths().get(i).getOriginName()));
                    objectGr.put("dx", imageAddSqs.getPaths().get(i).getFileSize());
                    objectGr.put("lx", "ejzt_bgsq_grsqs_zp");
                    grsqsArray.put(objectGr);
                }
            }
            if (grsqsArray.length() <= 0) {
                XToastUtil.showToast(YiDiSerAddActivity.this, "请上传个人申请书");
                return;
            }
            jsonObject.put("grsqs", grsqsArray);
            // The JSON text is encrypted by SM2Utils.encrypt with the cached "params_token" value,
            // then posted with a loading dialog.
            XHttpUtils.postJson(YiDiSerAddActivity.this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()),
                    DialogUtils.showLoadDialog(YiDiSerAddActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            XResultData info = gson.fromJson(result, new TypeToken<XResultData>() {
                            }.getType());
                            // Status 0 means success: a TaskSpListEntity is broadcast so
                            // subscribers can refresh, and the screen closes. Any other status
                            // shows the server's error text and keeps the form open.
                            if (info.getStatus() == 0) {
                                XToastUtil.showToast(YiDiSerAddActivity.this, getString(R.string.add_sucess));
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                            } else {
                                XToastUtil.showToast(YiDiSerAddActivity.this, info.getErrorInfo());
                            }
                        }

                        @Override
                        public void onFailed(int errCode, String errMsg) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        } catch (JSONException e) {

        }
    }

    /**
     * 0 at start, 1 for the photo grid, 2 for the application-letter grid; set by the photo
     * dialogs.
     */
    private int from = 0;

    /**
     * Camera results come back as 119 (photo grid) or 211 (application-letter grid) and gallery
     * results as 188. Cancelled pickers and missing data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // The camera screen returns a single file path in the "path" extra.
            if (requestCode == 211) {
                String path = data.getStringExtra("path");
                uploadFile1(path);
            } else if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // 优先取压缩路径，其次真实路径，最后原始路径
                if (selectList != null) {
                    // Each selected file is uploaded separately, so a four-image pick makes four
                    // requests. from == 1 goes to the photo grid, and any other value goes to the
                    // application-letter grid.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            if (from == 1) {
                                uploadFile(media.getCompressPath());
                            } else {
                                uploadFile1(media.getCompressPath());
                            }
                        } else {
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                if (from == 1) {
                                    uploadFile(media.getRealPath());
                                } else {
                                    uploadFile1(media.getRealPath());
                                }
                            } else {
                                // A file with none of the three paths is skipped.
                                if (!TextUtils.isEmpty(media.getPath())) {
                                    if (from == 1) {
                                        uploadFile(media.getPath());
                                    } else {
                                        uploadFile1(media.getPath());
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == 119) {
                String path = data.getStringExtra("path");
                uploadFile(path);
            }
        }
    }

    /**
     * Sends the file as multipart field "file". On status 0 only the first returned entity is
     * appended to the photo grid; an empty data list adds nothing.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(YiDiSerAddActivity.this, params, DialogUtils.showLoadDialog(YiDiSerAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> xResultData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                        imageAddImg.addImage(xResultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(YiDiSerAddActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Same upload as uploadFile, but the result is appended to the application-letter grid.
     */
    private void uploadFile1(String path) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(YiDiSerAddActivity.this, params, DialogUtils.showLoadDialog(YiDiSerAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> xResultData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                        imageAddSqs.addImage(xResultData.getData().get(0));
                        imageAddSqs.notifyData();
                    }
                } else {
                    XToastUtil.showToast(YiDiSerAddActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Starts the camera with the request code for the current `from`: 119 for the photo grid and
     * 211 for the letter grid. With `from` at 0 nothing starts.
     */
    @Override
    protected void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 1) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, 119);
        } else if (from == 2) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, 211);
        }
    }

    /**
     * Tab 1 identifies the remark editor started in onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null && event.getTab() == 1) {
            binding.tvRemark.setText(event.getInfo());
        }
    }

    /**
     * Each event replaces the adapter and hides the entry button. If the list is null, the button
     * comes back and the list is hidden. Tapping any item reopens the editor with the whole event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity event) {
        if (event != null) {
            xieYiShiEvent = event;
            YiDiGxHxListAdapter adapter = new YiDiGxHxListAdapter(YiDiSerAddActivity.this, event.getZxdGxBeanList());
            binding.recycleZxdGx.setAdapter(adapter);
            binding.recycleZxdGx.setVisibility(View.VISIBLE);
            binding.tvBgRyqk.setVisibility(View.GONE);
            adapter.setOnItemClickListener(new YiDiGxHxListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ZxdGxBean dto, int item) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", event);
                    XIntentUtil.redirectToNextActivity(YiDiSerAddActivity.this, YiDiZxdGxAddActivity.class, bundle);
                }
            });
            if (event.getZxdGxBeanList() == null) {
                binding.recycleZxdGx.setVisibility(View.GONE);
                binding.tvBgRyqk.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Checks the three permissions directly instead of using grantResults. If any is still
     * missing, XPermissionUtil.initPermission runs once, because of the break; with an empty
     * permissions array the loop does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(YiDiSerAddActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(YiDiSerAddActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(YiDiSerAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                XPermissionUtil.initPermission(YiDiSerAddActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching the finished screen.
        EventBus.getDefault().unregister(this);
    }
}
