/*
 * Stand-in for Firebase Auth's sign-in result (com.google.firebase.auth.AuthResult), which the
 * registry does not serve.
 */
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
