package app.ui.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import java.util.ArrayList;

import listener.GallerySelectionListener;
import model.GalleryItem;

/**
 * Image grid adapter. The selection state is read from the activity's selectedItems, so it
 * persists across rebinds and folder changes.
 */
public final class GalleryItemAdapter extends RecyclerView.Adapter {
    public final GalleryActivity activity;
    public final ArrayList items;
    public Context context;
    public final GallerySelectionListener listener;

    public GalleryItemAdapter(GalleryActivity galleryActivity, ArrayList arrayList, Context context, GallerySelectionListener gallerySelectionListener) {
        this.activity = galleryActivity;
        this.items = arrayList;
        this.context = context;
        this.listener = gallerySelectionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) viewHolder;
        GalleryItem galleryItem = (GalleryItem) this.items.get(i);
        ImageView imageView = galleryItemViewHolder.thumbnail;
        Glide.with(imageView.getContext()).load("file://" + galleryItem.url).centerCrop().into(imageView);
        // Show the check mark only when this image is among the selected ones (rows are recycled)
        galleryItemViewHolder.selectedIcon.setVisibility(8);
        for (int i2 = 0; i2 < this.activity.selectedItems.size(); i2++) {
            if (((GalleryItem) this.activity.selectedItems.get(i2)).url.equals(galleryItem.url) && ((GalleryItem) this.activity.selectedItems.get(i2)).folderPath.equals(galleryItem.folderPath)) {
                if (((GalleryItem) this.activity.selectedItems.get(i2)).selected) {
                    galleryItemViewHolder.selectedIcon.setVisibility(0);
                } else {
                    galleryItemViewHolder.selectedIcon.setVisibility(8);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        this.context = recyclerView.getContext();
        return new GalleryItemViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_gallery, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
