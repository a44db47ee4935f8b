/*
 * Shows a bottom-anchored dialog with two tabbed pages of honor items, event and achievement, each
 * page a list built from its own binding. Before the pages are built, init flags as selected every
 * item whose honorId matches the clicked honor. Each list then scrolls to its first flagged item
 * and shows a hint view when it is empty. Both page bindings are inflated up front and handed to a
 * ViewPager through an inline PagerAdapter. In right-to-left layouts the page order and the title
 * order are reversed together, and the opening tab is derived from the clicked honor's honorType.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogHonorListBinding
import `in`.lanrelin.liveher.databinding.ItemHomePageHonorBinding
import `in`.lanrelin.liveher.model.response.HonorItem
import `in`.lanrelin.liveher.ui.adapter.HomeHonorListAdapter
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class HonorListDialog(
    val mContext: Context,
    private val click: HonorItem,
    private val eventHonorList: List<HonorItem>,
    private val achievementHonorList: List<HonorItem>,
) :
    YSBindingDialog<DialogHonorListBinding>(mContext) {

    override fun onCreateViewBinding(): DialogHonorListBinding {
        return DialogHonorListBinding.inflate(LayoutInflater.from(mContext))
    }

    /**
     * Page bindings kept for the dialog's lifetime; both are assigned in init, so they must not be
     * read before init runs.
     */
    private lateinit var event: ItemHomePageHonorBinding
    private lateinit var achiev: ItemHomePageHonorBinding

    override fun DialogHonorListBinding.init() {
        // This sets the sel flag on the caller's HonorItem objects, so the lists passed in stay
        // marked after the dialog closes; a matching honorId in both lists marks an item in each.
        eventHonorList.forEach {
            it.sel = it.honorId == click.honorId
        }
        achievementHonorList.forEach {
            it.sel = it.honorId == click.honorId
        }

        val v = ItemHomePageHonorBinding.inflate(layoutInflater)
        event = v
        v.run {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.swipeToRefresh.setNoMoreData(true)
            rvList.setAdapter(HomeHonorListAdapter(context).apply {
                addAll(eventHonorList)
            })
            // Index of the first selected item, or NO_POSITION when nothing matched, in which case
            // the list stays at the top.
            val index =
                eventHonorList.withIndex().find { it.value.sel }?.index ?: RecyclerView.NO_POSITION
            if (index != RecyclerView.NO_POSITION) {
                rvList.scrollToPosition(index)
            }
            viewHint.isVisible = eventHonorList.isEmpty()
        }
        val a = ItemHomePageHonorBinding.inflate(layoutInflater)
        achiev = a
        a.run {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.swipeToRefresh.setNoMoreData(true)
            rvList.setAdapter(HomeHonorListAdapter(context).apply {
                addAll(achievementHonorList)
            })
            val index =
                achievementHonorList.withIndex().find { it.value.sel }?.index
                    ?: RecyclerView.NO_POSITION
            if (index != RecyclerView.NO_POSITION) {
                rvList.scrollToPosition(index)
            }
            viewHint.isVisible = achievementHonorList.isEmpty()
        }

        var list = mutableListOf(v, a)
        if (SystemUtils.isRTL()) {
            list = list.reversed().toMutableList()
        }


        var titleList = mutableListOf<Int>(
            R.string.honor_event,
            R.string.honor_achiev,
        )
        // Reversed with the same test as the page list, so getPageTitle at any position names the
        // page shown there.
        if (SystemUtils.isRTL()) {
            titleList = titleList.reversed().toMutableList()
        }

        run {
            // A limit equal to the page count keeps every page instantiated, so the two
            // pre-inflated roots stay attached instead of being destroyed and rebuilt while
            // swiping.
            viewPager.offscreenPageLimit = list.size
            viewPager.adapter = object : PagerAdapter() {

                override fun getCount(): Int = list.size

                override fun getPageTitle(position: Int): CharSequence {
                    return viewPager.context.getString(titleList[position])
                }

                override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                    container.removeView(any as View)
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val v = list[position]
                    container.addView(v.root)
                    return v.root
                }

                override fun isViewFromObject(view: View, any: Any): Boolean {
                    return view === any
                }
            }
            viewTab.setupWithViewPager(viewPager)
            // honorType 1 opens the event page and 2 opens the achievement page. In RTL the order
            // is mirrored: with two pages, honorType 1 gives index 2 - 1 = 1, where the reversed
            // list holds the event page.
            var index = click.honorType - 1
            if (SystemUtils.isRTL()) {
                index = list.size - click.honorType
            }

            viewPager.currentItem = index

        }

    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

}
