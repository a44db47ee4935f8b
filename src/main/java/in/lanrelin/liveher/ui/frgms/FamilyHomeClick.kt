/*
 * Click handler that ignores the clicked text view and opens the family home for the stored info's
 * familyRid through the LoginManager singleton.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.FamilyInfo
import `in`.lanrelin.liveher.widget.HelveticaNeueTextView

class FamilyHomeClick(
    val info: FamilyInfo
): (HelveticaNeueTextView) -> Unit {
    override fun invoke(tv: HelveticaNeueTextView) {
        LoginManager.getInstance().goFamilyHome(info.familyRid)
    }
}
