/*
 * Shows the sign-in screen with Google, Facebook, phone and email entry points, a language switch,
 * policy links and a looping background video. Every login button first requires the privacy
 * checkbox, then either opens a dedicated screen or hands a Google or Facebook task to
 * LoginPresenter. The presenter reports back through showLoading, hideLoading and onError. A
 * dismissed loading dialog or an error slides in a failure tip, which a five-second timer slides
 * back out. The tip's feedback link sends loginType and errInfo to a web form, and
 * registration-funnel events are logged at each step.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.ViewUtils
import com.tencent.mars.xlog.Log
import com.tencent.qgame.animplayer.util.ScaleType
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.SplashActivity
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.ActivityLoginBinding
import `in`.lanrelin.liveher.event.BanDevEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.LoginErrorEvent
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.loginv2.Facebook
import `in`.lanrelin.liveher.loginv2.Google
import `in`.lanrelin.liveher.loginv2.LoginTask
import `in`.lanrelin.liveher.model.response.LoginResponse
import `in`.lanrelin.liveher.presenters.LoginPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.utils.AsyncInit
import `in`.lanrelin.liveher.utils.NetWorkUilts
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.AppealDialog
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.SelectLangDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.link_builder.Link
import `in`.lanrelin.liveher.widget.link_builder.applyLinks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The presenter drives this screen through the RefreshV2Interface callbacks; banned-login and
 * banned-device events arrive through onEvent.
 */
class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>(), RefreshV2Interface<LoginResponse.Login> {
    /**
     * Set by showLoading so hideLoading can dismiss the same dialog.
     */
    private var loadingDialog: DialogInterface? = null
    /**
     * Becomes true in hideLoading and false again in showLoading. A dismissal after hideLoading is
     * treated as completion, not as a user cancel.
     */
    private var isPostCompete = false
    /**
     * 1 for Google and 2 for Facebook. It stays 0 when only phone or email screens were opened. It
     * is sent with the feedback form.
     */
    private var loginType: Int = 0
    /**
     * The last error text from onError. It is passed to the feedback form with loginType.
     */
    private var errInfo: String = ""
    /**
     * The pending auto-hide timer for the failure tip. A live handle stops startTimer from
     * starting a second one.
     */
    private var feedbackDisposable: Disposable? = null
    /**
     * Created in init right after initView. The click handlers only read it when tapped, so they
     * see it assigned.
     */
    private lateinit var loginPresenter: LoginPresenter

