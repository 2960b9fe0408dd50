// Stand-in for the Kotlin runtime's platform-implementation base (how suppressed throwables are added).
package strategy;

public interface SuppressStrategy {
}
