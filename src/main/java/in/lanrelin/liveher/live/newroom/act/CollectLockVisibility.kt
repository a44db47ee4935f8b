/*
 * Shows the lock label in the top bar only while roomLock equals 1, and hides it for every other
 * value.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectLockVisibility(uiStateFlow: StateFlow<RoomViewModel.UiState>) {
  uiStateFlow.map { it.roomLock }.distinctUntilChanged().collect {
    // GONE also removes the label's space from the layout.
    topFunBinding.txtPublishLock.visibility = if (it == 1) View.VISIBLE else View.GONE
  }
}
