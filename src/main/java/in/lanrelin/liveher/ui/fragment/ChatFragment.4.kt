/*
 * Handles taps inside the rows of a chat list through itemClick, choosing the action from the row
 * model's type and the id of the tapped view. For a ChatDataBean row it resends a message,
 * previews a gift, opens a flash photo, toggles voice playback, shows a large image, opens a
 * profile, puts a recalled message back in the input box, or removes a failed row. For a
 * ChatLoadingBean row it asks the presenter for more history. All branches share chat2Adapter,
 * aid, ridData, userBean, presenter and mViewModel, and change rows through the adapter before or
 * after calling into the view model.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentChatBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mall.ui.fragms.EffectPreviewDialogFragment
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatLoadingBean
import `in`.lanrelin.liveher.model.ChatTimeBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.QuickInteractionBO
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.play.record.RecordManager
import `in`.lanrelin.liveher.presenters.NewChatPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.FlashPhotoViewActivity
import `in`.lanrelin.liveher.ui.adapter.Chat2Adapter
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface
import `in`.lanrelin.liveher.utils.EmoticonsKeyboardUtils
import `in`.lanrelin.liveher.utils.FileUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.LikeMoodDeleteDialog
import `in`.lanrelin.liveher.widget.dialog.MoodEmojiListDialog
import java.io.File
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

/**
 * A chat screen that also acts as the list's click listener, the media player's completion
 * listener and the listener for the mood emoji dialogs, so the adapter and dialogs call back into
 * this one object.
 */
