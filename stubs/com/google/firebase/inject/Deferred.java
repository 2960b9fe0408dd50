// Stand-in for Firebase's inject.Deferred: a provider that may arrive later; handlers run when it does.
package com.google.firebase.inject;

public interface Deferred<T> {
    void whenAvailable(DeferredHandler<T> handler);

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
