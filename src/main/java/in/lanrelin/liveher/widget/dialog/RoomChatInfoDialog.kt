/*
 * Helpers for RoomChatInfoDialog that react to a chat view model's UI state and to SVGA gift
 * playback. Each collector class wraps the state flow in a hand-written mapping flow that keeps
 * one non-null field, passes it through distinctUntilChanged and applies it to the dialog's
 * binding. collectState suspends while collecting, so it has to be launched from a coroutine. Both
 * collectors read dialog.binding and dialog.aid. GiftAnimCallback only acts when playback
 * finishes.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.View
import androidx.core.view.isVisible
import com.opensource.svgaplayer.SVGACallback
import `in`.lanrelin.liveher.databinding.DialogRoomChatPrivateBinding
import `in`.lanrelin.liveher.event.UserListInterceptEvent
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.ui.viewmodel.ChatViewModel
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.greenrobot.eventbus.EventBus

internal class GiftAnimCallback(private val binding: DialogRoomChatPrivateBinding) : SVGACallback {
    override fun onStep(frame: Int, percentage: Double) {}

    /**
     * Hides both the group and the SVGA view together, so neither stays visible once the animation
     * has ended.
     */
    override fun onFinished() {
        binding.groupChatGiftAnim.visibility = View.GONE
        binding.svgaChatGiftAnimSvga.visibility = View.GONE
    }

    override fun onRepeat() {}
}

internal object FetchedDataHandler : (VoiceInfo) -> Unit {
    override fun invoke(it: VoiceInfo) {}
}

internal object InitVoiceInfoHandler : (VoiceInfo) -> Unit {
    override fun invoke(it: VoiceInfo) {}
}

internal class ChatTipsCollectAction(
    private val flow: MutableStateFlow<ChatViewModel.UiStatus>,
    private val dialog: RoomChatInfoDialog
) {
    /**
     * A StateFlow never completes, so this suspends until the calling coroutine is cancelled.
     * distinctUntilChanged means that a repeated flag, such as true followed by true, shows the
     * tip only once.
     */
    suspend fun collectState() {
        flow.asIntercept().distinctUntilChanged().collect(ChatTipsInterceptAction())
    }

    private inner class ChatTipsMappingFlow(private val source: Flow<ChatViewModel.UiStatus>) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ChatTipsMappingCollector(collector))
        }
    }

    private fun MutableStateFlow<ChatViewModel.UiStatus>.asIntercept() =
        ChatTipsMappingFlow(this@asIntercept)

    private inner class ChatTipsMappingCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<ChatViewModel.UiStatus> {
        override suspend fun emit(value: ChatViewModel.UiStatus) {
            // Null tip values are dropped rather than forwarded, so only real true or false values
            // reach distinctUntilChanged.
            value.chatInterceptTips?.let {
                collector.emit(it)
            }
        }
    }

    // Shows the intercept tip for three seconds when it is enabled for this user.
    private inner class ChatTipsInterceptAction : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The tip appears only when the flag is true and the per-aid check also passes. The
            // delay suspends this collector for 3000 ms, so later state values are not handled
            // until the tip is hidden again.
            if (value && Rubbish.isShowInterceptTips(dialog.aid)) {
                dialog.binding.chatInterceptTips.visibility = View.VISIBLE
                delay(3000)
                dialog.binding.chatInterceptTips.visibility = View.GONE
            }
        }
    }
}

internal class CollectUiStateInterceptor(
    private val flow: MutableStateFlow<ChatViewModel.UiStatus>,
    private val dialog: RoomChatInfoDialog
) {
    suspend fun collectState() {
        // Each distinct non-null intercept count updates the icon and is broadcast. For example, 3
        // then 3 posts once, while 3 then 0 hides the icon and posts 0.
        flow.asIntercept().distinctUntilChanged().collect(InterceptActionCollector(dialog))
    }

    private fun MutableStateFlow<ChatViewModel.UiStatus>.asIntercept() =
        InterceptMappingFlow(this)

    private class InterceptActionCollector(private val dialog: RoomChatInfoDialog) :
        FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Any positive count shows the icon, and zero or a negative count hides it.
            dialog.binding.imgIntercept.isVisible = value > 0
            // The event is posted after the icon update and pairs the count with the dialog's aid.
            EventBus.getDefault().post(UserListInterceptEvent(value, dialog.aid))
        }
    }

    private class InterceptMappingCollector(private val collector: FlowCollector<Int>) :
        FlowCollector<ChatViewModel.UiStatus> {
        override suspend fun emit(value: ChatViewModel.UiStatus) {
            // As with the tips mapping, null intercept values are skipped instead of being
            // forwarded.
            value.intercept?.let {
                collector.emit(it)
            }
        }
    }

    private class InterceptMappingFlow(private val source: Flow<ChatViewModel.UiStatus>) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(InterceptMappingCollector(collector))
        }
    }
}
