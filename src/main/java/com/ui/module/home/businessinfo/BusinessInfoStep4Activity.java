/*
 * Runs the identity-document step of a business info flow. onCreate reads userId, processStatus
 * and isRefused from the intent and locks the form for some statuses, and miniLegalInfo fetches
 * the saved data into the fields. Tapping the front or back image sets operate and opens the photo
 * picker. takeSuccess then sends the compressed photo to OCR through reCommit or uploads it
 * directly, and showFailDialog offers a plain upload when OCR fails. The next button checks the
 * shared String fields and PUTs them in updateminiLegalInfo, which closes the screen on success.
 */
package com.ui.module.home.businessinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.MerchantBaseInfo;
import com.bean.ORCBean;
import com.bean.PopBean;
import com.bean.ResultInfo;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.http.controller.OCRController;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PopupWindowUtils;
import com.ui.util.ToathUtil;
import com.ui.util.UserUtils;
import com.utils.FastJsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.HttpMethod;

public class BusinessInfoStep4Activity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @Bind(R.id.idcard_zm)
    ImageView idcardZm;
    @Bind(R.id.idcard_fm)
    ImageView idcardFm;


    @Bind(R.id.cardType)
    TextView cardTypeTv;
    @Bind(R.id.realName)
    EditText realName;
    @Bind(R.id.identityNo)
    EditText identityNo;
    @Bind(R.id.licenseStart)
    TextView licenseStart;
    @Bind(R.id.licenseEnd)
    TextView licenseEnd;

    @Bind(R.id.next_btn)
    Button next_btn;
    /**
     * Form state that the submit sends. The fetch, the OCR and upload callbacks, the pickers and
     * the next button all write these fields. The two image path fields hold server image
     * addresses, not local files.
     */
    String fullName,idcard,cardType,legalHeadPath,legalEmblemPath,idCardStart,idCardEnd;
    /**
     * Copied from the launching intent's extras. Each stays null if its extra is absent.
     */
    String userId,processStatus,isRefused;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the photo helper through getTakePhoto, which also sets the takePhoto field that
        // startPhoto passes on. The helper restores any state it saved in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.businessinfostep4);
        ButterKnife.bind(this);
        userId=getIntent().getStringExtra("userId");
        processStatus=getIntent().getStringExtra("processStatus");
        isRefused=getIntent().getStringExtra("isRefused");
        initView();
        // The fetch is asynchronous, so the views stay empty until its callback fills them.
        miniLegalInfo();
        // Status "1" hides the next button here, and the read-only block below hides it again.
        if(!TextUtils.isEmpty(processStatus)&&processStatus.equals("1")){
            next_btn.setVisibility(View.GONE);
        }else{
            next_btn.setVisibility(View.VISIBLE);
        }
        //这些状态下资料只读
        if("-1".equals(processStatus)||"0".equals(processStatus)||"1".equals(processStatus)||"4".equals(processStatus)){
            next_btn.setVisibility(View.GONE);

            // In these statuses the selector, the date views, both image views and both edit texts
            // are disabled, and the three tag views are hidden. As a result the click handler
            // never runs for them, and the loaded data cannot be changed or resubmitted.
            findViewById(R.id.cardTypeSelect).setEnabled(false);

            findViewById(R.id.licenseStart).setEnabled(false);
            findViewById(R.id.licenseEnd).setEnabled(false);
            findViewById(R.id.imgtag1).setVisibility(View.GONE);
            findViewById(R.id.imgtag2).setVisibility(View.GONE);
            findViewById(R.id.imgtag3).setVisibility(View.GONE);
            idcardZm.setEnabled(false);
            idcardFm.setEnabled(false);
            realName.setEnabled(false);
            identityNo.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * GETs the saved document data for userId, with the id in the path and again as appUserId. It
     * copies the result into the shared fields and the views. An empty or unparsable response, or
     * one with no data, leaves the form untouched.
     */
    public void miniLegalInfo(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("appUserId", "" + userId);
        HttpUtils.getInstance().get("https://api.merchant-portal.example/business/businessInfo/miniLegalInfo/"+userId, params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    MerchantBaseInfo resultInfo = FastJsonUtil.getObject(response, MerchantBaseInfo.class);
                    if (resultInfo != null && resultInfo.getData() != null) {
                        legalHeadPath=resultInfo.getData().getLegalHeadPath();
                        legalEmblemPath=resultInfo.getData().getLegalEmblemPath();
                        fullName=resultInfo.getData().getFullName();
                        idcard=resultInfo.getData().getIdcard();
                        idCardStart=resultInfo.getData().getIdCardStart();
                        idCardEnd=resultInfo.getData().getIdCardEnd();
                        cardType=resultInfo.getData().getCardType();
                        //证件类型          1身份证 2港澳台通行证 3台湾身份证 4香港身份证 5澳门身份证 6护照 7居住证
                        if("1".equals(cardType)){
                            cardTypeTv.setText("身份证");
                        }else  if("2".equals(cardType)){
                            cardTypeTv.setText("港澳台通行证");
                        }else  if("3".equals(cardType)){
                            cardTypeTv.setText("台湾身份证");
                        }else  if("4".equals(cardType)){
                            cardTypeTv.setText("香港身份证");
                        }else  if("5".equals(cardType)){
                            cardTypeTv.setText("澳门身份证");
                        }else  if("6".equals(cardType)){
                            cardTypeTv.setText("护照");
                        }else  if("7".equals(cardType)){
                            cardTypeTv.setText("居住证");
                        }else{
                            // An unknown or missing code falls back to type "1" and the first
                            // label, so the submit check on cardType passes. For example, a null
                            // cardType from the server becomes "1".
                            cardType="1";
                            cardTypeTv.setText("身份证");
                        }

                        // Each image loads only when an address came back, so a record without
                        // photos leaves the image views as they are.
                        if(!TextUtils.isEmpty(legalHeadPath)){
                            Glide.with(BusinessInfoStep4Activity.this).load(legalHeadPath).into(idcardZm);
                        }
                        if(!TextUtils.isEmpty(legalEmblemPath)){
                            Glide.with(BusinessInfoStep4Activity.this).load(legalEmblemPath).into(idcardFm);
                        }
                        // The edit texts and date labels are set even when a value is null, which
                        // shows an empty view.
                        realName.setText(fullName);
                        identityNo.setText(idcard);
                        licenseStart.setText(idCardStart);
                        licenseEnd.setText(idCardEnd);

                    }
                }
            }

            @Override
            public void onFail(String ex) {
                // On a failed request only a toast shows, and the fields stay as they were.
                ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"您的网络不给力，请稍后再试");
            }
        });
    }



    /**
     * Sends every shared field as the PUT parameters. It shows a progress dialog first and closes
     * it in both callbacks. Only a success result finishes the activity. A failure shows the
     * server's message and keeps the form open for another try.
     */
    public void updateminiLegalInfo(){
        CustomProgressDialog.showDialog(this,"正在提交...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("appUserId", "" + userId);
        params.put("legalHeadPath", "" + legalHeadPath);
        params.put("legalEmblemPath", "" + legalEmblemPath);
        params.put("fullName", "" + fullName);
        params.put("idcard", "" + idcard);
        params.put("idCardStart", "" + idCardStart);
        params.put("idCardEnd", "" + idCardEnd);
        params.put("cardType", "" + cardType);
        HttpUtils.getInstance().request("https://api.merchant-portal.example/business/businessInfo/updateminiLegalInfo", HttpMethod.PUT, params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so an empty or unparsable response cannot
                // leave it on screen.
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(response)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(response, ResultInfo.class);
                    if (resultInfo != null) {
                        if(resultInfo.isSuccess()) {
                            ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"保存成功");
                            finish();

                        }else{
                            ToathUtil.ToathShow(BusinessInfoStep4Activity.this,resultInfo.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(String ex) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"您的网络不给力，请稍后再试");
            }
        });
    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the same bundle that onCreate later hands back to
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera or gallery result goes to TakePhoto first. TakePhoto then reports back
        // through takeSuccess, takeFail or takeCancel on this activity.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    TakePhoto takePhoto;
    /**
     * Creates the helper once. TakePhotoInvocationHandler wraps it, so its calls pass through
     * invoke for permission checks. Every call re-applies compression with a max size of 51200 (50
     * * 1024) and a max pixel of 800.
     */
    public TakePhoto getTakePhoto() {

        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }


        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, true);

        return takePhoto;

    }

    /**
     * Builds a new file in a temp folder on external storage, named by the current milliseconds,
     * for example temp/1700000000000.jpg. It creates the folder if needed, then hands the file's
     * Uri and the takePhoto field to the selection dialog.
     */
    public void startPhoto(){

        //这个是照片保存路径

        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CustomProgressDialog.showPhotoSelectDialog(this,takePhoto,imageUri,0,0,false,1,1);
    }

    private void initView() {

    }

    /**
     * operate, set by the tap that opened the picker, decides which side the photo belongs to: 0
     * is front, 1 is back. Only the first two document labels go through OCR. Other types are
     * uploaded as-is, and the returned address is stored for that side.
     */
    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result == null)
            return;

        if(operate==0){
            path=result.getImage().getCompressPath();
            // The check compares the displayed label, not cardType, so it follows whatever text
            // the type view currently shows.
            if(cardTypeTv.getText().toString().equals("身份证")||cardTypeTv.getText().toString().equals("港澳台通行证")){
                reCommit();
            }else{
                // Copied into a final local, so the upload callback previews this photo even if
                // path changes before the upload returns.
                final String frontPath=path;
                UserUtils.postIMG(BusinessInfoStep4Activity.this, frontPath, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean value, String url) {
                        if(!value){
                            ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"您的网络不给力，请稍后再试");
                            return;
                        }
                        // The field keeps the server address for submit, while the preview loads
                        // the local compressed file.
                        legalHeadPath=url;
                        Glide.with(BusinessInfoStep4Activity.this).load(new File(frontPath)).into(idcardZm);
                    }
                });
            }
        }else{
            if(operate==1){
                path=result.getImage().getCompressPath();
                if(cardTypeTv.getText().toString().equals("身份证")||cardTypeTv.getText().toString().equals("港澳台通行证")){
                        reCommit();
                }else{
                    UserUtils.postIMG(BusinessInfoStep4Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                        @Override
                        public void Resutl(boolean value, String url) {
                            if(!value){
                                ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"您的网络不给力，请稍后再试");
                                return;
                            }
                            legalEmblemPath=url;
                            Glide.with(BusinessInfoStep4Activity.this).load(new File(path)).into(idcardFm);
                        }
                    });
                }
            }else{
                ArrayList<TImage> images = result.getImages();
                for (TImage image : images) {
                }
            }
        }

    }


    //0 证件正面 1 证件反面
    int operate=0;


    /**
     * Called when OCR fails for the side in operate. The message starts with the current type
     * label. Only when the dialog reports false does it upload path without OCR and store the
     * address for that side. The name, number and dates are then left for the user to type or
     * pick.
     */
    public void showFailDialog(){
        if(operate==0){
            CustomProgressDialog.showNormalDialog(this,cardTypeTv.getText()+"识别失败，请确认照片正确，清晰和有效后重新上传，如仍无法识别请选择继续提交，并手动填写下方资料", new CustomProgressDialog.DialogCallBack() {
                @Override
                public void click(boolean value) {
                    if(!value){
                        // Uploads whatever path holds when the dialog is answered, which is the
                        // photo that OCR just rejected.
                        UserUtils.postIMG(BusinessInfoStep4Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                            @Override
                            public void Resutl(boolean value, String url) {
                                if(!value){
                                    ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"您的网络不给力，请稍后再试");
                                    return;
                                }
                                legalHeadPath=url;
                                Glide.with(BusinessInfoStep4Activity.this).load(new File(path)).into(idcardZm);
                            }
                        });
                    }
                }
            });

        }else{
            if(operate==1){
                CustomProgressDialog.showNormalDialog(this,cardTypeTv.getText()+"反面识别失败，请确认照片正确，清晰和有效后重新上传，如仍无法识别请选择继续提交，并手动填写下方资料", new CustomProgressDialog.DialogCallBack() {
                    @Override
                    public void click(boolean value) {
                        if(!value){
                            UserUtils.postIMG(BusinessInfoStep4Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                                @Override
                                public void Resutl(boolean value, String url) {
                                    if(!value){
                                        ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"您的网络不给力，请稍后再试");
                                        return;
                                    }
                                    legalEmblemPath=url;
                                    Glide.with(BusinessInfoStep4Activity.this).load(new File(path)).into(idcardFm);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Local path of the latest compressed photo. reCommit and the fail dialog's upload both read
     * it.
     */
    String path;
    /**
     * Runs OCR on path for the side in operate. It passes cardType plus "1" for the front or "2"
     * for the back. When operate is neither 0 nor 1, nothing is sent.
     */
    public void reCommit(){
        if(operate==0){
            OCRController.imageRec(this, cardType, "1", path, new OCRController.CallBack() {
                @Override
                public void Success(boolean succes, ORCBean bean) {
                    if(succes){
                        // OCR also returns the uploaded image address, so this path needs no
                        // separate postIMG. On the front side, a success fills the name and number
                        // in both the fields and the edit texts.
                        legalHeadPath =bean.getData().getImageUrl();
                        fullName=bean.getData().getName();
                        idcard=bean.getData().getIdCardNo();
                        realName.setText(fullName);
                        identityNo.setText(idcard);
                        ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"识别成功，请核对信息是否正确，若有误可自行修改");
                        Glide.with(BusinessInfoStep4Activity.this).load(new File(path)).into(idcardZm);
                    }else{
                        showFailDialog();

                    }
                }
            });
        }else{
            if(operate==1){
                OCRController.imageRec(this, cardType, "2", path, new OCRController.CallBack() {
                    @Override
                    public void Success(boolean succes, ORCBean bean) {
                        if(succes){
                            // On the back side, a success fills the issue and expiry dates in the
                            // fields and labels, which the date pickers can still change
                            // afterwards.
                            legalEmblemPath=bean.getData().getImageUrl();
                            idCardStart=bean.getData().getIssueDate();
                            idCardEnd=bean.getData().getExpireDate();
                            licenseStart.setText(idCardStart);
                            licenseEnd.setText(idCardEnd);
                            ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"识别成功，请核对信息是否正确，若有误可自行修改");
                            Glide.with(BusinessInfoStep4Activity.this).load(new File(path)).into(idcardFm);
                        }else{
                            showFailDialog();
                        }

                    }
                });
            }


        }


    }
    boolean isStartPhoto = true;
    @Override
    public void takeFail(TResult result, String msg) {
        // All three TakePhoto result callbacks set this flag back to true.
        isStartPhoto = true;
        Toast.makeText(this, "拍照失败" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        isStartPhoto = true;
        Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show();
    }
    /**
     * Holds the TakePhoto call that is waiting on a permission request, so
     * onRequestPermissionsResult can hand it to PermissionManager.
     */
    InvokeParam invokeParam;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(BusinessInfoStep4Activity.this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(BusinessInfoStep4Activity.this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }



    /**
     * Every tap arrives here from the binder. operate must be set before startPhoto, because
     * takeSuccess reads it when the photo returns.
     */
    @OnClick({R.id.back,R.id.licenseStart,R.id.licenseEnd, R.id.idcard_zm, R.id.idcard_fm,R.id.cardTypeSelect, R.id.next_btn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;

            case R.id.idcard_zm:
                operate=0;
                    startPhoto();



                break;
            case R.id.idcard_fm:
                operate=1;
                startPhoto();
                break;
            case R.id.licenseStart:
                // A picked date updates both the label and idCardStart. The submit reads the
                // field, not the label.
                CustomProgressDialog.showPopupWindowDateSelect(this, "", 1, v, new CustomProgressDialog.ContentCallback() {
                    @Override
                    public void callback(boolean value, String date) {
                        licenseStart.setText(date);
                        idCardStart=date;
                    }
                });

                break;
            case R.id.licenseEnd:

               // Choosing type "1" opens a date picker. Any other choice, here "2", writes the
               // fixed far-future date into both the label and idCardEnd.
               List<PopBean> list=new ArrayList<>();
                list.add(new PopBean("","非长期","1"));
                list.add(new PopBean("","长期","2"));
                new PopupWindowUtils().showPopupWindow(this,licenseEnd,list,
                        "", new PopupWindowUtils.PopCallback() {
                            @Override
                            public void finishResult(String value, String cnname,String type) {
                                if(type.equals("1")){
                                    CustomProgressDialog.showPopupWindowDateSelect(BusinessInfoStep4Activity.this, "", 1, licenseEnd, new CustomProgressDialog.ContentCallback() {
                                        @Override
                                        public void callback(boolean value, String date) {
                                            licenseEnd.setText(date);
                                            idCardEnd=date;
                                        }
                                    });
                                }else{
                                    licenseEnd.setText("2099-12-30");
                                    idCardEnd="2099-12-30";
                                }
                            }
                        });

                break;

            case R.id.cardTypeSelect:

                //证件类型          1身份证 2港澳台通行证 3台湾身份证 4香港身份证 5澳门身份证 6护照 7居住证
               List<PopBean> cardtypelist=new ArrayList<>();
                cardtypelist.add(new PopBean("","身份证","1"));
                cardtypelist.add(new PopBean("","港澳台通行证","2"));
                cardtypelist.add(new PopBean("","台湾身份证","3"));
                cardtypelist.add(new PopBean("","香港身份证","4"));
                cardtypelist.add(new PopBean("","澳门身份证","5"));
                cardtypelist.add(new PopBean("","护照","6"));
                cardtypelist.add(new PopBean("","居住证","7"));
                new PopupWindowUtils().showPopupWindow(this,cardTypeTv,cardtypelist,
                        "", new PopupWindowUtils.PopCallback() {
                            @Override
                            public void finishResult(String value, String cnname,String type) {
                                // The label and the code change together. The label drives
                                // takeSuccess's OCR check, and the code is what the submit sends.
                                cardTypeTv.setText(""+cnname);
                                cardType=type;
                            }
                        });
                break;

            case R.id.next_btn:

               // Checks run in form order and stop at the first gap with a toast: type, front
               // image, then back image.
               if(TextUtils.isEmpty(cardType)){
                   ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"请选择证件类型");
                   return;
               }
               if(TextUtils.isEmpty(legalHeadPath)){
                   ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"请选择证件正面照片");
                   return;
               }
               if(TextUtils.isEmpty(legalEmblemPath)){
                   ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"请选择证件背面照片");
                   return;
               }
               // The name and number are read from the edit texts just before their checks, so
               // manual edits made after OCR or the fetch are what get sent.
               fullName=realName.getText().toString();
               idcard=identityNo.getText().toString();
               if(TextUtils.isEmpty(fullName)){
                   ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"请填写姓名");
                   realName.requestFocus();
                   return;
               }
               if(TextUtils.isEmpty(idcard)){
                   ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"请填写证件号码");
                   identityNo.requestFocus();
                   return;
               }
                // The dates are read from the fields set by the fetch, OCR or the pickers, not
                // from the labels.
                if(TextUtils.isEmpty(idCardStart)){
                    ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"请选择开始时间");
                    return;
                }
                if(TextUtils.isEmpty(idCardEnd)){
                    ToathUtil.ToathShow(BusinessInfoStep4Activity.this,"请选择截止时间");
                    return;
                }
                // Reached only when all eight submitted values are non-empty. The activity closes
                // only after the server reports success.
                updateminiLegalInfo();

                break;
        }
    }
}
