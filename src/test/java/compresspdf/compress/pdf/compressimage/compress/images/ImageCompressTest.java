/*
 * Robolectric tests of the image path from the gallery through quality selection and compression
 * to the result list, preview and share. A test content provider under the media authority serves
 * image rows from the static ROWS list. Each test clears that list, then fills it by writing real
 * JPEG files into app storage. The gallery helper opens the gallery from the home screen and polls
 * until its folder list has an adapter. Native graphics mode lets the written bitmaps encode and
 * decode with real sizes.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import model.GalleryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressTest {
    /**
     * Shared by the provider and the image helper. Each row holds path, file name and bucket name,
     * and a test clears it before writing its images.
     */
    static final ArrayList<String[]> ROWS = new ArrayList<>();

    /** MediaStore's images as the test serves them: _data, _display_name, bucket_display_name. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // addRow fills columns in projection order, so the gallery's query must list the path,
            // name and bucket columns in the same order as the rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                // The first selection arg, stripped of its percent signs, filters rows by path
                // substring; for example "%/Camera/%" keeps paths containing "/Camera/". With no
                // args every row is returned.
                if (args == null || row[0].contains(args[0].replace("%", ""))) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a 1200 by 1200 JPEG at full quality into a folder under the app's files directory. It
     * records the row with the folder's name as the bucket and returns the file's path.
     */
    static String image(String folder, String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ROWS.add(new String[]{file.getPath(), name, dir.getName()});
        return file.getPath();
    }

    static GalleryActivity gallery(boolean granted) throws Exception {
        // "media" is the authority of MediaStore content URIs, so the gallery's image queries
        // reach this provider and ROWS.
        Robolectric.setupContentProvider(Media.class, "media");
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnCompressImage).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The folder adapter is only set after work the test has to wait for. The helper polls up
        // to 200 times at 20 ms, about four seconds, idling the looper each time.
        for (int i = 0; i < 200 && gallery.folderRecycler.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return gallery;
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out the list makes it bind rows, so a view holder exists for the
        // requested position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void compressesChosenImagesAndSharesOne() throws Exception {
        ROWS.clear();
        image("Camera", "a.jpg");
        image("Camera", "b.jpg");
        GalleryActivity gallery = gallery(true);
        // Opening the first folder fills the item grid, and tapping each item card selects that
        // image.
        row(gallery.folderRecycler, 0).performClick();
        row(gallery.itemRecycler, 0).findViewById(R.id.cardItem).performClick();
        row(gallery.itemRecycler, 1).findViewById(R.id.cardItem).performClick();
        gallery.selectedCard.performClick();
        SelectedImageActivity selected = Robolectric.buildActivity(SelectedImageActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        // The quality screen starts at 60, and its label follows the seek bar, so 40 shows "40 %".
        assertEquals("60 %", selected.qualityLabel.getText().toString());
        assertEquals(60, selected.qualitySeekBar.getProgress());
        selected.qualitySeekBar.setProgress(40);
        assertEquals("40 %", selected.qualityLabel.getText().toString());
        Intent results = compress(selected);
        ArrayList paths = new ArrayList((ArrayList) results.getSerializableExtra("resultImage"));
        assertEquals(2, paths.size());
        for (Object path : paths) {
            assertTrue(((String) path).contains("CompressPDF_Images/Images/"));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile((String) path, bounds);
            assertEquals("image/jpeg", bounds.outMimeType);
            // Each result must decode as a non-empty JPEG no larger than 612 by 816, starting from
            // the 1200 square source. inJustDecodeBounds reads only the header, so no pixels are
            // decoded.
            assertTrue(bounds.outWidth <= 612 && bounds.outHeight <= 816 && bounds.outWidth > 0);
        }
        CompressImageActivity list = Robolectric.buildActivity(CompressImageActivity.class, results).setup().get();
        row(list.recyclerView, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(paths.get(0), open.getStringExtra("sharePath"));
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, open).setup().get();
        preview.shareButton.performClick();
        // The preview starts a chooser, so the shared file's URI is read from the chooser's inner
        // intent.
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File((String) paths.get(0))), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // back on the selection, a second press lists only its own two files
        ArrayList again = (ArrayList) compress(selected).getSerializableExtra("resultImage");
        assertEquals(2, again.size());
        // The second run's paths share none with the first run's.
        assertTrue(Collections.disjoint(paths, again));
    }

    static Intent compress(SelectedImageActivity selected) throws Exception {
        selected.compressButton.performClick();
        return PdfCompressTest.awaitStart(selected);
    }

    @Test
    public void foldersComeFromBucketNamesAndRowsWithoutTheirBucketAreSkipped() throws Exception {
        ROWS.clear();
        String camera = image("Camera", "a.jpg");
        // This row names a bucket, but its path lies outside the folders written in app storage.
        // The test expects it left out, so the single folder's path is the Camera directory ending
        // in a slash, as the substring up to and including the last slash gives.
        ROWS.add(new String[]{"/elsewhere/c.jpg", "c.jpg", "Screenshots"});
        GalleryActivity gallery = gallery(true);
        assertEquals(1, gallery.folderList.size());
        assertEquals(camera.substring(0, camera.lastIndexOf('/') + 1), ((GalleryItem) gallery.folderList.get(0)).folderPath);
        assertEquals(1, gallery.queryImages("").size());
    }

    @Test
    public void selectionTogglesAndEmptySelectionIsRefused() throws Exception {
        ROWS.clear();
        image("Camera", "a.jpg");
        image("Camera", "b.jpg");
        GalleryActivity gallery = gallery(true);
        gallery.selectedCard.performClick();
        // With nothing selected, the card shows a toast instead of starting the next screen.
        assertEquals("Select Images First.", ShadowToast.getTextOfLatestToast());
        gallery.onItemSelected(0);
        gallery.onItemSelected(1);
        assertEquals(View.VISIBLE, gallery.selectedCard.getVisibility());
        // leaving and coming back rebuilds the grid from fresh items; the selection still toggles off
        gallery.onPause();
        gallery.onResume();
        // Keeps the old adapter so the poll waits, up to about four seconds, until resuming has
        // installed a new one.
        Object rebuilt = gallery.adapter;
        for (int i = 0; i < 200 && gallery.adapter == rebuilt; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The rebuilt grid still marks the first image as selected, and the next tap clears it
        // while the second stays marked.
        assertEquals(View.VISIBLE, row(gallery.itemRecycler, 0).findViewById(R.id.ivSelected).getVisibility());
        gallery.onItemSelected(0);
        assertEquals(View.GONE, row(gallery.itemRecycler, 0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, row(gallery.itemRecycler, 1).findViewById(R.id.ivSelected).getVisibility());
        gallery.onItemSelected(1);
        // Deselecting both images hides the card and leaves the selection empty.
        assertEquals(View.GONE, gallery.selectedCard.getVisibility());
        assertEquals(0, gallery.selectedItems.size());
    }

    @Test
    public void asksForMediaPermissionWhenMissing() throws Exception {
        GalleryActivity gallery = gallery(false);
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        // Without the permission, the gallery requests the media images permission with request
        // code 30.
        assertEquals(30, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_IMAGES"}, request.requestedPermissions);
    }
}
