/*
 * Shows a lucky gift reward dialog that only the confirm button dismisses, because back press and
 * outside touches are disabled. The list layout depends on the item count. One item uses a
 * vertical linear list. Two, three or four items use a two-column grid with side padding and
 * spacing that does not add bottom space. Any other count uses a three-column grid with a
 * different spacing decoration. The dialog is as wide as the smaller screen dimension.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.adapter.LuckyGiftRewardV2Adapter
import `in`.lanrelin.liveher.gift_anim.databinding.DialogLuckygiftRewardV2Binding
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardBean
import `in`.lanrelin.liveher.gift_anim.widget.GridSpacingItemNoBottomDecoration
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.GridSpacingItemDecoration

class LuckyGiftRewardDialogV2(
    context: Context,
    val items: List<LuckyGiftRewardBean>
) : BaseDialog(context, R.style.custom_dialog_Style) {

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLuckygiftRewardV2Binding.inflate(layoutInflater)
        super.setContentView(binding.root)
        super.setCancelable(false)

        binding.apply {

            with(recyclerview) {

                // An empty list matches none of the size checks and gets the three-column branch.
                if (items.size == 1) {
                    layoutManager = LinearLayoutManager(context)
                } else if (items.size == 2) {
                    // Two items get 18dp side padding and 18dp column spacing. Three or four items
                    // get wider 30dp padding but tighter 10dp spacing.
                    setPadding(18.getDp(), 0, 18.getDp(), 0)
                    addItemDecoration(
                        GridSpacingItemNoBottomDecoration(
                            2,
                            18.getDp(),
                            true
                        )
                    )
                    layoutManager = GridLayoutManager(context, 2)
                } else if (items.size in 3..4) {
                    setPadding(30.getDp(), 0, 30.getDp(), 0)
                    addItemDecoration(
                        GridSpacingItemNoBottomDecoration(
                            2,
                            10.getDp(),
                            true
                        )
                    )
                    layoutManager = GridLayoutManager(context, 2)
                } else {
                    // This branch uses GridSpacingItemDecoration rather than the NoBottom variant,
                    // with 12dp spacing across 3 columns.
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            3,
                            12.getDp(),
                            true
                        )
                    )
                    layoutManager = GridLayoutManager(context, 3)
                }

                // The adapter is attached after the layout manager and decorations are set, and it
                // receives the whole list in one addAll.
                this.adapter =
                    LuckyGiftRewardV2Adapter(context).apply {
                        addAll(items)
                    }
            }

            tvConfirm.setOnClickListenerDebounced {
                dismiss()
            }
        }



        window?.let { window ->
            window.attributes = window.attributes.apply {
                //宽度设置为屏幕长宽较小值
                width = ScreenUtils.getScreenWidth().coerceAtMost(ScreenUtils.getScreenHeight())
            }
        }

    }
}
