/*
 * Shows the sample authorisation letter image, with a back button that closes the screen.
 */
package com.ui.module.home.businessinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;

/**
 * 授权书示例
 * Shows the sample authorisation letter.
 */
public class CertificateAuthorizationImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.certificate_authorization_img_activity);
        ImageView img = (ImageView) findViewById(R.id.img);
        // The image is a bundled drawable, so no network load or error state is involved.
        img.setImageResource(R.drawable.certificate_authorization_img);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes, returning to whichever screen started this one.
                finish();
            }
        });
    }
}
