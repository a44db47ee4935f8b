/*
 * One moment with its comments (extra "mid"; "keyboard" 1 opens the comment input at once). The
 * moment is shown as in the feed, the comments under it page by page; a comment typed below
 * (with mentions) is sent and added at the top. The avatar of a comment opens its author's page.
 * Beside the comments, tabs show who likes the moment and the gifts sent to it (extra "gift" true
 * opens the gifts), page by page through MomentsLikeListPresenter and MomentsGiftListPresenter.
 */
package `in`.lanrelin.liveher.moments.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.CommentData
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.model.GiftedInfo
import `in`.lanrelin.liveher.model.MomentsGiftListResponse
import `in`.lanrelin.liveher.model.MomentsLikeListResponse
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.model.MomentsCommentResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsListAdapter
import `in`.lanrelin.liveher.moments.databinding.ActivityMomentDetailBinding
import `in`.lanrelin.liveher.moments.databinding.ItemMomentPersonBinding
import `in`.lanrelin.liveher.moments.databinding.ItemMomentsCommentBinding
import `in`.lanrelin.liveher.moments.dialog.MomentsCommentMenuDialog
import `in`.lanrelin.liveher.moments.event.JumpWebEvent
import `in`.lanrelin.liveher.moments.event.MomentNewCommentEvent
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.interfaces.MomentCommentResult
import `in`.lanrelin.liveher.moments.interfaces.MomentGiftListInterface
import `in`.lanrelin.liveher.moments.interfaces.MomentLikeListInterface
import `in`.lanrelin.liveher.moments.interfaces.MomentListListener
import `in`.lanrelin.liveher.moments.model.CommentParams
import `in`.lanrelin.liveher.moments.model.MomentCommentListResponse
import `in`.lanrelin.liveher.moments.model.MomentDetailResponse
import `in`.lanrelin.liveher.moments.presenter.MomentsGiftListPresenter
import `in`.lanrelin.liveher.moments.presenter.MomentsLikeListPresenter
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.moments.utils.TopicSpanUtil
import `in`.lanrelin.liveher.moments.model.MomentsName
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus

/**
 * It is the moment row's listener and the view of both the like and gift presenters, so their
 * answers land in the fetchedData overloads below.
 */
