/*
 * Passes an md5 to the dialog's updateItemForDownload with the flag set to true.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

internal class GiftPanelDialogDownloadStartCallback(
    private val dialog: GiftPanelDialog,
) : (String) -> Unit {
    override fun invoke(md5: String) {
        dialog.updateItemForDownload(md5, true)
    }
}
