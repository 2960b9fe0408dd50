/*
 * Robolectric tests of the home, premium, about, privacy policy and exit screens. They cover what
 * each click starts, when an interstitial ad, an in-app update or a billing flow takes over, and
 * how back behaves for premium and other users. Static ad flags and counters are reset before each
 * test because they are shared across the process. One helper starts a screen and idles the main
 * looper. Another returns the class name of the next activity started, or null when none was
 * started.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.adlisteners.InterstitialLoadCallback;
import app.ui.callbacks.AppUpdateSuccessListener;

import com.android.billingclient.api.Purchase;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AboutUsActivity;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.PremiumActivity;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.PrivacyPolicyActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import billing.TaggedHolder;
import billingapi.ProductInfo;

import util.AppUtils;
import w2.ActionResult;

@RunWith(RobolectricTestRunner.class)
public class HomeAndExitTest {

    @Before
    public void reset() {
        // A shown interstitial would otherwise count against the cap in later tests, because these
        // fields are static.
        AdSettings.showInterstitial = AdSettings.showBanner = AdSettings.showNative = false;
        AdSettings.interstitialCap = AdSettings.interstitialsShown = 0;
    }

    static <T extends android.app.Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void homeLogsAsksForMediaAndOpensEachCard() {
        MainActivity main = start(MainActivity.class);
        // Only the first word of the first analytics log line is compared, which is the event
        // name, so the parameters that follow it don't affect the test.
        assertEquals("PDFCompressMainLoaded", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.split(" ")[0]);
        // In this test the permission was never granted, and starting the home screen requests the
        // media images permission.
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_IMAGES"}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        main.choosePdfCard.performClick();
        assertEquals(SelectPDFActivity.class.getName(), next(main));
        main.compressImageCard.performClick();
        assertEquals(GalleryActivity.class.getName(), next(main));
        main.myCreationLayout.performClick();
        assertEquals(MyCreationActivity.class.getName(), next(main));
    }

    @Test
    public void loadedInterstitialOpensTheCardAfterDismissalAndCountsAgainstTheCap() {
        // A cap of one allows a single interstitial before the cap stops further loads.
        AdSettings.showInterstitial = true;
        AdSettings.interstitialCap = 1;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // loads is a static count of load requests, so the test works from its value at the start
        // rather than from zero.
        int loads = InterstitialAd.loads;
        MainActivity main = start(MainActivity.class);
        assertEquals(loads + 1, InterstitialAd.loads);
        InterstitialAd ad = new InterstitialAd();
        // Delivering an ad through the load callback makes it the home screen's loaded
        // interstitial.
        new InterstitialLoadCallback(main, 1).onAdLoaded(ad);
        main.compressImageCard.performClick();
        // With an ad loaded, the click shows the ad instead of starting the gallery, and the
        // gallery starts once the ad is dismissed.
        assertNull(next(main));
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(GalleryActivity.class.getName(), next(main));
        assertEquals(1, AdSettings.interstitialsShown);
        // After dismissal the screen no longer holds the ad, and interstitialsShown has reached
        // the cap of one.
        assertNull(main.interstitialAd);
        // the cap of one is reached, so resuming loads no other
        main.onResume();
        assertEquals(loads + 1, InterstitialAd.loads);
    }

    @Test
    public void backSendsPremiumUsersToExitAndClosesForOthers() {
        MainActivity main = start(MainActivity.class);
        // Without the premium flag, back finishes the home screen directly.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // commit writes synchronously, so the home screen created next already reads the premium
        // flag.
        main.getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).edit().putBoolean("isPremium", true).commit();
        MainActivity premium = start(MainActivity.class);
        premium.onBackPressed();
        assertEquals(ExitScreen.class.getName(), next(premium));
    }

    @Test
    public void updateCheckStartsTheFlowAndCompletesADownloadedUpdate() {
        MainActivity main = start(MainActivity.class);
        FakeAppUpdateManager fake = new FakeAppUpdateManager(main);
        // The fake replaces the activity's update manager, and the activity's listener is
        // registered on it, so the fake's download states reach main.listener.
        main.appUpdateManager = fake;
        fake.registerListener(main.listener);
        // Marks an update available with version code 2. Its info is then passed to the success
        // listener by hand, which starts the immediate flow.
        fake.setUpdateAvailable(2);
        new AppUpdateSuccessListener(main, 1).onSuccess(fake.getAppUpdateInfo().getResult());
        assertTrue(fake.isImmediateFlowVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // The install splash after the download completes shows that the listener finished the
        // update.
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void premiumStaysUnpaidUntilAPurchaseIsHandedIn() throws Exception {
        PremiumActivity premium = start(PremiumActivity.class);
        // Right after start the billing client is not ready.
        assertFalse(premium.billingClient.isReady());
        premium.premiumCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The product is built by hand with the screen's own product id, the in-app type and one
        // offer token. Launching the billing flow with it neither makes the user premium nor
        // leaves the screen.
        ProductInfo product = new ProductInfo();
        product.productId = premium.productId;
        product.productType = "inapp";
        product.offerDetails = new ProductInfo.OfferDetails();
        product.offerDetails.offerToken = "offer";
        new TaggedHolder(premium, 27).launchBillingFlow(new ArrayList(Collections.singletonList(product)));
        assertFalse(AppUtils.isPremiumUser(premium));
        assertNull(next(premium));
        // A purchase whose JSON names the same product id, with purchaseState 1 and acknowledged
        // true, reported with response code 0, marks the user premium and starts the home screen.
        premium.onPurchasesUpdated(new ActionResult(0, ""), Collections.singletonList(
                new Purchase("{\"productId\":\"" + premium.productId + "\",\"purchaseState\":1,\"acknowledged\":true}")));
        assertTrue(AppUtils.isPremiumUser(premium));
        assertEquals(MainActivity.class.getName(), next(premium));
    }

    @Test
    public void premiumContinuesAboutLeadsToThePolicyAndBackOffersExit() {
        PremiumActivity premium = start(PremiumActivity.class);
        premium.continueCard.performClick();
        assertEquals(MainActivity.class.getName(), next(premium));
        premium.aboutButton.performClick();
        Intent about = shadowOf(premium).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        aboutUs.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(aboutUs));
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class);
        // The policy page loads from the app's bundled assets.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) policy.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf((WebView) policy.webView).getWebViewClient();
        // Each page start shows a loading dialog held in a static field. A second start, here for
        // the same page with an anchor, dismisses the earlier dialog before showing its own, so
        // the two are not shown at once.
        client.onPageStarted(policy.webView, "file:///android_asset/privacy_policy.html", null);
        Dialog first = PrivacyPolicyActivity.loadingDialog;
        client.onPageStarted(policy.webView, "file:///android_asset/privacy_policy.html#top", null);
        assertFalse(first.isShowing());
        assertTrue(PrivacyPolicyActivity.loadingDialog.isShowing());
        // Back on the premium screen starts the exit screen instead of finishing it.
        premium.onBackPressed();
        assertEquals(ExitScreen.class.getName(), next(premium));
    }

    @Test
    public void exitYesClosesTheAppNoClosesTheScreenRateOpensTheStore() {
        ExitScreen exit = start(ExitScreen.class);
        // The first rate click starts the market URI, because activity checks are still off.
        exit.findViewById(R.id.btnRateApp).performClick();
        assertEquals(Uri.parse("market://details?id=" + exit.getPackageName()), shadowOf(exit).getNextStartedActivity().getData());
        // With activity checks on, starting an intent that no activity resolves throws. Only the
        // web store URL is made resolvable, so the second click falls back to it.
        shadowOf(exit.getApplication()).checkActivities(true);
        Intent web = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + exit.getPackageName()));
        shadowOf(exit.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        exit.findViewById(R.id.btnRateApp).performClick();
        assertEquals(web.getData(), shadowOf(exit).getNextStartedActivity().getData());
        // No finishes this exit screen. Yes is tried on a fresh screen because this one is already
        // finishing.
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        ExitScreen yes = start(ExitScreen.class);
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.isFinishing());
    }
}
