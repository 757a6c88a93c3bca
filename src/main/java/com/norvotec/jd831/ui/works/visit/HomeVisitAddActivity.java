/*
 * Screen for entering a new home-visit record for one person, or editing an existing one. initView
 * reads the person from intent extras and sets up two media grids, one for photos and one for
 * videos. Each grid opens a picker; onActivityResult uploads each chosen file, and uploadFile adds
 * the returned file entity to the grid selected by the shared from field. initListener's dialogs
 * and getData's edit record fill the fields that postData later checks, packs into JSON, encrypts
 * and posts to the save or update endpoint. EventBus is registered in initView and unregistered in
 * onDestroy, and InputEntity events fill the visit content text.
 */
package com.norvotec.jd831.ui.works.visit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivityJiafangAddBinding;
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

/**
 *    家访记录编辑、录入
 */
public class HomeVisitAddActivity extends XBaseActivity<ActivityJiafangAddBinding> {

    //人员id
    private String peoId;
    //编号
    private String visitBh;
    /**
     * Task tag from the intent; when non-empty, initView fetches the person again and overwrites
     * workID and the warning-state fields.
     */
    private String renWu;
    /**
     * Worker code sent as gzrybh; it is set from the intent person, the refetched person, the
     * worker dialog or the edit record, whichever ran last.
     */
    private String workID;
    /**
     * Grid of uploaded photos; its getPaths() entries become the zp array in postData.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Grid of uploaded videos; its getPaths() entries become the sp array in postData.
     */
    private ImageAddUtil imageAddVideos;
    /**
     * Dictionary code of the chosen visit type, sent as lx; the button text shows the matching
     * name.
     */
    private String jfTypeCode;
    //省市区
    private String shengId,cityId,quId,zhenId;
    /**
     * approval is only filled from an edit record and is sent back unchanged; on a new record it
     * stays null.
     */
    private String sheng,city,qu,zhen,approval;
    /**
     * Person passed by the caller under "info"; it may be absent, in which case only the refetch
     * can fill the header.
     */
    private PeopleInfoEntity peopleListEntity;
    //用于区分 图片 和视频
    private  int from=0;
    /**
     * zqBh is the chosen cycle code, empty for a non-cycle visit; yjBh and yjMc come from the
     * person's first warning-state entry.
     */
    private String zqBh,yjBh,yjMc;
    /**
     * Cycle start as it is sent in zqKssj; it is empty when no cycle applies.
     */
    private String startTime;
    private String endTime;

