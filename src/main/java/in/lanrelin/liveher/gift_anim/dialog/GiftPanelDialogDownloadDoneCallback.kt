/*
 * Reports completed downloads to the dialog: on success it updates the md5's item with flag false;
 * failures do nothing.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import `in`.lanrelin.liveher.model.ResourceDownloadBean

internal class GiftPanelDialogDownloadDoneCallback(
    private val dialog: GiftPanelDialog,
) : (ResourceDownloadBean, Boolean) -> Unit {
    override fun invoke(bean: ResourceDownloadBean, success: Boolean) {
        if (success) {
            dialog.updateItemForDownload(bean.md5, false)
        }
    }
}
