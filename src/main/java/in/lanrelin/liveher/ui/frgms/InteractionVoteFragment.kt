/*
 * Builds a question vote in the room's vote dialog: a title, two to four answers and a duration
 * picked in a roller dialog, kept in InteractionVoteViewModel. The create button is marked
 * selected once the title and at least two answers are filled; a tap then creates the vote (type
 * 1) or explains with a toast what is missing. callback runs after a vote is created.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonRollerDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentInteractionVoteBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.InteractionVoteViewModel
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog

class InteractionVoteFragment(val callback: () -> Unit) : BaseViewBindingFragment<FragmentInteractionVoteBinding>() {

    val mViewModel: InteractionVoteViewModel by viewModels()
    private var loading: LoadingDialog? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentInteractionVoteBinding.inflate(inflater, container, false)

    /**
     * The answers typed so far, blanks left out.
     */
    private val options: List<String>
        get() = binding.run { listOf(etOption1, etOption2, etOption3, etOption4) }
            .map { it.text.toString().trim() }
            .filter { it.isNotEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.initData(requireContext())
        binding.run {
            etTitle.setText(mViewModel.mVoteTitle)
            etTitle.doAfterTextChanged {
                mViewModel.mVoteTitle = it?.toString()?.trim() ?: ""
                checkBtnStatus()
            }
            listOf(etOption1, etOption2, etOption3, etOption4).forEach { option ->
                option.doAfterTextChanged { checkBtnStatus() }
            }
            tvDuration.setOnClickListenerDebounced {
                CommonRollerDialog(requireContext(), getString(R.string.vote_duration), mViewModel.mDurationList) {
                    mViewModel.mSelectedDuration = it
                    showDuration()
                }.show()
            }
            tvCreate.setOnClickListenerDebounced {
                if (tvCreate.isSelected) {
                    mViewModel.createQuizVote(this@InteractionVoteFragment, options, {
                        showLoading()
                    }, { isSuccess, _ ->
                        hideLoading()
                        if (isSuccess) callback.invoke()
                    })
                } else if (mViewModel.mVoteTitle.isEmpty()) {
                    ToastUtil.showShortToast(R.string.title_not_null)
                } else {
                    ToastUtil.showShortToast(R.string.vote_option_tip)
                }
            }
        }
        showDuration()
        checkBtnStatus()
    }

    private fun showDuration() {
        binding.tvDuration.text = getString(R.string.vote_duration_value, mViewModel.mSelectedDuration.display)
    }

    fun checkBtnStatus() {
        binding.tvCreate.isSelected = mViewModel.mVoteTitle.isNotEmpty() && options.size > 1
    }

    private fun showLoading() {
        if (loading == null) loading = LoadingDialog(requireContext(), getString(R.string.vote_submitting))
        loading?.show()
    }

    private fun hideLoading() {
        loading?.dismiss()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
        mViewModel.release()
    }
}
