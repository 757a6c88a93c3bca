/*
 * Records a sign-in for one person and submits it. Names and IDs come from the "info" extra, or
 * from a user lookup when a "tag" extra is present. Camera photos and short videos are uploaded
 * one at a time, and each stored-file entry is added to its grid. The address comes back from a
 * map picker and the remark from an input screen, both delivered as EventBus events. postData then
 * checks that an address, at least one photo and at least one video exist, and posts the form as
 * SM2-encrypted JSON. The shared `from` flag decides which grid a returning camera result and its
 * upload land in.
 */
package com.norvotec.jd831.ui.works.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivitySignAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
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

public class SignAddActivity extends XBaseActivity<ActivitySignAddBinding> implements View.OnClickListener {

    /**
     * Taken from the "id" extra; sent as xyrbh and passed to the user lookup when a tag is
     * present.
     */
    private String peoId;
    /**
     * May be null when the caller sends no "info" extra, in which case names stay empty unless the
     * lookup fills them.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Sent as dqrBh; the lookup callback overwrites the value read from the info extra.
     */
    private String workID;
    /**
     * Both are read only from the first entry of getYjztbhList, and stay null when that list is
     * null or empty.
     */
    private String yjBh;
    private String yjMc;

    //签到图片
    private ImageAddUtil imageAddImg;
    //签到视频
    private ImageAddUtil imageAddVideos;
    private String signType="1";
    /**
     * 0 routes camera results and uploads to the photo grid, 1 to the video grid; set just before
     * the camera opens and read again when the result and the upload response arrive.
     */
    private int from=0;

    /**
     * These three stay null until a MapChoiceEntity event arrives; the coordinates are kept as
     * strings built from the numeric lat and lon.
     */
    private String mLatitude;
    private String mLongitude;
    private String areaCode;

    /**
     * renWu comes from the "tag" extra and controls both the lookup here and which branch runs
     * after a successful save; pro is passed only to sendGiveUp.
     */
    private String renWu;
    private String rwMs;
    private String pro;

