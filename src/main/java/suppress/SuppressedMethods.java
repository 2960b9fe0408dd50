/*
 * At class load, looks up the public Throwable method named addSuppressed that takes a single
 * Throwable and publishes it in addSuppressedMethod. The field stays null when the running
 * platform has no such method.
 */
package suppress;

import java.lang.reflect.Method;

import support.Checks;

public abstract class SuppressedMethods {

    public static final Method addSuppressedMethod;

    static {

        final Method[] throwableMethods = Throwable.class.getMethods();
        Checks.checkNotNullValue(throwableMethods, "throwableMethods");

        Method found = null;
        for (int i = 0; i < throwableMethods.length; ++i) {
            final Method it = throwableMethods[i];
            boolean matches;
            if (Checks.areEqual(it.getName(), "addSuppressed")) {
                final Class[] parameterTypes = it.getParameterTypes();
                Checks.checkNotNullValue(parameterTypes, "it.parameterTypes");
                Object parameterType = null;
                // A method with any other parameter count leaves parameterType null, so only the
                // one-argument form can match.
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                matches = Checks.areEqual(parameterType, Throwable.class);
            } else {
                matches = false;
            }
            if (matches) {
                found = it;
                break;
            }
        }
        // This is the first match, or null if none matched; ThrowableSuppressor then skips the
        // call.
        addSuppressedMethod = found;

        // Looks up getSuppressed; the result is not used.
        for (int j = 0; j < throwableMethods.length && !Checks.areEqual(throwableMethods[j].getName(), "getSuppressed"); ++j) {
        }
    }
}
