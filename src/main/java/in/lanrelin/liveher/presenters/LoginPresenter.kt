/*
 * Signs the user in for the login screens. A provider (Google, Facebook, e-mail) first gets its
 * credential; the resulting LoginRequest, or the one the phone screen fills itself, is posted to
 * /login_service/register_or_login. A reply with code 0 stores the session (uid and token2, name
 * and head) where the app and the long link read it, adds it to the common request parameters,
 * switches LoginManager to the signed-in state and starts the app again from the splash screen.
 * Code 72 is a device ban and goes out as BanDevEvent, a reply with a ban reason as
 * LoginErrorEvent; any other failure reaches the view's onError. The view hears loading through
 * showLoading(0) and hideLoading.
 */
package `in`.lanrelin.liveher.presenters

import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.SplashActivity
import `in`.lanrelin.liveher.event.BanDevEvent
import `in`.lanrelin.liveher.event.LoginErrorEvent
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.loginv2.LoginCallback
import `in`.lanrelin.liveher.loginv2.LoginHelper
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.loginv2.LoginState
import `in`.lanrelin.liveher.model.request.LoginRequest
import `in`.lanrelin.liveher.model.response.AppConfigResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.LoginResponse
import `in`.lanrelin.liveher.net.impl.MainAPIImpl
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LoginPresenter(loginView: RefreshV2Interface<LoginResponse.Login>) :
    NetBaseV2Presenter<RefreshV2Interface<LoginResponse.Login>>() {

    private val mLoginRequest: BaseNetRequest<LoginResponse> by lazy {
        OKGoRequest<LoginResponse>(BaseParser<LoginResponse>(LoginResponse::class.java))
    }

    private val mCommonRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    /**
     * The provider of the sign-in in progress; activity results go to it.
     */
    private var mLoginHelper: LoginHelper? = null

    /**
     * Set when the user dismisses the loading dialog; a reply that arrives afterwards is dropped.
     */
    private var isCancel = false

    private val mLoginCallback = object : LoginCallback {
        override fun loginSuccess(request: LoginRequest) {
            login(request)
        }

        override fun loginFailure(helper: LoginHelper, msg: String?) {
            mView?.hideLoading()
            mView?.onError(msg, null, null)
        }
    }

    init {
        mView = loginView
    }

    /**
     * Loads the app's global settings while the login screen is open, keeping the ones the app
     * reads before its main screen runs.
     */
    fun getInitConfig(scope: LifecycleCoroutineScope) {
        MainAPIImpl().appConfig(object : DataListener<AppConfigResponse> {
            override fun onComplete(result: AppConfigResponse) {
                scope.launch(Dispatchers.IO) {
                    for (config in result.data.configList) {
                        when (config.configKey) {
                            "roomCommonConfig" -> Rubbish.saveRoomConfig(config.configValue)
                            "momentCommonConfig" -> Rubbish.saveMomentRecommendConfig(config.configValue)
                            "roomLevelConfig" -> Rubbish.saveRoomLevelConfig(config.configValue)
                            "newUserRecommendConfig" -> Rubbish.saveUserConfig(config.configValue)
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts the provider's own sign-in; its credential comes back through mLoginCallback.
     */
    fun login(helper: LoginHelper) {
        isCancel = false
        mLoginHelper = helper
        helper.login(mLoginCallback)
    }

    /**
     * Sends the filled request to the server (phone sign-in and the providers' credentials).
     */
    fun login(request: LoginRequest) {
        isCancel = false
        mView?.showLoading(0)
        mLoginRequest.post(HttpUrls.LOGIN, GsonUtil.toJson(request), object : DataListener<LoginResponse> {
            override fun onComplete(result: LoginResponse) {
                if (isCancel) return
                if (result.code == 0) {
                    loginSuccess(request, result.data)
                    return
                }
                mView?.hideLoading()
                when {
                    result.code == 72 -> EventBus.getDefault().post(
                        BanDevEvent(result.msg, result.data.ridData.rid, result.data.uid, result.data.token)
                    )

                    result.data.reason.isNotEmpty() -> EventBus.getDefault().post(LoginErrorEvent(result.data))

                    else -> mView?.onError(result.msg, null, null)
                }
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                if (isCancel) return
                mView?.hideLoading()
                mView?.onError(msg, ex, statModel)
            }
        })
    }

    private fun loginSuccess(request: LoginRequest, login: LoginResponse.Login) {
        // Both stores hold the session: the preferences that the application and its HTTP
        // parameters read, and the MMKV keys that the long link and the games read.
        PreferenceUtils.setPrefString("uid", login.uid)
        PreferenceUtils.setPrefString("token2", login.token)
        PreferenceUtils.setPrefString("name", login.name)
        PreferenceUtils.setPrefString("head", login.head)
        putPfs("uid", login.uid)
        putPfs("token2", login.token)
        Rubbish.setLoginType(request.type)
        CommonApplication.getInstance().initDefaultParams()
        LoginManager.getInstance().userState = LoginState()

        mView?.hideLoading()
        mView?.fetchedData(true, login)

        // The app starts over from the splash screen as the signed-in user.
        val context = CommonApplication.getInstance()
        ActivityUtils.finishAllActivities()
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    /**
     * Exchanges a phone credential for a Firebase ID token, the login_token of a phone sign-in.
     */
    fun fetchPhoneToken(credential: AuthCredential, listener: DataListener<String>, errorListener: ErrorListener) {
        mView?.showLoading(0)
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnSuccessListener { authResult ->
                val user = authResult.user
                if (user == null) {
                    errorListener.onErrorResponse(null, null, null)
                    return@addOnSuccessListener
                }
                user.getIdToken(true)
                    .addOnSuccessListener { listener.onComplete(it.token ?: "") }
                    .addOnFailureListener { errorListener.onErrorResponse(it.message, it, null) }
            }
            .addOnFailureListener { errorListener.onErrorResponse(it.message, it, null) }
    }

    /**
     * Asks the server whether another code may be sent to this device (it counts the sends);
     * onStart runs before the request.
     */
    fun addSendSmsNum(onStart: () -> Unit, listener: DataListener<BaseResponse>, errorListener: ErrorListener) {
        onStart()
        mCommonRequest.post(HttpUrls.ADD_SEND_SMS_NUM, toJson { }, object : DataListener<BaseResponse> {
            override fun onComplete(result: BaseResponse) {
                if (result.code == 0) listener.onComplete(result)
                else errorListener.onErrorResponse(result.msg, null, null)
            }
        }, errorListener)
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mLoginHelper?.onResult(requestCode, resultCode, data)
    }

    /**
     * The user closed the loading dialog: the login request is dropped.
     */
    fun onCancel() {
        isCancel = true
        OkGo.getInstance().cancelTag(HttpUrls.LOGIN)
    }

    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.LOGIN)
        OkGo.getInstance().cancelTag(HttpUrls.ADD_SEND_SMS_NUM)
        mLoginHelper = null
        super.onDestroy()
    }
}
