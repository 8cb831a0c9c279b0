/*
 * Screen where a user views and edits a set of shop photos: the slots behind picLogoPath,
 * qrcodePicPath and pricePicPath, and two grids backed by envPicPathList and productPicPathList.
 * onCreate reads the userId and status extras, locks editing for some statuses, and calls
 * getShopPic, which fills the path fields and lists from the server and attaches the grid
 * adapters. Tapping an empty slot sets operate and opens the TakePhoto picker. takeSuccess then
 * uses operate to upload the compressed image through UserUtils.postIMG and store the returned URL
 * in the matching field or list. The next button checks the collected paths, joins both lists into
 * comma-separated strings and posts everything with addOrUpdateMerchantShopPic, which finishes the
 * screen on success.
 */
package com.ui.module.home.businessinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.ResultInfo;
import com.bean.ShopPicBean;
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
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessInfoStep7Activity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener{

    @Bind(R.id.logopic)
    ImageView logopic;

    @Bind(R.id.huanjing_gridview)
    MyGridView huanjingGridview;

    @Bind(R.id.changping_gridview)
    MyGridView changpingGridview;

    @Bind(R.id.mapaiimg)
    ImageView mapaiimg;

    @Bind(R.id.jiamubiaoimg)
    ImageView jiamubiaoimg;

    @Bind(R.id.yyzzimg)
    ImageView yyzzimg;

    @Bind(R.id.ic_img_close1)
    TextView ic_img_close1;

    @Bind(R.id.ic_img_close2)
    TextView ic_img_close2;

    @Bind(R.id.ic_img_close3)
    TextView ic_img_close3;


    @Bind(R.id.next_btn)
    Button next_btn;

    /**
     * Created on demand by getTakePhoto; startPhoto reads this field directly, so it relies on
     * onCreate having already called getTakePhoto.
     */
    TakePhoto takePhoto;
    /**
     * Kept only while a permission check answered WAIT, then handed back to PermissionManager in
     * onRequestPermissionsResult so the pending photo action can resume.
     */
    InvokeParam invokeParam;

    /**
     * Assigned only inside the getShopPic response, so both stay null until a non-empty response
     * with data has been handled.
     */
    GridAdapter adapter1;
    GridAdapter2 adapter2;

    /**
     * Holds server URLs or upload result URLs; getShopPic replaces the list object on each
     * response, and the adapters always read the current field.
     */
    List<String> envPicPathList = new ArrayList<>();
    String picLogoPath;
    List<String> productPicPathList = new ArrayList<>();
    /**
     * Starts as an empty string while the other paths start as null; TextUtils.isEmpty treats both
     * as empty, so the slot checks behave the same.
     */
    String pricePicPath = "";
    String qrcodePicPath;
    String processStatus;
    String processStatusTemp;

    String userId;
    String path;
    boolean isStartPhoto = true;

    /**
     * Chooses which slot the next takeSuccess fills: 0 logo, 1 envPicPathList, 2
     * productPicPathList, 3 qrcodePicPath, 4 pricePicPath shown in jiamubiaoimg, 5 pricePicPath
     * shown in yyzzimg. startPhoto also reads it to pick the picker arguments.
     */
    int operate = 0;

    /**
     * Comma-joined forms of the two lists, built by the next button just before
     * addOrUpdateMerchantShopPic sends them.
     */
    String envPicPathListArray;
    String productPicPathListArray;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so TakePhoto can restore its saved state; this call also
        // creates the takePhoto instance that startPhoto uses.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.businessinfostep7);
        userId = getIntent().getStringExtra("userId");
        processStatus = getIntent().getStringExtra("processStatus");
        processStatusTemp = getIntent().getStringExtra("processStatusTemp");
        // Must come before getShopPic and the visibility code below, because both use the bound
        // view fields.
        ButterKnife.bind(this);
        initView();
        getShopPic();
        // A processStatus of "1" hides the submit button whatever processStatusTemp holds.
        if (!TextUtils.isEmpty(processStatus) && processStatus.equals("1")){
            next_btn.setVisibility(View.GONE);
        }else {
            next_btn.setVisibility(View.VISIBLE);
        }
        // Editing lock: with no processStatusTemp, status -1, 0, 1 or 4 locks the slots. With a
        // processStatusTemp, the lock applies when it is "2" or the status is -1, 0 or 4. For
        // example, status "1" with temp "3" hides next through the check above but leaves every
        // slot enabled.
        if (TextUtils.isEmpty(processStatusTemp)){
            if (processStatus.equals("-1") || processStatus.equals("0")|| processStatus.equals("1") || processStatus.equals("4")){
                // Disabled slot views no longer deliver clicks to onButterKnifeBtnClick, so they
                // cannot start the picker or clear a path.
                findViewById(R.id.logopic).setEnabled(false);
                findViewById(R.id.huanjing_gridview).setEnabled(false);
                findViewById(R.id.changping_gridview).setEnabled(false);
                findViewById(R.id.mapaiimg).setEnabled(false);
                findViewById(R.id.jiamubiaoimg).setEnabled(false);
                findViewById(R.id.yyzzimg).setEnabled(false);
                next_btn.setVisibility(View.GONE);
            }
        }else {
            if (processStatusTemp.equals("2") || processStatus.equals("-1") || processStatus.equals("0") || processStatus.equals("4")){
                findViewById(R.id.logopic).setEnabled(false);
                findViewById(R.id.huanjing_gridview).setEnabled(false);
                findViewById(R.id.changping_gridview).setEnabled(false);
                findViewById(R.id.mapaiimg).setEnabled(false);
                findViewById(R.id.jiamubiaoimg).setEnabled(false);
                findViewById(R.id.yyzzimg).setEnabled(false);
                next_btn.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Loads the photos already saved for userId; the response sorts entries into the three single
     * paths and the two lists, then sets up the grids.
     */
    public void getShopPic(){
        Map<String,String> params = new HashMap<>();
        params.put("appUserId", ""+userId);
        HttpUtils.getInstance().get("https://api.shop.example/business/businessInfo/getShopPic", params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                // An empty response or a failed parse leaves all fields and grids untouched and
                // shows nothing to the user.
                if (!TextUtils.isEmpty(response)){
                    ShopPicBean shopPicBean = FastJsonUtil.getObject(response, ShopPicBean.class);
                    // Fresh lists on every response, so reloading does not duplicate entries.
                    envPicPathList = new ArrayList<>();
                    productPicPathList = new ArrayList<>();
                    if (shopPicBean != null && shopPicBean.getData() != null){
                        for (int i = 0; i < shopPicBean.getData().size(); i++) {
                            ShopPicBean.DataBean dataBean = shopPicBean.getData().get(i);
                            // Each entry is sorted by substring matches on its name, checked in
                            // this order; the first match wins and an entry matching none is
                            // ignored.
                            if (dataBean.getName().contains("LOGO")){
                                picLogoPath = dataBean.getPath();
                                // The close button and preview appear only for a non-empty path,
                                // so an entry with a blank path leaves its slot showing as empty.
                                if (!TextUtils.isEmpty(picLogoPath)){
                                    ic_img_close1.setVisibility(View.VISIBLE);
                                    Glide.with(BusinessInfoStep7Activity.this).load(picLogoPath).into(logopic);
                                }
                            }else if (dataBean.getName().contains("码牌照")){
                                qrcodePicPath = dataBean.getPath();
                                if (!TextUtils.isEmpty(qrcodePicPath)){
                                    ic_img_close2.setVisibility(View.VISIBLE);
                                    Glide.with(BusinessInfoStep7Activity.this).load(qrcodePicPath).into(mapaiimg);
                                }
                            }else if (dataBean.getName().contains("价格照")){
                                pricePicPath = dataBean.getPath();
                                if (!TextUtils.isEmpty(pricePicPath)){
                                    ic_img_close3.setVisibility(View.VISIBLE);
                                    Glide.with(BusinessInfoStep7Activity.this).load(pricePicPath).into(yyzzimg);
                                }
                            }else if (dataBean.getName().contains("产品照")){
                                productPicPathList.add(dataBean.getPath());
                            }else if (dataBean.getName().contains("环境照")){
                                envPicPathList.add(dataBean.getPath());
                            }
                        }

                        // Adapters and item listeners are attached here, so the grids show nothing
                        // and cannot be tapped until this response arrives.
                        adapter1 = new GridAdapter(BusinessInfoStep7Activity.this);
                        huanjingGridview.setAdapter(adapter1);
                        adapter2 = new GridAdapter2(BusinessInfoStep7Activity.this);
                        changpingGridview.setAdapter(adapter2);
                        huanjingGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The position equal to the list size is the trailing add cell.
                                // For example, with 2 photos, positions 0 and 1 open the gallery
                                // and position 2 starts the picker.
                                if (position == envPicPathList.size()) {
                                    operate = 1;
                                    startPhoto();
                                } else {
                                    Intent intent = new Intent(BusinessInfoStep7Activity.this, PicGalleryActivity.class);
                                    // The gallery gets the whole list and the tapped index as a
                                    // string, so it can open on the chosen image and page through
                                    // the others.
                                    intent.putExtra("imglist", (Serializable) envPicPathList);
                                    intent.putExtra("index", ""+position);
                                    startActivity(intent);
                                }
                            }
                        });
                        changpingGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == productPicPathList.size()) {
                                    operate = 2;
                                    startPhoto();
                                } else {
                                    Intent intent = new Intent(BusinessInfoStep7Activity.this, PicGalleryActivity.class);
                                    intent.putExtra("imglist", (Serializable) productPicPathList);
                                    intent.putExtra("index", ""+position);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToathUtil.ToathShow(BusinessInfoStep7Activity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Depends on envPicPathListArray and productPicPathListArray having been built by the next
     * button; calling it earlier sends stale or null list values.
     */
    public void addOrUpdateMerchantShopPic(){
        // The progress dialog is closed in both callbacks, so it never stays open after the
        // request ends.
        CustomProgressDialog.showDialog(this,"正在提交...");
        Map<String,String> params = new HashMap<>();
        params.put("appUserId",""+userId);
        params.put("picLogoPath",picLogoPath);
        params.put("qrcodePicPath",qrcodePicPath);
        params.put("pricePicPath",pricePicPath);
        params.put("envPicPathList",envPicPathListArray);
        params.put("productPicPathList",productPicPathListArray);
        HttpUtils.getInstance().post("https://api.shop.example/merchant-stock/businessInfo/addOrUpdateMerchantShopPic",params, new XCallBack() {
            @Override
            public void onResponse(String response) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(response)){
                    ResultInfo resultInfo = FastJsonUtil.getObject(response, ResultInfo.class);
                    // A response that cannot be parsed closes the dialog but shows no message and
                    // keeps the screen open.
                    if (resultInfo != null){
                        if (resultInfo.isSuccess()){
                            ToathUtil.ToathShow(BusinessInfoStep7Activity.this,"保存成功");
                            // The screen closes only after a successful save; a failure keeps it
                            // open and shows the server message.
                            finish();
                        }else {
                            ToathUtil.ToathShow(BusinessInfoStep7Activity.this,resultInfo.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(BusinessInfoStep7Activity.this,"您的网络不给力，请稍后再试");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Forwarded so TakePhoto keeps its pending capture details if the activity is recreated
        // while the camera or gallery is open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto consumes camera and gallery results here and reports them back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps a TakePhotoImpl in TakePhotoInvocationHandler so each TakePhoto call first goes
     * through invoke for a permission check. The compression settings are applied again on every
     * call: a 50 * 1024 = 51200 byte size limit and an 800 pixel limit.
     */
    public TakePhoto getTakePhoto(){
        if (takePhoto==null){
            takePhoto= (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this,this));
        }
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    public void startPhoto(){
        // The current time in milliseconds gives each capture a new file name under a temp folder
        // in external storage, and the missing folders are created first.
        File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis()+".jpg");
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Operate 3 and 5 use one set of picker arguments, 0 uses a second, and 1, 2 and 4 fall
        // through to a third; what these arguments mean is defined by CustomProgressDialog.
        if (operate == 3 || operate == 5) {
            CustomProgressDialog.showPhotoSelectDialog(this,takePhoto,imageUri,0, 0,false,1,1);
        } else if (operate == 0) {
            CustomProgressDialog.showPhotoSelectDialog(this,takePhoto,imageUri,9, 0,true,1,1);
        } else {
            CustomProgressDialog.showPhotoSelectDialog(this,takePhoto,imageUri,9, 0,true,3,2);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            // The compressed file is the one uploaded and previewed, because getTakePhoto turns
            // compression on.
            path = result.getImage().getCompressPath();
            final String capturedPath = path;
            if (operate == 0) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean isget, String resultUrl) {
                        if (!isget) {
                            return;
                        }
                        picLogoPath = resultUrl;
                        // Uses the path of this capture, so the preview matches the uploaded file.
                        Glide.with(BusinessInfoStep7Activity.this).load(new File(capturedPath)).into(logopic);
                        ic_img_close1.setVisibility(View.VISIBLE);
                    }
                });
            } else if (operate == 1) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean isget, String resultUrl) {
                        if (!isget) {
                            return;
                        }
                        // The new URL is appended and the grid redrawn; this uses adapter1, which
                        // exists only once getShopPic has succeeded.
                        envPicPathList.add(resultUrl);
                        adapter1.notifyDataSetChanged();
                    }
                });
            } else if (operate == 2) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean isget, String resultUrl) {
                        if (!isget) {
                            return;
                        }
                        productPicPathList.add(resultUrl);
                        adapter2.notifyDataSetChanged();
                    }
                });
            } else if (operate == 3) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean isget, String resultUrl) {
                        if (!isget) {
                            return;
                        }
                        qrcodePicPath = resultUrl;
                        ic_img_close2.setVisibility(View.VISIBLE);
                        Glide.with(BusinessInfoStep7Activity.this).load(new File(capturedPath)).into(mapaiimg);
                    }
                });
            } else if (operate == 4) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean isget, String resultUrl) {
                        if (!isget) {
                            return;
                        }
                        // Operate 4 writes the same pricePicPath as operate 5 but previews in
                        // jiamubiaoimg and does not show a close button.
                        pricePicPath = resultUrl;
                        Glide.with(BusinessInfoStep7Activity.this).load(new File(capturedPath)).into(jiamubiaoimg);
                    }
                });
            } else if (operate == 5) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean isget, String resultUrl) {
                        if (!isget) {
                            return;
                        }
                        pricePicPath = resultUrl;
                        ic_img_close3.setVisibility(View.VISIBLE);
                        Glide.with(BusinessInfoStep7Activity.this).load(new File(capturedPath)).into(yyzzimg);
                    }
                });
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // All three TakePhoto outcomes set isStartPhoto back to true; a failure or cancel leaves
        // every path and list unchanged.
        isStartPhoto = true;
        Toast.makeText(this,"拍照失败"+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        isStartPhoto = true;
        Toast.makeText(this,"拍照取消",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system result into a TakePhoto permission type; the invokeParam saved by
        // invoke lets a granted request continue the pending photo action.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.back,R.id.ic_img_close1,R.id.ic_img_close2,R.id.ic_img_close3,
            R.id.logopic, R.id.mapaiimg, R.id.jiamubiaoimg, R.id.yyzzimg, R.id.next_btn,R.id.tag1,R.id.tag2,R.id.tag3,R.id.tag4,R.id.tag5})
    public void onButterKnifeBtnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            // A close button puts the placeholder back, hides itself and clears the path, so the
            // next tap on that slot opens the picker instead of the gallery.
            case R.id.ic_img_close1:
                logopic.setImageResource(R.drawable.icon_addpic_unfocused2);
                ic_img_close1.setVisibility(View.GONE);
                picLogoPath = null;
                break;
            case R.id.ic_img_close2:
                mapaiimg.setImageResource(R.drawable.icon_addpic_unfocused2);
                ic_img_close2.setVisibility(View.GONE);
                qrcodePicPath = null;
                break;
            case R.id.ic_img_close3:
                yyzzimg.setImageResource(R.drawable.icon_addpic_unfocused2);
                ic_img_close3.setVisibility(View.GONE);
                pricePicPath = null;
                break;

            // A filled slot opens the gallery with a one-item list at index "0"; an empty slot
            // sets operate and starts the picker.
            case R.id.logopic:
                if (!TextUtils.isEmpty(picLogoPath)){
                    List<String>imgList = new ArrayList<>();
                    imgList.add(picLogoPath);
                    Intent intent = new Intent(BusinessInfoStep7Activity.this, PicGalleryActivity.class);
                    intent.putExtra("imglist", (Serializable) imgList);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                }else {
                    operate = 0;
                    startPhoto();
                }
                break;
            case R.id.mapaiimg:
                if (!TextUtils.isEmpty(qrcodePicPath)){
                    List<String>imgList = new ArrayList<>();
                    imgList.add(qrcodePicPath);
                    Intent intent = new Intent(BusinessInfoStep7Activity.this, PicGalleryActivity.class);
                    intent.putExtra("imglist", (Serializable) imgList);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                }else {
                    operate = 3;
                    startPhoto();
                }

                break;
            // This slot has no viewing branch, so every tap starts the picker with operate 4.
            case R.id.jiamubiaoimg:
                operate = 4;
                startPhoto();
                break;
            case R.id.yyzzimg:
                if (!TextUtils.isEmpty(pricePicPath)){
                    List<String>imgList = new ArrayList<>();
                    imgList.add(pricePicPath);
                    Intent intent = new Intent(BusinessInfoStep7Activity.this, PicGalleryActivity.class);
                    intent.putExtra("imglist", (Serializable) imgList);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                }else {
                    operate = 5;
                    startPhoto();
                }
                break;
            case R.id.next_btn:
                // Checks run in order (logo, then at least 3 environment photos, then at least 3
                // product photos, then qrcodePicPath) and stop at the first failure; pricePicPath
                // is not required.
                if (TextUtils.isEmpty(picLogoPath)){
                    ToathUtil.ToathShow(BusinessInfoStep7Activity.this,"请上传LOGO");
                    return;
                }

                StringBuffer stringBuffer1 = new StringBuffer();
                // The size check comes before joining, so the joined string is never empty and
                // removing its last character is always valid.
                if (envPicPathList.size() < 3){
                    ToathUtil.ToathShow(BusinessInfoStep7Activity.this,"请上传3张环境照");
                    return;
                }
                for (String str : envPicPathList) {
                    stringBuffer1.append(str+",");
                }
                envPicPathListArray = stringBuffer1.toString();
                // Removes the trailing comma: ["a","b","c"] becomes "a,b,c," and then "a,b,c".
                envPicPathListArray = envPicPathListArray.substring(0,envPicPathListArray.length()-1);

                if (productPicPathList.size() < 3){
                    ToathUtil.ToathShow(BusinessInfoStep7Activity.this,"请上传3张产品照");
                    return;
                }
                StringBuffer stringBuffer2 = new StringBuffer();
                for (String str : productPicPathList) {
                    stringBuffer2.append(str+",");
                }
                productPicPathListArray = stringBuffer2.toString();
                productPicPathListArray = productPicPathListArray.substring(0,productPicPathListArray.length()-1);

                if (TextUtils.isEmpty(qrcodePicPath)){
                    ToathUtil.ToathShow(BusinessInfoStep7Activity.this,"请上传码牌照");
                    return;
                }

                addOrUpdateMerchantShopPic();

                break;
            // The tag views show reference images; tag1 uses showCodingDialog2 and the others use
            // showCodingDialog.
            case R.id.tag1:
                CustomProgressDialog.showCodingDialog2(BusinessInfoStep7Activity.this, R.drawable.tag_logo);
                break;
            case R.id.tag2:
                CustomProgressDialog.showCodingDialog(BusinessInfoStep7Activity.this, R.drawable.tag_enp);
                break;
            case R.id.tag3:
                CustomProgressDialog.showCodingDialog(BusinessInfoStep7Activity.this, R.drawable.tag_product);
                break;
            case R.id.tag4:
                CustomProgressDialog.showCodingDialog(BusinessInfoStep7Activity.this, R.drawable.tag_code);
                break;
            case R.id.tag5:
                CustomProgressDialog.showCodingDialog(BusinessInfoStep7Activity.this, R.drawable.dnz);
                break;
        }
    }

    private void initView() {
    }

    /**
     * Shows envPicPathList followed by an add cell, reading the activity field directly so it
     * always uses the current list.
     */
    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater; // 视图容器

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (envPicPathList.size() == 3){
                return 3;
            }
            return (envPicPathList.size() + 1);
        }

        @Override
        public String getItem(int position) {
            return envPicPathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida2, parent,
                        false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.ic_img_close = (TextView) convertView
                        .findViewById(R.id.ic_img_close);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The cell just past the last photo is the add cell: a placeholder image with no close
            // button.
            if (position == envPicPathList.size()) {
                Glide.with(BusinessInfoStep7Activity.this).load(R.drawable.icon_addpic_unfocused2).into(holder.image);
                holder.ic_img_close.setVisibility(View.GONE);
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                    holder.ic_img_close.setVisibility(View.GONE);
                }
            } else {
                holder.ic_img_close.setVisibility(View.VISIBLE);
                // Server and upload URLs start with "http" and load as URLs; anything else is
                // treated as a local file path.
                if (getItem(position).startsWith("http")) {
                    Glide.with(BusinessInfoStep7Activity.this).load(getItem(position)).into(holder.image);
                } else {
                    Glide.with(BusinessInfoStep7Activity.this).load(new File(getItem(position))).into(holder.image);
                }
            }
            // The listener captures this row's position, so removing it deletes that entry and the
            // refresh rebuilds the remaining rows with new positions.
            holder.ic_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    envPicPathList.remove(position);
                    adapter1.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Caches the two child views of a row so they are looked up only when the row is first
         * inflated.
         */
        public class ViewHolder {
            public ImageView image;
            TextView ic_img_close;
        }
    }
    /**
     * Same layout and rules as GridAdapter, but backed by productPicPathList and refreshed through
     * adapter2.
     */
    private class GridAdapter2 extends BaseAdapter {
        private LayoutInflater inflater; // 视图容器

        public GridAdapter2(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (productPicPathList.size() == 3){
                return 3;
            }
            return (productPicPathList.size() + 1);
        }

        @Override
        public String getItem(int position) {
            return productPicPathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida2, parent,
                        false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.ic_img_close = (TextView) convertView
                        .findViewById(R.id.ic_img_close);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position equal to the list size is the add cell, which keeps the placeholder and
            // hides the close button.
            if (position == productPicPathList.size()) {
                Glide.with(BusinessInfoStep7Activity.this).load(R.drawable.icon_addpic_unfocused2).into(holder.image);
                holder.ic_img_close.setVisibility(View.GONE);
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                    holder.ic_img_close.setVisibility(View.GONE);
                }
            } else {
                holder.ic_img_close.setVisibility(View.VISIBLE);
                // URLs starting with "http" load from the network; other entries load as local
                // files.
                if (getItem(position).startsWith("http")) {
                    Glide.with(BusinessInfoStep7Activity.this).load(getItem(position)).into(holder.image);
                } else {
                    Glide.with(BusinessInfoStep7Activity.this).load(new File(getItem(position))).into(holder.image);
                }
            }
            // Removes the entry at the captured position and redraws through adapter2, which moves
            // the later photos down one cell.
            holder.ic_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productPicPathList.remove(position);
                    adapter2.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            TextView ic_img_close;
        }
    }
}
