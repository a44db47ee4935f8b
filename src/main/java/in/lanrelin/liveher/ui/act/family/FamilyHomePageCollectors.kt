/*
 * The collectors of the family home. Each maps the view model's state to one part of it, skips
 * repeats and redraws only its own views; they run until the activity's scope is cancelled.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.view.View
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import java.text.NumberFormat
import java.util.Locale

/**
 * Loading: 1 shows the loading hint, 2 the error hint, 0 clears it; 0 and 2 end a pull-to-refresh.
 */
suspend fun collectFamilyLoading(
    flow: StateFlow<FamilyHomePageViewModel.FamilyHomeUiState>,
    activity: FamilyHomePageActivity
) {
    flow.mapNotNull { it.loadingState }.distinctUntilChanged().collect { state ->
        val binding = activity.binding
        when (state.mLoadType) {
            1 -> binding.hintView.showLoading()
            2 -> {
                binding.hintView.showError()
                binding.mSmartRefreshLayout.finishRefresh()
            }
            else -> {
                binding.hintView.showNothing()
                binding.mSmartRefreshLayout.finishRefresh()
            }
        }
    }
}

/**
 * The family card: cover, name, id, announcement and honour.
 */
suspend fun collectFamilyCard(
    flow: StateFlow<FamilyHomePageViewModel.FamilyHomeUiState>,
    activity: FamilyHomePageActivity
) {
    flow.mapNotNull { it.details?.info }.distinctUntilChanged().collect { info ->
        activity.binding.viewFamilyPage.apply {
            mImgFamilyHead.loadImage(info.head, activity)
            mTxtFamilyName.text = info.name
            mTxtFamilyId.text = "ID:${info.rid}"
            mTxtFamilyAnnounce.text = info.announce.ifEmpty { activity.getString(R.string.nullValue) }
            mTxtFamilyDevote.text = NumberFormat.getNumberInstance(Locale.US).format(info.devote)
        }
    }
}

/**
 * The top contributors of the day, week and all time.
 */
suspend fun collectContributionRank(
    flow: StateFlow<FamilyHomePageViewModel.FamilyHomeUiState>,
    activity: FamilyHomePageActivity
) {
    flow.mapNotNull { it.details }.distinctUntilChanged().collect {
        activity.renderContributionRank(it)
    }
}

/**
 * The join button: hidden for the family's leader and admins (-2), "joined" style for a member of
 * this family, the join style for everyone else.
 */
suspend fun collectJoinButton(
    flow: StateFlow<FamilyHomePageViewModel.FamilyHomeUiState>,
    activity: FamilyHomePageActivity
) {
    val familyId = activity.intent.getIntExtra("familyRid", 0)
    flow.map { it.memberStatus }.distinctUntilChanged().collect { status ->
        val binding = activity.binding
        binding.mApplyJoinAnim.isVisible = status != -2
        if (status == familyId) {
            binding.mApplyJoin.setText(R.string.family_joined)
            activity.joinBg(binding.mApplyJoin, false)
        } else {
            binding.mApplyJoin.setText(R.string.txt_join)
            activity.joinBg(binding.mApplyJoin, true)
        }
    }
}

/**
 * The applicants row, shown to the leader and admins only, with the count of waiting requests.
 */
suspend fun FamilyHomePageActivity.collectApplicants(
    flow: StateFlow<FamilyHomePageViewModel.FamilyHomeUiState>
) {
    flow.map { (it.memberStatus == -2) to (it.details?.applicants ?: 0) }
        .distinctUntilChanged()
        .collect { (admin, applicants) ->
            binding.viewFamilyPage.mFamilyApplicantsContent.isVisible = admin
            binding.viewFamilyPage.mTxtApplicantsNum.isVisible = admin && applicants > 0
            binding.viewFamilyPage.mTxtApplicantsNum.text = applicants.toString()
        }
}

/**
 * The toolbar title is the family's name.
 */
suspend fun FamilyHomePageActivity.collectToolbarTitle(
    flow: StateFlow<FamilyHomePageViewModel.FamilyHomeUiState>
) {
    flow.mapNotNull { it.details?.info?.name }.distinctUntilChanged().collect {
        binding.ysToolbar.setTitle(it)
    }
}

/**
 * The member count, as "members/maximum".
 */
suspend fun collectMemberCount(
    flow: StateFlow<FamilyHomePageViewModel.FamilyHomeUiState>,
    activity: FamilyHomePageActivity
) {
    flow.mapNotNull { it.details?.members }.distinctUntilChanged().collect {
        activity.binding.viewFamilyPage.mTxtFamilyMember.text = activity.getString(
            R.string.family_member_value, it.curMember.toString(), it.maxMember.toString()
        )
    }
}

/**
 * The member rooms replace the grid's content on each new list.
 */
suspend fun collectMemberRooms(
    flow: StateFlow<FamilyHomePageViewModel.MemberRoomState>,
    activity: FamilyHomePageActivity
) {
    flow.map { it.list }.distinctUntilChanged().collect { list ->
        activity.mMemberRoomAdapter.clear()
        activity.mMemberRoomAdapter.addAll(list)
    }
}

/**
 * Each answer ends the refresh or load-more that asked for it; with no more pages, loading more
 * is switched off.
 */
suspend fun collectMemberRoomsLoadEnd(
    flow: StateFlow<FamilyHomePageViewModel.MemberRoomState>,
    activity: FamilyHomePageActivity
) {
    flow.collect { state ->
        val refresh = activity.binding.mSmartRefreshLayout
        when (state.loadType) {
            1 -> refresh.finishRefresh()
            2 -> refresh.finishLoadMore()
        }
        refresh.setEnableLoadMore(state.hasMore)
    }
}

/**
 * An empty list shows the no-rooms note in place of the grid.
 */
suspend fun collectMemberRoomsEmpty(
    flow: StateFlow<FamilyHomePageViewModel.MemberRoomState>,
    activity: FamilyHomePageActivity
) {
    flow.map { it.loadType != 0 && it.list.isEmpty() }.distinctUntilChanged().collect { empty ->
        activity.binding.viewFamilyPage.mTxtMemberRoomEmpty.visibility =
            if (empty) View.VISIBLE else View.GONE
        activity.binding.viewFamilyPage.mFamilyMemberRoomRecyclerView.visibility =
            if (empty) View.GONE else View.VISIBLE
    }
}
