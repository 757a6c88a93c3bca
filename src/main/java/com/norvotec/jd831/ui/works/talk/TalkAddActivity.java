/*
 * Collects and submits one talk record for a person, either as a new record or as an edit of an
 * existing one. Intent extras prefill the form: "info" supplies the person and their worker, and
 * "msg" supplies a whole record and switches the screen into edit mode. Pickers and dialogs fill
 * the form fields. Photos and attachments are uploaded one by one and collected in two grids. The
 * summary text and the talk content come back from other screens as EventBus events. postData
 * validates everything, builds a JSON body, encrypts it with SM2Utils and posts it to the save or
 * the update endpoint.
 */
package com.norvotec.jd831.ui.works.talk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.norvotec.jd831.adapter.drug.TalkNeiRongAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkInfoEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivityTalkAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.ZhouQiDialog;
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

public class TalkAddActivity extends XBaseActivity<ActivityTalkAddBinding> {
    /**
     * workID is written by several sources: the "info" extra, the user-data fetch, an edited
     * record and the worker dialog. The most recent write is the id sent as gzrybh.
     */
    private String workID, yjBh, renWu, yjMc,talkBh;
    /**
     * startTime, endTime and zqBh stay null until a cycle is picked or a record is loaded, and
     * become empty strings when the non-periodic option is chosen.
     */
    private String startTime, endTime, thTypeCode;
    /**
     * Region codes and names for up to four levels. Each id is paired with the name at the same
     * level and sent as the shengQh, shiQh, quQh and xzQh fields.
     */
    private String shengId, sheng, cityId, city, quId, qu, zhenId, zhen;
    private String peoId;
    private ImageAddUtil imageAddImg, imageAddVideos;

    /**
     * 0 means the photo grid and 1 means the attachment grid. It is set when the user taps add on
     * a grid, and it is read again when picker results and upload responses arrive.
     */
    private int from = 0;
    /**
     * Holds the talk content list. It is filled from an edited record or from a
     * XieYiShiEventEntity event, handed to TalkNeiRongActivity when that screen is reopened, and
     * read by postData to build the "nr" array.
     */
    private XieYiShiEventEntity xieYiShiEvent;
    /**
     * approval is only ever set from an edited record, and postData sends it back unchanged. It
     * stays null for a new record.
     */
    private String zqBh,approval;
    private PeopleInfoEntity peopleListEntity;

