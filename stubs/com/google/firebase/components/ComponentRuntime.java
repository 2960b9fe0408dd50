// Stand-in for Firebase's components.ComponentRuntime: the plain steps its runnables and providers
// call (d fills an optional provider, c adds to a lazy set, b reads a registrar's components).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {
    public static void d(OptionalProvider target, Provider provider) {
        target.set(provider);
    }

    public static void c(LazySet target, Provider provider) {
        target.add(provider);
    }

    public static Object b(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    public static class Builder {
        // Provides the registrar that was added to the builder.
        public static Object a(ComponentRegistrar registrar) {
            return registrar;
        }
    }
}
