/*
 * On a download failure, shows a short toast and hands the bean's md5 to the dialog's error
 * update; the message is unused.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.model.ResourceDownloadBean

internal class GiftPanelDialogDownloadErrorCallback(
    private val dialog: GiftPanelDialog,
) : (ResourceDownloadBean, String) -> Unit {
    override fun invoke(bean: ResourceDownloadBean, message: String) {
        toastShort(R.string.download_failed)
        dialog.updateItemForDownloadError(bean.md5)
    }
}
