/*
 * Wraps one object of a kind-dependent type in a single class that serves many unrelated
 * interfaces: kind picks the behaviour, and value holds the object that most methods cast to the
 * type they need. The behaviours cover Glide loading from asset URIs, local URIs and byte arrays,
 * a ContentInfo wrapper, inset handling for a CoordinatorLayout, side-sheet offsets, a network
 * cache directory with file naming and writing, a scheduler configuration, consent callbacks and a
 * Play Billing purchase launch. An instance must be built with the value type its methods expect,
 * or the first cast throws ClassCastException. Kind is read by toString, by the Glide loader
 * switch and by the int constructor, which chooses between a HashMap and a main-thread Handler.
 */
package billing;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.b4_2;
import androidx.appcompat.widget.h1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import decoding.ByteReader;
import decoding.DecodedDocument;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.PremiumActivity;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.SplashActivity;

import styles.StyleExtractor;

import decoders.BytesDecoder;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import scheduling.JobFlag;
import scheduling.SchedulerConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import viewcompat.ContentPayload;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import app.adlisteners.SplashConsentListener;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

import billingapi.BillingOutcome;
import billingapi.BillingResults;
import billingapi.BuyIntentTask;
import billingapi.ExtendedBuyIntentTask;
import billingapi.FlowParams;
import billingapi.PlayClient;
import billingapi.ProductInfo;
import billingapi.ProductParams;

