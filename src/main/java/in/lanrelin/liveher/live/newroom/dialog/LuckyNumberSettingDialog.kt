/*
 * Bottom sheet for the room's lucky number game, where the user chooses a cost, a number range,
 * whether a preset number is on, and whether admins may set it. The config passed to newInstance
 * is read in init and shown at once by dataRestoringDisplay. It is then refreshed from the view
 * model's uiStateFlow. Cost and range are tracked as the last selected view, whose tag holds the
 * value, an Int cost or an IntRange; validation, the hint and the OK handler all read those tags.
 * On a successful save the dialog dismisses and writes the chosen values back into the same config
 * object.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogLuckyNumberSettingBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.viewmodel.LuckyNumberSettingViewModel
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.response.LuckyNumV2Config
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Setup runs in the init and collectUiState hooks of YSBindingDialogFragment. Both end up reading
 * luckyNumV2Config, which throws if the "data" argument was never set.
 */
class LuckyNumberSettingDialog :
    YSBindingDialogFragment<DialogLuckyNumberSettingBinding>() {

    // 软键盘当前是否弹出
    var mIsShowKeyBoard = false

    val mViewModel: LuckyNumberSettingViewModel by viewModels()

    /**
     * Assigned from the "data" argument in init. The same instance is later mutated by
     * collectUiState and updateLuckyNumConfig, so anyone holding the object sees the saved values.
     */
    var mLuckyNumV2Config: LuckyNumV2Config? = null

    /**
     * These are the currently selected cost and range views. They stay null until
     * dataRestoringDisplay or a click sets them; readers then fall back to cost 0 and range 9.
     */
    var mLastSelectPriceView: View? = null
    var mLastSelectRangeView: View? = null

    /**
     * Non-null accessor that throws if it is read before init assigns mLuckyNumV2Config.
     */
    private val luckyNumV2Config: LuckyNumV2Config
        get() = mLuckyNumV2Config!!

    override fun onCreateViewBinding(): DialogLuckyNumberSettingBinding {
        return DialogLuckyNumberSettingBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun DialogLuckyNumberSettingBinding.init() {
        val binding = this
        // A missing or wrong-typed argument dismisses at once, because every later step reads
        // luckyNumV2Config.
        mLuckyNumV2Config = arguments?.getSerializable("data") as? LuckyNumV2Config
        if (mLuckyNumV2Config == null) {
            dismiss()
            return
        }
        // A tap outside the panel first closes the keyboard. Only a tap made while the keyboard is
        // hidden dismisses the dialog.
        binding.root.setOnClickListenerDebounced {
            if (mIsShowKeyBoard) {
                KeyboardUtils.hideSoftInput(binding.mRootLayout)
            } else {
                dismiss()
            }
        }
        // The panel has its own click handler, so taps inside it only hide the keyboard and never
        // dismiss.
        binding.mRootLayout.setOnClickListenerDebounced {
            if (mIsShowKeyBoard) {
                KeyboardUtils.hideSoftInput(binding.mRootLayout)
            }
        }

        /**
         * 监听键盘，及时更改 Dialog 所在的位置
         */
        dialog?.window?.let { win ->
            KeyboardUtils.registerSoftInputChangedListener(win) {
                // The listener receives the keyboard height, and zero means the keyboard is
                // hidden.
                mIsShowKeyBoard = it != 0
                if (mIsShowKeyBoard) {
                    val canStartY = requireContext().resources.displayMetrics.heightPixels -
                        ScreenUtils.getStatusBarHeight(requireContext()).coerceAtLeast(44.dp)
                    // The limit is the screen height minus the larger of the status bar height
                    // and 44dp. If keyboard height plus panel height exceeds it, the window pans
                    // instead of resizing.
                    if (it + binding.mRootLayout.measuredHeight > canStartY) {
                        win.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        )
                    } else {
                        win.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        )
                    }
                }
            }
        }

        // Keeps single selection among cost views: the previous view is deselected and the tapped
        // one selected. Re-tapping the current view does nothing.
        val priceClickListener = View.OnClickListener {
            if (mLastSelectPriceView != it) {
                mLastSelectPriceView?.isSelected = false
                it.isSelected = true
                mLastSelectPriceView = it
            }
        }
        val rangeClickListener = View.OnClickListener {
            if (mLastSelectRangeView != it) {
                mLastSelectRangeView?.isSelected = false
                it.isSelected = true
                mLastSelectRangeView = it

                // A new range updates the hint and max length, then the current text is
                // revalidated. For example, 57 becomes an error when switching from 0..99 to 0..9.
                changeRange(binding)

                (it.tag as? IntRange)?.let { range ->
                    val maxLength = range.last.toString().length
                    resetEditMaxLine(binding, maxLength)
                }

                // 需要立即做逻辑校验
                checkValidInput(binding, binding.mLuckyNumberEdit.text)
            }
        }
        binding.apply {
            mFreeTv.setOnClickListenerDebounced { priceClickListener.onClick(this) }
            mRange1.setOnClickListenerDebounced { rangeClickListener.onClick(this) }

            // Tags hold the cost value that the OK handler sends and that dataRestoringDisplay
            // matches against.
            mFreeTv.tag = 0
            mFreeTv.setOnClickListenerDebounced { priceClickListener.onClick(this) }

            mDiamond2.tag = 2
            mDiamond2.setOnClickListenerDebounced { priceClickListener.onClick(this) }

            mDiamond7.tag = 7
            mDiamond7.setOnClickListenerDebounced { priceClickListener.onClick(this) }

            // In a range tag, the upper bound sets the max input length (1, 2 or 3 digits) and is
            // the value sent as the range.
            mRange1.tag = 0..9
            mRange1.setOnClickListenerDebounced { rangeClickListener.onClick(this) }

            mRange2.tag = 0..99
            mRange2.setOnClickListenerDebounced { rangeClickListener.onClick(this) }

            mRange3.tag = 0..999
            mRange3.setOnClickListenerDebounced { rangeClickListener.onClick(this) }

            // Tapping the label row toggles the switch, which fires its checked-change listener
            // and the height animation.
            mSetLuckyNumberFlag.setOnClickListenerDebounced {
                mSetLuckyNumberSwitch.isChecked = !mSetLuckyNumberSwitch.isChecked
                KeyboardUtils.hideSoftInput(binding.mRootLayout)
            }

            mAllowAdminsSetLuckyNumberFlag.setOnClickListenerDebounced {
                mAllowAdminsSetLuckyNumberSwitch.isChecked =
                    !mAllowAdminsSetLuckyNumberSwitch.isChecked
            }

            imgClear.setOnClickListenerDebounced {
                mLuckyNumberEdit.setText("")
            }

            // The text is revalidated on every edit. The clear icon shows only while the switch is
            // on and text is present.
            mLuckyNumberEdit.addTextChangedListener(afterTextChanged = {
                checkValidInput(binding, it)
                imgClear.isVisible = mSetLuckyNumberSwitch.isChecked && !it.isNullOrEmpty()
            })

            // Animates the input row's height from its current measured height to 68dp when
            // opening, or to 1px when closing.
            mValueAnimator.duration = 250
            mValueAnimator.addUpdateListener {
                val value = it.animatedValue as Int
                mLuckyNumberEditLayout.layoutParams =
                    mLuckyNumberEditLayout.layoutParams.apply {
                        height = value
                    }
            }
            mValueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // After closing, the input background is removed so the 1px strip shows nothing.
                // Clear-icon visibility is recomputed from the final switch and text state.
                override fun onAnimationEnd(animation: Animator) {
                    if (!mSetLuckyNumberSwitch.isChecked) {
                        mLuckyNumberEdit.setBackgroundResource(0)
                    }

                    imgClear.visibility = if (mSetLuckyNumberSwitch.isChecked && mLuckyNumberEdit.text?.toString().orEmpty().isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            // Cancelling first means a quick toggle starts from the current mid-animation height.
            mSetLuckyNumberSwitch.setOnCheckedChangeListener { _, isChecked ->
                mValueAnimator.cancel()
                if (isChecked) {
                    mValueAnimator.setIntValues(
                        mLuckyNumberEditLayout.measuredHeight,
                        68.dp
                    )
                    // Revalidates on turning on, since checkValidInput passes everything while the
                    // switch is off.
                    checkValidInput(binding, binding.mLuckyNumberEdit.text)
                } else {
                    mValueAnimator.setIntValues(mLuckyNumberEditLayout.measuredHeight, 1)
                }
                mValueAnimator.start()
            }

            mOkBtn.setOnClickListenerDebounced {
                // Passing -1 makes empty input fail while the switch is on and a range is
                // selected, because -1 lies outside every range. With the switch off it always
                // passes.
                if (checkValidInput(binding, binding.mLuckyNumberEdit.text, -1)) {
                    val cost = (mLastSelectPriceView?.tag as? Int) ?: 0
                    // The range's upper bound is sent, e.g. 99 for 0..99.
                    val range = (mLastSelectRangeView?.tag as? IntRange)?.last ?: 9
                    val num = binding.mLuckyNumberEdit.text?.toString()
                        .takeUnless { it.isNullOrEmpty() } ?: "0"
                    val isSwitchOn = mSetLuckyNumberSwitch.isChecked
                    val isAdmin = mAllowAdminsSetLuckyNumberSwitch.isChecked
                    // The outcome comes back through isSetSuccess and errorMessage in uiStateFlow,
                    // handled in collectUiState.
                    mViewModel.setLuckyNumber(cost, range, num.toInt(), isSwitchOn, isAdmin)
                }
            }

            mLuckyNumberHistory.setOnClickListenerDebounced {
                if (mIsShowKeyBoard) {
                    KeyboardUtils.hideSoftInput(binding.mRootLayout)
                }
                // The history dialog opens on the parent fragment manager, and this dialog stays
                // open beneath it.
                val dialog = LuckyNumberHistoryDialog()
                dialog.show(parentFragmentManager)
            }
        }
        // The passed config is shown immediately; the fetched config later replaces it through
        // collectUiState.
        mViewModel.getLuckyNumConfig()
        dataRestoringDisplay(luckyNumV2Config)
    }

    override fun CoroutineScope.collectUiState() {
        val uiStateFlow = mViewModel.uiStateFlow
        launch {
            // distinctUntilChanged keeps an equal re-emitted config from overwriting what the user
            // has edited since.
            uiStateFlow.map { it.luckyNumConfig }.distinctUntilChanged().collect { config ->
                config?.let {
                    luckyNumV2Config.apply {
                        luckyNumAdmin = it.luckyNumAdmin
                        luckyNumSwitch = it.luckyNumSwitch
                        luckyNumCost = it.luckyNumCost
                        luckyNumRange = it.luckyNumRange
                        // -1 marks "no number" whenever the switch is off, the same convention
                        // dataRestoringDisplay and updateLuckyNumConfig use.
                        luckyNumData =
                            if (it.luckyNumSwitch == 0) -1 else it.luckyNumData
                        // Only non-owners get enableSetting from luckyNumAdmin; the owner's value
                        // is left unchanged.
                        if (!RoomBizV2.getInstance().isOwner()) {
                            enableSetting = it.luckyNumAdmin
                        }
                    }
                    dataRestoringDisplay(luckyNumV2Config)
                }
            }
        }
        launch {
            uiStateFlow.map { it.isSetSuccess }.distinctUntilChanged().collect { closed ->
                if (closed) {
                    // Values are re-read from the current views in the same way the OK handler
                    // built the request.
                    val cost = (mLastSelectPriceView?.tag as? Int) ?: 0
                    val range = (mLastSelectRangeView?.tag as? IntRange)?.last ?: 9
                    val num = binding.mLuckyNumberEdit.text?.toString()
                        .takeUnless { it.isNullOrEmpty() } ?: "0"
                    // updateLuckyNumConfig runs after dismiss and still reads the switch states
                    // from binding.
                    dismiss()
                    updateLuckyNumConfig(
                        binding,
                        cost,
                        range,
                        num.toInt(),
                        binding.mSetLuckyNumberSwitch.isChecked
                    )
                }
            }
        }
        launch {
            uiStateFlow.map { it.errorMessage }.distinctUntilChanged().collect {
                // A toast appears only when showError is set. Because of distinctUntilChanged, the
                // same message twice in a row is shown once.
                if (!it.isNullOrEmpty() && mViewModel.uiStateFlow.value.showError) {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    /**
     * Pushes a config into the views. Cost 2 or 7 selects that view and any other cost selects the
     * free one. The range view is picked by the digit count of luckyNumRange: 9 gives mRange1, 99
     * gives mRange2, and 999 or longer gives mRange3.
     */
    fun dataRestoringDisplay(luckyNumV2Config: LuckyNumV2Config) {
        val binding = binding
        mLastSelectPriceView?.isSelected = false
        mLastSelectPriceView = when (luckyNumV2Config.luckyNumCost) {
            2 -> {
                binding.mDiamond2.isSelected = true
                binding.mDiamond2
            }
            7 -> {
                binding.mDiamond7.isSelected = true
                binding.mDiamond7
            }
            else -> {
                binding.mFreeTv.isSelected = true
                binding.mFreeTv
            }
        }

        mLastSelectRangeView?.isSelected = false
        mLastSelectRangeView = when (luckyNumV2Config.luckyNumRange.toString().count()) {
            1 -> {
                binding.mRange1.isSelected = true
                binding.mRange1
            }
            2 -> {
                binding.mRange2.isSelected = true
                binding.mRange2
            }
            else -> {
                binding.mRange3.isSelected = true
                binding.mRange3
            }
        }
        changeRange(binding)

        // Both flags use 1 for on and anything else for off.
        binding.mAllowAdminsSetLuckyNumberSwitch.isChecked =
            luckyNumV2Config.luckyNumAdmin == 1
        val isOpenLuckyNumSwitch = luckyNumV2Config.luckyNumSwitch == 1
        binding.mSetLuckyNumberSwitch.isChecked = isOpenLuckyNumSwitch
        // Text is filled only when the switch is on, and a stored -1 shows as 0. When the switch
        // is off, the existing text is left as it is.
        if (isOpenLuckyNumSwitch) {
            val data =
                if (luckyNumV2Config.luckyNumData == -1) "0" else luckyNumV2Config.luckyNumData.toString()
            binding.mLuckyNumberEdit.setText(data)
        }
        // The admin-permission row is visible only to the room owner.
        binding.mPermissionControl.isVisible = RoomBizV2.getInstance().isOwner()
    }

    /**
     * Returns false, and shows the tip and the error background, when the parsed input is outside
     * the selected range. Returns true while the switch is off or no range is selected. Empty text
     * is replaced by defaultValue before parsing, so with the default of 0 it counts as valid.
     */
    fun checkValidInput(
        binding: DialogLuckyNumberSettingBinding,
        text: Editable?,
        defaultValue: Int = 0,
    ): Boolean {
        if (!binding.mSetLuckyNumberSwitch.isChecked) {
            return true
        }
        val input =
            text?.toString().takeUnless { it.isNullOrEmpty() } ?: defaultValue.toString()
        val inputInt = input.toInt()
        val range = (mLastSelectRangeView?.tag as? IntRange)
        if (range?.contains(inputInt) == false) {
            binding.mTipTv.isVisible = true
            binding.mTipTv.text = String.format(
                requireContext().getString(R.string.set_lucky_number_die_range),
                range.first.toString(),
                range.last.toString()
            )
            binding.mLuckyNumberEdit.setBackgroundResource(R.drawable.bg_edit_text_error)
            return false
        } else {
            binding.mLuckyNumberEdit.setBackgroundResource(R.drawable.bg_edit_text)
            // isInvisible keeps the tip's space reserved, so the layout does not shift when the
            // tip reappears.
            binding.mTipTv.isInvisible = true
            return true
        }
    }

    /**
     * Copies saved values into the shared config after a successful set. A room message is posted
     * only when the switch is on and the number differs from the stored one; for example, stored 5
     * and saved 5 posts nothing.
     */
    fun updateLuckyNumConfig(
        binding: DialogLuckyNumberSettingBinding,
        cost: Int,
        range: Int,
        luckyNum: Int,
        isSetSelected: Boolean,
    ) {
        val luckyNumV2Config = luckyNumV2Config
        if (isSetSelected && luckyNumV2Config.luckyNumData != luckyNum) {
            val uid = CommonApplication.getInstance().myUid
            val name = CommonApplication.getInstance().myName
            val msg = ZegoRoomMessage().apply {
                messageType = 949
                // The content is JSON carrying the number and the acting user's id and name.
                content = "{}".toJson {
                    put("num", luckyNum)
                    put("opt_user_id", uid)
                    put("opt_user_name", name)
                }
            }
            RoomBizV2.getInstance().addMsg(msg)
        }
        luckyNumV2Config.luckyNumCost = cost
        luckyNumV2Config.luckyNumRange = range
        luckyNumV2Config.luckyNumSwitch =
            if (binding.mSetLuckyNumberSwitch.isChecked) 1 else 0
        // The number is stored as -1 when the switch is off, matching the sentinel used in
        // collectUiState.
        luckyNumV2Config.luckyNumData =
            if (binding.mSetLuckyNumberSwitch.isChecked) luckyNum else -1
        luckyNumV2Config.luckyNumAdmin =
            if (binding.mAllowAdminsSetLuckyNumberSwitch.isChecked) 1 else 0
    }

    /**
     * Shared by the switch listener and the animation callbacks, and configured once in init.
     */
    var mValueAnimator: ValueAnimator = ValueAnimator()

    /**
     * The hint fills the range string with the bounds, e.g. 0 and 99 for 0..99. The length filter
     * becomes the digit count of the upper bound, 2 in that case.
     */
    fun changeRange(binding: DialogLuckyNumberSettingBinding) {
        (mLastSelectRangeView?.tag as? IntRange)?.let {
            binding.mLuckyNumberEdit.hint = String.format(
                requireContext().getString(R.string.set_lucky_number_die_range),
                it.first.toString(),
                it.last.toString()
            )
            val maxLength = it.last.toString().length
            resetEditMaxLine(binding, maxLength)
        }
    }

    fun resetEditMaxLine(binding: DialogLuckyNumberSettingBinding, length: Int) {
        val lengthFilter = InputFilter.LengthFilter(length)
        // Replaces all existing input filters with this single length filter.
        binding.mLuckyNumberEdit.filters = Array(1) { lengthFilter }
    }

    /**
     * Removes the soft input listener that init registered on the same window.
     */
    override fun onDestroy() {
        dialog?.window?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
        }
        super.onDestroy()
    }

    /**
     * Full height with bottom gravity, so the root view covers the screen and receives the outside
     * taps that dismiss the dialog.
     */
    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        /**
         * The config travels as a Serializable bundle entry under "data", the key init reads.
         */
        fun newInstance(config: LuckyNumV2Config) =
            LuckyNumberSettingDialog().apply {
                arguments = bundleOf("data" to config)
            }
    }
}