class ChatFragment : BaseViewBindingFragment<FragmentChatBinding>(),
    NewChatInterface, View.OnClickListener, ChatDateItemClickListener,
    MediaPlayer.OnCompletionListener, BusinessHandler,
    MoodEmojiListDialog.OnEmojiSelectListener, LikeMoodDeleteDialog.OnEmojiDeleteListener {

    /**
     * Must be assigned before any row click, because most branches read or update rows through it.
     */
    lateinit var chat2Adapter: Chat2Adapter
    /**
     * May stay null; the gift preview then passes empty strings for the peer's head and name.
     */
    @JvmField
    var userBean: UserBean? = null
    /**
     * The conversation target passed to every send and upload request built here; reading it
     * before it is set throws.
     */
    lateinit var aid: String
    /**
     * Only its rid is read here, as the peer's rid in gift previews.
     */
    lateinit var ridData: RidData
    lateinit var head: String
    /**
     * Used only by the loading row to fetch older messages.
     */
    lateinit var presenter: NewChatPresenter

    @SuppressLint("CheckResult")
    override fun itemClick(pos: Int, type: MsgType, v: View) {
        canKeyBarodClose()
        // Smart cast: inside this branch type is a ChatDataBean; rows of any other type except
        // ChatLoadingBean are ignored.
        if (type is ChatDataBean) {
            when (v.id) {
                R.id.item_icon -> {
                    val bean = type
                    // The row gets state 1 and is redrawn before the request is made, so the UI
                    // changes even though the send result arrives later.
                    bean.states = 1
                    chat2Adapter.updateItem(pos)

                    if (bean.msgType == 1) { // text
                        mViewModel.sendMsg(
                            bean.timestamp,
                            RequestFactory.createSendTextMsgRequest(bean.msg, aid)
                        )
                    } else if (bean.msgType == 2) { // voice
                        // For voice the key is chosen in order: tempMsg, then info.objectKey, and
                        // only if both are empty is the voice uploaded again.
                        if (!TextUtils.isEmpty(bean.tempMsg)) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendVoiceMsgRequest(
                                    bean.tempMsg,
                                    aid,
                                    bean.info.time
                                )
                            )
                        } else if (bean.info.objectKey.isNotEmpty()) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendVoiceMsgRequest(
                                    bean.info.objectKey,
                                    aid,
                                    bean.info.time
                                )
                            )
                        } else {
                            // No uploaded key exists, so upload runs first; the message is
                            // identified by its timestamp in this call, as it is in sendMsg.
                            mViewModel.uploadVoice(aid, bean.timestamp, bean.msg, bean.info)
                        }
                    } else if (bean.msgType == 3) { // pic
                        if (bean.info.objectKey.isNotEmpty()) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendPicMsgRequest(
                                    bean.info.objectKey,
                                    aid,
                                    bean.info.width,
                                    bean.info.height,
                                    bean.info.size
                                )
                            )
                        } else {
                            mViewModel.uploadPicture(aid, bean.timestamp, bean.msg, bean.info)
                        }
                    } else if (bean.msgType == 30) { // flash pic
                        // The flash quota is checked before use: with mFlashNum 1 a resend goes
                        // through and leaves 0, and the next resend only shows the toast.
                        if (mViewModel.mFlashNum <= 0) {
                            ToastUtil.showShortToast(getStr(R.string.chat_24465))
                            return
                        }
                        // The quota is taken before the send or upload call is made.
                        mViewModel.mFlashNum--
                        if (bean.info.objectKey.isNotEmpty()) {
                            mViewModel.sendMsg(
                                bean.timestamp,
                                RequestFactory.createSendPicMsgRequest(
                                    bean.info.objectKey,
                                    aid,
                                    bean.info.width,
                                    bean.info.height,
                                    bean.info.size,
                                    true
                                )
                            )
                        } else {
                            // The trailing true marks the upload as a flash picture, matching the
                            // flag passed to the send request above.
                            mViewModel.uploadPicture(
                                aid,
                                bean.timestamp,
                                bean.msg,
                                bean.info,
                                true
                            )
                        }
                    } else if (bean.msgType == 29) {
                        // quick interaction
                        val quickInteractionBO = QuickInteractionBO().apply {
                            // Only the emoji id is copied from the row into the request object.
                            emojiId = bean.quickInteractionEmojiId
                        }
                        mViewModel.sendMsg(
                            bean.timestamp,
                            RequestFactory.createSendQuickInteractionMsgRequest(
                                aid,
                                quickInteractionBO
                            )
                        )
                    } else if (bean.msgType == 26) {
                        // emoji
                        mViewModel.sendMsg(
                            bean.timestamp,
                            RequestFactory.createSendEmojiMsgRequest(bean.msg, aid)
                        )
                    }
                }

                R.id.item_gift -> { // Gift preview
                    // The argument order depends on isSend: for the user's own gift, the locally
                    // stored head, name and new_rid fill the first identity slots and the peer's
                    // data fills the second; otherwise the two are swapped. A missing stored value
                    // becomes an empty string.
                    if ((type as ChatDataBean).isSend) {
                        EffectPreviewDialogFragment(
                            requireContext(), type.info.giftId, type.info.gatype, "", "", 1, null,
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "head"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "name"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "new_rid"),
                                ""
                            ) ?: "",
                            userBean?.head ?: "", userBean?.name ?: "",
                            ridData.rid, type.info.fusionId, type.info.fusionName, type.info.fusionHead
                        ).show()
                    } else {
                        EffectPreviewDialogFragment(
                            requireContext(), type.info.giftId, type.info.gatype, "", "", 1, null,
                            userBean?.head ?: "", userBean?.name ?: "", ridData.rid,
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "head"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "name"),
                                ""
                            ) ?: "",
                            YSPreferencesManager.mMMKV?.getString(
                                getKey(YSPreferencesManager.prefix, "new_rid"),
                                ""
                            ) ?: "",
                            type.info.fusionId, type.info.fusionName, type.info.fusionHead
                        ).show()
                    }
                }

                R.id.item_flash_status -> { // Flash status
                    // The click is ignored if the row's state is not 0, or if isValid holds for
                    // the view field on the viewer's side: fromUidView when the message came from
                    // the current user, toUidView otherwise.
                    if (type.states != 0 || if (isYouSelf(type.fromUid)) isValid(type.info.fromUidView) else isValid(
                            type.info.toUidView
                        )
                    ) {
                        return
                    }

                    FlashPhotoViewActivity.start(
                        requireActivity(),
                        type.msg,
                        type.msgId
                    )
                }

                R.id.item_voice -> { // voice: chek voice status
                    // States 1 and 2 are ignored, 3 stops playback and returns the row to 0, and
                    // any other state starts playback.
                    if (type.states == 1 || type.states == 2) {
                        return
                    } else if (type.states == 3) { // playing: stop
                        RecordManager.getInstance().stop()
                        type.states = 0
                    } else {
                        // This fragment's own completion handler runs with null before the row is
                        // marked 3, so its cleanup happens before the new playback starts.
                        onCompletion(null)
                        type.states = 3
                        // A local file is played directly; otherwise Glide downloads msg as a File
                        // and playback starts with that file's path once it is ready.
                        if (FileUtils.isExsit(type.msg)) {
                            RecordManager.getInstance().playUrl(type.msg, true, true)
                        } else {
                            Glide.with(requireContext()).asFile().load(type.msg)
                                .into(object : CustomTarget<File>() {
                                    override fun onResourceReady(
                                        resource: File,
                                        transition: Transition<in File>?
                                    ) {
                                        RecordManager.getInstance().playUrl(resource.absolutePath, true, true)
                                    }

                                    // Nothing is held beyond the file path, so there is nothing to
                                    // release when the load is cleared.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }
                    }
                    // Runs after both the stop and the play branch so the row shows its new state;
                    // the early return for states 1 and 2 skips it.
                    chat2Adapter.updateItem(pos)
                }

                R.id.item_image -> {
                    // Shows the single url in msg, uses the tapped view as the transition source,
                    // hides the indicator, and uses a no-op preload callback.
                    Diooto(requireContext())
                        .indicatorVisibility(View.GONE)
                        .urls(type.msg)
                        .type(DiootoConfig.PHOTO)
                        .immersive(true)
                        .views(v)
                        .loadPhotoBeforeShowBigImage { _, _ -> }
                        .start()

                }

                R.id.item_header -> { // Profile
                    // The second argument is 4000 when the row's sender differs from the stored
                    // uid and 0 otherwise; if no uid is stored the comparison is with an empty
                    // string, so any non-empty fromUid gives 4000.
                    LoginManager.getInstance().goHomePage(
                        type.fromUid,
                        if (type.fromUid != (YSPreferencesManager.mMMKV?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: "")) {
                            4000
                        } else {
                            0
                        }
                    )
                    // The analytics event is logged for both own and other users' headers.
                    Count.getInstance().onEvent("chat_item_head_click")
                }

                R.id.item_msg_edit -> {
                    // getOrNull skips the edit when pos is out of range, and the row is read again
                    // from the adapter rather than taken from type.
                    chat2Adapter.allData.getOrNull(pos)?.let {
                        if (it is ChatDataBean) {
                            binding.etChat.setText(it.msg)
                            // The cursor moves to the end and the keyboard opens only when the
                            // restored text is not empty.
                            if (!TextUtils.isEmpty(binding.etChat.text)) {
                                binding.etChat.setSelection(binding.etChat.length())
                                EmoticonsKeyboardUtils.openSoftKeyboard(binding.etChat)
                            }
                        }
                    }
                    Count.getInstance().onEvent("msg_recall_edit_click")
                }

                R.id.item_failed -> { // fail: list item fail tip
                    // Any pending picture upload for this timestamp is cancelled, whatever the
                    // row's message type.
                    mViewModel.cancelUploadPicture(type.timestamp)
                    // Looks for the time header whose time equals this message's timestamp; if one
                    // exists, the row just above the failed message is removed, which assumes that
                    // header sits directly before it.
                    val delT: MsgType? = chat2Adapter.allData.lastOrNull { msgType ->
                        msgType is ChatTimeBean && msgType.time == type.timestamp
                    }
                    delT?.apply {
                        chat2Adapter.remove(pos - 1)
                    }
                    // Removed by object rather than index, so the shift caused by removing the
                    // header above does not affect it.
                    chat2Adapter.remove(type)
                }

                R.id.item_gift_inv -> {
                    // The gift invitation row opens the gift panel without reading the row.
                    showGiftPanel()
                }
            }
        } else if (// loading:
            type is ChatLoadingBean
        ) {
            // Only the undo_data_text view on a loading row loads more; other taps on that row do
            // nothing.
            if (v.id == R.id.undo_data_text) {
                presenter.loadMore()
            }
        }
    }
}
