/*
 * Builds the bottom dialog where the host picks a truth-game mode and creates the game, backed by
 * the shared TruthGameViewModel. The init method wires the toolbar, the two mode buttons, the
 * topic list, the add-topic and create buttons, then starts collecting the view model's config
 * flow. Choosing a mode updates the selection highlight, shows or hides the topic group, animates
 * the list height through listResize and sends the mode to the view model. The collector in
 * collectUI refills the topic adapter and the count label whenever the topic list changes.
 */
package `in`.lanrelin.liveher.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogTruthModeBinding
import `in`.lanrelin.liveher.expansion.bindLoading
import `in`.lanrelin.liveher.expansion.color
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.expansion.resetSize
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.unbindLoading
import `in`.lanrelin.liveher.live.newroom.TruthViewModelExt
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.ui.adapter.TruthTopicAdapter
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.TruthGameViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.WebDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class TruthCreateDialog : YSBindingDialogFragment<DialogTruthModeBinding>() {

    /**
     * Taken from TruthViewModelExt rather than created per dialog, so topics, mode and config are
     * shared with the other truth-game dialogs that use the same holder.
     */
    @JvmField
    val mViewModel: TruthGameViewModel = TruthViewModelExt.truthGameViewModel

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Uses the full screen height, so the dialog covers the screen from the bottom gravity.
     */
    override fun getDialogHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun DialogTruthModeBinding.init() {
        mToolbar.apply {
            setBackIcon(R.drawable.ic_truth_rule) {
                // The rule page opens only when the view model returns a non-null URL.
                mViewModel.gameRuleUrl()?.also {
                    WebDialog(requireContext(), it).apply {
                        show()
                    }
                }
            }
            setMenuIcon(R.drawable.ic_close_white) { dismiss() }
            showBackIcon(true)
            setTitleColorInt(0xffffdf8f.color)
            setTitle(R.string.truth_game)
            setBackgroundColor(Color.TRANSPARENT)
            setNoPadding()
        }
        // Each mode label is paired with the indicator icon that is shown only while that label is
        // selected.
        val list = mutableListOf(mRandomTopicTv to mRandomIv, mCustomTopicTv to mCustomIv)
        val listener = View.OnClickListener { view ->
            list.forEach {
                val v1 = it.first
                val v2 = it.second
                // Exactly one pair ends up selected, the one whose label equals the clicked view,
                // and only its icon stays visible.
                v1.isSelected = v1 == view
                v2.visibility = if (v1.isSelected) View.VISIBLE else View.GONE
            }
        }
        mRandomTopicTv.setOnClickListenerDebounced {
            listener.onClick(this)
            // INVISIBLE rather than GONE keeps the group's layout space while the list shrinks.
            mTopicListGroup.visibility = View.INVISIBLE
            mTopicListView.listResize(60.dp)
            mViewModel.setGameMode(0)
        }
        mCustomTopicTv.setOnClickListenerDebounced {
            mViewModel.myTopicList()?.also { list ->
                if (list.size == 0) {
                    mAddTopic.callOnClick()
                }
            }
            listener.onClick(this)
            mTopicListGroup.visibility = View.VISIBLE
            mTopicListView.listResize(440.dp)
            mViewModel.setGameMode(1)
        }
        // A missing MMKV instance or stored value counts as 0, so random mode is the default, and
        // any other stored value selects custom mode.
        if ((YSPreferencesManager.mMMKV?.getInt("key_truth_mode", 0) ?: 0) == 0) mRandomTopicTv.callOnClick()
        else mCustomTopicTv.callOnClick()
        mVirtualView.setOnClickListenerDebounced { dismiss() }
        mTopicListView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = TruthTopicAdapter(requireContext()) { item ->
                mViewModel.myTopicList()?.also { list ->
                    val alreadyMyTexts = list.filter { it.selected == 1 && it.id != item.id }.map { it.id }
                    mHintView.showLoading()
                    mViewModel.save(alreadyMyTexts.toMutableList()) { mHintView.showNothing() }
                }
            }
        }
        mAddTopic.setOnClickListenerDebounced {
            // Refreshes the view model's in-memory data before the topic chooser opens on top of
            // this dialog.
            mViewModel.updateMemoryData()
            TruthChooseTopicDialog().show(requireActivity().supportFragmentManager)
        }
        mCreateTv.setOnClickListenerDebounced {
            // Shows a 20dp loading indicator on the button until createGame reports back.
            mCreateTv.bindLoading(20.dp)
            mViewModel.createGame { success, code, msg ->
                mCreateTv.unbindLoading()
                // A successful creation closes the dialog.
                if (success) dismiss()
                // Result code 3038: show the returned message, confirming closes this dialog
                if (code == 3038) {
                    TipCommonDialog(context = this.context, title = msg.toString(), confirmText = getStr(R.string.enter_truth_game), cancelText = "", confirm = { dismiss() }).show()
                }
            }
        }
        collectUI(lifecycleScope)
    }

    /**
     * Animates the list from its current measured height to the target over 500 ms, resizing it on
     * every frame.
     */
    fun RecyclerView.listResize(height: Int) {
        val animator = ValueAnimator
            .ofInt(measuredHeight, height)
            .also {
              it.addUpdateListener { resetSize(h = it.animatedValue as Int) }
              it.duration = 500
            }
        // Cancels a running animation if the fragment is destroyed, so later frames do not resize
        // the view of a dead dialog.
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator.cancel()
            }
        }
        // Here, lifecycle is the fragment's lifecycle, because RecyclerView has no such member.
        lifecycle.addObserver(observer)
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            // The observer is removed when the animation ends or is cancelled, so each call leaves
            // no observer behind.
            override fun onAnimationEnd(animation: Animator) {
                lifecycle.removeObserver(observer)
            }

            override fun onAnimationCancel(animation: Animator) {
                lifecycle.removeObserver(observer)
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })
        animator.start()
    }

    override fun onCreateViewBinding(): DialogTruthModeBinding {
        return DialogTruthModeBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private fun collectUI(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Every config emission is mapped to the current topic list, null lists are skipped,
            // and equal consecutive lists are dropped, so the UI updates only on a real change.
            mViewModel.mCreateConfigFlow.mapNotNull { mViewModel.myTopicList() }.distinctUntilChanged().collect {
                // The adapter contents are replaced wholesale, and the label shows the new list
                // size.
                binding.mTopicListView.mAdapter?.also { adapter ->
                    adapter.clear()
                    adapter.addAll(it)
                }
                binding.mMyTopicTv.text = strV(R.string.my_topic_list, it.size.toString())
            }
        }
    }
}
