// Stand-in for Firebase's components.OptionalProvider: empty until a provider is set, then hands
// that provider to every waiting handler.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public class OptionalProvider<T> implements Provider<T>, Deferred<T> {
    Provider<T> delegate;
    final List<DeferredHandler<T>> waiting = new ArrayList<>();

    public T get() {
        return delegate == null ? null : delegate.get();
    }

    public void whenAvailable(DeferredHandler<T> handler) {
        if (delegate == null) {
            waiting.add(handler);
        } else {
            handler.handle(delegate);
        }
    }

    public void set(Provider<T> provider) {
        // A second set replaces it; Firebase throws instead.
        delegate = provider;
        for (DeferredHandler<T> handler : waiting) {
            handler.handle(provider);
        }
        waiting.clear();
    }
}
