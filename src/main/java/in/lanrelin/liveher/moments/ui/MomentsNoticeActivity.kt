/*
 * Shows a paged list of moment notifications, filtered by a category picked from a drop-down menu,
 * and lets the user reply to a notification with a comment that can mention up to ten friends. The
 * activity is the view for MomentsNoticePresenter. The menu, refresh and load-more actions ask the
 * presenter for data using the current type, and the presenter answers through fetchedData,
 * commentComplete, cleanComplete, hideLoading and onError. Reply state lives in replyNotice and
 * clear, and the soft-keyboard listener shows or resets the input bar based on them. Friend picks
 * come back through onActivityResult with request code 796.
 */
package `in`.lanrelin.liveher.moments.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.model.RickyEvent
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.adapter.MomentsNoticeAdapter
import `in`.lanrelin.liveher.moments.databinding.ActivityMomentsDetailBinding
import `in`.lanrelin.liveher.moments.interfaces.MomentNoticeInterface
import `in`.lanrelin.liveher.moments.model.MomemtsCommentResponse
import `in`.lanrelin.liveher.moments.model.MomentsNotice
import `in`.lanrelin.liveher.moments.model.MomentsNoticeResponse
import `in`.lanrelin.liveher.moments.presenter.MomentsNoticePresenter
import `in`.lanrelin.liveher.moments.view.YSLengthFilter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.CommentGuideManager
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSLoadingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class MomentsNoticeActivity : BaseViewBindingActivity<ActivityMomentsDetailBinding>(), MomentNoticeInterface<MomentsNoticeResponse>,
        InnerItemOnclickListener<MomentsNotice.Notice>, OnRefreshListener, OnLoadMoreListener,
        RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Selected filter index from 0 to 5, written only by selectType and passed to every fetch,
     * load-more and clean call.
     */
    var type = 0
    /**
     * When false, the next keyboard close keeps the draft and replyNotice. It is set false before
     * opening the friend picker and reset to true whenever the keyboard opens.
     */
    var clear = true
    /**
     * Notification being replied to. Both send paths do nothing while this is null, and a keyboard
     * close with clear true resets it to null.
     */
    var replyNotice: MomentsNotice.Notice? = null

    lateinit var mCommentGuideManager: CommentGuideManager

    lateinit var adapter: MomentsNoticeAdapter
    /**
     * Created on the first showLoading call and reused after that.
     */
    var dialog: YSLoadingDialog? = null
    lateinit var presenter: MomentsNoticePresenter

    override fun onCreateViewBinding(): ActivityMomentsDetailBinding {
        return ActivityMomentsDetailBinding.inflate(layoutInflater)
    }


    /**
     * The adapter is stored in the property before the presenter is created and asked for data, so
     * fetchedData and the other callbacks can reach it.
     */
    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        mStatModel.fillPageData(450)
        Count.getInstance().onEventV2("moment_click", mapOf("moment_click_action" to 17))
        binding.ysToolbar.apply {
            showBackIcon(true)
            setMenuText(R.string.clean)
            val txt = getMenuText()
            txt.setBackgroundResource(R.color.transparent)
            txt.setTextColor(txt.context.resources.getColorStateList(R.color.seletc_note_clear_text))
            // The clean menu asks for confirmation first, then asks the presenter to clean only
            // the currently selected type.
            setMenuOnClick {
                val dialog = TipCommonDialog(
                    context,
                    text = context.getString(R.string.clean_tipes),
                    okText = context.getString(R.string.delete),
                    okBackgound = R.drawable.bg_ok_common_red_btn,
                    okClickListener = {
                        Count.getInstance().onEventV2("moment_click", mapOf("moment_click_action" to 18))
                        presenter.clean(type)
                    }
                )
                dialog.show()
            }
        }
        binding.layoutTitle.setOnClickListenerDebounced {
            if (binding.layoutType.visibility == View.VISIBLE) {
                hideTypeMenu()
            } else {
                showTypeMenu()
            }
        }
        // Starts at 180 degrees to match the closed menu; showTypeMenu turns it to 0 and
        // hideTypeMenu turns it back to 180.
        binding.imgArrow.rotation = 180F
        with(binding.recyclerview) {
            setBackgroundColor(ContextCompat.getColor(this@MomentsNoticeActivity, R.color.normal_bg_color))
            setRefreshListener(this@MomentsNoticeActivity)
            setLoadMoreListener(this@MomentsNoticeActivity)
            layoutManager = LinearLayoutManager(this@MomentsNoticeActivity)
            // The same adapter instance is also assigned to the activity property so the presenter
            // callbacks can clear and fill it.
            adapter = MomentsNoticeAdapter(this@MomentsNoticeActivity, this@MomentsNoticeActivity).apply {
                setOnItemClickListener(this@MomentsNoticeActivity)
            }.also {
                this@MomentsNoticeActivity.adapter = it
            }
        }
        // Each category button sets the type, closes the menu and triggers a refresh after 300 ms,
        // and that refresh fetches with the new type through onRefresh.
        binding.txtTypeAll.setOnClickListenerDebounced {
            selectType(0, true)
            hideTypeMenu()
            binding.recyclerview.swipeToRefresh.autoRefresh(300)
        }
        binding.txtTypeLikes.setOnClickListenerDebounced {
            selectType(1, true)
            hideTypeMenu()
            binding.recyclerview.swipeToRefresh.autoRefresh(300)
        }
        binding.txtTypeComments.setOnClickListenerDebounced {
            selectType(2, true)
            hideTypeMenu()
            binding.recyclerview.swipeToRefresh.autoRefresh(300)
        }
        binding.txtTypeAt.setOnClickListenerDebounced {
            selectType(3, true)
            hideTypeMenu()
            binding.recyclerview.swipeToRefresh.autoRefresh(300)
        }
        binding.txtTypeGift.setOnClickListenerDebounced {
            selectType(4, true)
            hideTypeMenu()
            binding.recyclerview.swipeToRefresh.autoRefresh(300)
        }
        binding.txtTypeTopic.setOnClickListenerDebounced {
            selectType(5, true)
            hideTypeMenu()
            binding.recyclerview.swipeToRefresh.autoRefresh(300)
        }
        // The 300-character cap matches the length check that onActivityResult applies before
        // adding a mention.
        binding.etChat.filters = arrayOf<InputFilter>(YSLengthFilter(300))
        // Passing false selects All without logging a user click event.
        selectType(0, false)

        mCommentGuideManager = CommentGuideManager().apply {
            // A picked guide phrase, the RTL or the English text, is inserted at the cursor. For
            // example, with text "hi", the cursor at 2 and the phrase "nice", the result is
            // "hinice" with the cursor moved to 6.
            init(binding.mGuideListView, this@MomentsNoticeActivity) { it ->
                binding.etChat.let { et ->
                    val t = if (SystemUtils.isRTL())
                        it.commentAr else it.commentEn
                    val text = et.text
                    val index = et.selectionStart
                    val sb = SpannableStringBuilder(text)
                    sb.insert(index, t)
                    et.setText(sb)
                    et.setSelection(minOf(index + t.length, et.length()))
                }
            }
        }
        // type is already 0 here, so the first fetch asks for all notices.
        presenter = MomentsNoticePresenter(this).apply {
            fetchList(type = type)
        }
        initKeyboard()
    }

    private fun initKeyboard() {
        binding.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only when the text is not blank after trimming.
                binding.imgSend.isEnabled = !TextUtils.isEmpty(s.toString().trim())
            }
        })
        // Typing the mention trigger opens the friend picker. clear is set false so hiding the
        // keyboard keeps the draft. "size" is the number of mention slots left, so 3 existing
        // mentions give 7. AT_INDEX is passed so the result handler knows to delete the typed
        // trigger character.
        binding.etChat.setAtListener { index ->
            clear = false
            KeyboardUtils.hideSoftInput(binding.etChat)
            // The picker is started 300 ms after the keyboard is hidden.
            lifecycleScope.launch {
                delay(300)
                val intent = Intent(this@MomentsNoticeActivity, MomentsFriendsActivity::class.java)
                intent.putExtra("size", 10 - binding.etChat.getATMaskSize())
                intent.putExtra("AT_INDEX", index)
                startActivityForResult(intent, 796)
            }
        }
        // The comment is sent only when a reply target exists. The loading dialog shown here is
        // closed by commentComplete or hideLoading.
        binding.imgSend.setOnClickListenerDebounced {
            val txt = binding.etChat.text.toString()
            if (!TextUtils.isEmpty(txt)) {
                KeyboardUtils.hideSoftInput(binding.etChat)
                replyNotice?.apply {
                    showLoading(0)
                    val atMaskSpan = binding.etChat.getAtMaskSpan()
                    presenter.comment(txt, mid, comment_id, aid, atMaskSpan)
                }
            }
        }
        binding.viewMask.setOnClickListenerDebounced {
            hideTypeMenu()
        }
        // The mention button opens the picker only while fewer than 10 mentions are present;
        // otherwise it shows the limit toast.
        binding.imgAt.setOnClickListenerDebounced {
            if (binding.etChat.getATMaskSize() < 10) {
                clear = false
                KeyboardUtils.hideSoftInput(binding.etChat)
                lifecycleScope.launch {
                    delay(300)
                    val intent = Intent(this@MomentsNoticeActivity, MomentsFriendsActivity::class.java)
                    intent.putExtra("size", 10 - binding.etChat.getATMaskSize())
                    startActivityForResult(intent, 796)
                }
            } else {
                ToastUtil.showShortToast(R.string.text_post_mention_num)
            }
        }
        // The keyboard send action mirrors the send button. Empty text consumes the action by
        // returning true; every other path returns false.
        binding.etChat.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    val txt = binding.etChat.text.toString()
                    if (TextUtils.isEmpty(txt)) {
                        return@setOnEditorActionListener true
                    }
                    replyNotice?.apply {
                        showLoading(0)
                        val atMaskSpan = binding.etChat.getAtMaskSpan()
                        presenter.comment(txt, mid, comment_id, aid, atMaskSpan)
                    }
                }
                else -> {
                }
            }
            return@setOnEditorActionListener false
        }
        // Keyboard height changes move the input bar up by the keyboard height through its bottom
        // margin, and a height of 0 means the keyboard has closed.
        KeyboardUtils.registerSoftInputChangedListener(window) { height: Int ->
            (binding.layoutInput.layoutParams as ConstraintLayout.LayoutParams).also {
                it.bottomMargin = height
                binding.layoutInput.layoutParams = it
            }
            if (height == 0) {
                // With clear true, closing the keyboard drops the reply target and the draft.
                // clear is false only while the friend picker round trip is in progress.
                if (clear) {
                    replyNotice = null
                    binding.etChat.setText("")
                    binding.etChat.setHint(R.string.add_a_comments)
                }
                binding.layoutInput.visibility = View.GONE
                binding.viewInputMask.visibility = View.GONE
            } else {
                // Reopening the keyboard restores the default, so later closes wipe the draft
                // again.
                clear = true
                binding.layoutInput.visibility = View.VISIBLE
                binding.viewInputMask.visibility = View.VISIBLE
            }
        }
        binding.viewInputMask.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.etChat)
        }
    }

    /**
     * Marks exactly one of the six category buttons as selected and sets the title. When up is
     * true, it logs the type as 1-based, so Gift (4) is logged as 5.
     */
    fun selectType(opt: Int, up: Boolean) {
        type = opt
        binding.txtTypeAll.isSelected = type == 0
        binding.txtTypeLikes.isSelected = type == 1
        binding.txtTypeComments.isSelected = type == 2
        binding.txtTypeAt.isSelected = type == 3
        binding.txtTypeGift.isSelected = type == 4
        binding.txtTypeTopic.isSelected = type == 5
        binding.typeTitle.setText(
            when (opt) {
                1 -> R.string.moment_note_likes
                2 -> R.string.moment_note_comments
                3 -> R.string.moment_note_at
                4 -> R.string.gifts
                5 -> R.string.moment_note_topic
                else -> R.string.moment_note_all
            }
        )
        if (up) {
            Count.getInstance().onEventV2("moment_click",
                    mapOf("moment_click_action" to 20, "moment_notice_type" to (type + 1)))
        }
    }

    /**
     * Back closes an open category menu before it leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.layoutType.visibility == View.VISIBLE) {
            hideTypeMenu()
            return
        }
        super.onBackPressed()
    }

    fun showTypeMenu() {
        // Returns early while the menu is visible, so the open animation cannot run twice. The
        // menu becomes visible as the animation starts.
        if (binding.layoutType.visibility == View.VISIBLE) {
            return
        }
        val t1 = ObjectAnimator.ofFloat(binding.imgArrow, "rotation", 180F, 0F)
        val t2 = ObjectAnimator.ofFloat(binding.viewMask, "alpha", 0F, 1F)
        // The panel slides down from above into place while the mask fades in and the arrow
        // rotates, all over 300 ms.
        val t3 = ObjectAnimator.ofFloat(binding.viewType, "translationY", -SizeUtils.dp2px(104F).toFloat(), 0F)
        with(AnimatorSet()) {
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.layoutType.visibility = View.VISIBLE
                }

            })
            playTogether(t1, t2, t3)
            start()
        }
    }

    /**
     * The menu is hidden only when the animation ends, so the visibility check in the title toggle
     * still reads VISIBLE while the menu slides away.
     */
    fun hideTypeMenu() {
        val t1 = ObjectAnimator.ofFloat(binding.imgArrow, "rotation", 0F, 180F)
        val t2 = ObjectAnimator.ofFloat(binding.viewMask, "alpha", 1F, 0F)
        val t3 = ObjectAnimator.ofFloat(binding.viewType, "translationY", 0F, -SizeUtils.dp2px(106F).toFloat())
        with(AnimatorSet()) {
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.layoutType.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            playTogether(t1, t2, t3)
            start()
        }
    }

    /**
     * A refresh replaces the list, while a load-more appends to it. The empty hint appears only
     * when the whole list is empty. "No more" is shown when nextUrl is empty. The clean menu is
     * enabled only while items exist.
     */
    override fun fetchedData(isRefresh: Boolean, result: MomentsNoticeResponse) {
        if (isRefresh) {
            adapter.clear()
        }
        adapter.addAll(result.data.list)
        if (adapter.allData.isEmpty()) {
            binding.hintView.showHint()
        }
        binding.recyclerview.setNoMoreLayout(result.data.nextUrl.isEmpty())
        binding.ysToolbar.getMenuText().isEnabled = adapter.count > 0
        // Posts RickyEvent(0) on the EventBus after every successful page.
        EventBus.getDefault().post(RickyEvent(0))
    }

    /**
     * Hiding the keyboard here goes through the keyboard listener with clear true, which also
     * clears the sent draft and the reply target.
     */
    override fun commentComplete(response: MomemtsCommentResponse) {
        hideLoading()
        ToastUtil.showShortToast(R.string.note_sent_successfully)
        KeyboardUtils.hideSoftInput(binding.etChat)
    }

    /**
     * Empties the local list and disables the clean menu, whatever type was cleaned.
     */
    override fun cleanComplete(response: BaseResponse) {
        adapter.clear()
        binding.hintView.showHint()
        ToastUtil.showLongToast(response.msg)
        binding.ysToolbar.getMenuText().isEnabled = false
    }

    /**
     * Notice types 11 to 14 do nothing when tapped. Type 15 opens the blocked-topic list and type
     * 16 opens the topic home, both using comment_id as the topic id. Every other type opens the
     * moment detail, with the gift flag set for type 7.
     */
    override fun onItemClick(position: Int) {
        adapter.allData.getOrNull(position)?.apply notice@{
            when (type) {
                // return@apply leaves only the apply block, so nothing is opened for these types.
                11, 12, 13, 14 -> return@notice
                15 -> {
                    //Topic Block
                    Intent(this@MomentsNoticeActivity, TopicBlockedListActivity::class.java).apply {
                        this.putExtra("data", TopicItem(comment_id.toInt()))
                    }.also {
                        startActivity(it)
                    }
                }
                16 -> {
                    //Topic home page
                    TopicHomeJump.jumpHome(this@MomentsNoticeActivity, TopicItem(comment_id.toInt()), mStatModel, 100005)
                }
                else -> {
                    Count.getInstance().onEventV2("moment_click",
                            mapOf("moment_click_action" to 21, "moment_id" to mid))
                    val data = Intent(this@MomentsNoticeActivity, MomentDetailActivity::class.java).apply {
                        putExtra("mid", mid)
                        if (this@notice.type == 7) {
                            putExtra("gift", true)
                        }
                    }
                    ActivityUtils.startActivity(data)
                }
            }
        }
    }

    /**
     * Tapping the avatar opens the author's home page, and tapping the reply area starts a reply.
     */
    override fun innerClick(pos: Int, notice: MomentsNotice.Notice, v: View) {
        when (v.id) {
            R.id.imgHead -> {
                LoginManager.getInstance().goHomePage(notice.aid)
            }
            R.id.viewReply -> {
                showComment(notice)
            }
        }
    }

    /**
     * Sets the reply target, clears any earlier draft and addresses the hint to the notice author.
     * The keyboard listener then shows the input bar.
     */
    fun showComment(notice: MomentsNotice.Notice) {
        Count.getInstance().onEventV2("moment_click", mapOf("moment_click_action" to 19))
        replyNotice = notice
        binding.etChat.setText("")
        binding.etChat.setHint(getString(R.string.post_reply_someone, notice.name))
        KeyboardUtils.showSoftInput(binding.etChat)
    }

    /**
     * The type argument is ignored; there is a single shared dialog.
     */
    override fun showLoading(type: Int) {
        if (dialog == null) {
            dialog = YSLoadingDialog(this)
        }
        dialog?.show()
    }

    /**
     * Besides closing the dialog, this also stops the refresh indicator and hides the hint view.
     */
    override fun hideLoading() {
        dialog?.dismiss()
        binding.recyclerview.setRefreshing(false)
        binding.hintView.showNothing()
    }

    /**
     * Shows the server message when there is one, and otherwise falls back to the exception's
     * message.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(msg)
        } else error?.apply {
            ToastUtil.showShortToast(this.message)
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.fetchList(false, type)
    }

    /**
     * Loads the next page for the current type, and fetchedData appends it with isRefresh false.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.loadMore(type)
    }

    /**
     * Unregisters the keyboard listener that was registered on this window in initKeyboard.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the friend picker with data are handled. If AT_INDEX is present, a
        // delete key event removes the trigger character typed before the picker opened.
        if (resultCode == Activity.RESULT_OK && requestCode == 796 && data != null) {
            if (data.getIntExtra("AT_INDEX", -1) != -1) {
                binding.etChat.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
            val users = data.getParcelableArrayListExtra<FriendData>("AT_LIST")
            users?.forEach {
                // A mention is added only if the current length plus the name plus 2 stays within
                // 300. For example, 290 characters plus an 8-character name is exactly 300 and is
                // allowed, while a 9-character name is rejected. The 10-mention cap is checked
                // again for each user.
                if (binding.etChat.text.toString().length + it.name.length + 2 <= 300) {
                    if (binding.etChat.getATMaskSize() < 10) {
                        binding.etChat.addAtMaskSpan(it.name, it.aid, resources.getColor(R.color.brarimex_primary))
                    } else {
                        ToastUtil.showShortToast(R.string.text_post_mention_num)
                    }
                } else {
                    ToastUtil.showShortToast(R.string.maximum_allowed_300)
                }
            }
            // Reopens the keyboard after 300 ms, and the keyboard listener then sets clear back to
            // true.
            lifecycleScope.launch {
                delay(300)
                KeyboardUtils.showSoftInput(binding.etChat)
            }
        }
    }
}
