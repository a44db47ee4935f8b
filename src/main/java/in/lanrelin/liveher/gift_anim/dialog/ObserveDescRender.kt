/*
 * Passes only changes of the showDesc flag from the user level flow to the dialog's description
 * rendering, through GiftPanelRenderDescCollector.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.gift_anim.model.UserLevelInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 监听用户等级信息变化，刷新经验视图的描述内容
 */
suspend fun observeDescRender(userLevelFlow: MutableStateFlow<UserLevelInfo>, dialog: GiftPanelDialog) {
    // A StateFlow never completes, so this call suspends until its coroutine is cancelled.
    userLevelFlow
        .map { it.showDesc }
        .distinctUntilChanged()
        .collect(GiftPanelRenderDescCollector(dialog))
}
