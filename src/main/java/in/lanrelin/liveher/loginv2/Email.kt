/*
 * Signs in with Firebase email and password, accepting only users whose email is verified, then
 * fetches a fresh ID token and reports it to the LoginCallback inside a LoginRequest. Firebase
 * failure messages are matched by substring and mapped to localized tips before being passed to
 * loginFailure. No activity result or statistics are involved, so onResult is empty and getStatMap
 * returns null.
 */
package `in`.lanrelin.liveher.loginv2

import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.request.LoginRequest

class Email(private val mContext: Context, private val email: String, private val pwd: String) : LoginHelper {

    private val TAG: String = Email::class.java.name

    override fun login(callback: LoginCallback?) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, pwd)
                .addOnSuccessListener {
                    // A missing user or an unverified email is reported as a failure with the
                    // verify-email tip, even though Firebase sign-in itself succeeded.
                    if (it.user != null && it.user!!.isEmailVerified) {
                        // Passing true forces a token refresh instead of reusing a cached token.
                        it.user?.getIdToken(true)?.addOnSuccessListener { tokenResult ->
                            callback?.loginSuccess(LoginRequest().apply {
                                this.type = this@Email.type()
                                // A null token becomes an empty string, so success is still
                                // reported with an empty login_token.
                                this.login_token = tokenResult.token ?: ""
                                this.email = this@Email.email
                            })
                        }?.addOnFailureListener {
                            callback?.loginFailure(this, it.message)
                        }
                    } else {
                        callback?.loginFailure(this, mContext.resources.getString(R.string.tip_verify_email))
                    }
                }
                .addOnFailureListener {
                    Log.e(TAG, "login", "error:" + it.message)
                    callback?.let {cb->
                        var msg = it.message ?: ""
                        // An unknown-user message is mapped to the same verify-email tip used for
                        // unverified accounts.
                        if (msg.contains("here is no user")) {
                            msg = mContext.resources.getString(R.string.tip_verify_email)
                        } else if (msg.contains("network error")) {
                            msg = mContext.resources.getString(R.string.tip_check_network)
                        } else if (msg.contains("The password is invalid")) {
                            msg = mContext.resources.getString(R.string.tip_wrong_password)
                        }
                        cb.loginFailure(this, msg)
                    }
                }
    }

    override fun onResult(requestCode: Int, resultCode: Int, intent: Intent?) {

    }

    override fun type(): Int {
        // Written into LoginRequest.type, where it tells this flow apart from Facebook (2) and
        // Google (1).
        return 3
    }

    override fun getStatMap(): Void? {
        return null
    }

}
