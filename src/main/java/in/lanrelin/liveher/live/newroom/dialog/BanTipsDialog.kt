/*
 * Shows a notice whose title is chosen by the integer type, with the given name and an avatar
 * loaded from head, styled by R.style.BanTipsDialog. The same type also decides whether tapping OK
 * finishes YSRoomActivity after the dialog closes.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogBanTipsBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class BanTipsDialog(context: Context, val type: Int, val name: String, val head:String) : YSBindingDialog<DialogBanTipsBinding>(
    context, R.style.BanTipsDialog
) {
    @SuppressLint("CheckResult")
    override fun DialogBanTipsBinding.init() {
        tvTitle.apply {
            setText(
                when (type) {
                    202 -> {
                        R.string.str_message_destroyed
                    }
                    204 -> {
                        R.string.str_removed_from_family
                    }
                    206 -> {
                        R.string.str_disabled_warning
                    }
                    242 -> {
                        R.string.str_permanently_disabled
                    }
                    236 -> {
                        R.string.str_disabled_warning
                    }
                    999 -> {
                        R.string.str_disabled_warning
                    }
                    else -> {
                        R.string.str_disabled
                    }
                }
            )
            createHelveticaNeueMediumFont()
        }
        imgHeader.apply {
            // The qualified this passes the dialog's own context. def_avatar shows as the
            // placeholder, and the image is cropped to a circle.
            loadImage(head, this@BanTipsDialog.context) {
                placeholder(R.drawable.def_avatar)
                circleCrop()
            }
        }
        tvName.apply {
            createHelveticaNeueMediumFont()
        }
        tvName.setText(name)
        tvOk.apply {
            // Ten dp on all four sides makes the OK button larger than its text.
            val padding = getDp(10)
            setPaddingRelative(padding, padding, padding, padding)
            createHelveticaNeueMediumFont()
            setOnClickListenerDebounced {
                dismiss()
                // Only type 202 finishes YSRoomActivity. Every other type just dismisses the
                // dialog.
                if (type == 202) {//销毁
                    ActivityUtils.finishActivity(YSRoomActivity::class.java)
                }
            }
        }
    }

    override fun onCreateViewBinding(): DialogBanTipsBinding {
        return DialogBanTipsBinding.inflate(layoutInflater)
    }

}
