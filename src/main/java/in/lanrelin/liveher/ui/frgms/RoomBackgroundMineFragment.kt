/*
 * Shows the "mine" part of the room background picker: a tab strip linked to a pager of four child
 * pages, plus an upload status panel. When the view is created, it reads the current snapshot of
 * the activity-shared RoomViewModel's uiStateFlow to build the pages and draw the upload state
 * once. After that, collectUiState keeps the panel in step with later emissions. Tabs and pages
 * drive each other through convertType, which mirrors indexes in right-to-left layouts.
 * convertType needs pagerAdapter, so the tab and page callbacks only work once the tab data path
 * has run.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentBackgroundMineBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.ui.adapter.BackgroundMineFragmentAdapter
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomBackgroundMineFragment : BaseViewBindingFragment<FragmentBackgroundMineBinding>(),
    TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstanse() = RoomBackgroundMineFragment()
    }

    /**
     * activityViewModels gives this fragment the same RoomViewModel instance as the host activity,
     * so upload state set elsewhere shows up here.
     */
    private val viewModel by activityViewModels<RoomViewModel>()

    /**
     * Assigned only when mRoomBgTab and its mTab are both non-null, and convertType dereferences
     * it with !!.
     */
    var pagerAdapter: BackgroundMineFragmentAdapter? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentBackgroundMineBinding.inflate(inflater, container, false)

    /**
     * Turns the tapped tab's position into a page index, so in right-to-left layouts tab 0 opens
     * the last page.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = convertType(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the tab data or its mTab is missing, no pages or tabs are built, and only the upload
        // panel below is set up.
        viewModel.uiStateFlow.value.mRoomBgTab?.let { data->
            if(data.mTab!=null){
                val title: MutableList<String> = mutableListOf(
                    getString(R.string.private_image),
                    getString(R.string.private_video),
                    getString(R.string.private_avatar),
                    getString(R.string.private_upload)
                )
                // Each page gets its type index, 0 to 3, and the current room id; the order
                // matches the title list.
                val fmtList: MutableList<BaseViewBindingFragment<out ViewBinding>> =
                    mutableListOf(
                        RoomBackgroundMineDefFragment.newInstanse(
                            0,
                            viewModel.uiStateFlow.value.mRoomId
                        ),
                        RoomBackgroundMineDefFragment.newInstanse(
                            1,
                            viewModel.uiStateFlow.value.mRoomId
                        ),
                        RoomBackgroundMineDefFragment.newInstanse(
                            2,
                            viewModel.uiStateFlow.value.mRoomId
                        ),
                        RoomBackgroundMineUploadFragment.newInstanse(
                            3,
                            viewModel.uiStateFlow.value.mRoomId
                        ),
                    )
                // Only the page list is reversed, while tabs are still added from the unreversed
                // titles, so convertType must translate every tab or page index.
                if (SystemUtils.isRTL()) {
                    fmtList.reverse()
                }
                pagerAdapter = BackgroundMineFragmentAdapter(
                    childFragmentManager,
                    titles = title,
                    fragmentList = fmtList
                )

                val tabCount = title.size

                // A limit equal to the page count keeps all four pages alive, so swiping between
                // them doesn't recreate them.
                binding.viewPager.offscreenPageLimit = fmtList.size
                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.addOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // The reverse direction of onTabSelected; because the mirror formula
                        // undoes itself, page 3 maps back to tab 0 when there are four pages in
                        // right-to-left.
                        override fun onPageSelected(position: Int) {
                            binding.tabLayout.getTabAt(convertType(position))?.select()
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }
                    }
                )

                for (i in 0 until tabCount) {
                    // Tabs are added unselected, and the listener is not attached yet, so building
                    // the strip never moves the pager.
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title[i]), false)
                }
                binding.tabLayout.addOnTabSelectedListener(this)

                // Selecting the first tab fires onTabSelected, which is now attached; the pager is
                // also set directly below.
                val tab = binding.tabLayout.getTabAt(0)
                tab?.let {
                    it.select()
                }
                // In right-to-left layouts with four pages this is page 3, the page that shows the
                // first title.
                binding.viewPager.currentItem = convertType(0)
            }
        }

        // Draws the state as it is now; the collectors launched at the end handle later changes.
        viewModel.uiStateFlow.value.mUploadShow?.let {
            binding.viewProgress.visibility=if(it) View.VISIBLE else View.GONE
        }

        // A true upload status shows the error group, which holds the retry and cancel actions, in
        // place of the progress tips.
        if(viewModel.uiStateFlow.value.mUploadStatus){
            binding.groupError.visibility=View.VISIBLE
            binding.postProgressTips.visibility=View.GONE
        }else{
            binding.groupError.visibility=View.GONE
            binding.postProgressTips.visibility=View.VISIBLE
        }
        viewModel.uiStateFlow.value.mUploadPath?.let { path->
            binding.imgPostPic.loadImage(path,requireContext()){
                transform(CenterCropRoundCornerTransform(4.dp))
                placeholder(R.drawable.ic_area_game_bg)
            }
        }
        // Progress is treated as a percentage; for example, a value of 42 fills the bar to 42 of
        // 100 and shows "42%".
        binding.viewPostProgress.max=100
        binding.viewPostProgress.progress=viewModel.uiStateFlow.value.mUploadProgress
        binding.txtPostProgress.text="${viewModel.uiStateFlow.value.mUploadProgress}%"

        // Debounced so that fast repeated taps don't start several retries or cancels.
        binding.txtPostAgain.setOnClickListenerDebounced {
            viewModel.reuUpload()
        }
        binding.txtPostCancel.setOnClickListenerDebounced {
            viewModel.cancelUpload()
        }

        // Launched in the view lifecycle's scope, so the collectors stop when the view is
        // destroyed.
        collectUiState(viewLifecycleOwner.lifecycleScope)
    }


    /**
     * Each field gets its own collector, with nulls dropped and repeats skipped. A change to one
     * field therefore doesn't redraw the parts tied to the others.
     */
    private fun collectUiState(scope: CoroutineScope){
        val uiState= viewModel.uiStateFlow

        scope.launch {
            uiState.mapNotNull { it.mUploadShow }.distinctUntilChanged().collect {
                binding.viewProgress.visibility=if(it) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            // The image is reloaded only when the path string changes, using the same rounded
            // transform and placeholder as the first load.
            uiState.mapNotNull { it.mUploadPath }.distinctUntilChanged().collect(object : FlowCollector<String>{
                override suspend fun emit(value: String) {
                    binding.imgPostPic.loadImage(value,requireContext()){
                        transform(CenterCropRoundCornerTransform(4.dp))
                        placeholder(R.drawable.ic_area_game_bg)
                    }
                }
            })
        }
        scope.launch {
            uiState.mapNotNull { it.mUploadProgress }.distinctUntilChanged().collect { value->
                binding.viewPostProgress.progress=value
                binding.txtPostProgress.text="$value%"

            }
        }
        scope.launch {
            uiState.mapNotNull { it.mUploadStatus }.distinctUntilChanged().collect { value->
                if (value) {
                    binding.groupError.visibility = View.VISIBLE
                    binding.postProgressTips.visibility = View.GONE
                } else {
                    binding.groupError.visibility = View.GONE
                    binding.postProgressTips.visibility = View.VISIBLE
                }
            }
        }
    }

    // Mirrors the position in right-to-left layouts, where the page order is reversed
    fun convertType(type: Int): Int {
        // Example: with four pages in right-to-left, index 1 becomes 4 - 1 - 1 = 2; in
        // left-to-right the index is returned unchanged.
        return if (SystemUtils.isRTL()) pagerAdapter!!.count - 1 - type else type
    }

}
