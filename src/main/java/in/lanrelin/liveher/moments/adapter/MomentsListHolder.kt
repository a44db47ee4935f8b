/*
 * The parts every moment row shares, found by id in any of the moment item layouts: author's
 * avatar and name (opening their page), the time, the text, the pictures, the shared link, the
 * gift total, the last comments, the follow button, the topic line and the menu; taps on them go
 * to the MomentListListener (the topic line opens the topic, the like button likes).
 */
package `in`.lanrelin.liveher.moments.adapter

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.loadImageToTarget
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.interfaces.MomentListListener
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.moments.view.LinkView
import `in`.lanrelin.liveher.moments.view.MomentListCommentView
import `in`.lanrelin.liveher.widget.FrameAvatar2View
import `in`.lanrelin.liveher.widget.NineImgLayout
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

open class MomentsListHolder(
    parent: ViewGroup,
    layout: Int,
    val listener: MomentListListener<Moments>
) : BaseViewHolder<Moments>(parent, layout) {

    override fun setData(data: Moments) {
        val share = data.toMomentShareBean()
        val pos = dataPosition
        itemView.findViewById<FrameAvatar2View>(R.id.imgHead)?.apply {
            load(share.mUserInfo.micFrame, share.mUserInfo.head)
            setOnClickListener { listener.onAvatarClick(pos, data) }
        }
        itemView.findViewById<TextView>(R.id.txtName)?.text = share.mUserInfo.name
        itemView.findViewById<TextView>(R.id.txtMomentsContent)?.apply {
            text = share.mText
            visibility = if (share.mText.isEmpty()) View.GONE else View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.txtTime)?.text = DateUtils.getRelativeTimeSpanString(data.ctime * 1000)
        // A moment on a background (the theme row) shows its text on the background's picture.
        itemView.findViewById<TextView>(R.id.imgBg)?.apply {
            text = share.mText
            data.theme?.let { loadImageToTarget(it.url, context, {}) { background = this } }
        }
        itemView.findViewById<TextView>(R.id.tvOfficial)?.visibility = if (data.is_official == 1) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.mTopBg)?.visibility = if (data.isTop) View.VISIBLE else View.GONE
        itemView.findViewById<NineImgLayout>(R.id.layoutNineImg)?.setImages(share.mImgsList.map { it.thumbnail.ifEmpty { it.origin } })
        itemView.findViewById<LinkView>(R.id.viewLink)?.apply {
            setData(share.mQuote)
            setOnClickListener { listener.innerClick(pos, data, it) }
        }
        itemView.findViewById<TextView>(R.id.txtGifted)?.text = data.giftTotalPrice.toString()
        itemView.findViewById<MomentListCommentView>(R.id.viewComment)?.showData(ArrayList(data.lastCommentList), if (data.lastCommentList.size > 3) 1 else 0, false)
        itemView.findViewById<View>(R.id.mFollow)?.apply {
            // No follow button on one's own moments or on authors already followed.
            visibility = if (data.followed == 1 || data.aid == CommonApplication.getInstance().myUid) View.GONE else View.VISIBLE
            setOnClickListener { listener.onFollowClick(pos, data) }
        }
        val topic = data.momentTopicInfo
        itemView.findViewById<View>(R.id.mTopicView)?.apply {
            visibility = if (topic.topicRid != 0 && (ownerAdapter as? MomentsListAdapter)?.showTopic != false) View.VISIBLE else View.GONE
            setOnClickListener { TopicHomeJump.jumpHome(context, TopicItem(topic.topicRid, topic.topicName), null, 0) }
        }
        itemView.findViewById<TextView>(R.id.mTopicName)?.text = topic.topicName
        itemView.findViewById<TextView>(R.id.txtMomentsLike)?.text = data.likes_count.toString()
        itemView.findViewById<TextView>(R.id.txtMomentsRepost)?.text = data.repost.toString()
        itemView.findViewById<View>(R.id.imgMomentsLike)?.apply {
            isSelected = data.like == 1
            // The row likes at once; MomentsPresenterV2.like rolls it back by LikeMomentEvent on failure.
            setOnClickListener {
                data.set_like(if (data.like == 1) 0 else 1)
                data.likes_count += if (data.like == 1) 1 else -1
                setData(data)
                MomentsPresenterV2.like(data.mid, data.like)
            }
        }
        // The comment, repost, gift and menu buttons go to the list's innerClick by their layout ids.
        for (id in intArrayOf(R.id.share_layout, R.id.btn_share, R.id.send_gift_layout, R.id.iv_more)) {
            itemView.findViewById<View>(id)?.setOnClickListener { listener.innerClick(pos, data, it) }
        }
        itemView.findViewById<View>(R.id.mEnter)?.setOnClickListener { listener.onEnterClick(pos, data) }
        itemView.setOnClickListener { listener.innerClick(pos, data, it) }
    }
}
