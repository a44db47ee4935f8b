/*
 * Recalculates the dialog's experience whenever the experience field of the user level flow
 * changes.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.gift_anim.model.UserLevelInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 监听等级经验值变化并重新计算经验
 */
suspend fun observeExperience(userLevelFlow: MutableStateFlow<UserLevelInfo>, dialog: GiftPanelDialog) {
    // distinctUntilChanged drops updates that change other fields but leave experience equal.
    userLevelFlow
        .map { it.experience }
        .distinctUntilChanged()
        .collect(GiftPanelExperienceCollector(dialog))
}
