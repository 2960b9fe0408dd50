package app.ui.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import compresspdf.compress.pdf.compressimage.compress.images.GalleryActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import java.util.ArrayList;

import color.ColorResolver;
import model.GalleryItem;
import theme.ThemeHolder;

/**
 * Folder list adapter. The list is stored on the activity as folderItems, not on the adapter, so
 * the count and binding follow that field.
 */
public final class FolderAdapter extends RecyclerView.Adapter {
    public final GalleryActivity activity;
    public Context context;
    /**
     * Defaults to 0, matching the first folder opened after a scan.
     */
    public int selectedPosition = 0;

    public FolderAdapter(GalleryActivity galleryActivity, ArrayList arrayList, GalleryActivity galleryActivity2) {
        this.activity = galleryActivity;
        this.context = galleryActivity2;
        galleryActivity.folderItems = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        ArrayList arrayList = this.activity.folderItems;
        GalleryItem galleryItem = (GalleryItem) arrayList.get(i);
        RequestManager requestManager = Glide.with(this.context);
        requestManager.getClass();
        ((RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load("file://" + galleryItem.url).h()).into(folderViewHolder.thumbnail);
        folderViewHolder.title.setText(galleryItem.name);
        // Rows are recycled, so the tint must be set in both branches or a reused row would keep a
        // stale highlight.
        if (this.selectedPosition == i) {
            Object lock = ThemeHolder.lock;
            folderViewHolder.selectionBackground.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolve(this.activity, R.color.colorPurple)));
        } else {
            Object lock = ThemeHolder.lock;
            folderViewHolder.selectionBackground.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolve(this.activity, R.color.colorWhite)));
        }
        // The listener holds the bound position; this is correct because every click triggers a
        // full refresh.
        folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, i, galleryItem));
    }

    @Override
    public final RecyclerView.ViewHolder e(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
        return new FolderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_gallery_folder, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.activity.folderItems.size();
    }
}
