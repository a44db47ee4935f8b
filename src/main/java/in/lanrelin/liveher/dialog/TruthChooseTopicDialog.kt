/*
 * Shows a bottom dialog where the user picks truth and dare topics through the TruthGameViewModel
 * held in mViewModel. Two tabs swap the contents of a two-column staggered grid with the view
 * model's dare or truth list. Tapping a grid item flips its selected flag, and updateTitle then
 * either accepts the change and refreshes the counts shown on the tabs, or undoes it when the cap
 * is reached. Save requires a nonzero dare count and truth count, shows a spinner while the view
 * model saves, and dismisses in the save callback.
 */
package `in`.lanrelin.liveher.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogTruthChooseTopicBinding
import `in`.lanrelin.liveher.expansion.bindLoading
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.expansion.unbindLoading
import `in`.lanrelin.liveher.live.newroom.TruthViewModelExt
import `in`.lanrelin.liveher.model.response.TruthDareTopic
import `in`.lanrelin.liveher.ui.adapter.TruthTopicChooseAdapter
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.TruthGameViewModel
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class TruthChooseTopicDialog : YSBindingDialogFragment<DialogTruthChooseTopicBinding>() {

    /**
     * Fetched from TruthViewModelExt when the fragment is constructed, not through a
     * ViewModelProvider, so every count and list below comes from that object.
     */
    val mViewModel: TruthGameViewModel = TruthViewModelExt.getTruthGameViewModel()

    override fun onCreateViewBinding(): DialogTruthChooseTopicBinding {
        return DialogTruthChooseTopicBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("SetTextI18n")
    override fun DialogTruthChooseTopicBinding.init() {
        binding.mToolbar.run {
            setTitleColorInt(0xFFFFDF8F.getColor())
            setTitle(R.string.choose_truth_dare_topic.getStr())
            setBackgroundColor(0x00000000)
            setNoPadding()
        }
        // With no item, updateTitle cannot undo anything and only writes the current counts into
        // the tab labels.
        updateTitle()

        binding.mCancelTv.toRoundRect(100.getDp())

        binding.mTopicListView.run {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            setAdapter(TruthTopicChooseAdapter(requireContext()).also {
                it.setOnItemClickListener { position ->
                    val item = it.getAllData().getOrNull(position) ?: return@setOnItemClickListener
                    // The flag is flipped before updateTitle runs. If updateTitle returns false,
                    // it has already set the flag back to 0, so the row is not redrawn.
                    item.selected = if (item.selected == 1) 0 else 1
                    if (updateTitle(item)) {
                        it.notifyItemChanged(position)
                    }
                }
            })
        }

        // Each tab's handler marks only the tapped view as selected, so exactly one tab is
        // selected after any tap. That tab's list then replaces the grid contents, and a null list
        // leaves the grid as it was.
        mutableListOf(binding.mDareTv, binding.mTruthTv).run {
            val sels = this
            run {
                sels.forEach { view ->
                    view.setOnClickListenerDebounced {
                        sels.forEach { it.setSelected(view == it) }
                        val list = mViewModel.dareTopicList()
                        if (binding.mDareTv.isSelected && list != null) {
                            binding.mTopicListView.run {
                                // The grid is reset to the top so the new list is not shown at the
                                // old list's scroll offset.
                                scrollToPosition(0)
                                mAdapter?.also {
                                    it.clear()
                                    it.addAll(list)
                                }
                            }
                        }
                        val list1 = mViewModel.truthTopicList()
                        if (binding.mTruthTv.isSelected && list1 != null) {
                            binding.mTopicListView.run {
                                scrollToPosition(0)
                                mAdapter?.also {
                                    it.clear()
                                    it.addAll(list1)
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.run {
            // Running the truth tab's handler by hand opens the dialog with truth selected and its
            // topics loaded.
            mTruthTv.callOnClick()

            mCancelTv.setOnClickListenerDebounced { dismiss() }
            mSaveTv.setOnClickListenerDebounced {
                val dareCount: Int = mViewModel.dareCount()
                val truthCount: Int = mViewModel.truthCount()

                // The dare check runs first, so when both counts are zero only the dare warning is
                // shown.
                if (dareCount == 0) {
                    R.string.select_at_least_one_dare_topic.toastShort()
                    return@setOnClickListenerDebounced
                }

                if (truthCount == 0) {
                    R.string.select_at_least_one_truth_topic.toastShort()
                    return@setOnClickListenerDebounced
                }

                // The spinner is removed only inside the save callback, just before the dialog
                // dismisses.
                binding.mSaveTv.bindLoading(24.getDp())
                mViewModel.save {
                    binding.mSaveTv.unbindLoading()
                    dismiss()
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun updateTitle(item: TruthDareTopic? = null): Boolean {
        val dareCount: Int = mViewModel.dareCount()
        val truthCount: Int = mViewModel.truthCount()
        // Selection cap is 10, or 11 once both truth and dare topics are chosen
        if (dareCount + truthCount >= 10 +
            (if (truthCount != 0 && dareCount != 0) 1 else 0)
        ) {
            // Only a selection made at the cap is undone; deselecting an item always passes. For
            // example, 6 dares and 4 truths give 10, which is below the cap of 11, while 10 dares
            // and 0 truths meet the cap of 10.
            if (item != null && item.selected == 1) {
                item.selected = 0
                // The toast names whichever kind has a zero count, and falls back to the general
                // tip when both are nonzero.
                when {
                    dareCount == 0 -> {
                        R.string.select_at_least_one_dare_topic.toastShort()
                    }
                    truthCount == 0 -> {
                        R.string.select_at_least_one_truth_topic.toastShort()
                    }
                    else -> {
                        R.string.choose_topic_tip.toastShort()
                    }
                }
                return false
            }
        }
        // The labels are rewritten on every accepted call, so the counts stay in step with each
        // toggle.
        binding.mDareTv.text = "${R.string.dare.getStr()}(${dareCount})"
        binding.mTruthTv.text = "${R.string.truth.getStr()}(${truthCount})"
        return true
    }

    override fun getDialogHeight(): Int {
        // The height is 75% of the screen, truncated; for example, a 2000 px screen gives 1500 px.
        return (ScreenUtils.getScreenHeight() * 0.75f).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
