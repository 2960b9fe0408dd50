/*
 * Callback for choosing the gallery item at a given list position.
 */
package listener;

public interface GallerySelectionListener {
    void onItemSelected(int position);
}
