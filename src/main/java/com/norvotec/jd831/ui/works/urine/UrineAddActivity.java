/*
 * Records one detection entry for a person, either as a new record or as an edit of an existing
 * one, and sends it to the server as SM2-encrypted JSON. initView reads the intent extras and, in
 * task mode, fetches fresh person data; getData builds three media grids and fills the form from a
 * "msg" record if one is passed. Chosen codes are kept in fields that the click handlers, the
 * upload callbacks and postData all share, while the views show only the names. The from field
 * records which grid started a picker, so onActivityResult and uploadFile know where the uploaded
 * file belongs. The remark text comes back from InputInfoActivity over EventBus, and a successful
 * submit posts a TaskSpListEntity event and finishes.
 */
package com.norvotec.jd831.ui.works.urine;

import android.content.Intent;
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
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.UrineInfoEntity;
import com.norvotec.jd831.databinding.ActivityUrineAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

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
 * Holds all form state in fields rather than reading it back from views, because most views
 * display names while the request needs the matching codes.
 */
public class UrineAddActivity extends XBaseActivity<ActivityUrineAddBinding> implements View.OnClickListener {

    /**
     * Taken from the "id" extra; sent as xyrbh and used to look up the person in task mode.
     */
    private String peoId;//人员ID
    private PeopleInfoEntity peopleListEntity;
    /**
     * lxTypeCode must be set before the method list can load; a non-empty urineBh selects the
     * update endpoint unless renWu is "2".
     */
    private String workID,fsTypeCode,lxTypeCode,resultCode,yjBh,yjMc,approval,urineBh,renWu,rwMs,pro;

    /**
     * Region codes and names for four levels, filled by the area picker or by the "msg" record,
     * and sent as-is in postData.
     */
    private String shengId,sheng,cityId,city,quId,qu,zhenId,zhen;

    /**
     * Three grids that hold uploaded files: images go out as bg, videos as sp and attachments as
     * qtFj.
     */
    private ImageAddUtil imageAddImg,imageAddVideos,imageAddFuJian;
    /**
     * Set to 0, 1 or 2 when an add tile is tapped; read later when the picker returns and again
     * when the upload answers.
     */
    private int from=0;

    @Override
    protected ActivityUrineAddBinding getViewBinding() {
        return ActivityUrineAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // tag switches on task mode, rwMs can lock the detection type, and pro is passed to the
        // approval call after a task-mode save.
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        rwMs = getIntent().getStringExtra("rwMs");
        pro = getIntent().getStringExtra("pro");

        // An optional person object used to prefill the form before any network call.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity!=null){
            workID=peopleListEntity.getFzrbh();
            // Reads only the first status entry; an empty list or a null first element leaves yjBh
            // and yjMc unset.
            if (peopleListEntity.getYjztbhList()!=null&&peopleListEntity.getYjztbhList().size()>0&&peopleListEntity.getYjztbhList().get(0)!=null){
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt()!=null){
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
        }

        StrUtils.getPhotoVideoText2(binding.tvImgInfo,binding.tvVideoInfo, binding.tvFjInfo);
        // Registration is needed to receive the remark from the editor screen, and onDestroy
        // balances it.
        EventBus.getDefault().register(this);
        // In task mode the fetched entity overwrites workID, yjBh and the names taken from the
        // info extra; yjMc comes from the entity's own field here, not from the list entry.
        if (!TextUtils.isEmpty(renWu)){
            FactoryUtils.getUserData(this, peoId, entity -> {
                workID=entity.getFzrbh();
                if (entity.getYjztbhList()!=null&&entity.getYjztbhList().size()>0&&entity.getYjztbhList().get(0)!=null){
                    yjBh = entity.getYjztbhList().get(0).getYjztbh();
                }
                // The type lock only applies when the fetched entity has a status object; an rwMs
                // other than "0", "1" or "2" leaves the type field editable.
                if (entity.getRyyjzt()!=null){
                    yjMc = entity.getRyyjzt().getName();
                    //传了任务类型
                    if (!TextUtils.isEmpty(rwMs)){
                        if (rwMs.equals("2")) {
                            //安保任务
                            lxTypeCode = "2";
                            binding.tvJcLx.setText("安保任务");
                            binding.tvJcLx.setEnabled(false);
                        }else if (rwMs.equals("0")) {
                            //正常检测
                            lxTypeCode = "0";
                            binding.tvJcLx.setText("正常检测");
                            binding.tvJcLx.setEnabled(false);
                        }else if (rwMs.equals("1")){
                            //抽查检测
                            lxTypeCode = "1";
                            binding.tvJcLx.setText("抽查检测");
                            binding.tvJcLx.setEnabled(false);
                        }
                    }
                }
                binding.tvName.setText(entity.getXm());
                binding.tvWorkName.setText(entity.getFzrxm());
            });

            // Only in task mode, a passed rwlx preset fixes the detection method and disables its
            // field.
            CodeNameEntity mData = (CodeNameEntity) getIntent().getSerializableExtra("rwlx");
            if (mData!=null){
                binding.tvJcType.setText(mData.getName());
                fsTypeCode = mData.getCode();
                binding.tvJcType.setEnabled(false);
            }
        }
    }

