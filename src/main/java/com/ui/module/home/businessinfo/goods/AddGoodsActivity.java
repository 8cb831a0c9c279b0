/*
 * Form screen for adding or editing a goods item: name, price, description, one main picture and
 * up to three detail pictures. An "id" extra selects edit mode, and queryGoods then fills the form
 * from the server. Picture taps set the operate flag before startPhoto. takeSuccess uploads the
 * compressed file through UserUtils.postIMG and stores the returned path as the main picture or
 * appends it to envPicPathList, which GridAdapter draws. The next button validates every input,
 * joins the detail paths with commas and posts through operateCouponGoods, which closes the screen
 * on success.
 */
package com.ui.module.home.businessinfo.goods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.GoodsDetail;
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
import com.ui.util.CashierInputFilter;
import com.ui.util.CustomProgressDialog;
import com.ui.util.PayUtils;
import com.ui.util.ToathUtil;
import com.ui.util.UserUtils;
import com.ui.view.MyGridView;
import com.utils.FastJsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 添加商品
* */
public class AddGoodsActivity extends BaseActivity implements TakePhoto.TakeResultListener,InvokeListener {

    /**
     * These views are filled in by the generated ViewBinder during ButterKnife.bind and cleared
     * again by unbind.
     */
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.amount)
    EditText amount;
    @Bind(R.id.description)
    EditText description;
    @Bind(R.id.logopic)
    ImageView logopic;
    @Bind(R.id.huanjing_gridview)
    MyGridView huanjingGridview;
    /**
     * Shared with the upload callback and the delete handlers, which call notifyDataSetChanged
     * after changing envPicPathList.
     */
    GridAdapter adapter1;
    String path;
    String userId;
    /**
     * Non-empty means edit mode: it triggers queryGoods and is sent with the save request.
     */
    String id;
    /**
     * Raw price text as typed; it is converted by PayUtils.formatAmountYTF only when posted.
     */
    String goodsAmount;
    String goodsName;// 商品名称
    String goodsDesc;// 商品描述
    /**
     * Holds the uploaded or loaded main picture path; validation refuses to submit while it is
     * empty.
     */
    String mainPicPath;//商品主图
    String detailPicPathListArray;// 商品详情图(',' 隔开)
    /**
     * Detail picture paths, either server URLs or the paths returned by uploads. The grid stops
     * offering an add tile once three are present.
     */
    List<String> envPicPathList = new ArrayList<>();
    // 需要添加权限的函數
    InvokeParam invokeParam;
    TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the TakePhoto instance here makes the takePhoto field non-null before
        // startPhoto passes it on. It also lets TakePhoto restore its own saved state.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.addgoods);
        userId = getIntent().getStringExtra("userId");
        id = getIntent().getStringExtra("id");
        // Must follow setContentView so the bound ids resolve in the inflated layout.
        ButterKnife.bind(this);
        initView();
        if (!TextUtils.isEmpty(id)) {
            queryGoods();
        }
        adapter1 = new GridAdapter(this);
        huanjingGridview.setAdapter(adapter1);
        huanjingGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tile at index size is the trailing add tile. For example, with two pictures,
                // positions 0 and 1 are pictures and 2 adds one. Setting operate to 1 routes the
                // result to the detail list.
                if (position == envPicPathList.size()) {
                    operate = 1;
                    startPhoto();
                } else {
                    ToathUtil.ToathShow(AddGoodsActivity.this, "选择图片" + position);
                }
            }
        });
        InputFilter[] filters = {new CashierInputFilter()};
        // The price field gets CashierInputFilter, which limits what can be typed before
        // validation parses it.
        amount.setFilters(filters);
    }

    //查询卡券商品
    public void queryGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        HttpUtils.getInstance().get("https://api.shop.example/fzCouponTmp/couponTmp/queryGoods", map, new XCallBack() {
            @Override
            public void onResponse(String Result) {
                if (!TextUtils.isEmpty(Result)) {
                    GoodsDetail resultInfo = FastJsonUtil.getObject(Result, GoodsDetail.class);
                    if (resultInfo == null || resultInfo.getData() == null) {
                        return;
                    }
                    name.setText(resultInfo.getData().getGoodsName());
                    // The server amount goes through formatAmountFTY and then getNoZeroValue
                    // before it is shown. Submission applies the reverse conversion.
                    amount.setText(PayUtils.getNoZeroValue(PayUtils.formatAmountFTY("" + resultInfo.getData().getGoodsAmount())));
                    description.setText(resultInfo.getData().getGoodsDesc());
                    mainPicPath = resultInfo.getData().getMainPicPath();
                    Glide.with(AddGoodsActivity.this).load(mainPicPath).into(logopic);
                    // The list is cleared and then replaced by the server's list. The adapter
                    // reads the field on every call, so it draws the new list.
                    envPicPathList.clear();
                    envPicPathList = resultInfo.getData().getDetailPaths();
                    adapter1.notifyDataSetChanged();

                }
            }

            @Override
            public void onFail(String erroe) {
                ToathUtil.ToathShow(AddGoodsActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }

    //添加/编辑卡券商品
    public void operateCouponGoods() {
        // The progress dialog is closed in both onResponse and onFail.
        CustomProgressDialog.showDialog(this, "正在提交...");
        Map<String, String> map = new HashMap<>();
        map.put("appUserId", "" + userId);
        map.put("goodsAmount", PayUtils.formatAmountYTF("" + goodsAmount));
        map.put("goodsName", goodsName);
        map.put("mainPicPath", mainPicPath);
        map.put("detailPicPathList", detailPicPathListArray);
        map.put("goodsDesc", goodsDesc);
        map.put("flagDelete", "false");
        // id is left out when adding, so the same endpoint serves both add and edit.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        HttpUtils.getInstance().post("https://api.shop.example/merchant-stock/businessInfo/operateCouponGoods", map, new XCallBack() {
            @Override
            public void onResponse(String Result) {
                CustomProgressDialog.closeDialog();
                if (!TextUtils.isEmpty(Result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(Result, ResultInfo.class);
                    if (resultInfo != null) {
                        // On success the activity finishes; on failure it stays open so the user
                        // can retry.
                        if (resultInfo.isSuccess()) {
                            ToathUtil.ToathShow(AddGoodsActivity.this, "商品信息保存成功");
                            finish();
                        } else {
                            ToathUtil.ToathShow(AddGoodsActivity.this, "商品信息保存失败");
                        }
                    }
                }
            }

            @Override
            public void onFail(String erroe) {
                CustomProgressDialog.closeDialog();
                ToathUtil.ToathShow(AddGoodsActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending capture state alongside the activity's state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding camera and gallery results lets TakePhoto call back into takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
    }

    /**
     * Draws envPicPathList as picture tiles, followed by an add tile while fewer than three
     * pictures exist.
     */
    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Examples: zero pictures give 1 (only the add tile), two give 3, and three give 3
            // with no add tile.
            if (envPicPathList.size() == 3) {
                return 3;
            }
            return (envPicPathList.size() + 1);
        }

        @Override
        public String getItem(int position) {
            // Called only for positions below the list size; getView checks for the add tile
            // first.
            return envPicPathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                viewHolder.ic_img_close = (TextView) convertView.findViewById(R.id.ic_img_close);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The add tile shows a placeholder icon and hides the delete control.
            if (position == envPicPathList.size()) {
                Glide.with(AddGoodsActivity.this).load(R.drawable.icon_addpic_unfocused).into(viewHolder.image);
                viewHolder.ic_img_close.setVisibility(View.GONE);
                if (position == 3) {
                    viewHolder.image.setVisibility(View.GONE);
                    viewHolder.ic_img_close.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ic_img_close.setVisibility(View.VISIBLE);
                // Paths starting with "http" load as URLs; anything else loads as a local file.
                if (getItem(position).startsWith("http")) {
                    Glide.with(AddGoodsActivity.this).load(getItem(position)).into(viewHolder.image);
                } else {
                    Glide.with(AddGoodsActivity.this).load(new File(getItem(position))).into(viewHolder.image);
                }
            }
            // The listener is set again on every getView because recycled views would otherwise
            // keep an older position.
            viewHolder.ic_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by index, then redraws so the add tile can reappear.
                    envPicPathList.remove(position);
                    adapter1.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            TextView ic_img_close;
        }
    }


    /**
     * The instance is created lazily and wrapped by TakePhotoInvocationHandler with this activity
     * as the InvokeListener, so permission checks pass through invoke. The compression config is
     * rebuilt and applied on every call, with a maximum size of 50 * 1024 = 51200 and a maximum
     * pixel value of 800.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    /**
     * 0 selects the main picture and 1 a detail picture. startPhoto and takeSuccess both read it,
     * so it must be set before startPhoto.
     */
    int operate = 0;

    public void startPhoto() {
        // Each capture gets a new temp file named by the current milliseconds under the external
        // storage temp folder. The folder is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The main-picture and detail-picture modes pass different option sets to
        // showPhotoSelectDialog.
        if (operate == 0) {
            CustomProgressDialog.showPhotoSelectDialog(this, takePhoto, imageUri, 0, 0, true, 5, 4);
        } else {
            CustomProgressDialog.showPhotoSelectDialog(this, takePhoto, imageUri, 0, 0, false, 1, 1);
        }

    }

    boolean isStartPhoto = true;

    @Override
    public void takeSuccess(TResult result) {
        isStartPhoto = true;
        if (result != null) {
            // The compressed file is uploaded, not the original capture.
            path = result.getImage().getCompressPath();
            if (operate == 0) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    @Override
                    public void Resutl(boolean isSuccess, final String path1) {
                        // A failed or empty upload leaves mainPicPath unchanged without telling
                        // the user.
                        if (!isSuccess || TextUtils.isEmpty(path1)) {
                            return;
                        }
                        mainPicPath = path1;
                        // The preview loads the local compressed file, while mainPicPath keeps the
                        // path returned by the upload.
                        Glide.with(AddGoodsActivity.this).load(new File(path)).into(logopic);
                    }
                });
                return;
            }
            if (operate == 1) {
                UserUtils.postIMG(this, path, new UserUtils.UserInfoBackImgUrl() {
                    // This parameter hides the field path, so the detail list stores the returned
                    // path, not the local file.
                    @Override
                    public void Resutl(boolean isSuccess, final String path) {
                        if (!isSuccess || TextUtils.isEmpty(path)) {
                            return;
                        }
                        envPicPathList.add(path);
                        adapter1.notifyDataSetChanged();
                    }
                });
                return;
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
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager uses the invokeParam saved by invoke to resume the pending call once
        // permission is granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // invokeParam is kept only while the result is WAIT, so it can be replayed from
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.back, R.id.logopic, R.id.next_btn})
    public void onButterKnifeBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.logopic:
                operate = 0;
                startPhoto();
                break;
            case R.id.next_btn:
                // Checks run in this order: name, description, price, price range, main picture,
                // then detail pictures. The first failure shows a message and stops.
                goodsName = name.getText().toString();
                goodsAmount = amount.getText().toString();
                goodsDesc = description.getText().toString();
                if (TextUtils.isEmpty(goodsName)) {
                    ToathUtil.ToathShow(this, "请输入商品名称");
                    name.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(goodsDesc)) {
                    ToathUtil.ToathShow(this, "请输入商品描述");
                    description.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(goodsAmount)) {
                    ToathUtil.ToathShow(this, "请输入商品价格");
                    amount.requestFocus();
                    return;
                }
                // The range is 1 to 1000000 inclusive. For example, "0.5" is rejected, "1000000"
                // passes and "1000000.01" is rejected.
                if (Double.parseDouble(goodsAmount) < 1) {
                    ToathUtil.ToathShow(this, "商品价格在1-1000000之间");
                    amount.requestFocus();
                    return;
                }
                if (Double.parseDouble(goodsAmount) > 1000000) {
                    ToathUtil.ToathShow(this, "商品价格在1-1000000之间");
                    amount.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(mainPicPath)) {
                    ToathUtil.ToathShow(this, "请上传商品主图");
                    return;
                }
                StringBuffer buffer = new StringBuffer();
                if (envPicPathList.size() < 1) {
                    ToathUtil.ToathShow(this, "请上传商品详情图(至少1张)");
                    return;
                } else {
                    // Joins the paths with commas and trims the trailing one. For example, [a, b]
                    // becomes "a,b,", then "a,b". The list is non-empty here, so the substring is
                    // always valid.
                    for (String s : envPicPathList) {
                        buffer.append(s + ",");
                    }
                    detailPicPathListArray = buffer.toString();
                    detailPicPathListArray = detailPicPathListArray.substring(0, detailPicPathListArray.length() - 1);
                }
                operateCouponGoods();
                break;
        }
    }

}
