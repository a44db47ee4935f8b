/*
 * Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth), which the registry does not
 * serve and which needs Google's servers. It keeps accounts in memory for the life of the process:
 * e-mail accounts made with createUserWithEmailAndPassword, and phone accounts made by signing in
 * with a phone credential. Failures carry Firebase's usual messages. Results are completed tasks,
 * so listeners run on the main thread.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    /**
     * Held only in memory, so after a process restart no one is signed in and every account is
     * gone; Firebase keeps the signed-in user on disk across restarts.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Only a missing "@" counts as badly formatted here, which is looser than Firebase's own
        // address check.
        if (email == null || !email.contains("@")) {
            // Every failure here is a plain FirebaseException with the message alone; Firebase
            // raises FirebaseAuthException subclasses such as FirebaseAuthUserCollisionException
            // or FirebaseAuthWeakPasswordException, so code that checks for those types never
            // matches these.
            return Tasks.forException(new FirebaseException("The email address is badly formatted."));
        }
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email, null);
        users.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = users.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new FirebaseException("The password is invalid or the user does not have a password."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** Any code is accepted for a verification id the stand-in handed out. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseException("Unsupported credential."));
        }
        String phone = PhoneAuthProvider.phoneOf(((PhoneAuthCredential) credential).getVerificationId());
        if (phone == null) {
            return Tasks.forException(new FirebaseException("The verification ID used to create the phone auth credential is invalid."));
        }
        String key = "phone:" + phone;
        FirebaseUser user = users.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString(), null, phone);
            users.put(key, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        // No mail goes out; the task only reports whether the address has an account here, and
        // nothing can change the stored password.
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void removeUser(FirebaseUser user) {
        String key = user.getEmail() != null ? user.getEmail() : "phone:" + user.getPhoneNumber();
        users.remove(key);
        passwords.remove(key);
        if (currentUser == user) {
            currentUser = null;
        }
    }
}
