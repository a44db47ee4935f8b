/*
 * Shows the banner red-dot label only when the label version in the UI state is non-empty and
 * differs from the value stored under bc_game_new_version. collectBannerState saves that value
 * after a banner click, which hides the label until a new version arrives.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun YSGameRoomActivity.collectBannerLabelState(flow: MutableStateFlow<GameRoomUiState>) {
    flow.mapBannerLabelFlow().distinctUntilChanged().collect { value ->
        // 游戏版本banner 红点标签
        binding.mBannerLabel.visibility =
            if (value.isNotEmpty() && (YSPreferencesManager.getValue(
                    "bc_game_new_version",
                    ""
                ) != value)
            ) View.VISIBLE else View.GONE
    }
}
