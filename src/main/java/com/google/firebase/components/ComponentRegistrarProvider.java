/*
 * Provider whose get chooses its work by kind. Kind 0 returns a registrar's components, kind 1
 * returns a registrar through the ComponentRuntime builder, and any other kind instantiates a
 * registrar from a class name. For kinds 0 and 1, source must be a ComponentRegistrar, and for any
 * other kind it must be a String, or the cast in get fails.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class ComponentRegistrarProvider implements Provider {
    public final int kind;

    public ComponentRegistrarProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ComponentRuntime.getRegistrarComponents((ComponentRegistrar) source);
            case 1:
                return ComponentRuntime.Builder.provideRegistrar((ComponentRegistrar) source);
            default:
                return ComponentDiscovery.instantiateRegistrar((String) source);
        }
    }

    public final Object source;
}
