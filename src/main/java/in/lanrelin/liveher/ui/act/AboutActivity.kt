/*
 * Shows the About screen: the app logo, a version label, and three tappable rows that each open
 * WebActivity on a fixed web page. All views are set up once in init through the binding that
 * onCreateViewBinding inflates. Each row gets the same font, padding and trailing arrow. The rows
 * differ only in the title resource and the URL they pass, so a new row can copy any of the three
 * blocks.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityAboutLayoutBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.SystemUtils

class AboutActivity : BaseViewBindingActivity<ActivityAboutLayoutBinding>() {
  private var mHits = LongArray(10)

  @SuppressLint("SetTextI18n")
  override fun  init(savedInstanceState: Bundle?){

    binding.let {
      it.relativeToolbarRoot.title.setText(R.string.about_us)
      it.ivLogo.loadImage(R.mipmap.icon, this)
      it.tvVersionName.createHelveticaNeueFont()
      // The label is a literal "V" before the version resource filled with
      // SystemUtils.mVersionName, as the me tab shows it. So if the name is "X", the text is "VX".
      it.tvVersionName.text = "V" + resources.getString(R.string.version, SystemUtils.mVersionName)

      it.tvAboutPrivacyPolicy.createHelveticaNeueFont()
      // Start and end padding of 13dp is relative, so it mirrors in right-to-left layouts. The
      // arrow is also set as the end drawable, so it stays on the trailing side.
      it.tvAboutPrivacyPolicy.setPaddingRelative(13.dp, 0, 13.dp, 0)
      it.tvAboutPrivacyPolicy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_black, 0)
      // The row, not the text view, receives the click. The handler builds a fresh intent on every
      // tap.
      it.rlAboutPrivacyPolicy.setOnClickListenerDebounced {
        // Starting from the activity itself keeps the web page in the current task, so no new-task
        // flag is needed.
        val context: Context = this@AboutActivity
        val intent = Intent(this@AboutActivity, WebActivity::class.java)
        intent.putExtra("title", resources.getString(R.string.privacy))
        intent.putExtra("url", "https://static.appvendor.example/about/privacy.html")
        // All three rows send the same three extra keys with is_slang always false; only title and
        // url vary between them.
        intent.putExtra("is_slang", false)
        context.startActivity(intent)
      }

      it.tvAboutUserAgreement.createHelveticaNeueFont()
      it.tvAboutUserAgreement.setPaddingRelative(13.dp, 0, 13.dp, 0)
      it.tvAboutUserAgreement.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_black, 0)
      it.rlAboutUserAgreement.setOnClickListenerDebounced {
        val context: Context = this@AboutActivity
        val intent = Intent(this@AboutActivity, WebActivity::class.java)
        intent.putExtra("title", resources.getString(R.string.terms))
        intent.putExtra("url", "https://static.appvendor.example/about/terms_of_service.html")
        intent.putExtra("is_slang", false)
        context.startActivity(intent)
      }

      it.tvLoginPrivacyDesc2.createHelveticaNeueFont()
      it.tvLoginPrivacyDesc2.setPaddingRelative(13.dp, 0, 13.dp, 0)
      it.tvLoginPrivacyDesc2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_black, 0)
      it.rlLoginPrivacyDesc2.setOnClickListenerDebounced {
        val context: Context = this@AboutActivity
        val intent = Intent(this@AboutActivity, WebActivity::class.java)
        intent.putExtra("title", resources.getString(R.string.community_guidelines))
        intent.putExtra("url", "https://static.appvendor.example/about/community.html")
        intent.putExtra("is_slang", false)
        context.startActivity(intent)
      }
    }
  }

  override fun onCreateViewBinding(): ActivityAboutLayoutBinding {
    return ActivityAboutLayoutBinding.inflate(layoutInflater)
  }
}
