/*
 * Opens a web page in its own screen: show() packs the url and title into the intent, and onCreate
 * reads them back. It sets the title bar text, enables JavaScript and DOM storage on the web view,
 * and loads the url there. The back button finishes the screen.
 */
package com.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaneza.assetapp.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ui.module.BaseActivity;

/**
 * Shows the web page given to show() under the given title.
 */
public class FilechooserActivity extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.filechooser_activity);
        TextView TopName = (TextView) findViewById(R.id.TopName);
        // Key "title" must match the one show() puts.
        TopName.setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_filechooser);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this screen, not in an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });
        // Loaded after the client is set, so the first page's links already stay in this web view.
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Entry point; the extra keys here must match those onCreate reads.
     */
    public static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, FilechooserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
