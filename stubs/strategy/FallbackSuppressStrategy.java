// Stand-in for the Kotlin runtime's fallback platform implementation.
package strategy;

public class FallbackSuppressStrategy implements SuppressStrategy {
}
