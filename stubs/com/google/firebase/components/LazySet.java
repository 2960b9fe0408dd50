// Stand-in for Firebase's components.LazySet: a set of providers, read as the set of their values.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

public class LazySet<T> implements Provider<Set<T>> {
    final Set<Provider<T>> providers = new HashSet<>();

    public void add(Provider<T> provider) {
        providers.add(provider);
    }

    public Set<T> get() {
        // Rebuilt each call; Firebase caches it.
        Set<T> values = new HashSet<>();
        for (Provider<T> p : providers) {
            values.add(p.get());
        }
        return values;
    }
}
