/*
 * Bottom, full-width emoji picker with no dimming, set up directly on the window instead of
 * through a binding base class. It shows the given emojis in a grid of seven per row. A tap closes
 * the picker and passes the chosen emoji back, together with the chat item position and message id
 * it was opened for.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sj.emoji.EmojiBean
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.ui.adapter.LikeMoodEmojiAdapter

class MoodEmojiListDialog(
    context: Context,
    val emojiBeans: List<EmojiBean>,
    val listener: OnEmojiSelectListener,
    val adapterPosition: Int,
    val msgId: String
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(context, R.layout.layout_mood_emoji_list, null)
        setContentView(contentView)
        // The window exists only once the dialog is created. If it is null, the whole layout step
        // is skipped and the dialog keeps its default size, dimming and placement.
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0f
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = R.style.BrariMex_BottomDialogSlideInAndOutStyle
            window.attributes = layoutParams
            // A transparent window background lets the layout's own shape show. Gravity.BOTTOM
            // together with the slide style makes it behave as a bottom sheet.
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setGravity(Gravity.BOTTOM)
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rvMoodEmoji)
        // Seven columns per row. Twenty emojis, for example, give three rows: 7, 7 and 6.
        val gridLayoutManager = GridLayoutManager(context, 7)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.isVerticalScrollBarEnabled = false
        val adapter = LikeMoodEmojiAdapter(context)
        recyclerView.adapter = adapter
        adapter.addAll(emojiBeans)
        recyclerView.adapter = adapter
        // The adapter holds emojiBeans in the same order, so position indexes emojiBeans directly.
        adapter.setOnItemClickListener { position ->
            run {
                // The picker closes before the listener runs, so a listener that opens another
                // dialog does not stack it on this one.
                dismiss()
                listener?.onEmojiSelect(adapterPosition, msgId, emojiBeans[position])
            }
        }
    }

    interface OnEmojiSelectListener {
        fun onEmojiSelect(adapterPosition: Int, msgId: String, emojiBean: EmojiBean)
    }
}
