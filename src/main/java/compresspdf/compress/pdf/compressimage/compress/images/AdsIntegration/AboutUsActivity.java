/*
 * About screen with an up arrow that works as back, the app name, the installed version name from
 * the package manager, and a button that opens PrivacyPolicyActivity.
 */
package compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import compresspdf.compress.pdf.compressimage.compress.images.R;

import base.BaseActivity;

/**
 * The app's name and version, and a row that opens the privacy policy.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // setSupportActionBar must come first, or getSupportActionBar returns null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvAppName)).setText(R.string.app_name);
        try {
            // Looks up this app's own package; if the lookup throws, the version text keeps
            // whatever the layout set.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tvVersion)).setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up works like back, so it returns to whichever screen opened this one.
        onBackPressed();
        return true;
    }
}
