/*
 * Screen that shows a bundled HTML page in a WebView under a toolbar whose up arrow works as back.
 * PrivacyWebViewClient gets this activity, which gives it access to the loading fields. The client
 * is installed before the page is requested.
 */
package compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import compresspdf.compress.pdf.compressimage.compress.images.R;

import app.adlisteners.PrivacyWebViewClient;

import base.BaseActivity;

/**
 * Shows the privacy policy page, which ships as an asset, with a loading dialog while it loads.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    /**
     * Static, so every instance of this screen shares one dialog reference.
     */
    public static Dialog loadingDialog;
    public String loadingMessage = "Loading...";
    public boolean showLoading = true;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.webView);
        // Set before loadUrl, so the client sees the first page load.
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
