/*
 * The friends a mic PK's creator can invite, in the invite sheet's layout: the friends
 * (InviteFriendAPIImpl), a search by key, and the invite of the one selected; the reply is shown
 * and a sent invite closes the sheet.
 */
package com.brarimex.room_pk.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.DialogInviteRoomBinding
import com.brarimex.room_pk.model.FriendBean
import com.brarimex.room_pk.model.InviteFriendResponse
import com.brarimex.room_pk.net.impl.InviteFriendAPIImpl
import com.brarimex.room_pk.ui.holder.InviteFriendHolder
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.widget.dialog.YSBottomDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Builds the bottom sheet on the first show and reuses it afterwards, reloading the first page of
 * friends on every show. List and search replies both go through fill, which replaces the rows and
 * clears the selection. A tap moves isSelect to a single row, and the invite button sends that
 * friend with the room and PK ids from the latest show. Errors of any request are shown as a
 * toast.
 */
class InviteFriendDailog(private val context: Context) : RecyclerArrayAdapter.OnItemClickListener {

    private val api = InviteFriendAPIImpl()
    private var binding: DialogInviteRoomBinding? = null
    private var dialog: YSBottomDialog? = null
    private val adapter = object : RecyclerArrayAdapter<FriendBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            InviteFriendHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invite_friend, parent, false))
    }

    /** the selected friend's position, -1 before a tap */
    private var lastPos = -1
    /**
     * roomId and pid are overwritten on every show, so an invite always carries the ids of the
     * latest call.
     */
    private var roomId = ""
    private var pid = ""
    private val errorListener = ErrorListener { msg, _, _ -> msg.toastShort() }

    fun show(room_id: String, p_id: String) {
        roomId = room_id
        pid = p_id
        // The block runs only while binding is null, so the listeners and the dialog are set up
        // once per instance.
        binding ?: DialogInviteRoomBinding.inflate(LayoutInflater.from(context)).also { b ->
            binding = b
            b.txtInvitedialogTitle.setText(R.string.pk_invite_friend)
            b.mSelectRoomClose.setOnClickListenerDebounced { dialog?.dismiss() }
            b.mSearchClear.setOnClickListenerDebounced { b.edtInvitedialogSearch.setText("") }
            b.txtInvitedialogSearch.setOnClickListenerDebounced {
                // A blank search field lists all friends again instead of searching for an empty
                // key.
                val key = b.edtInvitedialogSearch.text?.toString()?.trim().orEmpty()
                if (key.isEmpty()) fetch() else api.search(key, DataListener { fill(it) }, errorListener)
            }
            b.txtInvitedialogInvite.setOnClickListenerDebounced {
                // Nothing is sent unless lastPos points at a row that is still in the list and
                // still selected; after fill resets lastPos to -1, getOrNull returns null.
                val friend = adapter.allData.getOrNull(lastPos)?.takeIf { it.isSelect } ?: return@setOnClickListenerDebounced
                api.invite(friend.aid, roomId, pid, DataListener { response ->
                    response.msg.toastShort()
                    // The reply's message is shown either way; only code 0 closes the sheet.
                    if (response.code == 0) dialog?.dismiss()
                }, errorListener)
            }
            b.recyclerview.setLayoutManager(LinearLayoutManager(context))
            b.recyclerview.setAdapter(adapter)
            adapter.setOnItemClickListener(this)
            dialog = YSBottomDialog(context, b.root)
        }
        dialog?.show()
        fetch()
    }

    private fun fetch() = api.fetchList("", DataListener { fill(it) }, errorListener)

    private fun fill(result: InviteFriendResponse) {
        adapter.clear()
        // Resetting lastPos keeps a position from the old list from unselecting or inviting a row
        // of the new one.
        lastPos = -1
        adapter.addAll(result.data.list)
    }

    /** One friend is selected at a time. */
    override fun onItemClick(position: Int) {
        // The old row is cleared before the new one is set, so tapping the same row twice leaves
        // it selected.
        adapter.allData.getOrNull(lastPos)?.let {
            it.isSelect = false
            adapter.notifyItemChanged(lastPos)
        }
        adapter.allData.getOrNull(position)?.let {
            it.isSelect = true
            adapter.notifyItemChanged(position)
        }
        lastPos = position
    }

    /**
     * Cancels the friend API's requests in flight; it does not dismiss the sheet.
     */
    fun destory() {
        api.cancelRequest()
    }
}
