/*
 * Robolectric tests walk from MainActivity's "my creation" button into MyCreationActivity and
 * check its two tabs, photos first and PDFs second. Each tab lists files saved in its own
 * subfolder of CompressPDF_Images under the public Documents folder. Clicking a row starts
 * PhotoPreviewActivity or PDFViewerActivity with that file's path as an extra. When nothing has
 * been saved, the empty text shows instead. open() reaches the screen the way a user does, page()
 * shows one tab's list with its rows laid out, and save() puts a file where the screen looks.
 */
package compresspdf.compress.pdf.compressimage.compress.images;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    static MyCreationActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMyCreation).performClick();
        // The screen is built from the intent MainActivity actually started, so whatever that
        // intent carries reaches it.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs work the activity posted during setup before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return creations;
    }

    static View page(MyCreationActivity creations, int tab) {
        creations.tabLayout.getTabAt(tab).select();
        // Lets the tab switch and the pager's page change finish before the page's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = creations.pagerAdapter.getItem(tab).getView();
        RecyclerView list = page.findViewById(R.id.rvCreations);
        // Without measure and layout the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would return null for the clicks below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return page;
    }

    static File save(String folder, String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CompressPDF_Images/" + folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // The file is left empty: one row is still expected for it, so the list only needs the
        // file to exist.
        new FileOutputStream(file).close();
        return file;
    }

    @Test
    public void eachTabListsAndOpensItsOwnFiles() throws Exception {
        File photo = save("Images", "a_1.jpg");
        File pdf = save("PDF", "PDF1_50.pdf");
        MyCreationActivity creations = open();
        assertEquals("Compressed Photos", creations.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Compressed PDFs", creations.tabLayout.getTabAt(1).getText().toString());

        RecyclerView photos = page(creations, 0).findViewById(R.id.rvCreations);
        // One row only: the PDF saved in the sibling PDF folder does not show on the photos tab.
        assertEquals(1, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(creations).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), preview.getStringExtra("sharePath"));

        RecyclerView pdfs = page(creations, 1).findViewById(R.id.rvCreations);
        // Selecting the second tab also moved the view pager to page 1.
        assertEquals(1, creations.viewPager.getCurrentItem());
        pdfs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(creations).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), viewer.getStringExtra("pdfFilePath"));
    }

    @Test
    public void noSavedFilesShowsTheEmptyText() {
        MyCreationActivity creations = open();
        View page = page(creations, 0);
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rvCreations)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmpty).getVisibility());
    }
}
