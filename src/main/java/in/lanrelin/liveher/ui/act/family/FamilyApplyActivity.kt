/*
 * Shows one family's details and lets the user send a join request with an optional message. init
 * reads the family id from the intent and closes the screen at once if it is 0. Otherwise it
 * passes the id to the view model, wires the clicks, starts the state collectors, and then asks
 * the view model for the button state and the family info. Each collector maps one field of the
 * shared UI state, skips nulls and repeated values, and then updates one part of the screen. Toast
 * messages arrive on a separate single-event flow.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.hjq.shape.drawable.ShapeDrawable
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutFamilyApplyBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.widget.dialog.EditSaveDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class FamilyApplyActivity : BaseViewBindingActivity<LayoutFamilyApplyBinding>() {


    /**
     * The getter reads the extra on every access and yields 0 when the extra is absent, which init
     * treats as having no family to show.
     */
    private val familyId: Int
        get() = intent.getIntExtra("familyRid", 0)
    val mViewModel by viewModels<FamilyApplyViewModel>()

    override fun onCreateViewBinding(): LayoutFamilyApplyBinding =
        LayoutFamilyApplyBinding.inflate(layoutInflater)

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (familyId != 0) {
            // The "Apply" extra defaults to 0 and is handed unchanged to changeBtn after the
            // collectors are running.
            val apply = intent.getIntExtra("Apply", 0)
            mViewModel.familyId = familyId
            binding.init()
            lifecycleScope.collectUiState()
            mViewModel.changeBtn(apply)
            mViewModel.getFamilyInfo()
        } else {
            finish()
        }
    }

    /**
     * Written as an extension on the binding, so view references such as ysToolbar resolve without
     * a binding prefix.
     */
    fun LayoutFamilyApplyBinding.init() {
        ysToolbar.showBackIcon(true)
        ysToolbar.setBackIcon(R.drawable.ic_back)
        ysToolbar.setBackgroundColor(R.color.color_white.getIntCol())
        ysToolbar.setTitle(R.string.txt_apply_join_fail)

        txtBtnJoin.setOnClickListenerDebounced {
            // While isApply reports true, a tap only shows a toast and no request is sent.
            if (mViewModel.isApply()) {
                R.string.txt_apply_txt_apply_fail.toastShort()
                return@setOnClickListenerDebounced
            }
            // The message is trimmed and may be empty; it is passed to applyFamily as it is.
            val msg = txtEnterMsg.text.toString().trim()
            mViewModel.applyFamily(msg)
        }

        txtEnterMsg.setOnClickListenerDebounced {
            // Opens an editor prefilled with the current trimmed message; the saved text replaces
            // the field only after the dialog is dismissed.
            EditSaveDialog(
                this@FamilyApplyActivity,
                txtEnterMsg.text.toString().trim(),
                R.string.txt_enter_msg,
                R.string.txt_enter_msg_placeholder,
                72,
                object : EditDialogCallback {
                    override fun onSaveClick(str: String, ysBindingDialog: YSBindingDialog<*>) {
                        ysBindingDialog.dismiss()
                        txtEnterMsg.setText(str)
                    }
                }
            ).show()
        }

        // Retry reloads only the family info; the apply state is not requested again.
        hintView.setOnTryAgainClick {
            mViewModel.getFamilyInfo()
        }

    }


    private fun CoroutineScope.collectUiState() {
        val currentUiState = mViewModel.container.uiStateFlow

        //loading
        launch {
            // Load types: 0 clears the hint, hides the overlay and restores an enabled Join
            // button; 1 shows the full-page loading hint; 2 shows the error hint; 3 shows the
            // overlay and disables and blanks the button. Any other value changes nothing.
            currentUiState.mapNotNull { it.loading }
                .distinctUntilChanged()
                .collect { state ->
                    when (state.mLoadType) {
                        0 -> {
                            binding.hintView.showNothing()
                            binding.viewLoading.isVisible = false
                            binding.txtBtnJoin.isEnabled = true
                            binding.txtBtnJoin.text = getString(R.string.txt_join)
                        }

                        1 -> {
                            binding.hintView.showLoading()
                        }

                        2 -> {
                            binding.hintView.showError()
                        }

                        3 -> {
                            binding.viewLoading.isVisible = true
                            binding.txtBtnJoin.isEnabled = false
                            binding.txtBtnJoin.text = ""
                        }
                    }
                }
        }


        //info
        launch {
            // distinctUntilChanged compares whole FamilyInfo values, so a response equal to the
            // previous one does not redraw the card.
            currentUiState.mapNotNull { it.familyInfo }
                .distinctUntilChanged()
                .collect { state: FamilyApplyApi.FamilyInfo ->
                    binding.txtFamilyMember.text =
                        getString(R.string.txt_family_member, state.curMember, state.maxMember)
                    binding.imgFamilyCover.loadImage(state.head, this@FamilyApplyActivity)
                    binding.txtFamilyName.text = state.name
                    // An empty announcement falls back to a placeholder string.
                    binding.txtFamilyDesc.text = state.announce.ifEmpty {
                        getString(R.string.txt_no_family_deck)
                    }
                    // Grouping follows the US locale whatever the device locale, so a devote of
                    // 1234567 shows as "1,234,567".
                    binding.txtFamilyDevote.text =
                        NumberFormat.getNumberInstance(Locale.US).format(state.devote)
                }
        }


        //apply state
        launch {
            // Every new apply state clears the message field. State 0 shows the join group with a
            // Join button on the gradient, and state 1 shows the wait group with a Cancel button.
            currentUiState.mapNotNull { it.apply }
                .distinctUntilChanged()
                .collect { state: Int ->
                    binding.txtEnterMsg.setText("")
                    when (state) {
                        0 -> {
                            binding.groupJoin.isVisible = true
                            binding.groupWait.isVisible = false
                            binding.txtBtnJoin.setText(R.string.txt_join)
                            binding.txtBtnJoin.joinBg(true)
                        }

                        1 -> {
                            binding.groupJoin.isVisible = false
                            binding.groupWait.isVisible = true
                            binding.txtBtnJoin.setText(R.string.txt_cancel)
                            binding.txtBtnJoin.joinBg(false)
                        }
                    }
                }
        }


        //close
        launch {
            // This is an independent collector on the same field, so state 1 both updates the
            // views in the collector above and finishes the activity.
            currentUiState.mapNotNull { it.apply }
                .distinctUntilChanged()
                .collect { state: Int ->
                    if (state == 1) {
                        finish()
                    }
                }
        }



        //一次性事件
        mViewModel.container.singleEventFlow
            .collectSingleEvent(this@FamilyApplyActivity) { event: YsSingleEvent ->
                when (event) {
                    is YsSingleEvent.ToastEvent -> {
                        // Only toast events are acted on; every other single event falls through
                        // to the empty branch.
                        event.toastIn()
                    }

                    else -> {}
                }
            }
    }


    /**
     * The sel flag switches the button container and the button between two looks. True puts the
     * gradient behind a white button with dark text. False makes the container white and gives the
     * button a rounded 16 dp ShapeDrawable with a dark fill, a faint shadow and pale text.
     */
    fun TextView.joinBg(sel: Boolean) {
        if (sel) {
            //加入
            binding.layoutBtn.setBackgroundResource(R.drawable.bg_family_gradient)
            this.setBackgroundColor(R.color.color_white.getIntCol())
            this.setTextColor(R.color.color_31183A.getIntCol())
        } else {
            //等待
            binding.layoutBtn.setBackgroundColor(R.color.color_white.getIntCol())
            ShapeDrawable().apply {
                setType(0)
                setRadius(16.getDp())
                setSolidColor(ContextCompat.getColor(this@FamilyApplyActivity, R.color.color_3A3954))
                setShadowColor(0x0A000000.getColor())
            }.intoBackground(this)
            this.setTextColor(R.color.color_BCBCD5.getIntCol())
        }
    }
}