    @Override
    protected ActivityJiafangAddBinding getViewBinding() {
        return ActivityJiafangAddBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the intent extras, fills the header from them, and builds both media grids with their
     * add handlers.
     */
    @Override
    protected void initView() {
        peoId=getIntent().getStringExtra("id");
        renWu=getIntent().getStringExtra("tag");
        peopleListEntity= (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity!=null){
            workID=peopleListEntity.getFzrbh();
            // Only the first warning-state entry is used, and only when the list exists, is not
            // empty and that entry is not null.
            if (peopleListEntity.getYjztbhList()!=null&&peopleListEntity.getYjztbhList().size()>0&&peopleListEntity.getYjztbhList().get(0)!=null){
                yjBh=peopleListEntity.getYjztbhList().get(0).getYjztbh();
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt()!=null){
                    yjMc=peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
        }
        // StrUtils.getPhotoVideoText is given the two info labels under the grids.
        StrUtils.getPhotoVideoText(binding.tvImgInfo,binding.tvVideoInfo);

        // The add handler sets from to 0 before opening the picker, so uploads started by this
        // pick go to the photo grid.
        imageAddImg=new ImageAddUtil(this,binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> {
            from=0;
            DialogUtils.showPhotoDialog(HomeVisitAddActivity.this, (result, result1) -> {
                // Choice "1" opens the camera with request code 909; any other choice opens the
                // gallery with request code 188. Both codes are accepted in onActivityResult.
                if (result.equals("1")){
                    //拍照
                    PictureSelector.create(HomeVisitAddActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                }else {
                    //打开图库
                    PictureSelector.create(HomeVisitAddActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(188);
                }
            });
        });

        // Same flow as the photo grid, but from is 1, video mime types are used and recording is
        // capped at 10 seconds.
        imageAddVideos=new ImageAddUtil(this,binding.gridVideo);
        imageAddVideos.setOnImageAddListener(() -> {
            from=1;
            DialogUtils.showPhotoDialog(HomeVisitAddActivity.this, (result, result1) -> {
                if (result.equals("1")){
                    //拍摄
                    PictureSelector.create(HomeVisitAddActivity.this)
                            .openCamera(SelectMimeType.ofVideo())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setRecordVideoMaxSecond(10)
                            .forResultActivity(909);
                }else {
                    //打开图库
                    PictureSelector.create(HomeVisitAddActivity.this)
                            .openGallery(SelectMimeType.ofVideo())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setRecordVideoMaxSecond(10)
                            .forResult(188);
                }
            });
        });

        // Registration is needed for onEvent to receive InputEntity; onDestroy removes it.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(renWu)){
            // Runs when a task tag is present. The callback repeats the intent-based header fill,
            // using the fetched data in place of the "info" extra.
            FactoryUtils.getUserData(this,peoId, data -> {
                workID=data.getFzrbh();
                if (data.getYjztbhList()!=null&&data.getYjztbhList().size()>0&&data.getYjztbhList().get(0)!=null){
                    yjBh=data.getYjztbhList().get(0).getYjztbh();
                    if (data.getYjztbhList().get(0).getRyyjzt()!=null){
                        yjMc=data.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
                binding.tvName.setText(data.getXm());
                binding.tvWorkName.setText(data.getFzrxm());
            });
        }
    }

    /**
     * Wires every picker on the form; each stores the code it picks in a field and the label it
     * picks in the view that postData later checks.
     */
    @Override
    protected void initListener() {
        //家访类型
        binding.btJfType.setOnClickListener(v -> FactoryUtils.getBaseDataType(this, "lg_xdry_jf_lx", dataTypes -> {
            // The dictionary list fetched for "lg_xdry_jf_lx" is shown in a dialog; picking an
            // entry stores both its name and its code.
            BaseZiDianDialog dianDialog=new BaseZiDianDialog(this, (ArrayList) dataTypes);
            dianDialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
                @Override
                public void onclickData() {
                    binding.btJfType.setText(dianDialog.getData().getMc());
                    jfTypeCode=dianDialog.getData().getDm();
                }
            });
            dianDialog.show();
        }));
        //家访周期
        binding.tvJfZq.setOnClickListener(v ->
                FactoryUtils.getZhouQiData(HomeVisitAddActivity.this, "/homevisiting/app/jf/getCycle",peoId, "",
                        list -> {
                            // A synthetic entry whose start text is "非周期家访" is appended after the
                            // server's cycles, so a visit outside any cycle can also be chosen.
                            ZHouQiEntity nationCodeEntity1=new ZHouQiEntity();
                            nationCodeEntity1.setKssj("非周期家访");
                            list.add(nationCodeEntity1);
                            ZhouQiDialog dialog=new ZhouQiDialog(HomeVisitAddActivity.this, (ArrayList) list);
                            dialog.setOnClickDataListener(() -> {
                                // The synthetic entry is recognised by its start text alone.
                                // Choosing it blanks the cycle code and times, so postData sends
                                // empty strings for them.
                                if (dialog.getCode().getKssj().equals("非周期家访")){
                                    zqBh="";
                                    startTime="";
                                    endTime="";
                                    binding.tvJfZq.setText("非周期家访");
                                }else {
                                    zqBh=dialog.getCode().getBh();
                                    startTime=dialog.getCode().getKssj();
                                    endTime=dialog.getCode().getJssj();
                                    // The label is the start and end passed through
                                    // StrUtils.getSplitDev, joined by "至". The end first passes
                                    // through getDev with an empty default.
                                    binding.tvJfZq.setText(StrUtils.getSplitDev(dialog.getCode().getKssj())+"至"+StrUtils.getSplitDev(StrUtils.getDev(dialog.getCode().getJssj(),"")));
                                }
                            });
                            dialog.show();
                        }));
        //家访日期
        binding.tvJfDate.setOnClickListener(v -> new TimePickerBuilder(HomeVisitAddActivity.this, (date, view) -> {
            // The picked date is shown as a zero-padded year-month-day string, and postData sends
            // that text as jfsj.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String sendTime = simpleDateFormat.format(date);
            binding.tvJfDate.setText(sendTime);
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black)).build().show());
        // postData runs all the validation itself, so the button has no checks of its own.
        binding.btSure.setOnClickListener(v -> {
            postData();
        });
        //家访地区
        binding.tvJfArea.setOnClickListener(v -> {
            // The picker is built with "999999" and 4, and the callback below reads at most four
            // levels from it.
            AreaPickerViewDialog dialog=new AreaPickerViewDialog(HomeVisitAddActivity.this,"999999",4);
            dialog.show();
            // The callback is set after show(); it gets parallel lists of names and codes, read
            // level by level. Example: three levels returned gives province, city and district,
            // and the town fields stay null.
            dialog.setAreaPickerViewCallback((parent_name, parent_id) -> {
                // The picker may return fewer than four levels. Levels not returned are cleared, so
                // nothing an earlier pick or getData set stays.
                cityId=city=quId=qu=zhenId=zhen=null;
                // Province is the only level not cleared first. If an empty list comes back, the
                // previous province remains.
                if (parent_id.size()>=1){
                    shengId=parent_id.get(0);
                    sheng=parent_name.get(0);
                }
                if (parent_id.size()>=2){
                    cityId=parent_id.get(1);
                    city=parent_name.get(1);
                }
                if (parent_id.size()>=3){
                    quId=parent_id.get(2);
                    qu=parent_name.get(2);
                }
                if (parent_id.size()>=4){
                    zhenId=parent_id.get(3);
                    zhen=parent_name.get(3);
                }
                // The label joins the four names, each passed through StrUtils.getDev with an
                // empty default. An empty label fails the area check in postData.
                binding.tvJfArea.setText(StrUtils.getDev(sheng,"")+StrUtils.getDev(city,"")+StrUtils.getDev(qu,"")+StrUtils.getDev(zhen,""));
            });
        });
        //填写家访记录
        binding.tvDec.setOnClickListener(v -> {
            // Opens the text-entry screen with a title and a hint. Within this class, tvDec is
            // filled only by onEvent or getData.
            Bundle bundle1=new Bundle();
            bundle1.putString("title","家访内容");
            bundle1.putString("hint","请输入家访内容");
            XIntentUtil.redirectToNextActivity(HomeVisitAddActivity.this, InputInfoActivity.class,bundle1);
        });
        // Fetches the worker list; picking a worker replaces both the displayed name and workID.
        binding.tvWorkName.setOnClickListener(v -> FactoryUtils.getWorkList(HomeVisitAddActivity.this, list -> {
            BaseWorkDialog dialog=new BaseWorkDialog(HomeVisitAddActivity.this, (ArrayList) list);
            dialog.setOnClickDataListener(() -> {
                binding.tvWorkName.setText(dialog.getData().getYhXm());
                workID=dialog.getData().getId();
            });
            dialog.show();
        }));
    }

    /**
     * Edit mode: when a VisitInfoEntity arrives under "msg", every field and both grids are filled
     * from it. The non-empty visitBh then makes postData call the update endpoint.
     */
    @Override
    protected void getData() {
        VisitInfoEntity data= (VisitInfoEntity) getIntent().getSerializableExtra("msg");
        if (data!=null){
            setTitle("家访记录编辑");
            // Concatenation with "" turns each value into a String; visitBh, workID and yjBh are
            // held as text.
            visitBh=data.getBh()+"";
            workID=data.getGzrybh()+"";
            yjBh=data.getYjztbh()+"";
            yjMc=data.getYjztmc();
            // The person's name comes from a separate "name" extra, not from the record.
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(data.getGzryxm());
            zqBh=data.getZqBh();
            // A midnight time part is appended to the cycle dates taken from the record, when present.
            startTime=TextUtils.isEmpty(data.getZqKssj())?"":data.getZqKssj()+" 00:00:00";
            endTime=TextUtils.isEmpty(data.getZqJssj())?"":data.getZqJssj()+" 00:00:00";
            binding.tvJfZq.setText(data.getZq());
            binding.tvJfDate.setText(data.getJfsj());
            binding.etAddress.setText(data.getDz());
            binding.tvDec.setText(data.getJfnr());
            // The type code and the type name both come from the record's lx object.
            jfTypeCode=data.getLx().getCode();
            binding.btJfType.setText(data.getLx().getName());
            shengId=data.getShengQhdm();
            sheng=data.getShengQhmc();
            cityId=data.getShiQhdm();
            city=data.getShiQhmc();
            quId=data.getQuQhdm();
            qu=data.getQuQhmc();
            zhenId=data.getXzQhdm();
            zhen=data.getXzQhmc();
            approval=data.getApproval();
            // The area label is rebuilt from the four stored names, in the same order as the area
            // picker uses.
            binding.tvJfArea.setText(sheng+city+qu+zhen);

            // Each stored photo is turned into an OssFileEntity with path, name and size, the same
            // three values postData sends back as lj, mc and dx. Because of this an unchanged edit
            // resubmits the same files.
            if (data.getZp()!=null&&data.getZp().size()>0){
                for (int i=0;i<data.getZp().size();i++){
                    OssFileEntity img=new OssFileEntity();
                    img.setSavePath(data.getZp().get(i).getLj());
                    img.setOriginName(data.getZp().get(i).getMc());
                    img.setFileSize(data.getZp().get(i).getDx());
                    imageAddImg.addImage(img);
                    imageAddImg.notifyData();
                }
            }

            // Videos are restored the same way into the video grid. The grids must already exist,
            // so initView has to have run first.
            if (data.getSp()!=null&&data.getSp().size()>0) {
                for (int i=0;i<data.getSp().size();i++){
                    OssFileEntity img=new OssFileEntity();
                    img.setSavePath(data.getSp().get(i).getLj());
                    img.setOriginName(data.getSp().get(i).getMc());
                    img.setFileSize(data.getSp().get(i).getDx());
                    imageAddVideos.addImage(img);
                    imageAddVideos.notifyData();
                }
            }

        }
    }

    /**
     * Checks the form, builds the JSON body and posts it; a toast and an early return stop it at
     * the first failed check.
     */
    private void postData(){
        String url="";
        // A non-empty visitBh means an existing record is being edited, so it is sent to the
        // update path; otherwise a new record is saved.
        if (!TextUtils.isEmpty(visitBh)){
            //编辑
            url="/homevisiting/app/jf/updateByBh";
        }else {
            url="/homevisiting/app/jf/save";
        }
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The checks run in a fixed order: date, type, area, detailed address, content, then at
        // least one photo, then at least one video. Each check reads the displayed text, not the
        // stored codes.
        if (TextUtils.isEmpty(binding.tvJfDate.getText().toString())){
            XToastUtil.showToast(HomeVisitAddActivity.this,"请选择家访日期");
            return;
        }
        if (TextUtils.isEmpty(binding.btJfType.getText().toString())){
            XToastUtil.showToast(HomeVisitAddActivity.this,"请选择家访类型");
            return;
        }
        if (TextUtils.isEmpty(binding.tvJfArea.getText().toString())){
            XToastUtil.showToast(HomeVisitAddActivity.this,"请选择家访地址");
            return;
        }
        if (TextUtils.isEmpty(binding.etAddress.getText().toString())){
            XToastUtil.showToast(HomeVisitAddActivity.this,"请输入家访详细地址");
            return;
        }
        if (TextUtils.isEmpty(binding.tvDec.getText().toString())){
            XToastUtil.showToast(HomeVisitAddActivity.this,"请输入家访内容");
            return;
        }
        try {
            JSONObject object=new JSONObject();
            // bh is added only in edit mode; a new record is sent without it.
            if (!TextUtils.isEmpty(visitBh)){
                object.put("bh",visitBh);
            }
            object.put("xyrxm",binding.tvName.getText().toString());
            object.put("xyrbh",peoId);
            object.put("gzrybh",workID);
            object.put("gzryxm",binding.tvWorkName.getText().toString());
            // The cycle label text is sent as zq beside the code and the times, so a non-cycle
            // visit sends the literal label with empty code and times.
            object.put("zq",binding.tvJfZq.getText().toString());
            object.put("zqBh",zqBh);
            object.put("zqKssj",startTime);
            object.put("zqJssj",endTime);
            object.put("jfsj",binding.tvJfDate.getText().toString());
            object.put("dz",binding.etAddress.getText().toString());
            object.put("jfnr",binding.tvDec.getText().toString());
            object.put("lx",jfTypeCode);
            object.put("yjztbh",yjBh);
            object.put("yjztmc",yjMc);
            object.put("shengQhdm",shengId);
            object.put("shengQhmc",sheng);
            object.put("shiQhdm",cityId);
            object.put("shiQhmc",city);
            object.put("quQhdm",quId);
            object.put("quQhmc",qu);
            object.put("xzQhdm",zhenId);
            object.put("xzQhmc",zhen);
            // sjLy is always the constant "3".
            object.put("sjLy","3");
            object.put("approval",approval);

            // Coordinates are read from the shared cache with an empty-string default, so they are
            // sent as empty text when none were stored.
            object.put("lng", XShareCacheUtils.getInstance().get("lon",""));
            object.put("lat", XShareCacheUtils.getInstance().get("lat",""));
            JSONArray images=new JSONArray();
            if (imageAddImg!=null&&imageAddImg.getPaths()!=null&&imageAddImg.getPaths().size()>0){
                for (int i=0;i<imageAddImg.getPaths().size();i++){
                    JSONObject object1=new JSONObject();
                    object1.put("lj",imageAddImg.getPaths().get(i).getSavePath() );
                    object1.put("mc",imageAddImg.getPaths().get(i).getOriginName());
                    // Every photo is labelled with the extension "jpeg" whatever its real format,
                    // just as every video below is labelled "mp4".
                    object1.put("hz","jpeg");
                    object1.put("dx",imageAddImg.getPaths().get(i).getFileSize());
                    images.put(object1);
                }
            }

            // The photo check comes after all the text checks, so an empty field is reported
            // before missing media.
            if (images.length()<=0){
                XToastUtil.showToast(HomeVisitAddActivity.this,"请上传图片");
                return;
            }
            object.put("zp",images);

            JSONArray videos=new JSONArray();
            if (imageAddVideos!=null&&imageAddVideos.getPaths()!=null&&imageAddVideos.getPaths().size()>0){
                for (int i=0;i<imageAddVideos.getPaths().size();i++){
                    JSONObject object1=new JSONObject();
                    object1.put("lj",imageAddVideos.getPaths().get(i).getSavePath() );
                    object1.put("mc",imageAddVideos.getPaths().get(i).getOriginName());
                    object1.put("hz", "mp4");
                    object1.put("dx",imageAddVideos.getPaths().get(i).getFileSize());
                    videos.put(object1);
                }
            }
            // At least one video is required as well; the video array is built only after the
            // photos have passed.
            if (videos.length()<=0){
                XToastUtil.showToast(HomeVisitAddActivity.this,"请上传视频");
                return;
            }
            object.put("sp",videos);


            // The JSON string is passed through SM2Utils.encrypt with the cached "params_token"
            // before posting, so the body sent is the result of that call rather than the plain
            // JSON.
            XHttpUtils.postJson(HomeVisitAddActivity.this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString()), null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    // The response is parsed as a generic XResultData; status 0 means success, and
                    // anything else shows its error text.
                    XResultData resultData=new Gson().fromJson(result,new TypeToken<XResultData>(){}.getType());
                    if (resultData.getStatus()==0){
                        if (!TextUtils.isEmpty(visitBh)){
                            //编辑
                            XToastUtil.showToast(HomeVisitAddActivity.this,getString(R.string.edit_sucess));
                        }else {
                            XToastUtil.showToast(HomeVisitAddActivity.this,getString(R.string.add_sucess));
                        }
                        //刷新列表
                        EventBus.getDefault().post(new VisitListEntity());
                        finish();
                    }else {
                        XToastUtil.showToast(HomeVisitAddActivity.this,resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errCode, String errInfo) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException E){

        }

    }

    /**
     * Handles both picker request codes and uploads each returned file one by one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent are ignored.
        if (resultCode==RESULT_OK&&(requestCode==188||requestCode==909)&&data!=null){
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null) {
                for (LocalMedia media : result) {
                    // The compressed path is used only for photos (from 0). Videos, and photos
                    // without compression, use the real path, and an entry with an empty real path
                    // is skipped.
                    if (media.isCompressed()&&from==0){
                       uploadFile(media.getCompressPath());
                    }else{
                        if (TextUtils.isEmpty(media.getRealPath())){
                        }else {
                            uploadFile(media.getRealPath());
                        }
                    }
                }
            }
        }
    }

    //文件上传
    private void uploadFile(String fileName){
        // Each file is posted as a multipart "file" part while a loading dialog is shown.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/certificat/upload");
        params.addBodyParameter("file",new File(fileName));
        XHttpUtils.uploadFile(HomeVisitAddActivity.this, params, DialogUtils.showLoadDialog(this,getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed as a list of file entities, and only the first entity is
                // added to a grid.
                XResultData<List<OssFileEntity>> data=new Gson().fromJson(result,new TypeToken<XResultData<List<OssFileEntity>>>(){}.getType());
                if (data.getStatus()==0){
                    if (data.getData()!=null&&data.getData().size()>0){
                        // from is read when the response arrives. It picks the grid, so it must
                        // still hold the value set when the picker was opened.
                        if (from==0){
                            imageAddImg.addImage(data.getData().get(0));
                            imageAddImg.notifyData();
                        }else {
                            imageAddVideos.addImage(data.getData().get(0));
                            imageAddVideos.notifyData();
                        }
                    }
                }else {
                    XToastUtil.showToast(HomeVisitAddActivity.this,data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs on the main thread and puts the delivered text into the content field; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity){
        if (inputEntity!=null){
            binding.tvDec.setText(inputEntity.getInfo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
