// Stand-in for Firebase App Check's AppCheckTokenResult.
package com.google.firebase.appcheck;

public class AppCheckTokenResult {
    public final String token;

    public AppCheckTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
