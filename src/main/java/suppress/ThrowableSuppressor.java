/*
 * Attaches one exception to another as suppressed through the reflected addSuppressed method, and
 * does nothing when that method was not found.
 */
package suppress;

import strategy.FallbackSuppressStrategy;
import strategy.SuppressStrategy;

import java.lang.reflect.Method;

import support.Checks;

public class ThrowableSuppressor
{
    public void addSuppressed(final Throwable cause, final Throwable exception) {
        try {
            Checks.checkNotNullParameter(cause, "cause");
            Checks.checkNotNullParameter(exception, "exception");
            final Method method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public SuppressStrategy getStrategy() {
        return new FallbackSuppressStrategy();
    }
    
    /**
     * The unchecked cast is erased, so the original throwable, checked or not, is thrown
     * unchanged; invoke failures arrive still wrapped in InvocationTargetException.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T) exception;
    }
}
