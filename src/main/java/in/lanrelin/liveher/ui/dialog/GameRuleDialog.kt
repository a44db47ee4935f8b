/*
 * Shows a bottom-anchored dialog that hosts a JS-bridge web view and loads a rules page in it.
 * onCreateViewBinding inflates the layout and applies the size ratio to the background view. init
 * then configures the web view, completes webUrl through setUrl, loads it, and registers two
 * bridge handlers that close the dialog. setUrl changes webUrl in place, so it must run before
 * loadUrl.
 */
package `in`.lanrelin.liveher.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.WebSettings

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.lzyzsd.jsbridge.DefaultHandler

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.lib_common.databinding.DialogUmoRuleBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class GameRuleDialog(
    val mContext: Context,
    var webUrl: String = "https://static.rules.example/point_introduction_new/",
    val mRatio: String = "H,375:600",
) : YSBindingDialog<DialogUmoRuleBinding>(mContext) {
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getDimAmount(): Float = 0.5f

    override fun onCreateViewBinding(): DialogUmoRuleBinding {
        val dialogUmoRuleBinding = DialogUmoRuleBinding.inflate(
            LayoutInflater.from(
                mContext
            )
        )
        (dialogUmoRuleBinding.viewUmoSettingBg.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
            mRatio
        return dialogUmoRuleBinding
    }

    override fun DialogUmoRuleBinding.init() {
        val binding = this
        with(binding.viewWeb) {
            // Color 0 is fully transparent, so the dialog background shows behind the page.
            setBackgroundColor(0)
            settings.setSupportZoom(true)
            settings.setBuiltInZoomControls(false)
            settings.setJavaScriptEnabled(true)
            settings.setJavaScriptCanOpenWindowsAutomatically(true)
            settings.setDomStorageEnabled(true)
            settings.setUseWideViewPort(true)
            settings.setLoadWithOverviewMode(true)
            settings.setBlockNetworkImage(false)
            settings.setCacheMode(WebSettings.LOAD_DEFAULT)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            // 设置跳转js
            defaultHandler = DefaultHandler()
        }

        setUrl()

        binding.viewWeb.loadUrl(webUrl)
        // Both handler names close the dialog, and the data and callback they receive are ignored.
        binding.viewWeb.registerHandler("CloseWindow") { data, function ->
            dismiss()
        }
        binding.viewWeb.registerHandler("act_close") { data, function ->
            dismiss()
        }
    }

    // Checks run against the URL as it was before any parameters were appended
    fun setUrl() {
        // Each parameter is added only when the original URL lacks it, so ".../page/" becomes
        // ".../page/?&token=T&os=0&slang=L&uid=U".
        val originalUrl = webUrl
        if (!originalUrl.contains("?")){
            webUrl += "?"
        }
        if (!originalUrl.contains("token=")) {
            webUrl += "&token=${CommonApplication.instance.token}"
        }
        if (!originalUrl.contains("os=")) {
            webUrl += "&os=0"
        }
        if (!originalUrl.contains("slang=")) {
            webUrl += "&slang=${MultiLanguageUtil.instance.getLanguageType(CommonApplication.instance)}"
        }
        if (!originalUrl.contains("uid=")) {
            webUrl += "&uid=${CommonApplication.instance.myUid}"
        }
    }
}
