/*
 * Form that creates, edits or deletes one shipping address. An "id" intent extra switches it to
 * edit mode: the delete button is shown, and getreceiveAddress fills the inputs and the stored
 * region from the server. Submit copies the three text inputs into fields and checks them together
 * with the region picked in a popup. It then posts an add or an update, depending on whether id is
 * set. Each successful write shows a toast and closes the screen.
 */
package com.ui.module.home.order.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.AddressInfo;
import com.bean.ResultInfo;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.CityPopUitl;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增地址
 */

public class NewAddressActivity extends BaseActivity {

    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.Regionname)
    TextView Regionname;
    @Bind(R.id.selectprovince)
    LinearLayout selectprovince;
    @Bind(R.id.Address)
    EditText Address;
    @Bind(R.id.ischeck)
    ImageView ischeck;
    @Bind(R.id.setCheckdefalut)
    RelativeLayout setCheckdefalut;
    @Bind(R.id.btn_delete)
    Button btn_delete;
    /**
     * nameStr, phoneStr and address are refreshed from the inputs only when submit is tapped.
     */
    String nameStr;
    String phoneStr;
    /**
     * Set only by the region popup or by the loaded address, never read back from the screen, and
     * sent joined with commas as Region.
     */
    String province, city, county;
    String address;
    /**
     * The toggle switches between 0 (not default) and 1 (default). A nonzero value loaded from the
     * server shows as default and is sent back unchanged until toggled.
     */
    int isdefault = 0;//0否
    /**
     * Null or empty means a new address. Otherwise it is the server id used by load, update and
     * remove.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            //编辑
            btn_delete.setVisibility(View.VISIBLE);
            getreceiveAddress();
        }
    }

    /**
     * Fetches the address by Id and copies its values into both the fields that submit sends and
     * the inputs. Because submit never rereads the region from the screen, an update made without
     * reopening the popup resends the loaded province, city and county.
     */
    public void getreceiveAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        HttpUtils.getInstance().get("https://api.shop.example/UserAddress/GetData",
                map, new XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            AddressInfo adressInfo = FastJsonUtil.getObject(result, AddressInfo.class);
                            if (adressInfo != null) {
                                nameStr = adressInfo.getData().getConsignee();
                                phoneStr = adressInfo.getData().getMobile();
                                province = adressInfo.getData().getProvince();
                                city = adressInfo.getData().getCity();
                                county = adressInfo.getData().getCountry();
                                address = adressInfo.getData().getAddress();
                                name.setText(nameStr);
                                phone.setText(phoneStr);
                                // This display text is not sent. The three fields are what the
                                // request carries.
                                Regionname.setText(province + "," + city + "," + county);
                                Address.setText(address);
                                isdefault = adressInfo.getData().getIsDefault();//0否
                                // kuang2 marks a non-default address and kuang1 a default one,
                                // matching the toggle in the click handler.
                                if (isdefault == 0) {
                                    ischeck.setImageResource(R.drawable.kuang2);
                                } else {
                                    ischeck.setImageResource(R.drawable.kuang1);
                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // After a failed load the form stays blank but in edit mode, so a submit
                        // here would send an update for this id.
                        ToathUtil.ToathShow(NewAddressActivity.this, "您的网络不给力，请稍后再试");
                    }
                });
    }

    /**
     * Posts the current field values to the add endpoint. Region is built as province + "," + city
     * + "," + county, and IsDefault as the text of the flag, for example "1".
     */
    public void AddAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("Consignee", nameStr);
        map.put("Mobile", phoneStr);
        map.put("Region", province + "," + city + "," + county);
        map.put("Address", address);
        map.put("IsDefault", "" + isdefault);
        HttpUtils.getInstance().post("https://api.shop.example/UserAddress/Add",
                map, new XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            ResultInfo resultinfo = FastJsonUtil.getObject(result, ResultInfo.class);
                            if (resultinfo != null) {
                                // Err 0 means success. Any other code shows the server's message
                                // and keeps the form open.
                                if (resultinfo.getErr() == 0) {
                                    ToathUtil.ToathShow(NewAddressActivity.this, "添加成功");
                                    finish();
                                }
                                else {
                                    ToathUtil.ToathShow(NewAddressActivity.this, resultinfo.getMessage());

                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        ToathUtil.ToathShow(NewAddressActivity.this, "您的网络不给力，请稍后再试");
                    }
                });
    }

    /**
     * Same body as AddAddress plus the Id, posted to the update endpoint.
     */
    public void UpdateAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        map.put("Consignee", nameStr);
        map.put("Mobile", phoneStr);
        map.put("Region", province + "," + city + "," + county);
        map.put("Address", address);
        map.put("IsDefault", "" + isdefault);
        HttpUtils.getInstance().post("https://api.shop.example/UserAddress/Update",
                map, new XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            ResultInfo resultinfo = FastJsonUtil.getObject(result, ResultInfo.class);
                            if (resultinfo != null) {
                                if (resultinfo.getErr() == 0) {
                                    ToathUtil.ToathShow(NewAddressActivity.this, "修改成功");
                                    finish();
                                } else {
                                    ToathUtil.ToathShow(NewAddressActivity.this, resultinfo.getMessage());

                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        ToathUtil.ToathShow(NewAddressActivity.this, "您的网络不给力，请稍后再试");
                    }
                });
    }

    /**
     * Posts only the Id and runs as soon as the delete button is tapped. On success the screen
     * closes, and the address list underneath reloads in its onResume.
     */
    public void RemoveAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        HttpUtils.getInstance().post("https://api.shop.example/UserAddress/Remove",
                map, new XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            ResultInfo resultinfo = FastJsonUtil.getObject(result, ResultInfo.class);
                            if (resultinfo != null) {
                                if (resultinfo.getErr() == 0) {
                                    ToathUtil.ToathShow(NewAddressActivity.this, "删除成功");
                                    finish();
                                } else {
                                    ToathUtil.ToathShow(NewAddressActivity.this, resultinfo.getMessage());

                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        ToathUtil.ToathShow(NewAddressActivity.this, "您的网络不给力，请稍后再试");
                    }
                });
    }

    @OnClick({R.id.back, R.id.selectprovince, R.id.setCheckdefalut, R.id.btn_next, R.id.btn_delete})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.setCheckdefalut:
                // Changes the flag and its icon together so the two always match.
                if (isdefault == 0) {
                    isdefault = 1;
                    ischeck.setImageResource(R.drawable.kuang1);

                } else {
                    isdefault = 0;
                    ischeck.setImageResource(R.drawable.kuang2);
                }
                break;
            case R.id.selectprovince:
                hideKeyboard();
                CityPopUitl cityPopUitl = new CityPopUitl(this);
                cityPopUitl.showPopupWindow(view, new CityPopUitl.CityCallback() {
                    @Override
                    public void callBack(String areaName, String areaId, String shoppingcity, String shoppingProvince) {
                        // The popup's name is expected to have three parts separated by "-", read
                        // in order as province, city and county. With fewer parts the index reads
                        // throw.
                        String[] split = areaName.split("-");
                        province = split[0];
                        city = split[1];
                        county = split[2];
                        Regionname.setText(areaName);

                    }
                });
                break;
            case R.id.btn_next:
                hideKeyboard();
                // The inputs are read into the fields before validation, and the request then
                // sends exactly what was typed at this moment.
                nameStr = name.getText().toString();
                phoneStr = phone.getText().toString();
                address = Address.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    ToathUtil.ToathShow(this, "收货人不能为空");
                    name.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(phoneStr)) {
                    ToathUtil.ToathShow(this, "联系电话不能为空");
                    phone.requestFocus();
                    return;
                }
                // Only city is checked because the popup and the loaded address set all three
                // region parts together.
                if (TextUtils.isEmpty(city)) {
                    ToathUtil.ToathShow(this, "请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToathUtil.ToathShow(this, "详细地址不能为空");
                    Address.requestFocus();
                    return;
                }
                // The presence of id decides between creating and updating.
                if (TextUtils.isEmpty(id)) {
                    AddAddress();
                } else {
                    UpdateAddress();
                }

                break;
            case R.id.btn_delete:
                hideKeyboard();
                RemoveAddress();
                break;
        }
    }
}
