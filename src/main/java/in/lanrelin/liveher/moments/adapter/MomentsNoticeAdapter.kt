/*
 * The user's moment notices: who did it (avatar opens their page), what they did, when, and the
 * moment's picture or text; comment and mention notices offer a reply. Taps on the avatar and on
 * reply go to listener.innerClick with the notice.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ItemMomentsNoticeBinding
import `in`.lanrelin.liveher.moments.model.MomentsNotice
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Binds each notice onto the item_moments_notice row: a circle-cropped avatar, a content line
 * chosen by notice type, a relative time from ctime, the moment's picture only when there is one,
 * and the reply view only for types 2 and 3. The avatar and the reply view both call the same
 * innerClick, so the receiver tells them apart by the view passed in.
 */
class MomentsNoticeAdapter(
    context: Context,
    val listener: InnerItemOnclickListener<MomentsNotice.Notice>
) : RecyclerArrayAdapter<MomentsNotice.Notice>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<MomentsNotice.Notice>(parent, R.layout.item_moments_notice) {
            override fun setData(data: MomentsNotice.Notice) {
                ItemMomentsNoticeBinding.bind(itemView).apply {
                    imgHead.loadImage(data.head, context) {
                        circleCrop()
                        placeholder(R.drawable.avatar_nor)
                    }
                    imgHead.setOnClickListener { listener.innerClick(dataPosition, data, it) }
                    txtName.text = data.name
                    // Types 1 and 7 show fixed strings; any other type shows the notice's content,
                    // or, when that is empty, commentAr under a right-to-left layout and commentEn
                    // otherwise.
                    txtContent.text = when (data.type) {
                        1 -> context.getString(R.string.social_notice_liked)
                        7 -> context.getString(R.string.social_notice_gifted)
                        else -> data.content.ifEmpty { if (SystemUtils.isRTL()) data.commentAr else data.commentEn }
                    }
                    // ctime counts seconds, while getRelativeTimeSpanString takes milliseconds, so
                    // 90 becomes 90000.
                    txtTime.text = DateUtils.getRelativeTimeSpanString(data.ctime * 1000)
                    // Visibility is set on every bind because recycled rows keep the last state; a
                    // notice with an empty img hides the picture instead of showing the previous
                    // row's image.
                    imgMoment.visibility = if (data.img.isEmpty()) View.GONE else View.VISIBLE
                    if (data.img.isNotEmpty()) imgMoment.loadImage(data.img, context) {}
                    // Only types 2 and 3 can be replied to; the click listener is attached on
                    // every bind but can be tapped only while the view is visible.
                    val canReply = data.type == 2 || data.type == 3
                    viewReply.visibility = if (canReply) View.VISIBLE else View.GONE
                    viewReply.setOnClickListener { listener.innerClick(dataPosition, data, it) }
                }
            }
        }
}
