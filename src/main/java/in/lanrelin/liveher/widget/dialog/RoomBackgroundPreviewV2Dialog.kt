/*
 * Shows a full-height, dimmed pager over the given backgrounds, opened at index current. Item
 * clicks come back through the InnerItemOnclickListener. Only a click on the cl_layout_root view
 * closes the dialog; clicks on other views do nothing.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogBackgroundPreviewV2Binding
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.ui.adapter.RoomBackgroundPreviewAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomBackgroundPreviewV2Dialog(
        context: Context,
        private val data: List<Background>,
        private var current: Int
) : YSBindingDialog<DialogBackgroundPreviewV2Binding>(context, R.style.ysCommonDialogTheme) {

    override fun onCreateViewBinding(): DialogBackgroundPreviewV2Binding {
        return DialogBackgroundPreviewV2Binding.inflate(LayoutInflater.from(context))
    }

    override fun DialogBackgroundPreviewV2Binding.init() {
        val clicks = InnerItemOnclickListener<Background> { position, data, view ->
            when (view.id) {
                R.id.cl_layout_root -> dismiss()
                else -> {
                }
            }
        }

        //轮播图标
        val swipeAdapter: RecyclerArrayAdapter<Background> = RoomBackgroundPreviewAdapter(context, clicks)
        viewPager.adapter = swipeAdapter
        // Up to three pages on each side of the visible one are kept alive, so nearby pages are
        // retained rather than recreated while swiping.
        viewPager.setOffscreenPageLimit(3)  //设置缓存数量

        swipeAdapter.addAll(data)
        // This runs after addAll so the pager already holds the page at current; false jumps there
        // without a scroll animation.
        viewPager.setCurrentItem(current, false)
    }

    override fun getDimAmount(): Float {
        return 0.7f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}
