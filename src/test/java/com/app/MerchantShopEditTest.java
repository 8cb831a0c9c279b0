package com.app;

import android.widget.EditText;

import com.quaneza.assetapp.R;
import com.ui.module.home.businessinfo.XWEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop-info form (no caller in the tree; started as the host starts it): its checks, which end at the category. */
public class MerchantShopEditTest extends MerchantTestCase {

    @Test
    public void shopNameIsCheckedAndTheCategoryIsRequired() {
        login();
        XWEditActivity form = Robolectric.buildActivity(XWEditActivity.class).setup().get();
        click(form, R.id.sure_btn);
        waitToast("请输入店铺名称");
        ((EditText) form.findViewById(R.id.shortName)).setText("店");
        click(form, R.id.sure_btn);
        waitToast("店铺名称不能小于2个字");
        ((EditText) form.findViewById(R.id.shortName)).setText("便民小店");
        click(form, R.id.sure_btn);
        waitToast("选择所属分类");
    }
}
