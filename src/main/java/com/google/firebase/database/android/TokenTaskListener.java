/*
 * Adapts a Play services task outcome to a GetTokenCompletionListener. A success passes the
 * fetched token result, and a failure passes the exception. Each goes to either the App Check or
 * the auth token provider, chosen by kind.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;

public final class TokenTaskListener implements OnSuccessListener, OnFailureListener {
    public TokenTaskListener(TokenProvider.GetTokenCompletionListener getTokenCompletionListener, int kind) {
        this.kind = kind;
        this.listener = getTokenCompletionListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (kind) {
            case 1:
                AndroidAppCheckTokenProvider.sendFetchError(listener, exc);
                return;
            default:
                AndroidAuthTokenProvider.sendFetchError(listener, exc);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                AndroidAppCheckTokenProvider.sendFetchedToken(listener, (AppCheckTokenResult) result);
                return;
            default:
                AndroidAuthTokenProvider.sendFetchedToken(listener, (GetTokenResult) result);
                return;
        }
    }

    public final int kind;
    public final TokenProvider.GetTokenCompletionListener listener;
}
