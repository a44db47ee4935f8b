/*
 * A shared no-op VoiceInfo callback that discards the info it is given.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.VoiceInfo

/**
 * 空操作实现
 */
internal object InitEmojiVoiceNoOp : (VoiceInfo) -> Unit {

    override fun invoke(voiceInfo: VoiceInfo) {
        // 什么都不做
    }
}
