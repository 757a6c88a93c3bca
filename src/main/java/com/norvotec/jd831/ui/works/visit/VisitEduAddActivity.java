/*
 * Lets a user create or edit one home-visit education record for a person, collect photos and
 * videos for it, and submit it as encrypted JSON. initView fills the person and worker from the
 * "info" extra, or from FactoryUtils.getUserData when a "tag" extra is present. getData prefills
 * every field from a "msg" extra; that sets visitBh, and visitBh switches postData to the update
 * endpoint. Pickers set in initListener write shared fields such as the type code, cycle, area
 * codes and worker ID, and the visit content comes back through the EventBus onEvent. Picked media
 * go through onActivityResult and uploadFile into one of two grids, chosen by the from field, and
 * postData reads both grids when building the request.
 */
package com.norvotec.jd831.ui.works.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivityZoufangAddBinding;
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
import java.lang.reflect.Type;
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
 * Describe: 走访教育添加修改界面
 */
public class VisitEduAddActivity extends XBaseActivity<ActivityZoufangAddBinding> {

    /**
     * Person passed in the "info" extra. It can be null, and then the name, worker and
     * warning-state fields come only from the task fetch or the edit item.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Two separate grids. getPaths() of the image grid becomes the "zp" array and that of the
     * video grid the "sp" array in postData.
     */
    private ImageAddUtil imageAddImg, imageAddVideos;
    /**
     * 0 means the image grid started the picker and 1 means the video grid did. It is set when an
     * add button is pressed and read later, when the picker result arrives and again when each
     * upload returns, to choose which grid receives the file.
     */
    private int from = 0;
    /**
     * Empty when adding. When set in getData, it selects the updateByBh endpoint, is sent as "bh",
     * and picks the edit success message.
     */
    private String visitBh;
    /**
     * Taken from the "id" extra. It is sent as xyrbh and passed to the cycle lookup and the
     * user-data fetch.
     */
    private String peoId;
    /**
     * Warning-state number and name, always taken from the first entry of yjztbhList. They are
     * sent as yjztbh and yjztmc.
     */
    private String yjBh;
    private String yjMc;
    /**
     * Code and name pairs for four area levels: township, district, city and province. They are
     * filled by the area picker or the edit item and sent as the *Qhdm and *Qhmc fields.
     */
    private String zhenId;
    private String zhen;
    private String quId;
    private String qu;
    private String cityId;
    private String city;
    private String shengId;
    private String sheng;
    /**
     * Sent as gzrybh. The last writer wins: the info extra, the task fetch, the edit item or the
     * worker dialog.
     */
    private String workID;
    private String renWu; //从任务跳转进来
    /**
     * Holds the dm of the chosen dictionary entry, sent as "lx". The validation in postData checks
     * the button label, not this field.
     */
    private String jfTypeCode;
    /**
     * Cycle number and its start and end times. All three are empty strings for a non-cycle visit,
     * and a never-chosen cycle leaves them null.
     */
    private String zqBh;
    private String startTime, endTime;
    /**
     * Only set from the edit item. org.json's put removes a key whose value is null, so an add
     * request carries no "approval" key, and the same holds for any other field still null.
     */
    private String approval;

