/*
 * Shows a room's level details in a bottom dialog that is 85% of the screen tall, with a pager of
 * level pages, a grid of perks for the chosen level and, for the room owner only, a task list and
 * today's experience. The level index arrives through the fragment arguments. onCreateViewBinding
 * sizes the root and wires the toolbar. init then builds the adapters, the pager and the first
 * perk list, while collectUiState feeds the task list from the shared RoomViewModel. Owners get
 * all eight level pages and refresh the background and perks as they swipe; everyone else sees a
 * single page fixed to the given level.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomLevelInfoBinding
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.model.RoomLevelData
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import `in`.lanrelin.liveher.ui.adapter.RoomLevelInfoPagerAdapter
import `in`.lanrelin.liveher.ui.adapter.RoomLevelInterestAdapter
import `in`.lanrelin.liveher.ui.adapter.RoomLevelTaskAdapter
import `in`.lanrelin.liveher.ui.frgms.RoomLevelInfoFragment
import `in`.lanrelin.liveher.utils.RoomLevelPageTransformer
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/*
* Description 房间等级列表 `+*ヽ(((( •ω• ))))ﾉ*+ opo(^///^)opo
*/
class RoomLevelInfoDialog : YSBindingDialogFragment<DialogRoomLevelInfoBinding>() {
    companion object {
        /**
         * Stores defIndex under "arg_def_index" so it survives fragment re-creation; iconList is
         * indexed by it directly, so it must lie in 0..7.
         */
        fun newInstance(defIndex: Int): RoomLevelInfoDialog {
            return RoomLevelInfoDialog().apply {
                arguments = Bundle().apply {
                    putInt("arg_def_index", defIndex)
                }
            }
        }
    }

    /**
     * Read on first use; requireArguments throws if the dialog was built without newInstance.
     */
    val defIndex by lazy { requireArguments().getInt("arg_def_index") }
    
    /**
     * Scoped to the activity, so the dialog shares room state with the rest of the room screen
     * rather than owning a fresh model.
     */
    private val viewModel by activityViewModels<RoomViewModel>()

    /**
     * Both adapters are assigned in init and must not be touched before it runs, including by the
     * collector in collectUiState.
     */
    lateinit var roomInterestAdapter: RoomLevelInterestAdapter
    lateinit var roomTaskAdapter: RoomLevelTaskAdapter
    