    @SuppressLint("CheckResult", "SetTextI18n")
    fun initView() {
        // Turns the two policy phrases inside the consent text into clickable links, each opening
        // WebActivity with its own title and page.
        binding.txtLoginPolicy.apply {
            // Consuming the long press keeps long taps on the text from doing anything else.
            setOnLongClickListener {
                return@setOnLongClickListener true
            }
            val link = Link(
                context.getString(R.string.otp_agree)
            ).setTextColor(Color.parseColor("#5EA6F8")).setUnderlined(false).setOnClickListener {
                context.startActivity(
                    Intent(context, WebActivity::class.java).apply {
                        putExtra(
                            "title", resources.getString(R.string.otp_agree)
                        )
                        putExtra(
                            "url",
                            "https://static.app.example/about/agreement.html"
                        )
                        putExtra("is_slang", false)
                    }
                )
            }
            val link2 = Link(
                context.getString(R.string.statement4)
            ).setTextColor(Color.parseColor("#5EA6F8")).setUnderlined(false).setOnClickListener {
                context.startActivity(
                    Intent(context, WebActivity::class.java).apply {
                        putExtra(
                            "title", resources.getString(R.string.statement4)
                        )
                        putExtra(
                            "url",
                            "https://static.app.example/about/privacy.html"
                        )
                        putExtra("is_slang", false)
                    }
                )
            }
            applyLinks(listOf(link, link2))
        }

        // The phone and email buttons only open their own screens, so loginType stays unchanged.
        // The numbers 1001 to 1004 in register_step_type tell apart Facebook, Google, phone and
        // email respectively.
        binding.imgLoginPhoneLayout.setOnClickListenerDebounced {
            // Stops this tap when consent is unchecked. The consent dialog may tick the box, but
            // the user has to tap again.
            if (!isCheckPrivacy()) return@setOnClickListenerDebounced
            // check1 and checkGooglePlayService both run their task at once, so the nesting only
            // sets the order.
            check1 {
                checkGooglePlayService {
                    startActivity(Intent(this@LoginActivity, PhoneLoginVerifyActivity::class.java))
                    Count.instance.onEventV2("register_log", mapOf<String, Any>("gp_ad_id" to AsyncInit.getAdid(), "campaign" to Rubbish.getAdjustCampaign(), "ad_group_name" to Rubbish.getAdjustGroup(), "register_page" to 0, "register_step" to 1, "register_step_type" to 1003))
                }
            }
        }

        // The restart only happens when the chosen language differs from the current type, so
        // re-picking the active one does nothing.
        binding.viewLaung.setOnClickListenerDebounced {
            SelectLangDialog(this@LoginActivity) {
                when (it.id) {
                    R.id.mTxtLangTypeOne -> {
                        if (MultiLanguageUtil.instance.getLanguageType(this@LoginActivity) != MultiLanguageUtil.ENGLISH) {
                            MultiLanguageUtil.instance.updateLanguage(MultiLanguageUtil.ENGLISH)
                            LanguageUtils.applyLanguage(
                                MultiLanguageUtil.instance.getLanguageLocale(
                                    this@LoginActivity
                                ), false
                            )
                            // Every activity is finished and the splash screen starts with
                            // CLEAR_TOP and CLEAR_TASK, so the whole stack is rebuilt in the new
                            // locale.
                            ActivityUtils.finishAllActivities()
                            startActivity(Intent(this@LoginActivity, SplashActivity::class.java).apply {
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            })
                        }
                    }
                    R.id.mTxtLangTypeTwo -> {
                        if (MultiLanguageUtil.instance.getLanguageType(this@LoginActivity) != MultiLanguageUtil.ARABIC) {
                            MultiLanguageUtil.instance.updateLanguage(MultiLanguageUtil.ARABIC)
                            LanguageUtils.applyLanguage(
                                MultiLanguageUtil.instance.getLanguageLocale(
                                    this@LoginActivity
                                ), false
                            )
                            ActivityUtils.finishAllActivities()
                            startActivity(Intent(this@LoginActivity, SplashActivity::class.java).apply {
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            })
                        }
                    }
                }
            }.show()
        }
        binding.txtLung.text = MultiLanguageUtil.instance.languageName

        binding.imgLoginEmailLayout.setOnClickListenerDebounced {
            if (!isCheckPrivacy()) return@setOnClickListenerDebounced
            check1 {
                checkGooglePlayService {
                    startActivity(Intent(this@LoginActivity, EmailLoginActivity::class.java))
                    Count.instance.onEventV2("register_log", mapOf<String, Any>("gp_ad_id" to AsyncInit.getAdid(), "campaign" to Rubbish.getAdjustCampaign(), "ad_group_name" to Rubbish.getAdjustGroup(), "register_page" to 0, "register_step" to 1, "register_step_type" to 1004))
                }
            }
        }

        // Google is the only provider wrapped in checkGooglePlayService; Facebook below goes
        // through check1 alone.
        binding.frameLoginGp.setOnClickListenerDebounced {
            if (!isCheckPrivacy()) return@setOnClickListenerDebounced
            check1 {
                checkGooglePlayService {
                    // loginType is set before login starts so that a later failure reports the
                    // right provider.
                    loginType = 1
                    loginPresenter.login(
                        Google(this@LoginActivity)
                    )
                    Count.instance.onEventV2("register_log", mapOf<String, Any>("gp_ad_id" to AsyncInit.getAdid(), "campaign" to Rubbish.getAdjustCampaign(), "ad_group_name" to Rubbish.getAdjustGroup(), "register_page" to 0, "register_step" to 1, "register_step_type" to 1002))
                }
            }
        }

        binding.fremeLoginFb.setOnClickListenerDebounced {
            if (!isCheckPrivacy()) return@setOnClickListenerDebounced
            check1 {
                loginType = 2
                loginPresenter.login(
                    Facebook(this@LoginActivity, binding.mFrameFacebookButtomRoot)
                )
                Count.instance.onEventV2("register_log", mapOf<String, Any>("gp_ad_id" to AsyncInit.getAdid(), "campaign" to Rubbish.getAdjustCampaign(), "ad_group_name" to Rubbish.getAdjustGroup(), "register_page" to 0, "register_step" to 1, "register_step_type" to 1001))
            }
        }

        // Hides the tip first, which also cancels its timer, then opens the feedback page with the
        // login context as JSON.
        binding.viewFailTip.tvFeedbackLink.setOnClickListenerDebounced {
            Count.instance.onEvent("login_feedback_click")
            hideTip()
            startActivity(Intent(this@LoginActivity, WebActivity::class.java).apply {
                putExtra(
                    "url", ConstantParams.FEEDBACK_H5_URL
                )
                putExtra("errInfo", toJson {
                    put("loginType", loginType)
                    put("loginFailInfo", errInfo)
                })
                putExtra("origin", "login")
            })
        }

        // Consent starts ticked on every launch. Only later changes are written to preferences.
        binding.ivLoginCheck.isChecked = true
        binding.ivLoginCheck.setOnCheckedChangeListener { _, isChecked ->
            putPfs("is_agree_privacy", isChecked)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        // register_step 0 marks arrival on the login page.
        Count.instance.onEventV2("register_log", mapOf<String, Any>("register_page" to 0, "gp_ad_id" to AsyncInit.getAdid(), "campaign" to Rubbish.getAdjustCampaign(), "ad_group_name" to Rubbish.getAdjustGroup(), "register_step" to 0))

        // LoginPresenter takes this activity as its view and starts loading config in
        // lifecycleScope, so the request ends with this screen.
        loginPresenter = LoginPresenter(this).apply {
            getInitConfig(lifecycleScope)
        }

        // Marks the provider used last time: 1 Google, 2 Facebook, 3 email, 4 phone. Any other
        // value shows no marker.
        when (Rubbish.getLastLoginType()) {
            1 -> {
                binding.viewLastGg.visibility = View.VISIBLE
            }
            2 -> {
                binding.viewLastFb.visibility = View.VISIBLE
            }
            3 -> {
                binding.viewLastEmail.visibility = View.VISIBLE
            }
            4 -> {
                binding.viewLastPhone.visibility = View.VISIBLE
            }

        }

        binding.mAnimView.apply {
            // A loop count of 9999 keeps the background video running for the whole visit.
            setLoop(9999)
            setScaleType(ScaleType.CENTER_CROP)
            startPlay(assets, "login_anim.mp4")
        }
    }

    override fun onCreateViewBinding(): ActivityLoginBinding  = ActivityLoginBinding.inflate(layoutInflater)

    override fun isLightMode(): Boolean  = false

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so page_stay_time in onPause counts only the latest visible
        // stretch.
        Count.instance.login_start_time = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // The 100 ms delay gives the foreground state time to settle. The event is only logged
        // when the whole app has left the foreground, not on moves inside it. For example, 12,500
        // ms of stay logs 12, since Long division drops the remainder.
        ViewUtils.runOnUiThreadDelayed({
            if (!AppUtils.isAppForeground()) {
                Count.instance.onEventV2("register_log", mapOf<String, Any>("gp_ad_id" to AsyncInit.getAdid(), "campaign" to Rubbish.getAdjustCampaign(), "ad_group_name" to Rubbish.getAdjustGroup(), "register_page" to 0, "register_step" to 15, "page_stay_time" to (System.currentTimeMillis() - Count.instance.login_start_time) / 1000))
            }
        }, 100)
    }

