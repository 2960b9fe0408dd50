/*
 * Keeps privacy-policy navigation inside the WebView and covers each page load with a loading
 * dialog. The dialog lives in the static PrivacyPolicyActivity.loadingDialog field. Each page
 * start builds a new one from the activity's loadingMessage, and each page finish dismisses
 * whichever dialog is showing.
 */
package app.adlisteners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.PrivacyPolicyActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

public final class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyWebViewClient(PrivacyPolicyActivity privacyPolicyActivity)
    {
        this.activity = privacyPolicyActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loading the URL here and returning true keeps every followed link in this WebView
        // instead of handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        if ((PrivacyPolicyActivity.loadingDialog != null) && (PrivacyPolicyActivity.loadingDialog.isShowing()))
        {
            PrivacyPolicyActivity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        String message = this.activity.loadingMessage;

        // A redirect or a followed link starts a page again: the earlier dialog goes first
        if ((PrivacyPolicyActivity.loadingDialog != null) && (PrivacyPolicyActivity.loadingDialog.isShowing()))
        {
            PrivacyPolicyActivity.loadingDialog.dismiss();
        }
        // A new dialog replaces the static field on every page start, even when it will not be
        // shown.
        PrivacyPolicyActivity.loadingDialog = new Dialog(this.activity, R.style.TransparentBackground);
        PrivacyPolicyActivity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PrivacyPolicyActivity.loadingDialog.setContentView(R.layout.dialog_loading);

        ((TextView) PrivacyPolicyActivity.loadingDialog.findViewById(R.id.dialog_loading_txt_message)).setText(message);

        // With showLoading false the dialog is built but not shown, so onPageFinished finds
        // nothing showing to dismiss.
        if (!this.activity.showLoading) {
            return;
        }
        PrivacyPolicyActivity.loadingDialog.show();
    }
}
