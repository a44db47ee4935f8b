/*
 * Stand-in for Firebase Auth's credential base (com.google.firebase.auth.AuthCredential).
 */
package com.google.firebase.auth;

public abstract class AuthCredential {

    public abstract String getProvider();
}
