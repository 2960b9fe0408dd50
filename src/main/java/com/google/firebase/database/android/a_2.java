package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;

/**
 * Shared task listener for App Check and auth token requests; kind selects which provider receives
 * the result.
 */
public final class a_2 implements OnSuccessListener, OnFailureListener {
    public a_2(TokenProvider.GetTokenCompletionListener getTokenCompletionListener, int kind) {
        this.e = kind;
        this.f = getTokenCompletionListener;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int kind = this.e;
        TokenProvider.GetTokenCompletionListener listener = this.f;
        // Failure and success switch on different constants: failure sends only 1 to App Check,
        // success sends only 0 there, so one instance routes each outcome to different providers.
        switch (kind) {
            case 1:
                AndroidAppCheckTokenProvider.f(listener, exc);
                return;
            default:
                AndroidAuthTokenProvider.e(listener, exc);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int kind = this.e;
        TokenProvider.GetTokenCompletionListener listener = this.f;
        switch (kind) {
            case 0:
                AndroidAppCheckTokenProvider.e(listener, (AppCheckTokenResult) obj);
                return;
            default:
                // The result is cast to GetTokenResult, so a task of another result type fails
                // here.
                AndroidAuthTokenProvider.b(listener, (GetTokenResult) obj);
                return;
        }
    }

    public final int e;
    public final TokenProvider.GetTokenCompletionListener f;
}
