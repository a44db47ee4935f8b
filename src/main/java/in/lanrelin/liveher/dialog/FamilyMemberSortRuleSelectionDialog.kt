/*
 * Sort picker for the family member list that passes 0 to callback for contributors and 1 for
 * joining time, then dismisses. The dialog spans the full height so its root covers the screen.
 * The menu panel is placed by margins from the top and right. A tap on the root outside the panel
 * dismisses without calling back.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import con.youstar.live.SystemBarUtil

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FamilyMemberPopupWindowBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * 家族成员排序规则选择弹窗（贡献/加入时间）
 */
class FamilyMemberSortRuleSelectionDialog(
    val mContext: Context,
    val callback: (Int) -> Unit,
) : YSBindingDialog<FamilyMemberPopupWindowBinding>(mContext) {

    override fun onCreateViewBinding(): FamilyMemberPopupWindowBinding {
        return FamilyMemberPopupWindowBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun FamilyMemberPopupWindowBinding.init() {
        val height = SystemBarUtil.getStatusBarHeight(mContext)
        val rl = root
        // The top margin adds the status bar height to 56dp, so the panel keeps the same gap below
        // the status bar on any device; for example, a 24dp status bar gives an 80dp offset.
        rl.setMargin(top = 56.getDp() + height, right = 12.getDp())
        mContentView.background =
            radiusDrawable(8.getDp(), ContextCompat.getColor(mContext, R.color.function_bg_3))
        mContributor.setOnClickListenerDebounced {
            callback(0)
            dismiss()
        }
        mJoiningTime.setOnClickListenerDebounced {
            callback(1)
            dismiss()
        }
        root.setOnClickListenerDebounced {
            dismiss()
        }
    }


    /**
     * MATCH_PARENT height lets the root fill the screen, which the top margin and the root's
     * dismiss-on-tap both depend on.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
