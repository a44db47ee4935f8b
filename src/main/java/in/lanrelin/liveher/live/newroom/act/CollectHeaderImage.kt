/*
 * Watches the room header image URL in the UI state and reloads the publish header image whenever
 * it changes, falling back to a day or night default cover.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectHeaderImage(uiStateFlow: StateFlow<RoomViewModel.UiState>) {
  // distinctUntilChanged means states that repeat the same roomHead cause no reload and no
  // app-level update.
  uiStateFlow.map { it.roomHead }.distinctUntilChanged().collect {
    val im = topFunBinding.imgPublishHeader
    if (it.isNotEmpty()) {
      CommonApplication.getInstance().appViewModel.updateRoomHead(it)
      im.loadImage(it, im.context) {
        transform(CenterCropRoundCornerTransform(8.getDp()))
        placeholder(if (NightModeUtil.nightMode) R.drawable.f_default_cover_4_day_night else R.drawable.f_default_cover_4)
      }
    } else {
      // An empty URL skips the app-level update and loads the default cover directly, with no
      // transform.
      im.loadImage(if (NightModeUtil.nightMode) R.drawable.f_default_cover_4_day_night else R.drawable.f_default_cover_4, im.context)
    }
  }

}
