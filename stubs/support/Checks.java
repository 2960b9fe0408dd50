// Stand-in for the Kotlin runtime's null and equality checks (Intrinsics) under a renamed name.
package support;

public final class Checks {

    public static void checkNotNullValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // An erased cast: any value, null included, passes.
    public static void check(Object value) {
    }
}
