package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Provider whose get result depends on kind; source must suit the kind, as a registrar for 0 and 1
 * or a String otherwise.
 */
public final class d_2 implements Provider {
    public final int a;

    public d_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int kind = this.a;
        Object source = this.b;
        switch (kind) {
            case 0:
                return ComponentRuntime.b((ComponentRegistrar) source);
            case 1:
                return ComponentRuntime.Builder.a((ComponentRegistrar) source);
            default:
                // Every kind other than 0 and 1 lands here, so an unknown kind still casts source
                // to String.
                return ComponentDiscovery.a((String) source);
        }
    }

    public final Object b;
}
