/*
 * Shows the rocket ranking for the current room. onViewCreated requests the rank from the view
 * model and builds a list whose header holds the top three places. collectUI then splits the view
 * model's rankFlow into four collectors: the viewer's own row, the header plus the remaining rows,
 * the hint view, and the end of pull-to-refresh. The header binding is kept in mHeaderBinding so
 * the list collector can fill the top three slots. Collection starts only in onFirstUserVisible,
 * after the first request has already been made in onViewCreated.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.databinding.FragmentRoomRocketRankV2Binding
import `in`.lanrelin.liveher.databinding.HeaderRocketV2RankBinding
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.live.RocketRankV2
import `in`.lanrelin.liveher.simple.SimpleRecyclerHeaderView
import `in`.lanrelin.liveher.ui.adapter.RoomRocketRankV2Adapter
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.ui.viewmodel.RoomRocketV2ViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.expansion.getMAdapter
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.utils.NumberUtil

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RoomRocketRankV2Fragment : BaseViewBindingFragment<FragmentRoomRocketRankV2Binding>() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance serves the first load,
     * every refresh and all collectors.
     */
    val mViewModel: RoomRocketV2ViewModel by viewModels()
    /**
     * Null until the adapter builds the header view. While it is null, the list collector skips
     * filling the top three slots.
     */
    var mHeaderBinding: HeaderRocketV2RankBinding? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoomRocketRankV2Binding {
        return FragmentRoomRocketRankV2Binding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial load for the room held by the RoomBizV2 singleton. The refresh listener below
        // makes the same call with true as a second argument.
        mViewModel.getRocketRank(RoomBizV2.getInstance().roomID)
        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val adapter: RecyclerArrayAdapter<RocketRankV2> = RoomRocketRankV2Adapter(requireContext())
            // The header's onCreateView sets only the fixed frame and background images. Names,
            // avatars and points arrive later from the list collector through mHeaderBinding.
            adapter.addHeader(object : SimpleRecyclerHeaderView() {
                override fun onCreateView(parent: ViewGroup?): View {
                    mHeaderBinding = HeaderRocketV2RankBinding.inflate(LayoutInflater.from(requireContext()))
                    // Each of these is a pair: first is the avatar frame image and second is the
                    // background for that place.
                    val first = RocketResManager.rankTop1Header
                    val second = RocketResManager.rankTop2Header
                    val third = RocketResManager.rankTop3Header
                    mHeaderBinding!!.apply {
                        mAvatar1FrameIv.setImageResource(first.first)
                        mTop1Bg.setImageResource(first.second)

                        mAvatar2FrameIv.setImageResource(second.first)
                        mTop2Bg.setImageResource(second.second)

                        mAvatar3FrameIv.setImageResource(third.first)
                        mTop3Bg.setImageResource(third.second)
                    }
                    return mHeaderBinding!!.root
                }
            })
            setAdapter(adapter)
            // Pull-to-refresh only triggers a reload. The spinner is stopped in collectUI when
            // loadStatus or refreshCount changes.
            setRefreshListener {
                mViewModel.getRocketRank(RoomBizV2.getInstance().roomID, true)
            }
        }
        binding.root.setBackgroundResource(RocketResManager.rankingBg)
    }

    /**
     * Each launch runs its own collector on rankFlow, and each one maps out one field. Because of
     * distinctUntilChanged, a section is redrawn only when its field no longer equals the previous
     * value.
     */
    private fun collectUI(scope: LifecycleCoroutineScope) {
        mViewModel.rankFlow.run {
            //用户自己的排名
            scope.launch {
                map { it.myRank }.distinctUntilChanged().collect {
                    binding.apply {
                        mRankMeLayout.setBackgroundResource(RocketResManager.myRankBg)
                        // A rank of zero or below shows "-". For example, rank 0 gives "-" and
                        // rank 7 gives "7".
                        mRankTv.text = if (it.rank > 0) it.rank.toString() else "-"
                        mUnameTv.setIcon(it.vipMedal, requireContext(), 14, Gravity.END)
                        mAvatarIv.loadHead(it.head, requireContext())
                        // The click is debounced and opens the home page of the uid in this
                        // emission.
                        mAvatarIv.setOnClickListenerDebounced { _ -> LoginManager.getInstance().goHomePage(it.uid) }
                        mUnameTv.text = it.name
                        // Points are formatted by NumberUtil.formatNumberNew, then passed to strV
                        // on the numeric resource id.
                        mGLValueTv.text = 2131889178.strV(NumberUtil.formatNumberNew(it.points))
                    }
                }
            }
            //刷新列表
            scope.launch {
                map { it.rankList }.distinctUntilChanged().collect {
                    // getMAdapter can return null; then the emission is ignored.
                    binding.mRecyclerView.getMAdapter()?.apply {
                        // Rows are cleared first, so a refresh replaces the list instead of
                        // appending to it.
                        clear()
                        val list: MutableList<RocketRankV2> = it.toMutableList()
                        // Each removeFirstOrNull takes the next entry off the front of the list.
                        // With five entries, places one to three go to the header and two rows
                        // remain. With two entries, the third slot is left as it was and no rows
                        // are added.
                        list.removeFirstOrNull()?.apply {
                            mHeaderBinding?.apply {
                                mAvatar1Iv.loadHead(head, requireContext())
                                mAvatar1Iv.setOnClickListenerDebounced { LoginManager.getInstance().goHomePage(uid) }
                                mTop1NameTv.text = name
                                mTop1NameTv.setIcon(vipMedal, requireContext(), 14, Gravity.END)
                                mTop1GLValueTv.text = 2131889178.strV(NumberUtil.formatNumberNew(points))
                            }
                        }
                        list.removeFirstOrNull()?.apply {
                            mHeaderBinding?.apply {
                                mAvatar2Iv.loadHead(head, requireContext())
                                mAvatar2Iv.setOnClickListenerDebounced { LoginManager.getInstance().goHomePage(uid) }
                                mTop2NameTv.text = name
                                mTop2NameTv.setIcon(vipMedal, requireContext(), 14, Gravity.END)
                                mTop2GLValueTv.text = 2131889178.strV(NumberUtil.formatNumberNew(points))
                            }
                        }
                        list.removeFirstOrNull()?.apply {
                            mHeaderBinding?.apply {
                                mAvatar3Iv.loadHead(head, requireContext())
                                mAvatar3Iv.setOnClickListenerDebounced { LoginManager.getInstance().goHomePage(uid) }
                                mTop3NameTv.text = name
                                mTop3NameTv.setIcon(vipMedal, requireContext(), 14, Gravity.END)
                                mTop3GLValueTv.text = 2131889178.strV(NumberUtil.formatNumberNew(points))
                            }
                        }
                        // Adds only the entries left after the top three were removed.
                        addAll(list)
                    }
                }
            }
            //加载状态
            scope.launch {
                map { it.loadStatus }.distinctUntilChanged().collect {
                    binding.apply {
                        // The spinner is also stopped here, so a load that ends in a hint state
                        // does not leave it running.
                        mHintView.showByStatus(it)
                        mRecyclerView.swipeToRefresh.finishRefresh()
                    }
                }
            }
            //刷新列表状态
            scope.launch {
                // Stops the spinner even when loadStatus is the same as before a refresh, since
                // distinctUntilChanged would not fire on that field.
                map { it.refreshCount }.distinctUntilChanged().collect {
                    binding.mRecyclerView.swipeToRefresh.finishRefresh()
                }
            }
        }
    }

    override fun onFirstUserVisible() {
        // Runs on first visibility. The collectors are tied to the fragment's lifecycleScope and
        // stop when that scope is cancelled.
        collectUI(lifecycleScope)
    }

}
