/*
 * Shows a five-option dropdown below an anchor view and dims the host activity while it is open.
 * The popup is built once in init. showPopup calls show, halves the window alpha, anchors the
 * popup and marks the option equal to sel as selected. Choosing option i passes its index, 0 to 4,
 * to click and then closes the popup. Every dismissal runs the dismiss callback and restores full
 * alpha.
 */
package `in`.lanrelin.liveher.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.SizeUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomRecordPopBinding

class RoomRecrodPopWindow(
    private val mContext: Activity,
    private val click: (Int) -> Unit,
    private val show:  () -> Unit,
    private val dismiss:  () -> Unit,
) {

    private val popupWindow: PopupWindow
    private val binding: LayoutRoomRecordPopBinding
    val isShow: Boolean
        get() = popupWindow.isShowing


    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_room_record_pop, null)
        binding = LayoutRoomRecordPopBinding.bind(view)

        // Indexes follow txt1 to txt5 as 0 to 4, the same mapping showPopup uses for sel.
        binding.txt1.setOnClickListener { click(0); dismissPopup() }
        binding.txt2.setOnClickListener { click(1); dismissPopup() }
        binding.txt3.setOnClickListener { click(2); dismissPopup() }
        binding.txt4.setOnClickListener { click(3); dismissPopup() }
        binding.txt5.setOnClickListener { click(4); dismissPopup() }

        // The width is fixed at 238dp. Focusable is true, so touches outside the popup or the back
        // key close it.
        popupWindow = PopupWindow(view, SizeUtils.dp2px(238f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置PopupWindow的背景和关闭监听
        popupWindow.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                mContext,
                R.color.transparent
            )
        )
        // This listener runs on every way of closing, so the dimming is always undone.
        popupWindow.setOnDismissListener {
            dismiss()
            darkenBackground(1f)
        }
    }


    fun showPopup(view: View, sel: Int) {
        show()
        darkenBackground(0.5f)

        // 使用showAsDropDown方法让PopupWindow根据按钮的位置来显示
        popupWindow.showAsDropDown(view)
        binding.apply {
            txt1.isSelected = sel == 0
            txt2.isSelected = sel == 1
            txt3.isSelected = sel == 2
            txt4.isSelected = sel == 3
            txt5.isSelected = sel == 4
        }

    }
    fun dismissPopup() {
        popupWindow.dismiss()
    }

    // 设置背景透明度的方法
    fun darkenBackground(bgcolor: Float) {
        // Alpha applies to the whole activity window: 0.5 dims it, and 1 restores it. The dim flag
        // is added on both calls; only alpha differs.
        val lp: WindowManager.LayoutParams = mContext.window.attributes
        lp.alpha = bgcolor
        mContext.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mContext.window.attributes = lp
    }

}
