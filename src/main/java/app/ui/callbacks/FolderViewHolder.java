/*
 * Keeps the thumbnail, name and selection-background views of one folder row, found once by id
 * when the row is inflated.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import compresspdf.compress.pdf.compressimage.compress.images.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    /**
     * FolderAdapter marks the selected folder by changing this view's background tint, purple or
     * white.
     */
    public final RelativeLayout selectionBackground;

    public FolderViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.ivVideoItem);
        title = view.findViewById(R.id.tvFolderName);
        selectionBackground = view.findViewById(R.id.rlSelected);
        RelativeLayout cardItem = view.findViewById(R.id.cardItem);
    }
}
