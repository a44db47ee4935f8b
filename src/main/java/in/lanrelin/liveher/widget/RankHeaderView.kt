/*
 * Shows the top three leaderboard entries in three slots, each with a name label, a diamond-total
 * label, a rank badge and an avatar. initView gathers each kind of view into its own list in slot
 * order, so one index addresses the same slot in all four lists. invisible() blanks every slot,
 * and fetchedDataAfter fills one slot from a LeaderBoardBean. Slots that receive no entry after a
 * reset stay blank, with a default avatar.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRecyclerViewRankHeaderBinding
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.LeaderBoardBean
import org.greenrobot.eventbus.EventBus

class RankHeaderView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * These four lists run in parallel and hold exactly three views each, in slot order, so index
     * 0 is first place in every list.
     */
    private val nameList = mutableListOf<TextView>()
    private val diamondList = mutableListOf<TextView>()
    private val topList = mutableListOf<ImageView>()
    private val headList = mutableListOf<ImageView>()

    init {
        val binding = ItemRecyclerViewRankHeaderBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initView(binding)
    }

    private fun initView(binding: ItemRecyclerViewRankHeaderBinding) = with(binding) {
        headList.add(imgPkrankingTopviewHead1)
        headList.add(imgPkrankingTopviewHead2)
        headList.add(imgPkrankingTopviewHead3)
        topList.add(imgPkrankingTopviewTop1.apply {
            loadImage(R.drawable.user_rank_no1, context)
        })
        topList.add(imgPkrankingTopviewTop2.apply {
            loadImage(R.drawable.user_rank_no2, context)
        })
        topList.add(imgPkrankingTopviewTop3.apply {
            loadImage(R.drawable.user_rank_no3, context)
        })
        nameList.add(txtPkrankingTopviewName1)
        nameList.add(txtPkrankingTopviewName2)
        nameList.add(txtPkrankingTopviewName3)
        diamondList.add(txtPkrankingTopviewDiamond1.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_dialog_diamond, 0, 0, 0
            )
        })
        diamondList.add(txtPkrankingTopviewDiamond2.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_dialog_diamond, 0, 0, 0
            )
        })
        diamondList.add(txtPkrankingTopviewDiamond3.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_dialog_diamond, 0, 0, 0
            )
        })

        // Every badge is made visible and loaded by index: 0 gets the first-place drawable, 1 the
        // second, and any other index the third.
        topList.forEachIndexed { index, imageView ->
            imageView.isVisible = true
            imageView.loadImage(when (index) {
                0 -> R.drawable.user_rank_no1
                1 -> R.drawable.user_rank_no2
                else -> R.drawable.user_rank_no3
            }, context)
        }
    }

    /**
     * Names and totals are made invisible rather than gone, so they keep their space and the
     * layout does not shift. Avatars stay as they are but switch back to the default profile
     * picture and lose their tap.
     */
    fun invisible() {
        nameList.forEach {
            it.isInvisible = true
        }
        diamondList.forEach {
            it.isInvisible = true
        }
        headList.forEach {
            it.setImageResource(R.drawable.user_profile_pic)
            it.setOnClickListener(null)
        }
    }

    /**
     * position is the slot index. getOrNull skips any index outside 0..2, so position 3 or -1
     * changes nothing.
     */
    fun fetchedDataAfter(position: Int, leaderBoardBean: LeaderBoardBean) {
        nameList.getOrNull(position)?.let {
            it.text = leaderBoardBean.name
            it.isVisible = true
        }
        diamondList.getOrNull(position)?.let {
            it.text = leaderBoardBean.total
            it.isVisible = true
        }
        headList.getOrNull(position)?.let {
            it.isVisible = true
            // The avatar is cropped to a circle and shows the default profile picture until the
            // image loads.
            it.loadImage(leaderBoardBean.head, it.context) {
                this.circleCrop()
                this.placeholder(R.drawable.user_profile_pic)
            }
            // The debounced click checks aid first. An entry with both aid and room_id opens the
            // profile, one with only room_id enters the room, and one with neither ignores the
            // click.
            it.setOnClickListenerDebounced {
                when {
                    leaderBoardBean.aid.isNotEmpty() -> {
                        // The activity is started by its class-name string, with the entry's aid
                        // and a fixed enter_type as extras.
                        InAppStart.instance.startAct(context, "in.lanrelin.liveher.ui.act.PersonalInfoActivity") {
                            this.putExtra("aid", leaderBoardBean.aid)
                            this.putExtra("enter_type", 2003)
                        }
                    }
                    leaderBoardBean.room_id.isNotEmpty() -> {
                        // The event is posted sticky before entering the room, so a subscriber
                        // that registers afterwards still receives it.
                        EventBus.getDefault().postSticky(RoomSourceEvent("181-0"))
                        LoginManager.getInstance().goRoom(context, leaderBoardBean.room_id)
                    }
                }
            }
        }
    }
}
