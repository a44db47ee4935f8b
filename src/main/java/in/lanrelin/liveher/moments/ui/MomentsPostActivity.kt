/*
 * Writing a moment: its text (with mentions), a link, who may see it, its topic, its background
 * (of "bgData"; a paid one confirmed with its price), and for a repost or share the shared item
 * (extra "bean"), up to nine photos picked from the album. "topicItem" preselects a topic; the
 * topic row's add button picks one on TopicSelectActivity. Posting hands the PostParams to
 * MomentsPresenterV2, which uploads and publishes it, and closes the screen.
 */
package `in`.lanrelin.liveher.moments.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.sq.lib.photo.selector.entity.LocalMedia
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.model.BgData
import `in`.lanrelin.liveher.model.BgListData
import `in`.lanrelin.liveher.model.LinkData
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.MomentShareBean
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.PostImgAdapter
import `in`.lanrelin.liveher.moments.databinding.ActivityMomentsPostBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.moments.dialog.AddLinkDialog
import `in`.lanrelin.liveher.moments.dialog.MomentBgTipDialog
import `in`.lanrelin.liveher.moments.dialog.MomentsChooseBGDialog
import `in`.lanrelin.liveher.moments.dialog.MomentPublicDialog
import `in`.lanrelin.liveher.moments.model.PostParams
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.utils.ToastUtil

/**
 * Collects the choices in fields while the screen is open, and only post turns them into
 * PostParams.
 */
class MomentsPostActivity : BaseViewBindingActivity<ActivityMomentsPostBinding>() {

    /**
     * Starts at everyone; the dialog's answer replaces it, and its label falls back to everyone
     * for any value but 2 or 3.
     */
    private var show = 1
    /**
     * Either the reposted moment (type 1) or a link from the dialog (type 0); the later one
     * replaces the earlier.
     */
    private var link: LinkData? = null
    private var repost: MomentShareBean? = null
    private var theme: BgData? = null
    /**
     * Lazy so the adapter is built on first use in init, with the nine-image cap.
     */
    private val images by lazy { PostImgAdapter(this, MAX_IMAGES) }

