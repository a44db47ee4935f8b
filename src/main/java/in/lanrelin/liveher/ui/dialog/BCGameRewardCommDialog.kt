/*
 * Shows a centered game reward popup built from a BCGameRewardBean that newInstance stores in the
 * fragment arguments. init reads the bean back, sets a remote panel background, turns the rewards
 * into banner pages, and wires the action button and close icon. Each of those logs a Stat event
 * with the game id and name, then dismisses.
 */
package `in`.lanrelin.liveher.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.databinding.DialogBcgameCommRewardBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadDrawable
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.adapter.BCGameRewardPagerAdapter
import `in`.lanrelin.liveher.model.BCGameRewardBean
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class BCGameRewardCommDialog : YSBindingDialogFragment<DialogBcgameCommRewardBinding>() {

    companion object {

        /**
         * The key "data" must match the key init reads back.
         */
        fun newInstance(data: BCGameRewardBean): BCGameRewardCommDialog {
            val dialog = BCGameRewardCommDialog()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateViewBinding(): DialogBcgameCommRewardBinding {
        return DialogBcgameCommRewardBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun DialogBcgameCommRewardBinding.init() {
        // The safe cast gives null when the key is missing or holds another type, and the next
        // check then dismisses at once.
        val bean = arguments?.getSerializable("data") as? BCGameRewardBean

        if (bean == null || bean.bcPopUpReward.isEmpty()) {
            dismiss()
            return
        }

        // The background is replaced only in onSuccess; if loading fails, the panel keeps its
        // layout background.
        bean.popupPageUrl.loadDrawable(requireContext(), onSuccess = {
            mDialogPanel.background = it
        }) {
            override(357.dp, 478.dp)
        }

        // For five rewards, chunked(2) gives [r0,r1],[r2,r3],[r4], which become three pages, the
        // last being Pair(r4, null).
        val adapter = BCGameRewardPagerAdapter()
        // Two rewards per banner page; the second slot stays empty for an odd count
        val datas = bean.bcPopUpReward.chunked(2).map { list ->
            if (list.size == 2) {
                Pair(list[0], list[1])
            } else {
                Pair(list[0], null)
            }
        }
        adapter.setDatas(datas)
        mListView.setAdapter(adapter)

        // The isEmpty check above guarantees at least one page, so this only tells one page, which
        // gets no indicator, apart from several.
        if (datas.size == 1) {
            binding.viewIndicator.isVisible = false
        } else {
            binding.viewIndicator.isVisible = true
            mListView.setIndicator(binding.viewIndicator, false)
        }
        // This ties the banner to this dialog's lifecycle.
        mListView.addBannerLifecycleObserver(this@BCGameRewardCommDialog)
        mListView.setLoopTime(4000)

        // Both buttons log the same game fields before dismissing; only their event codes differ.
        mBtn.setOnClickListenerDebounced {
            Stat.exposure(
                2,
                1317,
                73,
                "0-0", params = mapAny {
                    put("game_id", bean.gameId)
                    put("game_name", bean.gameName)
                })
            dismiss()
        }
        mCloseIv.setOnClickListenerDebounced {
            Stat.exposure(
                2,
                100004,
                73,
                "0-0", params = mapAny {
                    put("game_id", bean.gameId)
                    put("game_name", bean.gameName)
                })
            dismiss()
        }
        // This exposure event is logged every time init gets past the bean check.
        Stat.exposure(
            1,
            100001,
            73,
            "0-0", params = mapAny {
                put("game_id", bean.gameId)
                put("game_name", bean.gameName)
            })
    }
}
