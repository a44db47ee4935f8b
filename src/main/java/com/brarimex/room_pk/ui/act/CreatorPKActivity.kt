/*
 * Runs the screen where a room creator sets up a PK, choosing a duration and, for types 0 and 1, a
 * gift, then submitting the request through CreatorPkPresenter. The "type" extra picks the title
 * and decides which rows show, and it also feeds the rules for enabling the Done button. The gift
 * sheet is built the first time its row is tapped, and that build starts the gift-list fetch. The
 * presenter calls back into fetchedData, creatorPkResponse and the loading hooks, all of which
 * share the selection fields pkTime, pkGid, pkGicon and lastPos. A successful create posts room
 * events and closes both this screen and PksquareActivity.
 */
package com.brarimex.room_pk.ui.act

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.tencent.mars.xlog.Log
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.ActivityCreatePkBinding
import com.brarimex.room_pk.databinding.DialogPkSelectGiftBinding
import com.brarimex.room_pk.model.PKCheckEvent
import com.brarimex.room_pk.model.PkCreatorResponse
import com.brarimex.room_pk.model.PkGiftListResponse
import com.brarimex.room_pk.presenter.CreatorPkPresenter
import com.brarimex.room_pk.ui.adapter.SelectPkGiftAdapter
import com.brarimex.room_pk.ui.dialog.SettingPkTimeDialog
import com.brarimex.room_pk.ui.interfaces.CreatorPkInterface

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.getColor as getHexColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiiDrawable
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.Instruction
import `in`.lanrelin.liveher.model.RoomIM
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.ActivityManager
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.GridSpacingItemDecoration
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import `in`.lanrelin.liveher.widget.dialog.YSBottomDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

import org.greenrobot.eventbus.EventBus

