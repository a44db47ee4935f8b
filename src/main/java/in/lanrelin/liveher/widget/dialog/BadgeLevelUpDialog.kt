/*
 * Shows a centred dialog, 320dp wide, announcing a badge level-up with the badge icon and a
 * description. The description uses the Arabic badge name in right-to-left layouts and the English
 * name otherwise. The privileges button closes the dialog and opens the recharge star-level detail
 * screen. The close icon only dismisses.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogBadgeLavelUpBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mall.ui.act.RechargeStartLevelDetailActivity
import `in`.lanrelin.liveher.model.BadgeLevelUpBean
import `in`.lanrelin.liveher.utils.SystemUtils

class BadgeLevelUpDialog(ctx: Context, val bean: BadgeLevelUpBean) : YSBindingDialog<DialogBadgeLavelUpBinding>(ctx, R.style.Dialog_Alert) {
    override fun onCreateViewBinding(): DialogBadgeLavelUpBinding = DialogBadgeLavelUpBinding.inflate(LayoutInflater.from(context))

    override fun DialogBadgeLavelUpBinding.init() {
        imageView.loadImage(bean.icon, context)
        // The badge_level_desc string is used as a format pattern, and the chosen badge name fills
        // its placeholder.
        tvDesc.text = String.format(context.resources.getString(R.string.badge_level_desc), if (SystemUtils.isRTL()) bean.ar_badge_name else bean.en_badge_name)
        tvDesc.createHelveticaNeueFont()
        tvGetPrivileges.createHelveticaNeueMediumFont()
        tvGetPrivileges.setOnClickListenerDebounced {
            // The dialog is dismissed before the activity starts, using the dialog's own context.
            dismiss()
            context.startActivity(Intent(context, RechargeStartLevelDetailActivity::class.java))
        }
        ivClose.setOnClickListenerDebounced {
            dismiss()
        }
        root.layoutParams.width = 320.dp
        (root.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.CENTER
        }
    }
}