    @Override
    protected void initListener() {
        binding.tvWorkName.setOnClickListener(this);
        binding.tvJcType.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.btJcDate.setOnClickListener(this);
        binding.tvJcLx.setOnClickListener(this);
        binding.btJcResult.setOnClickListener(this);
        binding.btJcTime.setOnClickListener(this);
        binding.tvJcArea.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view ID, and each branch updates both the visible text and the code field
        // that postData sends.
        if (view.getId() == R.id.bt_sure) {
            postData();
        } else if (view.getId() == R.id.tv_work_name) {
            // Loads the worker list first, then shows the picker; the chosen ID is turned into a
            // string for workID.
            FactoryUtils.getWorkList(this, list ->{
                BaseWorkDialog dialog = new BaseWorkDialog(this,(ArrayList) list);
                dialog.setOnClickDataListener(()->{
                    binding.tvWorkName.setText(dialog.getData().getYhXm());
                    workID = ""+dialog.getData().getId();
                });
                dialog.show();
            });
        }else if (view.getId() == R.id.tv_jc_type) {
            // The method list depends on the type code, so the type must be picked first; with
            // rwMs "2" the preset code "2" is what gets queried.
            if (TextUtils.isEmpty(lxTypeCode)){
                XToastUtil.showToast(this,"请选择检测类型");
                return;
            }
            getJianCheType(lxTypeCode);
        }else if (view.getId() == R.id.tv_jc_lx) {
               // Dictionary picker: the label (mc) is shown and the code (dm) goes into
               // lxTypeCode.
               FactoryUtils.getBaseDataType(this, "lg_xdry_jc_lx", data->{
                   BaseZiDianDialog dialog = new BaseZiDianDialog(this,(ArrayList) data);
                   dialog.setOnClickDataListener(()-> {
                       binding.tvJcLx.setText(dialog.getData().getMc());
                       lxTypeCode = dialog.getData().getDm();
                   });
                   dialog.show();
               });
        }else if (view.getId() == R.id.bt_jc_time) {
            // The flags enable only year, month and day, so the stored text is a plain date in
            // yyyy-MM-dd form with no time part.
            new TimePickerBuilder(this, (date, v) -> {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String times = simpleDateFormat.format(date);
                binding.btJcTime.setText(times);
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black))
                    .build().show();
        }else if (view.getId() == R.id.bt_jc_result) {
            // Same dictionary flow as the type picker, keeping the result code in resultCode.
            FactoryUtils.getBaseDataType(this, "lg_xdry_jc_jg", data->{
                BaseZiDianDialog dialog = new BaseZiDianDialog(this,(ArrayList) data);
                dialog.setOnClickDataListener(()-> {
                    binding.btJcResult.setText(dialog.getData().getMc());
                    resultCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        }
        else if (view.getId() == R.id.tv_jc_area) {
            // Opens with a fixed root code and a depth of 4, which matches the four levels the
            // callback below handles.
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this,
                    "999999",4);
            dialog.show();

            // Each returned level fills its fields in order: province, city, district, town. A
            // shorter pick clears the deeper levels, including values restored from the msg extra.
            dialog.setAreaPickerViewCallback((codeName, codeIds) -> {
                // An empty pick leaves the province untouched; for a two-level pick the city is
                // set and district and town are cleared.
                if (codeIds.size()>=1){
                    shengId = codeIds.get(0);
                    sheng = codeName.get(0);
                }
                if (codeIds.size()>=2){
                    cityId = codeIds.get(1);
                    city = codeName.get(1);
                } else {
                    // Codes are cleared to null but names to an empty string, so the label built
                    // below never contains the text "null" for a cleared level.
                    cityId = null;
                    city = "";
                }
                if (codeIds.size()>=3){
                    quId = codeIds.get(2);
                    qu = codeName.get(2);
                } else {
                    quId = null;
                    qu = "";
                }
                if (codeIds.size()>=4){
                    zhenId = codeIds.get(3);
                    zhen = codeName.get(3);
                } else {
                    zhenId = null;
                    zhen = "";
                }

                binding.tvJcArea.setText(sheng+city+qu+zhen);
            });
        } else if (view.getId() == R.id.tv_remark) {
            //跳转编辑界面
            Bundle bundle1 = new Bundle();
            // tab 1 tags the request so that onEvent only accepts the matching reply; the current
            // remark is passed in to be edited.
            bundle1.putString("title", "备注");
            bundle1.putString("hint", "请输入备注");
            bundle1.putInt("tab", 1);
            bundle1.putString("info", binding.tvRemark.getText().toString());
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle1);
        }
    }

    @Override
    protected void getData() {
        // The grids must exist before the "msg" prefill below adds files to them.
        imageAddImg = new ImageAddUtil(this,binding.gridImg);
        imageAddImg.setOnImageAddListener(()->{
            // from is set before the dialog opens, because the picker result arrives later through
            // onActivityResult.
            from=0;
            DialogUtils.showPhotoDialog(this, (codeName, codeIds) -> {
                // A dialog value of "1" opens the camera with request code 909; anything else
                // opens the gallery with 188, and both codes end up in the same branch of
                // onActivityResult.
                if (codeName.equals("1")){
                    PictureSelector.create(this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                }else {
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())//设置加载引擎
                            .setCompressEngine(new ImageFileCompressEngine())//设置压缩引擎
                            .forResult(188);
                }
            });
        });


        imageAddVideos = new ImageAddUtil(this,binding.gridVideo);
        imageAddVideos.setOnImageAddListener(()->{
            // Video picks use from 1 and a 10-second recording limit for both camera and gallery.
            from=1;
            DialogUtils.showPhotoDialog(this, (codeName, codeIds) -> {
                if (codeName.equals("1")){
                    PictureSelector.create(this)
                            .openCamera(SelectMimeType.ofVideo())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setRecordVideoMaxSecond(10)
                            .forResultActivity(909);
                }else {
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofVideo())
                            .setImageEngine(GlideEngine.createGlideEngine())//设置加载引擎
                            .setCompressEngine(new ImageFileCompressEngine())//设置压缩引擎
                            .setRecordVideoMaxSecond(10)
                            .forResult(188);
                }
            });
        });

        imageAddFuJian = new ImageAddUtil(this,binding.gridFj);
        imageAddFuJian.setOnImageAddListener(()->{
            // Attachments follow the same image flow as photos, but from 2 sends the uploaded file
            // to the attachment grid.
            from=2;
            DialogUtils.showPhotoDialog(this, (codeName, codeIds) -> {
                if (codeName.equals("1")){
                    PictureSelector.create(this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                }else {
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())//设置加载引擎
                            .setCompressEngine(new ImageFileCompressEngine())//设置压缩引擎
                            .forResult(188);
                }
            });
        });

        // A passed record puts the screen in edit mode, or in upload mode when tag is "2".
        UrineInfoEntity mData = (UrineInfoEntity) getIntent().getSerializableExtra("msg");
        if (mData!=null) {
            if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                setTitle("检测上传");
            } else {
                setTitle("检测记录编辑");
                urineBh =""+mData.getBh();
            }

            // bh is stored in both modes; in upload mode postData still chooses the save endpoint
            // but includes this bh in the body.
            urineBh =""+mData.getBh();
            workID = ""+mData.getGzrybh();
            yjBh = ""+mData.getYjztbh();
            yjMc = mData.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(mData.getGzryxm());

            binding.btJcTime.setText(mData.getSj());
            binding.tvAddress.setText(mData.getDz());
            // Requires the record to carry fs, lx and jg objects, because each one is dereferenced
            // without a null check.
            binding.tvJcType.setText(mData.getFs().getName());
            fsTypeCode = mData.getFs().getCode();
            binding.tvJcLx.setText(mData.getLx().getName());
            lxTypeCode = mData.getLx().getCode();
            binding.btJcResult.setText(mData.getJg().getName());
            resultCode = mData.getJg().getCode();

            shengId = mData.getShengQhdm();
            sheng = mData.getShengQhmc();
            cityId = mData.getShiQhdm();
            city = mData.getShiQhmc();
            quId = mData.getQuQhdm();
            qu = mData.getQuQhmc();
            zhenId = mData.getXzQhdm();
            zhen = mData.getXzQhmc();
            binding.tvJcArea.setText(sheng+city+qu+zhen);

            binding.tvRemark.setText(mData.getBz());
            // The approval value is not shown on screen and is sent back unchanged in postData.
            approval = mData.getApproval();

            // Each stored entry is rebuilt as an OssFileEntity with lj as the path, mc as the name
            // and dx as the size, so it matches freshly uploaded files.
            if (mData.getBg() != null && mData.getBg().size() > 0) {
                for (int i = 0; i < mData.getBg().size(); i++) {
                    OssFileEntity mInfo = new OssFileEntity();
                    mInfo.setSavePath(mData.getBg().get(i).getLj());
                    mInfo.setOriginName(mData.getBg().get(i).getMc());
                    mInfo.setFileSize(mData.getBg().get(i).getDx());
                    imageAddImg.addImage(mInfo);
                    imageAddImg.notifyData();
                }
            }

            if (mData.getSp() != null && mData.getSp().size() > 0) {
                for (int i = 0; i < mData.getSp().size(); i++) {
                    OssFileEntity mInfo = new OssFileEntity();
                    mInfo.setSavePath(mData.getSp().get(i).getLj());
                    mInfo.setOriginName(mData.getSp().get(i).getMc());
                    mInfo.setFileSize(mData.getSp().get(i).getDx());
                    imageAddVideos.addImage(mInfo);
                    imageAddVideos.notifyData();
                }
            }
        }
    }

