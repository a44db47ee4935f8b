/*
 * Told the period picked in the family ranking's time selector: shows its label and asks for the
 * ranking of that period from the view model (which knows the rank type from initData).
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentFamilyRankBinding

class SelectTimeCallback(
    private val binding: FragmentFamilyRankBinding,
    private val fragment: FamilyRankFragment
) : (String, String, String, Boolean) -> Unit {
    override fun invoke(start: String, end: String, timeDisplay: String, isClick: Boolean) {
        binding.mSelectTimeView.text = timeDisplay
        fragment.mViewModel.requestFamilyRankList(start, end, isClick)
    }
}
