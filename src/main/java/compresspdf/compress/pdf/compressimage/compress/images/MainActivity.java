/*
 * Home screen that sends the user to PDF selection, the image gallery or saved results. Each card
 * click goes through an InterstitialClickListener with its own index, and openScreen maps indexes
 * 1, 2 and 3 to the three screens. On create it logs an analytics event, registers an in-app
 * update listener with the AppUpdateManager, and asks for the media or storage permission if it is
 * missing; onDestroy unregisters that listener. Each onResume checks for updates again and, for
 * non-premium users who are online, loads an interstitial unless one is already held or the cap is
 * reached.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.adlisteners.InterstitialLoadCallback;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.ExitScreen;

import androidx.core.app.ActivityCompat;

import app.ui.callbacks.AppUpdateSuccessListener;
import app.ui.callbacks.InterstitialClickListener;
import app.ui.callbacks.MainActivityNavigator;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import util.AppUtils;

public class MainActivity extends BaseActivity {

  /**
   * Set to this in onCreate before requestStoragePermission can run; that method passes it to
   * requestPermissions.
   */
  public MainActivity activity;
  public AppUpdateManager appUpdateManager;
  public CardView choosePdfCard;
  public CardView compressImageCard;
  public LinearLayout myCreationLayout;
  public MainActivityNavigator listener;
  public InterstitialAd interstitialAd;
  /**
   * Refers to the same object as activity but is set at construction, so the permission checks in
   * onCreate can use it directly.
   */
  public final MainActivity self = this;

  /**
   * The screen to open once the interstitial closes; it starts at defaultValue, which is 0.
   */
  public int pendingScreen = defaultValue;
  public static final int defaultValue;
  public FirebaseAnalytics analytics;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    analytics = FirebaseAnalytics.getInstance(this);
    Bundle bundle = new Bundle();
    bundle.putString("PDFCompressMainPageId", "onCreate");
    analytics.logEvent("PDFCompressMainLoaded", bundle);


    Context applicationContext = getApplicationContext();
    // Falls back to the activity itself when there is no application context.
    appUpdateManager = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);

    // Created before registerUpdateListener so that a non-null listener gets registered.
    listener = new MainActivityNavigator(this);

    // Needs appUpdateManager and listener to be set first, since it registers the listener with the
    // manager.
    registerUpdateListener();

    // Must come before the permission request below, since requestStoragePermission reads this
    // field.
    activity = this;

    choosePdfCard = findViewById(R.id.btnChoosePDF);
    myCreationLayout = findViewById(R.id.btnMyCreation);
    compressImageCard = findViewById(R.id.btnCompressImage);

    choosePdfCard.setOnClickListener(new InterstitialClickListener(this, 0));
    compressImageCard.setOnClickListener(new InterstitialClickListener(this, 1));
    myCreationLayout.setOnClickListener(new InterstitialClickListener(this, 2));

    // Android 13 and later check READ_MEDIA_IMAGES alone; older versions request again if either
    // the read or the write permission is missing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ActivityCompat.checkSelfPermission(
              self, "android.permission.READ_MEDIA_IMAGES"
      ) != PackageManager.PERMISSION_GRANTED) {
        requestStoragePermission();
      }
    } else {
      int writeResult = ActivityCompat.checkSelfPermission(
              self, "android.permission.WRITE_EXTERNAL_STORAGE");
      int readResult = ActivityCompat.checkSelfPermission(
              self, "android.permission.READ_EXTERNAL_STORAGE");
      if (writeResult != PackageManager.PERMISSION_GRANTED || readResult != PackageManager.PERMISSION_GRANTED) {
        requestStoragePermission();
      }
    }
  }

  static {
    defaultValue = 0;
  }

  @Override
  public final void onBackPressed() {


    // A premium user is sent to ExitScreen while this activity stays in the stack; any other user
    // simply closes this screen.
    if (AppUtils.isPremiumUser(this)) {
      startActivity(new Intent(this, ExitScreen.class));
    } else {
      this.finish();
    }
  }


  @Override
  public final void onDestroy() {
    // The listener is unregistered only if onCreate got as far as creating it.
    if (this.listener != null) {
      AppUpdateManager manager = this.appUpdateManager;

      // Uses the same lock as registerUpdateListener, so registration and removal on the manager
      // do not interleave.
      synchronized(manager) {
        manager.unregisterListener(this.listener);
      }
    }
    super.onDestroy();

  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Premium status is checked again on every return, and a held ad is dropped for premium users.
    if (AppUtils.isPremiumUser(this) && interstitialAd!=null) {
      interstitialAd = null;
    }

    // Update info is fetched on every resume, with index 0, unlike the index 1 used at
    // registration.
    this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 0));

    if (AppUtils.isNetworkAvailable(this)) {
      if (!AppUtils.isPremiumUser(getApplicationContext())) {
        if (AdSettings.showInterstitial) {
          // A load starts only when no ad is held.
          if (interstitialAd == null) {
            int limit = AdSettings.interstitialCap;

            // A limit of 0 means no cap; otherwise a load happens only while interstitialsShown is below
            // interstitialCap. Example: a cap of 3 allows loads at 0, 1 and 2 shown.
            if (limit == defaultValue || AdSettings.interstitialsShown < limit) {
              AdRequest adRequest = new AdRequest.Builder().build();
              InterstitialAd.load(this,
                      "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                      adRequest,
                      new InterstitialLoadCallback(this, 1));
            }
          }
        }
      }
    }
  }

  /**
   * Fetches the update info, registers the listener under the manager lock, then attaches a
   * success handler to the info task. It is called once from onCreate, after appUpdateManager and
   * listener are set.
   */
  public final void registerUpdateListener() {
      AppUpdateManager manager = this.appUpdateManager;
      Task task = manager.getAppUpdateInfo();
      synchronized(manager) {
        manager.registerListener(listener);
      }

    task.addOnSuccessListener(new AppUpdateSuccessListener(this, 1));
  }

  /**
   * Starts the chosen screen with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an
   * existing instance in the task. Any other index, such as 0, does nothing.
   */
  public final void openScreen(int index) {
    if (index == 1) {
      Intent intent = new Intent(this, SelectPDFActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    } else if (index == 2) {
      Intent intent = new Intent(this, GalleryActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    } else if (index == 3) {
      Intent intent = new Intent(this, MyCreationActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
  }

  /**
   * Requests with code 1 either the Android 13 media permission or the two storage permissions on
   * older versions; the answer arrives in onRequestPermissionsResult.
   */
  public final void requestStoragePermission() {


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      String [] permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
      ActivityCompat.requestPermissions(this.activity, permissions, 1);
    } else {
      String [] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
      ActivityCompat.requestPermissions(this.activity, permissions, 1);

    }

  }

  @Override
  public final boolean onSupportNavigateUp() {
    // The Up button behaves like back, including the premium exit screen.
    this.onBackPressed();
    return true;
  }


}
