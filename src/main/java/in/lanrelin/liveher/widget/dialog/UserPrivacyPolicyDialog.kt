/*
 * The first privacy prompt of the login screen: the agreement text with links to the user
 * agreement and the privacy policy pages, and Agree / Disagree. Either button closes the dialog
 * and hands the tapped view (mTxtAgree or mTxtCancle) to the listener. Only the buttons close it.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogUserPrivacyPolicyBinding
import `in`.lanrelin.liveher.widget.link_builder.Link
import `in`.lanrelin.liveher.widget.link_builder.applyLinks

/**
 * Inflates the agreement layout and turns two phrases of its text into links that open an in-app
 * web page. Both buttons go through one handler, which closes the dialog and then tells the
 * listener which view was tapped.
 */
class UserPrivacyPolicyDialog(context: Context, private val listener: View.OnClickListener) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogUserPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Opens WebActivity by class name and passes the page title, the address and an is_slang
        // flag set to false.
        fun page(titleRes: Int, url: String) {
            context.startActivity(
                Intent().setClassName(context, "in.lanrelin.liveher.ui.act.WebActivity")
                    .putExtra("title", context.getString(titleRes))
                    .putExtra("url", url)
                    .putExtra("is_slang", false)
            )
        }
        // Each link's text comes from the same string resource that titles the page it opens, so
        // the tapped phrase and the page heading match.
        binding.mTxtContent.applyLinks(
            listOf(
                Link(context.getString(R.string.widgets_privacy_link_agreement)).setUnderlined(false)
                    .setOnClickListener { page(R.string.widgets_privacy_link_agreement, "https://static.app.example/about/agreement.html") },
                Link(context.getString(R.string.widgets_privacy_link_policy)).setUnderlined(false)
                    .setOnClickListener { page(R.string.widgets_privacy_link_policy, "https://static.app.example/about/privacy.html") }
            )
        )
        // The dialog is dismissed before the listener runs, so the listener finds it already
        // closed and can show the next step.
        val click = View.OnClickListener {
            dismiss()
            listener.onClick(it)
        }
        binding.mTxtAgree.setOnClickListener(click)
        binding.mTxtCancle.setOnClickListener(click)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Leaves 40 dp on each side: a 1080 px wide screen at density 3 gets 120 px margins
            // and an 840 px wide dialog.
            val margin = (40 * context.resources.displayMetrics.density).toInt()
            attributes = attributes.apply {
                width = context.resources.displayMetrics.widthPixels - margin * 2
                gravity = Gravity.CENTER
            }
        }
    }
}