    override fun onCreateViewBinding(): DialogRoomLevelInfoBinding {
        val dialogViewBinding = DialogRoomLevelInfoBinding.inflate(LayoutInflater.from(requireContext()))
        // Fixes the height at 85% of the screen, e.g. a 2000 px tall screen gives 1700 px, while
        // the width fills the parent.
        dialogViewBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenUtils.getScreenHeight() * 0.85).toInt()
        )

        with(dialogViewBinding){
            mToolBar.setBackgroundColor(Color.TRANSPARENT)
            mToolBar.setTitle(getString(R.string.room_level_dialog_title))
            mToolBar.setTitleColor(R.color.white)

            mToolBar.showBackIcon(true)
            mToolBar.setBackIcon(R.drawable.icon_img_toolbar_down){
                dismiss()
            }

            // The info dialog gets the level currently paged to (via convert(8)) for owners, since
            // they can swipe, and the fixed defIndex for others, whose pager never moves.
            mToolBar.setMenuIcon(R.drawable.icon_room_level_dialog_info){
                if (RoomBizV2.instance.isOwner()){
                    RoomLevelFAQDialog(
                        requireContext(),
                        levelPage.currentItem.convert(8)
                    ).show()
                }else{
                    RoomLevelFAQDialog(
                        requireContext(),
                        defIndex
                    ).show()
                }
            }
            mToolBar.setNoPadding()
        }
        return dialogViewBinding
    }

    /**
     * Runs on the binding as receiver, so bare names like viewInterest and levelPage are its
     * views. iconList is filled at construction and is already available here.
     */
    override fun DialogRoomLevelInfoBinding.init() {
        viewInterest.layoutManager = GridLayoutManager(requireContext(), 3)
        roomInterestAdapter = RoomLevelInterestAdapter(requireContext()).apply {
            // getOrNull drops clicks on positions no longer in the list, and only items whose
            // check is true open the description dialog; other perks ignore taps.
            setOnItemClickListener { position ->
                val item = allData.getOrNull(position) ?: return@setOnItemClickListener
                if (item.check) {
                    RoomLevelDescDialog(requireContext(), item.level, position).show()
                }
            }
        }
        viewInterest.adapter = roomInterestAdapter

        viewTask.layoutManager = LinearLayoutManager(requireContext())
        roomTaskAdapter = RoomLevelTaskAdapter(requireContext())
        viewTask.adapter = roomTaskAdapter

        // Owners can page through all eight levels, others only see the given level
        val fragments = if (RoomBizV2.instance.isOwner()) {
            // Page i shows level i; in right-to-left layouts the list is reversed so level 0 ends
            // up on the far side. Reading an index back to a level therefore goes through
            // convert(8) elsewhere.
            mutableListOf(
                RoomLevelInfoFragment.newInstanse(0),
                RoomLevelInfoFragment.newInstanse(1),
                RoomLevelInfoFragment.newInstanse(2),
                RoomLevelInfoFragment.newInstanse(3),
                RoomLevelInfoFragment.newInstanse(4),
                RoomLevelInfoFragment.newInstanse(5),
                RoomLevelInfoFragment.newInstanse(6),
                RoomLevelInfoFragment.newInstanse(7)
            ).apply {
                if (SystemUtils.isRTL()) {
                    reverse()
                }
            }
        } else {
            mutableListOf(RoomLevelInfoFragment.newInstanse(defIndex))
        }

        // Registered before the adapter and currentItem are set, so a change of the initial
        // selection already reaches this listener.
        levelPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only owners react. A non-owner's pager has one page, and its background is set once
            // below instead.
            override fun onPageSelected(index: Int) {
                if (RoomBizV2.instance.isOwner()) {
                    binding.viewBg.setBackgroundResource(
                        RoomLevelRes.getRoomLevelBlackBgByIndex(
                            index.convert(8)
                        )
                    )
                    roomInterestAdapter.clear()
                    // Replaces the whole perk grid with the list for the level of the new page, so
                    // no previous level's items remain.
                    roomInterestAdapter.addAll(iconList[index.convert(8)])
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Keeps up to three pages on each side alive, so with eight pages most level fragments
        // stay created while swiping.
        levelPage.offscreenPageLimit = 3
        levelPage.adapter = RoomLevelInfoPagerAdapter(childFragmentManager, fragments)

        // false keeps the normal drawing order of pages while the transformer animates them.
        levelPage.setPageTransformer(false, RoomLevelPageTransformer())

        if (RoomBizV2.instance.isOwner()) {
            levelPage.currentItem = defIndex.convert(8)
            binding.viewBg.setBackgroundResource(
                RoomLevelRes.getRoomLevelBlackBgByIndex(
                    levelPage.currentItem.convert(8)
                )
            )
        } else {
            // The single page is at position 0, and since onPageSelected ignores non-owners, the
            // background for defIndex has to be applied here.
            levelPage.currentItem = 0
            binding.viewBg.setBackgroundResource(
                RoomLevelRes.getRoomLevelBlackBgByIndex(
                    defIndex
                )
            )

        }

        // Runs after the currentItem assignment, so this list for defIndex is what shows after
        // init, even if onPageSelected filled the grid above.
        roomInterestAdapter.clear()
        roomInterestAdapter.addAll(iconList[defIndex])

        if (RoomBizV2.instance.isOwner()) {
            // Only owners request the level tasks and see the task group; for others the group is
            // GONE, though the collector below still runs.
            viewModel.getRoomLevelTask()
            taskGroup.visibility = View.VISIBLE
        } else {
            taskGroup.visibility = View.GONE
        }
    }

    /**
     * Called with a scope from the base dialog; each emission of roomLevelInfo replaces the task
     * list and the experience text as a whole.
     */
    override fun CoroutineScope.collectUiState() {
        viewModel.uiStateFlow.run {
            launch {
                // mapNotNull skips states without level info, and distinctUntilChanged skips info
                // equal to the last one, so unchanged updates don't rebuild the list.
                mapNotNull { it.roomLevelInfo }
                    .distinctUntilChanged()
                    .collect { info ->
                        roomTaskAdapter.clear()
                        roomTaskAdapter.addAll(info.updateLevelList)

                        binding.txtLevelExp.text = getString(R.string.level_exp, info.todayExp)
                    }
            }
        }
    }

    /**
     * Eight perk lists, one per level and indexed by level 0..7; every list has five entries in
     * the same string order.
     */
    val iconList: List<List<RoomLevelData>> = mutableListOf(
        mutableListOf(
            RoomLevelData(
                0,
                R.drawable.icon_room_level_0_interest_1,
                R.string.room_level_interest_1,
                true
            ),
            RoomLevelData(0, R.drawable.icon_room_level_0_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(0, R.drawable.icon_room_level_0_interest_3, R.string.room_level_interest_3),
            RoomLevelData(0, R.drawable.icon_room_level_0_interest_4, R.string.room_level_interest_4),
            RoomLevelData(0, R.drawable.icon_room_level_0_interest_5, R.string.room_level_interest_5)
        ),
        mutableListOf(
            RoomLevelData(1, R.drawable.icon_room_level_1_interest_1, R.string.room_level_interest_1, true),
            RoomLevelData(1, R.drawable.icon_room_level_1_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(1, R.drawable.icon_room_level_1_interest_3, R.string.room_level_interest_3, true),
            RoomLevelData(1, R.drawable.icon_room_level_0_interest_4, R.string.room_level_interest_4),
            RoomLevelData(1, R.drawable.icon_room_level_0_interest_5, R.string.room_level_interest_5)
        ),
        mutableListOf(
            RoomLevelData(2, R.drawable.icon_room_level_2_interest_1, R.string.room_level_interest_1, true),
            RoomLevelData(2, R.drawable.icon_room_level_2_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(2, R.drawable.icon_room_level_2_interest_3, R.string.room_level_interest_3, true),
            RoomLevelData(2, R.drawable.icon_room_level_2_interest_4, R.string.room_level_interest_4, true),
            RoomLevelData(2, R.drawable.icon_room_level_0_interest_5, R.string.room_level_interest_5)
        ),
        mutableListOf(
            RoomLevelData(3, R.drawable.icon_room_level_3_interest_1, R.string.room_level_interest_1, true),
            RoomLevelData(3, R.drawable.icon_room_level_3_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(3, R.drawable.icon_room_level_3_interest_3, R.string.room_level_interest_3, true),
            RoomLevelData(3, R.drawable.icon_room_level_3_interest_4, R.string.room_level_interest_4, true),
            RoomLevelData(3, R.drawable.icon_room_level_3_interest_5, R.string.room_level_interest_5, true)
        ),
        mutableListOf(
            RoomLevelData(4, R.drawable.icon_room_level_4_interest_1, R.string.room_level_interest_1, true),
            RoomLevelData(4, R.drawable.icon_room_level_4_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(4, R.drawable.icon_room_level_4_interest_3, R.string.room_level_interest_3, true),
            RoomLevelData(4, R.drawable.icon_room_level_4_interest_4, R.string.room_level_interest_4, true),
            RoomLevelData(4, R.drawable.icon_room_level_4_interest_5, R.string.room_level_interest_5, true)
        ),
        mutableListOf(
            RoomLevelData(5, R.drawable.icon_room_level_5_interest_1, R.string.room_level_interest_1, true),
            RoomLevelData(5, R.drawable.icon_room_level_5_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(5, R.drawable.icon_room_level_5_interest_3, R.string.room_level_interest_3, true),
            RoomLevelData(5, R.drawable.icon_room_level_5_interest_4, R.string.room_level_interest_4, true),
            RoomLevelData(5, R.drawable.icon_room_level_5_interest_5, R.string.room_level_interest_5, true)
        ),
        mutableListOf(
            RoomLevelData(6, R.drawable.icon_room_level_6_interest_1, R.string.room_level_interest_1, true),
            RoomLevelData(6, R.drawable.icon_room_level_6_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(6, R.drawable.icon_room_level_6_interest_3, R.string.room_level_interest_3, true),
            RoomLevelData(6, R.drawable.icon_room_level_6_interest_4, R.string.room_level_interest_4, true),
            RoomLevelData(6, R.drawable.icon_room_level_6_interest_5, R.string.room_level_interest_5, true)
        ),
        mutableListOf(
            RoomLevelData(7, R.drawable.icon_room_level_7_interest_1, R.string.room_level_interest_1, true),
            RoomLevelData(7, R.drawable.icon_room_level_7_interest_2, R.string.room_level_interest_2, true),
            RoomLevelData(7, R.drawable.icon_room_level_7_interest_3, R.string.room_level_interest_3, true),
            RoomLevelData(7, R.drawable.icon_room_level_7_interest_4, R.string.room_level_interest_4, true),
            RoomLevelData(7, R.drawable.icon_room_level_7_interest_5, R.string.room_level_interest_5, true)
        )
    )
}
