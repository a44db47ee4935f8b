/*
 * Shows a centered five-star rating prompt and records in preferences that it has been shown.
 * Tapping a star sets score and highlights that star and every star before it. A low score swaps
 * the ratings text for a feedback entry that opens a stored link in WebActivity, while a high
 * score opens the store page after one second. Analytics events are sent when the dialog appears,
 * when feedback is tapped and, if any star was chosen, when its view is destroyed.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import `in`.lanrelin.liveher.databinding.DialogRateUsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.PackageUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateUsDialog : YSBindingDialogFragment<DialogRateUsBinding>() {

  /**
   * 0 means no star has been tapped; onDestroyView reports only values from 1 to 5.
   */
  private var score: Int = 0

  override fun getGravity(): Int {
    return Gravity.CENTER
  }

  override fun onCreateViewBinding(): DialogRateUsBinding {
    return DialogRateUsBinding.inflate(LayoutInflater.from(requireContext()))
  }

  override fun DialogRateUsBinding.init() {
    Count.getInstance().onEventV2(
      "app_page_display_detail",
      mapOf(
        "target_type" to 1,
        "target_act_type" to 100001,
        "ps" to 10,
        "scene" to "0-0"
      )
    )
    // Marks the prompt as shown at display time, whether or not the user rates.
    YSPreferencesManager.setValue("pfs_app_rate_us_dialog_flag_key", true)
    mCloseIv.setOnClickListenerDebounced {
      dismiss()
    }

    val starViews = listOf(
      mStar1,
      mStar2,
      mStar3,
      mStar4,
      mStar5,
    )

    starViews.forEach {
      it.setOnClickListenerDebounced {
        // Looks up the tapped view in starViews to get its zero-based position. For example,
        // tapping mStar3 gives index 2 and score 3, and selects the first three stars.
        val index = starViews.indexOf(it)
        if (index != -1 && index < starViews.size) {
          score = index + 1
          // Stars after the tapped one are deselected, so tapping a lower star after a higher one
          // shrinks the highlight.
          starViews.forEachIndexed { i, v ->
            v.isSelected = i <= index
          }
        }
        // One to three stars show the feedback entry, more open the store page.
        if (index <= 2 && index != -1) {
          mRatingsTv.visibility = View.GONE
          mFeedbackGroup.visibility = View.VISIBLE
        } else {
          // Runs in the fragment's lifecycleScope, so the delayed launch is cancelled if the
          // fragment is destroyed first. The one-second delay keeps the filled stars on screen
          // before the store page opens.
          this@RateUsDialog.lifecycleScope.launch {
            delay(1000)
            PackageUtils.launchAppDetail(
              requireContext(),
              AppUtils.getAppPackageName(), "com.android.vending"
            )
            dismiss()
          }
        }
      }
    }

    mFeedbackTv.setOnClickListenerDebounced {
      val feedbackLink = YSPreferencesManager
        .getMMMKV()
        ?.getString("pfs_app_rate_us_feedback_key", "") ?: ""
      // With no stored link, the tap only closes the dialog and logs the event.
      if (feedbackLink.isNotEmpty()) {
        startActivity(
          Intent(requireContext(), WebActivity::class.java).apply {
            putExtra("url", feedbackLink)
          }
        )
      }
      dismiss()
      Count.getInstance().onEventV2(
        "app_page_display_detail",
        mapOf(
          "target_type" to 2,
          "target_act_type" to 1160,
          "ps" to 10,
          "scene" to "0-0"
        )
      )
    }

    // In the initial state, INVISIBLE rather than GONE keeps the feedback group's layout space
    // until a low score reveals it.
    mRatingsTv.visibility = View.VISIBLE
    mFeedbackGroup.visibility = View.INVISIBLE
  }

  override fun onDestroyView() {
    // This is logged as the view goes away, so a dialog closed without any star tap sends no
    // score. For example, score 4 gives target_desc as the JSON of a map with score 4.
    if (score > 0) {
      Count.getInstance()
        .onEventV2(
          "app_page_display_detail",
          mapOf(
            "target_type" to 2,
            "target_act_type" to 100005,
            "ps" to 10,
            "scene" to "0-0",
            "target_desc" to GsonUtil.toJson(mapOf("score" to score))
          )
        )
    }
    super.onDestroyView()
  }
}
