// Stand-in for a font-style extractor (weight limit and enabled flag of a font entry).
package styles;

public interface StyleExtractor {
    int getLimit(Object entry);

    boolean isEnabled(Object entry);
}
