/*
 * Picks a row layout for each chat list entry in a RecyclerArrayAdapter. getViewType turns an item
 * into an integer code: ChatDataBean messages are split by msgType and by whether fromUid matches
 * the stored local uid, while time, warning, loading, intercept and tips beans get fixed codes.
 * OnCreateViewHolder then maps that code to a holder class, passing every holder the same
 * listener. The two when blocks are linked only by these numbers, so a new message kind needs a
 * matching branch in both. Any code without a branch renders as ChatNotSupportHolder.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatInterceptBean
import `in`.lanrelin.liveher.model.ChatLoadingBean
import `in`.lanrelin.liveher.model.ChatTimeBean
import `in`.lanrelin.liveher.model.ChatTipsBean
import `in`.lanrelin.liveher.model.ChatWarningBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.ui.holder.ChatDressSendReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatDressSendSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatEmojiReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatEmojiSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatEventReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatEventSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatFlashPhotoReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatFlashPhotoSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatGiftReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatGiftSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatH5ShareReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatH5ShareSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatLoadingHolder
import `in`.lanrelin.liveher.ui.holder.ChatMeRecallHolder
import `in`.lanrelin.liveher.ui.holder.ChatNotSupportHolder
import `in`.lanrelin.liveher.ui.holder.ChatOtherRecallHolder
import `in`.lanrelin.liveher.ui.holder.ChatPictureReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatPictureSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatSendInterceptHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareFamilyReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareFamilySendHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareGameReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareGameSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareRoomReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareRoomSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareTopicReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatShareTopicSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatTextReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatTextSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatTimeHolder
import `in`.lanrelin.liveher.ui.holder.ChatTipsHolder
import `in`.lanrelin.liveher.ui.holder.ChatVoiceReceiveHolder
import `in`.lanrelin.liveher.ui.holder.ChatVoiceSendHolder
import `in`.lanrelin.liveher.ui.holder.ChatWarningHolder
import `in`.lanrelin.liveher.ui.holder.QuickInteractionReceiveHolder
import `in`.lanrelin.liveher.ui.holder.QuickInteractionSendHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 单聊适配器
 */
