/*
 * Robolectric tests check where SplashActivity leads and what it takes from the "AdsData" entry in
 * Firebase. It turns that entry into the static AdSettings flags and interstitial cap, and it
 * counts the first run. The tests also cover the consent form path and an interstitial that is
 * loaded and then dismissed. AdSettings and the ConsentInformation switches are static and outlive
 * each test, so reset() clears them before every test.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.adlisteners.InterstitialLoadCallback;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.database.FirebaseDatabase;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.DataModel;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.PremiumActivity;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void reset() {
        // Static fields keep their values from one test to the next in the same JVM, so all flags,
        // the cap and the shown count start over.
        AdSettings.showInterstitial = AdSettings.showBanner = AdSettings.showNative = false;
        AdSettings.interstitialCap = AdSettings.interstitialsShown = 0;
        ConsentInformation.formRequired = ConsentInformation.updateFails = false;
        // With AdsData removed, each test starts with no ad settings unless it stores some.
        FirebaseDatabase.getInstance().getReference("AdsData").setValue(null);
    }

    static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's posted work, which is where it decides the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when the activity started nothing more.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void premium() {
        // The splash reads this preference file and key to tell a premium user from a free one.
        RuntimeEnvironment.getApplication().getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).edit().putBoolean("isPremium", true).commit();
    }

    @Test
    public void splashOpensPremiumForFreeUsersAndMainForPremiumOnes() {
        assertEquals(PremiumActivity.class.getName(), next(splash()));
        premium();
        // Even with every ad type turned on here, a premium user gets none of them (checked
        // below).
        FirebaseDatabase.getInstance().getReference("AdsData").setValue(new DataModel.Data(1, "app", true, true, true, 3, 5));
        assertEquals(MainActivity.class.getName(), next(splash()));
        assertFalse(AdSettings.showInterstitial || AdSettings.showBanner || AdSettings.showNative);
    }

    @Test
    public void splashReadsAdSettingsAndRecordsTheFirstRunOnce() {
        // The last two values end up as the interstitial cap, 3, and the stored install count, 5.
        DataModel.Data data = new DataModel.Data(1, "app", true, true, false, 3, 5);
        FirebaseDatabase.getInstance().getReference("AdsData").setValue(data);
        SplashActivity splash = splash();
        assertTrue(AdSettings.showInterstitial && AdSettings.showBanner && !AdSettings.showNative);
        assertEquals(3, AdSettings.interstitialCap);
        // The first run raised the stored count from 5 to 6 and set FirstTime to false.
        assertEquals(6, data.installCount);
        assertFalse(splash.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getBoolean("FirstTime", true));
        // the interstitial found no fill, so the splash moved on
        assertEquals(PremiumActivity.class.getName(), next(splash));
        splash();
        // The second launch is no longer a first run, so the count stays at 6.
        assertEquals(6, data.installCount);
        FirebaseDatabase.getInstance().getReference("AdsData").setValue(null);
        splash();
        // With the settings gone, the splash turns all three flags off again.
        assertFalse(AdSettings.showInterstitial || AdSettings.showBanner || AdSettings.showNative);
    }

    @Test
    public void splashShowsTheConsentFormWhenRequiredAndMovesOnWhenTheUpdateFails() {
        ConsentInformation.formRequired = true;
        SplashActivity splash = splash();
        assertEquals(3, splash.consentInformation.getConsentStatus());
        assertEquals(PremiumActivity.class.getName(), next(splash));
        // Only one screen was started, so the form did not lead anywhere twice.
        assertNull(next(splash));
        // the next launch finds consent already obtained: the loaded form is not shown, the app goes on
        assertEquals(PremiumActivity.class.getName(), next(splash()));
        ConsentInformation.formRequired = false;
        ConsentInformation.updateFails = true;
        // A failed consent update still lets the splash go on.
        assertEquals(PremiumActivity.class.getName(), next(splash()));
    }

    @Test
    public void splashInterstitialLeadsOnWhenDismissed() {
        SplashActivity splash = splash();
        // Takes the splash's own navigation off the list, so the check below sees only the one
        // caused by dismissal.
        next(splash);
        InterstitialAd ad = new InterstitialAd();
        new InterstitialLoadCallback(splash, 0).onAdLoaded(ad);
        assertSame(ad, splash.interstitialAd);
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        // Dismissal counts one shown interstitial, drops the stored ad and then moves on.
        assertEquals(1, AdSettings.interstitialsShown);
        assertNull(splash.interstitialAd);
        assertEquals(PremiumActivity.class.getName(), next(splash));
    }
}
