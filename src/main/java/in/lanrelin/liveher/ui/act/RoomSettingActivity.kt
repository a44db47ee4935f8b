/*
 * Shows the current live room's settings and lets the user change them. Each field is filled once
 * from the room info that RoomBizV2 holds when the activity is created. Each row either calls
 * RoomSettingViewModel directly or opens a dialog whose callback does so. Results come back
 * through the view model's uiStateFlow, which twelve collectors read on the lifecycle scope. A new
 * tag name instead arrives as a RoomSetting EventBus event handled by onEvent.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityRoomSettingBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.RoomSetting
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.block.room.RoomBlockedListActivity
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.EditSaveDialog
import `in`.lanrelin.liveher.widget.dialog.RoomMemberFeeDialog
import `in`.lanrelin.liveher.widget.dialog.RoomMicOptDialog
import `in`.lanrelin.liveher.widget.dialog.RoomTagDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomSettingActivity : BaseViewBindingActivity<ActivityRoomSettingBinding>() {

    val viewModel: RoomSettingViewModel by viewModels()
    /**
     * Read once when the activity is constructed, so a later change to mRoomInfo is not seen here.
     * When it is null, init sets only the toolbar title, and every other view keeps its layout
     * default with no click handler.
     */
    val data: RoomInfoV2? = RoomBizV2.getInstance().mRoomInfo

    override fun onCreateViewBinding(): ActivityRoomSettingBinding {
        return ActivityRoomSettingBinding.inflate(layoutInflater)
    }

    /**
     * Views are filled and handlers bound before the collectors start, so any state the flow
     * delivers lands on views that are already initialised.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        init(binding)
        // Collectors run in lifecycleScope, so they are cancelled together when the activity is
        // destroyed.
        collectUiState(lifecycleScope)
    }

    fun init(mBinding: ActivityRoomSettingBinding) {
        mBinding.ysToolbar.title().setText(R.string.setting)
        data?.let { data ->
            Log.d(
                "RoomSettingActivity",
                "init",
                "roomPk : ${data.roomConfig.roomPk}, textLimit:${data.roomConfig.textLimit}"
            )
            // The room id reaches the view model before any click handler below can fire.
            viewModel.roomId = data.roomConfig.roomId
            mBinding.imgRoomHead.loadImage(data.roomConfig.roomHead, this, {}) {
                mBinding.imgRoomHead.setImageDrawable(this)
            }
            // The red dot on the records row follows a flag kept in RoomBizV2, not in the room
            // config.
            mBinding.viewRecordsRed.visibility =
                if (RoomBizV2.getInstance().isSettingRedShow) View.VISIBLE else View.GONE
            mBinding.txtRoomName.text = data.roomConfig.roomName
            mBinding.txtRoomAnnounce.text = data.roomConfig.announce
            mBinding.txtRoomTag.text = data.roomConfig.tagName
            mBinding.txtRoomFee.text = data.roomConfig.fee.toString()
            // Mic privilege: 1 = everyone, 2 = members, 3 = apply for mic
            mBinding.txtRoomMic.setText(
                when (data.roomConfig.privilege) {
                    // Any other privilege value falls back to the everyone label, so for example 0
                    // shows the same text as 1.
                    1 -> R.string.person_self
                    2 -> R.string.room_member
                    3 -> R.string.apply
                    else -> R.string.person_self
                }
            )

            // Each setting has its own encoding. Chat and picture locks count as on when they are
            // 1. PK counts as on only when roomPk is 2. The text limit counts as on when it is 0
            // or more, so -1 means no limit, matching the value sent below.
            mBinding.swLockText.isChecked = data.roomConfig.chatLocked == 1
            mBinding.swPk.isChecked = data.roomConfig.roomPk == 2
            mBinding.swSendPic.isChecked = data.roomConfig.picLocked == 1
            mBinding.swTextLimit.isChecked = data.roomConfig.textLimit >= 0
            mBinding.layoutLockText.setOnClickListenerDebounced {
                // The handler does not flip the switch itself; it only asks the view model for the
                // opposite of the state currently shown.
                viewModel.optRoomText(!mBinding.swLockText.isChecked)
            }
            mBinding.layoutPk.setOnClickListenerDebounced {
                // PK changes need a confirmation first. The prompt uses the enable text when the
                // room config's roomPk is 1 and the disable text otherwise.
                DialogFactory.createRoomSettingBaseDialog(
                    this@RoomSettingActivity,
                    getString(R.string.hint),
                    getString(if (data.roomConfig.roomPk == 1) R.string.enable_pk else R.string.disable_pk),
                    getString(R.string.sure)
                ) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.optRoomPK(!mBinding.swPk.isChecked)
                }
            }
            mBinding.layoutSendPic.setOnClickListenerDebounced {
                viewModel.optRoomPic(!mBinding.swSendPic.isChecked)
            }
            mBinding.layoutRoomMember.setOnClickListenerDebounced {
                // The fee row and the text-limit row share this dialog. Here it gets the current
                // fee and 0 as its third argument; the text-limit row passes textLimit and 1.
                RoomMemberFeeDialog(
                    this@RoomSettingActivity,
                    data.roomConfig.fee,
                    0,
                    roomMemberFeeCallback(this@RoomSettingActivity)
                ).show()
            }

            mBinding.layoutTextLimit.setOnClickListenerDebounced {
                // When the switch is on, one click turns the limit off by sending -1 with no
                // dialog. When it is off, the user must first choose a value in the dialog.
                if (mBinding.swTextLimit.isChecked) {
                    viewModel.updateTextLimit(-1)
                } else {
                    RoomMemberFeeDialog(
                        this@RoomSettingActivity,
                        data.roomConfig.textLimit,
                        1,
                        textLimitCallback(this@RoomSettingActivity)
                    ).show()
                }
            }

            mBinding.layoutRoomName.setOnClickListenerDebounced {
                // The room name and the announcement share EditSaveDialog. They pass their current
                // text, title and hint strings, a number (20 here, 120 for the announcement) and
                // their own save callback.
                EditSaveDialog(
                    this@RoomSettingActivity,
                    data.roomConfig.roomName,
                    R.string.room_name,
                    R.string.room_name_hint,
                    20,
                    roomNameCallback(this@RoomSettingActivity)
                ).show()
            }
            mBinding.layoutRoomTag.setOnClickListenerDebounced {
                data?.let {
                    // The chosen tag is not returned through a callback; it comes back as a
                    // RoomSetting event that onEvent handles.
                    RoomTagDialog(this@RoomSettingActivity, it.roomConfig.roomId).show()
                }
            }

            mBinding.layoutRoomAnnounce.setOnClickListenerDebounced {
                EditSaveDialog(
                    this@RoomSettingActivity,
                    data.roomConfig.announce,
                    R.string.announce,
                    R.string.announce_hint,
                    120,
                    announceCallback(this@RoomSettingActivity)
                ).show()
            }

            mBinding.imgRoomHead.setOnClickListenerDebounced {
                // Picking a new room head goes through the base activity's pickImage, and
                // pickImageCallback receives the result.
                this@RoomSettingActivity.pickImage(false, pickImageCallback(this@RoomSettingActivity))
            }

            mBinding.layoutRoomBlocked.setOnClickListenerDebounced {
                // RoomBlockedListActivity reads the room id from the "roomId" extra.
                startActivity(Intent(thisAty, RoomBlockedListActivity::class.java).apply {
                    putExtra("roomId", data.roomConfig.roomId)
                })
            }

            mBinding.layoutRoomRecords.setOnClickListenerDebounced { roomRecordsClick(mBinding, this@RoomSettingActivity, data)(it) }
            mBinding.layoutRoomMic.setOnClickListenerDebounced {
                // Dialog ids 0, 1 and 2 map to privileges 1, 2 and 3 (id + 1), each followed by a
                // room_set_up analytics event with matching detail text. Any other id changes
                // nothing.
                RoomMicOptDialog(this@RoomSettingActivity) { id ->
                    when (id) {
                        0 -> {
                            viewModel.updateTakeMic(1)
                            Count.getInstance().onEventV2(
                                "room_set_up", mapOf(
                                    "room_id" to data.roomConfig.roomId,
                                    "room_set_up_name" to "taking mic permission",
                                    "room_set_up_detail" to "every one"
                                )
                            )
                        }
                        1 -> {
                            viewModel.updateTakeMic(2)
                            Count.getInstance().onEventV2(
                                "room_set_up", mapOf(
                                    "room_id" to data.roomConfig.roomId,
                                    "room_set_up_name" to "taking mic permission",
                                    "room_set_up_detail" to "member"
                                )
                            )
                        }
                        2 -> {
                            viewModel.updateTakeMic(3)
                            Count.getInstance().onEventV2(
                                "room_set_up", mapOf(
                                    "room_id" to data.roomConfig.roomId,
                                    "room_set_up_name" to "taking mic permission",
                                    "room_set_up_detail" to "apply for mic"
                                )
                            )
                        }
                    }
                }.show()
            }
            // The policy row is hidden for an empty policy URL; otherwise it opens WebActivity
            // with the URL in the "url" extra.
            if (data.roomConfig.activityRoomPolicy.isEmpty()) {
                mBinding.mActivityRoomSupportPolicyGroup.visibility = View.GONE
            } else {
                mBinding.mActivityRoomSupportPolicyGroup.visibility = View.VISIBLE
                mBinding.mActivityRoomSupportPolicy.setOnClickListenerDebounced {
                    val intent = Intent(this@RoomSettingActivity, WebActivity::class.java)
                    intent.putExtra("url", data.roomConfig.activityRoomPolicy)
                    startActivity(intent)
                }
            }
        }
    }
    /**
     * The run block makes the flow its receiver, so each collector gets the same uiStateFlow. Each
     * collector gets its own coroutine, so none waits for another to finish.
     */
    private fun collectUiState(uiScope: CoroutineScope) = viewModel.uiStateFlow.run {
        uiScope.launch {
            collectToastState(this@run)
        }
        uiScope.launch {
            collectHeadImage(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectRoomName(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectMicPrivilege(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectFee(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectTextLimit(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectUploading(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectChatLock(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectPicLock(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectPkLock(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectRoomTag(this@run, this@RoomSettingActivity)
        }
        uiScope.launch {
            collectAnnounce(this@run, this@RoomSettingActivity)
        }
        // Beside the twelve: the room info loaded for this room, with its own collector.
        uiScope.launch {
            viewModel.loadRoomInfo()
            collectRoomSettingUiState(this@run, this@RoomSettingActivity)
        }
    }

    /**
     * MAIN thread mode lets the handler touch views directly. Only type 10 is handled, and its
     * data is shown as the new tag name; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RoomSetting) {
        when (event.type) {
            10 -> {
                data?.roomConfig?.tagName = event.data
                binding.txtRoomTag.text = event.data
            }
        }
    }
}