class Chat2Adapter(context: Context, val listener: ChatDateItemClickListener) :
    RecyclerArrayAdapter<MsgType?>(context) {

    /**
     * 是否是自己发的消息
     */
    fun isYouSelf(uid: String?): Boolean {
        // The local uid is read from YSPreferencesManager.mMMKV under the key that getKey builds
        // from the manager's prefix and "uid". A missing store or value falls back to the default
        // before the comparison.
        val key = getKey(YSPreferencesManager.prefix, "uid")
        val mmkv: SharedPreferences? = YSPreferencesManager.mMMKV
        // A null uid never matches, since a non-null string is compared with null. This lookup
        // runs again for every message row that getViewType resolves.
        return (mmkv?.getString(key, "") ?: "") == uid
    }

    /**
     * Every code here comes from getViewType below. For message kinds, each sent code is followed
     * by its received code, for example 1 for sent text and 2 for received text. Codes with no
     * branch, including the 0 that getViewType returns for unknown items, fall to
     * ChatNotSupportHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            1 -> {//发出文本
                return ChatTextSendHolder(parent, listener)
            }

            2 -> {//收到文本
                return ChatTextReceiveHolder(parent, listener)
            }

            3 -> {//发出的语音
                return ChatVoiceSendHolder(parent, listener)
            }

            4 -> {//收到语音
                return ChatVoiceReceiveHolder(parent, listener)
            }

            // Codes 5, 6, 7, 28 and 42 belong to non-message beans and have no sent or received
            // variant.
            5 -> {//时间
                return ChatTimeHolder(parent, listener)
            }

            6 -> {//警告
                return ChatWarningHolder(parent, listener)
            }

            7 -> {//加载
                return ChatLoadingHolder(parent, listener)
            }

            8 -> {//发出的图片
                return ChatPictureSendHolder(parent, listener)
            }

            9 -> {//收到的图片
                return ChatPictureReceiveHolder(parent, listener)
            }

            // Recall rows split on sender: 10 when the message's fromUid is the local user, 11
            // otherwise.
            10 -> {//自己撤回消息
                return ChatMeRecallHolder(parent, listener)
            }

            11 -> {//撤回消息
                return ChatOtherRecallHolder(parent, listener)
            }

            // Message types 7 and 8 both arrive here as 15 or 16, so the gift holders receive both
            // kinds.
            15 -> {//礼物
                return ChatGiftSendHolder(parent, listener)
            }

            16 -> {//礼物
                return ChatGiftReceiveHolder(parent, listener)
            }

            17 -> {//名片
                return ChatShareSendHolder(parent, listener)
            }

            18 -> {//名片
                return ChatShareReceiveHolder(parent, listener)
            }

            // Room share rows come from msgType 21.
            19 -> {//ROOM
                return ChatShareRoomSendHolder(parent, listener)
            }

            20 -> {//ROOM
                return ChatShareRoomReceiveHolder(parent, listener)
            }

            22 -> {//装扮
                return ChatDressSendSendHolder(parent, listener)
            }
            23 -> {//装扮
                return ChatDressSendReceiveHolder(parent, listener)

            }

            24 -> {//活动
                return ChatEventSendHolder(parent, listener)
            }

            25 -> {//活动
                return ChatEventReceiveHolder(parent, listener)
            }

            // H5 share rows come from msgType 24.
            26 -> {//H5
                return ChatH5ShareSendHolder(parent, listener)
            }

            27 -> {//H5
                return ChatH5ShareReceiveHolder(parent, listener)
            }

            // Code 28 comes only from a ChatInterceptBean, never from a ChatDataBean msgType.
            28 -> {
                //您与该用户之间未成为
                return ChatSendInterceptHolder(parent, listener)
            }

            29 -> {
                return ChatShareFamilySendHolder(parent, listener)
            }

            30 -> {
                return ChatShareFamilyReceiveHolder(parent, listener)
            }

            31 -> {
                return ChatEmojiSendHolder(parent, listener)
            }

            32 -> {
                return ChatEmojiReceiveHolder(parent, listener)
            }

            // Topic share rows come from msgType 27.
            33 -> {
                return ChatShareTopicSendHolder(parent, listener)
            }

            34 -> {
                return ChatShareTopicReceiveHolder(parent, listener)
            }
            35 -> {
                return ChatShareGameSendHolder(parent, listener)
            }
            36 -> {
                return ChatShareGameReceiveHolder(parent, listener)
            }
            // The numbering jumps from 36 to 40 here; getViewType produces 40 and 41 for msgType
            // 29.
            40 -> {
                return QuickInteractionSendHolder(parent, listener)
            }
            41 -> {
                return QuickInteractionReceiveHolder(parent, listener)
            }

            42 -> {
                return ChatTipsHolder(parent, listener)
            }
            // Flash photo rows come from msgType 30 as 43 or 44.
            43 -> {
                return ChatFlashPhotoSendHolder(parent, listener)
            }
            44 -> {
                return ChatFlashPhotoReceiveHolder(parent, listener)
            }


            else -> return ChatNotSupportHolder(parent, listener)
        }

    }

    /**
     * Returns the code for the item at a position. A null item, an unknown bean class or an
     * unknown msgType all give 0, which OnCreateViewHolder renders with ChatNotSupportHolder. For
     * example, a ChatDataBean with msgType 3 whose fromUid equals the stored uid gives 8, the sent
     * picture holder; from anyone else it gives 9.
     */
    override fun getViewType(position: Int): Int {
        // Every branch inside run returns from getViewType directly, so only a null item reaches
        // the final return.
        getItem(position)?.run {
            when (this) {
                is ChatDataBean -> {
                    // msgType values and view codes are separate numbering schemes: msgType 3 maps
                    // to 8 or 9, and msgType 20 maps to 17 or 18. They must not be mixed up when
                    // adding cases.
                    return when (msgType) {
                        //文本
                        1 -> {
                            // Each message branch passes the message's fromUid to isYouSelf; true
                            // picks the sent code and false the received one.
                            when (isYouSelf(fromUid)) {
                                true -> 1
                                false -> 2
                            }
                        }

                        //语音
                        2 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 3
                                false -> 4
                            }
                        }

                        //图片
                        3 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 8
                                false -> 9
                            }
                        }

                        //撤回
                        4 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 10
                                false -> 11
                            }
                        }

                        //礼物
                        7,
                        8,
                            -> {
                            // Both gift msgTypes, 7 and 8, choose the same pair, 15 and 16.
                            when (isYouSelf(fromUid)) {
                                true -> 15
                                false -> 16
                            }
                        }

                        //名片
                        20 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 17
                                false -> 18
                            }
                        }
                        //分享Room
                        21 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 19
                                false -> 20
                            }
                        }
                        //分享装扮
                        22 -> {
                            // msgType 22 maps to code 22 when sent, but its received code is 23,
                            // which is unrelated to msgType 23.
                            when (isYouSelf(fromUid)) {
                                true -> 22
                                false -> 23
                            }
                        }

                        //分享活动
                        23 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 24
                                false -> 25
                            }
                        }

                        //分享H5
                        24 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 26
                                false -> 27
                            }
                        }

                        //分享 家族相关
                        25 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 29
                                false -> 30
                            }
                        }
                        //分享 表情消息
                        26 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 31
                                false -> 32
                            }

                        }

                        //分享 ImTopic消息
                        27 -> {

                            when (isYouSelf(fromUid)) {
                                true -> 33
                                false -> 34
                            }

                        }
                        //游戏
                        28 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 35
                                false -> 36
                            }
                        }
                        //快捷互动
                        29 -> {
                            // Quick interaction skips to codes 40 and 41, past the range used by
                            // the other shares.
                            when (isYouSelf(fromUid)) {
                                true -> 40
                                false -> 41
                            }
                        }
                        //闪照
                        30 -> {
                            when (isYouSelf(fromUid)) {
                                true -> 43
                                false -> 44
                            }
                        }

                        else -> {
                            // An unrecognised msgType, including 5, 6 and 9 to 19, which have no
                            // branch here, yields 0.
                            return 0
                        }
                    }
                }

                is ChatTimeBean -> {
                    // Non-message beans are matched by class and ignore fromUid, so they never
                    // call isYouSelf.
                    return 5
                }

                is ChatWarningBean -> {
                    return 6
                }

                is ChatLoadingBean -> {
                    return 7
                }

                is ChatInterceptBean -> {
                    // Intercept beans share the code space with message rows. Code 28 is kept for
                    // them, even though msgType 28 means a game share and maps to 35 or 36.
                    return 28
                }

                is ChatTipsBean -> {
                    return 42
                }

                else -> {
                    return 0
                }
            }

        }
        // Reached only when getItem returns null.
        return 0
    }

}
