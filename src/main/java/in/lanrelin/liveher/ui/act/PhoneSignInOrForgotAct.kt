/*
 * Runs a two-step phone flow: it sends an SMS code through Firebase phone auth and takes the
 * six-digit code, then takes a password and submits a login request through LoginPresenter. Step
 * one lives in layout1. When the presenter turns the Firebase credential into a server token,
 * fetchTokenListener slides in layout2 and fills loginInfo with that token, so the password step
 * depends on step one having finished. A countdown on txtResend controls resending, and it is
 * resumed from the last send time stored in MMKV. Every send goes through checkSimLimit first, and
 * failures in either step show a feedback tip that hides itself after five seconds.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.lzy.okgo.OkGo
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.ActvityPhoneLoginCodeBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.request.LoginRequest
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.LoginResponse
import `in`.lanrelin.liveher.presenters.LoginPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.utils.AsyncInit
import `in`.lanrelin.liveher.utils.NetWorkUilts
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.utils.ViewDirection
import `in`.lanrelin.liveher.utils.ViewHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The overrides showLoading, hideLoading, onError and fetchedData belong to RefreshV2Interface.
 * The presenter is created with this activity in init.
 */
class PhoneSignInOrForgotAct : BaseViewBindingActivity<ActvityPhoneLoginCodeBinding>(),
    RefreshV2Interface<LoginResponse.Login> {
    private val TAG = PhoneSignInOrForgotAct::class.java.name
    private lateinit var presenter: LoginPresenter
    /**
     * True from showLoading until hideLoading.
     */
    var loading: Boolean = false

    /**
     * Length of the resend countdown in seconds. init also uses it to work out how much of an
     * earlier countdown is left.
     */
    private var MAX_COUNT_TIME: Long = 60
    private var sendTimeDisposable: Disposable? = null

    /**
     * One request object is built up across both steps. fetchTokenListener sets account,
     * login_token and the phone fields, and the confirm click adds the password just before
     * presenter.login.
     */
    private val loginInfo = LoginRequest().apply {
        type = 4
    }
    /**
     * Set by onCodeSent. Once it is non-null, checkSimLimit resends with it instead of starting a
     * new verification.
     */
    private var token: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Read from the intent on every access, and empty when the extra is missing. Spaces are
     * stripped wherever it is sent.
     */
    val number: String
        get() = intent.getStringExtra("account") ?: ""

    private val phoneCode: String
        get() = intent.getStringExtra("phone_code") ?: ""

    private val phoneNumber: String
        get() = intent.getStringExtra("phone_number") ?: ""

    /**
     * Empty until onCodeSent runs. While it is empty, the Next click is refused with a code error
     * toast.
     */
    private var verificationId: String = ""

    companion object {
        /** The number and verificationId of the last code sent, which a reopening within the minute reuses. */
        private var lastSentNumber = ""
        private var lastVerificationId = ""
    }

    /**
     * Defaults to 0 when the extra is absent. The value 1 selects the create-new-password titles
     * and text.
     */
    private val type: Int
        get() = intent.getIntExtra("type", 0)

    override fun onCreateViewBinding(): ActvityPhoneLoginCodeBinding {
        return ActvityPhoneLoginCodeBinding.inflate(layoutInflater)
    }

    @SuppressLint("ResourceType")
    fun initView() {
        val actionBarTitle = binding.titleBar
        actionBarTitle.showBackIcon(true)
        actionBarTitle.setTitle(if (type == 1) R.string.create_new_password else R.string.verify_string)
        actionBarTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_dialog))
        // The U+202A left-to-right embedding mark keeps the phone number in left-to-right order
        // inside right-to-left layouts.
        binding.txtNum1.text = "\u202A" + number
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        presenter = LoginPresenter(this)

        // Confirm is enabled only for 6 or more characters. With the 12-character LengthFilter
        // below, the accepted password length is 6 to 12. The clear icon appears as soon as there
        // is any text.
        binding.edtPassword
            .textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.txtConfirm.isEnabled = !TextUtils.isEmpty(it) && it.length >= 6
                binding.viewConfirm.isEnabled = !TextUtils.isEmpty(it) && it.length >= 6
                binding.imgClear.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
            }

        binding.edtPassword.createHelveticaNeueMediumFont()
        binding.edtPassword.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            gravity = if (SystemUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        }


        binding.imgClear.setOnClickListenerDebounced {
            binding.edtPassword.setText("")
        }
        val imgInvisiblePassword = binding.imgShow
        // The tag records the visibility state: 1 means the password is masked and 2 means it is
        // shown. It is read back through toString().toInt().
        imgInvisiblePassword.tag = 1
        imgInvisiblePassword.setOnClickListenerDebounced {
            if (imgInvisiblePassword.tag.toString().toInt() == 1) {
                imgInvisiblePassword.tag = 2
                imgInvisiblePassword.setImageResource(R.mipmap.login_invisible)
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Swapping the transformation method can move the caret, so it is put back at the
                // end of the text.
                binding.edtPassword.setSelection(binding.edtPassword.text.toString().length)
            } else {
                imgInvisiblePassword.tag = 1
                imgInvisiblePassword.setImageResource(R.mipmap.login_visible)
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.edtPassword.setSelection(binding.edtPassword.text.toString().length)
            }
        }

        // Both buttons start disabled and are enabled only by the text listeners.
        binding.txtConfirm.isEnabled = false
        binding.viewConfirm.isEnabled = false
        binding.txtNext.isEnabled = false
        binding.viewNext.isEnabled = false
        // Next is enabled exactly when six characters are present. Any other length, shorter or
        // longer, disables it again.
        binding.edtCode.setOnTextListener {
            if ((it ?: "").length == 6) {
                KeyboardUtils.hideSoftInput(binding.edtPassword)
                binding.txtNext.isEnabled = true
                binding.viewNext.isEnabled = true
            } else {
                binding.txtNext.isEnabled = false
                binding.viewNext.isEnabled = false
            }
        }

        // Resend uses the same checkSimLimit path as the first send, so it also counts toward the
        // send limit.
        binding.txtResend.setOnClickListenerDebounced {
            checkSimLimit()
        }

        // Returning Observable.empty() drops the click. An empty password is ignored silently, and
        // a short one shows the length tip. This repeats the length check the text watcher already
        // does.
        binding.viewConfirm
            .clicks()
            .flatMap {
                val pw = binding.edtPassword.text.toString()
                if (pw.isEmpty()) {
                    return@flatMap Observable.empty()
                }
                if (pw.length < 6) {
                    toastShort(R.string.pw_tips)
                    return@flatMap Observable.empty()
                }
                return@flatMap Observable.just(pw)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                KeyboardUtils.hideSoftInput(binding.edtPassword)
                // Only the password and phone fields are set here. account and login_token come
                // solely from fetchTokenListener, after step one has succeeded.
                loginInfo.password = it
                loginInfo.pCountryCode = phoneCode
                loginInfo.pNumber = phoneNumber
                presenter.login(loginInfo)
            }

        // The check runs before throttleFirst, so rejected clicks do not use up the one-second
        // throttle window. At most one credential exchange starts per second.
        binding.viewNext
            .clicks()
            .flatMap {
                val pwd = binding.edtCode.pwdText
                if (verificationId.isEmpty() || pwd.isEmpty()) {
                    toastShort(R.string.code_error)
                    return@flatMap Observable.empty()
                }
                return@flatMap Observable.just(true)
            }
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Builds the credential from the stored verificationId and the typed code. The
                // presenter exchanges it, and the result goes to fetchTokenListener on success or
                // to error on failure.
                val credential = PhoneAuthProvider.getCredential(verificationId, binding.edtCode.pwdText.toString())
                presenter.fetchPhoneToken(credential, fetchTokenListener, error)
            }
        // Hides the tip and opens the feedback page. The JSON payload carries loginType "4" and
        // the last failure text stored in errInfo.
        binding.viewFailTip.tvFeedbackLink.setOnClickListenerDebounced {
            Count.getInstance().onEvent("login_feedback_click")
            hideTip()
            val intent = Intent(this@PhoneSignInOrForgotAct, WebActivity::class.java)
            intent.putExtra("url", ConstantParams.FEEDBACK_H5_URL)
            intent.putExtra("errInfo", toJson {
                put("loginType", "4")
                put("loginFailInfo", errInfo)
            })
            intent.putExtra("origin", "login")
            startActivity(intent)
        }
        // 如果以前发送过验证码且没有过一分钟，就开始一分钟倒计
        val lastCodeSendTime = YSPreferencesManager.getMMMKV()?.getLong("last_send_sms_time", 0L) ?: 0L
        // Example: a code sent 20.9 s ago gives 60 - 20 = 40 after integer division, so the
        // countdown resumes at 40 and no SMS is sent. With no stored time the default 0 makes the
        // value hugely negative, which falls outside 1..59, so checkSimLimit sends a code.
        var mLeftTime = MAX_COUNT_TIME - (System.currentTimeMillis() - lastCodeSendTime) / 1000

        Log.d(TAG, "init", "mLeftTime:$mLeftTime")
        if (mLeftTime in 1..59 && lastSentNumber == number && lastVerificationId.isNotEmpty()) {
            verificationId = lastVerificationId
            startCodeDisposable(mLeftTime)
        } else {
            checkSimLimit()
        }
        // Opens the keyboard on the code field so the user can type the SMS code at once.
        KeyboardUtils.showSoftInput(binding.edtCode.editText)
    }

    /**
     * Success of the credential exchange. It slides step two in from the right and step one out,
     * then stores the server token and the space-free account in loginInfo for the password
     * submit.
     */
    private val fetchTokenListener = object : DataListener<String> {
        override fun onComplete(result: String) {
            hideLoading()
            with(ViewHelper) {
                binding.layout2.slideIn(
                    300, null, direction = ViewDirection.RIGHT_TO_LEFT,
                    isForce = true
                )
                binding.layout1.slideOut(
                    300, null, direction = ViewDirection.RIGHT_TO_LEFT,
                    isForce = true
                )
            }
            binding.titleBar.setTitle(if (type == 1) R.string.create_new_password else R.string.register_title)
            binding.txtText.setText(if (type == 1) R.string.unable_to_create_pw else R.string.create_new_password)
            loginInfo.account = number.replace(" ", "")
            loginInfo.login_token = result
            loginInfo.pCountryCode = phoneCode
            loginInfo.pNumber = phoneNumber
        }
    }

    /**
     * Shared failure handler for the credential exchange. Next stays disabled until the code text
     * changes again. The failure is logged, kept for the feedback page and shown in the tip.
     */
    private val error = object : ErrorListener {
        override fun onErrorResponse(error: String?, e: Throwable?, stat: StatModel?) {
            hideLoading()
            binding.txtNext.isEnabled = false
            binding.viewNext.isEnabled = false
            ToastUtil.showShortToast(error)

            Count.getInstance().onEventV2(
                "register_log",
                mapOf(
                    "gp_ad_id" to AsyncInit.getAdid(),
                    "campaign" to Rubbish.getAdjustCampaign(),
                    "ad_group_name" to Rubbish.getAdjustGroup(),
                    "register_page" to 0,
                    "register_step" to 12,
                    "register_step_type" to 1003,
                    "login_fail_reason" to (error ?: e?.message ?: "")
                )
            )
            // Uses the server message first, then the exception message, then an empty string.
            errInfo = error ?: e?.message ?: ""
            showTip()
        }

    }

    /**
     * One callback object serves both the first send and every resend.
     */
    private val mCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // Firebase calls this when it verifies the number without the user typing the
                // code. The credential goes through the same exchange as the Next button.
                presenter.fetchPhoneToken(credential, fetchTokenListener, error)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Count.getInstance().onEventV2(
                    "register_log",
                    mapOf(
                        "gp_ad_id" to AsyncInit.getAdid(),
                        "campaign" to Rubbish.getAdjustCampaign(),
                        "ad_group_name" to Rubbish.getAdjustGroup(),
                        "register_page" to 0,
                        "register_step" to 12,
                        "register_step_type" to 1003,
                        "login_fail_reason" to (e.message ?: "")
                    )
                )
                errInfo = e.message ?: ""
                showTip()
                // Picks a toast by matching substrings of the Firebase message. An unmatched
                // message is shown as it is, and a null message gives an empty toast.
                lifecycleScope.launch {
                    toastShort(
                        when {
                            e.message?.contains("Please resend the verification code sms") == true -> getString(R.string.code_error)
                            e.message?.contains("The sms code has expired") == true -> getString(R.string.code_overdue)
                            e.message?.contains("network error") == true -> getString(R.string.bad_network)
                            e.message?.contains("blocked all") == true -> getString(R.string.code_400)
                            else -> e.message ?: ""
                        }
                    )
                }
            }

            override fun onCodeSent(
                p0: String,
                p1: PhoneAuthProvider.ForceResendingToken
            ) {
                Log.d(TAG, "onCodeSent", "p0:$p0")
                // The resending token is kept for later resends. The verificationId is what lets
                // the Next click build a credential.
                token = p1
                verificationId = p0
                lastSentNumber = number
                lastVerificationId = p0
            }

            // Nothing happens on auto-retrieval timeout; the user still types the code by hand.
            override fun onCodeAutoRetrievalTimeOut(p0: String) {

            }
        }

    /**
     * In step two, back returns to step one instead of closing the screen, and it cancels pending
     * requests tagged HttpUrls.LOGIN. loginInfo keeps the token from step one.
     */
    override fun onBackPressed() {
        if (binding.layout2.visibility == View.VISIBLE) {
            with(ViewHelper) {
                binding.layout2.slideOut(
                    300, null, direction = ViewDirection.LEFT_TO_RIGHT,
                    isForce = true
                )
                binding.layout1.slideIn(
                    300, null, direction = ViewDirection.LEFT_TO_RIGHT,
                    isForce = true
                )
            }
            binding.titleBar.setTitle(if (type == 1) R.string.create_new_password else R.string.verify_string)
            OkGo.getInstance().cancelTag(HttpUrls.LOGIN)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first lambda swaps the resend label for a spinner while the limit check runs. On success
     * the label comes back and a code is sent. On failure onError shows the message and the label
     * returns as "resend" without a countdown.
     */
    fun checkSimLimit() {
        presenter.addSendSmsNum({
            binding.txtResend.visibility = View.GONE
            binding.mLoadingSend.visibility = View.VISIBLE
        }, object : DataListener<BaseResponse> {
            override fun onComplete(result: BaseResponse) {
                binding.txtResend.visibility = View.VISIBLE
                binding.mLoadingSend.visibility = View.GONE
                // 之前已经无操作成功调用过sendCode，要使用第一次创建时的token
                if (token != null)
                    resendVerificationCode(token!!)
                else
                    startPhoneNumberVerification(MAX_COUNT_TIME)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(error: String?, e: Throwable?, stat: StatModel?) {
                onError(error, e, stat)
                binding.txtResend.apply {
                    visibility = View.VISIBLE
                    setText(R.string.resend)
                }
                binding.mLoadingSend.visibility = View.GONE
            }
        })
    }

    /**
     * 发送验证码的方法
     */
    fun startPhoneNumberVerification(mLeftSecond: Long) {
        // With an empty number nothing happens: no SMS is sent, no countdown starts and no time is
        // stored.
        if (number.isNotEmpty()) {
            // The time is stored before sending so that reopening the screen within a minute
            // resumes the countdown in init instead of sending again, once the code for this number
            // has been sent. The countdown also starts before Firebase replies.
            YSPreferencesManager.setValue("last_send_sms_time", System.currentTimeMillis())
            lastVerificationId = ""
            startCodeDisposable(mLeftSecond)
            // The 30-second timeout is Firebase's wait for SMS auto-retrieval. It is separate from
            // the 60-second resend countdown.
            val options = PhoneAuthOptions.newBuilder()
                .setPhoneNumber(number.replace(" ", ""))// 手机号码需要国家代码的前缀, ex:+1
                .setTimeout(30L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(mCallbacks)
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        }
    }

    /**
     * 重发验证码的方法
     */
    fun resendVerificationCode(token: PhoneAuthProvider.ForceResendingToken) {
        // A resend always restarts the full countdown and refreshes the stored send time.
        YSPreferencesManager.setValue("last_send_sms_time", System.currentTimeMillis())
        startCodeDisposable(MAX_COUNT_TIME)
        // These are the same options as the first send, plus the token from the earlier
        // onCodeSent, which asks Firebase to send the SMS again to the same number.
        val options = PhoneAuthOptions.newBuilder()
            .setPhoneNumber(number.replace(" ", ""))
            .setTimeout(30L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(mCallbacks)
            .setForceResendingToken(token)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * The type argument is ignored. Both action labels are hidden and both spinners shown,
     * whichever step is visible.
     */
    override fun showLoading(type: Int) {
        loading = true
        binding.txtNext.visibility = View.GONE
        binding.txtConfirm.visibility = View.GONE
        binding.viewLoading.visibility = View.VISIBLE
        binding.viewLoading2.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading = false
        binding.txtNext.visibility = View.VISIBLE
        binding.txtConfirm.visibility = View.VISIBLE
        binding.viewLoading.visibility = View.GONE
        binding.viewLoading2.visibility = View.GONE
    }

    /**
     * When offline, a generic bad-network toast replaces the server text. The failure event is
     * logged either way.
     */
    override fun onError(error: String?, e: Throwable?, stat: StatModel?) {
        if (!NetWorkUilts.isNetworkConnected(this))
        {
            toastShort(CommonApplication.getInstance().resources
                .getString(R.string.bad_network_toast))//对Toast的显示
        } else
            toastShort(error)
        Count.getInstance().onEvent("phone_signup_failed")
    }

    /**
     * Records only the success event; this method does not navigate anywhere.
     */
    override fun fetchedData(isRefresh: Boolean, result: LoginResponse.Login) {
        Count.getInstance().onEvent("login_phone_signup_login_succeeded")
    }

    /**
     * Example with 3: the label shows 3 at once, interval emits 0, 1, 2, and the map turns these
     * into 2, 1, 0. take(mLeftSecond) limits it to exactly that many ticks. Any running countdown
     * is stopped first, so only one updates the label.
     */
    fun startCodeDisposable(mLeftSecond_: Long) {
        stopCodeDisposable()
        var mLeftSecond = mLeftSecond_
        binding.txtResend.text = String.format(
            Locale.US,
            getString(R.string.resend_s),
            mLeftSecond
        )
        binding.txtResend.isEnabled = false
        sendTimeDisposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .take(mLeftSecond)
            .map {
                mLeftSecond - (it + 1)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The button is enabled only on the final tick, when the label switches to plain
                // "resend".
                binding.txtResend.isEnabled = it == 0L
                binding.txtResend.text = if (it == 0L) {
                    getString(R.string.resend)
                } else {
                    String.format(
                        Locale.US,
                        getString(R.string.resend_s),
                        it
                    )
                }
            })
    }

    /**
     * Calling it with no countdown running does nothing.
     */
    fun stopCodeDisposable() {
        sendTimeDisposable?.dispose()
        sendTimeDisposable = null
    }

    /**
     * Stops the countdown and hands cleanup to the presenter when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCodeDisposable()
        presenter.onDestroy()
    }

    /**
     * Runs only when isBindingInitSuccess() returns true and the tip is visible. The tip is set to
     * GONE right after the slide starts, and the end of the animation cancels any pending
     * auto-hide job.
     */
    private fun hideTip() {
        if (isBindingInitSuccess()) {
            if (binding.viewFailTip.viewFailTip.visibility == View.VISIBLE) {
                // The tip moves from its place up by its own full height, with Y going from 0 to
                // -1.0 relative to itself.
                val mHiddenAction: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    -1.0f
                )
                mHiddenAction.setDuration(400)
                binding.viewFailTip.viewFailTip.startAnimation(mHiddenAction)
                binding.viewFailTip.viewFailTip.visibility = View.GONE
                mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        mFeedbackJob?.cancel()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
            }

        }
    }

    /**
     * Slides the tip down from one height above into place and schedules hideTip after 5000 ms. If
     * the tip is already visible, a call does nothing, so the timer is not restarted and the show
     * event is logged once per appearance.
     */
    private fun showTip() {
        if (isBindingInitSuccess()) {
            if (binding.viewFailTip.viewFailTip.visibility != View.VISIBLE) {
                val mHiddenAction: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                    0.0f
                )
                mHiddenAction.setDuration(400)
                binding.viewFailTip.viewFailTip.visibility = View.VISIBLE
                binding.viewFailTip.viewFailTip.startAnimation(mHiddenAction)
                mFeedbackJob = lifecycleScope.launch {
                    delay(5000)
                    hideTip()
                }
                Count.getInstance().onEvent("login_feedback_show")
            }
        }
    }

    /**
     * Auto-hide job started by showTip. It is cancelled when the hide animation ends.
     */
    private var mFeedbackJob: Job? = null
    /**
     * Text of the last failure, sent with the feedback page.
     */
    private var errInfo: String = ""
}
