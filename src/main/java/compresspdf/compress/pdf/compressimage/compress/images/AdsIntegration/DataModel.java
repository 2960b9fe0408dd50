/*
 * Holds a set of serializable values in the nested Data class: three show flags, two counts, an
 * app name and an id. Each value can be read or written either as a public field or through its
 * getter and setter pair.
 */
package compresspdf.compress.pdf.compressimage.compress.images.AdsIntegration;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DataModel implements Serializable{

    /**
     * Static nested and also kept, so a Data can be created and serialized without any DataModel
     * instance.
     */
    @Keep
    public static class Data implements Serializable {
        public boolean isShowInterstitial;
        public boolean isShowBanner;
        public boolean isShowNative;
        public int interstitialCount;
        public int installCount;
        public String appName;
        public int dataId;

        /**
         * The argument order differs from the field order: dataId comes first and appName second,
         * then the three flags and the two counts.
         */
        public Data(int dataId,String appName, boolean isShowInterstitial, boolean isShowBanner, boolean isShowNative, int interstitialCount, int installCount) {
            this.dataId = dataId;
            this.appName = appName;
            this.isShowInterstitial = isShowInterstitial;
            this.isShowBanner = isShowBanner;
            this.isShowNative = isShowNative;
            this.interstitialCount = interstitialCount;
            this.installCount = installCount;
        }

        /**
         * Leaves every flag false, dataId and both counts 0, and appName null until setters or
         * field writes fill them.
         */
        public Data() {

        }

        /**
         * The boolean getters use the is-prefix bean form, so their property names are
         * showInterstitial, showBanner and showNative, which match the set-prefixed setters below.
         */
        public boolean isShowInterstitial() {
            return isShowInterstitial;
        }

        public boolean isShowBanner() {
            return isShowBanner;
        }

        public boolean isShowNative() {
            return isShowNative;
        }

        public int getInterstitialCount() {
            return interstitialCount;
        }

        public int getInstallCount() {
            return installCount;
        }

        public void setShowInterstitial(boolean showInterstitial) {
            isShowInterstitial = showInterstitial;
        }

        public void setShowBanner(boolean showBanner) {
            isShowBanner = showBanner;
        }

        public void setShowNative(boolean showNative) {
            isShowNative = showNative;
        }

        public void setInterstitialCount(int interstitialCount) {
            this.interstitialCount = interstitialCount;
        }

        public void setInstallCount(int installCount) {
            this.installCount = installCount;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
}
