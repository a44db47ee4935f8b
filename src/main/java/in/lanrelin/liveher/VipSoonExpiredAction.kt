/*
 * Deferred action that offers the VIP soon-expired dialog for the popup's data. After the dialog,
 * a callback reloads activities through the view model.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.dialog.VipSoonExpiredDialog
import `in`.lanrelin.liveher.model.response.VipExpirePopup

internal class VipSoonExpiredAction(
	private val activity: MainActivity,
	private val popup: VipExpirePopup
) : () -> Unit {
	override fun invoke() {
		VipSoonExpiredDialog.tryShow(
			activity.supportFragmentManager,
			popup,
			ReloadActivitiesAction(activity)
		)
	}
}
