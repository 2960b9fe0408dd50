// Stand-in for Firebase's components.ComponentRuntime: the plain steps its runnables and providers
// call (setOptionalProvider, addToLazySet, getRegistrarComponents).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {
    public static void setOptionalProvider(OptionalProvider target, Provider provider) {
        target.set(provider);
    }

    public static void addToLazySet(LazySet target, Provider provider) {
        target.add(provider);
    }

    public static Object getRegistrarComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    public static class Builder {
        // Provides the registrar that was added to the builder.
        public static Object provideRegistrar(ComponentRegistrar registrar) {
            return registrar;
        }
    }
}