    @Override
    protected ActivityTalkAddBinding getViewBinding() {
        return ActivityTalkAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The person id is sent as xyrbh, used for the cycle lookup and passed to the user-data
        // fetch.
        peoId = getIntent().getStringExtra("id");
        // A non-empty "tag" extra makes initView fetch the person's data again further down.
        renWu =getIntent().getStringExtra("tag");
        peopleListEntity= (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity!=null){
            workID = peopleListEntity.getFzrbh();
            // Only the first entry of the list is used. A null list, an empty list or a null first
            // entry leaves yjBh and yjMc untouched.
            if (peopleListEntity.getYjztbhList()!=null&&peopleListEntity.getYjztbhList().size()>0&&peopleListEntity.getYjztbhList().get(0)!=null){
                yjBh=peopleListEntity.getYjztbhList().get(0).getYjztbh();
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt()!=null){
                    yjMc=peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
        }
        // Fills the two info labels above the photo and video grids through StrUtils.
        StrUtils.getPhotoVideoText2(binding.tvPhotoInfo, binding.tvVideoInfo);
        binding.recycleNr.setLayoutManager(new LinearLayoutManager(this));
        // Registration lets the two onEvent methods receive results from the content and summary
        // screens. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        //附件
        imageAddImg = new ImageAddUtil(TalkAddActivity.this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> {
            // Marks the photo grid as the target for whatever the picker returns next.
            from=0;
            DialogUtils.showPhotoDialog(TalkAddActivity.this, (choice, choiceText) -> {
                // The choice string "1" opens the camera. Any other choice opens the gallery with
                // Glide loading thumbnails. Both paths compress images and report back through
                // onActivityResult with 909 or 188.
                if (choice.equals("1")) {//拍照
                    PictureSelector.create(TalkAddActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                } else {
                    PictureSelector.create(TalkAddActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(188);
                }
            });
        });
        imageAddVideos = new ImageAddUtil(TalkAddActivity.this, binding.gridVideo);
        // The attachment grid works like the photo grid but sets from to 1. It uses
        // SelectMimeType.ofAll(), so images and video can both be chosen.
        imageAddVideos.setOnImageAddListener(() -> {
            from=1;
            DialogUtils.showPhotoDialog(TalkAddActivity.this, (choice, choiceText) -> {
                if (choice.equals("1")) {//拍照
                    PictureSelector.create(TalkAddActivity.this)
                            .openCamera(SelectMimeType.ofAll())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                } else {
                    PictureSelector.create(TalkAddActivity.this)
                            .openGallery(SelectMimeType.ofAll())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(188);
                }
            });
        });
        if(!TextUtils.isEmpty(renWu)){
            // This callback's results replace what the "info" extra set. yjBh changes only when
            // the fetched list has a non-null first entry. yjMc here comes from the entity's own
            // getRyyjzt(), not from the list entry, and changes only when that is non-null.
            FactoryUtils.getUserData(this, peoId, userInfoEntity -> {
                workID = userInfoEntity.getFzrbh();
                if (userInfoEntity.getYjztbhList()!=null&&userInfoEntity.getYjztbhList().size()>0&&userInfoEntity.getYjztbhList().get(0)!=null){
                    yjBh=userInfoEntity.getYjztbhList().get(0).getYjztbh();
                }
                if (userInfoEntity.getRyyjzt()!=null){
                    yjMc=userInfoEntity.getRyyjzt().getName();
                }
                binding.tvName.setText(userInfoEntity.getXm());
                binding.tvWorkName.setText(userInfoEntity.getFzrxm());
            });
        }


    }

    @Override
    protected void initListener() {
        binding.tvThType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the "lg_xdry_th_lx" dictionary. The chosen entry's name goes to the label
                // and its code to thTypeCode, which is sent as thlx.
                FactoryUtils.getBaseDataType(TalkAddActivity.this, "lg_xdry_th_lx", list -> {
                    BaseZiDianDialog zidianDialog = new BaseZiDianDialog(TalkAddActivity.this, (ArrayList) list);
                    zidianDialog.setOnClickDataListener(() -> {
                        binding.tvThType.setText(zidianDialog.getData().getMc());
                        thTypeCode = zidianDialog.getData().getDm();
                    });
                    zidianDialog.show();
                });


            }
        });
        binding.tvThZq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the person's talk cycles from "/talk/app/th/getCycle", then appends one
                // extra entry whose start text is "非周期谈话", so it appears last in the dialog.
                FactoryUtils.getZhouQiData(TalkAddActivity.this, "/talk/app/th/getCycle", peoId, "", list -> {
                    ZHouQiEntity zHouQiEntity=new ZHouQiEntity();
                    zHouQiEntity.setKssj("非周期谈话");
                    list.add(zHouQiEntity);
                    ZhouQiDialog zidianDialog = new ZhouQiDialog(TalkAddActivity.this, (ArrayList) list);
                    zidianDialog.setOnClickDataListener(() -> {
                        // Selection is recognised by comparing the start text with the sentinel.
                        // Picking it clears the cycle id and both times to empty strings and shows
                        // the sentinel text as the label.
                        if (zidianDialog.getCode().getKssj().equals("非周期谈话")){
                            zqBh="";
                            startTime="";
                            endTime="";
                            binding.tvThZq.setText("非周期谈话");
                        }else {
                            zqBh=zidianDialog.getCode().getBh();
                            startTime=zidianDialog.getCode().getKssj();
                            endTime=zidianDialog.getCode().getJssj();
                            // The label is the start and end joined by "至". A null end time
                            // becomes an empty string through getDev before getSplitDev formats
                            // it.
                            binding.tvThZq.setText(StrUtils.getSplitDev(zidianDialog.getCode().getKssj())+"至"+StrUtils.getSplitDev(StrUtils.getDev(zidianDialog.getCode().getJssj(), "")));
                        }

                    });
                    zidianDialog.show();
                });

            }
        });
        binding.tvThTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only year, month and day are enabled in the picker. The chosen date is written
                // to the label as yyyy-MM-dd, and postData sends that label text unchanged as
                // thsj.
                TimePickerView timeDialog = new TimePickerBuilder(TalkAddActivity.this, (date, pickerView) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format = sdf.format(date);
                    binding.tvThTime.setText(format);
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.black))
                        .setSubmitColor(getResources().getColor(R.color.black))
                        .build();
                timeDialog.show();
            }
        });
        binding.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postData();
            }
        });
        binding.tvThArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is set after show(), and it receives parallel lists of names and
                // ids, one per picked level, with at most four levels.
                AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(TalkAddActivity.this, "999999", 4);
                areaPickerViewDialog.show();
                areaPickerViewDialog.setAreaPickerViewCallback((areaName, areaID) -> {
                    // The picker may return fewer than four levels. Levels below the ones returned
                    // are cleared, so no value from a previous pick or the edited record remains.
                    if (areaID.size() >= 1) {
                        // An empty pick leaves the previous province in place, while the lower
                        // levels below are still cleared.
                        shengId = areaID.get(0);
                        sheng = areaName.get(0);
                    }
                    if (areaID.size() >= 2) {
                        cityId = areaID.get(1);
                        city = areaName.get(1);
                    } else {
                        cityId = null;
                        city = null;
                    }
                    if (areaID.size() >= 3) {
                        quId = areaID.get(2);
                        qu = areaName.get(2);
                    } else {
                        quId = null;
                        qu = null;
                    }
                    if (areaID.size() >= 4) {
                        zhenId = areaID.get(3);
                        zhen = areaName.get(3);
                    } else {
                        zhenId = null;
                        zhen = null;
                    }
                    // getDev turns null levels into empty strings, so the label joins only the
                    // levels that were picked, with no separator between them.
                    binding.tvThArea.setText(StrUtils.getDev(sheng, "") + StrUtils.getDev(city, "") + StrUtils.getDev(qu, "") + StrUtils.getDev(zhen, ""));
                });
            }
        });
        binding.tvNeiRong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current content list, if any, so the content screen can show it. The
                // edited list returns through onEvent(XieYiShiEventEntity).
                Bundle bundle=new Bundle();
                if (xieYiShiEvent!=null){
                    bundle.putSerializable("info",xieYiShiEvent);
                }
                XIntentUtil.redirectToNextActivity(TalkAddActivity.this, TalkNeiRongActivity.class,bundle);

            }
        });
        binding.tvGai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InputInfoActivity receives a title, a hint and the current summary text. Its
                // result comes back as an InputEntity event handled by onEvent(InputEntity).
                Bundle bundle=new Bundle();
                bundle.putString("title","谈话概要");
                bundle.putString("hint","请输入谈话概要");
                bundle.putString("info",binding.tvGai.getText().toString());
                XIntentUtil.redirectToNextActivity(TalkAddActivity.this, InputInfoActivity.class,bundle);
            }
        });
        binding.tvThType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getThType();
            }
        });

        binding.tvWorkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the worker list. The selected worker's display name fills the label, and
                // getId() replaces workID, which is sent as gzrybh.
                FactoryUtils.getWorkList(TalkAddActivity.this, list -> {
                    BaseWorkDialog zidianDialog = new BaseWorkDialog(TalkAddActivity.this, (ArrayList) list);
                    zidianDialog.setOnClickDataListener(() -> {
                        binding.tvWorkName.setText(zidianDialog.getData().getYhXm()); workID=zidianDialog.getData().getId();
                    });
                    zidianDialog.show();

                });

            }
        });
    }

    @Override
    protected void getData() {
        // A "msg" extra puts the screen into edit mode. talkBh being non-empty makes postData call
        // the update endpoint, add "bh" and show the edit toast.
        TalkInfoEntity infoEntity= (TalkInfoEntity) getIntent().getSerializableExtra("msg");
        if (infoEntity!=null){
            talkBh=infoEntity.getBh();
            // The person's name comes from a separate "name" extra, not from the record itself.
            binding.tvName.setText(getIntent().getStringExtra("name"));
            workID=infoEntity.getGzrybh();
            binding.tvWorkName.setText(infoEntity.getGzryxm());
            binding.tvThZq.setText(infoEntity.getZq());
            zqBh=infoEntity.getZqBh();
            startTime=infoEntity.getZqKssj();
            endTime=infoEntity.getZqJssj();
            binding.etAddress.setText(infoEntity.getThdd());
            binding.tvGai.setText(infoEntity.getThgy());
            binding.etAddress.setText(infoEntity.getThdd());
            // With a null thlx, thTypeCode and the type label stay empty, and postData stops at
            // the type check until a type is picked.
            if (infoEntity.getThlx()!=null){
                thTypeCode=infoEntity.getThlx().getCode();
                binding.tvThType.setText(infoEntity.getThlx().getName());
            }
            yjBh=infoEntity.getYjztbh()+"";
            yjMc=infoEntity.getYjztmc();
            binding.tvThTime.setText(infoEntity.getThsj());
            shengId=infoEntity.getShengQhdm();
            sheng=infoEntity.getShengQhmc();
            cityId=infoEntity.getShiQhdm();
            city=infoEntity.getShiQhmc();
            quId=infoEntity.getQuQhdm();
            qu=infoEntity.getQuQhmc();
            zhenId=infoEntity.getXzQhdm();
            zhen=infoEntity.getXzQhmc();
            approval=infoEntity.getApproval();
            // The area label is built from the record's four names joined directly, matching the
            // format the area picker callback produces.
            binding.tvThArea.setText(infoEntity.getShengQhmc()+infoEntity.getShiQhmc()+infoEntity.getQuQhmc()+infoEntity.getXzQhmc());
            // The loaded content list is kept in xieYiShiEvent, so postData sends it even if the
            // content screen is never opened again.
            if (infoEntity.getNr()!=null&&infoEntity.getNr().size()>0){
                binding.recycleNr.setVisibility(View.VISIBLE);
                for (int i = 0; i < infoEntity.getNr().size(); i++) {
                    if (xieYiShiEvent==null){
                        xieYiShiEvent = new XieYiShiEventEntity();
                    }
                    xieYiShiEvent.setNrBeanList(infoEntity.getNr());
                }
                binding.recycleNr.setAdapter(new TalkNeiRongAdapter(TalkAddActivity.this,infoEntity.getNr()));
            }
            if (infoEntity.getThzp()!=null&&infoEntity.getThzp().size()>0){
                for (int i = 0; i < infoEntity.getThzp().size(); i++) {
                    // Each stored photo is wrapped as an OssFileEntity with its path, name and
                    // size, so postData resubmits the same lj, mc and dx values.
                    OssFileEntity fileEntity = new OssFileEntity();
                    fileEntity.setSavePath(infoEntity.getThzp().get(i).getLj());
                    fileEntity.setOriginName(infoEntity.getThzp().get(i).getMc());
                    fileEntity.setFileSize(infoEntity.getThzp().get(i).getDx());
                    imageAddImg.addImage(fileEntity);
                    imageAddImg.notifyData();
                }
            }
            if (infoEntity.getThfj()!=null&&infoEntity.getThfj().size()>0){
                for (int i = 0; i < infoEntity.getThfj().size(); i++) {
                    // Stored attachments are re-added to the attachment grid in the same way as
                    // the photos.
                    OssFileEntity fileEntity = new OssFileEntity();
                    fileEntity.setSavePath(infoEntity.getThfj().get(i).getLj());
                    fileEntity.setOriginName(infoEntity.getThfj().get(i).getMc());
                    fileEntity.setFileSize(infoEntity.getThfj().get(i).getDx());
                    imageAddVideos.addImage(fileEntity);
                    imageAddVideos.notifyData();
                }
            }
        }
    }

    /**
     * Each check shows a toast and returns at the first failure, so no request is sent. The order
     * is: type, time, area, detailed address, content label, content list, summary, photos,
     * attachments.
     */
    private void postData() {
        String address="";
        // A record number, which is present only in edit mode, selects updateByBh. Otherwise the
        // record is sent to save.
        if (!TextUtils.isEmpty(talkBh)){
            address= "/talk/app/th/updateByBh";
        }else {
            address= "/talk/app/th/save";
        }
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + address);
        // The JSON headers are set on the params object that the encrypted body is later posted
        // with.
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        if (TextUtils.isEmpty(binding.tvThType.getText().toString())) {
            XToastUtil.showToast(this, "请选择谈话类型");
            return;
        }
        if (TextUtils.isEmpty(binding.tvThTime.getText().toString())) {
            XToastUtil.showToast(this, "请选择谈话时间");
            return;
        }
        if (TextUtils.isEmpty(binding.tvThArea.getText().toString())) {
            XToastUtil.showToast(this, "请选择谈话地点");
            return;
        }

        if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
            XToastUtil.showToast(this, "请输入谈话详细地址");
            return;
        }

        // This check only looks at the content label's text. The list itself is checked again at
        // the "nr" step below.
        if (TextUtils.isEmpty(binding.tvNeiRong.getText().toString())) {
            XToastUtil.showToast(this, "请输入谈话内容");
            return;
        }

        try {
            JSONObject jsonObject=new JSONObject();
            // "bh" is added only when editing, so the update endpoint can tell which record to
            // change.
            if (!TextUtils.isEmpty(talkBh)){
                jsonObject.put("bh",talkBh);
            }
            jsonObject.put("xyrbh",peoId);
            jsonObject.put("xyrxm",binding.tvName.getText().toString());
            jsonObject.put("gzrybh",workID);//谈话人员编号
            jsonObject.put("gzryxm",binding.tvWorkName.getText().toString());
            jsonObject.put("zq",binding.tvThZq.getText().toString());
            jsonObject.put("zqBh",zqBh);
            jsonObject.put("zqKssj",startTime);
            jsonObject.put("zqJssj",endTime);
            jsonObject.put("thdd",binding.etAddress.getText().toString());
            jsonObject.put("thgy",binding.tvGai.getText().toString());
            jsonObject.put("thlx",thTypeCode);
            jsonObject.put("yjztbh",yjBh);
            jsonObject.put("yjztmc",yjMc);
            jsonObject.put("thsj",binding.tvThTime.getText().toString());
            jsonObject.put("shengQhdm",shengId);
            jsonObject.put("shengQhmc",sheng);
            jsonObject.put("shiQhdm",cityId);
            jsonObject.put("shiQhmc",city);
            jsonObject.put("quQhdm",quId);
                    jsonObject.put("quQhmc",qu);
            jsonObject.put("xzQhdm",zhenId);
            jsonObject.put("xzQhmc",zhen);
            jsonObject.put("sjLy","3");
            jsonObject.put("approval",approval);
            // Longitude and latitude are read from the shared cache keys "lon" and "lat" as they
            // are at submit time.
            jsonObject.put("lng",  XShareCacheUtils.getInstance().getString("lon"));
            jsonObject.put("lat",XShareCacheUtils.getInstance().getString("lat"));
            JSONArray nrNrJson=new JSONArray();
            // Each content entry becomes an object holding the speaker's text as thrnr and the
            // other party's text as bthrnr. An empty or missing list leads to the content toast.
            if (xieYiShiEvent!=null&&xieYiShiEvent.getNrBeanList()!=null&&xieYiShiEvent.getNrBeanList().size()>0){
                for (int i = 0; i < xieYiShiEvent.getNrBeanList().size(); i++) {
                    JSONObject object=new JSONObject();
                    object.put("thrnr",xieYiShiEvent.getNrBeanList().get(i).getThrnr());
                    object.put("bthrnr",xieYiShiEvent.getNrBeanList().get(i).getBthrnr());
                    nrNrJson.put(object);
                }
            }
            if (nrNrJson.length() > 0) {
                jsonObject.put("nr", nrNrJson);
            } else {
                XToastUtil.showToast(this, "请输入谈话内容");
                return;
            }

            // The summary is only checked once the content has passed, so a form missing both
            // reports the content first.
            if (TextUtils.isEmpty(binding.tvGai.getText().toString())) {
                XToastUtil.showToast(this, "请输入谈话概要");
                return;
            }
            JSONArray syJson=new JSONArray();
            // Every entry in the photo grid becomes one "thzp" item. Its extension field hz is
            // always "jpeg", whatever the uploaded file actually is.
            if (imageAddImg!=null&&imageAddImg.getPaths()!=null&&imageAddImg.getPaths().size()>0){
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject json=new JSONObject();
                    json.put("lj",imageAddImg.getPaths().get(i).getSavePath());
                    json.put("mc",imageAddImg.getPaths().get(i).getOriginName());
                    json.put("hz","jpeg");
                    json.put("dx",imageAddImg.getPaths().get(i).getFileSize());
                    syJson.put(json);
                }
            }
            if (syJson.length() > 0) {
                jsonObject.put("thzp", syJson);
            } else {
                XToastUtil.showToast(this, "请上传谈话图片");
                return;
            }
            JSONArray zjsyJson=new JSONArray();
            if (imageAddVideos!=null&&imageAddVideos.getPaths()!=null&&imageAddVideos.getPaths().size()>0){
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject json=new JSONObject();
                    json.put("lj",imageAddVideos.getPaths().get(i).getSavePath());
                    json.put("mc",imageAddVideos.getPaths().get(i).getOriginName());
                    // The attachment extension is derived from the original file name by
                    // StrUtils.getFileType, because this grid can hold video as well as images.
                    json.put("hz",StrUtils.getFileType(imageAddVideos.getPaths().get(i).getOriginName()));
                    json.put("dx",imageAddVideos.getPaths().get(i).getFileSize());
                    zjsyJson.put(json);
                }
            }
            if (zjsyJson.length() > 0) {
                jsonObject.put("thfj", zjsyJson);
            } else {
                XToastUtil.showToast(this, "请上传谈话附件");
                return;
            }
            // The whole JSON string is encrypted with the cached "params_token" value, and the
            // resulting ciphertext is what postJson sends as the body.
            String sendMsg = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
            XHttpUtils.postJson(TalkAddActivity.this, params, sendMsg, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    XResultData resultData = gson.fromJson(result, new TypeToken<XResultData>() {}.getType());
                    // A status of 0 means success. A toast chosen by mode is shown and finish()
                    // closes the screen. Any other status shows the server's errorInfo and leaves
                    // the form as it is for another try.
                    if (resultData.getStatus() == 0) {

                        if (!TextUtils.isEmpty(talkBh)){
                            XToastUtil.showToast(TalkAddActivity.this,getString(R.string.edit_sucess));
                        }else {
                            XToastUtil.showToast(TalkAddActivity.this,getString(R.string.add_sucess));
                        }
                        finish();
                    } else {
                        XToastUtil.showToast(TalkAddActivity.this,  resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
        }
    }

    /**
     * Loads the "lg_xdry_th_lx" type dictionary and lets the user pick one entry, which sets the
     * type label and thTypeCode.
     */
    private void getThType(){
        FactoryUtils.getBaseDataType(this, "lg_xdry_th_lx", list -> {
            BaseZiDianDialog zidianDialog = new BaseZiDianDialog(TalkAddActivity.this, (ArrayList) list);
            zidianDialog.setOnClickDataListener(() -> {
                binding.tvThType.setText(zidianDialog.getData().getMc());
                thTypeCode = zidianDialog.getData().getDm();
            });
            zidianDialog.show();


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 188 (gallery) and 909 (camera) are handled the same way. Each selected item is
        // uploaded on its own, so choosing three items sends three uploads.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 188 || requestCode == 909) {
                // 图片、视频、音频选择 结果回调
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        // The compressed file is used only for the photo grid. For the attachment
                        // grid the real path is uploaded even when a compressed copy exists, and
                        // items with an empty real path are skipped.
                        if (media.isCompressed()&&from==0){
                            uploadFile(media.getCompressPath());
                        }else {
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }

                    }
                }
            }
        }
    }

    private void uploadFile(String filePath) {
        // Sends the file as the multipart part "file", with a loading dialog passed to XHttpUtils
        // for the length of the request.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(TalkAddActivity.this, params, DialogUtils.showLoadDialog(TalkAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Only the first OssFileEntity in the response is added. The target grid
                    // depends on from as it is when the response arrives.
                    if (resultData.getData() != null && ((List<OssFileEntity>) resultData.getData()).size() > 0) {
                        if (from==0){
                            imageAddImg.addImage(((List<OssFileEntity>) resultData.getData()).get(0));
                            imageAddImg.notifyData();
                        }else {
                            imageAddVideos.addImage(((List<OssFileEntity>) resultData.getData()).get(0));
                            imageAddVideos.notifyData();
                        }

                    }
                } else {
                    // A non-zero status shows the server's error text, and nothing is added to
                    // either grid.
                    XToastUtil.showToast(TalkAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            // Sets the summary label to the text returned by InputInfoActivity. postData then
            // reads that label as thgy.
            binding.tvGai.setText(event.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity event) {
        if (event != null) {
            // Replaces the stored content list and rebuilds the adapter, so the list on screen and
            // the list postData sends stay the same.
            xieYiShiEvent=event;
            TalkNeiRongAdapter adapter = new TalkNeiRongAdapter(TalkAddActivity.this, event.getNrBeanList());
            binding.recycleNr.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the two onEvent methods after the screen is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
