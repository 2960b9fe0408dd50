package compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration;

/**
 * The app's ad settings, read at start: which ads show, the interstitial cap (0 means none) and the
 * interstitials shown so far.
 */
public final class AdSettings {
    /**
     * Static fields, so these values last only as long as the process.
     */
    public static boolean showInterstitial;
    public static boolean showBanner;
    public static boolean showNative;
    public static int interstitialCap;
    public static int interstitialsShown;
}