    @Override
    protected ActivityZoufangAddBinding getViewBinding() {
        return ActivityZoufangAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Extras read here are "id" (person number), "tag" (any non-empty value means the screen
        // was opened from a task) and "info" (a serialized PeopleInfoEntity).
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            workID = peopleListEntity.getFzrbh();
            // 默认取集合的第一个值
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                // The null and size checks above mean an empty or null list, or a null first
                // element, leaves yjBh and yjMc unset.
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, binding.tvVideoInfo);
        // from must be set before the picker opens, because the result handling reads it only once
        // the picker returns.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> {
            from = 0;
            // The dialog key "1" opens the camera; any other key opens the gallery. The camera
            // returns with request code 909 and the gallery with 188, and onActivityResult handles
            // both codes alike.
            DialogUtils.showPhotoDialog(VisitEduAddActivity.this, (key, value) -> {
                if (key.equals("1")) {
                    PictureSelector.create(VisitEduAddActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                } else {
                    PictureSelector.create(VisitEduAddActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(188);
                }
            });
        });

        imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
        // Same flow as the image grid, but for video. Recording is capped at 10 seconds on both
        // the camera and the gallery paths.
        imageAddVideos.setOnImageAddListener(() -> {
            from = 1;
            DialogUtils.showPhotoDialog(VisitEduAddActivity.this, (key, value) -> {
                if (key.equals("1")) {
                    PictureSelector.create(VisitEduAddActivity.this)
                            .openCamera(SelectMimeType.ofVideo())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setRecordVideoMaxSecond(10)
                            .forResultActivity(909);
                } else {
                    PictureSelector.create(VisitEduAddActivity.this)
                            .openGallery(SelectMimeType.ofVideo())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setRecordVideoMaxSecond(10)
                            .forResult(188);
                }
            });
        });

        // Registered so onEvent can receive the content typed in InputInfoActivity. It is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Any non-empty "tag" fetches the person again by peoId. The callback overwrites workID,
        // the warning state and both labels, even when the "info" extra already set them.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, userEntity -> {
                workID = userEntity.getFzrbh();
                if (userEntity.getYjztbhList() != null && userEntity.getYjztbhList().size() > 0 && userEntity.getYjztbhList().get(0) != null) {
                    yjBh = userEntity.getYjztbhList().get(0).getYjztbh();
                    if (userEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                        yjMc = userEntity.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
                binding.tvName.setText(userEntity.getXm());
                binding.tvWorkName.setText(userEntity.getFzrxm());
            });
        }
    }

    @Override
    protected void initListener() {

        // 走访类型
        binding.btJfType.setOnClickListener(v -> {
            // Loads the dictionary list for this type key. The chosen entry's mc is shown on the
            // button and its dm is kept as jfTypeCode.
            FactoryUtils.getBaseDataType(VisitEduAddActivity.this, "lg_xdry_zfjy_lx", data -> {
                BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(VisitEduAddActivity.this, (ArrayList) data);
                baseZiDianDialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
                    @Override
                    public void onclickData() {
                        binding.btJfType.setText(baseZiDianDialog.getData().getMc());
                        jfTypeCode = baseZiDianDialog.getData().getDm();
                    }
                });
                baseZiDianDialog.show();
            });
        });

        binding.tvJfZq.setOnClickListener(v -> {
            // The returned cycle list gets one extra entry appended at the end, whose kssj is the
            // non-cycle label. Picking it clears all three cycle fields to empty strings; picking
            // a real cycle keeps its bh, kssj and jssj and shows the range.
            FactoryUtils.getZhouQiData(this, "/homevisiting/app/jf/getCycle", peoId, "", data -> {
                ZHouQiEntity zHouQiEntity = new ZHouQiEntity();
                zHouQiEntity.setKssj("非周期走访");
                data.add(zHouQiEntity);
                ZhouQiDialog jfZqDialog = new ZhouQiDialog(this, (ArrayList) data);
                jfZqDialog.setOnClickDataListener(() -> {
                    // The non-cycle choice is recognised only by comparing kssj with the label
                    // text, since the added entry has no bh.
                    if (jfZqDialog.getCode().getKssj().equals("非周期走访")) {
                        zqBh = "";
                        startTime = "";
                        endTime = "";
                        binding.tvJfZq.setText("非周期走访");
                    } else {
                        zqBh = jfZqDialog.getCode().getBh();
                        startTime = jfZqDialog.getCode().getKssj();
                        endTime = jfZqDialog.getCode().getJssj();
                        binding.tvJfZq.setText(StrUtils.getSplitDev(jfZqDialog.getCode().getKssj()) + "至" + StrUtils.getSplitDev(StrUtils.getDev(jfZqDialog.getCode().getJssj(), "")));
                    }

                });
                jfZqDialog.show();
            });
        });

        binding.tvJfDate.setOnClickListener(v -> {
            // The flags enable year, month and day and disable hour, minute and second, so only a
            // date is picked and it is shown as yyyy-MM-dd.
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                binding.tvJfDate.setText(format1);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .build();
            pvTime.show();
        });

        binding.btSure.setOnClickListener(v -> {
            postData();
        });

        binding.tvJfArea.setOnClickListener(v -> {
            // Each time a pick is made, the callback receives parallel lists: codes for the IDs
            // and entity for the names. Index 0 is the province and index 3 the township.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(VisitEduAddActivity.this, "999999", 4);
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback((entity, codes) -> {
                // Each level is taken only if the picker returned that many codes; the deeper ones
                // are cleared first, so no level of an earlier pick stays.
                cityId = city = quId = qu = zhenId = zhen = null;
                // For example, three returned codes set the province, city and district pairs,
                // while the township pair stays null from the reset above. The label then joins
                // only three names.
                if (codes.size() >= 1) {
                    shengId = codes.get(0);
                    sheng = entity.get(0);
                }
                if (codes.size() >= 2) {
                    cityId = codes.get(1);
                    city = entity.get(1);
                }
                if (codes.size() >= 3) {
                    quId = codes.get(2);
                    qu = entity.get(2);
                }
                if (codes.size() >= 4) {
                    zhenId = codes.get(3);
                    zhen = entity.get(3);
                }
                binding.tvJfArea.setText(StrUtils.getDev(sheng, "") + StrUtils.getDev(city, "") + StrUtils.getDev(qu, "") + StrUtils.getDev(zhen, ""));
            });
        });

        binding.tvDec.setOnClickListener(v -> {
            // The typed text does not come back through an activity result. InputInfoActivity's
            // output reaches this screen as an InputEntity in onEvent.
            Bundle data = new Bundle();
            data.putString("title", "走访内容");
            data.putString("hint", "请输入走访内容");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, data);
        });

        binding.tvWorkName.setOnClickListener(v -> {
            // The chosen worker's yhXm becomes the label and its id becomes workID.
            FactoryUtils.getWorkList(this, data -> {
                BaseWorkDialog baseZiDianDialog = new BaseWorkDialog(VisitEduAddActivity.this, (ArrayList) data);
                baseZiDianDialog.setOnClickDataListener(() -> {
                    binding.tvWorkName.setText(baseZiDianDialog.getData().getYhXm());
                    workID = baseZiDianDialog.getData().getId();
                });
                baseZiDianDialog.show();
            });
        });
    }

    @Override
    protected void getData() {
        // A "msg" extra means edit mode. Without it, getData leaves the form empty. This method
        // uses the grids built in initView.
        VisitInfoEntity currentItem = (VisitInfoEntity) getIntent().getSerializableExtra("msg");
        if (currentItem != null) {
            setTitle("走访教育编辑");
            // Concatenating with "" turns each value into a String. A null value becomes the text
            // "null", which TextUtils.isEmpty treats as non-empty.
            visitBh = currentItem.getBh() + "";
            workID = currentItem.getGzrybh() + "";
            yjBh = currentItem.getYjztbh() + "";
            yjMc = currentItem.getYjztmc();
            // The person's name comes from a separate "name" extra, not from the edit item.
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(currentItem.getGzryxm());
            zqBh = currentItem.getZqBh();
            // Empty cycle dates stay empty; others get " 00:00:00" appended before being sent back
            // as zqKssj and zqJssj.
            startTime = TextUtils.isEmpty(currentItem.getZqKssj()) ? "" : currentItem.getZqKssj() + " 00:00:00";
            endTime = TextUtils.isEmpty(currentItem.getZqJssj()) ? "" : currentItem.getZqJssj() + " 00:00:00";
            binding.tvJfZq.setText(currentItem.getZq());
            binding.tvJfDate.setText(currentItem.getZfsj());
            binding.etAddress.setText(currentItem.getDz());
            binding.tvDec.setText(currentItem.getZfnr());
            // The type code and the label both come from the item's lx, so a resubmit without
            // reopening the type dialog keeps the stored type.
            jfTypeCode = currentItem.getLx().getCode();
            binding.btJfType.setText(currentItem.getLx().getName());

            shengId = currentItem.getShengQhdm();
            sheng = currentItem.getShengQhmc();
            cityId = currentItem.getShiQhdm();
            city = currentItem.getShiQhmc();
            quId = currentItem.getQuQhdm();
            qu = currentItem.getQuQhmc();
            zhenId = currentItem.getXzQhdm();
            zhen = currentItem.getXzQhmc();
            approval = currentItem.getApproval();
            binding.tvJfArea.setText(sheng + city + qu + zhen);
            // Stored photos are rebuilt as OssFileEntity with lj as the save path, mc as the name
            // and dx as the size. That is the shape postData reads back, so files kept unchanged
            // are resubmitted as they were.
            if (currentItem.getZp() != null && currentItem.getZp().size() > 0) {
                for (int i = 0; i < currentItem.getZp().size(); i++) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setSavePath(currentItem.getZp().get(i).getLj());
                    entity.setOriginName(currentItem.getZp().get(i).getMc());
                    entity.setFileSize(currentItem.getZp().get(i).getDx());
                    imageAddImg.addImage(entity);
                    imageAddImg.notifyData();
                }
            }

            // Same rebuilding for the stored videos into the video grid.
            if (currentItem.getSp() != null && currentItem.getSp().size() > 0) {
                for (int i = 0; i < currentItem.getSp().size(); i++) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setSavePath(currentItem.getSp().get(i).getLj());
                    entity.setOriginName(currentItem.getSp().get(i).getMc());
                    entity.setFileSize(currentItem.getSp().get(i).getDx());
                    imageAddVideos.addImage(entity);
                    imageAddVideos.notifyData();
                }
            }
        }
    }

    /**
     * Checks run in this order, and the first failure shows a toast and returns before any
     * request: date, type, area, detail address, content, at least one image, then at least one
     * video.
     */
    private void postData() {
        String test;
        if (!TextUtils.isEmpty(visitBh)) {
            test = "/homevisiting/app/zfjy/updateByBh";
        } else {
            test = "/homevisiting/app/zfjy/save";
        }
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + test);
        // The body is sent as a JSON string, encrypted before sending.
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        if (TextUtils.isEmpty(binding.tvJfDate.getText().toString())) {
            XToastUtil.showToast(this, "请选择走访日期");
            return;
        }
        if (TextUtils.isEmpty(binding.btJfType.getText().toString())) {
            XToastUtil.showToast(this, "请选择走访类型");
            return;
        }
        if (TextUtils.isEmpty(binding.tvJfArea.getText().toString())) {
            XToastUtil.showToast(this, "请选择走访地址");
            return;
        }
        if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
            XToastUtil.showToast(this, "请输入走访详细地址");
            return;
        }
        if (TextUtils.isEmpty(binding.tvDec.getText().toString())) {
            XToastUtil.showToast(this, "请输入走访内容");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Only an edit request carries "bh". The update endpoint needs it to find the record.
            if (!TextUtils.isEmpty(visitBh)) {
                jsonObject.put("bh", visitBh);
            }
            jsonObject.put("xyrxm", binding.tvName.getText().toString());
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("gzrybh", workID);
            jsonObject.put("gzryxm", binding.tvWorkName.getText().toString());
            jsonObject.put("zq", binding.tvJfZq.getText().toString());
            jsonObject.put("zqBh", zqBh);
            jsonObject.put("zqKssj", startTime);
            jsonObject.put("zqJssj", endTime);
            jsonObject.put("zfsj", binding.tvJfDate.getText().toString());
            jsonObject.put("dz", binding.etAddress.getText().toString());
            jsonObject.put("zfnr", binding.tvDec.getText().toString());
            jsonObject.put("lx", jfTypeCode);
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("yjztmc", yjMc);
            jsonObject.put("shengQhdm", shengId);
            jsonObject.put("shengQhmc", sheng);
            jsonObject.put("shiQhdm", cityId);
            jsonObject.put("shiQhmc", city);
            jsonObject.put("quQhdm", quId);
            jsonObject.put("quQhmc", qu);
            jsonObject.put("xzQhdm", zhenId);
            jsonObject.put("xzQhmc", zhen);
            jsonObject.put("sjLy", "3");
            jsonObject.put("approval", approval);
            // Longitude and latitude come from the shared cache under "lon" and "lat", with an
            // empty string when either is absent.
            jsonObject.put("lng", XShareCacheUtils.getInstance().get("lon", ""));
            jsonObject.put("lat", XShareCacheUtils.getInstance().get("lat", ""));
            JSONArray imgArray = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsonObject2.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    // Every image entry is labelled "jpeg" and every video entry "mp4", whatever
                    // the picked file's real type.
                    jsonObject2.put("hz", "jpeg");
                    jsonObject2.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    imgArray.put(jsonObject2);
                }
            }
            if (imgArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传图片");
                return;
            } else {
                jsonObject.put("zp", imgArray);
            }
            JSONArray videoArray = new JSONArray();
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    jsonObject2.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    jsonObject2.put("hz", "mp4");
                    jsonObject2.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    videoArray.put(jsonObject2);
                }
            }
            if (videoArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传视频");
                return;
            } else {
                jsonObject.put("sp", videoArray);
            }
            // The JSON text is encrypted with SM2Utils using the cached "params_token" value, and
            // the result becomes the request body.
            XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<XResultData>() {
                    }.getType();
                    XResultData data = gson.fromJson(result, type);
                    // Status 0 counts as success. The toast text depends on edit or add mode, an
                    // empty VisitListEntity is posted on the default EventBus, and the screen
                    // closes. Any other status shows the server's errorInfo and keeps the form
                    // open.
                    if (data.getStatus() == 0) {
                        if (!TextUtils.isEmpty(visitBh)) {
                            XToastUtil.showToast(VisitEduAddActivity.this, getString(R.string.edit_sucess));
                        } else {
                            XToastUtil.showToast(VisitEduAddActivity.this, getString(R.string.add_sucess));
                        }
                        EventBus.getDefault().post(new VisitListEntity());
                        finish();
                    } else {
                        XToastUtil.showToast(VisitEduAddActivity.this, data.getErrorInfo());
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
     * Only RESULT_OK results with request code 188 (gallery) or 909 (camera) are handled. Each
     * selected item is uploaded on its own, so picking three files starts three uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && (requestCode == 188 || requestCode == 909)) {
                ArrayList<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
                if (medias != null) {
                    for (LocalMedia media : medias) {
                        // A compressed path is used only for images (from 0). Videos, and
                        // uncompressed images, use the real path, and an item with an empty real
                        // path is skipped.
                        if (media.isCompressed() && from == 0) {
                            uploadFile(media.getCompressPath());
                        } else {
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the file as the multipart field "file" while a loading dialog shows. On status 0, only
     * the first returned OssFileEntity is appended, and the grid is chosen by the value from holds
     * when the response arrives.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        if (from == 0) {
                            imageAddImg.addImage(data.getData().get(0));
                            imageAddImg.notifyData();
                        } else {
                            imageAddVideos.addImage(data.getData().get(0));
                            imageAddVideos.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(VisitEduAddActivity.this, data.getErrorInfo());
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

    /**
     * Runs on the main thread and replaces the content label with the text entered in
     * InputInfoActivity. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            binding.tvDec.setText(entity.getInfo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
