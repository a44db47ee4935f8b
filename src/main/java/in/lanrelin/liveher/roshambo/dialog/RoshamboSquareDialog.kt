/*
 * The roshambo square: a bottom sheet listing the open challenges (item_list_roshambo_square), each
 * with its creator, the diamonds it is worth, its gift and its time; a challenge's PK button closes
 * the sheet and hands the challenge to onPk. Below them the user makes a challenge of their own: a
 * gesture (0 rock, 1 scissors, 2 paper) and the diamonds staked go to onCreate.
 */
package `in`.lanrelin.liveher.roshambo.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.roshambo.R
import `in`.lanrelin.liveher.roshambo.databinding.DialogRoshamboSquareBinding
import `in`.lanrelin.liveher.roshambo.databinding.ItemListRoshamboSquareBinding
import `in`.lanrelin.liveher.roshambo.model.RoshamboSquareBean

class RoshamboSquareDialog(
    context: Context,
    private val list: List<RoshamboSquareBean>,
    private val onPk: (RoshamboSquareBean) -> Unit,
    private val onCreate: (gesture: Int, diamonds: Int) -> Unit,
) : BottomSheetDialog(context) {

    init {
        val binding = DialogRoshamboSquareBinding.inflate(LayoutInflater.from(context))
        binding.rvRoshamboSquare.layoutManager = LinearLayoutManager(context)
        binding.rvRoshamboSquare.adapter = SquareAdapter()
        // The list is fixed when the sheet is built, so the empty hint is decided once and stays
        // as it is.
        binding.txtRoshamboSquareEmpty.visibility = if (list.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        // A view's index in this list is the gesture code passed to onCreate: rock 0, scissors 1,
        // paper 2.
        val gestures = listOf(binding.txtRoshamboSquareRock, binding.txtRoshamboSquareScissors, binding.txtRoshamboSquarePaper)
        // The click lambdas below capture this value, so the create button always reads the latest
        // choice.
        var gesture = 0
        gestures.forEachIndexed { index, view ->
            view.setOnClickListener {
                gesture = index
                // Only the chosen view keeps the selected background, and the other two are reset.
                gestures.forEachIndexed { i, v -> v.setBackgroundResource(if (i == gesture) R.drawable.roshambo_item_select else R.drawable.bg_roshambo_create_choose_item) }
            }
        }
        // Selects rock when the sheet opens, so an untouched sheet shows the highlight and creates
        // a rock challenge.
        gestures[0].performClick()
        binding.txtRoshamboSquareCreate.setOnClickListenerDebounced {
            // Empty or non-numeric text, or a number beyond Int range, becomes 0; that, or any
            // negative amount, leaves the sheet open with no message.
            val diamonds = binding.edtRoshamboSquareDiamonds.text.toString().toIntOrNull() ?: 0
            if (diamonds > 0) {
                // The sheet closes before onCreate runs, so the request is sent with the square
                // already gone.
                dismiss()
                onCreate(gesture, diamonds)
            }
        }
        setContentView(binding.root)
    }

    private inner class SquareAdapter : RecyclerView.Adapter<SquareAdapter.Holder>() {
        inner class Holder(val item: ItemListRoshamboSquareBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemListRoshamboSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The count is the fixed list's size; the adapter is never told of changes.
         */
        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = list[position]
            holder.item.apply {
                imgRoshamboSquareItemHead.loadImage(bean.head, root.context)
                txtRoshamboSquareItemName.text = bean.name
                txtRoshamboSquareItemRoshambo.text = root.context.getString(R.string.roshambo_value_x_diamonds, bean.g_diamonds.toString())
                imgRoshamboSquareItemGiftIcon.loadImage(bean.g_icon, root.context)
                txtRoshamboSquareItemTime.startCountdown(bean)
                // Each bind sets a new listener, replacing the one from the recycled row, so a tap
                // always refers to the bean shown now.
                imgRoshamboSquareItemPk.setOnClickListenerDebounced {
                    // The square closes first, then onPk gets the bean; RoshamboUIControl uses it
                    // to open the challenge sheet.
                    dismiss()
                    onPk(bean)
                }
            }
        }
    }
}
