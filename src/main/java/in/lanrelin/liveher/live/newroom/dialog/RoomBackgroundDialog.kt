/*
 * Shows a dialog 80% of the screen height with two pages, a store page and a mine page, in a
 * ViewPager switched by two tabs. In right-to-left layouts the page list is reversed, so every
 * step goes through convertType: the page listener, the first selection and the tab clicks.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.databinding.LayoutRoomBackgroundDialogBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.adapter.RoomBackgroundPageAdapter
import `in`.lanrelin.liveher.ui.frgms.RoomBackgroundMineFragment
import `in`.lanrelin.liveher.ui.frgms.RoomBackgroundStoreFragment
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

/**
 * 房间背景对话框
 */
class RoomBackgroundDialog : YSBindingDialogFragment<LayoutRoomBackgroundDialogBinding>() {

    /**
     * The layout params are set on the root right after inflation so the content fills the width
     * and takes 80% of the screen height. For example, a 1920 px screen gives 1536 px.
     */
    override fun onCreateViewBinding(): LayoutRoomBackgroundDialogBinding {
        return LayoutRoomBackgroundDialogBinding.inflate(LayoutInflater.from(requireContext())).apply {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight() * 0.8).toInt()
            )
        }
    }

    override fun LayoutRoomBackgroundDialogBinding.init() {
        val fragments = mutableListOf(
            RoomBackgroundStoreFragment.newInstanse(),
            RoomBackgroundMineFragment.newInstanse()
        )
        if (SystemUtils.isRTL()) {
            // After the reversal the mine page sits at position 0, so every index used after this
            // point must be mapped by convertType.
            fragments.reverse()
        }
        mainPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keep the tab highlight in sync with the page, taking RTL order into account
                val type = convertType(position)
                tabStore.isSelected = type == 0
                tabMine.isSelected = type == 1
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        mainPager.adapter = RoomBackgroundPageAdapter(childFragmentManager, requireContext(), fragments)
        // Opens on the store page, which is position 0 in LTR and position 1 in RTL.
        mainPager.setCurrentItem(convertType(0))
        tabStore.isSelected = true
        tabStore.setOnClickListenerDebounced {
            mainPager.setCurrentItem(convertType(0))
        }
        tabMine.setOnClickListenerDebounced {
            mainPager.setCurrentItem(convertType(1))
        }
        imgClose.setOnClickListenerDebounced {
            dismiss()
        }
    }

    /**
     * The mapping is its own inverse, so it turns a page position into a tab type (0 store, 1
     * mine) and back. In RTL 0 and 1 swap, and any other value maps to 0. In LTR values pass
     * through unchanged.
     */
    fun convertType(pos: Int): Int {
        return if (SystemUtils.isRTL()) {
            if (pos == 0) 1 else 0
        } else {
            pos
        }
    }

    override fun getDimAmount(): Float {
        return 0f
    }
}
