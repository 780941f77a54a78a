/*
 * Opens one web page in a WebView with its title in the toolbar. It takes the pay-lease extras
 * when present and the custom-link extras otherwise, and shows a progress bar while each page
 * loads.
 */
package com.talronia.paylease;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talronia.R;
import com.talronia.databinding.ActivityNewPayLeaseBinding;

/**
 * Shows a web page from the menu: pay rent, work order or support ("payLeaseUrl" with its "type"),
 * or one of the apartment's custom links ("customTabUrl" with its "tabTitle").
 */
public class NewPayLeaseActivity extends AppCompatActivity {

    ActivityNewPayLeaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_pay_lease);
        String url = getIntent().getStringExtra("payLeaseUrl");
        String title = getIntent().getStringExtra("type");
        // payLeaseUrl wins whenever it is set; without it, both url and title come from the
        // custom-link pair.
        if (url == null) {
            url = getIntent().getStringExtra("customTabUrl");
            title = getIntent().getStringExtra("tabTitle");
        }
        binding.toolbarTextID.setText(title);
        binding.clear.setOnClickListener(v -> finish());
        binding.mWebviewID.getSettings().setJavaScriptEnabled(true);
        // Setting a client keeps link taps inside this WebView; the progress bar shows at each
        // page start and hides when the page finishes.
        binding.mWebviewID.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                binding.payleaseProgressbarID.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                binding.payleaseProgressbarID.setVisibility(View.GONE);
            }
        });
        binding.mWebviewID.loadUrl(url);
    }
}
