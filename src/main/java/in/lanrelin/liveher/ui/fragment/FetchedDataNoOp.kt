/*
 * A shared VoiceInfo callback that ignores its argument, for callers that need no action.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.VoiceInfo

internal object FetchedDataNoOp : (VoiceInfo) -> Unit {

    override fun invoke(voiceInfo: VoiceInfo) {
        // 什么都不做
    }
}
