/*
 * The end of an in-room game: one row per player, as the game-result message carries them.
 */
package `in`.lanrelin.liveher.ui.state

import com.qualebex.proto.BrarimexProtoRoom

data class SudGameResult(val result: List<BrarimexProtoRoom.SudGameResultInfo> = emptyList())
