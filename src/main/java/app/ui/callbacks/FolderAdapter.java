/*
 * Binds GalleryActivity's folder list to a RecyclerView, one row per folder with a thumbnail, a
 * name and a highlight for the selected folder. The list itself lives on the activity as
 * folderItems: the constructor sets it, and both binding and the item count read it from there. A
 * tap on a row goes to a FolderClickListener, which moves selectedPosition and reloads the gallery
 * for that folder.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import model.GalleryItem;

public final class FolderAdapter extends RecyclerView.Adapter {
    public final GalleryActivity activity;
    public Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first folder is highlighted until
     * another one is tapped.
     */
    public int selectedPosition = 0;

    public FolderAdapter(GalleryActivity galleryActivity, ArrayList folders, GalleryActivity context) {
        this.activity = galleryActivity;
        this.context = context;
        // The list is stored on the activity, not in the adapter, so anything that replaces
        // activity.folderItems changes what this adapter shows.
        galleryActivity.folderItems = folders;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        GalleryItem galleryItem = (GalleryItem) this.activity.folderItems.get(position);
        Glide.with(this.context).load("file://" + galleryItem.url).centerCrop().into(folderViewHolder.thumbnail);
        folderViewHolder.title.setText(galleryItem.name);
        // Both branches set a tint because recycled holders keep the tint from the row they showed
        // last.
        if (this.selectedPosition == position) {
            folderViewHolder.selectionBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.colorPurple)));
        } else {
            folderViewHolder.selectionBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.colorWhite)));
        }
        // A new listener is made on each bind so it captures this row's position and item.
        folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, position, galleryItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        this.context = recyclerView.getContext();
        return new FolderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_gallery_folder, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.activity.folderItems.size();
    }
}
