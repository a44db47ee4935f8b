/*
 * Shows a centered dialog where the user edits a room name, an announcement and a cover image,
 * then asks CreateRoomViewModel to create a live room. Clicks push the edited text into the view
 * model and go through perCreateRoom, which may first ask for confirmation when RoomBizV2 already
 * holds a room. The view model's uiStateFlow drives the UI: the loading state, the cover, the text
 * fields, and the success config that triggers the join and opens YSRoomActivity. onCreate seeds
 * the name and requests config before any collector runs.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.sq.lib.photo.selector.entity.LocalMedia
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutCreateRoomDialogBinding
import `in`.lanrelin.liveher.event.CreateRoomEvent
import `in`.lanrelin.liveher.expansion.addClickScale
import `in`.lanrelin.liveher.expansion.color
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.viewmodel.CreateRoomViewModel
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CreateRoomDialog : YSBindingDialogFragment<LayoutCreateRoomDialogBinding>() {


    /**
     * Crop flag passed to PhotoUtil.selectPhoto; each pickImage call overwrites it.
     */
    var crop = true
    val mViewModel: CreateRoomViewModel by viewModels()
    /**
     * Holds the last onPicked callback given to pickImage; it starts as a no-op.
     */
    var onImagePicked: (imagePath: String, imageSize: Long, width: Int, height: Int) -> Unit =
        { _, _, _, _ -> }
    var onMediaPickerCancelled: () -> Unit = {}

    override fun getDialogStyle(): Int {
        return R.style.IosDialogCenter
    }

    /**
     * Creates a room, asking first when the user is already in one. With an empty roomID, or the
     * "not remind again" flag set, it goes straight to createRoom. Otherwise createRoom runs only
     * from the dialog's confirm button.
     */
    fun perCreateRoom() {
        //该用户在房间内，其他房间直接进入
        if (!TextUtils.isEmpty(RoomBizV2.getInstance().roomID)) {
            val key = getKey(YSPreferencesManager.prefix, "key_not_remind_again")
            // If the MMKV instance is null, the flag reads as false, so the prompt is still shown.
            val notRemindAgain =
                YSPreferencesManager.mMMKV?.getBoolean(key, false) ?: false
            if (!notRemindAgain) {
                // With no top activity, or one that is finishing, no prompt appears and the early
                // return below means no room is created either.
                ActivityUtils.getTopActivity()?.takeIf { activity -> !activity.isFinishing }?.let { activity ->
                    TipCommonDialog(context = activity,
                        msg = activity.getString(R.string.ys_creat_room_change_room),
                        confirmTxt = activity.getString(R.string.ys_common_sure),
                        cancelTxt = activity.getString(R.string.go_back_home),
                        checked = false,
                        onConfirm = { checked ->
                            putPfs("key_not_remind_again", checked)
                            createRoom()
                        },
                        onCancel = {
                            Count.getInstance().onEventV2(
                                "create_room_android",
                                mapOf(
                                    "create_room_action" to 8,
                                    "is_success" to 0,
                                    "error_reason" to "已经在房间中，取消切换房间",
                                    "load_time" to 0
                                )
                            )
                        }).show()
                }
                // Returns early so that createRoom is not called twice, once here and once from
                // onConfirm.
                return
            }
        }
        createRoom()
    }

    fun createRoom() {
        // Leaves the current room before creating a new one, so RoomBizV2 does not keep the old
        // room while the new one is joined.
        if (RoomBizV2.getInstance().roomID.isNotEmpty()) {
            RoomBizV2.getInstance().clearRoom()
        }
        mViewModel.create()
    }

    fun pickImage(
        c: Boolean = true,
        onPicked: (imagePath: String, imageSize: Long, width: Int, height: Int) -> Unit,
        onCancelled: () -> Unit = {}
    ) {
        crop = c
        onImagePicked = onPicked
        onMediaPickerCancelled = onCancelled
        // Only the first selected item is used; results arriving after the dialog is gone still
        // call the captured onPicked.
        PhotoUtil.selectPhoto(
            requireActivity(), crop, 0,
            object : YSPhotoSelectCallback() {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Prefers the cropped file when cutPath is non-empty, else the original path.
                    // For example, with cutPath "" and path "/a.jpg", "/a.jpg" is passed. The !!
                    // throws if both are null.
                    result.getOrNull(0)?.let { media ->
                        onPicked(
                            (media.cutPath?.takeIf { it.isNotEmpty() } ?: media.path)!!,
                            media.size,
                            media.width,
                            media.height
                        )
                    }
                }

                override fun onCancel() {
                    // Calls the stored field instead of the onCancelled parameter, which holds the
                    // same function.
                    onMediaPickerCancelled()
                }
            }
        )
    }

    override fun onCreateViewBinding(): LayoutCreateRoomDialogBinding {
        return LayoutCreateRoomDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default name comes from the saved room name, or, when that is empty, from the
        // ys_def_room_name format filled with the user's name.
        var name = Rubbish.getMyRoomName()
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.ys_def_room_name, CommonApplication.getInstance().myName)
        }
        mViewModel.nameChange(name)
        // Runs in onCreate, so the view model has its config request under way before the view
        // binds.
        mViewModel.getConfig()
    }

    override fun LayoutCreateRoomDialogBinding.init() {
        binding.mCreateBtn.background = radiusDrawable(radius = 16.dp, color = 0xFFFA9D32.color)
        binding.mCreateBtn.setText(R.string.ys_live_create_room)
        edtName.createHelveticaNeueMediumFont()
        edtNameAnn.createHelveticaNeueMediumFont()
        mCreateBtn.addClickScale()
        // Copies the trimmed field values into the view model before perCreateRoom, so create
        // sends what the user typed, not the earlier state.
        mCreateBtn.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(edtName)
            mViewModel.nameChange(edtName.text.toString().trim())
            mViewModel.announceChange(edtNameAnn.text.toString().trim())
            perCreateRoom()
        }

        mHead.setOnClickListenerDebounced {
            // Uses the default crop = true. Only the path is uploaded; size and dimensions are
            // ignored.
            pickImage(
                onPicked = { imagePath, _, _, _ -> mViewModel.uploadHead(imagePath) }
            )
        }
    }

    override fun CoroutineScope.collectUiState() {
        val container = mViewModel.container
        container.uiStateFlow.apply {
            //接口请求状态
            launch {
                // Mode 1 shows the button spinner and 0 hides it. Any other value leaves it
                // unchanged.
                mapNotNull { it.apiCallLoadingMode }.collect { loadingMode ->
                    when (loadingMode) {
                        1 -> binding.mCreateBtn.showLoading()
                        0 -> binding.mCreateBtn.hideLoading()
                    }
                }
            }
            //头像
            launch {
                mapNotNull { it.roomHead }
                    .distinctUntilChanged().collect { url ->
                        binding.mHead.loadImage(url, requireContext()) {
                            transform(CenterCropRoundCornerTransform(8.dp))
                            placeholder(R.mipmap.ys_def_room_head)
                        }
                    }
            }
            //房间名称
            launch {
                // distinctUntilChanged keeps unrelated state updates from rewriting the text,
                // which would reset what the user is typing and the cursor.
                mapNotNull { it.roomName }
                    .distinctUntilChanged().collect { name ->
                        binding.edtName.setText(name)
                    }
            }
            //头像上传中
            launch {
                mapNotNull { it.isUploadHeadLoading }
                    .collect { loading ->
                        binding.run {
                            loadingHead.visibility = if (loading) View.VISIBLE else View.GONE
                            // Disables create while the cover uploads, so a room is not created
                            // with a stale cover.
                            mCreateBtn.isEnabled = !loading
                        }
                    }
            }
            //公告
            launch {
                mapNotNull { it.roomAnnounce }
                    .distinctUntilChanged().collect { anun ->
                        binding.edtNameAnn.setText(anun)
                    }
            }

            //创建房间成功
            launch {
                // Every non-null successConfig emission runs the whole join sequence below.
                mapNotNull { it.successConfig }
                    .collect { config ->
                        // 记录【创建房间（开始跳转）】
                        Count.getInstance().onEventV2(
                            "create_room_log",
                            mapOf(
                                "create_room_step" to 3,
                                "create_room_type" to if (config.roomConfig.roomMode == 1) 0 else 1,
                                "create_room_label" to config.roomConfig.tag
                            )
                        )

                        //保存房间id到本地
                        putPfs(
                            "roomId",
                            config.roomConfig.roomId
                        )
                        // Saving the name makes the next dialog open with it, through
                        // Rubbish.getMyRoomName in onCreate.
                        Rubbish.saveMyRoomName(config.roomConfig.roomName)
                        // Joins through the app-wide view model before starting the activity,
                        // which receives the full config under the "joinRoomInfo" extra.
                        CommonApplication.getInstance().appViewModel.joinRoom(config.roomConfig.roomId)
                        ActivityUtils.getTopActivity()?.let {
                            val intent = Intent(it, YSRoomActivity::class.java)
                            intent.putExtra("joinRoomInfo", config)
                            it.startActivity(intent)
                        }
                        EventBus.getDefault().post(CreateRoomEvent())
                        // The AllowingStateLoss variant avoids an IllegalStateException if this
                        // arrives after the host has saved its state.
                        dismissAllowingStateLoss()
                    }
            }
        }
        // Only toast events are handled; other single events are ignored here.
        container.singleEventFlow.collectSingleEvent(this@CreateRoomDialog) {
            when (it) {
                is YsSingleEvent.ToastEvent -> {
                    it.toastIn()
                }
            }
        }
    }
}
