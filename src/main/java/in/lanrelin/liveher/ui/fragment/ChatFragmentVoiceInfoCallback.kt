/*
 * A single voice-info callback whose invocation ignores its argument.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.VoiceInfo

internal object ChatFragmentVoiceInfoCallback: (VoiceInfo) -> Unit {
    override fun invoke(voiceInfo: VoiceInfo) {}
}
