package app.ui.callbacks;

import android.view.View;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;

import org.json.JSONException;

import model.GalleryItem;

/**
 * Click on a folder: marks it selected, redraws the list and reloads the image grid for that
 * folder path.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final GalleryItem folder;
    public final int position;

    public FolderClickListener(FolderAdapter folderAdapter, int i, GalleryItem galleryItem) {
        this.adapter = folderAdapter;
        this.position = i;
        this.folder = galleryItem;
    }

    @Override
    public final void onClick(View v) {
        FolderAdapter folderAdapter = this.adapter;
        folderAdapter.selectedPosition = this.position;
        // A full refresh is needed so the old selected row loses its highlight as well.
        folderAdapter.notifyDataSetChanged();
        GalleryItem galleryItem = this.folder;
        galleryItem.getClass();
        String str = galleryItem.folderPath;
        folderAdapter.activity.getClass();
        GalleryActivity galleryActivity = folderAdapter.activity;
        galleryActivity.folderPath = str;
        try {
            // A JSON failure is only logged, so the grid may keep showing the previous folder.
            galleryActivity.loadGallery();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
