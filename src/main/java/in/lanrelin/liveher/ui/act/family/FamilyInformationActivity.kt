/*
 * Shows one family's details, lets the user edit its avatar, name and announcement, and offers a
 * single action button whose effect depends on role and family status. The family id comes from
 * the launching intent and is handed to FamilyInformationViewModel before its info is requested.
 * Clicks and dialogs call view-model methods. Results come back through the view model's UI state
 * flow, which collectUiState splits into one collector per field that redraws only its own views.
 * One-off toast events arrive on a separate single-event flow.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.hjq.shape.drawable.ShapeDrawable
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutFamilyInfomationBinding
import `in`.lanrelin.liveher.event.FamilyApplyEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.ui.act.FamilyMemberListActivity
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.widget.banner.util.BannerUtils
import `in`.lanrelin.liveher.widget.dialog.EditSaveDialog
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FamilyInformationActivity :
    BaseViewBindingActivity<LayoutFamilyInfomationBinding>() {
    /**
     * Read from the intent on every access; a missing extra yields 0, which init treats as "no
     * family" and closes the screen.
     */
    private val familyId get() = intent.getIntExtra("familyRid", 0)

    val mViewModel: FamilyInformationViewModel by viewModels()
    var loadingDialog: LoadingDialog? = null
    /**
     * SimpleDateFormat is not thread-safe; here it is only used inside collectors launched on
     * lifecycleScope.
     */
    val format = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)

    override fun onCreateViewBinding(): LayoutFamilyInfomationBinding {
        return LayoutFamilyInfomationBinding.inflate(layoutInflater)
    }

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Returning here skips all setup, so no collectors start and no request is made for a
        // screen that is finishing.
        if (familyId == 0) {
            finish()
            return
        }
        loadingDialog = LoadingDialog(this, getString(R.string.loading)).apply {
            setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }

        // The id is given to the view model before the UI is wired and before getFamilyInfo is
        // called.
        mViewModel.setFamilyId(familyId)

        init(binding)
        // Collectors are launched before the info request, so the state produced by that request
        // is rendered.
        collectUiState(lifecycleScope)
        mViewModel.getFamilyInfo()
    }

    fun init(viewBinding: LayoutFamilyInfomationBinding) {
        viewBinding.ysToolbar.let {
            it.showBackIcon(true)
            it.setBackIcon(R.drawable.ic_back_white)
            it.setTitle(R.string.family_information)
        }
        // The three editable rows start disabled and are only enabled by the status collector when
        // status is 1. A status that never arrives leaves them locked.
        binding.txtHead.isEnabled = false
        binding.layoutAnnounce.isEnabled = false
        binding.layoutName.isEnabled = false
        BannerUtils.setBannerRound(viewBinding.imgHead, 8.dp)
        viewBinding.layoutTop.toRoundRect(12.dp)
        viewBinding.layoutMember.toRoundRect(12.dp)
        viewBinding.txtHead.setOnClickListenerDebounced {
            // Only the first value of the picker callback is used and passed to uploadHead.
            pickImage(onPicked = { p, _, _, _ -> mViewModel.uploadHead(p) })
        }
        viewBinding.layoutName.setOnClickListenerDebounced {
            // The dialog is seeded with the name currently in the UI state, so it reflects the
            // last value the view model published.
            EditSaveDialog(
                this@FamilyInformationActivity,
                mViewModel.container.uiStateFlow.value.name,
                R.string.edit_family_name,
                R.string.edit_family_name_hint,
                20,
                object : EditDialogCallback {
                    override fun onSaveClick(str: String, ysBindingDialog: YSBindingDialog<*>) {
                        // The dialog is dismissed before the update is sent. Any outcome shows up
                        // later through the state flow or a toast event.
                        ysBindingDialog.dismiss()
                        mViewModel.updateName(str)
                    }

                }).show()
        }
        viewBinding.layoutAnnounce.setOnClickListenerDebounced {
            // Same pattern as the name row, seeded with the current announcement.
            EditSaveDialog(
                this@FamilyInformationActivity,
                mViewModel.container.uiStateFlow.value.announce,
                R.string.family_announce,
                R.string.family_announce_hint,
                100,
                object : EditDialogCallback {
                    override fun onSaveClick(str: String, ysBindingDialog: YSBindingDialog<*>) {
                        ysBindingDialog.dismiss()
                        mViewModel.updateAnnounce(str)
                    }
                }).show()
        }
        viewBinding.layoutMember.setOnClickListenerDebounced {
            Intent(this@FamilyInformationActivity, FamilyMemberListActivity::class.java).apply {
                // The same id is forwarded under the same extra key, so the member list opens for
                // this family.
                putExtra("familyRid", familyId)
            }.run { startActivity(this) }
        }
        val drawable = ShapeDrawable().apply {
            setType(0)
            setRadius(16.dp)
            setSolidColor(ContextCompat.getColor(this@FamilyInformationActivity, R.color.blue_1057FE))
            setShadowColor(0x0A000000.getColor())
            setShadowSize(4.dp)
        }
        drawable.intoBackground(viewBinding.txtBtnJoin)
        viewBinding.txtBtnJoin.setOnClickListenerDebounced {
            // With role 1, status 1 calls cancelFamily(2) at once with no dialog. Any other status
            // asks for confirmation first, then calls cancelFamily(1). Every other role confirms
            // and calls cancelFamily(1, true).
            if (mViewModel.role() == 1) {
                if (mViewModel.familyStatus() == 1) {
                    mViewModel.cancelFamily(2)
                    return@setOnClickListenerDebounced
                }
                TipCommonDialog(
                    this@FamilyInformationActivity,
                    getString(R.string.cancel_family),
                    getString(
                        R.string.cancel_toast,
                        mViewModel.container.uiStateFlow.value.name
                    ),
                    confirm = getString(R.string.confirm),
                    confirmCallback = {
                        mViewModel.cancelFamily(1)
                    }
                ).show()
                return@setOnClickListenerDebounced
            }

            TipCommonDialog(
                this@FamilyInformationActivity,
                getString(R.string.giu_family),
                getString(R.string.giu_family_tips),
                confirm = getString(R.string.confirm),
                confirmCallback = {
                    mViewModel.cancelFamily(1, true)
                }
            ).show()
        }
    }

    private fun collectUiState(scope: CoroutineScope) {
        val flow = mViewModel.container.uiStateFlow
        scope.launch {
            // Each collector maps the state to one field, drops nulls and skips repeats. A null
            // field leaves its views as they were, and an unchanged field causes no redraw.
            flow.mapNotNull { it.loadingState }
                .distinctUntilChanged()
                .collect { state ->
                    binding
                    // Only load types 1 and 0 act on the dialog; any other value leaves it as it
                    // is.
                    when (state.mLoadType) {
                        1 -> {
                            loadingDialog?.show()
                        }
                        0 -> {
                            loadingDialog?.dismiss()
                        }
                    }
                }
        }
        scope.launch {
            flow.mapNotNull { it.loading }.distinctUntilChanged().collect {
                // Avatar picking is blocked while loading is true, and when loading ends it is
                // only re-enabled if the current status is 1.
                binding.txtHead.isEnabled = !it && flow.value.status == 1
                binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        scope.launch {
            flow.mapNotNull { it.headUrl }.distinctUntilChanged().collect {
                binding.imgHead.loadImage(it, this@FamilyInformationActivity)
            }
        }
        scope.launch {
            flow.mapNotNull { it.announce }.distinctUntilChanged().collect {
                // An empty announcement is shown as the nullValue string instead of a blank line.
                binding.txtFamilyAnnounce.text = it.ifEmpty {
                    getString(R.string.nullValue)
                }
            }
        }
        scope.launch {
            flow.mapNotNull { it.name }.distinctUntilChanged().collect {
                binding.txtFamilyName.text = it
            }
        }
        scope.launch {
            flow.mapNotNull { it.memberInfo }.distinctUntilChanged().collect {
                // Both counts are passed as strings, e.g. member 3 and maxMember 50 fill the
                // template with "3" and "50".
                binding.txtFamilyMember.text = getString(
                    R.string.family_member_value, it.member.toString(), it.maxMember.toString()
                )
            }

        }
        scope.launch {
            flow.mapNotNull { it.timeInfo }.distinctUntilChanged().collect {
                // The tip text and button label follow the same split as the button click. For
                // role 1, status 0 gets the creator tip and the cancel_family label, and other
                // statuses get the dismiss countdown. Every other role gets the member tip and the
                // giu_family label.
                if (it.role == 1) {
                    if (it.familyStatus == 0) {
                        binding.txtTips.text = getString(
                            R.string.family_creator_tips,
                            format.format(it.createTime * 1000),
                            it.createDays.toString()
                        )
                        binding.txtBtnJoin.setText(R.string.cancel_family)
                    } else {
                        binding.txtTips.text = getString(
                            R.string.family_dismiss_, it.dismissFamilyH.toString()
                        )
                        binding.txtBtnJoin.setText(R.string.dismiss_)
                    }
                } else {
                    binding.txtTips.text = getString(
                        R.string.family_member_tips,
                        format.format(it.createTime * 1000),
                        it.createDays.toString()
                    )
                    binding.txtBtnJoin.setText(R.string.giu_family)
                }
            }

        }
        scope.launch {
            flow.mapNotNull { it.status }.distinctUntilChanged().collect {
                // Status 1 enables all three editable rows and shows their arrows. Any other value
                // disables them and hides the arrows, so edit affordances always match the enabled
                // state.
                binding.txtHead.isEnabled = it == 1
                binding.layoutAnnounce.isEnabled = it == 1
                binding.layoutName.isEnabled = it == 1
                binding.imgHeadArrow.visibility =
                    if (it == 1) View.VISIBLE else View.GONE
                binding.imgAnnounceArrow.visibility =
                    if (it == 1) View.VISIBLE else View.GONE
                binding.imgNameArrow.visibility =
                    if (it == 1) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            flow.mapNotNull { it.applyResult }.distinctUntilChanged().collect {
                // A false result is ignored. Only true posts the event and closes the screen.
                if (!it) {
                    return@collect
                }
                // Other subscribers on the default EventBus are told via FamilyApplyEvent(0)
                // before this screen finishes.
                EventBus.getDefault().post(FamilyApplyEvent(0))
                finish()
            }
        }
        mViewModel.container.singleEventFlow.collectSingleEvent(this) {
            // Only toast events are handled here; any other single event type is dropped by this
            // screen.
            if (it is YsSingleEvent.ToastEvent) {
                it.toastIn()
            }
        }
    }
}
