/*
 * Shows the result of opening a lucky box: the sender's avatar, name and message from the bean,
 * plus a reward taken from the LuckyBoxRecevice data. box_type 0 shows data.money with a fixed
 * diamond image, and any other type shows a count of 1 with data.gift_icon. Two buttons dismiss
 * the dialog, and the details link logs a statistics event and opens the box records screen with
 * the box's id and type.
 */
package `in`.lanrelin.liveher.luckybox.dialog

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.luckybox.R
import `in`.lanrelin.liveher.luckybox.databinding.DialogRoomBoxResultBinding
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxRecevice
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class LuckyBoxResultDilaog(
    context: Context,
    val bean: LuckyBoxReviceBean,
    val data: LuckyBoxRecevice,
    ): YSBindingDialog<DialogRoomBoxResultBinding>(context) {

    override fun onCreateViewBinding(): DialogRoomBoxResultBinding {
        return DialogRoomBoxResultBinding.inflate(layoutInflater)
    }

    override fun DialogRoomBoxResultBinding.init() {
        binding.imgResultHead.loadImage(bean.head, context){
            this.placeholder(R.drawable.avatar_nor)
            this.circleCrop()
        }
        // The tip text uses the same split, 0 versus everything else, as the number and icon
        // below. A new box type would therefore fall into the gift branch in all three places.
        binding.txtTips.setText(
            when(bean.box_type){
                0 -> R.string.send_a_super_lucky_box
                else -> R.string.send_a_gift_lucky_box
            }
        )

        binding.txtSendName.text = bean.name
        binding.txtSendMsg.text = bean.msg
        // Both branches set VISIBLE, so the number shows for every type. For example, box_type 0
        // with money 50 reads "50", and box_type 2 reads "1".
        binding.txtNum.apply {
            when(bean.box_type){
                0 -> {
                    this.text = "${data.money}"
                    this.visibility = View.VISIBLE
                }
                else -> {
                    this.text = "1"
                    this.visibility = View.VISIBLE
                }
            }
        }
        // loadImage gets a drawable resource id in one branch and data.gift_icon in the other, so
        // both value kinds must be accepted by the same call.
        binding.imgIcon.loadImage(
            when(bean.box_type){
                0 -> R.drawable.img_box_result_diamond
                else -> data.gift_icon
            },
            context
        )
        binding.txtOk.setOnClickListenerDebounced {
            dismiss()
        }
        binding.imgClose.setOnClickListenerDebounced {
            dismiss()
        }
        // This does the same logging and navigation as the details link in LuckyBoxEmptyDilaog.
        // The dialog is not dismissed before the activity starts.
        binding.txtDetails.setOnClickListenerDebounced {
            if(bean.box_type == 0){
                Count.instance.onEvent("diamondsbox_msg_click")
            }else{
                Count.instance.onEvent("giftsbox_msg_click")
            }
            InAppStart.instance.startAct(it.context, "in.lanrelin.liveher.ui.act.BoxRecordsActivity"){
                putExtra("box_id", bean.box_id)
                putExtra("box_type", bean.box_type)
            }
        }
    }
}
