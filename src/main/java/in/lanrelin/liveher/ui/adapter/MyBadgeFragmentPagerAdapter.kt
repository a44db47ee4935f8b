/*
 * The three pages of the my-badge sheet (not exchanged, exchanged, my emoticons), in the order of
 * the sheet's tab labels. Each page lists the owned badges of the type position + 1 to wear. The context
 * must be the FragmentActivity that hosts the sheet, since the pages live in its fragment manager.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.lanrelin.liveher.ui.frgms.MyBadgeFragment

class MyBadgeFragmentPagerAdapter(context: Context) : FragmentStateAdapter(context as FragmentActivity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = MyBadgeFragment.newInstance(position + 1)
}