class MomentDetailActivity : BaseViewBindingActivity<ActivityMomentDetailBinding>(), MomentListListener<Moments>,
    MomentLikeListInterface, MomentGiftListInterface {

    private var mid = ""
    /**
     * Comment-list cursor; the like and gift lists keep theirs in their presenters.
     */
    private var nextUrl = ""
    private lateinit var momentAdapter: MomentsListAdapter
    private lateinit var commentAdapter: RecyclerArrayAdapter<CommentData>
    /**
     * Rows are given as uid, head, name and gift icon: a like row has no icon, so its gift image
     * is hidden, and a gift row has no name.
     */
    private val likeAdapter by lazy { personAdapter<FriendData> { listOf(it.aid, it.head, it.name, "") } }
    private val giftAdapter by lazy { personAdapter<GiftedInfo> { listOf(it.uid, it.head, "", it.icon) } }
    /**
     * Lazy so the presenter is built at its first use in init, after mid is read from the intent;
     * built with the activity it would get the empty starting mid.
     */
    private val likePresenter by lazy { MomentsLikeListPresenter(this, mid) }
    private val giftPresenter by lazy { MomentsGiftListPresenter(this, mid) }
    /**
     * Three one-off requests, each parsing its own response type: the moment, a comment page and a
     * sent comment.
     */
    private val detailRequest = OKGoRequest(BaseParser(MomentDetailResponse::class.java))
    private val commentListRequest = OKGoRequest(BaseParser(MomentCommentListResponse::class.java))
    private val commentRequest = OKGoRequest(BaseParser(MomentsCommentResponse::class.java))
    /**
     * The comment being replied to; null sends a plain comment. Set by the menu's reply, cleared
     * only after a comment is sent.
     */
    private var replyTo: CommentData? = null

    /** A comment's menu (long-press): a reply goes to its author, a report to the report page, a delete to the server. */
    private val commentMenu = object : MomentCommentResult {
        override fun reply(data: CommentData) {
            replyTo = data
            binding.etComment.hint = getString(R.string.post_reply_someone, data.name)
            // The reply is written in the same input as a comment; only the hint changes to name
            // the author.
            KeyboardUtils.showSoftInput(binding.etComment)
        }

        override fun report(data: CommentData) = JumpWebEvent(data.uid, mid, data.cid, "", "comment").goReport()

        override fun delete(comment: CommentData) {
            MomentsPresenterV2.deleteComment(mid, comment.cid, object : SimpleCallback<String, String>() {
                // The row leaves the list only in onSucceed, after the server deletes the comment.
                override fun onSucceed(data: String) = commentAdapter.remove(comment)
            })
        }
    }

    override fun onCreateViewBinding(): ActivityMomentDetailBinding = ActivityMomentDetailBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra leaves mid empty; every request below still sends it.
        mid = intent.getStringExtra("mid") ?: ""
        binding.imgBack.setOnClickListener { finish() }
        binding.rvMoment.layoutManager = LinearLayoutManager(this)
        momentAdapter = MomentsListAdapter(this, this, lifecycle, 0, true)
        binding.rvMoment.adapter = momentAdapter
        binding.rvComments.layoutManager = LinearLayoutManager(this)
        commentAdapter = object : RecyclerArrayAdapter<CommentData>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                object : BaseViewHolder<CommentData>(parent, R.layout.item_moments_comment) {
                    override fun setData(data: CommentData) {
                        ItemMomentsCommentBinding.bind(itemView).apply {
                            imgCommentHead.loadImage(data.head, context) {
                                circleCrop()
                                placeholder(R.drawable.avatar_nor)
                            }
                            imgCommentHead.setOnClickListener { LoginManager.getInstance().goHomePage(data.uid) }
                            txtCommentName.text = data.name
                            txtCommentContent.text = TopicSpanUtil.spannableNameAtFilterInList(data.comment, MomentsName(data.uid, ""), data.at_list, context)
                            // ctime is in seconds and the call takes milliseconds: 90 becomes
                            // 90000.
                            txtCommentTime.text = DateUtils.getRelativeTimeSpanString(data.ctime * 1000)
                        }
                    }
                }
        }
        // Preloading near the list's end asks for the next comment page; loadComments ignores it
        // once nextUrl is empty.
        commentAdapter.setOnPreloadListener { loadComments(false) }
        commentAdapter.setOnItemLongClickListener { _, position ->
            MomentsCommentMenuDialog(this, commentAdapter.getItem(position), commentMenu).show()
            // Returning true consumes the long press once the menu dialog is shown.
            true
        }
        binding.rvComments.adapter = commentAdapter
        binding.imgSend.setOnClickListener { sendComment() }
        if (intent.getIntExtra("keyboard", 0) == 1) {
            // Deferred with post so the keyboard request runs after init returns, from the view's
            // message queue.
            binding.etComment.post { KeyboardUtils.showSoftInput(binding.etComment) }
        }
        binding.rvLikes.layoutManager = LinearLayoutManager(this)
        binding.rvLikes.adapter = likeAdapter
        // A preload only loads more while the presenter holds a cursor.
        likeAdapter.setOnPreloadListener { if (likePresenter.nextUrl.isNotEmpty()) likePresenter.loadMore() }
        binding.rvGifts.layoutManager = LinearLayoutManager(this)
        binding.rvGifts.adapter = giftAdapter
        giftAdapter.setOnPreloadListener { if (giftPresenter.nextUrl.isNotEmpty()) giftPresenter.loadMore() }
        // Each tab header is paired with the list it shows.
        val tabs = mapOf(binding.txtTabComments to binding.rvComments, binding.txtTabLikes to binding.rvLikes, binding.txtTabGifts to binding.rvGifts)
        // Selects the chosen header and shows its list, hiding the other two; every header passes
        // itself when clicked.
        val showTab = { chosen: View ->
            tabs.forEach { (tab, list) ->
                tab.isSelected = tab == chosen
                list.visibility = if (tab == chosen) View.VISIBLE else View.GONE
            }
        }
        tabs.keys.forEach { tab -> tab.setOnClickListener { showTab(it) } }
        // The gift tab opens first only when the "gift" extra is true; otherwise the comments do.
        showTab(if (intent.getBooleanExtra("gift", false)) binding.txtTabGifts else binding.txtTabComments)
        // The moment, comments, likes and gifts are requested together, and each fills its own
        // view when its answer comes.
        loadMoment()
        loadComments(true)
        likePresenter.fetchList()
        giftPresenter.fetchList()
    }

    /** A list of people: the avatar (opening their page), the name and the gift, as row gives them (uid, head, name, gift icon). */
    private fun <T> personAdapter(row: (T) -> List<String>) = object : RecyclerArrayAdapter<T>(this) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : BaseViewHolder<T>(parent, R.layout.item_moment_person) {
                override fun setData(data: T) {
                    val (uid, head, name, gift) = row(data)
                    ItemMomentPersonBinding.bind(itemView).apply {
                        imgHead.loadImage(head, context) {
                            circleCrop()
                            placeholder(R.drawable.avatar_nor)
                        }
                        imgHead.setOnClickListener { LoginManager.getInstance().goHomePage(uid) }
                        txtName.text = name
                        // An empty icon hides the gift image, so a recycled row does not keep an
                        // icon from an earlier gift row.
                        imgGift.visibility = if (gift.isEmpty()) View.GONE else View.VISIBLE
                        if (gift.isNotEmpty()) imgGift.loadImage(gift, context) {}
                    }
                }
            }
    }

    /**
     * A refresh replaces the likes; a later page is appended.
     */
    override fun fetchedData(isRefresh: Boolean, result: MomentsLikeListResponse) {
        if (isRefresh) likeAdapter.clear()
        likeAdapter.addAll(result.data.list)
    }

    override fun fetchedData(isRefresh: Boolean, result: MomentsGiftListResponse) {
        if (isRefresh) giftAdapter.clear()
        giftAdapter.addAll(result.data.list)
    }

    /**
     * Nothing here shows a loading indicator, so there is nothing to hide.
     */
    override fun hideLoading() {}

    /**
     * Errors from the like and gift presenters toast only when they carry a message.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        if (!msg.isNullOrEmpty()) ToastUtil.showShortToast(msg)
    }

    /**
     * Hands the teardown to both presenters.
     */
    override fun onDestroy() {
        super.onDestroy()
        likePresenter.onDestroy()
        giftPresenter.onDestroy()
    }

    private fun loadMoment() {
        // Visitors without a login read the moment from a separate URL.
        val url = if (LoginManager.getInstance().isLogin) HttpUrls.MOMENT_DETAIL else HttpUrls.VISITOR_MOMENT_DETAIL
        detailRequest.post2(url, toJson { put("mid", mid) }, DataListener { result ->
            val moment = result.data
            // A nonzero code or missing data shows the empty text, toasting the server's message
            // if there is one.
            if (result.code != 0 || moment == null) {
                binding.txtEmpty.visibility = View.VISIBLE
                if (result.msg.isNotEmpty()) ToastUtil.showShortToast(result.msg)
                return@DataListener
            }
            binding.txtEmpty.visibility = View.GONE
            // Clearing first keeps a single row if the moment is loaded again.
            momentAdapter.clear()
            momentAdapter.add(moment)
        }, ErrorListener { msg, _, _ ->
            binding.txtEmpty.visibility = View.VISIBLE
            ToastUtil.showShortToast(msg)
        })
    }

    /**
     * A refresh asks for page "" and replaces the list; a later call sends nextUrl and appends,
     * and is skipped when there is no further page.
     */
    private fun loadComments(refresh: Boolean) {
        if (!refresh && nextUrl.isEmpty()) return
        commentListRequest.post2(HttpUrls.COMMENT_LIST, toJson {
            put("mid", mid)
            put("page", if (refresh) "" else nextUrl)
        }, DataListener { result ->
            nextUrl = result.data.nextUrl
            if (refresh) commentAdapter.clear()
            commentAdapter.addAll(result.data.list)
        }, ErrorListener { msg, _, _ ->
            ToastUtil.showShortToast(msg)
        })
    }

    private fun sendComment() {
        val text = binding.etComment.text?.toString()?.trim() ?: ""
        // Text of only whitespace counts as empty, and nothing is sent.
        if (text.isEmpty()) return
        val atList = binding.etComment.atMaskSpan
        // Send is disabled until the answer comes, so one tap gives one comment; both the data and
        // error listeners turn it back on.
        binding.imgSend.isEnabled = false
        // A reply carries the target comment's cid and author uid, a plain comment empty strings;
        // the body is CommentParams as a string.
        commentRequest.post(HttpUrls.MOMENT_COMMENT, CommentParams(text, mid, replyTo?.cid ?: "", replyTo?.uid ?: "", atList).toString(), DataListener { result ->
            binding.imgSend.isEnabled = true
            // On a rejected comment the text and reply target stay, so the user can send again.
            if (result.code != 0) {
                ToastUtil.showShortToast(result.msg)
                return@DataListener
            }
            // On success the input, reply target, hint and keyboard all go back to a fresh
            // comment.
            binding.etComment.setText("")
            replyTo = null
            binding.etComment.setHint(R.string.social_say_something)
            KeyboardUtils.hideSoftInput(binding.etComment)
            // The new comment goes to the top of the list, and the event lets other subscribers
            // update this moment.
            commentAdapter.insert(result.data.comment, 0)
            EventBus.getDefault().post(MomentNewCommentEvent(mid, result.data.comment))
        }, ErrorListener { msg, _, _ ->
            binding.imgSend.isEnabled = true
            ToastUtil.showShortToast(msg)
        })
    }

    /**
     * Of the row's inner clicks only the share layout acts, and it opens the comment input like a
     * comment click.
     */
    override fun innerClick(pos: Int, mom: Moments, v: View) {
        if (v.id == R.id.share_layout) onCommentClick(pos, mom)
    }

    override fun onFollowClick(pos: Int, mom: Moments?) {
        mom?.let { MomentsPresenterV2.follow(it.aid, "") }
    }

    override fun onAvatarClick(pos: Int, mom: Moments?) {
        mom?.let { LoginManager.getInstance().goHomePage(it.aid) }
    }

    /**
     * Any comment click only opens the keyboard; the position and moment are unused, and replyTo
     * is left as it is.
     */
    override fun onCommentClick(pos: Int, mom: Moments?) {
        KeyboardUtils.showSoftInput(binding.etComment)
    }

    /** The row's like button likes by itself (MomentsListHolder). */
    override fun onLikeClick(pos: Int, mom: Moments?) {}

    /**
     * Share, gift and enter clicks do nothing on this screen.
     */
    override fun onShareClick(pos: Int, mom: Moments?) {}

    override fun onGiftClick(pos: Int, mom: Moments?) {}

    override fun onEnterClick(pos: Int, mom: Moments?) {}
}
