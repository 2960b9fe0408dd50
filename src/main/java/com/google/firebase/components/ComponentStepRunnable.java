/*
 * Wraps one deferred step in a Runnable. The integer kind picks what run() does: set a provider on
 * an OptionalProvider, add a provider to a LazySet, or deliver an Event to a map entry through
 * EventBus. Target and argument are cast only inside run().
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class ComponentStepRunnable implements Runnable {

    public ComponentStepRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ComponentRuntime.setOptionalProvider((OptionalProvider) target, (Provider) argument);
                return;
            case 1:
                ComponentRuntime.addToLazySet((LazySet) target, (Provider) argument);
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                EventBus.deliverEvent((Map.Entry) target, (Event) argument);
                return;
        }
    }

    public final int kind;
    public final Object target;
    public final Object argument;
}
