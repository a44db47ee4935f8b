/*
 * Shows a bottom sheet of rooms that can be invited, with search, pull-to-refresh and paged
 * loading, and sends an invite for the single selected room. InviteRoomPresenter makes the
 * requests and answers through the InviteRoomInterface callbacks, which update the bound views:
 * showLoading, then fetchedData or inviteRoomResponse or onError, then hideLoading. show must come
 * first: it stores roomid and pid, builds the dialog on first use, and always asks for a fresh
 * list. The selection is held in lastPos together with each item's isSelect flag, and the invite
 * button is enabled only while an item is selected.
 */
package com.brarimex.room_pk.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.DialogInviteRoomBinding
import com.brarimex.room_pk.model.InviteRoomResponse
import com.brarimex.room_pk.presenter.InviteRoomPresenter
import com.brarimex.room_pk.ui.adapter.InviteRoomAdapter
import com.brarimex.room_pk.ui.interfaces.InviteRoomInterface
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.radiiDrawable
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBottomDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 邀请房间列表
 */
class InviteRoomDailog(private val context: Context) : InviteRoomInterface, OnRefreshListener, OnLoadMoreListener,
    RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Created in initDialog, so it stays null until the first show and every earlier presenter?.
     * call does nothing.
     */
    private var presenter: InviteRoomPresenter? = null
    private var inviteDialog: YSBottomDialog? = null
    private var mBinding: DialogInviteRoomBinding? = null
    private var adapter: InviteRoomAdapter? = null
    /**
     * Index into adapter.allData of the last tapped item, -1 before any tap; reads use getOrNull,
     * so -1 or an index past the end both mean no item.
     */
    var lastPos = -1

    private fun initDialog() {
        presenter = InviteRoomPresenter(this)

        val inviteRoomBinding = DialogInviteRoomBinding.inflate(LayoutInflater.from(context))

        val shapeDrawable =
            radiiDrawable(floatArrayOf(12.dp.toFloat(), 12.dp.toFloat(), 12.dp.toFloat(), 12.dp.toFloat(), 0f, 0f, 0f, 0f), ContextCompat.getColor(context, R.color.normal_bg_color))

        inviteRoomBinding.root.background = shapeDrawable

        inviteRoomBinding.txtInvitedialogTitle.createHelveticaNeueMediumFont()
        //关闭
        inviteRoomBinding.mSelectRoomClose.setOnClickListenerDebounced{
            inviteDialog?.dismiss()
        }
        //搜索
        inviteRoomBinding.edtInvitedialogSearch.apply {
            background = radiusDrawable(40.dp,ContextCompat.getColor(context, R.color.input_bg_color))
            // Text starts on the reading side: RTL gives RIGHT|CENTER_VERTICAL, otherwise
            // LEFT|CENTER_VERTICAL.
            gravity = if (SystemUtils.isRTL()) Gravity.RIGHT or Gravity.CENTER_VERTICAL else Gravity.LEFT or Gravity.CENTER_VERTICAL
            setPaddingRelative(12.dp,0,42.dp,0)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.menu_search, 0, 0, 0)
        }
        //清空搜搜
        inviteRoomBinding.mSearchClear.setOnClickListenerDebounced{
            inviteRoomBinding.edtInvitedialogSearch.setText("")
        }
        //搜索列表
        inviteRoomBinding.txtInvitedialogSearch.apply {
            createHelveticaNeueMediumFont()
            setPaddingRelative(16.dp,0,16.dp,0)
            setOnClickListenerDebounced{
                // Null text becomes an empty string, so searchRoom always receives a non-null
                // query.
                presenter?.searchRoom(inviteRoomBinding.edtInvitedialogSearch.text?.toString() ?: "")
            }
        }

        //邀请
        inviteRoomBinding.txtInvitedialogInvite.apply {
            createHelveticaNeueMediumFont()
            background = radiusDrawable(40.dp,ContextCompat.getColor(context, R.color.input_bg_color))
            setOnClickListenerDebounced{
                // Sends the aid of the item at lastPos, or "" when there is no item there,
                // together with the roomid and pid stored by show.
                presenter?.inviteRoom(adapter?.allData?.getOrNull(lastPos)?.aid ?: "", roomid, pid)
            }

        }
        //白色
        inviteRoomBinding.mLoadingBar.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)

        val bottomDialog = YSBottomDialog(context, inviteRoomBinding.root)
        bottomDialog.setContentView(inviteRoomBinding.root)
        bottomDialog.show()

        //列表
        inviteRoomBinding.recyclerview.apply {
            // This class takes the refresh and load-more gestures and forwards them to
            // fetchRoomList and loadMore.
            setRefreshListener(this@InviteRoomDailog)
            setLoadMoreListener(this@InviteRoomDailog)
            setLayoutManager(LinearLayoutManager(context))
            this@InviteRoomDailog.adapter = InviteRoomAdapter(context).apply {
                setOnItemClickListener(this@InviteRoomDailog)
            }
            setAdapter(this@InviteRoomDailog.adapter)
        }
        // Assigned last, so a non-null inviteDialog means setup has finished; show uses this to
        // skip rebuilding.
        inviteDialog = bottomDialog
        mBinding = inviteRoomBinding
    }

    /**
     * Single selection with toggle: with item 0 selected, tapping item 2 clears and redraws item
     * 0, selects item 2, enables the button and sets lastPos to 2; tapping item 2 again deselects
     * it and disables the button, and lastPos stays 2.
     */
    override fun onItemClick(position: Int) {
        val roomInfo = adapter?.allData?.getOrNull(position)
        if (roomInfo != null) {
            if (lastPos != position) {
                adapter?.allData?.getOrNull(lastPos)?.let { lastInfo ->
                    lastInfo.isSelect = false
                    adapter?.notifyItemChanged(lastPos)
                }
            }
            roomInfo.isSelect = !roomInfo.isSelect
            updateInviteBtn(roomInfo.isSelect)
            adapter?.notifyItemChanged(position)
            lastPos = position
        }
    }

    //刷新邀请按钮状态
    private fun updateInviteBtn(isSelect: Boolean) {
        // Selected means enabled, white text and a 0xF9BC01 background; unselected means disabled,
        // unable_click_color text and the input background.
        mBinding?.txtInvitedialogInvite?.apply {
            isEnabled = isSelect
            setTextColor(ContextCompat.getColor(context, if (isSelect) R.color.white else R.color.unable_click_color))
            background = radiusDrawable(40.dp,if (isSelect) getColor(0xF9BC01) else ContextCompat.getColor(context, R.color.input_bg_color))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.fetchRoomList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.loadMore()
    }

    /**
     * The message is always toasted, but the selection is cleared and the sheet closed only when
     * lastPos still names an item; otherwise the dialog stays open.
     */
    override fun inviteRoomResponse(response: BaseResponse) {
        response.msg.toastShort()
        //刷新列表 清空之前选择
        adapter?.allData?.getOrNull(lastPos)?.let { data ->
            updateInviteBtn(false)
            data.isSelect = false
            adapter?.notifyItemChanged(lastPos)
            inviteDialog?.dismiss()
        }
    }

    /**
     * Type 0 shows the list's refresh spinner; any other type shows mLoadingBar and blanks the
     * invite button's text so only the bar is visible.
     */
    override fun showLoading(type: Int) {
        if (type == 0) mBinding?.recyclerview?.setRefreshing(true)
        else {
            mBinding?.mLoadingBar?.visibility = View.VISIBLE
            mBinding?.txtInvitedialogInvite?.text = ""
        }
    }

    /**
     * Resets both kinds of loading at once, whichever one was shown.
     */
    override fun hideLoading() {
        mBinding?.recyclerview?.setRefreshing(false)
        mBinding?.mLoadingBar?.visibility = View.GONE
        // Restores the label that showLoading blanked.
        mBinding?.txtInvitedialogInvite?.setText(R.string.pk_invate)
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        msg.toastShort()
    }

    override fun fetchedData(isRefresh: Boolean, result: InviteRoomResponse) {
        // A refresh replaces the list, while a load-more page is appended.
        if (isRefresh) {
            adapter?.clear()
            lastPos = -1
            updateInviteBtn(false)
        }
        val roomDataBean = result.data
        val list = roomDataBean.list
        adapter?.addAll(list)
        // An empty nextUrl marks the last page, so further load-more is turned off.
        val isNoMore = roomDataBean.nextUrl.isEmpty()
        setNoMoreLayout(isNoMore)
    }

    private fun setNoMoreLayout(isNoMore: Boolean) {
        mBinding?.recyclerview?.swipeToRefresh?.setNoMoreData(isNoMore)
    }

    private var roomid = ""
    private var pid = ""

    /**
     * The ids are stored before any build, so a later invite click always uses the values from the
     * most recent call.
     */
    fun show(room_id: String, p_id: String) {
        roomid = room_id
        pid = p_id
        if (inviteDialog == null) initDialog() else inviteDialog?.show()
        presenter?.fetchRoomList()

    }

    /**
     * Only the presenter is released; the dialog and binding stay referenced.
     */
    fun destory() {
        presenter?.onDestroy()
    }
}
