/*
 * Shows a person's badges as tabs over a view pager. onCreate reads the id argument and asks the
 * view model to load badges. onViewCreated attaches the tab selection listener, then starts three
 * collectors on the view model's UI state: one for the refresh spinner, one that rebuilds the
 * pager and custom tab views when the list of badge type codes changes, and one that switches
 * between the empty-state group and the refresh layout. In right-to-left layouts the type order is
 * reversed and the last page is selected first, and onSelectChange applies the tab highlight both
 * when tabs are built and on selection.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout

import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentPersonalBadgeBinding
import `in`.lanrelin.liveher.databinding.LayoutBadgeTabBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.ui.adapter.BadgePagerAdapter
import `in`.lanrelin.liveher.ui.viewmodel.PersonalBadgeViewModel
import `in`.lanrelin.liveher.utils.SystemUtils

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PersonalBadgeFragment : BaseViewBindingFragment<FragmentPersonalBadgeBinding>() {

    companion object {
        /**
         * Stores the id under the key "aid", which onCreate reads back; requireArguments throws if
         * the fragment is created without these arguments.
         */
        fun newInstanse(id: String) = PersonalBadgeFragment().apply {
            arguments = Bundle().apply {
                putString("aid", id)
            }
        }
    }


    val viewModel: PersonalBadgeViewModel by viewModels()
    /**
     * Empty until onCreate fills it, and reused by the refresh listener so a refetch uses the same
     * id.
     */
    private var aid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing value becomes an empty string rather than null, and the fetch starts here,
        // once per fragment creation, before any view exists.
        aid = requireArguments().getString("aid") ?: ""
        viewModel.fetchBadge(aid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(binding)
        // init runs first so the tab listener is registered before the collectors build any tabs.
        collectUiState(viewLifecycleOwner.lifecycleScope)
    }

    fun collectUiState(scope: LifecycleCoroutineScope): Unit = binding.run {

        with(viewModel.uiStateFlow) {
            scope.launch {
                // distinctUntilChanged means the spinner is touched only when the refreshing flag
                // actually flips.
                map { it.refreshing }.distinctUntilChanged().collect {
                    binding.swipeRefreshLayout.isRefreshing = it
                }
            }

            scope.launch {
                // Null lists are skipped and an equal list is ignored, so the pager is rebuilt
                // only when the type codes change.
                map { it.list }.filterNotNull().distinctUntilChanged().collect { badge ->

                    val types = mutableListOf<Int>().apply { addAll(badge) }

                    // Reverses a copy, leaving the state's list untouched; for example, codes [1,
                    // 2, 3] become [3, 2, 1].
                    if (SystemUtils.isRTL()) types.reverse()

                    val fragments = types.map { PersonalBadgeListFragment.newInstanse(it) }
                    // Each emission installs a new adapter with one page fragment per type code.
                    binding.vp.adapter = BadgePagerAdapter(childFragmentManager, fragments)

                    // With three pages, a right-to-left layout starts at index 2, which after the
                    // reversal holds the first type; otherwise it starts at 0.
                    vp.currentItem = if (SystemUtils.isRTL()) {
                        fragments.size - 1
                    } else {
                        0
                    }
                    tabLayout.apply {
                        // The cast requires the tab layout's parent to be a LinearLayoutCompat,
                        // and gravity plus a 10dp margin keep it on the reading-start edge.
                        layoutParams =
                            (layoutParams as LinearLayoutCompat.LayoutParams)
                                .apply {
                                    gravity =
                                        if (SystemUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT
                                    if (SystemUtils.isRTL()) {
                                        marginEnd = 10.dp
                                    } else {
                                        marginStart = 10.dp
                                    }
                                }

                        // Linking to the pager gives one tab per page, so getTabAt(index) below
                        // returns the tab at the same index as in types.
                        setupWithViewPager(binding.vp)
                        types.forEachIndexed { index, i ->
                            val tabBinding = LayoutBadgeTabBinding.inflate(
                                LayoutInflater.from(requireContext()),
                                tabLayout,
                                false
                            )
                            // Highlights the tab of the page chosen as currentItem above and
                            // styles all the others as unselected.
                            onSelectChange(
                                tabBinding, if (SystemUtils.isRTL()) {
                                    index == fragments.size - 1
                                } else {
                                    index == 0
                                }
                            )
                            // Codes 1, 2 and 3 map to the three titles; any other code throws
                            // inside the collector.
                            tabBinding.tvTab.text = when (i) {
                                1 -> getString(R.string.anchor)
                                2 -> getString(R.string.guardianship)
                                3 -> getString(R.string.medal)
                                else -> throw IllegalAccessException("没有这个标题")
                            }
                            getTabAt(index)?.customView = tabBinding.root
                        }

                    }

                }
            }
            scope.launch {
                // Exactly one of the empty-state group and the refresh layout is visible at a
                // time.
                map { it.noneBadge }.distinctUntilChanged().collect {
                    groupNoneBadge.isVisible = it
                    swipeRefreshLayout.isVisible = !it
                }
            }
        }
    }

    fun init(binding: FragmentPersonalBadgeBinding) = binding.run {
        // The pull gesture is disabled, but the listener stays set to refetch with the same id.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setOnRefreshListener { viewModel.fetchBadge(aid) }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Rebinding the custom view reaches the tab's text view; tabs without a custom
                // view are skipped.
                tab.customView?.let { LayoutBadgeTabBinding.bind(it) }
                    ?.run { onSelectChange(this, true) }


            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { LayoutBadgeTabBinding.bind(it) }
                    ?.run { onSelectChange(this, false) }
            }

            // Reselecting a tab needs no style change.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

    }

    /**
     * Switches between a red outline with red text for the selected tab and a plain outline with
     * primary text for the others.
     */
    fun onSelectChange(tabBinding: LayoutBadgeTabBinding, select: Boolean) {
        if (select) {
            tabBinding.root.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.shape_btn_stroke_red)
            tabBinding.tvTab.setTextColor(R.color.color_primary_red.getIntCol())
        } else {
            tabBinding.root.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.shape_btn_stroke)
            tabBinding.tvTab.setTextColor(R.color.color_text_primary.getIntCol())
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPersonalBadgeBinding.inflate(inflater, container, false)
}
