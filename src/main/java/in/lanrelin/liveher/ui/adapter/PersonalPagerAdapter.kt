/*
 * The pages of the personal page (info, moments, badges) with their tab titles.
 */
package `in`.lanrelin.liveher.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.BaseV2Fragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page reaches RESUMED; the other
 * created pages stay at most STARTED.
 */
class PersonalPagerAdapter(
    fm: FragmentManager,
    private val titles: List<String>,
    private val fragments: List<BaseV2Fragment>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count follows fragments, not titles, so the two lists may differ in length.
     */
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A position with no title, e.g. 3 when titles has three entries, gives an empty title instead
     * of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence = titles.getOrNull(position) ?: ""
}
