/*
 * Passes token events to a database TokenChangeListener through a given executor. One object is
 * the deferred-provider handler, the App Check token listener and the ID token listener. Both
 * listener callbacks always go to their own provider class, App Check or auth. Only handle() looks
 * at kind to choose between them.
 */
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

import java.util.concurrent.ExecutorService;

public final class TokenChangeHandler implements Deferred.DeferredHandler, AppCheckTokenListener, IdTokenListener {
    public TokenChangeHandler(ExecutorService executorService, TokenProvider.TokenChangeListener tokenChangeListener, int kind) {
        this.kind = kind;
        this.executor = executorService;
        this.listener = tokenChangeListener;
    }

    @Override
    public final void handle(Provider deferredProvider) {
        // Kind 0 sends the provider down the App Check path, and every other value sends it down
        // the auth path.
        switch (kind) {
            case 0:
                AndroidAppCheckTokenProvider.postProviderToken(executor, listener, deferredProvider);
                return;
            default:
                AndroidAuthTokenProvider.postProviderToken(executor, listener, deferredProvider);
                return;
        }
    }

    @Override
    public final void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        AndroidAppCheckTokenProvider.postTokenChange(this.executor, this.listener, appCheckTokenResult);
    }

    @Override
    public final void onIdTokenChanged(InternalTokenResult internalTokenResult) {
        AndroidAuthTokenProvider.postTokenChange(this.executor, this.listener, internalTokenResult);
    }

    /**
     * Read only by handle(), since the two token callbacks ignore it.
     */
    public final int kind;
    public final ExecutorService executor;
    public final TokenProvider.TokenChangeListener listener;
}
