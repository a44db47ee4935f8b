/*
 * Shows a camera action sheet whose choices depend on isOpen: switching and turning off when the
 * camera is on, front and back when it is off. Each choice reports an Int code through onClick and
 * then closes the dialog.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogOpenCamBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * 摄像头操作对话框
 * isOpen: true 已开启摄像头,false 未开启摄像头
 *
 */
class OpenCamDialog(context: Context, var isOpen: Boolean, val onClick: (type: Int) -> Unit) :
    YSBindingDialog<DialogOpenCamBinding>(context, R.style.DefaultDialogStyle) {

    override fun onCreateViewBinding(): DialogOpenCamBinding {
        return DialogOpenCamBinding.inflate(layoutInflater)
    }

    override fun DialogOpenCamBinding.init() {
        // Visibility follows isOpen as it is when init runs, so the two pairs of views are never
        // shown together.
        viewSwitch.visibility = if (isOpen) View.VISIBLE else View.GONE//切换
        viewTurnoff.visibility = if (isOpen) View.VISIBLE else View.GONE//关闭摄像头
        viewBack.visibility = if (isOpen) View.GONE else View.VISIBLE//开关后置摄像头
        viewFront.visibility = if (isOpen) View.GONE else View.VISIBLE//开关前置摄像头
        // Tapping the root only closes the dialog and never calls onClick.
        viewRoot.setOnClickListenerDebounced {
            dismiss()
        }
        viewSwitch.setOnClickListenerDebounced {
            // Codes are 0 for switch, 1 for turn off, 2 for front and 3 for back. The callback
            // always runs before dismiss.
            onClick.invoke(0)
            dismiss()
        }
        viewTurnoff.setOnClickListenerDebounced {
            onClick.invoke(1)
            dismiss()
        }
        viewFront.setOnClickListenerDebounced {
            onClick.invoke(2)
            dismiss()
        }
        viewBack.setOnClickListenerDebounced {
            onClick.invoke(3)
            dismiss()
        }
    }


}
