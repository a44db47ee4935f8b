/*
 * Builds a gift-based vote from four choices: a title, a duration, a gift and at least two users,
 * each picked in a dialog. Each dialog hands its result back through one of the lambda fields,
 * which stores it in InteractionVoteViewModel and refreshes the matching row. Every refresh ends
 * in checkBtnStatus, which marks the create button selected only when all required choices are
 * set. A click on the button then either submits the vote or shows a toast for a missing choice.
 * onViewCreated must finish first, because the lambdas use userAdapter and binding.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.CommonRollerDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentGiftVoteBinding
import `in`.lanrelin.liveher.dialog.GiftVoteDialog
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.newroom.adapter.VoteGiftUserAdapter
import `in`.lanrelin.liveher.live.newroom.dialog.VoteAddTitleDialog
import `in`.lanrelin.liveher.live.newroom.dialog.VoteGiftFriendsDialog
import `in`.lanrelin.liveher.live.newroom.dialog.VoteGiftListDialog
import `in`.lanrelin.liveher.model.response.VoteUser
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.InteractionVoteViewModel
import `in`.lanrelin.liveher.widget.wheel.model.WheelModel

/**
 * callback runs only after a vote is created successfully.
 */
class GiftVoteFragment(val callback: () -> Unit) : BaseViewBindingFragment<FragmentGiftVoteBinding>() {

    val mViewModel: InteractionVoteViewModel by viewModels()
    lateinit var userAdapter: VoteGiftUserAdapter

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentGiftVoteBinding =
        FragmentGiftVoteBinding.inflate(layoutInflater, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before anything reads the view model's lists or selections below.
        mViewModel.initData(requireContext())
        binding.run {
            mTitle.setOnClickListenerDebounced {
                VoteAddTitleDialog(requireContext(), mViewModel.mVoteTitle, changeTitle).show()
            }
            mDuration.setOnClickListenerDebounced {
                CommonRollerDialog(requireContext(), requireContext().getString(R.string.vote_duration), mViewModel.mDurationList, changeDuration).show()
            }
            mGift.setOnClickListenerDebounced {
                VoteGiftListDialog(requireContext(), mViewModel.mSelectedGiftId, changeGift).show()
            }
            mCreateBtn.run {
                setText(R.string.create_question_label)
                setOnClickListenerDebounced {
                    // isSelected serves as the readiness flag set by checkBtnStatus; the button
                    // still takes clicks when not selected, so it can explain what is missing. The
                    // user count is checked before the title, so only one toast is shown.
                    if (binding.mCreateBtn.isSelected) {
                        // The first lambda shows the loading state when the request starts, and
                        // the second hides it on completion. A result dialog appears only when the
                        // request succeeds and result is non-null.
                        mViewModel.createVote(this@GiftVoteFragment, 0, {
                            showLoading()
                        },
                            { isSuccess, result ->
                                hideLoading()
                                if (isSuccess) {
                                    callback.invoke()
                                    result?.run {
                                        GiftVoteDialog(requireActivity(), this).show(requireActivity().supportFragmentManager)
                                    }
                                }
                            })
                    } else if (mViewModel.mOptionAidList.size < 2) {
                        ToastUtil.showShortToast(R.string.select_user_tip)
                    } else if (mViewModel.mVoteTitle.isEmpty()) {
                        ToastUtil.showShortToast(R.string.title_not_null)
                    }
                }
            }
        }
        // The add button opens the friends dialog, seeded with the current selection through
        // getUser, and its picks replace that selection through addUser. A close tap removes the
        // row from the adapter first, then from the view model through delUser; model is assumed
        // non-null for close taps.
        userAdapter = VoteGiftUserAdapter(requireContext(), InnerItemOnclickListener<VoteUser> { position, model, itemView ->
            when (itemView.id) {
                R.id.imgAdd -> {
                    VoteGiftFriendsDialog(requireContext(), getUser, addUser).show()
                }
                R.id.imgDel -> {
                    userAdapter.remove(position)
                    delUser(model!!)
                }
            }
        })
        binding.userList.run {
            // Five users per grid row.
            layoutManager = GridLayoutManager(context, 5)
            adapter = userAdapter
        }
        binding.mTitle.setSubTitleContent(getString(R.string.vote_create_title_hint))
        userAdapter.run {
            addAll(mViewModel.mOptionAidList)
        }
        // The gift starts from the app-wide default; duration and users are re-applied from the
        // view model so every row and the button state match it.
        changeGift(CommonApplication.getInstance().appViewModel.voteDefGiftId, CommonApplication.getInstance().appViewModel.voteDefGiftIcon)
        changeDuration(mViewModel.mSelectedDuration)
        // Passes mOptionAidList itself, which is why addUser copies its argument before clearing.
        addUser(mViewModel.mOptionAidList)
    }

    /**
     * Returns the view model's live list, not a snapshot.
     */
    val getUser: () -> List<VoteUser> = {
        mViewModel.mOptionAidList
    }

    /**
     * Updates only the view model; the caller removes the adapter row.
     */
    val delUser: (VoteUser) -> Unit = {
        mViewModel.mOptionAidList.remove(it)
        changeSelectUser()
    }

    val addUser: (List<VoteUser>) -> Unit = {
        // Copy first: the given list may be mOptionAidList itself, which is cleared below
        val users = it.toList()
        mViewModel.mOptionAidList.run {
            clear()
            addAll(users)
        }
        userAdapter.clear()
        userAdapter.addAll(users)
        // Placeholder entry appended after the selected users
        userAdapter.add(VoteUser(userType = 1))
        changeSelectUser()
    }

    /**
     * A gift id of 0 counts as no gift in checkBtnStatus.
     */
    val changeGift: (Int, String) -> Unit = { gitId, gitIcon ->
        mViewModel.mSelectedGiftId = gitId
        mViewModel.mSelectedGiftIcon = gitIcon
        changeSelectGift()
    }

    val changeDuration: (WheelModel) -> Unit = {
        mViewModel.mSelectedDuration = it
        changeSelectDuration()
    }

    val changeTitle: (String) -> Unit = {
        mViewModel.mVoteTitle = it
        changeTitle()
    }

    fun changeSelectUser() {
        // The count comes from the view model, so the placeholder row in the adapter is never
        // counted.
        binding.mVoteTitle.text = getString(R.string.vote_selected_title, mViewModel.mOptionAidList.size.toString())
        checkBtnStatus()
    }

    fun changeSelectGift() {
        binding.run {
            mGift.setSunIcon(mViewModel.mSelectedGiftIcon)
            checkBtnStatus()
        }
    }

    fun changeSelectDuration() {
        binding.run {
            mDuration.setSubTitleContent(mViewModel.mSelectedDuration.display)
            checkBtnStatus()
        }
    }

    fun changeTitle() {
        binding.run {
            mTitle.setSubTitleContent(mViewModel.mVoteTitle)
            checkBtnStatus()
        }
    }

    fun checkBtnStatus() {
        binding.run {
            // For example, gift 5, two users and title "x" make the button selected; with only one
            // user or an empty title it is not.
            mCreateBtn.isSelected = mViewModel.mSelectedGiftId != 0 && mViewModel.mOptionAidList.size > 1 && mViewModel.mVoteTitle.isNotEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model's resources when the view is torn down.
        mViewModel.release()
    }
}
