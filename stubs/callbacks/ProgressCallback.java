// Stand-in for a library progress callback.
package callbacks;

public interface ProgressCallback {
    void onProgress(int progress);
}