class CreatorPKActivity : BaseViewBindingActivity<ActivityCreatePkBinding>(),
    RecyclerArrayAdapter.OnItemClickListener, CreatorPkInterface {


    /**
     * Read from the intent on every access, with 0 when the extra is absent. It also indexes
     * creator_pk_my_title_array, so it must stay within that array's bounds.
     */
    val pkCreatorType: Int
        get() = intent.getIntExtra("type", 0)

    /**
     * Holds 0 until SettingPkTimeDialog returns a duration; changeDoneBtnStates treats 0 as "no
     * time chosen".
     */
    private var pkTime = 0

    private lateinit var presenter: CreatorPkPresenter

    /**
     * Adapter position of the highlighted gift, or -1 when none is highlighted; getOrNull(-1)
     * yields null, so -1 safely means "nothing".
     */
    private var lastPos = -1
    /**
     * Null until initSelectGiftDialog runs, after which the same sheet is reused.
     */
    private var giftListDialog: YSBottomDialog? = null
    private lateinit var adapter: SelectPkGiftAdapter
    /**
     * Holds -1 until a gift is confirmed with the OK button; together with pkGicon it is sent to
     * creatorPk.
     */
    private var pkGid = -1
    private var pkGicon = ""

    /**
     * Set only by showLoading type 1 and dismissed by hideLoading.
     */
    private var loading: DialogFragment? = null

    private var mGiftSelectDialogBinding: DialogPkSelectGiftBinding? = null

    override fun init(savedInstanceState: Bundle?) {
        val roomId = intent.getStringExtra("roomid").toString()
        presenter = CreatorPkPresenter(this, roomId)
        Count.getInstance().onEvent("PK_pkg_create_msg")
    }


    override fun onCreateViewBinding(): ActivityCreatePkBinding {
        val binding = ActivityCreatePkBinding.inflate(layoutInflater)
        binding.relativeToolbarRoot.title.text =
            resources.getStringArray(R.array.creator_pk_my_title_array)[pkCreatorType]

        binding.txtCreatorpkSelectpktimes.run {
            createHelveticaNeueFont()//设置字体
            // Keeps the text on the reading-start side in right-to-left layouts.
            gravity = if (SystemUtils.isRTL()) Gravity.RIGHT or Gravity.CENTER_VERTICAL else Gravity.LEFT or Gravity.CENTER_VERTICAL
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.pk_arrow,
                0
            )
            setPaddingRelative(16.getDp(), 0, 16.getDp(), 0)
            setOnClickListenerDebounced {
                // Picks the PK duration
                SettingPkTimeDialog(context) { time ->
                    pkTime = time
                    changeDoneBtnStates()
                }.show()
            }
        }
        binding.mPkRoomSendPknums.run {
            createHelveticaNeueFont()
            // Types 0 and 1 hide this row and show the gift row and icon instead; every other type
            // does the reverse.
            visibility =
                if (pkCreatorType == 0 || pkCreatorType == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        binding.mMinText.run {
            createHelveticaNeueFont()
        }
        binding.txtCreatorpkSelectpkgift.run {
            createHelveticaNeueFont()
            gravity = if (SystemUtils.isRTL()) Gravity.RIGHT or Gravity.CENTER_VERTICAL else Gravity.LEFT or Gravity.CENTER_VERTICAL

            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.pk_arrow,
                0
            )
            setPaddingRelative(16.getDp(), 0, 16.getDp(), 0)
            visibility =
                if (pkCreatorType == 0 || pkCreatorType == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            setOnClickListenerDebounced {
                // show() returns Unit, so the elvis branch runs only while giftListDialog is still
                // null, which builds, shows and fetches the sheet once.
                giftListDialog?.show() ?: initSelectGiftDialog()
            }
        }
        binding.mGiftImg.run {
            visibility =
                if (pkCreatorType == 0 || pkCreatorType == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }



        binding.mDoneText.run {
            // Starts with a fixed cost of "20", which fetchedData replaces with start_game_cost
            // once the gift list arrives.
            text = getString(R.string.pk_done_20_diamonds, "20")
            createHelveticaNeueMediumFont()
            background = radiusDrawable(
               60.getDp(), ContextCompat.getColor(
                    this.context,
                    R.color.input_bg_color
                )
            )
            setOnClickListenerDebounced {
                // Sends the current values even if nothing was picked, e.g. pkGid -1 and an empty
                // pkGicon for types 2 and 3.
                presenter.creatorPk(pkCreatorType, pkTime, pkGid, pkGicon)
                Count.getInstance().onEvent("PK_pkg_create_done")
            }
        }
        binding.mPkCreateTips.run {
            setText(R.string.pk_create_tips)
            gravity = if (SystemUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT
        }
        return binding
    }

    fun initSelectGiftDialog() {
        val binding = DialogPkSelectGiftBinding.inflate(layoutInflater)
        binding.root.background = radiiDrawable(
            floatArrayOf(
                12.getDp().toFloat(),
                12.getDp().toFloat(),
                12.getDp().toFloat(),
                12.getDp().toFloat(),
                0f, 0f, 0f, 0f,
            ),
            ContextCompat.getColor(binding.root.context, R.color.common_view_bg_color)
        )
        binding.txtSelectpkgiftTitle.createHelveticaNeueMediumFont()
        binding.mCloseIv.setOnClickListenerDebounced {
            giftListDialog?.dismiss()
        }
        // OK copies the highlighted gift into pkGid and pkGicon and shows its icon on the main
        // screen. With lastPos at -1 getOrNull returns null and the tap does nothing, so nothing
        // is chosen until an item has been clicked.
        binding.mOk.also {
            it.setOnClickListenerDebounced {
                val gift = adapter.allData.getOrNull(lastPos)
                if (gift != null) {
                    this@CreatorPKActivity.binding.mGiftImg.loadImage(gift.icon, binding.root.context)
                    pkGid = gift.gid
                    pkGicon = gift.icon
                    changeDoneBtnStates()
                    giftListDialog?.dismiss()
                    Count.getInstance().onEvent("PK_pkg_create_gifts")
                }
            }
            it.background = radiusDrawable(30.getDp(), ContextCompat.getColor(this, R.color.second_content_color))
        }.createHelveticaNeueMediumFont()

        val dialog = YSBottomDialog(this, binding.root)
        giftListDialog = dialog
        // A three-column grid with an 8dp gap. The adapter is stored in the activity field so that
        // onItemClick, the OK button and fetchedData can reach it.
        binding.mGiftRecyclerView.apply {
            layoutManager = GridLayoutManager(this.context, 3)
            val gap = 8.getDp()
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    gap,
                    true,
                )
            )
            val adapter = SelectPkGiftAdapter(this.context)
            adapter.setOnItemClickListener(this@CreatorPKActivity)
            this@CreatorPKActivity.adapter = adapter
            setAdapter(adapter)
        }
        dialog.show()
        // The fetch is issued only here, so the list loads once per activity, when the sheet is
        // first built.
        presenter.fetchPkGiftList()
        mGiftSelectDialogBinding = binding
    }

    /**
     * Enables Done when a time and a gift are set, when a time is set for type 2, or always for
     * type 3. For example, type 0 with pkTime 5 and pkGid -1 leaves the button as it is until a
     * gift is confirmed. No branch disables it again.
     */
    fun changeDoneBtnStates() {
        if ((pkTime != 0 && pkGid != -1) || (pkTime != 0 && pkCreatorType == 2) || pkCreatorType == 3) {
            binding.mDoneText.apply {
                background = radiusDrawable(60.getDp(), getHexColor(0xF9BC01))
                isEnabled = true
            }
        }
    }

    /**
     * Moves the single highlight. Starting from lastPos -1, a click at 2 selects item 2 and clears
     * nothing. A later click at 5 selects 5 and clears 2, and clicking 5 again returns early.
     */
    override fun onItemClick(position: Int) {
        adapter.allData.getOrNull(position)?.apply {
            if (position == lastPos) return
            isSelect = true
            adapter.notifyItemChanged(position)
            adapter.allData.getOrNull(lastPos)?.apply {
                isSelect = false
                adapter.notifyItemChanged(lastPos)
            }
            mGiftSelectDialogBinding?.mOk?.apply {
                background = radiusDrawable(30.getDp(), getHexColor(0xF9BC01))
                isEnabled = true
            }
            lastPos = position
        }
    }

    /**
     * A zero code counts as success. The event code posted depends on whether pk_type is 0–1 or
     * another type, and PksquareActivity is closed along with this screen. Any other code only
     * shows the message and leaves the form open for retry.
     */
    override fun creatorPkResponse(pk_type: Int, baseResponse: PkCreatorResponse) {
        if (baseResponse.code == 0) {
            toastShort(baseResponse.msg)
            if (pk_type in 0..1) {
                EventBus.getDefault().post(PKCheckEvent(Instruction.MessageType.PK_CREATE))
                EventBus.getDefault().post(RoomIM.getInstructionIM(Instruction.MessageType.PK_CREATE, "1"))
            } else {
                EventBus.getDefault().post(PKCheckEvent(Instruction.MessageType.ROOM_PK_CREATE))
                EventBus.getDefault().post(RoomIM.getInstructionIM(Instruction.MessageType.ROOM_PK_CREATE, "1"))
            }
            Log.d("CreatorPKActivity", "creatorPkResponse", "SEND_ZEGO_PK_CREATE")
            ActivityManager.instance.finish(PksquareActivity::class.java.name)
            finish()
        } else {
            toastShort(baseResponse.msg)
        }
    }

    /**
     * addAll appends rather than replaces, which holds only because the fetch runs once.
     */
    override fun fetchedData(isRefresh: Boolean, result: PkGiftListResponse) {
        binding.mDoneText.text =
            getString(R.string.pk_done_20_diamonds, "${result.data.start_game_cost}")
        adapter.addAll(result.data.list)
    }

    /**
     * Type 0 shows the refresh indicator inside the gift sheet, and type 1 opens a blocking
     * loading dialog.
     */
    override fun showLoading(type: Int) {
        when (type) {
            0 -> {
                mGiftSelectDialogBinding?.mGiftRecyclerView?.setRefreshing(true)
            }
            1 -> {
                loading = DialogFactory2.createLoadingDialog2(this)
            }
        }
    }

    /**
     * Clears both indicators, since the caller does not say which type it is ending.
     */
    override fun hideLoading() {
        loading?.dismiss()
        mGiftSelectDialogBinding?.mGiftRecyclerView?.setRefreshing(false)
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        toastShort(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands teardown to the presenter after the activity's own destroy.
        presenter.onDestroy()
    }
}