    private void postData() {
        String path;
        // Endpoint choice: no bh uses save, a bh outside upload mode uses updateByBh, and a bh in
        // upload mode uses save.
        if (!TextUtils.isEmpty(urineBh)&&(TextUtils.isEmpty(renWu) || !renWu.equals("2"))) {
            path = "/check/app/jc/updateByBh";
        } else {
            path = "/check/app/jc/save";
        }
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + path);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // Checks run in order on the shown text, not on the codes, and the first empty field shows
        // a toast and stops before anything is sent.
        if (TextUtils.isEmpty(binding.tvWorkName.getText().toString())) {
            XToastUtil.showToast(this, "请选择工作人员");
            return;
        }

        if (TextUtils.isEmpty(binding.tvJcType.getText().toString())) {
            XToastUtil.showToast(this, "请选择检测方式");
            return;
        }

        if (TextUtils.isEmpty(binding.btJcTime.getText().toString())) {
            XToastUtil.showToast(this, "请选择检测时间");
            return;
        }

        if (TextUtils.isEmpty(binding.btJcResult.getText().toString())) {
            XToastUtil.showToast(this, "请选择检测结果");
            return;
        }

        try {
            JSONObject jsonParams = new JSONObject();
            // bh is left out entirely when unknown, so a plain create carries no bh key.
            if (!TextUtils.isEmpty(urineBh)){
               jsonParams.put("bh",urineBh);
            }
            jsonParams.put("xyrxm",binding.tvName.getText().toString());
            jsonParams.put("xyrbh",peoId);
            jsonParams.put("gzrybh", workID);
            jsonParams.put("gzryxm", binding.tvWorkName.getText().toString());
            jsonParams.put("sj", binding.btJcTime.getText().toString());
            jsonParams.put("dz", binding.tvAddress.getText().toString());
            jsonParams.put("lx", lxTypeCode);
            jsonParams.put("fs", fsTypeCode);
            jsonParams.put("jg", resultCode);
            jsonParams.put("yjztbh", yjBh);
            jsonParams.put("yjztmc", yjMc);
            jsonParams.put("shengQhdm", shengId);
            jsonParams.put("shengQhmc", sheng);
            jsonParams.put("shiQhdm", cityId);
            jsonParams.put("shiQhmc", city);
            jsonParams.put("quQhdm", quId);
            jsonParams.put("quQhmc", qu);
            jsonParams.put("xzQhdm", zhenId);
            jsonParams.put("xzQhmc", zhen);
            jsonParams.put("sjLy", "3");
            jsonParams.put("bz", binding.tvRemark.getText().toString());
            jsonParams.put("scLx","1");
            jsonParams.put("approval",approval);
            // Coordinates are read from the shared cache as they are now, not from when the form
            // was opened.
            jsonParams.put("lng", XShareCacheUtils.getInstance().getString("lon"));
            jsonParams.put("lat",XShareCacheUtils.getInstance().getString("lat"));


            // At least one image is required, and this is checked after the text fields, so its
            // toast appears only once they pass.
            JSONArray commentsGrid = new JSONArray();
            if (imageAddImg!=null&&imageAddImg.getPaths()!=null&&imageAddImg.getPaths().size()>0){
                for (int i=0;i<imageAddImg.getPaths().size();i++){
                    JSONObject mData = new JSONObject();
                    mData.put("lj",imageAddImg.getPaths().get(i).getSavePath());
                    mData.put("mc",imageAddImg.getPaths().get(i).getOriginName());
                    // The file type is fixed per grid (jpeg for images, mp4 for videos, jpg for
                    // attachments) and does not depend on the actual file.
                    mData.put("hz","jpeg");
                    mData.put("dx",imageAddImg.getPaths().get(i).getFileSize());
                    commentsGrid.put(mData);
                }
            }

            if (commentsGrid.length()<=0) {
                XToastUtil.showToast(this, "请上传图片");
                return;
            }
            jsonParams.put("bg",commentsGrid);

            // Videos and attachments are optional; their keys are omitted when the grid is empty.
            if (imageAddVideos!=null&&imageAddVideos.getPaths()!=null&&imageAddVideos.getPaths().size()>0){
                JSONArray videosData = new JSONArray();
                for (int i=0;i<imageAddVideos.getPaths().size();i++){
                    JSONObject videosObjData = new JSONObject();
                    videosObjData.put("lj",imageAddVideos.getPaths().get(i).getSavePath());
                    videosObjData.put("mc",imageAddVideos.getPaths().get(i).getOriginName());
                    videosObjData.put("hz","mp4");
                    videosObjData.put("dx",imageAddVideos.getPaths().get(i).getFileSize());
                    videosData.put(videosObjData);
                }
                jsonParams.put("sp",videosData);
            }

            if (imageAddFuJian!=null&&imageAddFuJian.getPaths()!=null&&imageAddFuJian.getPaths().size()>0){
                JSONArray qtFjData = new JSONArray();
                for (int i=0;i<imageAddFuJian.getPaths().size();i++){
                    JSONObject qtFjObjData = new JSONObject();
                    qtFjObjData.put("lj",imageAddFuJian.getPaths().get(i).getSavePath());
                    qtFjObjData.put("mc",imageAddFuJian.getPaths().get(i).getOriginName());
                    qtFjObjData.put("hz","jpg");
                    qtFjObjData.put("dx",imageAddFuJian.getPaths().get(i).getFileSize());
                    qtFjData.put(qtFjObjData);
                }
                jsonParams.put("qtFj",qtFjData);
            }


            String miBody;
            // The whole JSON is encrypted with the cached params_token and sent as the body, which
            // is why the JSON headers describe the original content type.
            miBody = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonParams.toString());
            XHttpUtils.postJson(this, params,miBody, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<Boolean> mData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // Status 0 counts as success; any other status shows the server's error text
                    // and keeps the screen open.
                    if (mData.getStatus() == 0) {
                        // In upload mode the approval call must finish first, and only its
                        // callback shows the toast, posts the event and finishes; the return stops
                        // the common finish below from also running.
                        if (!TextUtils.isEmpty(renWu)  && renWu.equals("2")){
                            TaskApprovalFactory.sendGiveUp(UrineAddActivity.this,pro,data->{
                                XToastUtil.showToast(UrineAddActivity.this, getString(R.string.add_sucess));
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                            });
                            return;
                        }else if (!TextUtils.isEmpty(urineBh)){
                            XToastUtil.showToast(UrineAddActivity.this, getString(R.string.edit_sucess));
                        }else {
                            XToastUtil.showToast(UrineAddActivity.this, getString(R.string.add_sucess));
                        }
                        // Tells listeners to reload their lists before this screen closes.
                        EventBus.getDefault().post(new TaskSpListEntity());
                        finish();
                    } else {
                        XToastUtil.showToast(UrineAddActivity.this, mData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera (909) and gallery (188) results share one path, and each selected item is
        // uploaded separately.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    if (data != null) {
                        ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList!=null&&selectList.size()>0){
                            for (LocalMedia media:selectList){
                                // Images and attachments are uploaded only when a compressed copy
                                // exists; videos use their real path when it is not empty.
                                if (from==0||from==2){
                                    if (media.isCompressed()){
                                        uploadFile(media.getCompressPath());
                                    }
                                }else {
                                    if (!TextUtils.isEmpty(media.getRealPath())){
                                        uploadFile(media.getRealPath());
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void uploadFile(String paths) {
        // Sends the file as a multipart field named file while a loading dialog is shown.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(paths));

        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, this.getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> mData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (mData.getStatus() == 0) {
                    // Only the first returned entry is added; from 0 goes to images, 1 to videos,
                    // and any other value to attachments.
                    if (mData.getData()!=null&&mData.getData().size()>0){
                        if (from==0){
                            imageAddImg.addImage(mData.getData().get(0));
                            imageAddImg.notifyData();
                        }else if (from==1){
                            imageAddVideos.addImage(mData.getData().get(0));
                            imageAddVideos.notifyData();
                        }else {
                            imageAddFuJian.addImage(mData.getData().get(0));
                            imageAddFuJian.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(UrineAddActivity.this, mData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



    private void getJianCheType(String type) {
        // The plain query is lx=<code>, for example lx=1, and it is encrypted and sent as the
        // value of the query URL parameter.
        String params = "lx="+type;
        final String miBody = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
        RequestParams mParam = new RequestParams(ApiHostUtils.getHostUrl() + "/check/app/jc/getCheckWayByLx" + "?query=" + miBody);
        mParam.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParam.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, mParam, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<CodeNameEntity>> mData = new Gson().fromJson(result, new TypeToken<XResultData<List<CodeNameEntity>>>() {
                }.getType());
                // A successful but empty list shows nothing; a picked item sets both the label and
                // fsTypeCode.
                if (mData.getStatus() == 0 && mData.getData()!=null) {
                    if (mData.getData().size()>0){
                        CodeNameDialog dialog = new CodeNameDialog(UrineAddActivity.this, (ArrayList<CodeNameEntity>) mData.getData());
                        dialog.setOnClickDataListener(()->{
                            binding.tvJcType.setText(dialog.getCode().getName());
                            fsTypeCode=dialog.getCode().getCode();
                        });
                        dialog.show();
                    }
                } else {
                    XToastUtil.showToast(UrineAddActivity.this, mData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs on the main thread so it can set the view directly; events with any other tab are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null && event.getTab() == 1) {
            binding.tvRemark.setText(event.getInfo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no later remark events reach this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
