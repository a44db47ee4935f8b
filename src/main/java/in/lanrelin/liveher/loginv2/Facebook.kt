/*
 * Runs Facebook login through a hidden LoginButton that is added to the given container and
 * clicked by code. The hosting Activity must forward its activity results through onResult to the
 * shared CallbackManager, which then calls onSuccess, onCancel or onError. On success, a Graph
 * "me" request fetches profile fields, and a LoginRequest carrying the access token is passed to
 * the stored LoginCallback. Each outcome also records Count events, and the Facebook session is
 * logged out after the profile is reported or the request fails.
 */
package `in`.lanrelin.liveher.loginv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toLifecycleOwner
import `in`.lanrelin.liveher.model.request.LoginRequest
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.Logs
import org.json.JSONObject

class Facebook(context: Activity, mFrameFacebookButtomRoot: FrameLayout) : LoginHelper, FacebookCallback<LoginResult> {
    private val TAG: String = Facebook::class.java.name
    /**
     * The same instance is registered on the button and fed by onResult; results reach this class
     * only if both use it.
     */
    private val facebookCallbackManager: CallbackManager
    private val loginButton: LoginButton
    private var callback: LoginCallback? = null
    /**
     * Refilled on every login call, so it only describes the latest attempt.
     */
    private var mStatMap: HashMap<String, Any> = HashMap()

    init {
        facebookCallbackManager = CallbackManager.Factory.create()
        val ctx = context.applicationContext
        // The SDK is initialized with the application context before the LoginButton is built.
        FacebookSdk.sdkInitialize(ctx)
        // Clears the container so that building this class again does not stack a second hidden
        // button.
        mFrameFacebookButtomRoot.removeAllViews()
        loginButton = LoginButton(context).apply {
            visibility = View.GONE // 只是加载facebook登陆管理实例，隐藏
            setPermissions("email")

            registerCallback(facebookCallbackManager, this@Facebook)
        }
        mFrameFacebookButtomRoot.addView(loginButton)
        // If the Activity cannot be turned into a LifecycleOwner, no observer is added and the
        // callback is never unregistered.
        context.toLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                loginButton.unregisterCallback(facebookCallbackManager)
            }
        })
    }

    override fun login(callback: LoginCallback?) {
        mStatMap["register_step_type"] = 1001
        mStatMap["start_call_time"] = System.currentTimeMillis()
        // Clears any current Facebook session first, so each attempt goes through the login flow
        // again.
        logOut()
        // Stored before the click because the result comes back later through the CallbackManager.
        this.callback = callback
        loginButton.callOnClick()

        Log.i(TAG, "login", "Facebook")
    }

    override fun onResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.i(TAG, "login", "Facebook", intent?.dataString ?: "")
        // Without this forwarding, none of onSuccess, onCancel or onError is ever called.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, intent)
    }

    override fun type(): Int {
        return 2
    }

    override fun getStatMap(): HashMap<String, Any> {
        // Returns a copy, so callers cannot change the internal map.
        return HashMap(mStatMap)
    }

    override fun onSuccess(loginResult: LoginResult) {
        Log.i(TAG, "onSuccess", "Facebook" + loginResult.toString())
        GraphRequest.newMeRequest(loginResult.accessToken) { obj, response ->
            if (response == null) {
                LoginFailure()
                return@newMeRequest
            }
            val jsonObject = response.jsonObject
            if (null == jsonObject) {
                LoginFailure()
                return@newMeRequest
            }
            loginWithUserInfo(loginResult.accessToken, jsonObject)
        }.apply {
            // Only id, name and email are requested, so the head and gender lookups below fall
            // back to their defaults.
            parameters = (Bundle().apply {
                this.putString(
                        "fields",
                        "id,name,email"
                )
            })
        }.executeAsync()

    }

    fun loginWithUserInfo(accessToken: AccessToken, data: JSONObject) {
        Count.instance.onEvent("login_fb_authorize_succeeded")
        Count.instance.onEvent("login_total_authorize_succeeded")

        callback?.loginSuccess(LoginRequest().apply {
            this.type = type()
            this.head = data.optString("head", "")
            this.name = data.optString("name", "")
            this.email = data.optString("email", "")
            // Only "female" gives 2; anything else gives 1, including the default "male" when the
            // field is absent.
            this.gender = if (data.optString("gender", "male").equals("female")) 2 else 1
            this.login_token = accessToken.token
        })

        // The session is dropped after reporting; only the token is passed on in the request.
        logOut()
    }

    override fun onCancel() {
        Log.e(TAG, "onCancel", "facebook cancel")
        // A cancel is reported to the caller as a failure, using the cancel tip as its message.
        callback?.loginFailure(this, CommonApplication.getInstance().resources.getString(R.string.cancel_tip))
        //登录取消统计
        Count.instance.onEvent("login_total_authorize_cancelled")
        Count.instance.onEvent("login_fb_authorize_cancelled")
    }

    override fun onError(exception: FacebookException) {
        Log.e(TAG, "onError", "Facebook " + exception.message)
        callback?.loginFailure(this, exception.message)
        //登录失败统计
        Count.instance.onEvent("login_total_authorize_failed")
        Count.instance.onEvent("login_fb_authorize_failed")
    }

    fun logOut() {
        // Exceptions are logged and swallowed, so logOut never throws to its callers.
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            Logs.e(TAG, "signOut ex : $e")
        }
    }

    fun LoginFailure() {
        // Unlike the overload that takes a message, this version also logs out of Facebook.
        LoginFailure(CommonApplication.getInstance().resources.getString(R.string.login_not_success))
        logOut()
    }

    fun LoginFailure(msg: String) {
        //登录失败统计
        Count.instance.onEvent("login_total_authorize_failed")
        Count.instance.onEvent("login_fb_authorize_failed")
        callback?.loginFailure(this, msg)
        Log.i(TAG, "LoginFailure", "Facebook $msg")
    }
}
