/*
 * A stateless VoiceInfo callback that does nothing, and as an object it is a single shared
 * instance.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.VoiceInfo

/**
 * 不执行任何操作的单例对象
 */
internal object InitVoiceNoOp : (VoiceInfo) -> Unit {

    override fun invoke(voiceInfo: VoiceInfo) {
        // 什么都不做
    }
}
