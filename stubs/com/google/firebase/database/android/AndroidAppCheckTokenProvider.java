// Stand-in for Firebase Realtime Database's App Check token provider: the steps its listeners call.
// Fetched tokens and errors go to the completion listener; changed tokens go to the change listener
// on the executor.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public class AndroidAppCheckTokenProvider {
    public static void sendFetchedToken(TokenProvider.GetTokenCompletionListener listener, AppCheckTokenResult result) {
        listener.onSuccess(result.getToken());
    }

    public static void sendFetchError(TokenProvider.GetTokenCompletionListener listener, Exception error) {
        listener.onError(error.getMessage());
    }

    public static void postTokenChange(ExecutorService executor, TokenProvider.TokenChangeListener listener, AppCheckTokenResult result) {
        executor.execute(() -> listener.onTokenChange(result.getToken()));
    }

    // The deferred App Check source has arrived: its current token counts as a change.
    public static void postProviderToken(ExecutorService executor, TokenProvider.TokenChangeListener listener, Provider provider) {
        postTokenChange(executor, listener, (AppCheckTokenResult) provider.get());
    }
}
