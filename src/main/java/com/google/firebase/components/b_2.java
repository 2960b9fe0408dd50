package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * One runnable type serves three call sites; kind 0 and 1 pick a ComponentRuntime call, and any
 * other value goes to EventBus.
 */
public final class b_2 implements Runnable {

    public b_2(int kind, Object target, Object argument) {
        this.e = kind;
        this.g = target;
        this.f = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.e;
        Object argument = this.f;
        Object target = this.g;
        // Casts are unchecked, so target and argument must match the types the chosen kind
        // expects.
        switch (kind) {
            case 0:
                ComponentRuntime.d((OptionalProvider) target, (Provider) argument);
                return;
            case 1:
                ComponentRuntime.c((LazySet) target, (Provider) argument);
                return;
            default:
                EventBus.a((Map.Entry) target, (Event) argument);
                return;
        }
    }

    public final int e;
    public final Object g;
    public final Object f;
}
