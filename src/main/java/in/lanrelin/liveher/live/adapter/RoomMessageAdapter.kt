/*
 * Picks a view holder for each room chat message. getViewType returns the item's messageType
 * unchanged, so RecyclerView passes that number straight to OnCreateViewHolder as the view type.
 * Each listed type maps to one holder, and any unlisted type falls back to RoomMessageHolder. Some
 * holders get a ViewGroup built by the create…Layout helpers; the rest get only parent and build
 * their own view from it. A new message type shows up with its own look only after a branch is
 * added here.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.ViewGroup

import com.brarimex.room_pk.ui.holder.PKRoomMsgHolder

import `in`.lanrelin.liveher.databinding.ViewRoomGameGuideBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.layout.*
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.ui.holder.RoomGameGuideHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomMessageAdapter(context: Context) :
    RecyclerArrayAdapter<ZegoRoomMessage>(context) {

    /**
     * Every branch returns at once, so at most one holder is built per call; control reaches the
     * fallback only when no label matches viewType.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            // Two message types share the text holder, so both look the same in the list.
            1, 222 -> {
                //文字消息
                return RoomTextMsgHolder(createRoomTextMsgItemLayout(parent))
            }
            2 -> {
                //图片消息
                return RoomPicMsgHolder(createRoomPicMsgItemLayout(parent))
            }
            921 -> {
                //视频消息
                return RoomSuggestVideoMsgHolder(createRoomVideoMsgItemLayout(parent))
            }

            958 -> {
                return RoomRandomGiftMsgHolder(createRoomRandomGiftMsgItemLayout(parent))
            }
            211 -> {
                //送礼消息
                return RoomGiftMsgHolder(createRoomGiftMsgItemLayout(parent))
            }

            // createRoomGameJoinLayout supplies the view for 944, 956, 962 and 969, while
            // different holders fill it.
            944 -> {
                //加入房间
                return RoomJoinGameMsgHolder(createRoomGameJoinLayout(parent))
            }

            959 -> {
                //辣妹引导麦位
                return RoomMIcUpMsgHolder(parent)
            }


            // From here on, most branches pass only parent, and the holder creates its own view.
            933 -> return RoomFollowMeMsgHolder(parent)
            934 -> return RoomRecommendFollowMsgHolder(parent)
            932 -> return RoomAddFriendsMsgHolder(parent)
            964 -> {
                //加入房间
                return JoinedRoomNewMsgHolder(parent)
            }
            214 -> {
                //halo way 成为成员
                return RoomBecomeMemberMsgHolder(parent)
            }
            946 -> {
                //halo way 加入房间
                return JoinedRoomMsgHolder(parent)
            }
            26 -> {
                return RoomEmojiMsgHolder(createRoomEmojiMsgItemLayout(parent))
            }
            907 -> {
                return RoomActivityRankMsgHolder(parent)
            }

            954 -> {
                return RoomVoiceChangerGiftMsgHolder(createRoomVoiceChangerGiftMsgItemLayout(parent))
            }
            245 -> {
                return RoomLuckyNumMsgHolder(createRoomLuckyNumItemLayout(parent))
            }

            951 -> {
                return RoomLuckyNumMsgV1Holder(createRoomLuckyNumItemLayoutV1(parent))
            }
            950 -> {
                return RoomLuckyNumMateMsgHolder(createRoomLuckyNumMateItemLayout(parent))
            }

            722 -> {
                //广播消息
                return RoomAnnouonceMsgHolder(parent)
            }
            940 -> {
                //加入房间
                return RoomWelcomeNewUserMsgHolder(parent)
            }
            723 -> {
                //加入房间引导关注主播
                return RoomFollowRoomMsgHolder(parent)
            }
            943 -> {
                //观众席成员进入房间
                return RoomFollowJoinMessageHolder(parent)
            }

            891 -> {
                //lucky 礼包通知房间
                return RoomLuckyGiftMsgHolder(parent)
            }


            502 -> {
                //红包通知房间
                return RoomLuckyBoxMsgHolder(createLuckyBoxMsgItemLayout(parent))
            }
            941 -> {
                //关注用户
                return RoomMsgGuidHolder(parent)
            }
            942 -> {
                //观众自动上麦)
                return RoomMicGuidHolder(parent)
            }
            939 -> {
                //更新相框背景
                return RoomChangeMicThemeMsgHolder(parent)
            }
            908 -> {
                //添加好友
                return RoomFollowGuidMsgHolder(parent)
            }
            247 -> {

                return RoomDiceMsgHolder(createRoomDiceItemLayout(parent))
            }
            948 -> {

                return RoomMsgShareHolder(parent)//送礼后关注
            }

            955 -> {
                return RoomCommonTextMsgHolder(parent)
            }

            // This uses the same layout as the game join rows but a different holder, so changing
            // that layout affects all four types.
            969 -> {
                return RoomCreateTruthMsgHolder(createRoomGameJoinLayout(parent)) //真话大冒险
            }


            947 -> {
                return RoomClearMsgHolder(parent)//主播清场
            }
            956 -> {
                // This is the same holder and layout as 944, plus an extra argument of 1 that lets
                // the holder tell this case apart.
                return RoomJoinGameMsgHolder(createRoomGameJoinLayout(parent), 1)//lucky转盘开猜
            }

            957 -> {
                return RoomVoteResultHolder(parent)//房间内当前麦位提名的礼物结果
            }
            952 -> {
                return RoomRocketAwardMsgHolder(parent)//新的火箭装备消息
            }

            963 -> {
                return RoomLuckyDiceMsgHolder(createRoomLuckyDiceMsgItemLayout(parent))//创建幸运骰子系统
            }
            962 -> {
                return RoomCreateWheelMsgHolder(createRoomGameJoinLayout(parent))//创建转盘游戏
            }
            965 -> {
                return RoomRocketV2LaunchHolder(parent) //火箭发射
            }

            966, 968 -> {
                return GameNotificationMessageHolder(parent)
            }

            967 -> {
                return GameAwardMessageHolder(parent) //散粉中奖
            }

            960 -> {
                return RoomLikeMsgHolder(parent) //赞数消息
            }
            953 -> {
                return RoomEventNotifyMsgHolder(parent) //房间消息
            }
            972 -> {
                // The binding is made here only to round the image once, when the holder is
                // created, not on each bind.
                val holder = RoomGameGuideHolder(parent)
                val binding = ViewRoomGameGuideBinding.bind(holder.itemView)
                binding.mImage.toRoundRect(8.dp)
                return holder
            }


            // Twelve types, including 945, all go to the one holder from the room_pk package.
            703, 704,
            710, 711, 712, 713, 714, 715, 716, 717,
            945
            -> {
                return PKRoomMsgHolder(parent) //显示pk+lucky开始提醒
            }


            890 -> {
                return RoomRoshamboResultMsgHolder(parent)  //猜拳秀游戏结果
            }
            889 -> {
                return RoomRoshamboCreateMsgHolder(parent)  //猜拳秀游戏刚刚创建
            }
            // Three consecutive types share one holder.
            918, 919, 920 -> {
                return RoomTopicMessageHolder(parent) //置顶消息
            }
            888 -> {
                return RoomLotteryMsgHolder(parent) //参与抽奖
            }
            5023 -> {
                return RoomTruthorDareOutHolder(parent) //助力处罚
            }

            971 -> {
                return RoomTruthGameEndMsgHolder(parent) //真话大冒险结束
            }
            913 -> {
                return RoomNotificationMessageHolder(parent)
            }
            949 -> {
                return LuckyNumberChangeHolder(parent)
            }

        }
        // Unlisted types, and any type whose branch is removed, land here without error.
        return RoomMessageHolder(parent)
    }


    /**
     * The view type is the message type itself, so two messages with the same messageType share
     * recycled holders. Types 1 and 222 are separate view types even though both build
     * RoomTextMsgHolder.
     */
    override fun getViewType(position: Int): Int {

        // getItem expects a valid position, and RecyclerView only asks for positions within the
        // adapter's count.
        return getItem(position).messageType
    }


}
