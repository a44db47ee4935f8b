/*
 * Stand-in for Firebase Auth's user (com.google.firebase.auth.FirebaseUser), kept by the stand-in
 * FirebaseAuth. There is no mail here, so sendEmailVerification marks the address verified at once,
 * as if the user had followed the link.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String phoneNumber;
    private boolean emailVerified;

    FirebaseUser(String uid, String email, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** The token is "standin:" followed by the user id. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("standin:" + uid));
    }

    public Task<Void> sendEmailVerification(ActionCodeSettings actionCodeSettings) {
        emailVerified = true;
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        FirebaseAuth.getInstance().removeUser(this);
        return Tasks.forResult(null);
    }
}
