/*
 * Edits a shop profile form: the user fills text fields, picks a main image through the TakePhoto
 * library, and sure_btn validates the entries in a fixed order. getTakePhoto creates TakePhoto
 * lazily and wraps it in a permission-checking proxy. TakePhoto must receive the activity's
 * onCreate, onSaveInstanceState, onActivityResult and permission callbacks so it can restore state
 * and deliver results to takeSuccess, takeFail or takeCancel. The chosen image's compressed path
 * lands in picPath, which validation later requires. operate selects how a photo result is used.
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bumptech.glide.Glide;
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
import com.ui.util.ToathUtil;
import com.ui.view.MyGridView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XWEditActivity  extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Storage and camera permissions are requested through AndPermission when the screen opens.
     */
    String[] PERMISSIONS_All_NEED = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    String[] LOCATIONPERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    @Bind(R.id.area)
    TextView area;

    @Bind(R.id.item_grida_image)
    ImageView item_grida_image;
    @Bind(R.id.img_goods)
    MyGridView imggoods;
    @Bind(R.id.shortName)
    EditText shortName;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.typeLayout)
    LinearLayout typeLayout;
    @Bind(R.id.selectCityBn)
    LinearLayout selectCityBn;

    @Bind(R.id.addressdetail)
    EditText addressdetail;

    @Bind(R.id.businessHours)
    TextView businessHours;
    @Bind(R.id.businessHoursLayout)
    LinearLayout businessHoursLayout;
    @Bind(R.id.mobile)
    EditText mobile;

    @Bind(R.id.shopDesc)
    EditText shopDesc;
    @Bind(R.id.wxCode)
    EditText wxCode;

    @Bind(R.id.description)
    EditText description;


    /**
     * Maxlimit is 9, the same cap that GridAdapter.getCount hard-codes.
     */
    int Maxlimit = 9;
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * UrlmResults must hold at least three entries before sure_btn validation passes.
     */
    private ArrayList<String> UrlmResults = new ArrayList<>();
    private GridAdapter mAdapter;
    /**
     * Reset to true by each of takeSuccess, takeFail and takeCancel.
     */
    boolean isStartPhoto = true;
    /**
     * 0 means a result is treated as the single main image; the item_grida_image click sets it.
     * takeSuccess has a separate branch for any other value.
     */
    int operate = 0;


    /**
     * Compressed path of the main image. If it is null or empty, sure_btn validation stops with a
     * toast.
     */
    String picPath;

    String describeStr="";
    String shortNameStr, addrStr, wxCodeStr, contactPhoneStr, typeCode,
            businessHoursStr, shopDescStr,
            provinceStr,cityStr,countyStr,shopPath,fullNameStr,TypeCodeName,secondTypeCode,detailStr;


    String longitude, latitude;

    /**
     * Held when a TakePhoto call had to wait for a permission prompt, so that
     * onRequestPermissionsResult can hand it back.
     */
    InvokeParam invokeParam;
    TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTakePhoto runs first so that TakePhoto can restore its own saved state. It also makes
        // takePhoto non-null for startPhoto, which reads the field directly.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.shopinfoedit_activity);
        App.instance.addTempActivity(this);
        ButterKnife.bind(this);
        AndPermission.with(this)
                .runtime()
                .permission(
                        PERMISSIONS_All_NEED
                )
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {

                })
                .start();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending capture state before the activity's state is written.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results return here and must reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler calls invoke before a TakePhoto method
            // runs, so permission checks pass through this activity.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // The config is applied on every call, not only on creation. Compressed images target at
        // most 50 * 1024 = 51200 bytes and 800 pixels, and the true flag shows a dialog while
        // compressing.
        CompressConfig config =
                new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    public void startPhoto( ) {
        // Each capture gets a new file named by the current millisecond under a temp folder in
        // external storage. The folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CustomProgressDialog.showPhotoSelectDialog(this,takePhoto,imageUri,0,0,true,1,1);
    }

    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            if (operate == 0) {
                // The compressed path is used because compression is enabled in getTakePhoto. The
                // path is kept in picPath for validation and previewed in item_grida_image with
                // Glide.
                String path = result.getImage().getCompressPath();
                picPath = path;
                Glide.with(XWEditActivity.this).load(new File(path)).into(item_grida_image);
            } else {
                for (TImage image : result.getImages()) {
                }
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        isStartPhoto = true;
        Toast.makeText(this, "拍照失败" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        isStartPhoto = true;
        Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is turned into a type and passed with the saved invokeParam back
        // to TakePhoto, so the call that waited on the prompt can proceed or fail.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores the param. Granted or denied results return straight to the
        // proxy.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    @OnClick({R.id.back, R.id.item_grida_image, R.id.selectCityBn, R.id.sure_btn,R.id.checkModelBn,
            R.id.typeLayout,R.id.businessHoursLayout})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure_btn:
                // All inputs are read first and then checked in order. The first failing check
                // shows a toast, may focus its field, and returns.
                shortNameStr = shortName.getText().toString();
                addrStr = addressdetail.getText().toString();

                wxCodeStr = wxCode.getText().toString();
                contactPhoneStr = mobile.getText().toString();
                businessHoursStr = businessHours.getText().toString();
                shopDescStr = shopDesc.getText().toString();
                fullNameStr = shortName.getText().toString();
                describeStr=description.getText().toString();


                if (TextUtils.isEmpty(shortNameStr)) {
                    ToathUtil.ToathShow(this, "请输入店铺名称");
                    shortName.requestFocus();
                    return;
                }

                // A one-character name such as "A" passes the empty check but stops here.
                if (shortNameStr.length() < 2) {
                    ToathUtil.ToathShow(this, "店铺名称不能小于2个字");
                    shortName.requestFocus();
                    return;
                }


                // typeCode and provinceStr are not read from any field in this handler, so they
                // must already be set for these checks to pass.
                if (TextUtils.isEmpty(typeCode)) {
                    ToathUtil.ToathShow(this, "选择所属分类");
                    return;
                }

                if (TextUtils.isEmpty(typeCode)) {
                    ToathUtil.ToathShow(this, "选择店铺位置");
                    return;
                }

                if (TextUtils.isEmpty(provinceStr)) {
                    ToathUtil.ToathShow(this, "选择店铺位置");
                    return;
                }

                if (TextUtils.isEmpty(addrStr)) {
                    ToathUtil.ToathShow(this, "请输入店铺详细地址");
                    addressdetail.requestFocus();
                    return;
                }
                // Length counts chars, so "1234" fails while a five-character address passes.
                if (addrStr.length() < 5) {
                    ToathUtil.ToathShow(this, "详细地址不能小于5个字");
                    addressdetail.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(businessHoursStr)) {
                    ToathUtil.ToathShow(this, "选择营业时间");
                    return;
                }
                if (TextUtils.isEmpty(contactPhoneStr)) {
                    ToathUtil.ToathShow(this, "请输入联系手机");
                    mobile.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(picPath)) {
                    ToathUtil.ToathShow(this, "主图不能为空");
                    return;
                }
                // shopPath receives the main image path only after that path is known to be
                // non-empty.
                shopPath = picPath;
                if (UrlmResults.size() < 3) {
                    ToathUtil.ToathShow(this, "请上传3张背景图");
                    return;
                }


                break;
            case R.id.item_grida_image:
                hideKeyboard();
                // Marks the coming result as the main image before the picker opens.
                operate = 0;
                startPhoto();
                break;
            case R.id.selectCityBn:
                hideKeyboard();
                break;


        }
    }


    private class GridAdapter extends BaseAdapter {
        private List<String> pathList;
        private LayoutInflater inflater;

        public GridAdapter(Context context, List<String> pList) {
            this.pathList = pList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Shows one cell per path plus one extra, up to nine cells. Three paths give four
            // cells, eight give nine, and nine give nine.
            if (pathList.size() == 9) {
                return 9;
            }
            return (pathList.size() + 1);
        }

        @Override
        public String getItem(int position) {
            return pathList.get(position);
        }

        /**
         * Replaces only the list reference, so the caller must notify the adapter before the grid
         * redraws.
         */
        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int index, View convertView, ViewGroup parent) {
         return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            TextView ic_img_close;
        }
    }

}