    /**
     * Runs the task immediately with no extra check.
     */
    fun check1(loginTask: LoginTask) {
        loginTask.execute()
    }

    /**
     * Returns the box state from before any dialog. When it is unchecked, the policy dialog lets
     * the user agree, or on cancel shows a second prompt that can still agree. Any choice sets the
     * checkbox but not this return value.
     */
    fun isCheckPrivacy(): Boolean {
        val isChecked = binding.ivLoginCheck.isChecked
        if (isChecked.not()) {
            DialogFactory.createUserPrivacyPolicyDialog(this) {
                when (it.id) {
                    R.id.mTxtCancle -> {
                        DialogFactory.createUserSecondTipDialog(this) {
                            when (it.id) {
                                R.id.mTxtAgree, R.id.tvAgree -> {
                                    binding.ivLoginCheck.isChecked = true
                                }
                            }
                        }
                    }
                    R.id.mTxtAgree -> {
                        binding.ivLoginCheck.isChecked = true
                    }
                }
                // This runs for every button of the first dialog, agree included.
                putPfs("is_user_agreed", false)
            }
        }
        return isChecked
    }

    /**
     * Like check1, this runs the task immediately.
     */
    fun checkGooglePlayService(loginTask: LoginTask) {
        loginTask.execute()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter sees the result before the superclass, so provider sign-in results reach
        // it whatever the base class does.
        loginPresenter.onResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * If the user dismisses the dialog before hideLoading has run, isPostCompete is still false.
     * The presenter is then told to cancel and the failure tip is shown.
     */
    override fun showLoading(type: Int) {
        isPostCompete = false
        val dialog = LoadingDialog(
            this, getString(R.string.logging_in)
        )
        dialog.setOnDismissListener {
            if (isPostCompete) return@setOnDismissListener
            loginPresenter.onCancel()
            showTip()
        }
        dialog.show()
        loadingDialog = dialog
    }

    override fun hideLoading() {
        // The flag is set before dismiss so the dismiss listener treats this close as completion,
        // not a cancel.
        isPostCompete = true
        loadingDialog?.dismiss()
    }

    override fun fetchedData(isRefresh: Boolean, result: LoginResponse.Login) {
    }

    /**
     * When offline, only a network toast appears. The tip is not shown and errInfo keeps its old
     * value.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        Log.d("LoginActivity", "onError", msg)
        Log.d("LoginActivity", "onError", error?.message ?: "")
        if (!NetWorkUilts.isNetworkConnected(this)) {
            toastShort(CommonApplication.instance.resources.getString(R.string.no_network_tip))
            return
        }

        showTip()
        // The message comes from msg, else the Throwable's message. For example, msg null with
        // error message "timeout" toasts "timeout" and stores it in errInfo.
        toastShort(msg ?: error?.message ?: "")
        errInfo = msg ?: error?.message ?: getString(R.string.unknow_error)
    }

    private fun hideTip() {
        // Returns early if the binding is not ready or the tip is already hidden, so repeated
        // calls from the timer and the link are harmless.
        if ( !isBindingInitSuccess() || binding.viewFailTip.viewFailTip.visibility != View.VISIBLE) return

        // Moves the tip from its place up by its own height, so it slides out of view.
        val tipHideAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            -1.0f
        )
        tipHideAnim.duration = 400
        binding.viewFailTip.viewFailTip.startAnimation(tipHideAnim)
        // GONE is set right after the slide starts, so later checks see the tip as hidden at once.
        binding.viewFailTip.viewFailTip.visibility = View.GONE
        tipHideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Stops the pending auto-hide timer when the slide ends.
            override fun onAnimationEnd(animation: Animation?) {
                feedbackDisposable?.apply {
                    if (isDisposed.not()) dispose()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun showTip() {
        // Returns early when the tip is already visible, so a second error neither restarts the
        // animation nor logs another show event.
        if ( !isBindingInitSuccess() || binding.viewFailTip.viewFailTip.visibility == View.VISIBLE) return

        // Starts one tip-height above its place and slides down into view.
        val tipShowAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            -1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        tipShowAnim.duration = 400
        binding.viewFailTip.viewFailTip.visibility = View.VISIBLE
        binding.viewFailTip.viewFailTip.startAnimation(tipShowAnim)
        // The tip hides itself after the timer unless the feedback link hides it first.
        startTimer()
        Count.instance.onEvent("login_feedback_show")
    }

    // Hides the failure tip after five seconds, unless a timer is already running.
    private fun startTimer() {
        // A null or disposed handle lets a new timer start.
        feedbackDisposable?.apply {
            if (!isDisposed) return
        }

        feedbackDisposable = Observable.timer((5 * 1000).toLong(), TimeUnit.MILLISECONDS)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideTip()
            }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the popup_out exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.popup_out)
    }

    override fun onDestroy() {
        // The video is stopped before super.onDestroy. The presenter is released after it.
        binding.mAnimView.stopPlay()
        super.onDestroy()
        loginPresenter.onDestroy()
    }

    /**
     * Dialogs go on the current top activity, which may be another screen than this one, and are
     * skipped if that activity is finishing.
     */
    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is LoginErrorEvent) {
            val activity = ActivityUtils.getTopActivity() ?: return
            // The prohibit-login dialog needs a FragmentActivity, so other top activities get
            // nothing.
            if (activity.isFinishing || activity !is FragmentActivity) {
                return
            }
            DialogFactory.createProhibitLoginDialog(activity, baseEvent.login)
        } else if (baseEvent is BanDevEvent) {
            val activity = ActivityUtils.getTopActivity() ?: return
            if (activity.isFinishing) return
            // Only type 0 device-ban events show a dialog here; all other types are ignored.
            if (baseEvent.type != 0) {
                return
            }
            val msg = baseEvent.msg
            val cancleMsg = getString(R.string.online_service)
            val confirmMsg = getString(R.string.appeal)
            // Cancel is labelled with online service and confirm with appeal. Confirming opens
            // AppealDialog with the event's rid, uid and token.
            TipCommonDialog(
                activity,
                null,
                msg,
                cancleMsg = cancleMsg,
                confirmMsg = confirmMsg,
                confirmListener = {
                    AppealDialog(
                        activity,
                        baseEvent.rid.toIntOrNull() ?: 0,
                        baseEvent.uid,
                        baseEvent.token
                    ) {}.show()
                }
            ).show()
        }
    }
}
