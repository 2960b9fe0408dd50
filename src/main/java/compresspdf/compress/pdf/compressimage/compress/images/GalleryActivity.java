/*
 * Shows device images from MediaStore in a three-column grid and lets the user pick several of
 * them. Each onResume checks the media or storage permission for the running Android version. When
 * it is granted, onResume starts a GalleryLoader task on a one-off background thread and, on the
 * main thread, rebuilds the grid through loadGallery. loadGallery turns the rows from queryImages
 * into GalleryItem objects for a new GalleryItemAdapter. Taps come back through onItemSelected,
 * which keeps selectedItems across these rebuilds and shows the selected card while that list is
 * non-empty. The banner AdView, when present, follows the activity's pause, resume and destroy.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;
import ui.ClickDispatcher;

import compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration.AdSettings;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.GalleryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listener.GallerySelectionListener;

import androidx.core.app.ActivityCompat;

import app.ui.callbacks.FolderAdapter;
import app.ui.callbacks.GalleryItemAdapter;
import app.ui.callbacks.GalleryLoader;

import util.AppUtils;

public class GalleryActivity extends BaseActivity implements GallerySelectionListener {
  /**
   * Rebuilt on every queryImages call; it holds one url, path and name object per row that was
   * read, mirroring the returned maps.
   */
  public JSONArray jsonItems;
  public FrameLayout adViewContainer;
  public RecyclerView folderRecycler;
  public RecyclerView itemRecycler;
  public TextView noDataText;
  public CardView selectedCard;
  /**
   * Substring that image paths must contain to be listed; loadGallery passes it to queryImages.
   */
  public String folderPath;
  public List folderMaps;
  public ArrayList folderList;
  public ArrayList folderItems;
  /**
   * Replaced by each loadGallery call and set on itemRecycler; onItemSelected redraws the grid
   * through it.
   */
  public GalleryItemAdapter adapter;
  public FolderAdapter folderAdapter;
  public Dialog dialog;
  /**
   * Null until assigned; onPause, onResume and onDestroy each check it before use.
   */
  public AdView adView;

  /**
   * Start offset for the folder substring in queryImages; the static block below sets it to 0.
   */
  public static final int defaultIndex;

  public final String[] storagePermissions;

   {
      this.folderPath = "";
      // The pre-Android 13 permission pair, requested with request code 30 in onResume.
      this.storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  }


  /**
   * Outlives grid rebuilds: loadGallery replaces mediaItems but never this list, so picks survive
   * a pause and resume.
   */
  public final ArrayList selectedItems = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {


      super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_gallery);

    Toolbar toolbar = findViewById(R.id.toolbar);

    super.setSupportActionBar(toolbar);

      ActionBar actionBar = getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);

    adViewContainer = findViewById(R.id.ad_view_container);

    if (AppUtils.isNetworkAvailable(this)) {
      if (AdSettings.showBanner) {
        // Posted to the container's message queue, so it runs later on the UI thread once the
        // container is attached.
        adViewContainer.post(new GalleryLoader(this, 0));
      }
    }

    folderRecycler = findViewById(R.id.rvGalleryFolder);
    itemRecycler = findViewById(R.id.rvGalleryItems);
    selectedCard =  findViewById(R.id.btnSelected);
    noDataText =  findViewById(R.id.btnNoData);
    folderRecycler.setLayoutManager(new LinearLayoutManager(this));
    folderRecycler.setItemAnimator(new DefaultItemAnimator());
    // Images are laid out in three columns, while folderRecycler above uses a single vertical
    // list.
    itemRecycler.setLayoutManager(new GridLayoutManager(this, 3));
    itemRecycler.setItemAnimator(new DefaultItemAnimator());
    selectedCard.setOnClickListener(new ClickDispatcher(this, 4));
  }

  static {
    defaultIndex = 0;
  }

  @Override
  public final boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }


  @Override
  public final void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }

    super.onDestroy();
  }

  @Override
  public final void onPause() {
    if (adView != null) {
      adView.pause();
    }

    super.onPause();
  }


  @Override
  public final void onResume() {
    super.onResume();
    String[] permissions;
    // Android 13 and later need only READ_MEDIA_IMAGES; older versions need both storage
    // permissions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this.getApplicationContext(),
              "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
              // shutdown accepts no new tasks but lets the queued loader finish, so the thread
              // ends when that task is done; loadGallery below runs meanwhile on the calling
              // thread.
              ExecutorService loader = Executors.newSingleThreadExecutor();
              loader.execute(new GalleryLoader(this, 1));
              loader.shutdown();
              try {
                // Runs on every resume, so each return to this screen queries MediaStore again and
                // rebuilds mediaItems.
                this.loadGallery();
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                // Request code 30 ties the answer to this screen; loadGallery is only reached from
                // onResume, so no grid is built until a later resume sees the grant.
                ActivityCompat.requestPermissions(this, permissions, 30);
              } else {
                permissions = this.storagePermissions;
                ActivityCompat.requestPermissions(this, permissions, 30);
              }
            }
          } else  {
            int readResult = ActivityCompat.checkSelfPermission(this.getApplicationContext(),
              "android.permission.READ_EXTERNAL_STORAGE");
            int writeResult = ActivityCompat.checkSelfPermission(this.getApplicationContext(),
              "android.permission.WRITE_EXTERNAL_STORAGE");
            // Both must be granted or neither request proceeds.
            boolean granted = readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED;

            if (granted) {
              ExecutorService loader = Executors.newSingleThreadExecutor();
              loader.execute(new GalleryLoader(this, 1));
              loader.shutdown();

              try {
                this.loadGallery();
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                  ActivityCompat.requestPermissions(this, permissions, 30);
                } else {
                  permissions = this.storagePermissions;
                  ActivityCompat.requestPermissions(this, permissions, 30);
                }



            }
          }
            // The banner is resumed whether or not the permission was granted.
            if (this.adView != null) {
             this.adView.resume();
             }

  }

  @Override
  public final void onItemSelected(int position) {
    // A rebuilt grid holds fresh objects: an image already selected is toggled through its
    // selected object.
    GalleryItem item = (GalleryItem) this.mediaItems.get(position);
    for (Object selected : this.selectedItems) {
      if (((GalleryItem) selected).url.equals(item.url) && ((GalleryItem) selected).folderPath.equals(item.folderPath)) {
        this.mediaItems.set(position, selected);
      }
    }
    // Flips the flag on whichever object now sits at position, so an earlier selected object
    // carries the new state.
    if (((GalleryItem) this.mediaItems.get(position)).selected) {
      ((GalleryItem) this.mediaItems.get(position)).selected = false;
    } else {
      ((GalleryItem) this.mediaItems.get(position)).selected = true;
    }

    ArrayList itemList = this.selectedItems;
    // After the swap above, an already selected image is the very object stored in this list, so
    // contains finds it and it is removed; a new pick is added instead. Example: tapping the same
    // image twice adds it and then removes it, leaving the size where it started.
    if (itemList.contains(this.mediaItems.get(position))) {
      itemList.remove(this.mediaItems.get(position));
    } else {
      itemList.add((GalleryItem) this.mediaItems.get(position));
    }

    // The card is visible only while at least one image is chosen.
    if (itemList.size() > 0) {
      this.selectedCard.setVisibility(View.VISIBLE);
    } else {
      this.selectedCard.setVisibility(View.GONE);
    }


    // Redraws the whole grid, since both the flag and possibly the object at position have
    // changed.
    this.adapter.notifyDataSetChanged();
  }

  /**
   * Returns one map per readable row, with keys url, path and name, newest first by date taken.
   * source is wrapped in % wildcards, so any _data path that contains it matches; for example
   * "/DCIM/" matches "/storage/emulated/0/DCIM/Camera/a.jpg".
   */
  public final ArrayList queryImages( String source) throws JSONException {


     Cursor cursor = null;
    ArrayList results = new ArrayList();

    results.clear();
    // Reset before the query, so it holds only this call's rows and is left empty when the cursor
    // is null.
    this.jsonItems = new JSONArray();
    cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "bucket_display_name"}, "_data like ? ", new String[]{"%" + source + "%"}, "datetaken DESC");

    if (cursor == null) {
      return results;
    }

    try {
      // On an empty cursor this returns false, but the do-while below still runs once: reading the
      // missing row throws inside the try, the error is logged, and moveToNext then ends the loop
      // with no rows added.
      cursor.moveToFirst();
    } catch (Exception ignored) {
    }


    do {
      try {

          String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
          String folderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
          String imagePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          // Cuts the path at the last "folderName/" and appends that name again, giving the folder
          // with a trailing slash. Example: "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket
          // "Camera" finds index 25 and gives "/storage/emulated/0/DCIM/Camera/". If the bucket
          // name is not in the path, lastIndexOf returns -1, substring throws, and the row is
          // skipped.
          String folderPath = imagePath.substring(defaultIndex, imagePath.lastIndexOf(folderName + "/")) + folderName + "/";
          Map map = new HashMap(3);

          map.put("url", imagePath);
          map.put("path", folderPath);
          map.put("name", displayName);
          results.add(map);


          JSONObject object = new JSONObject();

          object.put("url", imagePath);
          object.put("path", folderPath);
          object.put("name", displayName);
            this.jsonItems.put(object);

      } catch (Exception e) {
        // A row whose reads or path work throw is left out of both results and jsonItems, and
        // later rows are still read.
        e.printStackTrace();
      }
    } while(cursor.moveToNext());

    cursor.close();
    return results;
  }

  public ArrayList mediaMaps;
  public ArrayList mediaItems;

  /**
   * Sets the RecyclerView adapter, so it must run on the main thread; onResume calls it there.
   */
  public final void loadGallery() throws JSONException {
    this.mediaMaps = this.queryImages(this.folderPath);
    // Only mediaItems is replaced here; selectedItems is left as it was, and onItemSelected
    // matches the two by url and folder path.
    this.mediaItems = GalleryItem.fromMaps(this.mediaMaps);
    GalleryItemAdapter adapter = new GalleryItemAdapter(
            this,
            this.mediaItems,
            this,
            this
    );

    this.adapter = adapter;
    this.itemRecycler.setAdapter(this.adapter);
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    this.finish();
  }

}
