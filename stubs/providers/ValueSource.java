// Stand-in for a library value provider.
package providers;

public interface ValueSource {
    Object get();
}
