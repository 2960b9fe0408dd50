/*
 * Robolectric tests that every screen places a banner ad in its container and that native ad
 * listeners fill their views. A helper builds and sets up an activity, then drains the main looper
 * so work posted during startup has run before any check. The before-each hook resets the static
 * ad flags, which would otherwise carry over between tests. The native test drives three listener
 * types with hand-built ads to check which assets show or hide and when an ad is destroyed.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adlisteners.NativeAdBinder;
import app.ui.callbacks.CompressImageAdListener;
import app.ui.callbacks.CompressedPDFAdListener;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void reset() {
        // These flags are static and live for the whole test process, so each test starts with
        // banners on and interstitial and native ads off.
        AdSettings.showInterstitial = AdSettings.showNative = false;
        AdSettings.showBanner = true;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs what the activity posted to the main looper during setup, so the banner is
        // already in its container when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void assertBanner(FrameLayout container) {
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    /**
     * Wraps one Serializable extra in an otherwise empty intent for screens that are started with
     * input, such as a PDF path or a list of result paths.
     */
    static Intent with(String key, java.io.Serializable value) {
        return new Intent().putExtra(key, value);
    }

    @Test
    public void bannersLoadIntoEachScreensContainer() {
        assertBanner(start(ExitScreen.class, null).adContainer);
        assertBanner(start(MyCreationActivity.class, null).adViewContainer);
        assertBanner(start(PDFViewerActivity.class, with("pdfFilePath", "/none.pdf")).adViewContainer);
        assertBanner(start(PhotoPreviewActivity.class, null).adViewContainer);
        assertBanner(start(SelectedImageActivity.class, null).adContainer);
        assertBanner(start(GalleryActivity.class, null).adViewContainer);
        assertBanner(start(CompressImageActivity.class, with("resultImage", new ArrayList())).adContainer);
        assertBanner(start(CompressedPDFActivity.class, null).adContainer);
    }

    @Test
    public void nativeAdsBindTheirAssetsAndHideMissingOnes() {
        // Native ads are on only for this test, because the before-each hook turns them off again.
        AdSettings.showNative = true;
        ExitScreen exit = start(ExitScreen.class, null);
        // the loader found no fill, and the failure lets Yes close at once
        assertTrue(exit.adShown);
        // The medium layout is inflated by hand so the binder can be fed a fully populated ad
        // without a real load.
        NativeAdView view = (NativeAdView) exit.getLayoutInflater().inflate(R.layout.layout_show_medium, null);
        NativeAd full = new NativeAd("Headline", "Body", "Install", new ColorDrawable(0xFF6A1B9A));
        // Binding a loaded ad puts the bound view into the container in place of its content and
        // keeps the ad on the activity as nativeAd.
        new NativeAdBinder(exit, view, exit.adContainer).onNativeAdLoaded(full);
        assertSame(view, exit.adContainer.getChildAt(0));
        assertSame(full, exit.nativeAd);
        assertEquals("Body", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_app_icon).getVisibility());

        // Six copies of one path give the compress image screen a non-empty result list to start
        // with.
        ArrayList six = new ArrayList(Collections.nCopies(6, "/none.jpg"));
        CompressImageActivity images = start(CompressImageActivity.class, with("resultImage", six));
        NativeAdView small = (NativeAdView) images.getLayoutInflater().inflate(R.layout.layout_show_small, null);
        // An ad that has only a headline: the body and call to action become INVISIBLE and keep
        // their space, while the missing icon becomes GONE and takes no space.
        new CompressImageAdListener(images, small, images.adContainer).onNativeAdLoaded(new NativeAd("Headline", null, null, null));
        assertEquals("Headline", ((TextView) small.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, small.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, small.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, small.findViewById(R.id.ad_app_icon).getVisibility());

        CompressedPDFActivity pdfs = start(CompressedPDFActivity.class, null);
        NativeAdView other = (NativeAdView) pdfs.getLayoutInflater().inflate(R.layout.layout_show_small, null);
        CompressedPDFAdListener listener = new CompressedPDFAdListener(pdfs, other, pdfs.adContainer);
        NativeAd first = new NativeAd("One", "Body", null, null);
        // A second load on the same listener destroys the first ad, and the new ad's call to
        // action text replaces what the view showed before.
        listener.onNativeAdLoaded(first);
        listener.onNativeAdLoaded(new NativeAd("Two", null, "Open", null));
        assertTrue(first.destroyed);
        assertEquals("Open", ((TextView) other.findViewById(R.id.ad_call_to_action)).getText().toString());
        // Once the activity is finishing, a late ad is destroyed instead of being bound.
        pdfs.finish();
        NativeAd late = new NativeAd("Late", null, null, null);
        listener.onNativeAdLoaded(late);
        assertTrue(late.destroyed);
    }
}