import callbacks.ProgressCallback;
import factories.InstanceFactory;
import time.TimeSource;
import providers.ValueSource;
import priority.PriorityLevel;
import support.Checks;
import support.ConfigBuilder;
import androidx.core.util.ObjectsCompat;
import owners.Owner;
import collections.ArrayBackedList;
import collections.FixedList;
import collections.ListCursor;
import fontdata.FontEntry;
import buffers.ByteSource;
import caching.CacheContext;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class TaggedHolder implements b4_2, h1_2, OnApplyWindowInsetsListener, StyleExtractor, ContentPayload, ModelLoaderFactory,
        AssetUriLoader.AssetFetcherFactory, ByteArrayLoader.Converter, UriLoader.LocalUriFetcherFactory, com.bumptech.glide.manager.n_2,
        ProgressCallback, InstanceFactory, BytesDecoder, OnSuccessListener, OnConsentInfoUpdateFailureListener {
    // Selects which of the wrapped behaviours this instance provides.
    public int kind;
    /**
     * The wrapped object, whose runtime type depends on kind and is only checked when a method
     * casts it: a SideSheetBehavior for kind 23, a ContentInfo for kind 7, a HashMap for kind 15,
     * a MaterialButtonToggleGroup for kind 22, an AssetManager for the kind 16 loader factory.
     */
    public Object value;

    /**
     * Builds the side-sheet holder (kind 23) that getHiddenOffset and getExpandedOffset read their
     * widths from.
     */
    public TaggedHolder(SideSheetBehavior behavior) {
        this.kind = 23;
        this.value = behavior;
    }

    public static String cacheFileName(String url, CacheFileType fileType, boolean temporary) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        // The regex removes every run of characters outside letters, digits and underscore, so
        // slashes, colons, dots and query marks all vanish.
        sb.append(url.replaceAll("\\W+", ""));
        String extension = fileType.extension;
        if (temporary) {
            extension = ".temp" + fileType.extension;
        }
        sb.append(extension);
        return sb.toString();
    }

    /**
     * Ignores name and decodes the byte array held in value; each call builds a fresh ByteSource
     * and ByteReader, so repeated calls start reading from the beginning of the same array.
     */
    @Override
    public final DecodedDocument decodeBytes(String name) {
        ByteSource source = new ByteSource((byte[]) this.value);
        ByteReader reader = new ByteReader(source);
        return new DecodedDocument(reader);
    }

    /**
     * Builds a SchedulerConfig from the clock supplied by the ValueSource in value and one config
     * per priority, each made with a ConfigBuilder that is given its flags, delta and maxDelay
     * before build is called. The ValueSource is queried before any validation, so its get runs
     * even when the result turns out null.
     */
    @Override
    public final Object get() {
        TimeSource clock = (TimeSource) ((ValueSource) this.value).get();
        HashMap eventStoreConfig = new HashMap();
        ConfigBuilder defaultBuilder = new ConfigBuilder(22);
        {
            Set defaultFlags = Collections.emptySet();
            if (defaultFlags == null) {
                throw new NullPointerException("Null flags");
            } else {
                defaultBuilder.flags = defaultFlags;
            }
        }
        // DEFAULT uses a delta of 30,000 ms (30 s) and a maxDelay of 86,400,000 ms (24 h).
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        eventStoreConfig.put(PriorityLevel.DEFAULT, defaultBuilder.build());
        ConfigBuilder highestBuilder = new ConfigBuilder(22);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        } else {
            highestBuilder.flags = highestFlags;
        }
        // HIGHEST keeps the same 24 h maxDelay but drops delta to 1,000 ms (1 s).
        highestBuilder.delta = 1000L;
        highestBuilder.maxDelay = 86400000L;
        eventStoreConfig.put(PriorityLevel.HIGHEST, highestBuilder.build());
        ConfigBuilder veryLowBuilder = new ConfigBuilder(22);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        } else {
            veryLowBuilder.flags = veryLowFlags;
        }
        // VERY_LOW uses 24 h for both delta and maxDelay.
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        // VERY_LOW is the only priority given a non-empty flag set; the unmodifiable DEVICE_IDLE
        // set replaces the empty set assigned just before.
        JobFlag[] jobFlags = {JobFlag.DEVICE_IDLE};
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(jobFlags)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        } else {
            veryLowBuilder.flags = unmodifiableSet;
        }
        eventStoreConfig.put(PriorityLevel.VERY_LOW, veryLowBuilder.build());
        // The clock is checked only after all three configs are built, and the priority check
        // compares the number of configured keys with the enum size, so adding a fourth
        // PriorityLevel without a matching put makes this throw IllegalStateException.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        } else if (eventStoreConfig.keySet().size() < PriorityLevel.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        } else {
            return new SchedulerConfig(clock, eventStoreConfig);
        }
    }

    /**
     * Reads the limit of a FontEntry; the holder's own value is not used.
     */
    @Override
    public final int getLimit(Object obj) {
        return ((FontEntry) obj).limit;
    }

    /**
     * Reads the enabled flag of a FontEntry; the holder's own value is not used.
     */
    @Override
    public final boolean isEnabled(Object obj) {
        return ((FontEntry) obj).enabled;
    }

    /**
     * Reacts only when the insets differ from the layout's last insets, and always returns the
     * insets it was given unchanged, so the framework sees no consumption from this listener.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        if (!ObjectsCompat.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            // A view that will not draw skips its own onDraw. A top inset of 24 px, or any
            // background, turns drawing on; with a top inset of 0 and no background the layout is
            // marked as not drawing.
            boolean willNotDraw = true;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!insets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(child)
                            && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && insets.isConsumed()) {
                        break;
                    }
                }
            }
            // Requests a new layout pass so the changed insets reach the children on the next
            // measure and layout.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Kind 16 returns an AssetUriLoader that uses value as its AssetManager and this holder's
     * buildFetcher; any other kind returns a UriLoader that calls back into build(Uri), which
     * casts value to a ContentResolver.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.kind) {
            case 16:
                return new AssetUriLoader((AssetManager) this.value, this);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * No-op; the factory keeps no state that needs releasing.
     */
    @Override
    public final void teardown() {
    }

    /**
     * Records that the first launch has passed by writing FirstTime=false into the private
     * "FirstTime" preferences of the listener's activity; the success argument is ignored and
     * apply writes to disk in the background.
     */
    @Override
    public final void onSuccess(Object o) {
        SharedPreferences.Editor edit = ((SplashConsentListener) this.value).activity
                .getSharedPreferences("FirstTime", Context.MODE_PRIVATE).edit();
        edit.putBoolean("FirstTime", false);
        edit.apply();
        Log.e("JJ", "Updated");
    }

    /**
     * Built on getHiddenOffset, so both offsets follow the same parentWidth.
     */
    public final int getExpandedOffset() {
        // The result is clamped at 0. For example, with parent width 300, child width 100 and inner
        // margin 50 it returns 150, and with parent width 100 it returns 0 instead of -50.
        return Math.max(0, getHiddenOffset() - ((SideSheetBehavior) this.value).childWidth - ((SideSheetBehavior) this.value).innerMargin);
    }

    /**
     * The hidden position equals the parent width.
     */
    public final int getHiddenOffset() {
        return ((SideSheetBehavior) this.value).parentWidth;
    }

    /**
     * Launches the Play purchase flow for the product whose id matches the PremiumActivity held in
     * value. It wraps that product and its offer token in a ProductParams, validates the list,
     * fills FlowParams, then checks the client's readiness and feature support in turn. Each check
     * that fails hands a BillingResults code to client.deliverResult and stops; otherwise a
     * buy-intent task is submitted, its Bundle is awaited and ProxyBillingActivity is started with
     * the returned PendingIntent.
     */
    public final void launchBillingFlow(ArrayList products) {
        Iterator it = products.iterator();
        while (it.hasNext()) {
            ProductInfo productDetails = (ProductInfo) it.next();
            // Products with other ids are skipped, so an empty list or one without a match
            // launches nothing; the loop also keeps going after a match.
            if (((PremiumActivity) this.value).productId.equals(productDetails.productId)) {
                PremiumActivity activity = (PremiumActivity) this.value;
                PlayClient client = activity.billingClient;
                b0_2 paramsBuilder = new b0_2((Owner) null);
                paramsBuilder.f = productDetails;
                // The offer token is copied only when offer details exist; otherwise g stays as
                // the builder left it.
                if (productDetails.getOfferDetails() != null) {
                    productDetails.getOfferDetails().getClass();
                    paramsBuilder.g = productDetails.getOfferDetails().offerToken;
                }
                zzm.zzc((ProductInfo) paramsBuilder.f, "ProductDetails is required for constructing ProductDetailsParams.");
                zzm.zzc((String) paramsBuilder.g, "offerToken is required for constructing ProductDetailsParams.");
                ProductParams productParams = new ProductParams(paramsBuilder);
                ListCursor emptyCursor = FixedList.EMPTY_CURSOR;
                Object[] items = {productParams};
                ArrayBackedList singleItem = new ArrayBackedList(items, 1);
                // The launch always carries exactly one ProductParams, wrapped in a mutable
                // ArrayList.
                ArrayList paramsList = new ArrayList(singleItem);
                boolean hasParams = !paramsList.isEmpty();
                if (!hasParams) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                ProductParams firstParams = (ProductParams) paramsList.get(0);
                // Every entry must be non-null, and entries after the first must share its
                // productType unless they are "play_pass_subs"; with a single entry only the null
                // check has any effect.
                for (int i = 0; i < paramsList.size(); i++) {
                    ProductParams params = (ProductParams) paramsList.get(i);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i != 0) {
                        ProductInfo product = params.product;
                        if (!product.productType.equals(firstParams.product.productType) && !product.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // optString yields an empty string when packageName is absent, so products without
                // one compare equal to each other here.
                String packageName = firstParams.product.json.optString("packageName");
                for (Object item : paramsList) {
                    ProductParams params = (ProductParams) item;
                    if (!firstParams.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs") && !packageName.equals(params.product.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                FlowParams flowParams = new FlowParams();
                // True when the first product's JSON has a non-empty packageName, which later
                // counts as an extra parameter the client must support.
                flowParams.productHasPackage = hasParams && !((ProductParams) paramsList.get(0)).product.json.optString("packageName").isEmpty();
                flowParams.accountId = null;
                flowParams.profileId = null;
                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase && hasExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // The update parameters are left at null and 0, so neither prorationMode nor the
                // old-purchase or external-transaction entries are added to the bundle.
                androidx.activity.result.i_2 updateParams = new androidx.activity.result.i_2(null);
                updateParams.g = null;
                updateParams.e = 0;
                updateParams.f = 0;
                updateParams.h = null;
                flowParams.updateParams = updateParams;
                flowParams.skuDetails = new ArrayList();
                flowParams.personalized = false;
                flowParams.productParams = zzu.zzj(paramsList);
                BillingOutcome result;
                // Every failure branch assigns result and breaks out of this block; the success
                // path falls through and assigns OK.
                launch: {
                    // When the client is not ready, DISCONNECTED is delivered and no task is
                    // submitted.
                    if (!client.isReady()) {
                        b0_2 logger = client.f;
                        result = BillingResults.DISCONNECTED;
                        logger.G(com.bumptech.glide.c_2.E(2, 2, result));
                        client.deliverResult(result);
                    } else {
                        ArrayList skuDetailsList = new ArrayList();
                        skuDetailsList.addAll(flowParams.skuDetails);
                        List paramsItems = flowParams.productParams;
                        Checks.check(zzz.zza(skuDetailsList, null));
                        // The first params supply the productId and productType passed to
                        // whichever buy-intent task is submitted.
                        ProductParams firstItem = (ProductParams) zzz.zza(paramsItems, null);
                        ProductInfo firstProduct = firstItem.product;
                        String productId = firstProduct.productId;
                        String productType = firstProduct.productType;
                        // Subscriptions are refused with SUBSCRIPTIONS_UNSUPPORTED when the client
                        // lacks subscription support.
                        if (productType.equals("subs") && !client.supportsSubscriptions) {
                            zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                            b0_2 logger = client.f;
                            result = BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                            logger.G(com.bumptech.glide.c_2.E(9, 2, result));
                            client.deliverResult(result);
                        } else {
                            androidx.activity.result.i_2 currentUpdate = flowParams.updateParams;
                            // With accountId, profileId and personalized unset and the update
                            // values at null or 0 as assigned above, only productHasPackage can
                            // make this condition true, so a product with a package name needs
                            // extra-params support.
                            if ((flowParams.accountId != null || flowParams.profileId != null || currentUpdate.h != null || currentUpdate.e != 0 || currentUpdate.f != 0 || flowParams.productHasPackage || flowParams.personalized) && !client.supportsExtraParams) {
                                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                                b0_2 logger = client.f;
                                result = BillingResults.EXTRA_PARAMS_UNSUPPORTED;
                                logger.G(com.bumptech.glide.c_2.E(18, 2, result));
                                client.deliverResult(result);
                            } else if (skuDetailsList.size() > 1 && !client.supportsMultiItem) {
                                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                                b0_2 logger = client.f;
                                result = BillingResults.MULTI_ITEM_UNSUPPORTED;
                                logger.G(com.bumptech.glide.c_2.E(19, 2, result));
                                client.deliverResult(result);
                            } else if (paramsItems.isEmpty() || client.supportsProductDetails) {
                                Future future;
                                // Clients with extra-params support get an ExtendedBuyIntentTask
                                // carrying the full bundle; others get a plain BuyIntentTask built
                                // from the product id and type alone.
                                if (client.supportsExtraParams) {
                                    boolean pendingPurchases = client.pendingPurchasesEnabled;
                                    boolean alternativeBilling = client.alternativeBillingEnabled;
                                    Bundle bundle = new Bundle();
                                    String libraryVersion = client.version;
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    // The f value takes precedence and e is used only when f is 0;
                                    // with both at 0 no prorationMode key is written.
                                    int prorationMode = currentUpdate.f;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    } else {
                                        int fallbackMode = currentUpdate.e;
                                        if (fallbackMode != 0) {
                                            bundle.putInt("prorationMode", fallbackMode);
                                        }
                                    }
                                    String accountId = flowParams.accountId;
                                    if (!TextUtils.isEmpty(accountId)) {
                                        bundle.putString("accountId", accountId);
                                    }
                                    String profileId = flowParams.profileId;
                                    if (!TextUtils.isEmpty(profileId)) {
                                        bundle.putString("obfuscatedProfileId", profileId);
                                    }
                                    if (flowParams.personalized) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty((String) flowParams.updateParams.g)) {
                                        bundle.putString("oldSkuPurchaseToken", (String) flowParams.updateParams.g);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String) flowParams.updateParams.h)) {
                                        bundle.putString("originalExternalTransactionId", (String) flowParams.updateParams.h);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // The pending-purchase and alternative-billing switches come
                                    // from the client and are sent only when enabled.
                                    if (pendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator skuIterator = skuDetailsList.iterator();
                                        if (skuIterator.hasNext()) {
                                            Checks.check(skuIterator.next());
                                            throw null;
                                        }
                                        if (!skuTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> extraSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> extraSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            int size = skuDetailsList.size();
                                            if (1 < size) {
                                                Checks.check(skuDetailsList.get(1));
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", extraSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", extraSkuTypes);
                                        }
                                    } else {
                                        // Entries from index 1 onward go into additionalSkus and
                                        // additionalSkuTypes, because the first product already
                                        // travels as productId and productType; for three params
                                        // the offer-token list has 3 entries and the additional
                                        // lists 2 each.
                                        ArrayList<String> extraSkus = new ArrayList<>(paramsItems.size() - 1);
                                        ArrayList<String> extraSkuTypes = new ArrayList<>(paramsItems.size() - 1);
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        ArrayList<String> docIds = new ArrayList<>();
                                        for (int i = 0; i < paramsItems.size(); i++) {
                                            ProductParams params = (ProductParams) paramsItems.get(i);
                                            ProductInfo product = params.product;
                                            String detailsToken = product.detailsToken;
                                            // Empty details tokens and blank doc ids are left out,
                                            // while every offer token is added, so the token lists
                                            // can differ in length.
                                            if (!detailsToken.isEmpty()) {
                                                detailsTokens.add(detailsToken);
                                            }
                                            offerTokens.add(params.offerToken);
                                            String docId = product.serializedDocId;
                                            if (!TextUtils.isEmpty(docId)) {
                                                docIds.add(docId);
                                            }
                                            if (i > 0) {
                                                extraSkus.add(((ProductParams) paramsItems.get(i)).product.productId);
                                                extraSkuTypes.add(((ProductParams) paramsItems.get(i)).product.productType);
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!detailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (!docIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                        }
                                        if (!extraSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", extraSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", extraSkuTypes);
                                        }
                                    }
                                    // A bundle with offer tokens is refused with
                                    // OFFER_TOKEN_UNSUPPORTED when the client cannot handle them,
                                    // before anything is submitted.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.supportsOfferTokens) {
                                        b0_2 logger = client.f;
                                        result = BillingResults.OFFER_TOKEN_UNSUPPORTED;
                                        logger.G(com.bumptech.glide.c_2.E(21, 2, result));
                                        client.deliverResult(result);
                                        break launch;
                                    }
                                    ProductInfo packageProduct = firstItem.product;
                                    boolean hasPackageName;
                                    // The package name is written as skuPackageName and
                                    // remembered, because it can select the request type below.
                                    if (!TextUtils.isEmpty(packageProduct.json.optString("packageName"))) {
                                        bundle.putString("skuPackageName", packageProduct.json.optString("packageName"));
                                        hasPackageName = true;
                                    } else {
                                        hasPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // A PROXY_PACKAGE extra on the launching activity's intent is
                                    // forwarded with that package's installed versionName, or
                                    // "package not found" when the package manager does not know
                                    // it.
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        zzb.zzj("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", stringExtra);
                                        try {
                                            bundle.putString("proxyPackageVersion", client.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The request type is chosen by precedence: product-details
                                    // support with params gives 17, package-name support with a
                                    // package gives 15, pending purchases gives 9, and anything
                                    // else gives 6.
                                    int requestType;
                                    if (client.supportsProductDetails && !paramsItems.isEmpty()) {
                                        requestType = 17;
                                    } else if (client.supportsPackageName && hasPackageName) {
                                        requestType = 15;
                                    } else if (client.pendingPurchasesEnabled) {
                                        requestType = 9;
                                    } else {
                                        requestType = 6;
                                    }
                                    future = client.submit(new ExtendedBuyIntentTask(client, requestType, productId, productType, flowParams, bundle), 5000L, null, client.handler);
                                } else {
                                    future = client.submit(new BuyIntentTask(client, productId, productType, 2), 5000L, null, client.handler);
                                }
                                try {
                                    // Waits up to 5,000 ms on the calling thread for the task's
                                    // response Bundle.
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = zzb.zzb(response, "BillingClient");
                                    String debugMessage = zzb.zzf(response, "BillingClient");
                                    // A non-zero response code becomes a BillingOutcome carrying
                                    // that code and the debug message, which is delivered instead
                                    // of starting the purchase screen.
                                    if (responseCode != 0) {
                                        zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingOutcome outcome = new BillingOutcome();
                                        outcome.code = responseCode;
                                        outcome.message = debugMessage;
                                        client.f.G(com.bumptech.glide.c_2.E(3, 2, outcome));
                                        client.deliverResult(outcome);
                                        result = outcome;
                                        break launch;
                                    }
                                    // On success the BUY_INTENT PendingIntent from the response is
                                    // handed to ProxyBillingActivity, which is started from the
                                    // PremiumActivity.
                                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(buyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    b0_2 logger = client.f;
                                    result = BillingResults.TIMEOUT;
                                    logger.G(com.bumptech.glide.c_2.E(4, 2, result));
                                    client.deliverResult(result);
                                    break launch;
                                } catch (Exception e) {
                                    zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    b0_2 logger = client.f;
                                    result = BillingResults.DISCONNECTED;
                                    logger.G(com.bumptech.glide.c_2.E(5, 2, result));
                                    client.deliverResult(result);
                                    break launch;
                                }
                                result = BillingResults.OK;
                            } else {
                                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                b0_2 logger = client.f;
                                result = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                                logger.G(com.bumptech.glide.c_2.E(20, 2, result));
                                client.deliverResult(result);
                            }
                        }
                    }
                }
                result.getClass();
            }
        }
    }

    /**
     * Returns the "lottie_network_cache" folder under the app cache directory, creating it when
     * absent. A regular file already using that name is deleted first, since a directory cannot be
     * created over it.
     */
    public final File getNetworkCacheDir() {
        CacheContext cacheContext = (CacheContext) this.value;
        File file = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Kind 7 shows the wrapped ContentInfo, kind 19 appends the RequestManagerFragment, and every
     * other kind falls back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 19:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) this.value) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Copies the stream into the temporary-named cache file in 1 KB chunks and returns that file.
     * Each write uses only the count the read returned, so 2,500 bytes arrive as 1,024, 1,024 and
     * 452 before read returns -1. The outer finally closes the input stream even when the output
     * file cannot be opened.
     */
    public final File writeToCache(String url, InputStream inputStream, CacheFileType fileType) throws IOException {
        File file = new File(getNetworkCacheDir(), cacheFileName(url, fileType, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    } else {
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * General constructor taking value first and kind second; nothing checks that the value
     * matches the kind.
     */
    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 12; the invocation handler is exposed through the WebMessagePortBoundaryInterface type
     * via the support-library reflection helper.
     */
    public TaggedHolder(InvocationHandler webMessagePort) {
        this.kind = 12;
        this.value = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, webMessagePort);
    }

    /**
     * Kind 15 holds a new HashMap; every other kind holds a Handler on the main looper that posts
     * asynchronous messages. On API 28 and later Handler.createAsync is used; earlier versions
     * call the hidden (Looper, Callback, boolean) constructor by reflection. If that constructor
     * cannot be reached, a warning is logged and a plain Handler is used instead; if the
     * constructor itself throws, its cause is rethrown as is when unchecked, or wrapped in
     * RuntimeException.
     */
    public TaggedHolder(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        if (kind != 15) {
            Looper mainLooper = Looper.getMainLooper();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.value = Handler.createAsync(mainLooper);
                return;
            }
            try {
                this.value = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (!(cause instanceof Error)) {
                    throw new RuntimeException(cause);
                }
                throw ((Error) cause);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                this.value = new Handler(mainLooper);
                return;
            }
            return;
        }
        this.value = new HashMap();
    }

    /**
     * Kind 7; calling getClass makes a null ContentInfo throw NullPointerException here rather
     * than later in the delegating getters.
     */
    public TaggedHolder(ContentInfo contentInfo) {
        this.kind = 7;
        contentInfo.getClass();
        this.value = contentInfo;
    }

    /**
     * Kind 22, stored through the general constructor.
     */
    public TaggedHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 22);
    }

    /**
     * Matches the ByteArrayInputStream that convert produces and the stream fetchers built below.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Like getFlags, getSource and getContentInfo, this requires a kind 7 holder so that value is
     * a ContentInfo.
     */
    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Events are ignored.
     */
    @Override
    public void onEvent(int event) {
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Used by the UriLoader from the default branch of build, so that holder's value must be a
     * ContentResolver.
     */
    @Override
    public final DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.value, uri);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * Uses the AssetManager passed in rather than value, so this works for any holder that
     * AssetUriLoader calls back into.
     */
    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return new StreamAssetPathFetcher(assetManager, path);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * ByteArrayInputStream reads straight from the given array, so later changes to the array show
     * up in the stream.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * A failed consent update still lets the user into the app; the error itself is not examined.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((SplashActivity) this.value).proceedToApp();
    }
}
