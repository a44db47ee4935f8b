/*
 * The choice made in the family home's options sheet: 0 opens the family's settings, 1 its
 * description page, 2 the report page for this family.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.content.Intent
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.act.WebActivity

class FamilyHomeOptCallback(private val activity: FamilyHomePageActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        val familyId = activity.intent.getIntExtra("familyRid", 0)
        when (type) {
            0 -> LoginManager.getInstance().goFamilyInfo(familyId, 0)
            1 -> LoginManager.getInstance().goFamilyInfo(familyId, 1)
            2 -> {
                val intent = Intent(activity, WebActivity::class.java).apply {
                    putExtra("url", ConstantParams.REPORT_H5_URL)
                    putExtra("report_target_id", familyId.toString())
                    putExtra("origin", "familyHome")
                }
                activity.startActivity(intent)
            }
        }
    }
}
