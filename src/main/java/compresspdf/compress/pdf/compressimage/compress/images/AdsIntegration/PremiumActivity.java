/*
 * Runs the premium purchase screen and drives a Play billing client directly. onCreate builds the
 * PlayBillingClient with this activity as its purchase-update callback. It starts the connection
 * by registering the purchase broadcast receiver and binding the store's billing service with a
 * PremiumResultHandler, then queries owned "inapp" purchases into a QueryCallback.
 * queryProductDetails builds a one-item request for productId and sends every outcome to
 * TaggedHolder. onPurchasesUpdated either schedules an acknowledgement or calls grantPremium,
 * which stores the premium flag, turns off the static AdSettings ad flags and opens MainActivity.
 * All billing calls go through the billingClient field, so it must be set in onCreate first.
 */
package compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration;

import a0.InitMarker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.j_2;
import androidx.recyclerview.widget.p0_2;

import b6.QueryCallback;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.material.card.MaterialCardView;

import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import l0.ReceiverCompat;

import billing.TaggedHolder;

import s5.ArrayReadOnlyList;
import s5.ReadOnlyList;
import s5.ReadOnlyListIterator;

import app.adlisteners.PremiumClickListener;
import app.adlisteners.PremiumResultHandler;

import w2.AcknowledgeRequest;
import w2.ActionResult;
import w2.BillingCallable;
import w2.BillingServiceBinding;
import w2.PlayBillingClient;
import w2.ProductEntry;
import w2.ProductEntryBuilder;
import w2.PurchaseBroadcastReceiver;
import w2.PurchaseUpdateCallback;
import w2.StandardResults;

public class PremiumActivity extends BaseActivity implements PurchaseUpdateCallback {

    /**
     * Created once in onCreate; every billing call in this class reads this field.
     */
    public PlayBillingClient billingClient;
    /**
     * The single product that queryProductDetails requests, and the id whose presence in a
     * purchase's product list triggers grantPremium.
     */
    public final String productId = "compresspdf.compress.pdf.compressimage.megatron";
    public MaterialCardView premiumCard;
    public MaterialCardView continueCard;
    public TextView aboutButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        premiumCard = findViewById(R.id.btnPremium);

        continueCard = findViewById(R.id.btnContinue);

        aboutButton = findViewById(R.id.btnAboutApp);

