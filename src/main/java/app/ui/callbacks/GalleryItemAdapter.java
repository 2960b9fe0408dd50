/*
 * Shows one folder's images in a RecyclerView and marks the ones the user has picked. Items come
 * from the list passed to the constructor, while the picked state is read again from
 * GalleryActivity's selectedItems each time a row is bound. Taps reach the
 * GallerySelectionListener through GalleryItemViewHolder as a row position.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import java.util.ArrayList;

import listener.GallerySelectionListener;
import model.GalleryItem;

public final class GalleryItemAdapter extends RecyclerView.Adapter {
    public final GalleryActivity activity;
    /**
     * Binding and getItemCount index straight into this list, so any change to it must be followed
     * by a notify call on the adapter.
     */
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
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) viewHolder;
        GalleryItem galleryItem = (GalleryItem) this.items.get(position);
        ImageView imageView = galleryItemViewHolder.thumbnail;
        Glide.with(imageView.getContext()).load("file://" + galleryItem.url).centerCrop().into(imageView);
        // Show the check mark only when this image is among the selected ones (rows are recycled)
        galleryItemViewHolder.selectedIcon.setVisibility(View.GONE);
        // Matching needs both url and folderPath, so an image counts as picked only if some
        // selectedItems entry names the same file in the same folder. If several entries match,
        // the last one's selected flag decides. With no match the check mark stays GONE.
        for (int index = 0; index < this.activity.selectedItems.size(); index++) {
            if (((GalleryItem) this.activity.selectedItems.get(index)).url.equals(galleryItem.url) && ((GalleryItem) this.activity.selectedItems.get(index)).folderPath.equals(galleryItem.folderPath)) {
                if (((GalleryItem) this.activity.selectedItems.get(index)).selected) {
                    galleryItemViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    galleryItemViewHolder.selectedIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The parent's context replaces the one given to the constructor; binding itself takes the
        // context from each ImageView.
        this.context = recyclerView.getContext();
        return new GalleryItemViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_gallery, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
