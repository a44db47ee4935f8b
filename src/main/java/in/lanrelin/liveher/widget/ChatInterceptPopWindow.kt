/*
 * Shows a 188dp-wide focusable dropdown under an anchor view that lists the given integer options
 * and marks the selected one. Tapping an option reports it through click and then closes the
 * popup. The show callback runs before each display, and dismiss runs from the popup's dismiss
 * listener however it closes.
 */
package `in`.lanrelin.liveher.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutChatInterceptPopBinding
import `in`.lanrelin.liveher.ui.adapter.ChatInterceptAdapter
import `in`.lanrelin.liveher.utils.SystemUtils

class ChatInterceptPopWindow(
    private val mContext: Activity,
    private val data: ArrayList<Int>,
    private val click: (Int) -> Unit,
    private val show: () -> Unit,
    private val dismiss: () -> Unit,
) {

    private val binding: LayoutChatInterceptPopBinding =
        LayoutChatInterceptPopBinding.bind(
            LayoutInflater.from(mContext).inflate(R.layout.layout_chat_intercept_pop, null)
        )

    private val listAdapter = ChatInterceptAdapter(mContext).also {
        it.addAll(data)
        it.setOnItemClickListener { position ->
            click(data.getOrNull(position) ?: 1)
            dismissPopup()
        }
    }

    private val popWidth = SizeUtils.dp2px(188F)

    private val popupWindow: PopupWindow =
        PopupWindow(
            binding.root,
            popWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT, true
        ).also {
            it.setBackgroundDrawable(mContext.getDrawable(2131100808))
            it.setOnDismissListener {
                dismiss.invoke()
            }
        }


    init {
        binding.apply {
            mRecyclerView.apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = listAdapter
            }
        }
    }

    fun isShow() = popupWindow.isShowing

    fun showPopup(view: View, sel: Int) {
        show.invoke()
        popupWindow.showAsDropDown(
            view,
            if (SystemUtils.isRTL()) -(view.width - popWidth) else view.width - popWidth,
            SizeUtils.dp2px(4F)
        )
        // The selection is applied after the popup is shown, on the same adapter the list uses.
        listAdapter.setSelected(sel)
    }

    fun dismissPopup() {
        popupWindow.dismiss()
    }

}
