/*
 * Shows the lucky-number result in a room: the current user's avatar and name, a description
 * formatted with the number, and one image per digit of the number from the room view model's
 * config. The context must also be a ViewModelStoreOwner to reach that view model; otherwise the
 * dialog dismisses itself at once. Each build sends a lucky_number event with action 2 for the
 * current room.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogLuckyNumberMateBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class LuckyNumberMateDialog(private val mContext: Context) :
    YSBindingDialog<DialogLuckyNumberMateBinding>(mContext) {

    override fun onCreateViewBinding(): DialogLuckyNumberMateBinding {
        return DialogLuckyNumberMateBinding.inflate(layoutInflater)
    }

    override fun DialogLuckyNumberMateBinding.init() {
        // The dialog's context doubles as the ViewModelStoreOwner, so the RoomViewModel fetched
        // here is the instance that owner stores.
        val ctx = mContext as? ViewModelStoreOwner
            ?: return dismiss()
        val head = CommonApplication.instance.myHead
        mHeadPortrait.loadImage(head!!, mContext) {
            circleCrop()
            placeholder(R.drawable.default_header)
        }
        val name = CommonApplication.instance.myName
        mUname.text = name
        val nco = ViewModelProvider(ctx)[RoomViewModel::class.java].mLuckyNumV2Config

        // A missing config or number falls back to 0, which renders as one large zero digit.
        val anchor = nco?.luckyNumData ?: 0


        mDescTv.text = mContext.resources.getString(R.string.str_mate_desc)
            .format(anchor)

        // split("") puts empty strings around the characters, so 27 gives "", "2", "7", "", and
        // the empty entries are skipped below.
        val numAnchors = anchor.toString().split("")
        numAnchors.forEach { num ->
            if (num.isEmpty())
                return@forEach
            val image = ImageView(context)
            // Digit size shrinks as the number grows longer: one digit is 48×67 dp, two digits are
            // 36×50 dp, and three or more are 28×39 dp.
            val params = when (anchor.toString().length) {
                2 -> {
                    LinearLayout.LayoutParams(36.dp, 50.dp)
                }

                1 -> {
                    LinearLayout.LayoutParams(48.dp, 67.dp)
                }

                else -> {
                    LinearLayout.LayoutParams(28.dp, 39.dp)
                }
            }
            mLuckyNumContainer.addView(image, params)
            // Each character is a decimal digit, so 1 to 9 map to their own images and 0 falls to
            // the else branch.
            val resId = when (num.toInt()) {
                1 -> R.drawable.ic_lucky_num_1
                2 -> R.drawable.ic_lucky_num_2
                3 -> R.drawable.ic_lucky_num_3
                4 -> R.drawable.ic_lucky_num_4
                5 -> R.drawable.ic_lucky_num_5
                6 -> R.drawable.ic_lucky_num_6
                7 -> R.drawable.ic_lucky_num_7
                8 -> R.drawable.ic_lucky_num_8
                9 -> R.drawable.ic_lucky_num_9
                else -> R.drawable.ic_lucky_num_0
            }
            image.loadImage(resId, context)

            mOkBtn.setOnClickListenerDebounced {
                dismiss()
            }
        }

        Count.instance
            .onEventV2(
                "lucky_number",
                mapOf(
                    "room_id" to RoomBizV2.instance.roomID,
                    "lucky_number_action" to 2
                )
            )
    }
}
