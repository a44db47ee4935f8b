/*
 * Runs Google Sign-In by launching the client's sign-in intent for an Activity result, asking for
 * email, profile and an ID token for the configured web client id. The hosting Activity must pass
 * its results to onResult, which reads the account from the intent and reports a LoginRequest, or
 * reports a failure. Error messages containing 12501 are counted and reported as cancellations;
 * all other errors are counted as failures.
 */
package `in`.lanrelin.liveher.loginv2

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.request.LoginRequest
import `in`.lanrelin.liveher.statistical.Count

class Google(private val context: Activity) : LoginHelper, GoogleApiClient.OnConnectionFailedListener {
    private val TAG: String = Google::class.java.name
    /**
     * onResult handles only this request code; results with any other code are silently ignored.
     */
    private val REQUEST_CODE_GOOGLE_PLUS: Int = 10001
    private val signInClient: GoogleSignInClient = GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).run {
        requestEmail()
        requestProfile()
        // Asking for an ID token with this client id is what fills account.idToken, which is sent
        // as login_token.
        requestIdToken(context.getString(R.string.default_web_client_id))
        build()
    })
    private var loginCallback: LoginCallback? = null
    private var mStatMap: HashMap<String, Any> = HashMap()

    override fun login(callback: LoginCallback?) {
        // These values are overwritten on each attempt, and getStatMap hands out a copy.
        mStatMap["register_step_type"] = 1002
        mStatMap["start_call_time"] = System.currentTimeMillis()
        loginCallback = callback
        context.startActivityForResult(signInClient.signInIntent, REQUEST_CODE_GOOGLE_PLUS)
        Log.i(TAG, "login", "Google")
    }

    override fun type(): Int {
        return 1
    }

    override fun getStatMap(): HashMap<String, Any> {
        return HashMap(mStatMap)
    }

    override fun onResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.i(TAG, "onResult", "Google " + (intent?.dataString ?: ""))
        when (requestCode) {
            REQUEST_CODE_GOOGLE_PLUS -> {
                GoogleSignIn.getSignedInAccountFromIntent(intent)
                        .addOnSuccessListener { account ->
                            Count.instance.onEvent("login_total_authorize_succeeded")
                            //登录成功统计
                            Count.instance.onEvent("login_guge_authorize_succeeded")

                            loginCallback?.loginSuccess(LoginRequest().apply {
                                this.type = type()
                                // Null token, name or email fields become empty strings.
                                this.login_token = account.idToken ?: ""
                                this.name = account.displayName ?: ""
                                this.email = account.email ?: ""
                                // The string template turns a null photoUrl into the text "null".
                                this.head = "${account.photoUrl}"
                            })
                        }
                        .addOnFailureListener {
                            Log.e(TAG, "addOnFailureListener", "error:" + it.message + ", is:" + (it.message?.contains("12501")))
                            // This check decides whether the cancelled or the failed events are
                            // counted.
                            if (it.message != null && it.message!!.contains("12501")) {
                                //登录取消统计
                                Count.instance.onEvent("login_total_authorize_cancelled")
                                Count.instance.onEvent("login_guge_authorize_cancelled")
                            } else {
                                //登录失败统计
                                Count.instance.onEvent("login_total_authorize_failed")
                                Count.instance.onEvent("login_guge_authorize_failed")
                            }
                            // The same 12501 check picks the cancel tip; otherwise the raw
                            // message, which may be null, is passed on.
                            loginCallback?.loginFailure(this, if (it.message != null && it.message!!.contains("12501")) CommonApplication.getInstance().resources.getString(R.string.cancel_tip) else it.message)
                        }
                // Sign-out is issued for every handled result, so the Google session is not kept
                // between attempts.
                signInClient.signOut()
            }
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        Log.e(TAG, "onConnectionFailed", "Google onConnectionFailed:" + result.errorMessage)
        // Reports the whole ConnectionResult text as the message and counts the attempt as failed.
        loginCallback?.loginFailure(this, result.toString())
        //登录失败统计
        Count.instance.onEvent("login_total_authorize_failed")
        Count.instance.onEvent("login_guge_authorize_failed")
    }
}
