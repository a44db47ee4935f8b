/*
 * The collectors of the profile screen. PersonalInfoActivity.collectUiState starts the sixteen
 * steps, each in its own coroutine on the view model's state, and each hands one part of the state
 * to the collector that draws it: closing, loading, messages, the profile, ids, the room the user
 * is in, follow and chat buttons, the entry animation, the menu, the ride, the purchase prompt,
 * decorations, the add-friend bar and sharing.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Closes the screen when the state asks for it. */
suspend fun observeFinish(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    collectFinishState(flow, activity)
}

/** The loading indicator. */
suspend fun observeLoadingStatus(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    LoadingStatusObserver(flow, activity).observe()
}

/** Messages from the requests. */
suspend fun observeToastMsg(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    ToastMsgObserver(flow, activity).observe()
}

/** Head, name, level, counts and the rest of the profile. */
suspend fun observePersonalInfo(
    flow: StateFlow<PersonalViewModel.UiState>,
    activity: PersonalInfoActivity,
    binding: ActivityPersonalInfo2Binding
) {
    collectPersonalInfo(flow, activity, binding)
}

/** The user's id and its badge. */
suspend fun observePersonalIds(
    flow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
    activity: PersonalInfoActivity
) {
    collectPersonalIds(flow, binding, activity)
}

/** The room the user is in, with the way there. */
suspend fun observeInRoom(
    flow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
    activity: PersonalInfoActivity
) {
    collectInRoom(flow, binding, activity)
}

/** The follow button. */
suspend fun observeFollowed(
    flow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
    activity: PersonalInfoActivity
) {
    flow.map { it.isFollowed }.distinctUntilChanged().collect(FollowButtonBinder(binding, activity))
}

/** The chat or add-friend button. */
suspend fun observeBottomChat(
    flow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
    activity: PersonalInfoActivity
) {
    activity.collectBottomChat(flow, binding)
}

/** The full-screen entry animation of the profile. */
suspend fun observeScreenSourceVap(
    flow: StateFlow<PersonalViewModel.UiState>,
    activity: PersonalInfoActivity,
    binding: ActivityPersonalInfo2Binding
) {
    collectScreenSourceVap(flow, activity, binding)
}

/** Once everything is loaded the menu is rebuilt, since its icon depends on whose profile it is. */
suspend fun observeEverythingLoaded(
    flow: StateFlow<PersonalViewModel.UiState>,
    activity: PersonalInfoActivity,
    binding: ActivityPersonalInfo2Binding
) {
    flow.map { it.everyThingLoadSuccess }.distinctUntilChanged().collect { loaded ->
        if (loaded) {
            activity.invalidateOptionsMenu()
            binding.clHomepageBottomRoot.visibility = if (activity.viewModel.isYourSelf()) View.GONE else View.VISIBLE
        }
    }
}

/** The prompt to buy VIP. */
suspend fun observePurchaseVipDialog(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    collectPurchaseVipDialog(flow, activity)
}

/** The ride shows only for a user who has one. */
suspend fun observeRide(
    flow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
    activity: PersonalInfoActivity
) {
    flow.map { it.rideInfo != null }.distinctUntilChanged().collect { hasRide ->
        binding.rideView.visibility = if (hasRide) View.VISIBLE else View.GONE
    }
}

/** Profile decorations. */
suspend fun observeDecoration(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    DecorationObserver(flow, activity).observe()
}

/** The add-friend and follow bar at the bottom. */
suspend fun observeBottomAddFriend(flow: StateFlow<PersonalViewModel.UiState>, binding: ActivityPersonalInfo2Binding) {
    collectShowBottomAddFriend(flow, binding)
}

/** Sharing the profile once the share link arrives. */
suspend fun observeShare(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    ShareFlow(flow).distinctUntilChanged().collect(ShareIntentCollector(activity))
}

/** The menu also changes when it turns out the profile is the viewer's own. */
suspend fun observeIsYourSelf(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    flow.map { it.isYourSelf }.distinctUntilChanged().collect {
        activity.invalidateOptionsMenu()
    }
}
