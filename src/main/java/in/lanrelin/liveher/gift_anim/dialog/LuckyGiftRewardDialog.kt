/*
 * Shows a dialog of lucky gift rewards in a grid, over a background image, with two buttons. Both
 * buttons dismiss the dialog and then call dis. The store button also opens the store activity
 * with page type 1 before calling dis. The dialog is as wide as the smaller screen dimension.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.expansion.STORE_PAGE_TYPE
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.adapter.LuckyGiftRewardAdapter
import `in`.lanrelin.liveher.gift_anim.databinding.DialogLuckygiftRewardBinding
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardBean
import `in`.lanrelin.liveher.utils.ScreenUtils

class LuckyGiftRewardDialog(
    context: Context,
    val items: List<LuckyGiftRewardBean>,
    val dis: () -> Unit
) : BaseDialog(context, R.style.custom_dialog_Style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLuckygiftRewardBinding.inflate(layoutInflater)
        super.setContentView(binding.root)
        // Back press and outside touches do not close the dialog, and in this class dis is invoked
        // only from the two button handlers below.
        super.setCancelable(false)

        binding.apply {
            imgLuckygiftRewardBg.loadImage(
                "https://cdn3.media.example/game/luckygift_aladdin.webp",
                context
            )

            txtLuckygiftRewardOk.setOnClickListenerDebounced {
                dismiss()
                dis.invoke()
            }

            txtLuckygiftRewardGostore.setOnClickListenerDebounced {
                dismiss()

                // The activity is named by a class-name string, and the lambda adds
                // STORE_PAGE_TYPE set to 1 to the launch.
                InAppStart.instance.startAct(it.context, "in.lanrelin.liveher.ui.act.StoreActivity"){
                    this.putExtra(STORE_PAGE_TYPE, 1)
                }
                dis.invoke()
            }

            recyclerview.apply {
                // The column count is the item count capped at 3: one item gives one column, two
                // give two, and five give three.
                layoutManager = GridLayoutManager(
                    context, when {
                        items.size > 2 -> 3
                        else -> items.size
                    }
                )

                adapter = LuckyGiftRewardAdapter(context).apply {
                    addAll(items)
                }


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
