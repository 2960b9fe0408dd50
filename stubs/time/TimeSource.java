// Stand-in for a library clock (the scheduler config's clock).
package time;

public interface TimeSource {
}