        // Create a SpannableString from the text
        SpannableString spannableString = new SpannableString("About Application");
        // Apply UnderlineSpan to the entire text
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);

        aboutButton.setText(spannableString);

        // The activity is both the context and the PurchaseUpdateCallback, so purchase results
        // come back to onPurchasesUpdated.
        billingClient = new PlayBillingClient(this, this);

        // Built before the connection branches because only the binding branch hands it to
        // BillingServiceBinding.
        PremiumResultHandler premiumResultHandler = new PremiumResultHandler(this);

        // Connect to the billing service
        if (billingClient.isReady()) {
            // When the client already reports ready, nothing is rebound; the code only logs and
            // records an event.
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            b0_2 logger = billingClient.logger;
            zzfe logEvent = zzff.zzv();
            logEvent.zzj(6);
            logger.H((zzff) logEvent.zzc());
        } else if (billingClient.connectionState == 1) {
            // State 1 is the value set just below before binding starts, so a second connect
            // attempt made while binding is under way only logs and records an event.
            zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
            billingClient.logger.G(c_2.E(37, 6, StandardResults.CONNECTING));
        } else if (billingClient.connectionState == 3) {
            zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            billingClient.logger.G(c_2.E(38, 6, StandardResults.SERVICE_DISCONNECTED));
        } else {
            // Marks the connection as in progress before any work. Each failure path below resets
            // it to 0, so a later attempt can start over.
            billingClient.connectionState = 1;
            b0_2 broadcastManager = billingClient.broadcastManager;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            PurchaseBroadcastReceiver receiver = (PurchaseBroadcastReceiver) broadcastManager.g;
            Context appContext = (Context) broadcastManager.f;
            // The registered flag prevents registering the same receiver twice across connect
            // attempts, and it is set only after registration succeeds without throwing.
            if (!receiver.registered) {
                int sdkInt = Build.VERSION.SDK_INT;
                b0_2 receiverManager = receiver.manager;
                // API level 33 and above go through ReceiverCompat; older levels call
                // Context.registerReceiver directly with the same filter.
                if (sdkInt >= 33) {
                    ReceiverCompat.registerReceiver(appContext, (PurchaseBroadcastReceiver) receiverManager.g, filter);
                } else {
                    appContext.registerReceiver((PurchaseBroadcastReceiver) receiverManager.g, filter);
                }
                receiver.registered = true;
            }
            zzb.zzi("BillingClient", "Starting in-app billing setup.");
            // The connection object is stored on the client before bindService, so the exact
            // instance that is bound can be reached through the client later.
            billingClient.serviceConnection = new BillingServiceBinding(billingClient, premiumResultHandler);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            // Restricting the intent to com.android.vending keeps resolution to the store package.
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
            int errorCode;
            // There are four failure outcomes, each of which resets the state to 0 and logs
            // BILLING_UNAVAILABLE. No resolved service gives code 41, a result without serviceInfo
            // gives 1, the wrong package or a missing class name gives 40, and a refused bind
            // gives 39. Only the first resolved entry is checked.
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // The package is checked again because the explicit component built from the
                    // resolved service, not the original intent, is what gets bound.
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                        // A true result only means the bind was started. The service connects
                        // asynchronously and reports through the BillingServiceBinding stored
                        // above.
                        if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                            zzb.zzi("BillingClient", "Service was bonded successfully.");
                        } else {
                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                            billingClient.connectionState = 0;
                            zzb.zzi("BillingClient", "Billing service unavailable on device.");
                            billingClient.logger.G(c_2.E(errorCode, 6, StandardResults.BILLING_UNAVAILABLE));
                        }
                    } else {
                        zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                        billingClient.connectionState = 0;
                        zzb.zzi("BillingClient", "Billing service unavailable on device.");
                        billingClient.logger.G(c_2.E(errorCode, 6, StandardResults.BILLING_UNAVAILABLE));
                    }
                } else {
                    errorCode = 1;
                    billingClient.connectionState = 0;
                    zzb.zzi("BillingClient", "Billing service unavailable on device.");
                    billingClient.logger.G(c_2.E(errorCode, 6, StandardResults.BILLING_UNAVAILABLE));
                }
            } else {
                errorCode = 41;
                billingClient.connectionState = 0;
                zzb.zzi("BillingClient", "Billing service unavailable on device.");
                billingClient.logger.G(c_2.E(errorCode, 6, StandardResults.BILLING_UNAVAILABLE));
            }
        }

        // Query the purchases already made for in-app products
        PlayBillingClient billingClient = this.billingClient;
        QueryCallback listener = new QueryCallback(this, 27);
        // This runs straight after the asynchronous bind, so isReady() may still be false here. In
        // that case the listener immediately receives zzu.zzk() instead of a real query result.
        if (!billingClient.isReady()) {
            billingClient.logger.G(c_2.E(2, 9, StandardResults.SERVICE_DISCONNECTED));
            listener.onResult(zzu.zzk());
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzj("BillingClient", "Please provide a valid product type.");
            billingClient.logger.G(c_2.E(50, 9, StandardResults.INVALID_PRODUCT_TYPE));
            listener.onResult(zzu.zzk());
        } else if (billingClient.executeAsync(new BillingCallable(billingClient, "inapp", listener, 3), 30000L, new j_2(billingClient, listener, 13), billingClient.getUiHandler()) == null) {
            // A null from executeAsync means the query was not scheduled. The client's current
            // connection result is logged and the listener still receives zzu.zzk(), so it is
            // called on every path.
            ActionResult result = billingClient.getConnectionStateResult();
            billingClient.logger.G(c_2.E(25, 9, result));
            listener.onResult(zzu.zzk());
        }

        // The click listeners are attached only after billing setup has begun. The indices 0, 1
        // and 2 choose the action inside PremiumClickListener.
        premiumCard.setOnClickListener(new PremiumClickListener(this, 0));

        continueCard.setOnClickListener(new PremiumClickListener(this, 1));

        aboutButton.setOnClickListener(new PremiumClickListener(this, 2));
    }

    /**
     * Sends a one-product "inapp" details request for productId. Results, and an empty ArrayList
     * on each failure path, reach TaggedHolder.launchBillingFlow, so the holder is called whatever
     * happens.
     */
    public final void queryProductDetails() {
        PlayBillingClient billingClient = this.billingClient;
        ReadOnlyList productList;
        ProductEntryBuilder prodObject = new ProductEntryBuilder(0);
        QueryCallback listener = new QueryCallback((InitMarker) null);

        prodObject.productId = productId;
        prodObject.productType = "inapp";

        if (prodObject.productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        ProductEntry productObject = new ProductEntry(prodObject);

        Object[] prodList = {productObject};
        // The size argument of 1 means the list exposes exactly the single entry placed in
        // prodList.
        productList = new ArrayReadOnlyList(prodList, 1);

        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        } else {
            // Collects the distinct product types, ignoring "play_pass_subs", and rejects a mix.
            // For example, inapp plus subs gives a set of size 2 and throws, while inapp plus
            // play_pass_subs gives size 1 and passes.
            HashSet hashSet = new HashSet();
            ReadOnlyListIterator productItr = productList.listIterator(0);
            while (productItr.hasNext()) {
                ProductEntry product = (ProductEntry) productItr.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    hashSet.add(product.productType);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
        }


        // The validated list is attached to the QueryCallback, which is then wrapped by p0_2 to
        // form the request handed to BillingCallable.
        listener.productList = zzu.zzj(productList);

        p0_2 params = new p0_2(listener);

        TaggedHolder taggedHolder = new TaggedHolder(this, 27);

        if (!billingClient.isReady()) {
            billingClient.logger.G(c_2.E(2, 7, StandardResults.SERVICE_DISCONNECTED));
            taggedHolder.launchBillingFlow(new ArrayList());
        } else if (!billingClient.productDetailsSupported) {
            // The feature flag is checked before scheduling, so an unsupported client fails fast
            // with an empty list rather than a timeout.
            zzb.zzj("BillingClient", "Querying product details is not supported.");
            billingClient.logger.G(c_2.E(20, 7, StandardResults.PRODUCT_DETAILS_NOT_SUPPORTED));
            taggedHolder.launchBillingFlow(new ArrayList());
        } else if (billingClient.executeAsync(new BillingCallable(billingClient, params, taggedHolder, 0), 30000L, new j_2(billingClient, taggedHolder, 11), billingClient.getUiHandler()) == null) {
            ActionResult result = billingClient.getConnectionStateResult();
            billingClient.logger.G(c_2.E(25, 7, result));
            taggedHolder.launchBillingFlow(new ArrayList());
        }
    }

    @Override
    public final void onBackPressed() {
        // Does not call super, so this activity is not finished; ExitScreen is started on top of
        // it.
        Intent intent = new Intent(this, ExitScreen.class);
        startActivity(intent);
    }

    /**
     * A response code of 0 with a non-null list walks each purchase. Code 7 calls grantPremium
     * without looking at any purchase, and code 1 and all other codes do nothing.
     */
    @Override
    public final void onPurchasesUpdated(ActionResult billingResult, List purchases) {
        int responseCode = billingResult.responseCode;

        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // A missing purchaseState reads as 1. Every state except 4 maps to case 1, while 4
                // maps to 2, which has no case label, so those purchases are skipped.
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                switch (purchaseState != 4 ? 1 : 2) {
                    case 1:
                        // A new handler is made for each purchase; it receives the acknowledgement
                        // result or the failure result from this branch.
                        PremiumResultHandler premiumResultHandler = new PremiumResultHandler(this);
                        // A missing "acknowledged" key counts as true, so such a purchase goes
                        // straight to the product check and may grant premium.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            PlayBillingClient billingClient = this.billingClient;
                            // The token is taken from "token" first, falling back to
                            // "purchaseToken". An empty token is caught by the TextUtils.isEmpty
                            // check below, not by this null check.
                            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgeRequest accknowledgePurchaseParams = new AcknowledgeRequest();
                            accknowledgePurchaseParams.purchaseToken = token;

                            // Each failure path logs its result and passes it synchronously to
                            // handleResult. Only the final branch schedules the acknowledgement,
                            // and none of these branches calls grantPremium itself.
                            if (!billingClient.isReady()) {
                                b0_2 logger = billingClient.logger;
                                ActionResult actionResult = StandardResults.SERVICE_DISCONNECTED;
                                logger.G(c_2.E(2, 3, actionResult));
                                premiumResultHandler.handleResult(actionResult);
                            } else {
                                if (TextUtils.isEmpty(accknowledgePurchaseParams.purchaseToken)) {
                                    zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                                    b0_2 logger2 = billingClient.logger;
                                    ActionResult actionResult2 = StandardResults.INVALID_PURCHASE_TOKEN;
                                    logger2.G(c_2.E(26, 3, actionResult2));
                                    premiumResultHandler.handleResult(actionResult2);
                                } else {
                                    if (!billingClient.acknowledgeSupported) {
                                        b0_2 logger3 = billingClient.logger;
                                        ActionResult actionResult3 = StandardResults.ACKNOWLEDGE_NOT_SUPPORTED;
                                        logger3.G(c_2.E(27, 3, actionResult3));
                                        premiumResultHandler.handleResult(actionResult3);
                                    } else if (billingClient.executeAsync(new BillingCallable(billingClient, accknowledgePurchaseParams, premiumResultHandler, 1), 30000L, new j_2(billingClient, premiumResultHandler, 12), billingClient.getUiHandler()) == null) {
                                        ActionResult actionResult4 = billingClient.getConnectionStateResult();
                                        billingClient.logger.G(c_2.E(25, 3, actionResult4));
                                        premiumResultHandler.handleResult(actionResult4);
                                    }
                                }
                            }
                        } else {
                            List<String> products = purchase.a();
                            // Premium is granted only when the purchase lists this screen's
                            // productId; a purchase of any other product is ignored.
                            if (products.contains(productId)) {
                                grantPremium();
                            }
                        }
                }
            }


        } else if (responseCode == 1) {

        } else if (responseCode == 7) {
            // This code path grants premium with no purchase data to inspect.
            grantPremium();
        }
    }

    /**
     * The flag is written to the private "isPremium_const" file with apply(), which updates memory
     * at once and writes to disk in the background. MainActivity is then started without finishing
     * this activity.
     */
    public final void grantPremium() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("isPremium_const", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isPremium", true);
        editor.apply();

        // These static flags are read when ExitScreen and SelectedImageActivity create their
        // views, so neither loads an ad afterwards in this process.
        AdSettings.showInterstitial = false;
        AdSettings.showBanner = false;
        AdSettings.showNative = false;

        Intent intent = new Intent(PremiumActivity.this, MainActivity.class);
        startActivity(intent);
    }

}
