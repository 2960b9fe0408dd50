/*
 * Binds one list to item_file rows, reading each element by the adapter's kind: a PdfItem for
 * kinds 0 and 3, a GalleryItem for kind 4, and a path string for every other kind. Each row sets
 * its name, size text and lock icon through Holder.bind, and kinds 1 and 4 also load a thumbnail
 * with Glide. A row gets a click listener only when binding found a path, and that listener picks
 * the target screen by kind.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import compresspdf.compress.pdf.compressimage.compress.images.PDFViewerActivity;
import compresspdf.compress.pdf.compressimage.compress.images.PhotoPreviewActivity;
import compresspdf.compress.pdf.compressimage.compress.images.R;

import java.io.File;
import java.util.ArrayList;

import model.GalleryItem;
import model.PdfItem;

/**
 * File rows by kind: 0 PDFs to compress, 1 compressed image paths, 2 saved PDF paths, 3 compressed
 * PDFs, 4 selected images. Rows of kinds 1 to 3 open their file.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final Context context;
    /**
     * Raw list whose element type must match kind; a mismatched element makes the cast in
     * onBindViewHolder throw ClassCastException.
     */
    public final ArrayList items;
    public final int kind;

    public ItemAdapter(Context context, ArrayList items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Object item = this.items.get(position);
        // Stays null for kinds 0 and 4, which leaves those rows without a click listener.
        String openPath = null;
        switch (this.kind) {
            case 0:
                PdfItem pdf = (PdfItem) item;
                holder.bind(pdf.name, size(pdf.size), pdf.encrypted);
                break;
            case 3:
                PdfItem result = (PdfItem) item;
                openPath = result.outputPath;
                // Shows the picked size against the written copy's current length, for example
                // "2.1 MB → 640 kB"; a missing output file has length 0.
                holder.bind(result.name, size(result.size) + " → " + size(new File(openPath).length()), false);
                break;
            case 4:
                GalleryItem image = (GalleryItem) item;
                holder.bind(image.name, "", false);
                Glide.with(this.context).load(new File(image.url)).centerCrop().into(holder.icon);
                break;
            default:
                openPath = (String) item;
                File file = new File(openPath);
                holder.bind(file.getName(), size(file.length()), false);
                // Kind 2 keeps the layout's own icon; only kind 1 paths are loaded as image
                // thumbnails.
                if (this.kind == 1) {
                    Glide.with(this.context).load(file).centerCrop().into(holder.icon);
                }
        }
        final String path = openPath;
        // Passing null clears a listener left over from a recycled row that had a path.
        holder.itemView.setOnClickListener(path == null ? null : v -> {
            // Kind 1 opens the image preview in view mode; kinds 2, 3 and any other kind with a
            // path open the PDF viewer.
            Intent intent = this.kind == 1
                    ? new Intent(this.context, PhotoPreviewActivity.class).putExtra("sharePath", path).putExtra("view", true)
                    : new Intent(this.context, PDFViewerActivity.class).putExtra("pdfFilePath", path);
            this.context.startActivity(intent);
        });
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of throwing.
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Uses the context's locale and short units, so the text is rounded, for example 1536 bytes
     * shows as about 1.5 kB.
     */
    public final String size(long bytes) {
        return Formatter.formatShortFileSize(this.context, bytes);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView size;
        public final ImageView lock;

        public Holder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.ivFileIcon);
            this.name = view.findViewById(R.id.tvFileName);
            this.size = view.findViewById(R.id.tvFileSize);
            this.lock = view.findViewById(R.id.ivLock);
        }

        public final void bind(String name, String size, boolean locked) {
            this.name.setText(name);
            this.size.setText(size);
            // GONE rather than INVISIBLE, so an unlocked row gives the lock icon's space back.
            this.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        }
    }
}
