/*
 * The collectors of the guard screen. ProtectActivity.updateUi starts the thirteen steps, each in
 * its own coroutine, and each draws one part of the screen from mProtectFlow: the hint view, the
 * guarded user's avatar, the podium and list, further pages, the footer, the guard value, the
 * guard button, the bottom buttons, the top three shared with the profile, the help icon, the
 * messages, the pull-to-refresh and the guard button's spinner.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View
import androidx.core.view.doOnNextLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.ProtectItem
import `in`.lanrelin.liveher.model.response.ProtectResponse
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/** The hint code of each state; -1 (not loaded yet) is left out. */
fun MutableStateFlow<ProtectResponse>.mapNotNullHint(): Flow<Int> =
    mapNotNull { state -> state.hint.takeIf { it >= 0 } }

/** The guarded user's avatar; an empty one is left out. */
fun MutableStateFlow<ProtectResponse>.mapNotNullAvatar(): Flow<String> =
    mapNotNull { state -> state.head.ifEmpty { null } }

/** The hint view follows the loading state. */
suspend fun updateUiHint(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.updateHintState(activity)
}

/** The guarded user's avatar. */
suspend fun updateUiAvatar(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.updateAvatar(activity)
}

/**
 * A first page: the top three go to the podium, the others into the list. The podium is the list's
 * header, bound when the list first lays it out; a page that comes sooner waits for that layout.
 */
suspend fun updateUiFirstPage(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.filter { it.isRefresh && it.hint == 3 }.map { it.list }.distinctUntilChanged().collect { list ->
        (activity.binding.mEasyRecyclerView.adapter as? RecyclerArrayAdapter<*>)?.clear()
        if (activity.mItemHeaderProtectBinding != null) activity.renderHeader(list.toMutableList())
        else activity.binding.mEasyRecyclerView.recyclerView.doOnNextLayout { activity.renderHeader(list.toMutableList()) }
    }
}

/** A further page is appended to the list. */
suspend fun updateUiNextPage(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.filter { !it.isRefresh }.map { it.list }.distinctUntilChanged().collect { list ->
        @Suppress("UNCHECKED_CAST")
        (activity.binding.mEasyRecyclerView.adapter as? RecyclerArrayAdapter<ProtectItem>)?.addAll(list)
    }
}

/** The footer: more pages or the end of the list. */
suspend fun updateUiFooter(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.mapNotNull { it.nextUrl }.distinctUntilChanged().collect(MoreFooterCollector(activity))
}

/** The viewer's own guard value rolls to its new number. */
suspend fun updateUiGuardValue(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.map { it.guardValue }.filter { it.isNotEmpty() }.distinctUntilChanged().collect {
        activity.binding.mProtectVal.setText(it)
    }
}

/** The guard button says whether the viewer guards the user already. */
suspend fun updateUiGuardButton(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.map { it.isProtect }.distinctUntilChanged().collect {
        activity.binding.mProtectBtn.setText(if (it == 1) R.string.protect_guarding else R.string.protect_guard)
    }
}

/** Friends get one big gift button; others also get the friend request next to it. */
suspend fun updateUiBottomButtons(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.filter { it.hint == 3 || it.hint == 1 }.map { it.isFriend == 1 }.distinctUntilChanged().collect { friend ->
        activity.binding.mBigBottomBtn.visibility = if (friend) View.VISIBLE else View.GONE
        activity.binding.mSmallBottomBtn.visibility = if (friend) View.GONE else View.VISIBLE
    }
}

/** The top three guardians are shared with the user's profile. */
suspend fun updateUiTopThree(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.filter { it.isRefresh && it.hint == 3 }.map { it.list.take(3) }.distinctUntilChanged().collect {
        activity.sendRankChangeEvent(it)
    }
}

/** The help icon shows only when there is a help page. */
suspend fun updateUiHelpIcon(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.map { it.helpPageUrl.isNotEmpty() }.distinctUntilChanged().collect {
        activity.binding.mTipIv.visibility = if (it) View.VISIBLE else View.INVISIBLE
    }
}

/** Messages from the requests. */
suspend fun updateUiToast(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.map { it.toastCount to it.toast }.distinctUntilChanged().collect { (count, msg) ->
        if (count > 0 && !msg.isNullOrEmpty()) toastShort(msg)
    }
}

/** Any answer ends a pull-to-refresh. */
suspend fun updateUiRefreshing(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.filter { it.hint != 0 }.collect {
        activity.binding.mEasyRecyclerView.setRefreshing(false)
    }
}

/** A new guard state ends the guard button's spinner. */
suspend fun updateUiGuardSpinner(flow: MutableStateFlow<ProtectResponse>, activity: ProtectActivity) {
    flow.map { it.isProtect to it.guardValue }.distinctUntilChanged().collect {
        activity.binding.showProtectButton()
    }
}
