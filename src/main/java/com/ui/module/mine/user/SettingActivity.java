/*
 * Shows and edits the user's profile: avatar, nickname, pay-password entry and logout. On creation
 * it loads the profile from the server into Avatar and NickName. A name change or a photo upload
 * replaces one of these values locally. The save button then posts both values and reloads the
 * profile on success. Photos come through a TakePhoto proxy that checks permissions through
 * invoke. The proxy's callbacks compress the image to Base64 in uploadBuffer, and ImageUpload
 * posts that string.
 */
package com.ui.module.mine.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.bean.OrderDetailBean;
import com.bean.ResultInfo;
import com.bean.UserHomeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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
import com.ui.module.login.LoginActivity;
import com.ui.util.AuthoSharePreference;
import com.ui.util.CustomProgressDialog;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives photo results through TakeResultListener, and receives TakePhoto's permission checks
 * through InvokeListener.
 */
public class SettingActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @Bind(R.id.photoImg)
    ImageView photoImg;
    @Bind(R.id.userName)
    TextView userName;


    /**
     * Created lazily by getTakePhoto. startPhoto reads this field directly, so it depends on
     * onCreate having called getTakePhoto first.
     */
    TakePhoto takePhoto;
    /**
     * Set only when a permission check answers WAIT. It is handed back to PermissionManager once
     * the system reports the user's choice.
     */
    InvokeParam invokeParam;
    String[] PERMISSIONS_All_NEED = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Holds the Base64 JPEG produced by getImageViewStream. takeSuccess reads it right after that
     * call.
     */
    String uploadBuffer;
    boolean isStartPhoto = true;
    /**
     * Pending profile values that UpdateInfo sends together. They are filled by getUserHome, by a
     * photo upload (Avatar) or by a name change (NickName).
     */
    String Avatar, NickName;
    int operate = 0;
    @Bind(R.id.ModifyPayPswBn)
    LinearLayout ModifyPayPswBn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the TakePhoto instance exists and can restore its
        // saved state from the bundle.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.setting);
        ButterKnife.bind(this);

        getUserHome();
        // The pay-password entry is shown only when the logged-in user has a non-empty token
        // address.
        if (TextUtils.isEmpty(App.instance.getUserBean().getData().getTokenAddress())) {
            ModifyPayPswBn.setVisibility(View.GONE);
        } else {
            ModifyPayPswBn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the profile and fills the name label and the round avatar. It is called again after
     * a successful UpdateInfo, so the screen shows what the server stored.
     */
    public void getUserHome() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.getInstance().get("https://api.app.example/UserHome", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserHomeBean bean = FastJsonUtil.getObject(result, UserHomeBean.class);
                    if (bean != null && bean.getData() != null) {
                        Avatar = bean.getData().getAvatar();
                        userName.setText(bean.getData().getNickName());
                        NickName = bean.getData().getNickName();
                        if (!TextUtils.isEmpty(Avatar)) {
                            // The bitmap is center-cropped and wrapped in a circular drawable
                            // before being shown. If no avatar URL is set, the current image stays
                            // in place.
                            Glide.with(SettingActivity.this).load(Avatar).asBitmap().centerCrop().into(new BitmapImageViewTarget(photoImg) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    photoImg.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToathUtil.ToathShow(SettingActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own state, such as a pending capture, alongside the activity's
        // state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera or gallery result must reach TakePhoto, or takeSuccess, takeFail and
        // takeCancel are never called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // The compression settings are applied again on every call, not only when the instance is
        // first built. The limits are 50 * 1024 = 51200 for size and 800 for pixels.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    public void startPhoto() {
        // The file name is built from the current time in milliseconds, so repeated captures do
        // not overwrite each other. The temp folder is created if it does not exist.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CustomProgressDialog.showPhotoSelectDialog(SettingActivity.this, takePhoto, imageUri, 0, 0, false, 1, 1);
    }

    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            // The image is compressed and encoded synchronously on this thread, and then the
            // result is uploaded.
            getImageViewStream(result.getImage().getCompressPath());
            ImageUpload(uploadBuffer);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        isStartPhoto = true;
        Toast.makeText(SettingActivity.this, "拍照失败" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        isStartPhoto = true;
        Toast.makeText(SettingActivity.this, "拍照取消", Toast.LENGTH_SHORT).show();
    }

    // 将权限请求结果交给TakePhoto处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system's grant result into TakePhoto's permission type.
        // handlePermissionsResult then uses the stored invokeParam to resume the call that was
        // waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Every TakePhoto method call passes through this check. Only a WAIT result is stored,
        // because the call must be replayed after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void getImageViewStream(String path) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fis);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Starts at the highest JPEG quality and lowers it until the output is small
                // enough.
                int quality = 100;
                // 将bitmap压缩成JPEG编码，质量为quality(0-100)写入baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
                while (baos.toByteArray().length / 1024 > 100) {
                    // 重置baos即清空baos
                    baos.reset();
                    // 这里压缩quality%，把压缩后的数据存放到baos中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    // 每次都减少10
                    quality -= 10;
                }
                // Base64.DEFAULT wraps its output in lines. trim removes only the leading and
                // trailing whitespace, so the line breaks inside the string stay.
                uploadBuffer = new String(android.util.Base64.encode(baos.toByteArray(),
                        android.util.Base64.DEFAULT));
                uploadBuffer = uploadBuffer.trim();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void UpdateInfo() {
        CustomProgressDialog.showDialog(this, "正在请求...");
        Map<String, String> params = new HashMap<>();
        // Both fields are always sent. A value the user did not change keeps whatever getUserHome
        // last loaded.
        params.put("Avatar", Avatar);
        params.put("NickName", NickName);
        HttpUtils.getInstance().post("https://api.app.example/UserInfo/UpdateInfo", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    ResultInfo bean = FastJsonUtil.getObject(result, ResultInfo.class);
                    // An err of 0 means success. Any other code shows the server's message, and an
                    // unparseable reply shows nothing.
                    if (null != bean && bean.getErr() == 0) {
                        ToathUtil.ToathShow(SettingActivity.this, "修改成功");
                        getUserHome();
                    } else if (bean != null) {
                        ToathUtil.ToathShow(SettingActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A network failure only closes the progress dialog, with no message to the user.
                CustomProgressDialog.closeDialog();
            }
        });

    }

    public void ImageUpload(String uploadBuffer) {
        CustomProgressDialog.showDialog(this, "正在请求...");
        Map<String, String> params = new HashMap<>();
        params.put("FileByte", uploadBuffer);
        HttpUtils.getInstance().post("https://api.app.example/ImageUpload/SingleByte", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(result)) {
                    OrderDetailBean bean = FastJsonUtil.getObject(result, OrderDetailBean.class);
                    if (null != bean && bean.getErr() == 0) {
                        // The uploaded image's URL becomes the pending avatar and is shown at
                        // once. It is saved to the profile only when UpdateInfo runs.
                        Avatar = bean.getData().getFileUrl();
                        Glide.with(SettingActivity.this).load(Avatar).asBitmap().centerCrop().into(new BitmapImageViewTarget(photoImg) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                photoImg.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                    } else if (bean != null) {
                        ToathUtil.ToathShow(SettingActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                CustomProgressDialog.closeDialog();
            }
        });

    }

    @OnClick({R.id.safe_btn, R.id.loginOut_btn, R.id.ModifyPayPswBn, R.id.clearCacheBn, R.id.back, R.id.photoLayout, R.id.ChangeNameBn, R.id.bindWx})
    public void onButterKnifeBtnClick(View view) {
        // Every bound view sends its clicks here. The view id chooses the action, and ids without
        // a case do nothing.
        switch (view.getId()) {
            case R.id.safe_btn:
                UpdateInfo();
                break;
            case R.id.loginOut_btn:
                CustomProgressDialog.showDeleteDialog(SettingActivity.this, "是否要退出当前账号", new CustomProgressDialog.ResultSignCallback() {
                    @Override
                    public void callback(boolean state, String errorMessage) {
                        // Runs only if the user confirms. It opens the login screen marked as a
                        // logout, clears the stored password and the in-memory user, and then
                        // calls exitApp.
                        if (state == true) {
                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                            intent.putExtra("type", "loginout");
                            startActivity(intent);
                            AuthoSharePreference.putLoginPsw(SettingActivity.this, "");
                            App.instance.setUserBean(null);
                            App.instance.exitApp();
                        }
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
            case R.id.photoLayout:
                // Asks at runtime for storage and camera access. The photo picker opens only if
                // access is granted, and a denial is ignored.
                AndPermission.with(this).runtime().permission(PERMISSIONS_All_NEED).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startPhoto();
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).start();
                break;
            case R.id.ModifyPayPswBn:
                startActivity(new Intent(this, ModifyPayPswActivity.class));
                break;
            case R.id.ChangeNameBn:
                // The new name is shown at once but is kept only in NickName. It reaches the
                // server when safe_btn calls UpdateInfo.
                ChangeUserNameActivity.show(this, new ChangeUserNameActivity.SelectedListener() {
                    @Override
                    public void selected(String des) {
                        NickName = des;
                        userName.setText(NickName);
                    }
                });
                break;
        }
    }

}
