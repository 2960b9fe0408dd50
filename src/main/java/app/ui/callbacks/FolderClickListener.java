/*
 * Handles a tap on a folder row. It marks the row as selected in the adapter and rebinds the rows
 * so the highlight moves. It then points GalleryActivity at the folder's path and reloads the
 * gallery.
 */
package app.ui.callbacks;

import android.view.View;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;

import org.json.JSONException;

import model.GalleryItem;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final GalleryItem folder;
    public final int position;

    public FolderClickListener(FolderAdapter folderAdapter, int position, GalleryItem galleryItem) {
        this.adapter = folderAdapter;
        this.position = position;
        this.folder = galleryItem;
    }

    @Override
    public final void onClick(View v) {
        FolderAdapter folderAdapter = this.adapter;
        folderAdapter.selectedPosition = this.position;
        // notifyDataSetChanged rebinds every row, which clears the old highlight as well as
        // drawing the new one.
        folderAdapter.notifyDataSetChanged();
        GalleryItem galleryItem = this.folder;
        String folderPath = galleryItem.folderPath;
        GalleryActivity galleryActivity = folderAdapter.activity;
        galleryActivity.folderPath = folderPath;
        try {
            galleryActivity.loadGallery();
        } catch (JSONException e) {
            // A JSONException from the reload is only printed, so the new folder stays highlighted
            // even if its images were not loaded.
            e.printStackTrace();
        }
    }
}
