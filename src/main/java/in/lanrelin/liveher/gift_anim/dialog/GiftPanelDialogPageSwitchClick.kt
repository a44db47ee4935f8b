/*
 * Click handler that ignores the clicked view and moves mGiftPageLayout to index 1.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.widget.ImageView

import `in`.lanrelin.liveher.gift_anim.databinding.DialogGiftPanelBinding

internal class GiftPanelDialogPageSwitchClick(
    private val binding: DialogGiftPanelBinding,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        binding.mGiftPageLayout.setCurrentIndex(1)
    }
}
