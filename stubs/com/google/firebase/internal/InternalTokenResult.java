// Stand-in for Firebase's internal.InternalTokenResult: an auth ID token.
package com.google.firebase.internal;

public class InternalTokenResult {
    public final String token;

    public InternalTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
