/*
 * Bottom sheet listing the likes on one message, each with a mood emoji. Tapping an entry reports
 * it to the caller together with the message id and list position given at construction. When the
 * tapped like belongs to the current user, the sheet also closes.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutSelectedMoodEmojiListBinding
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.ui.adapter.LikeMoodEmojiDeleteAdapter

class LikeMoodDeleteDialog(
    context: Context,
    val likeBeans: List<LikeBean>,
    val listener: OnEmojiDeleteListener,
    val msgId: String,
    val adapterPosition: Int
) : YSBindingDialog<LayoutSelectedMoodEmojiListBinding>(context) {

    override fun onCreateViewBinding(): LayoutSelectedMoodEmojiListBinding {
        return LayoutSelectedMoodEmojiListBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int
        = Gravity.BOTTOM
    override fun getDimAmount(): Float
        = 0f
    override fun getAnimation(): Int
        = R.style.BrariMex_BottomDialogSlideInAndOutStyle

    /**
     * The adapter is filled from likeBeans unchanged, so an adapter position also indexes
     * likeBeans directly.
     */
    override fun LayoutSelectedMoodEmojiListBinding.init() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvMoodEmoji.layoutManager = linearLayoutManager
        rvMoodEmoji.isVerticalScrollBarEnabled = false
        val adapter = LikeMoodEmojiDeleteAdapter(context)
        rvMoodEmoji.adapter = adapter
        adapter.addAll(likeBeans)
        rvMoodEmoji.adapter = adapter
        adapter.setOnItemClickListener { position ->
            run {
                // Only the user's own like closes the sheet. Tapping someone else's keeps it open,
                // yet the listener below is still called for that like.
                if (RoomBizV2.getInstance().myUid == likeBeans[position].uid) {
                    dismiss()
                }
                // This passes back the adapterPosition and msgId of the owning chat item, not of
                // the tapped row.
                listener?.onEmojiDelete(adapterPosition, msgId, likeBeans[position])
            }
        }
    }

    interface OnEmojiDeleteListener {
        fun onEmojiDelete(adapterPosition: Int, msgId: String ,likeBean: LikeBean)
    }
}
