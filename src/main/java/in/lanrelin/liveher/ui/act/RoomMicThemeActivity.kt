/*
 * Shows the room's mic themes in a two-column grid, lets the user select one and preview it, and
 * applies the selected one through RoomMicThemePresenter. The presenter reports back through the
 * MicThemeInterface callbacks: showLoading/hideLoading, fetchedData fills the adapter, and
 * applyThemeResponse handles the apply result. Which theme is selected lives only in the adapter
 * items' isCurTheme flag: onItemClick sets it, and the confirm button reads it. Previews arrive as
 * MicThemePreview events and appear in the layoutPreview overlay, which a tap or back press
 * closes. A successful apply posts MicThemeChangeEvent and finishes the screen.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityMicThemeBinding
import `in`.lanrelin.liveher.event.MicThemeChangeEvent
import `in`.lanrelin.liveher.event.MicThemePreview
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadFile
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.MicThemeApplyResponse
import `in`.lanrelin.liveher.model.response.MicThemeResponse
import `in`.lanrelin.liveher.presenters.RoomMicThemePresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.RoomMicThemeAdapter
import `in`.lanrelin.liveher.ui.interfaces.MicThemeInterface
import `in`.lanrelin.liveher.update.UpdateUtil
import `in`.lanrelin.liveher.utils.ViewHelper
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.decoration.SpaceDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomMicThemeActivity : EasyRecyClerViewV2Activity(), MicThemeInterface {
    lateinit var presenter: RoomMicThemePresenter
    lateinit var adapter: RoomMicThemeAdapter
    lateinit var micThemeBinding: ActivityMicThemeBinding
    /**
     * Empty when the launching intent carries no "roomId" extra; it is passed unchanged to the
     * presenter.
     */
    var roomId: String = ""
    /**
     * Created on the first blocking load and reused by later showLoading calls.
     */
    var dialog: LoadingDialog? = null

    override fun setLayout() {
        micThemeBinding = ActivityMicThemeBinding.inflate(layoutInflater)
        val rootView = micThemeBinding.root
        setContentView(rootView)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        roomId = intent.getStringExtra("roomId") ?: ""

        micThemeBinding.relativeToolbarRoot.let {
            with(it) {
                title.setText(R.string.room_mic_theme)
                toolbarLine.visibility = View.GONE
            }
        }

        micThemeBinding.mAnimView.toRoundRect(8.getDp())
        micThemeBinding.imgPreview.toRoundRect(8.getDp())
        getRecyclerView()?.let {
            with(it) {
                addItemDecoration(SpaceDecoration(12.getDp()).apply { setPaddingEdgeSide(true) })
                setLayoutManager(GridLayoutManager(context, 2))
                // The adapter is stored in the field before setAdapter reads it back, so the
                // lateinit field is set by the time the RecyclerView gets it.
                RoomMicThemeAdapter(this@RoomMicThemeActivity).also {
                    it.setOnItemClickListener(this@RoomMicThemeActivity)
                    this@RoomMicThemeActivity.adapter = it
                }
                setAdapter(this@RoomMicThemeActivity.adapter)
            }
        }

        // The 500 ms debounce ignores repeated taps during the 300 ms fade-out. stopPlay runs even
        // when an image preview was shown.
        ClickUtils.applySingleDebouncing(micThemeBinding.layoutPreview, 500L) {
            Count.getInstance().onEvent("theme_preview_close")
            if (micThemeBinding.layoutPreview.visibility == View.VISIBLE)
                ViewHelper.fadeOut(micThemeBinding.layoutPreview, 300, null, true)
            micThemeBinding.mAnimView.stopPlay()
        }

        // The 1000 ms debounce keeps a quick double tap from sending two apply requests.
        ClickUtils.applySingleDebouncing(micThemeBinding.txtConfirm, 1000L) {
            applyMicTheme()
        }

        // The presenter is built last, so the adapter and click handlers already exist when
        // fetchList triggers callbacks.
        presenter = RoomMicThemePresenter(this, roomId).also {
            it.fetchList()
        }
    }

    /**
     * Applies every item whose isCurTheme is 1. After any click, onItemClick leaves exactly one
     * such item; if none is flagged, nothing happens. A room that is created or in a game gets a
     * tip dialog instead of a request.
     */
    fun applyMicTheme() {
        adapter.allData.forEach {
            if (it.isCurTheme == 1) {
                if (RoomBizV2.getInstance().whoIsSpyHelper.isRoomCreatedOrIsGaming) {
                    val tip = getString(R.string.lick_game_can_not_update)
                    val cancel = getString(R.string.got_it)

                    TipCommonDialog(
                        this,
                        null,
                        tip,
                        null,
                        null,
                        cancel,
                        ""
                    ).show()
                } else {
                    // The item's vip value goes with its themeId, so the apply call can check VIP
                    // requirements on the server side.
                    presenter.applyTheme(it.themeId, it.vip)
                }
            }
        }
    }

    /**
     * Single selection: the clicked row becomes current and loses its new-version mark. Other rows
     * are reset and redrawn only if they were flagged. Example: with row 1 current, clicking row 3
     * redraws rows 1 and 3 only.
     */
    override fun onItemClick(position: Int) {
        adapter.allData.forEachIndexed { index, bean ->
            if (index == position) {
                bean.isCurTheme = 1
                bean.newVersion = 0
                adapter.notifyItemChanged(index)
            } else {
                if (bean.isCurTheme != 0) {
                    bean.isCurTheme = 0
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Type 0 uses the list's pull-to-refresh spinner and returns early. Any other type shows a
     * modal dialog that cannot be dismissed by the user.
     */
    override fun showLoading(type: Int) {
        if (type == 0) {
            getRecyclerView()?.setRefreshing(true)
            return
        }

        if (dialog == null) {
            dialog = LoadingDialog(this, getString(R.string.loading)).also {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
            }
        }
        dialog?.show()
    }

    /**
     * Clears both indicators, since the caller does not say which one was shown.
     */
    override fun hideLoading() {
        getRecyclerView()?.setRefreshing(false)
        dialog?.dismiss()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        toastShort(msg)
    }

    /**
     * Replaces the whole list on every result; isRefresh is ignored, so nothing is appended.
     */
    override fun fetchedData(isRefresh: Boolean, result: MicThemeResponse) {
        adapter.clear()
        adapter.addAll(result.data.list)
    }

    /**
     * Code 0 means success. Codes 123 and 124 both open the VIP prompt, 126 asks the user to
     * update, 133 shows a message with a single button, and any other code just toasts result.msg.
     */
    override fun applyThemeResponse(result: MicThemeApplyResponse) {
        when (result.code) {
            0 -> {
                // Picks the statistics event from the applied micTheme value; values other than 3
                // to 6 count as the default theme.
                when (result.data.micTheme) {
                    3 -> Count.getInstance().onEvent("theme_roundtable_use")
                    4 -> Count.getInstance().onEvent("theme_music_use")
                    5 -> Count.getInstance().onEvent("theme_sgusha_use")
                    6 -> Count.getInstance().onEvent("theme_weddubg_use")
                    else -> Count.getInstance().onEvent("theme_default_use")
                }
                // Listeners get the new topic and micTheme before this screen closes.
                EventBus.getDefault()
                    .post(MicThemeChangeEvent(result.data.topic, result.data.micTheme))
                finish()
            }

            124 -> {
                DialogFactory2.createBaseConfirmAndCancelDialog(
                    this,
                    result.msg,
                    getString(R.string.vip_info),
                    getString(R.string.go_cancel),
                    { dialog, _ ->
                        dialog.dismiss()
                        // result.data.vip is passed so the VIP page can open on the level that
                        // this theme needs.
                        LoginManager.getInstance().goMyVIP(this, result.data.vip)
                    },
                    null
                )
            }

            123 -> {
                DialogFactory2.createBaseConfirmAndCancelDialog(
                    this,
                    result.msg,
                    getString(R.string.vip_info),
                    getString(R.string.go_cancel),
                    { dialog, _ ->
                        dialog.dismiss()
                        LoginManager.getInstance().goMyVIP(this, result.data.vip)
                    },
                    null
                )
            }

            126 -> {
                DialogFactory2.createBaseConfirmAndCancelDialog(
                    this,
                    result.msg,
                    getString(R.string.update_app),
                    getString(R.string.go_cancel),
                    { dialog, _ ->
                        dialog.dismiss()
                        // Opens the update link for this app's own package name.
                        UpdateUtil.jumpToLink(this, AppUtils.getAppPackageName())
                    },
                    null
                )
            }

            133 -> {
                // An empty cancel text and null listeners leave "got it" as the only action, and
                // it just closes the dialog.
                DialogFactory2.createBaseConfirmAndCancelDialog(
                    this,
                    result.msg,
                    getString(R.string.got_it),
                    "",
                    null,
                    null
                )
            }

            else -> {
                toastShort(result.msg)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreview(preview: MicThemePreview) {
        // Video previews play in the AnimView, anything else is shown as an image
        when {
            // Only a lowercase or uppercase ".mp4" suffix counts as video; every other URL goes to
            // the image branch.
            preview.url.endsWith(".mp4") || preview.url.endsWith(".MP4") -> {
                with(micThemeBinding.imgPreview) {
                    // INVISIBLE rather than GONE keeps the image's layout space while the video
                    // covers it.
                    visibility = View.INVISIBLE
                }
                with(micThemeBinding.mAnimView) {
                    visibility = View.VISIBLE
                    // A loop count of 9999 keeps the preview playing until it is stopped.
                    setLoop(9999)
                    // Playback starts only in the success callback, once the file is loaded; the
                    // failure callback does nothing.
                    loadFile(preview.url, thisAty, { startPlay(this) }, {})
                }
            }
            else -> {
                micThemeBinding.imgPreview.visibility = View.VISIBLE
                micThemeBinding.mAnimView.visibility = View.GONE
                micThemeBinding.imgPreview.loadImage(preview.url, this) {
                    placeholder(R.drawable.ic_default_cover)
                    transform(CenterCropRoundCornerTransform(8.getDp()))
                }
            }
        }
        // When the overlay is already showing, a new preview only swaps its content and is not
        // faded in again.
        if (micThemeBinding.layoutPreview.visibility != View.VISIBLE)
            ViewHelper.fadeIn(micThemeBinding.layoutPreview, 300, null, true)
    }

    override fun onBackPressed() {
        // Back first closes an open preview; only a second press leaves the screen.
        if (micThemeBinding.layoutPreview.visibility == View.VISIBLE) {
            ViewHelper.fadeOut(micThemeBinding.layoutPreview, 300, null, true)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after the base teardown, so no more callbacks reach this
        // activity.
        presenter.onDestroy()
    }

    /**
     * Paging, refresh and resume reload do nothing; the list is loaded once, by fetchList in init.
     */
    override fun onLoadMore() {}

    override fun onRefresh() {}

    override fun onRemuseLoad() {}
}
