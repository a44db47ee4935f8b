/*
 * Keeps the bottom chat button of the personal page in step with the friend flag in the view
 * model's UI state. The flag is pulled out of the shared state flow and deduplicated. Each new
 * value relabels the button and re-installs its click handler, which opens either a friend-request
 * dialog or a one-to-one chat and then records a statistics event. The function suspends for as
 * long as it collects, so it must be launched in a coroutine scoped to the activity.
 */
package `in`.lanrelin.liveher.ui.act

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.expansion.addClickScale
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.widget.dialog.DialogFactory

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun PersonalInfoActivity.collectBottomChat(
    uiState: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding
) {
    // Only changes of isFriend reach the body, so emissions of true, true, false run it twice. The
    // body's name for the flag is showAddFriend, and true selects the add-friend path throughout.
    uiState.map { it.isFriend }.distinctUntilChanged().collect { showAddFriend ->
        Log.d("PersonalInfoActivity", "collectUiState", "showAddFriend:$showAddFriend")
        binding.homePageBottomChatTxt.apply {
            // Sets only the start drawable; the zeros leave the top, end and bottom sides without
            // a drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (showAddFriend) R.drawable.icon_home_page_bottom_add_friend else R.drawable.icon_home_page_bottom_chat,
                0,
                0,
                0
            )
            setText(if (showAddFriend) R.string.rzd_muyxir else R.string.rzd_w7h7to)
        }
        binding.viewPersonalInfoBottomChatBg.apply {
            // This runs again on every flag change, not once, because it sits inside the
            // collector.
            addClickScale()
            // The listener captures showAddFriend from this emission, but it reads viewModel state
            // when the click happens, so head and rid are current at click time.
            setOnClickListenerDebounced {
                if (showAddFriend) {
                    val cb = FriendRequestListener(this@collectBottomChat)

                    // The head argument falls back to an empty string when info is null.
                    DialogFactory.createFriendRequestDialog(
                        this@collectBottomChat,
                        cb,
                        2,
                        viewModel.aid(),
                        viewModel.rid(),
                        viewModel.uiStateFlow.value.info?.head ?: ""
                    )
                    // to_rid falls back to 0 when personalId or ridData is null.
                    Count.getInstance().onEventV2(
                        "personal_page_button_click",
                        mapOf(
                            "personal_click_type" to 2,
                            "to_uid" to viewModel.aid(),
                            "to_rid" to (viewModel.uiStateFlow.value.personalId?.ridData?.rid
                                ?: 0)
                        )
                    )
                } else {
                    // When info is null no chat opens, but the event below is still recorded.
                    viewModel.uiStateFlow.value.info?.let {
                        LoginManager.getInstance().go1v1Chat(
                            this@collectBottomChat, UserBean().apply {
                                // age is converted to text for UserBean.
                                age = it.age.toString()
                                aid = viewModel.aid()
                                gender = it.gender
                                head = it.head
                                name = it.name
                                viplevel = it.vipLevel
                            }, 0
                        )
                    }

                    Count.getInstance().onEventV2(
                        "personal_page_button_click",
                        mapOf(
                            "personal_click_type" to 10,
                            "to_uid" to viewModel.aid(),
                            "to_rid" to (viewModel.uiStateFlow.value.personalId?.ridData?.rid ?: 0)
                        )
                    )

                }

            }
        }
    }
}
