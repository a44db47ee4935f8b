/*
 * A tap on the applicants row of the family home opens the family's join requests.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.view.View
import `in`.lanrelin.liveher.databinding.LayoutFamilyHomeActivityBinding
import `in`.lanrelin.liveher.loginv2.LoginManager

class FamilyApplicantsClickListener(
    private val binding: LayoutFamilyHomeActivityBinding,
    private val activity: FamilyHomePageActivity
) : (View, View) -> Unit {
    override fun invoke(receiver: View, view: View) {
        // The red dot is cleared once the requests are seen.
        binding.viewFamilyPage.mTxtApplicantsNum.visibility = View.GONE
        LoginManager.getInstance().goFamilyRequestHome(activity.intent.getIntExtra("familyRid", 0))
    }
}