    override fun onCreateViewBinding(): ActivityMomentsPostBinding = ActivityMomentsPostBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        repost = intent.getSerializableExtra("bean") as? MomentShareBean
        (intent.getSerializableExtra("topicItem") as? TopicItem)?.let { binding.mTopicLayout.selTopic = it }
        binding.ysToolbar.apply {
            showBackIcon(true)
            setTitle(R.string.social_post_moment)
            getMenuText().visibility = View.VISIBLE
            getMenuText().setText(R.string.social_post)
            getMenuText().setOnClickListener { post() }
        }
        // A repost quotes the moment as type 1 with its mid as the action (ShareMomentEvent's key).
        repost?.let {
            // The quote's icon is the first image's thumbnail, or the author's avatar when the
            // moment has no images.
            val icon = it.mImgsList.firstOrNull()?.thumbnail ?: it.mUserInfo.head
            link = LinkData(type = 1, icon = icon, title = it.mUserInfo.name, content = it.mText, action = it.mMid)
        }
        // setData gets null when there is neither repost nor link.
        binding.viewLink.setData(link)
        binding.imgLink.setOnClickListener {
            AddLinkDialog(this) { url, dialog ->
                link = LinkData(type = 0, title = url, url = url, action = url)
                binding.viewLink.setData(link)
                dialog.dismiss()
            }.show()
        }
        binding.layoutPublic.setOnClickListener {
            MomentPublicDialog(this, show) { type ->
                show = type
                binding.txtPublic.setText(
                    when (type) {
                        2 -> R.string.social_show_friends
                        3 -> R.string.social_show_me
                        else -> R.string.social_show_everyone
                    }
                )
            }.show()
        }
        // The backgrounds that goPost fetched: a paid one is confirmed with its price first.
        val backgrounds = (intent.getSerializableExtra("bgData") as? BgListData)?.list.orEmpty()
        // A missing "bgData" extra leaves the picker with an empty list.
        binding.imgBg.setOnClickListener {
            // A costType of 0 is applied at once; any other is applied only after OK on the price
            // dialog.
            MomentsChooseBGDialog(this, backgrounds) { bg ->
                if (bg.costType == 0) pickTheme(bg)
                else MomentBgTipDialog(this, bg.price, bg.costType, onOKListener = { pickTheme(bg) }).show()
            }.show()
        }
        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerview.adapter = images
        images.onAddClick = { pickPhoto() }
        images.onDelClick = { position, _ -> images.removeItem(position) }
        binding.imgPic.setOnClickListener { pickPhoto() }
        binding.mTopicLayout.onAddTopicClick = {
            startActivityForResult(Intent(this, TopicSelectActivity::class.java), REQUEST_TOPIC)
        }
        // The friend picker is told how many more mentions fit: with 3 already in the text, size
        // is 10 - 3 = 7.
        binding.imgAt.setOnClickListener {
            startActivityForResult(Intent(this, MomentsFriendsActivity::class.java).apply {
                putExtra("size", 10 - binding.edtMoments.atMaskSize)
            }, REQUEST_AT)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AT && resultCode == RESULT_OK) {
            data?.getParcelableArrayListExtra<FriendData>("AT_LIST")?.forEach {
                // Each picked friend is appended as a coloured mention span carrying name and aid.
                binding.edtMoments.addAtMaskSpan(it.name, it.aid, getColor(R.color.social_at_mask))
            }
        }
        // A returned topic replaces any earlier or preselected one.
        if (requestCode == REQUEST_TOPIC && resultCode == RESULT_OK) {
            (data?.getSerializableExtra("topic") as? TopicItem)?.let { binding.mTopicLayout.selTopic = it }
        }
    }

    private fun pickTheme(bg: BgData) {
        theme = bg
        // The chosen background is stored for posting and shown at once on bgText.
        binding.bgText.loadImage(bg.url, this) {}
    }

    private fun pickPhoto() {
        // At nine images the picker is not opened at all.
        if (images.getImgList().size >= MAX_IMAGES) return
        pickImage(false, onPicked = { path, size, width, height ->
            images.submit(images.getImgList() + LocalMedia().also {
                it.path = path
                it.size = size
                it.width = width
                it.height = height
            })
        })
    }

    /**
     * Reads every choice at the moment Post is tapped.
     */
    private fun post() {
        val text = binding.edtMoments.text?.toString()?.trim() ?: ""
        // Picked images become MediaBeans with the size as text.
        val photos = images.getImgList().map {
            MediaBean().apply {
                path = it.path
                width = it.width
                height = it.height
                size = it.size.toString()
            }
        }
        // A post needs text, a link or a photo; a background or topic alone is refused.
        if (text.isEmpty() && link == null && photos.isEmpty()) {
            ToastUtil.showShortToast(R.string.social_post_empty)
            return
        }
        // While MomentsPresenterV2 is still posting, a new post is refused and the screen stays
        // open.
        if (MomentsPresenterV2.isPosting()) {
            ToastUtil.showShortToast(R.string.social_post_busy)
            return
        }
        val params = PostParams().apply {
            this.text = text
            this.show = this@MomentsPostActivity.show
            quote = link
            theme = this@MomentsPostActivity.theme
            // imgs and orgImg get the same MediaBean objects.
            imgs.addAll(photos)
            orgImg.addAll(photos)
            isRepost = repost != null
            at_list.addAll(binding.edtMoments.atMaskSpan)
            binding.mTopicLayout.selTopic?.let {
                // The topic id is sent as text.
                topicRid = it.topicRid.toString()
                topicName = it.name
                topicHead = it.head
            }
        }
        // The screen closes as soon as the upload is handed over; success or failure is not
        // awaited here.
        MomentsPresenterV2.upload(params)
        finish()
    }

    /**
     * Request codes tell the mention and topic results apart in onActivityResult.
     */
    companion object {
        private const val REQUEST_AT = 796
        private const val REQUEST_TOPIC = 797
        private const val MAX_IMAGES = 9
    }
}
