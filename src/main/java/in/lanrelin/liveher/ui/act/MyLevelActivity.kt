/*
 * The user's level: its badge, the number, and how far the experience has come towards the next
 * level; rows of the level badges and chat bubbles open their lists.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityMyLevelBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.gift_anim.GiftPanelViewModel
import `in`.lanrelin.liveher.gift_anim.model.UserLevelInfo
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class MyLevelActivity : BaseViewBindingActivity<ActivityMyLevelBinding>() {

    /**
     * The parser reads each answer as a UserLevelResponse, whose data is the UserLevelInfo that
     * show draws; the one request serves the first load and every retry.
     */
    private val request = OKGoRequest(BaseParser(GiftPanelViewModel.UserLevelResponse::class.java))

    override fun onCreateViewBinding(): ActivityMyLevelBinding = ActivityMyLevelBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.relativeToolbarRoot.title.setText(R.string.my_level_title)
        // Try again reruns the whole load, which first puts the hint view back into its loading
        // state.
        binding.mHintView.setOnTryAgainClick { load() }
        load()
    }

    private fun load() {
        binding.mHintView.showLoading()
        // The body is an empty JSON object. On success the hint view hides and the level is drawn;
        // on error it shows its error state, from which try again calls load again.
        request.post3(HttpUrls.LEVEL_CHECK, "{}", success = { response ->
            binding.mHintView.showNothing()
            show(response.data)
        }, error = { binding.mHintView.showError() })
    }

    private fun show(info: UserLevelInfo) {
        // An empty icon leaves the badge view as the layout had it.
        if (info.levelIcon.isNotEmpty()) binding.mLevelIconIv.loadImage(info.levelIcon, this)
        binding.mLevelTv.text = getString(R.string.my_level_value, info.level)
        // The max is at least 1, so a nextLevelExp of 0 gives no zero-max bar, and progress is
        // clamped to the max: exp 1500 with nextLevelExp 1000 gives a full bar of 1000.
        binding.mExpProgress.max = info.nextLevelExp.coerceAtLeast(1)
        binding.mExpProgress.progress = info.exp.coerceAtMost(binding.mExpProgress.max)
        // The text shows the raw numbers, so that example reads 1500 against 1000 even though the
        // bar is clamped.
        binding.mExpTv.text = getString(R.string.my_level_exp, info.exp, info.nextLevelExp)
        // The level badges' and chat bubbles' rows preview their first three and open their lists.
        listOf(binding.txtMylevelBadgePreview1, binding.txtMylevelBadgePreview2, binding.txtMylevelBadgePreview3)
            .forEachIndexed { i, v -> v.text = info.badgeList.getOrNull(i)?.name.orEmpty() }
        // With fewer than three items the remaining previews get empty text, which also clears
        // text left by an earlier load.
        listOf(binding.txtMylevelBubblePreview1, binding.txtMylevelBubblePreview2, binding.txtMylevelBubblePreview3)
            .forEachIndexed { i, v -> v.text = info.bubbleList.getOrNull(i)?.name.orEmpty() }
        // The listeners are set again on each show, so after a reload a tap passes the latest
        // lists. Each list goes under the key "data", and this extra requires an ArrayList of
        // Parcelable items.
        binding.txtMylevelLevelBadge.setOnClickListenerDebounced {
            startActivity(Intent(this@MyLevelActivity, LevelBadgeActivity::class.java).putParcelableArrayListExtra("data", info.badgeList))
        }
        binding.txtMylevelBubbleLevel.setOnClickListenerDebounced {
            startActivity(Intent(this@MyLevelActivity, LevelChatBubbleActivity::class.java).putParcelableArrayListExtra("data", info.bubbleList))
        }
    }
}
