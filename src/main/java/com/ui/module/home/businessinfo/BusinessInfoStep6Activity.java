/*
 * Drives the photo step of a business profile, which has four photo slots: three required and one
 * optional. On start it fetches the slots' saved image URLs from the server. A tap on an empty
 * slot opens the photo-select dialog, and the compressed result is uploaded; the returned URL is
 * stored and the local file is shown. Finally all URLs are submitted with a PUT. State lives in
 * the four *PathStr fields: a non-empty value means the slot is filled and a tap previews it,
 * while empty or null means a tap starts capture. The TakePhoto proxy is created in onCreate and
 * needs the activity's lifecycle, result and permission callbacks; operate carries the target slot
 * from the tap to takeSuccess.
 */
package com.ui.module.home.businessinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.PicInfo;
import com.bean.ResultInfo;
import com.bumptech.glide.Glide;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.module.PicGalleryActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.ui.util.UserUtils;
import com.utils.FastJsonUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.HttpMethod;

/**
 * Serves both as the TakePhoto result listener (takeSuccess, takeFail, takeCancel) and as the
 * InvokeListener that the permission proxy consults before each TakePhoto call.
 */
public class BusinessInfoStep6Activity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.shopOuterPath)
    ImageView shopOuterPath;
    @Bind(R.id.shopInnerPath)
    ImageView shopInnerPath;
    @Bind(R.id.checkOutPath)
    ImageView checkOutPath;
    @Bind(R.id.supplementPath)
    ImageView supplementPath;
    @Bind(R.id.ic_img_close1)
    TextView ic_img_close1;
    @Bind(R.id.ic_img_close2)
    TextView ic_img_close2;
    @Bind(R.id.ic_img_close3)
    TextView ic_img_close3;
    @Bind(R.id.ic_img_close4)
    TextView ic_img_close4;
    @Bind(R.id.next_btn)
    Button next_btn;

    String userId;
    String processStatus;//状态

    /**
     * Server URLs of the four slots. They are filled by miniPicInfo and by a successful upload in
     * takeSuccess, and set to null by the matching close badge. Empty or null means the slot has
     * no photo.
     */
    String shopOuterPathStr;
    String shopInnerPathStr;
    String checkOutPathStr;
    /**
     * Starts as empty rather than null. TextUtils.isEmpty treats both as no photo, and submit
     * leaves the supplement key out in either case.
     */
    String supplementPathStr = "";
    /**
     * Local path of the last compressed photo. The upload callbacks read this field, not a local
     * copy, when they load the preview.
     */
    String path;
    TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call only while its permission request is pending, so
     * onRequestPermissionsResult can resume it.
     */
    InvokeParam invokeParam;
    boolean isStartPhoto = true;
    /**
     * Set by the slot tap just before startPhoto and read only when takeSuccess arrives. A value
     * outside 0 to 3 makes takeSuccess do nothing.
     */
    int operate = 0;   //操作类型 0 . 门头照  1.店内照   2.收银台照   3.补充照片



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the TakePhoto proxy exists before any tap. startPhoto uses
        // the takePhoto field directly and relies on this call having created it. Passing
        // savedInstanceState lets the library restore its pending state after the activity is
        // recreated.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.businessinfostep6);
        userId = getIntent().getStringExtra("userId");
        processStatus = getIntent().getStringExtra("processStatus");
        // Binding must follow setContentView, since the finder looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        // The fetch is asynchronous, so all slots count as empty until it answers.
        miniPicInfo();

        // Status 1 hides the submit button. Any other value, null included, shows it, though the
        // next check may hide it again.
        if (!TextUtils.isEmpty(processStatus) && processStatus.equals("1")) {
            next_btn.setVisibility(View.GONE);
        } else {
            next_btn.setVisibility(View.VISIBLE);
        }

        // For statuses -1, 0, 1 and 4 the four slots are disabled, so their taps no longer reach
        // the handler, and neither preview nor capture can start; submit is hidden too. With the
        // literal on the left of each equals call, a null status simply fails every test.
        if ("-1".equals(processStatus)||"0".equals(processStatus)||"1".equals(processStatus)||"4".equals(processStatus)){
            findViewById(R.id.shopOuterPath).setEnabled(false);
            findViewById(R.id.shopInnerPath).setEnabled(false);
            findViewById(R.id.checkOutPath).setEnabled(false);
            findViewById(R.id.supplementPath).setEnabled(false);
            next_btn.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the saved photo URLs for userId with a GET and copies them into the four fields. Each
     * non-empty URL shows its close badge and is loaded into its slot with Glide. Each empty one
     * hides the badge and leaves the slot's current image.
     */
    public void miniPicInfo() {
        Map<String, String> strList = new HashMap<>();
        strList.put("appUserId", "" + userId);
        HttpUtils.getInstance().get("https://api.merchant.example/business/businessInfo/miniPicInfo/" + userId, strList, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    PicInfo resultInfo = FastJsonUtil.getObject(result, PicInfo.class);
                    // A response that is empty, fails to parse or has no data body changes
                    // nothing, and no message is shown.
                    if (resultInfo != null && resultInfo.getData() != null) {
                        shopOuterPathStr = resultInfo.getData().getShopOuterPath();
                        shopInnerPathStr = resultInfo.getData().getShopInnerPath();
                        checkOutPathStr = resultInfo.getData().getCheckOutPath();
                        supplementPathStr = resultInfo.getData().getSupplementPath();

                        if (!TextUtils.isEmpty(shopOuterPathStr)) {
                            ic_img_close1.setVisibility(View.VISIBLE);
                            Glide.with(BusinessInfoStep6Activity.this).load(shopOuterPathStr).into(shopOuterPath);
                        } else {
                            ic_img_close1.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(shopInnerPathStr)) {
                            ic_img_close2.setVisibility(View.VISIBLE);
                            Glide.with(BusinessInfoStep6Activity.this).load(shopInnerPathStr).into(shopInnerPath);
                        } else {
                            ic_img_close2.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(checkOutPathStr)) {
                            ic_img_close3.setVisibility(View.VISIBLE);
                            Glide.with(BusinessInfoStep6Activity.this).load(checkOutPathStr).into(checkOutPath);
                        } else {
                            ic_img_close3.setVisibility(View.GONE);
                        }

                        // The supplement URL may arrive as the literal text null; that case is
                        // treated as no photo.
                        if (!TextUtils.isEmpty(supplementPathStr)&&!supplementPathStr.equals("null")) {
                            ic_img_close4.setVisibility(View.VISIBLE);
                            Glide.with(BusinessInfoStep6Activity.this).load(supplementPathStr).into(supplementPath);
                        } else {
                            // Setting the field to null makes a tap on the slot start capture
                            // instead of previewing the text null, and it makes submit omit the
                            // key.
                            supplementPathStr=null;
                            ic_img_close4.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A transport failure only shows a generic network message, and the fields keep
                // their earlier values.
                ToathUtil.ToathShow(BusinessInfoStep6Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    // 更新小微企业认证信息-照片
    public void updateminiLegalInfo() {
        // The progress dialog opens first and is closed in both callbacks, so every outcome
        // dismisses it.
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> strList = new HashMap<>();
        strList.put("appUserId", "" + userId);
        // The next_btn case calls this only after checking that these three URLs are non-empty.
        strList.put("shopInnerPath", "" + shopInnerPathStr);
        strList.put("shopOuterPath", "" + shopOuterPathStr);
        strList.put("checkOutPath", "" + checkOutPathStr);
        // The optional supplement is sent only when present, so a cleared supplement sends no
        // supplementPath key at all rather than an empty one.
        if (!TextUtils.isEmpty(supplementPathStr)) {
            strList.put("supplementPath", "" + supplementPathStr);
        }
        HttpUtils.getInstance().request("https://api.merchant.example/business/businessInfo/updateminiPicInfo", HttpMethod.PUT, strList, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (resultInfo != null) {
                        // On success a toast is shown and the screen closes. On a refusal the
                        // server's own message is shown and the screen stays open for another try.
                        // An empty or unparsable body only closes the dialog.
                        if (resultInfo.isSuccess()) {
                            ToathUtil.ToathShow(BusinessInfoStep6Activity.this, "保存成功");
                            finish();
                        } else {
                            ToathUtil.ToathShow(BusinessInfoStep6Activity.this, resultInfo.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(BusinessInfoStep6Activity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The library writes its own state into the same bundle before the base class saves it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here. Forwarding them is what eventually triggers
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the proxy only once: TakePhotoInvocationHandler wraps a TakePhotoImpl, so each call
     * first passes through invoke for a permission check. The compression settings are rebuilt and
     * applied on every call, with a size limit of 51200 and a pixel limit of 800, and takeSuccess
     * later reads the compressed path.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder().setMaxSize(51200).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    public void startPhoto() {
        // Names the target file after the current time in milliseconds, in a temp folder on
        // external storage, and creates the folder if needed so that each capture gets a fresh
        // file.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Passes the URI and the takePhoto field to the shared select dialog, so getTakePhoto must
        // already have run.
        CustomProgressDialog.showPhotoSelectDialog(BusinessInfoStep6Activity.this, takePhoto, imageUri, 0, 0, false, 1, 1);
    }


    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            // Only the compressed file is uploaded. The server URL returned by the upload is what
            // gets stored, not this local path.
            path = result.getImage().getCompressPath();
            // operate chooses which field, slot and badge receive the result; the four branches
            // differ only in those three.
            if (operate == 0) {
                // On a successful upload, the callback's msg becomes the slot's URL. The preview is loaded from the
                // local file, not from that URL.
                UserUtils.postIMG(BusinessInfoStep6Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean success, String msg) {
                        // A failed upload leaves the slot, its badge and its field unchanged.
                        if (!success) {
                            return;
                        }
                        shopOuterPathStr = msg;
                        Glide.with(BusinessInfoStep6Activity.this).load(new File(path)).into(shopOuterPath);
                        ic_img_close1.setVisibility(View.VISIBLE);
                    }
                });
            } else if (operate == 1) {
                UserUtils.postIMG(BusinessInfoStep6Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean success, String msg) {
                        if (!success) {
                            return;
                        }
                        shopInnerPathStr = msg;
                        Glide.with(BusinessInfoStep6Activity.this).load(new File(path)).into(shopInnerPath);

                        ic_img_close2.setVisibility(View.VISIBLE);
                    }
                });
            } else if (operate == 2) {
                UserUtils.postIMG(BusinessInfoStep6Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean success, String msg) {
                        if (!success) {
                            return;
                        }
                        checkOutPathStr = msg;
                        Glide.with(BusinessInfoStep6Activity.this).load(new File(path)).into(checkOutPath);
                        ic_img_close3.setVisibility(View.VISIBLE);
                    }
                });
            } else if (operate == 3) {
                UserUtils.postIMG(BusinessInfoStep6Activity.this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean success, String msg) {
                        if (!success) {
                            return;
                        }
                        supplementPathStr = msg;
                        ic_img_close4.setVisibility(View.VISIBLE);
                        Glide.with(BusinessInfoStep6Activity.this).load(new File(path)).into(supplementPath);
                    }
                });
            }
        }
    }

    /**
     * Capture failure and cancel only tell the user. No field or slot changes, so the same slot
     * can be tapped again.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        isStartPhoto = true;
        Toast.makeText(BusinessInfoStep6Activity.this, "拍照失败" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        isStartPhoto = true;
        Toast.makeText(BusinessInfoStep6Activity.this, "拍照取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system's grant result into the library's type; handlePermissionsResult then
        // resumes or drops the call that invoke stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Called by the proxy before each TakePhoto method. When permissions still have to be
     * requested the type is WAIT, and the call is parked in invokeParam until
     * onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * One handler serves all thirteen bound views, told apart by id. An id missing from the switch
     * does nothing.
     */
    @OnClick({R.id.ic_img_close1, R.id.ic_img_close2, R.id.ic_img_close3, R.id.ic_img_close4,
            R.id.shopOuterPath, R.id.shopInnerPath, R.id.checkOutPath, R.id.supplementPath,
            R.id.back, R.id.next_btn, R.id.tag1, R.id.tag2, R.id.tag3})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shopOuterPath:
                // A filled slot opens the gallery with a one-item list, and its index is passed as
                // the string 0, not an int. An empty slot stores its number in operate before
                // starting capture, because takeSuccess reads that number later.
                if (!TextUtils.isEmpty(shopOuterPathStr)) {
                    List<String> imgs = new ArrayList<>();
                    imgs.add(shopOuterPathStr);
                    Intent intent = new Intent(BusinessInfoStep6Activity.this, PicGalleryActivity.class);
                    intent.putExtra("imglist", (Serializable) imgs);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                } else {
                    operate = 0;
                    startPhoto();
                }
                break;
            // Same pattern as the outer slot, with operate 1. The checkout and supplement slots
            // follow it with 2 and 3.
            case R.id.shopInnerPath:
                if (!TextUtils.isEmpty(shopInnerPathStr)) {
                    List<String> imgs = new ArrayList<>();
                    imgs.add(shopInnerPathStr);
                    Intent intent = new Intent(BusinessInfoStep6Activity.this, PicGalleryActivity.class);
                    intent.putExtra("imglist", (Serializable) imgs);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                } else {
                    operate = 1;
                    startPhoto();
                }
                break;
            case R.id.checkOutPath:
                if (!TextUtils.isEmpty(checkOutPathStr)) {
                    List<String> imgs = new ArrayList<>();
                    imgs.add(checkOutPathStr);
                    Intent intent = new Intent(BusinessInfoStep6Activity.this, PicGalleryActivity.class);
                    intent.putExtra("imglist", (Serializable) imgs);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                } else {
                    operate = 2;
                    startPhoto();
                }
                break;
            case R.id.supplementPath:
                if (!TextUtils.isEmpty(supplementPathStr)) {
                    List<String> imgs = new ArrayList<>();
                    imgs.add(supplementPathStr);
                    Intent intent = new Intent(BusinessInfoStep6Activity.this, PicGalleryActivity.class);
                    intent.putExtra("imglist", (Serializable) imgs);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                } else {
                    operate = 3;
                    startPhoto();
                }
                break;
            // Each close badge resets its slot to the add-picture drawable, hides itself and nulls
            // the URL, so the next tap on that slot starts capture. The server sees the change
            // only when the photos are submitted.
            case R.id.ic_img_close1:
                shopOuterPath.setImageResource(R.drawable.icon_addpic_unfocused2);
                ic_img_close1.setVisibility(View.GONE);
                shopOuterPathStr = null;
                break;
            case R.id.ic_img_close2:
                shopInnerPath.setImageResource(R.drawable.icon_addpic_unfocused2);
                ic_img_close2.setVisibility(View.GONE);
                shopInnerPathStr = null;
                break;
            case R.id.ic_img_close3:
                checkOutPath.setImageResource(R.drawable.icon_addpic_unfocused2);
                ic_img_close3.setVisibility(View.GONE);
                checkOutPathStr = null;
                break;
            case R.id.ic_img_close4:
                supplementPath.setImageResource(R.drawable.icon_addpic_unfocused2);
                ic_img_close4.setVisibility(View.GONE);
                supplementPathStr = null;
                break;
            case R.id.next_btn:
                // The checks run in order, so only the first missing required photo is reported.
                // The supplement is optional and is not checked.
                if (TextUtils.isEmpty(shopOuterPathStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep6Activity.this, "请上传门头照");
                } else if (TextUtils.isEmpty(shopInnerPathStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep6Activity.this, "请上传店内照");
                } else if (TextUtils.isEmpty(checkOutPathStr)) {
                    ToathUtil.ToathShow(BusinessInfoStep6Activity.this, "请上传收银台照");
                } else {
                    updateminiLegalInfo();
                }
                break;
            // Each tag shows a dialog with its own fixed drawable and changes no state.
            case R.id.tag1:
                CustomProgressDialog.showCodingDialog(this, R.drawable.mtz);
                break;
            case R.id.tag2:
                CustomProgressDialog.showCodingDialog(this, R.drawable.dnz);
                break;
            case R.id.tag3:
                CustomProgressDialog.showCodingDialog(this, R.drawable.syt);
                break;
        }
    }

    /**
     * Empty, though onCreate still calls it after binding.
     */
    private void initView() {

    }
}
