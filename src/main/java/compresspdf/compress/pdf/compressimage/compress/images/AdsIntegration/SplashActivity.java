/*
 * Launch sequence across callbacks. onCreate requests a consent update and may start Mobile Ads.
 * continueToApp, or proceedToApp, which does the same, reads the AdsData node once. onDataChange
 * fills the static AdSettings, raises the stored install count on a first run, and then loads an
 * interstitial through InterstitialLoadCallback or calls goToNextScreen directly. A cancelled read
 * also goes straight to goToNextScreen.
 */
package compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.adlisteners.InterstitialLoadCallback;
import app.adlisteners.SplashConsentListener;

import base.BaseActivity;

import billing.TaggedHolder;

import util.AppUtils;

/**
 * Launcher: asks for consent, reads the ad settings, records the first run, may show an
 * interstitial, then opens PremiumActivity, or MainActivity for a premium user.
 */
public class SplashActivity extends BaseActivity implements ValueEventListener {
    public ConsentInformation consentInformation;
    /**
     * Turns true at the first initialize, so any later consent check in this activity skips
     * MobileAds.initialize.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public InterstitialAd interstitialAd;
    public DatabaseReference settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // A failed update still moves on into the app.
        consentInformation.requestConsentInfoUpdate(this, new SplashConsentListener(this), new TaggedHolder(this, 0));
        // canRequestAds can already be true from consent stored on an earlier run, which lets ad
        // setup start before the update finishes.
        if (consentInformation.canRequestAds() && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this);
        }
    }

    public final void continueToApp() {
        settings = FirebaseDatabase.getInstance().getReference("AdsData");
        // Single-value read: this listener fires once with the current data and is then removed.
        settings.addListenerForSingleValueEvent(this);
    }

    public final void proceedToApp() {
        continueToApp();
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        DataModel.Data data = snapshot.getValue(DataModel.Data.class);
        // An empty database, or a premium user, means no ads.
        boolean ads = data != null && !AppUtils.isPremiumUser(this);
        AdSettings.showInterstitial = ads && data.isShowInterstitial;
        AdSettings.showBanner = ads && data.isShowBanner;
        AdSettings.showNative = ads && data.isShowNative;
        // The cap is kept even when ads are off for a premium user, and it is 0 when the node is
        // empty.
        AdSettings.interstitialCap = data == null ? 0 : data.interstitialCount;
        SharedPreferences firstTime = getSharedPreferences("FirstTime", MODE_PRIVATE);
        // The default of true means a missing preference counts as a first run.
        if (firstTime.getBoolean("FirstTime", true)) {
            DataModel.Data record = data == null ? new DataModel.Data() : data;
            // With an empty node, a fresh record is built so the count can still be raised and
            // stored.
            record.installCount++;
            // Writes the whole record back, so the ad flags just read are stored again with the
            // new count.
            settings.setValue(record).addOnSuccessListener(new TaggedHolder(new SplashConsentListener(this), 0));
        }
        // Without a connected network no interstitial is requested and the next screen opens at
        // once.
        if (AdSettings.showInterstitial && AppUtils.isNetworkAvailable(this)) {
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
        } else {
            goToNextScreen();
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        goToNextScreen();
    }

    public final void goToNextScreen() {
        // Premium is checked again here because onCancelled reaches this with no settings read.
        startActivity(new Intent(this, AppUtils.isPremiumUser(this) ? MainActivity.class : PremiumActivity.class));
        // finish removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
