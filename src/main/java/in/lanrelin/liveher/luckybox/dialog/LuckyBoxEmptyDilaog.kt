/*
 * Shows a dialog with a lucky box sender's avatar, name and message from the bean, and no reward
 * figure. The close and OK buttons dismiss it. The details link logs a statistics event and opens
 * the box records screen.
 */
package `in`.lanrelin.liveher.luckybox.dialog

import android.content.Context
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.luckybox.R
import `in`.lanrelin.liveher.luckybox.databinding.DialogRoomBoxEmptyBinding
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class LuckyBoxEmptyDilaog(context: Context, val bean: LuckyBoxReviceBean): YSBindingDialog<DialogRoomBoxEmptyBinding>(context) {

    override fun onCreateViewBinding(): DialogRoomBoxEmptyBinding {
        return DialogRoomBoxEmptyBinding.inflate(layoutInflater)
    }

    /**
     * This runs as an extension on the binding but reads views through binding. box_type 0 picks
     * the diamond event name, and every other value, unknown ones included, picks the gift name.
     */
    override fun DialogRoomBoxEmptyBinding.init() {
        binding.imgResultHead.loadImage(bean.head, context){
            this.placeholder(R.drawable.avatar_nor)
            this.circleCrop()
        }
        binding.txtSendName.text = bean.name
        binding.txtSendMsg.text = bean.msg
        binding.imgClose.setOnClickListenerDebounced {
            dismiss()
        }
        binding.txtOk.setOnClickListenerDebounced {
            dismiss()
        }
        binding.txtDetails.setOnClickListenerDebounced {
            if(bean.box_type == 0){
                Count.instance.onEvent("diamondsbox_msg_click")
            }else{
                Count.instance.onEvent("giftsbox_msg_click")
            }
            // The target activity is found from a class-name string, so renaming that activity is
            // not caught at compile time. box_id and box_type are copied from the bean as extras.
            InAppStart.instance.startAct(it.context, "in.lanrelin.liveher.ui.act.BoxRecordsActivity"){
                putExtra("box_id", bean.box_id)
                putExtra("box_type", bean.box_type)
            }
        }
    }

}
