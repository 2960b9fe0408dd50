package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

import java.util.concurrent.ExecutorService;

/**
 * Bridges deferred providers and token change callbacks; each event forwards the stored executor
 * and change listener.
 */
public final class b_2 implements Deferred.DeferredHandler, AppCheckTokenListener, IdTokenListener {
    public b_2(ExecutorService executorService, TokenProvider.TokenChangeListener tokenChangeListener, int kind) {
        this.e = kind;
        this.f = executorService;
        this.g = tokenChangeListener;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider deferredProvider) {
        int kind = this.e;
        TokenProvider.TokenChangeListener listener = this.g;
        ExecutorService service = this.f;
        // Only the deferred handle call reads kind: 0 goes to App Check, anything else to auth.
        switch (kind) {
            case 0:
                AndroidAppCheckTokenProvider.b(service, listener, deferredProvider);
                return;
            default:
                AndroidAuthTokenProvider.f(service, listener, deferredProvider);
                return;
        }
    }

    @Override // com.google.firebase.appcheck.interop.AppCheckTokenListener
    public final void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        // The token change callbacks ignore kind and always go to their own provider, whatever
        // kind was given.
        AndroidAppCheckTokenProvider.a(this.f, this.g, appCheckTokenResult);
    }

    @Override // com.google.firebase.auth.internal.IdTokenListener
    public final void onIdTokenChanged(InternalTokenResult internalTokenResult) {
        AndroidAuthTokenProvider.d(this.f, this.g, internalTokenResult);
    }

    public final int e;
    public final ExecutorService f;
    public final TokenProvider.TokenChangeListener g;
}
