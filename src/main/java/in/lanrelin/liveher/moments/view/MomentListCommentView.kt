/*
 * Shows up to three preview comments under a moment. Each comment has a round avatar that opens
 * the commenter's home page and a name-and-text line with clickable spans. The layout is inflated
 * into this view once, in the constructor. showData then resets every slot and shows only those
 * that have a list entry.
 */
package `in`.lanrelin.liveher.moments.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.CommentData
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ViewMomentListCommentBinding
import `in`.lanrelin.liveher.moments.model.MomentsName
import `in`.lanrelin.liveher.moments.utils.TopicSpanUtil

class MomentListCommentView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root attaches the layout. binding must be set here because
        // showData uses it without checks.
        binding = ViewMomentListCommentBinding.bind(
            View.inflate(
                context,
                R.layout.view_moment_list_comment,
                this
            )
        )
    }

    lateinit var binding: ViewMomentListCommentBinding

    fun showData(list: ArrayList<CommentData>, showMore: Int, theme: Boolean) {
        binding.group1.visibility = View.GONE
        binding.group2.visibility = View.GONE
        binding.group3.visibility = View.GONE
        // The whole view starts hidden, so an empty list leaves nothing on screen; any comment
        // found below shows it again.
        visibility = View.GONE

        // Only the value 1 shows the more-comments view; any other number hides it, whatever the
        // comment count.
        binding.viewCommentMore.visibility = if (showMore == 1) View.VISIBLE else View.GONE
        // getOrNull skips slots the list cannot fill and ignores entries past index 2; for
        // example, two comments show groups 1 and 2 and leave group 3 hidden.
        list.getOrNull(0)?.let {
            visibility = View.VISIBLE
            binding.group1.visibility = View.VISIBLE
            // The avatar is cropped to a circle, and the default avatar shows while it loads.
            binding.viewCommentHead1.loadImage(it.head, context) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }
            // Tapping the avatar opens the home page for this comment's uid.
            binding.viewCommentHead1.setOnClickListenerDebounced { _ ->
                LoginManager.getInstance().goHomePage(it.uid)
            }
            // The moment_sub_comment string joins name and comment, and then spans are added for
            // the author and for the users in at_list.
            binding.txtCommentName1.text =
                context.getString(R.string.moment_sub_comment, it.name, it.comment).let { content ->
                    TopicSpanUtil.spannableNameAtFilterInList(
                        content,
                        MomentsName(it.uid, it.name),
                        it.at_list,
                        context
                    )
                }
            // Without LinkMovementMethod the clickable spans get no taps.
            binding.txtCommentName1.movementMethod = LinkMovementMethod.getInstance()

        }
        list.getOrNull(1)?.let {
            visibility = View.VISIBLE
            binding.group2.visibility = View.VISIBLE
            binding.viewCommentHead2.loadImage(it.head, context) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }
            binding.viewCommentHead2.setOnClickListenerDebounced { _ ->
                LoginManager.getInstance().goHomePage(it.uid)
            }
            binding.txtCommentName2.text =
                context.getString(R.string.moment_sub_comment, it.name, it.comment).let { content ->
                    TopicSpanUtil.spannableNameAtFilterInList(
                        content,
                        MomentsName(it.uid, it.name),
                        it.at_list,
                        context
                    )
                }
            binding.txtCommentName2.movementMethod = LinkMovementMethod.getInstance()

        }
        // The third slot repeats the steps of the first one on its own group and views.
        list.getOrNull(2)?.let {
            visibility = View.VISIBLE
            binding.group3.visibility = View.VISIBLE
            binding.viewCommentHead3.loadImage(it.head, context) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }
            binding.viewCommentHead3.setOnClickListenerDebounced { _ ->
                LoginManager.getInstance().goHomePage(it.uid)
            }
            binding.txtCommentName3.text =
                context.getString(R.string.moment_sub_comment, it.name, it.comment).let { content ->
                    TopicSpanUtil.spannableNameAtFilterInList(
                        content,
                        MomentsName(it.uid, it.name),
                        it.at_list,
                        context
                    )
                }
            binding.txtCommentName3.movementMethod = LinkMovementMethod.getInstance()

        }
    }


}
