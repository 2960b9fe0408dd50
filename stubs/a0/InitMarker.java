// Stand-in for the marker type that a synthetic constructor takes (always passed null).
package a0;

public final class InitMarker {
}
