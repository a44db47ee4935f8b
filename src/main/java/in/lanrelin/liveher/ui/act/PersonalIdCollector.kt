/*
 * Renders the profile id on the personal page. For each emitted PersonalId, it first sets the id
 * text to the fixed c_333333 color and then passes the rid number and its level to the id view's
 * setRid. The page shows whatever that view draws for that pair.
 */
package `in`.lanrelin.liveher.ui.act

import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalIdCollector(
    private val binding: ActivityPersonalInfo2Binding,
    private val activity: PersonalInfoActivity,
) : FlowCollector<PersonalViewModel.PersonalId> {
    override suspend fun emit(personalId: PersonalViewModel.PersonalId) {
        binding.txtHomepageId.setTextColor(ContextCompat.getColor(activity, R.color.c_333333))
        binding.txtHomepageId.setRid(
            personalId.ridData.rid,
            personalId.ridData.level
        )
    }
}
