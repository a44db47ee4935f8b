/*
 * Deferred action that offers the VIP expired dialog for the popup's data. After the dialog, a
 * callback reloads activities through the view model.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.dialog.VipExpiredDialog
import `in`.lanrelin.liveher.model.response.VipExpirePopup

internal class VipExpiredAction(
	private val activity: MainActivity,
	private val popup: VipExpirePopup
) : () -> Unit {
	override fun invoke() {
		VipExpiredDialog.tryShow(
			activity.supportFragmentManager,
			popup,
			ReloadActivitiesAfterExpired(activity)
		)
	}
}
