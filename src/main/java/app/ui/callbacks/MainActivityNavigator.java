package app.ui.callbacks;

import compresspdf.compress.pdf.compressimage.compress.images.MainActivity;

import callback.MainActivityCallback;

/**
 * Holds the MainActivity for the MainActivityCallback it implements.
 */
public final class MainActivityNavigator implements MainActivityCallback {
    public final MainActivity activity;

    public MainActivityNavigator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