    @Override
    protected ActivitySignAddBinding getViewBinding() {
        return ActivitySignAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        peoId = getIntent().getStringExtra("id");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            workID=peopleListEntity.getFzrbh();
            // Both the list size and the first element are checked before use, so a missing or
            // empty list leaves yjBh and yjMc unset instead of throwing.
            if (peopleListEntity.getYjztbhList()!=null&&peopleListEntity.getYjztbhList().size()>0){
                if (peopleListEntity.getYjztbhList().get(0)!=null){
                    yjBh=peopleListEntity.getYjztbhList().get(0).getYjztbh();
                    if (peopleListEntity.getYjztbhList().get(0).getRyyjzt()!=null) {
                        yjMc=peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo,binding.tvVideoInfo);
        binding.tvSignType.setText(getString(R.string.daiqiandao));

        // Registering here lets the InputEntity and MapChoiceEntity handlers below receive
        // results; onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        renWu=getIntent().getStringExtra("tag");
        rwMs=getIntent().getStringExtra("rwMs");
        pro=getIntent().getStringExtra("pro");
        // Only the values "2" and "3" reveal the tag view; any other value, or none, leaves its
        // visibility as the layout set it.
        if (!TextUtils.isEmpty(rwMs)){
            if (rwMs.equals("2")||rwMs.equals("3")){
                binding.tvTag.setText(getString(R.string.anbao));
                binding.tvTag.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(renWu)){
            // When the callback runs it replaces workID, yjBh and the shown names, so the lookup
            // result wins over the info extra. Here yjMc is read from the entity's own getRyyjzt
            // rather than from the first list entry.
            FactoryUtils.getUserData(this, peoId, data -> {
                workID=data.getFzrbh();
                if (data.getYjztbhList()!=null&&data.getYjztbhList().size()>0){
                    if (data.getYjztbhList().get(0)!=null){
                        yjBh=data.getYjztbhList().get(0).getYjztbh();
                    }
                }
                if (data.getRyyjzt()!=null) {
                    yjMc=data.getRyyjzt().getName();
                }
                binding.tvName.setText(data.getXm());
                binding.tvWorkName.setText(data.getFzrxm());
            });
        }

        // 获取当前时间
        String formattedDate = XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        // Starts with a full date-time; the date picker below replaces it with a date-only string,
        // so the lrsj sent depends on whether the picker was used.
        binding.tvSignTime.setText(formattedDate);
    }

    @Override
    protected void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvSignDate.setOnClickListener(this);
        binding.tvSignArea.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // Each grid has its own ImageAddUtil, and its getPaths() list later becomes the qdZp or
        // qdSp array in postData.
        imageAddImg=new ImageAddUtil(this,binding.gridImg);
        imageAddImg.setOnImageAddListener(new ImageAddUtil.OnImageAddListener() {
            @Override
            public void addImageClick() {
                // Must be set before the camera opens, because onActivityResult and the upload
                // callback both read it to pick the grid.
                from=0;
                PictureSelector.create(SignAddActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(new ImageFileCompressEngine())
                        .forResultActivity(909);
            }
        });

        imageAddVideos=new ImageAddUtil(this,binding.gridVideo);
        imageAddVideos.setOnImageAddListener(new ImageAddUtil.OnImageAddListener() {
            @Override
            public void addImageClick() {
                from=1;
                PictureSelector.create(SignAddActivity.this)
                        .openCamera(SelectMimeType.ofVideo())
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setRecordVideoMaxSecond(10)
                        .forResultActivity(909);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.bt_sure){
            postData();
        }else if (view.getId()  == R.id.tv_sign_date) {
            // The picker shows only year, month and day, so the chosen value has no time part.
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);
                binding.tvSignTime.setText(format);
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .build();
            pvTime.show();
        }else if (view.getId()==R.id.tv_remark){
            Bundle bundle=new Bundle();
            bundle.putString("title","备注");
            bundle.putString("hint","请输入备注");
            // Tab 1 is the value onEvent(InputEntity) checks before writing the remark, so a
            // different tab would leave the remark unchanged.
            bundle.putInt("tab",1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class,bundle);
        }else if (view.getId()==R.id.tv_sign_area) {
            // The picked location comes back as a MapChoiceEntity event, not through
            // onActivityResult.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        }
    }

    /**
     * Checks run in order: address, then photos, then video. The first one that fails shows a
     * toast and returns, so no request is sent.
     */
    private void postData() {
        RequestParams requestParams=new RequestParams(ApiHostUtils.getHostUrl()+"/sign/app/qd/saveQd");
        requestParams.addHeader("Content-Type","application/json");
        requestParams.addHeader("Origin-Content-Type","application/json");
        // The address check runs before the JSON is built; the coordinates and area code are not
        // checked and may still be null.
        if (TextUtils.isEmpty(binding.tvSignArea.getText().toString())) {
            XToastUtil.showToast(this, "请选择签到地址");
            return;
        }
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("xyrbh",peoId);
            jsonObject.put("yjztbh",yjBh);
            jsonObject.put("yjztmc",yjMc);
            jsonObject.put("xyrxm",binding.tvName.getText().toString());
            jsonObject.put("dqrBh",workID);
            jsonObject.put("dqrXm",binding.tvWorkName.getText().toString());
            jsonObject.put("lrsj",binding.tvSignTime.getText().toString());
            jsonObject.put("dz",binding.tvSignArea.getText().toString());
            jsonObject.put("lng", mLongitude);
            jsonObject.put("lat", mLatitude);
            jsonObject.put("xzqhdm", areaCode);
            jsonObject.put("sjLy","3");
            jsonObject.put("bz",binding.tvRemark.getText().toString());
            jsonObject.put("lx","1");

            // Each uploaded photo becomes an object with its save path, original name, size and a
            // fixed "jpeg" suffix.
            JSONArray picpathArray = new JSONArray();
            if (imageAddImg!=null) {
                if (imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject pathObj = new JSONObject();
                        pathObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        pathObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        pathObj.put("hz", "jpeg");
                        pathObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        picpathArray.put(pathObj);
                    }
                }
            }
            // An empty array means no upload succeeded for the photo grid.
            if (picpathArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传图片");
                return;
            }
            jsonObject.put("qdZp", picpathArray);

            // Built the same way as the photo array, with the suffix fixed to "mp4".
            JSONArray videopathArray = new JSONArray();

            if (imageAddVideos!=null) {
               if ( imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                        JSONObject pathObj = new JSONObject();
                        pathObj.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                        pathObj.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                        pathObj.put("hz", "mp4");
                        pathObj.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                        videopathArray.put(pathObj);
                    }
                }
            }
            if (videopathArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传签到视频");
                return;
            }
            jsonObject.put("qdSp", videopathArray);

            // The whole JSON string is encrypted with SM2Utils using the "params_token" value from
            // the shared cache, and a loading dialog is shown while the request runs.
            XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                            jsonObject.toString()), DialogUtils.showLoadDialog(this, "提交中..."),
                    new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            XResultData entity = new Gson().fromJson(result, new TypeToken<XResultData>() {
                            }.getType());
                            // A status of 0 counts as success; any other status shows the server's
                            // error text and keeps the screen open.
                            if (entity.getStatus() == 0) {
                                if (!TextUtils.isEmpty(renWu)){
                                    // For tag "2" the screen finishes only after sendGiveUp
                                    // succeeds, and then posts a TaskSpListEntity. Every other
                                    // case posts a SignListEntity and finishes right away.
                                    if (renWu.equals("2")){
                                        TaskApprovalFactory.sendGiveUp(SignAddActivity.this, pro, new TaskApprovalFactory.OnTaskShenPiCallback() {
                                            @Override
                                            public void onSuccess(String data) {
                                                XToastUtil.showToast(SignAddActivity.this,getString(R.string.add_sucess));
                                                EventBus.getDefault().post(new TaskSpListEntity());
                                                finish();
                                            }
                                        });
                                    }else {
                                        XToastUtil.showToast(SignAddActivity.this,getString(R.string.add_sucess));
                                        EventBus.getDefault().post(new SignListEntity());
                                        finish();
                                    }
                                }else {
                                    XToastUtil.showToast(SignAddActivity.this,getString(R.string.add_sucess));
                                    EventBus.getDefault().post(new SignListEntity());
                                    finish();
                                }
                            }else {
                                XToastUtil.showToast(SignAddActivity.this,entity.getErrorInfo());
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
     * 图片回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes 188 and 909 are handled the same way, and each selected item triggers
        // its own upload.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 188 || requestCode == 909) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia localMedia : selectList) {
                            // A compressed photo is first copied with a watermark and that copy is
                            // uploaded; a video, or an uncompressed item, uploads its real path,
                            // and an empty real path is skipped.
                            if (localMedia.isCompressed()&&from==0){
                                String photoWipePath = PhotoUtil.getWaterMarksPhotoPath(this,localMedia.getCompressPath());
                                uploadFile(photoWipePath);
                            }else {
                                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    uploadFile(localMedia.getRealPath());
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the file as the multipart field "file"; a success response carries a list of
     * stored-file entries, and only the first is used.
     */
    private void uploadFile(String filePath) {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        requestParams.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<OssFileEntity>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                        if (entity.getStatus() == 0) {
                            if (entity.getData() != null) {
                                if (entity.getData().size() > 0) {
                                    // `from` is read when the response arrives, so it selects the
                                    // grid of the most recent camera launch.
                                    if (from==0) {
                                        imageAddImg.addImage(entity.getData().get(0));
                                        imageAddImg.notifyData();
                                    } else if (from==1){
                                        imageAddVideos.addImage(entity.getData().get(0));
                                        imageAddVideos.notifyData();
                                    }
                                }
                            }
                        } else {
                            XToastUtil.showToast(SignAddActivity.this, entity.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        // Only tab 1 updates the remark, which matches the tab sent by the remark click.
        if (inputEntity!=null&&inputEntity.getTab()==1) {
            binding.tvRemark.setText(inputEntity.getInfo());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity mapChoiceEntity) {
        // Sets the shown address and the three location fields together, so a later pick replaces
        // all of them.
        if (mapChoiceEntity!=null) {
            binding.tvSignArea.setText(mapChoiceEntity.getAddress());
            mLatitude=mapChoiceEntity.getLat()+"";
            mLongitude=mapChoiceEntity.getLon()+"";
            areaCode=mapChoiceEntity.getAreaCode();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
