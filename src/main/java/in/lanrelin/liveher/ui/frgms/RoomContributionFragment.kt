/*
 * Shows a room's contribution ranking as a refreshable list, with the top three entries in a
 * header and the current user's own rank in a separate bar. The companion factory stores the list
 * type and room id as arguments. onActivityCreated builds the adapter, wires the listeners and
 * asks the presenter for the first fetch. The presenter answers through fetchedData or onError,
 * and pull-to-refresh and the retry button repeat the same fetchList call. Totals are posted on
 * EventBus as ChangeRoomContributionEvent, and opening a profile posts CloseRoomContributionEvent.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import `in`.lanrelin.liveher.BaseV2Fragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomContributionListBinding
import `in`.lanrelin.liveher.databinding.RoomContributionHeaderViewBinding
import `in`.lanrelin.liveher.event.ChangeRoomContributionEvent
import `in`.lanrelin.liveher.event.CloseRoomContributionEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.newroom.adapter.RoomContributionListAdapter
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.Contribution
import `in`.lanrelin.liveher.model.response.RoomContributionResponse
import `in`.lanrelin.liveher.presenters.RoomContributionPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RoomContriButionListInterface
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

import org.greenrobot.eventbus.EventBus

class RoomContributionFragment : BaseV2Fragment(), RoomContriButionListInterface, OnRefreshListener {


    companion object {
        /**
         * The keys written here are read back by the type and roomId getters, so both sides must
         * use the same strings.
         */
        fun newInstanse(type: Int, id: String): RoomContributionFragment {
            val fragment = RoomContributionFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("roomId", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val type: Int
        get() {
            // The value is read from the arguments on each access. A missing argument gives 0,
            // which takes the non-1 branch wherever type is compared.
            return (arguments?.getInt("type") ?: 0)

        }

    private val roomId: String
        get() {
            // A missing room id becomes an empty string and is passed to the presenter as it is.
            return arguments?.getString("roomId") ?: ""
        }

    lateinit var presenter: RoomContributionPresenter

    lateinit var binding: LayoutRoomContributionListBinding
    lateinit var listAdapter: RoomContributionListAdapter
    /**
     * This is set only when the adapter creates the header view, so fetchedData uses safe calls
     * and skips the top-three slots while it is null.
     */
    @JvmField
    var mRoomContributionHeaderViewBinding: RoomContributionHeaderViewBinding? = null

    override fun onCreateView(): View {
        binding = LayoutRoomContributionListBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        listAdapter = RoomContributionListAdapter(requireContext())

        listAdapter.addHeader(object : RecyclerArrayAdapter.ItemView {
            override fun onCreateView(parent: ViewGroup?): View {
                mRoomContributionHeaderViewBinding =
                    RoomContributionHeaderViewBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        )
                    )
                return mRoomContributionHeaderViewBinding!!.root
            }

            override fun onBindView(headerView: View) {

            }
        })

        // A tap opens the contributor's home page by aid and then posts
        // CloseRoomContributionEvent. Position -1 is ignored.
        listAdapter.setOnItemClickListener { position ->

            if (position != -1) {
                // 跳转首页
                LoginManager.getInstance()
                    .goHomePage((listAdapter.getItem(position) as Contribution).aid)

                EventBus.getDefault()
                    .post(CloseRoomContributionEvent())
            }

        }

        binding.viewRecycler.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.viewRecycler.adapter = listAdapter
        binding.viewRecycler.setRefreshListener(this)

        presenter = RoomContributionPresenter(this)

        presenter.fetchList(type, roomId)

        // Type 1 uses the "from" gift-list hint text, and any other type uses the "to" text.
        binding.viewHint.setHintText(
            if (type == 1) {
                getString(R.string.circle_gift_list_from)
            } else {
                getString(R.string.circle_gift_list_to)
            }
        )

        binding.layoutMyRank.setOnClickListenerDebounced {
            LoginManager.getInstance()
                .goHomePage(CommonApplication.getInstance().myUid)
        }

        // The loading state stays visible until fetchedData, hideLoading or an error view replaces
        // it. Try again repeats the same fetch.
        binding.viewHint.showLoading()
        binding.viewHint.setOnTryAgainClick {
            presenter.fetchList(type, roomId)
        }
    }

    override fun hideLoading() {
        // This ends the pull-to-refresh animation and clears the hint overlay. onError calls it
        // too, so both result paths stop the spinner.
        binding.viewRecycler.setRefreshing(false)
        binding.viewHint.showNothing()
    }

    override fun showLoading(type: Int) {

    }

    override fun onError(msg: String, error: Throwable?, statModel: StatModel?) {
        hideLoading()
        msg.toastShort()
        // If rows are already shown, a failed refresh only shows a toast and keeps the old list.
        // The error view replaces the list only when nothing is loaded.
        if (listAdapter.count == 0) {
            binding.viewHint.showError()
            binding.viewRecycler.visibility = View.GONE
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: RoomContributionResponse) {
        val data = result.data
        EventBus.getDefault()
            .post(ChangeRoomContributionEvent(type, data.total))
        // Clearing first means every response replaces the whole list instead of appending to it.
        listAdapter.clear()
        binding.viewRecycler.visibility = View.VISIBLE
        if (data.list.isNotEmpty()) {
            binding.viewHint.showNothing()
        } else {
            binding.viewHint.showHint()
        }
        // header
        var header = data.list.removeFirstOrNull()
        if (header != null) {
            mRoomContributionHeaderViewBinding?.mTop1?.initData(header)
        }
        header = data.list.removeFirstOrNull()
        if (header != null) {
            mRoomContributionHeaderViewBinding?.mTop2?.initData(header)
        }
        header = data.list.removeFirstOrNull()
        if (header != null) {
            mRoomContributionHeaderViewBinding?.mTop3?.initData(header)
        }
        if (data.list.isNotEmpty()) {
            listAdapter.addAll(data.list)
        }
        // The own-rank bar is shown on every successful response and filled from the my* fields
        // and ulvl.
        binding.layoutMyRank.visibility = View.VISIBLE
        binding.imgVip.setTycoon(data.myVipMedal)
        binding.imgRankHead.load(data.myMicFrame, data.myHead)
        binding.viewGender.set(data.myGender, data.myAge.toString())
        binding.viewLevel.setLevel(data.ulvl)
        binding.viewBadge.set(data.myBadge)
        binding.txtRankName.text = data.myName
        binding.txtRankTop.text = data.myRank
        binding.txtRankNum.text = data.myTotal
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.fetchList(type, roomId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is assigned in onActivityCreated, and reading the lateinit property before
        // that would throw. This check covers a fragment destroyed earlier.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
    }
}
