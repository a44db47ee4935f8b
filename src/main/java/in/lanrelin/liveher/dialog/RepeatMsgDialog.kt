/*
 * Shows a dialog where the user edits a chat message, picks how many times it repeats (2 to 10)
 * and the gap between sends (0.5 to 5 seconds, shown with a trailing "s"), sees the diamond cost,
 * and submits it through RepeatMsgViewModel.repeatMsg. The draft text, count and interval live in
 * a view model taken from the application's store, so they carry over from one dialog instance to
 * the next. Each number field has a watcher that clamps what was typed and rewrites the field,
 * which fires the watcher again. Only when the text already equals the clamped value are the view
 * model, the plus/minus button states and the price line updated. After a successful send the
 * message is also added to the local room message list and the dialog closes.
 */
package `in`.lanrelin.liveher.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogFragmentRepeatMsgBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strokeDrawable
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.viewmodel.RepeatMsgViewModel
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.simple.SimpleTextWatcher
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

/**
 * An empty contentText keeps whatever draft the view model already holds, and callback runs only
 * after a successful send.
 */
class RepeatMsgDialog(private val mContext: Context, private val contentText: String, val callback: () -> Unit = {}) :
    YSBindingDialogFragment<DialogFragmentRepeatMsgBinding>() {

    private var mViewModel: RepeatMsgViewModel

    init {
        // Passing the application as the ViewModelStoreOwner makes the state outlive this
        // fragment, so a failed send's draft is restored on the next open.
        mViewModel = ViewModelProvider(CommonApplication.getInstance()).get(RepeatMsgViewModel::class.java)
    }

    // Inflates with the constructor's context rather than the fragment's own inflater.
    override fun onCreateViewBinding(): DialogFragmentRepeatMsgBinding =
        DialogFragmentRepeatMsgBinding.inflate(LayoutInflater.from(mContext))

    @SuppressLint("SetTextI18n")
    override fun DialogFragmentRepeatMsgBinding.init() {
        val binding = this

        //保证不为空
        mViewModel.contentText = contentText.ifEmpty { mViewModel.contentText }
        //编辑框
        binding.mMsgEdit.apply {
            background = strokeDrawable(getDp(8), ContextCompat.getColor(mContext, R.color._ED2E69), getDp(1), ContextCompat.getColor(mContext, R.color._ffffff))
            //输入框
            setText(mViewModel.contentText)
            //唤起键盘和定位
            postDelayed({
                KeyboardUtils.showSoftInput(this)
                setSelection(mViewModel.contentText.length)
            }, 500)
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field does not wipe the stored draft, because an empty edit
                    // keeps the previous view model value.
                    mViewModel.contentText = s?.toString()?.let {
                        if (it.isEmpty()) mViewModel.contentText else it
                    }.toString()
                }
            })
        }
        //次数加
        binding.imgAddTime.isSelected = mViewModel.times < 10
        binding.imgDelTime.isSelected = mViewModel.times > 2
        //次数 编辑状态
        binding.editFeeTime.apply {
            addTextChangedListener(object : SimpleTextWatcher() {
                // Example: typing "15" clamps to 10 and the field is set to "10", which re-fires
                // this method; that text matches, so the else branch stores 10. An empty or
                // non-numeric entry becomes 2, and "1" is raised to 2 at once.
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    var newNum: Int
                    try {
                        newNum = charSequence.toString().toInt()
                        if (newNum > 10) {
                            newNum = 10
                        } else if (newNum < 2) {
                            newNum = 2
                        }
                    } catch (e: NumberFormatException) {
                        newNum = 2
                    }
                    if (!TextUtils.equals(newNum.toString(), charSequence.toString())) {
                        binding.editFeeTime.setText(newNum.toString())
                        binding.editFeeTime.setSelection(newNum.toString().length)
                    } else {
                        mViewModel.times = newNum
                        binding.imgAddTime.isSelected = mViewModel.times < 10
                        binding.imgDelTime.isSelected = mViewModel.times > 2
                        binding.mPriceDescription.text = getPriceDescription(mViewModel.times)
                    }
                }
            })
            // Set after the watcher is attached, so the initial value passes through it and also
            // fills in the button states and price line.
            setText(mViewModel.times.toString())
        }
        //加次数
        binding.imgAddTime.setOnClickListener {
            if (it.isSelected) {
                // Only writes the field; the watcher above commits the new count.
                val newMun = mViewModel.times + 1
                binding.editFeeTime.setText(newMun.toString())
            } else {
                toastShort(R.string.repeat_msg_price_time_limit)
            }
        }
        //减次数
        binding.imgDelTime.setOnClickListener {
            if (it.isSelected) {
                val newMun = mViewModel.times - 1
                binding.editFeeTime.setText(newMun.toString())
            } else {
                toastShort(R.string.repeat_msg_price_time_limit_2)
            }
        }
        //间隔加减
        binding.imgAddInterval.isSelected = mViewModel.interval < 5
        binding.imgDelInterval.isSelected = mViewModel.interval > 0.5

        //间隔 编辑状态
        binding.editFeeInterval.apply {

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    var newNum: Float
                    try {
                        // Drops the last character, the "s" suffix, before parsing. Example: "3s"
                        // parses to 3.0, but "3.0s" differs from "3s", so the field is rewritten
                        // as "3.0s" and the second pass stores 3.0. "7s" becomes "5.0s". An empty
                        // field makes substring throw IndexOutOfBoundsException, which resets the
                        // value to 0.5.
                        newNum = charSequence.toString().substring(0, charSequence.toString().length - 1).toFloat()
                        if (newNum > 5) {
                            newNum = 5f
                        } else if (newNum < 0.5) {
                            newNum = 0.5f
                        }
                    } catch (e: NumberFormatException) {
                        newNum = 0.5f
                    } catch (e: IndexOutOfBoundsException) {
                        newNum = 0.5f
                    }
                    if (!TextUtils.equals("${newNum}s", charSequence.toString())) {
                        binding.editFeeInterval.setText("${newNum}s")
                        // Puts the caret just before the "s" suffix.
                        binding.editFeeInterval.setSelection("${newNum}".length + 1)
                    } else {
                        mViewModel.interval = newNum
                        binding.imgAddInterval.isSelected = mViewModel.interval < 5
                        binding.imgDelInterval.isSelected = mViewModel.interval > 0.5
                    }
                }
            })
            setText("${mViewModel.interval}s")
        }
        //加间隔时间
        binding.imgAddInterval.setOnClickListener {
            if (it.isSelected) {
                // interval is a Float and 0.5 a Double, so the sum is a Double, for example 1.5
                // shown as "1.5s"; the watcher then parses and clamps it.
                val newMun = mViewModel.interval + 0.5
                binding.editFeeInterval.setText("${newMun}s")
            } else {
                toastShort(R.string.repeat_msg_price_time_interval_limit)
            }
        }
        //减间隔时间
        binding.imgDelInterval.setOnClickListener {
            if (it.isSelected) {
                val newMun = mViewModel.interval - 0.5
                binding.editFeeInterval.setText("${newMun}s")
            } else {
                toastShort(R.string.repeat_msg_price_time_interval_limit_2)
            }
        }
        //拦截弹窗
        binding.mIntervalOcclusion.setOnClickListener { }
        binding.mTimesOcclusion.setOnClickListener { }
        //价格说明
        binding.mPriceDescription.text = getPriceDescription(mViewModel.times)
        //判断是否可以
        binding.isEnterOkBtn()
        // A second watcher re-checks the send button after every edit of the message.
        binding.mMsgEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.isEnterOkBtn()
            }
        })
        //发送
        binding.tvOk.setOnClickListenerDebounced {
            // Sends only when the trimmed message is non-empty. The interval text is turned into
            // milliseconds, so "2.5s" gives 2500, and the count is read back from its field.
            if (binding.tvOk.isSelected) {
                val time = binding.editFeeInterval.text.toString()
                val inv = time.substring(0, time.length - 1).toFloat() * 1000
                binding.mLoadingView.visibility = View.VISIBLE

                KeyboardUtils.hideSoftInput(binding.editFeeInterval)
                val msg = binding.mMsgEdit.text.toString()
                mViewModel.repeatMsg(msg, binding.editFeeTime.text.toString().toInt(), inv.toInt()) {
                    // On success the draft is cleared and the dialog closes; on failure the typed
                    // message is kept as the draft. The loading view is hidden in both cases.
                    if (it) {
                        sendLocalMsg(msg)
                        mViewModel.contentText = ""
                        callback()
                        dismiss()
                    } else {
                        mViewModel.contentText = msg
                    }
                    binding.mLoadingView.visibility = View.GONE
                }
            }
        }
        //关闭
        binding.mCloseIv.setOnClickListenerDebounced {
            dismiss()
        }
    }

    // Whitespace-only text counts as empty. The result selects the send button and switches its
    // label colour between white and the disabled colour.
    fun DialogFragmentRepeatMsgBinding.isEnterOkBtn() {
        val msg = binding.mMsgEdit.text?.toString()?.trim()
        val isEnter = msg?.length ?: 0 > 0
        tvOk.isSelected = isEnter
        if (isEnter) {
            mTvContent.setTextColor(Color.WHITE)
        } else {
            mTvContent.setTextColor(ContextCompat.getColor(mContext, R.color._404056))
        }
    }

    // Builds a room message with the current user's ID, content and fixed category, priority and
    // type values, and hands it to RoomBizV2.addMsg.
    fun sendLocalMsg(content: String) {
        //本地刷新
        val roomMessage = ZegoRoomMessage()
        roomMessage.fromUserID = RoomBizV2.instance.myUid
        roomMessage.fromUserName = CommonApplication.getInstance().myName
        roomMessage.fromUserName = RoomBizV2.instance.roomInfo?.roomVisitor?.myName
        roomMessage.content = content
        roomMessage.messageCategory = 1
        roomMessage.messagePriority = 2
        roomMessage.messageType = 1
        RoomBizV2.instance.addMsg(roomMessage)
    }

    // The unit price comes from the room config, or 3 when absent, and the total is price times
    // count. Example: price 3 and times 4 fill in "3" and "12". The literal word "diamond" in the
    // formatted text is then covered by icon spans at its first and last occurrence.
    fun getPriceDescription(times: Int): SpannableStringBuilder {
        val diamond = "diamond"
        val price = RoomBizV2.instance.roomInfo?.roomConfig?.repeatMsgCost ?: 3
        val message = mContext.getString(
            R.string.repeat_msg_price_description,
            "$price", diamond, "${price * times}", diamond
        )
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_diamond)
        // ImageSpan draws within the drawable's bounds, so each icon is sized to its intrinsic
        // dimensions, and each span gets its own drawable.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = drawable?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
        //第一个钻石图标
        val ssb = SpannableStringBuilder(message)
        ssb.setSpan(imageSpan, message.indexOf(diamond), message.indexOf(diamond) + diamond.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //最后一个钻石图标
        val drawable2 = ContextCompat.getDrawable(mContext, R.drawable.icon_diamond)
        drawable2?.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
        val imageSpan2 = drawable2?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
        ssb.setSpan(imageSpan2, message.lastIndexOf(diamond), message.lastIndexOf(diamond) + diamond.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    // Supplies the window style resource for this dialog.
    override fun getDialogStyle(): Int {
        return R.style.DialogFragmentHorROpaque
    }
}
