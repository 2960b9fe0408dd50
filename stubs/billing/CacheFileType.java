// Stand-in for a network cache's file-type enum (the extension of a cached file).
package billing;

public enum CacheFileType {
    JSON(".json"), ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
