/*
 * Click handler that routes on the MeBean's familyId: zero opens the family plaza list activity
 * from the fragment, and any other id opens that family's home through the login manager.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.view.View
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.MeBean
import `in`.lanrelin.liveher.ui.act.FamilyPlazaListActivity

internal class FamilyClickListener(
    private val data: MeBean,
    private val fragment: MeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without a family, open the family plaza list instead of a family home
        if (data.familyId == 0) {
            // requireContext throws if the fragment is not attached when the click arrives.
            val intent = Intent(fragment.requireContext(), FamilyPlazaListActivity::class.java)
            // Inside this branch familyId is always 0, so the extra carries 0.
            intent.putExtra("familyRid", data.familyId)
            fragment.startActivity(intent)
        } else {
            LoginManager.getInstance().goFamilyHome(data.familyId)
        }
    }
}
