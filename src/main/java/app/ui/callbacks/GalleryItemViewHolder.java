/*
 * Holds the thumbnail and check-mark views of one gallery row and forwards taps on the row's card
 * to the adapter's selection listener.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import compresspdf.compress.pdf.compressimage.compress.images.R;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    /**
     * Gives onClick a path to the selection listener held by the adapter.
     */
    public final GalleryItemAdapter adapter;
    public final ImageView selectedIcon;

    public GalleryItemViewHolder(GalleryItemAdapter galleryItemAdapter, View view) {
        super(view);
        this.adapter = galleryItemAdapter;
        thumbnail = view.findViewById(R.id.ivVideoItem);
        selectedIcon = view.findViewById(R.id.ivSelected);
        // Only the cardItem child receives clicks, and the holder is its listener, so a single
        // listener object serves the row for its whole life.
        view.findViewById(R.id.cardItem).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // getAdapterPosition() returns the holder's adapter position at click time, so it stays valid after rows
        // shift.
        this.adapter.listener.onItemSelected(getAdapterPosition());
    }
}
