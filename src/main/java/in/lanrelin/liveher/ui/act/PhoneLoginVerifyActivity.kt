/*
 * The first screen of phone sign-in: the country code (picked in PhoneCodeSelectActivity) and the
 * number. With a password the user signs in at once through LoginPresenter (type 4); otherwise
 * PhoneSignInOrForgotAct verifies the number by SMS, either to sign up (type 0) or to set a new
 * password (type 1).
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityPhoneLoginVerifyBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.request.LoginRequest
import `in`.lanrelin.liveher.model.response.LoginResponse
import `in`.lanrelin.liveher.presenters.LoginPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

class PhoneLoginVerifyActivity : BaseViewBindingActivity<ActivityPhoneLoginVerifyBinding>(),
    RefreshV2Interface<LoginResponse.Login> {

    /**
     * Created in init; onDestroy reads it, so init must run first.
     */
    private lateinit var presenter: LoginPresenter

    /**
     * Each showLoading makes a new dialog, and hideLoading dismisses only the latest one.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The dialling code with its plus sign, e.g. "+971".
     */
    private var phoneCode = "+971"

    /**
     * The number is read from the field on every access with its spaces removed: "50 123 4567"
     * becomes "501234567".
     */
    private val phoneNumber: String
        get() = binding.edtPhone.text.toString().replace(" ", "").trim()

    override fun onCreateViewBinding(): ActivityPhoneLoginVerifyBinding =
        ActivityPhoneLoginVerifyBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        presenter = LoginPresenter(this)
        binding.txtPhoneCode.text = phoneCode
        binding.txtPhoneCode.setOnClickListenerDebounced {
            // REQUEST_PHONE_CODE ties the picker's answer to onActivityResult. The two flags ask
            // the picker to show each country's flag and code.
            startActivityForResult(Intent(this@PhoneLoginVerifyActivity, PhoneCodeSelectActivity::class.java).apply {
                putExtra("showCountryFlag", true)
                putExtra("showCountryCode", true)
            }, REQUEST_PHONE_CODE)
        }
        binding.txtLogin.setOnClickListenerDebounced {
            // checkNumber shows its own toast when it fails.
            if (!checkNumber()) return@setOnClickListenerDebounced
            val password = binding.edtPassword.text.toString()
            // Only a minimum of 6 characters is checked here.
            if (password.length < 6) {
                toastShort(R.string.pw_tips)
                return@setOnClickListenerDebounced
            }
            presenter.login(LoginRequest().apply {
                type = 4
                // The account is the code and number joined with no space, e.g. "+971501234567".
                // The SMS path passes "+971 501234567" with a space.
                account = phoneCode + phoneNumber
                this.password = password
                pCountryCode = phoneCode
                pNumber = phoneNumber
            })
        }
        binding.txtCodeLogin.setOnClickListenerDebounced { verifyBySms(0) }
        binding.txtForgot.setOnClickListenerDebounced { verifyBySms(1) }
    }

    private fun checkNumber(): Boolean {
        // Only the length after stripping spaces is checked: fewer than 5 characters is refused.
        if (phoneNumber.length < 5) {
            toastShort(R.string.phone_login_number_hint)
            return false
        }
        return true
    }

    private fun verifyBySms(type: Int) {
        if (!checkNumber()) return
        startActivity(Intent(this, PhoneSignInOrForgotAct::class.java).apply {
            putExtra("account", "$phoneCode $phoneNumber")
            putExtra("phone_code", phoneCode)
            putExtra("phone_number", phoneNumber)
            putExtra("type", type)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PHONE_CODE && resultCode == RESULT_OK) {
            // A missing extra leaves the current code as it was.
            val code = data?.getStringExtra("phoneCode") ?: return
            // A plus is added when the picker gives none: "91" becomes "+91".
            phoneCode = if (code.startsWith("+")) code else "+$code"
            binding.txtPhoneCode.text = phoneCode
        }
    }

    override fun showLoading(type: Int) {
        loadingDialog = LoadingDialog(this, getString(R.string.logging_in)).also { it.show() }
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The toast uses the server's message if there is one, then the error's message, then a
        // generic text.
        toastShort(msg ?: error?.message ?: getString(R.string.unknow_error))
    }

    override fun fetchedData(isRefresh: Boolean, result: LoginResponse.Login) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the activity's own teardown.
        presenter.onDestroy()
    }

    companion object {
        /**
         * Marks results that come from PhoneCodeSelectActivity.
         */
        private const val REQUEST_PHONE_CODE = 1001
    }
}
