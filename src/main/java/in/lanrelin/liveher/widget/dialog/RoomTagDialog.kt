/*
 * A bottom-anchored dialog, as tall as the screen, in which the user picks one tag for the room
 * `roomId`. `init` sets up a flexbox list, wires the click handlers and calls `getTags`. `getTags`
 * fills the adapter, marks the room's current tag as selected and stores its id in `selectId`.
 * Clicking a tag makes it the only selected item, and the done button is enabled only when that
 * tag differs from `selectId`. Done sends the selected tag through `updateRoomTag`, and dismissing
 * the dialog cancels the pending list request.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.Gravity
import com.google.android.flexbox.FlexboxLayoutManager
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutCreateRoomTagDialogBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.RoomSetting
import `in`.lanrelin.liveher.model.response.RoomTagsListResponse
import `in`.lanrelin.liveher.model.response.Tag
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.adapter.RoomTagAdapter
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class RoomTagDialog(val mContext: Context, val roomId: String) : YSBindingDialog<LayoutCreateRoomTagDialogBinding>(mContext) {

    /**
     * Shared state: `getTags` fills it, and both click handlers read and change the `select` flags
     * in `allData`.
     */
    val adapter = RoomTagAdapter(mContext)


    /**
     * Posts the room id and tag id. On success it reports the new tag name and id through EventBus
     * and closes; on failure it shows the error text and leaves the dialog open, so the user can
     * retry.
     */
    fun updateRoomTag(tag: Tag) {
        OKGoRequest<Any>().post3(HttpUrls.ROOM_TAG_SET, toJson {
            put("roomId", roomId)
            put("tagId", tag.id)
        }, {
            ToastUtil.showShortToast(R.string.modified_success)
            EventBus.getDefault().post(RoomSetting.changeRoomTag(tag.tag, tag.id))
            dismiss()
        }, {
            ToastUtil.showShortToast(it)
        })
    }

    /**
     * `selectId` stays -1 until the list arrives, then holds the room's current tag id.
     * `selectTag` turns true once any item has been marked selected.
     */
    var selectTag = false
    var selectId = -1

    fun getTags() {
        OKGoRequest<RoomTagsListResponse>(BaseParser(RoomTagsListResponse::class.java)).post3(HttpUrls.ROOM_TAG_LIST, toJson {
            put("roomId", roomId)
        }, {
            val data = it.data
            selectId = data.tagId
            // Example: if `tagId` is 3 and the ids are 1, 3 and 5, only item 3 starts selected.
            for ( item in data.tagList) {
                if (item.id == selectId) {
                    item.select = true
                    selectTag = true
                }
            }
            // Clearing first makes a reload replace the list instead of adding to it.
            adapter.clear()
            adapter.addAll(data.tagList)
        }, {
            ToastUtil.showShortToast(it)
        })
    }

    override fun LayoutCreateRoomTagDialogBinding.init() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        binding.viewTag.layoutManager = FlexboxLayoutManager(mContext)
        binding.viewTag.adapter = adapter
        adapter.setOnItemClickListener {
            // id of the tag that was just clicked, compared with the room's current tag
            var clickId = -1
            // `it` is the clicked position, so after this loop exactly that item is selected.
            adapter.allData.forEachIndexed { index, item ->
                if (it == index) {
                    item.select = true
                    selectTag = true
                    clickId = item.id
                } else {
                    item.select = false
                }
            }
            adapter.notifyDataSetChanged()

            // With a current tag of 3, clicking 3 disables the button and clicking 5 enables it.
            if (selectTag && selectId != clickId) {
                binding.txtEditNameDone.isEnabled = true
                binding.txtEditNameDone.setBackgroundResource(R.drawable.shape_c1_5_12)
            } else {
                binding.txtEditNameDone.isEnabled = false
                binding.txtEditNameDone.setBackgroundResource(R.drawable.shape_d6d6d6_re)
            }

        }
        binding.viewRoot.setOnClickListenerDebounced {
            dismiss()
        }
        binding.txtEditNameDone.setOnClickListenerDebounced {
            // If no item is selected, nothing is sent.
            val data = adapter.allData.firstOrNull { it.select }
            data?.run {
                updateRoomTag(this)
            }
        }

        // Called after the adapter is attached, so the results land in the visible list.
        getTags()

        setOnDismissListener {
            // Cancels any OkGo request still tagged with the list URL.
            OkGo.getInstance().cancelTag(HttpUrls.ROOM_TAG_LIST)
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun onCreateViewBinding(): LayoutCreateRoomTagDialogBinding {
        return LayoutCreateRoomTagDialogBinding.inflate(layoutInflater)
    }
}
