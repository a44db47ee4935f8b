/*
 * Hosts a two-tab pager for a room rocket, with a tip icon that opens a web page. One tab is the
 * rocket page, built from the RoomRocketV2 passed in the arguments; the other is its ranking. init
 * builds a title-to-fragment list and mirrors it for right-to-left layouts. It then attaches the
 * list to the tab layout and gives each tab a custom indicator view that follows page changes. The
 * dialog must be created through newInstance so that rocketData can be read.
 */
package `in`.lanrelin.liveher.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomRocketV2Binding
import `in`.lanrelin.liveher.databinding.RoomRocketV2IndicatorBinding
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.live.RoomRocketV2
import `in`.lanrelin.liveher.ui.frgms.RoomRocketRankV2Fragment
import `in`.lanrelin.liveher.ui.frgms.RoomRocketV2Fragment
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.WebDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class RoomRocketV2Dialog : YSBindingDialogFragment<DialogRoomRocketV2Binding>() {

  override fun onCreateViewBinding() =
    DialogRoomRocketV2Binding.inflate(LayoutInflater.from(requireContext()))

  @SuppressLint("WrongConstant")
  override fun DialogRoomRocketV2Binding.init() {
    val binding = this

    // The rocket fragment gets a callback that closes this dialog. Its data comes from rocketData,
    // which is first read here.
    val list: MutableList<Pair<String, BaseViewBindingFragment<out ViewBinding>>> = mutableListOf(
      RocketResManager.rocketTxt to RoomRocketV2Fragment.newInstance(rocketData) {
        dismiss()
      },
      RocketResManager.rankingTxt to RoomRocketRankV2Fragment(),
    )
    // After this reversal, every tab and page index below refers to the reversed order.
    if (SystemUtils.isRTL()) list.reverse()
    binding.mViewPager.apply {
      // The adapter reads titles and fragments from the same list, so tabs and pages stay aligned.
      // The raw behavior flag 1 is why WrongConstant is suppressed.
      adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
        override fun getCount() = list.size
        override fun getItem(position: Int) = list[position].second
        override fun getPageTitle(position: Int) = list[position].first
      }
    }
    // setupWithViewPager creates the tabs from the page titles, so the custom views have to be set
    // after this call, one for each list entry.
    binding.mTabLayout.setupWithViewPager(binding.mViewPager)
    for (i in 0 until binding.mTabLayout.tabCount) {
      binding.mTabLayout.getTabAt(i)
        ?.setCustomView(getTabView(list[i].first, binding.mViewPager.currentItem == i))
    }
    // On every page change, each tab's custom view is set to selected or unselected.
    binding.mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        for (i in 0 until binding.mTabLayout.tabCount) {
          binding.mTabLayout.getTabAt(i)?.customView?.updatePageSelected(i == position)
        }
      }
    })
    // Opens on the tab whose title equals the ranking string. If no title matches, the index comes
    // from 0.convert(list.size).
    val rankingIndex = list.indexOfFirst { it.first == getStr(R.string.rocket_ranking) }
    binding.mViewPager.currentItem =
      if (rankingIndex == -1) 0.convert(list.size) else rankingIndex
    binding.mTipIv.setImageResource(RocketResManager.rocketTipIcon)
    // The web dialog uses the same height as this dialog.
    binding.mTipIv.setOnClickListenerDebounced {
      WebDialog(
        requireContext(),
        RocketResManager.url,
        DIALOG_HEIGHT,
        radius = getDp(20)
      ).show()
    }
  }


  /**
   * Builds a tab view with wrap-content width and full height, already styled for its selected
   * state.
   */
  fun getTabView(name: String, selected: Boolean): View {
    val bind = RoomRocketV2IndicatorBinding.inflate(LayoutInflater.from(requireContext()))
    bind.mTabNameTv.text = name
    bind.root.updatePageSelected(selected)
    bind.root.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    return bind.root
  }

  /**
   * The view must come from the RoomRocketV2IndicatorBinding layout, because it is bound again
   * here to reach the name and the indicator. An unselected tab keeps its indicator INVISIBLE, so
   * the indicator still takes up its space.
   */
  fun View.updatePageSelected(selected: Boolean) {
    val indicatorBinding = RoomRocketV2IndicatorBinding.bind(this)
    indicatorBinding.apply {
      mTabNameTv.setTextColor(RocketResManager.getRocketTabColor(selected))
      mIndicatorIv.setImageResource(RocketResManager.rocketIndicator)
      mIndicatorIv.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
  }

  /**
   * Throws if the arguments are missing or "data" is not a RoomRocketV2.
   */
  val rocketData: RoomRocketV2 by lazy {
    requireNotNull(requireArguments().getSerializable("data") as? RoomRocketV2)
  }

  override fun getDialogHeight() = DIALOG_HEIGHT

  companion object {

    /**
     * Computed once on first use and shared by getDialogHeight and the tip's web dialog.
     */
    val DIALOG_HEIGHT by lazy<Int> { getDp(600) }

    fun newInstance(data: RoomRocketV2) =
      RoomRocketV2Dialog().apply {
        arguments = Bundle().apply {
          putSerializable("data", data)
        }
      }
  }
}
