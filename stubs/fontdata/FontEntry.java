// Stand-in for a font-data entry read by StyleExtractor.
package fontdata;

public class FontEntry {
    public final int limit;
    public final boolean enabled;

    public FontEntry(int limit, boolean enabled) {
        this.limit = limit;
        this.enabled = enabled;
    }
}
