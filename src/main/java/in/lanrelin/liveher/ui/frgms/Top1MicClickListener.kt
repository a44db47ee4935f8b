/*
 * A tap on the family in place 1 of the family ranking's header opens that family's home page;
 * an empty place (no family, rid 0) does nothing.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.FamilyRankItem

class Top1MicClickListener(private val data: FamilyRankItem) : (View, View) -> Unit {
    override fun invoke(view: View, clicked: View) {
        if (data.rid > 0) {
            LoginManager.getInstance().goFamilyHome(data.rid)
        }
    }
}
