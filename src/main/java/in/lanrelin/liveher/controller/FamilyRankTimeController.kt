/*
 * The period picker of the family ranking. The ranking has no first-show hook of its own, so the
 * first period is picked as soon as the picker's options are registered.
 */
package `in`.lanrelin.liveher.controller

import android.view.View
import androidx.viewbinding.ViewBinding

class FamilyRankTimeController(rankType: Int) : RankTimeController(rankType) {
    override fun registerItemView(contentBinding: ViewBinding, backgroundView: View) {
        super.registerItemView(contentBinding, backgroundView)
        select(0, false)
    }
}
