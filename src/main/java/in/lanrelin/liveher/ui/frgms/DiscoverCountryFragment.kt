/*
 * Shows a discovery screen of live rooms, events and a country grid, all fed from
 * DiscoverHomeViewModel. onFirstUserVisible binds the header, wires the three lists in init,
 * starts the collectors in collectUiState, saves a country list and asks for data. From then on,
 * the view model's mUserFlowModel and container.uiStateFlow drive everything shown. The first
 * three rooms fill a header built from LayoutDiscoverHeadBinding, which this class hands to the
 * adapter as a RecyclerArrayAdapter.ItemView, and the remaining rooms fill a three-column grid.
 * Event clicks subscribe, cancel, share or open rooms, and onResume and onPause time each visit
 * and report it through Count.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentDiscoverCountryBinding
import `in`.lanrelin.liveher.databinding.LayoutDiscoverHeadBinding
import `in`.lanrelin.liveher.event.CountryChangeEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.DiscoverRefreshEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadNationalFlag2
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toTopRoundRect
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.model.FlowListModel
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.room_activity.controller.RoomEventCalendarController
import `in`.lanrelin.liveher.room_activity.model.DisplayModel
import `in`.lanrelin.liveher.room_activity.model.RoomEventModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.DiscoverCountryListActivity
import `in`.lanrelin.liveher.ui.act.EventsListActivity
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.ui.adapter.DiscoverCountryAdapter
import `in`.lanrelin.liveher.ui.adapter.DiscoverEventListAdapter
import `in`.lanrelin.liveher.ui.adapter.DiscoverHomeAdapter
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the ItemView for myCountryAdapter's header, so onCreateView must hand back the same
 * headerBinding root that updateHead fills.
 */
class DiscoverCountryFragment : BaseViewBindingFragment<FragmentDiscoverCountryBinding>(),
    RecyclerArrayAdapter.ItemView {

    /**
     * Scoped to this fragment; loading, paging, subscribing, sharing and the saved country list
     * all go through it.
     */
    val mViewModel by viewModels<DiscoverHomeViewModel>()
    private var myCountryAdapter: DiscoverHomeAdapter? = null
    internal var countryAdapter: DiscoverCountryAdapter? = null
    internal var eventAdapter: DiscoverEventListAdapter? = null
    /**
     * Bound in onFirstUserVisible; the header and country-label collectors read it, so it must be
     * set before collectUiState runs or they throw.
     */
    private lateinit var headerBinding: LayoutDiscoverHeadBinding
    /**
     * Reset in every onResume; both the load time and the stay time are measured from it.
     */
    private var sTime: Long = 0L
    /**
     * Milliseconds from sTime to the first REFRESH_FINISH; stays 0 until loaded turns true, and
     * nothing here sets loaded back to false.
     */
    private var loadTime: Long = 0L
    private var loaded: Boolean = false

    companion object {
        fun newInstance() = DiscoverCountryFragment()
    }

    /**
     * Reads the saved country, uses it to choose between two resource country lists and hands that
     * list to the view model. The stored value is parsed as code_name: "AB_Name" gives code "ab"
     * and name "Name". An empty value, or one splitting into any other number of parts (such as a
     * name holding an underscore), leaves bean at its defaults, so isGulfStates then sees the
     * default countryCode.
     */
    private fun initTabList() {
        val mKey =
            getKey(YSPreferencesManager.prefix, "country")
        val country =
            YSPreferencesManager.mMMKV?.getString(mKey, "") ?: ""
        val bean = CountryBean()
        if (!TextUtils.isEmpty(country)) {
            val temStrings = country.split("_").toTypedArray()
            if (temStrings.size == 2) {
                bean.countryName = temStrings[1]
                bean.countryCode = temStrings[0].lowercase(Locale.ROOT)
            }
        }
        val countryCodeList = getCountryList(Rubbish.isGulfStates(bean.countryCode))
        mViewModel.saveCountryFlag(countryCodeList)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDiscoverCountryBinding =
        FragmentDiscoverCountryBinding.inflate(inflater, container, false)

    /**
     * Order matters: the header is bound first, init creates the adapters, and only then does
     * collectUiState start collectors that read headerBinding and skip work while myCountryAdapter
     * is null; fetchDetail(true) then asks for the first load.
     */
    override fun onFirstUserVisible() {
        headerBinding =
            LayoutDiscoverHeadBinding.bind(View.inflate(context, R.layout.layout_discover_head, null))
        init(binding)
        collectUiState(lifecycleScope)
        initTabList()
        mViewModel.fetchDetail(true)
    }

    fun init(binding: FragmentDiscoverCountryBinding) {

        binding.run {
            // Pull-to-refresh passes false to fetchDetail, while the first load and the retry
            // button pass true.
            refreshLayout.setOnRefreshListener {
                mViewModel.fetchDetail(false)
            }

            refreshLayout.setOnLoadMoreListener { mViewModel.loadMore() }

            val grid = GridLayoutManager(requireContext(), 3)
            // When the header is present (headerCount 1), position 0 spans all three columns so
            // the header takes a full row, and every room cell takes one column; without the
            // header, position 0 is an ordinary one-column room.
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position == 0 && myCountryAdapter != null && myCountryAdapter!!.headerCount == 1) {
                        return 3
                    }
                    return 1
                }
            }
            myCountryList.layoutManager = grid
            myCountryAdapter = DiscoverHomeAdapter(requireContext())
            myCountryList.adapter = myCountryAdapter

            actList.layoutManager = GridLayoutManager(requireContext(), 2)
            eventAdapter =
                DiscoverEventListAdapter(requireContext(), InnerItemOnclickListener { position, eventData, v ->
                    when (v.id) {
                        R.id.mButtonBg -> {
                            // The source event is posted sticky before goRoom, so an EventBus
                            // subscriber registered after this moment still receives it.
                            if (eventData.status == 1) { //直播中
                                EventBus.getDefault().postSticky(RoomSourceEvent("200-1100"))
                                LoginManager.getInstance().goRoom(eventData.roomId)
                            } else { //即将开始
                                if (eventData.isSubscribed == 1) { //已预约，可取消預約
                                    // Cancelling asks for confirmation first; only on confirm is
                                    // subEvent called with 1, the item set to 0 locally and its
                                    // row redrawn, without waiting for any result.
                                    TipCommonDialog(
                                        requireContext(),
                                        getString(R.string.sub_tip_cancel),
                                        "",
                                        confirmText = getString(R.string.sub_tip_confirm),
                                        confirmCallback = {
                                            mViewModel.subEvent(1, eventData.eventId)
                                            eventData.isSubscribed = 0
                                            eventAdapter?.notifyItemChanged(position)
                                        }
                                    ).show()

                                } else {  //未預約，可預約
                                    // Subscribing logs target_act_type 1171; the share branch
                                    // below logs 1172 with otherwise the same fields.
                                    Count.getInstance().onEventV2(
                                        "app_page_display_detail",
                                        mapOf(
                                            "target_type" to 2,
                                            "target_act_type" to 1171,
                                            "ps" to 200,
                                            "scene" to "0-0",
                                            "target_desc" to GsonUtil.toJson(
                                                mapOf(
                                                    "room_id" to RoomBizV2.getInstance().roomID,
                                                    "room_event_id" to eventData.eventId
                                                )
                                            )
                                        )
                                    )
                                    // isSubscribed is still 0 here, so subEvent receives the state
                                    // before the change, just as the cancel path passes 1. The
                                    // item is then set to 1 and redrawn at once, before any reply.
                                    mViewModel.subEvent(eventData.isSubscribed, eventData.eventId)
                                    eventData.isSubscribed = 1
                                    eventAdapter?.notifyItemChanged(position)

                                    // Offers a calendar prompt built from the event's name, start
                                    // time and a duration.
                                    RoomEventCalendarController.showTipAuthorityDialog(
                                        requireContext(),
                                        RoomEventModel().apply {
                                            setName(eventData.name)
                                            setStartTimeDisplayModel(
                                                DisplayModel(
                                                    "",
                                                    eventData.startTime
                                                )
                                            )
                                            // The difference between end and start divided by 60
                                            // twice, so a 7200 gap gives 2.
                                            duration =
                                                (eventData.endTime - eventData.startTime).div(60).div(60)
                                        })

                                }
                            }
                        }
                        // Share hands the view model both the event id and the event converted by
                        // toEventShareBean.
                        R.id.mShareIcon -> {
                            mViewModel.share(eventData.eventId, eventData.toEventShareBean())
                            Count.getInstance().onEventV2(
                                "app_page_display_detail",
                                mapOf(
                                    "target_type" to 2,
                                    "target_act_type" to 1172,
                                    "ps" to 200,
                                    "scene" to "0-0",
                                    "target_desc" to GsonUtil.toJson(
                                        mapOf(
                                            "room_id" to RoomBizV2.getInstance().roomID,
                                            "room_event_id" to eventData.eventId
                                        )
                                    )
                                )
                            )
                        }
                    }


                })
            actList.adapter = eventAdapter
            txtActMore.setOnClickListenerDebounced {
                startActivity(Intent(requireContext(), EventsListActivity::class.java))
            }


            // A tap on the row itself opens the event detail screen, passing the event id as a
            // String extra under eventId.
            eventAdapter!!.setOnItemClickListener {
                val item = eventAdapter?.getItem(it)
                if (item != null) {
                    val intent = Intent(requireContext(), RoomEventDetailActivity::class.java)
                    intent.putExtra("eventId", item.eventId.toString())
                    startActivity(intent)

                }
            }

            // Countries sit in a four-column grid; a tap opens DiscoverCountryListActivity with
            // that country's code.
            countryList.layoutManager = GridLayoutManager(requireContext(), 4)
            countryAdapter = DiscoverCountryAdapter(requireContext())
            countryAdapter!!.setOnItemClickListener {
                countryAdapter?.getItem(it)?.let { bean ->
                    val intent = Intent(requireContext(), DiscoverCountryListActivity::class.java)
                    intent.putExtra("code", bean.countryCode)
                    startActivity(intent)
                }

            }
            countryList.adapter = countryAdapter
            // More always opens the list for the first country in the adapter; with an empty
            // adapter the tap does nothing.
            txtMore.setOnClickListenerDebounced {
                countryAdapter?.getItem(0)?.let { bean ->
                    val intent = Intent(requireContext(), DiscoverCountryListActivity::class.java)
                    intent.putExtra("code", bean.countryCode)
                    startActivity(intent)
                }
            }

            // Retry repeats the first-load call with true, not the pull-to-refresh variant.
            hintView.setOnTryAgainClick {
                mViewModel.fetchDetail(true)
            }

        }

    }

    /**
     * Launches one coroutine per concern on the given scope. Each maps the shared state to one
     * field, and distinctUntilChanged stops a repeated value from redoing the same UI work. Two
     * sources feed it: mUserFlowModel for rooms and paging, and container.uiStateFlow for events,
     * countries and the local country label.
     */
    private fun collectUiState(scope: CoroutineScope) {
        val mUserFlowModel: MutableStateFlow<FlowListModel<RoomListBean>> = mViewModel.mUserFlowModel
        scope.launch {
            // Any status other than REFRESH_LOADING ends the pull-to-refresh spinner, whether the
            // refresh succeeded or failed.
            mUserFlowModel.map { it.refreshStatus }.distinctUntilChanged().collect { status ->
                if (status != FlowListModel.REFRESH_LOADING) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
        scope.launch {
            // LOAD_COMPLETE ends the footer spinner, EMPTY ends it and marks that no more data
            // exists, and LOAD_ERROR ends it as failed; other states leave the footer alone.
            mUserFlowModel.map { it.loadMoreStatus }.distinctUntilChanged().collect { status ->
                when (status) {
                    FlowListModel.LOAD_COMPLETE -> binding.refreshLayout.finishLoadMore()
                    FlowListModel.EMPTY -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    FlowListModel.LOAD_ERROR -> binding.refreshLayout.finishLoadMore(false)
                    else -> {

                    }
                }
            }
        }
        scope.launch {
            // Content is shown whenever any room exists. With no rooms, only a refresh error
            // switches to the network-error view, and other empty states leave the hint view as it
            // was.
            mUserFlowModel.collect {
                if (it.allDatas.isNotEmpty()) {
                    binding.hintView.showContent()
                } else if (it.refreshStatus == FlowListModel.REFRESH_ERROR ||
                    it.refreshStatus == FlowListModel.REFRESH_NET_ERROR
                ) {
                    binding.hintView.showNetError()
                }
            }
        }
        scope.launch {
            // Without distinctUntilChanged, this rebuilds on every emission. With five rooms, the
            // header holds three and the grid two. With two rooms, the header shows with its third
            // slot hidden and the grid is empty. With no rooms, the header is removed.
            mUserFlowModel.map { it.allDatas }.collect { rooms ->
                // The first three rooms go to the header, the rest to the grid
                val (firstThree, others) = splitList(rooms)
                // Before init has created the adapter, emissions are skipped rather than queued.
                val adapter = myCountryAdapter ?: return@collect
                if (firstThree.isEmpty()) {
                    // The headerCount checks keep at most one header: it is removed only if
                    // present and added only if absent.
                    if (adapter.headerCount == 1) {
                        adapter.removeHeader(this@DiscoverCountryFragment)
                    }
                } else if (adapter.headerCount == 0) {
                    adapter.addHeader(this@DiscoverCountryFragment)
                }
                updateHead(firstThree)
                // Clearing before addAll replaces the grid contents instead of appending a page to
                // them.
                adapter.clear()
                adapter.addAll(others)
            }
        }
        scope.launch {
            mUserFlowModel.collect {
                // Only the first finished refresh after the fragment is created sets loadTime;
                // later refreshes leave it unchanged.
                if (!loaded && it.refreshStatus == FlowListModel.REFRESH_FINISH) {
                    loaded = true
                    loadTime = System.currentTimeMillis() - sTime
                }
            }
        }
        scope.launch {
            // Each finished refresh returns the room grid to its top.
            mUserFlowModel.map { it.refreshStatus }.distinctUntilChanged().collect { status ->
                if (status == FlowListModel.REFRESH_FINISH) {
                    binding.myCountryList.scrollToPosition(0)
                }
            }
        }
        val container: Container<DiscoverHomeViewModel.UserBlockUiState, YsSingleEvent> = mViewModel.container
        val uiStateFlow: StateFlow<DiscoverHomeViewModel.UserBlockUiState> = container.uiStateFlow
        scope.launch {
            // A changed event list fully replaces the adapter contents and scrolls that list back
            // to its start.
            uiStateFlow.map { it.actData }.distinctUntilChanged().collect {
                eventAdapter?.clear()
                eventAdapter?.addAll(it)
                binding.actList.scrollToPosition(0)
            }
        }
        scope.launch {
            uiStateFlow.map { it.countryData }.distinctUntilChanged().collect {
                countryAdapter?.clear()
                countryAdapter?.addAll(it)
                binding.countryList.scrollToPosition(0)
            }
        }
        scope.launch {
            // The name and code are paired so the label and the flag update together, and only
            // when either of them changes.
            uiStateFlow.map { it.countryName to it.countryCode }.distinctUntilChanged().collect {
                headerBinding.txtLocalPlace.text = it.first
                headerBinding.txtFlagView.loadNationalFlag2(
                    it.second,
                    headerBinding.root.context,
                    getDp(2),
                    false
                )
            }
        }
        // each share's answer opens the share sheet
        scope.launch { CollectShareBeanBlock(uiStateFlow, this@DiscoverCountryFragment).run() }
        // Single events are collected but ignored, so they are consumed without any visible
        // effect.
        container.singleEventFlow.collectSingleEvent(this) { }

    }

    /**
     * Fills up to three fixed header slots; slot n shows room n or is made INVISIBLE, which keeps
     * its space in the layout, unlike GONE. Each filled slot gets rounded top corners, a cover
     * image, a flag, a name, an online count and a tap that enters the room. The listener is
     * replaced on every call, so it always targets the latest room in that slot.
     */
    fun updateHead(firstThree: List<RoomListBean>) {
        val room1 = firstThree.getOrNull(0)
        if (room1 != null) {
            headerBinding.viewContent1.visibility = View.VISIBLE
            headerBinding.mRoom1.toTopRoundRect(getDp(12))
            headerBinding.imgPic1.loadImage(room1.room_head, requireContext()) {}
            headerBinding.mFlagView1.loadNationalFlag2(
                room1.country,
                headerBinding.root.context,
                getDp(2),
                false
            )
            headerBinding.txtDes1.text = room1.room_name
            headerBinding.txtNow1.text =
                room1.online.toString()

            headerBinding.imgPic1.setOnClickListenerDebounced {
                LoginManager.getInstance().goRoom(room1.roomId)
            }

        } else {
            headerBinding.viewContent1.visibility = View.INVISIBLE
        }
        val room2 = firstThree.getOrNull(1)
        if (room2 != null) {
            headerBinding.viewContent2.visibility = View.VISIBLE
            headerBinding.mRoom2.toTopRoundRect(getDp(12))
            headerBinding.imgPic2.loadImage(room2.room_head, requireContext()) {}
            headerBinding.mFlagView2.loadNationalFlag2(
                room2.country,
                headerBinding.root.context,
                getDp(2),
                false
            )
            headerBinding.txtDes2.text = room2.room_name
            headerBinding.txtNow2.text =
                room2.online.toString()

            headerBinding.imgPic2.setOnClickListenerDebounced {
                LoginManager.getInstance().goRoom(room2.roomId)
            }

        } else {
            headerBinding.viewContent2.visibility = View.INVISIBLE
        }
        val room3 = firstThree.getOrNull(2)
        if (room3 != null) {
            headerBinding.viewContent3.visibility = View.VISIBLE
            headerBinding.mRoom3.toTopRoundRect(getDp(12))
            headerBinding.imgPic3.loadImage(room3.room_head, requireContext()) {}
            headerBinding.mFlagView3.loadNationalFlag2(
                room3.country,
                headerBinding.root.context,
                getDp(2),
                false
            )
            headerBinding.txtDes3.text = room3.room_name
            headerBinding.txtNow3.text =
                room3.online.toString()

            headerBinding.imgPic3.setOnClickListenerDebounced {
                LoginManager.getInstance().goRoom(room3.roomId)
            }


        } else {
            headerBinding.viewContent3.visibility = View.INVISIBLE
        }

    }


    /**
     * Builds CountryBean entries from two parallel resource arrays picked by isGs: codes from a
     * string array, lowercased with Locale.ROOT, and names from a typed array. The loop runs over
     * the typed array's length, so the code array needs at least as many entries or lans[i]
     * throws.
     */
    private fun getCountryList(isGs: Boolean): MutableList<CountryBean> {
        val list: MutableList<CountryBean> = java.util.ArrayList()
        val lans = requireContext().resources.getStringArray(
            if (isGs)
                R.array.country_code_gs
            else
                R.array.country_code_top
        ).toList()
        val drawables = requireContext().resources.obtainTypedArray(
            if (isGs)
                R.array.country_flags_gs
            else
                R.array.country_flags_top
        )
        val size = drawables.length()
        for (i in 0 until size) {
            val bean = CountryBean()
            val lan = lans[i].lowercase(Locale.ROOT)
            bean.countryCode = lan
            // Each typed-array entry is read as a string resource id and resolved to the country
            // name; the second argument is the id returned when entry i holds none.
            val countryName = requireContext().resources.getString(drawables.getResourceId(i, 2131887872))
            bean.countryName = countryName
            list.add(bean)

        }
        // The TypedArray is released once reading is done and must not be touched afterwards.
        drawables.recycle()
        return list
    }




    /**
     * Two triggers act the same way: a DiscoverRefreshEvent of type 7, or a RefreshListEvent
     * naming this class. Both scroll viewScroll to the top and start an automatic refresh, with
     * 200 passed to autoRefresh.
     */
    override fun onEvent(baseEvent: BaseEvent) {
        // the user's country changed in the profile: its tabs follow
        if (baseEvent is CountryChangeEvent) initTabList()
        if (baseEvent is DiscoverRefreshEvent) {
            if (baseEvent.type == 7) {
                binding.viewScroll.smoothScrollTo(0, 0)
                binding.refreshLayout.autoRefresh(200)
            }
        }
        if (baseEvent is RefreshListEvent) {
            // Matches on the fully qualified class name, so the event must carry exactly that
            // string.
            if (baseEvent.name == DiscoverCountryFragment::class.java.name) {
                binding.viewScroll.smoothScrollTo(0, 0)
                binding.refreshLayout.autoRefresh(200)
            }
        }
    }

    /**
     * Resets sTime so that each visible period is timed on its own, then logs a page display.
     */
    override fun onResume() {
        super.onResume()
        sTime = System.currentTimeMillis()
        Count.getInstance().onEventV2("app_page_display_detail", mapOf("target_type" to "1", "target_act_type" to 100003, "ps" to "200", "scene" to "0-0")
        )

    }

    /**
     * Reports the visit: load state 1 once a refresh has finished, loadTime in milliseconds, and
     * the stay time in whole seconds since the last onResume, so 65400 ms gives 65.
     */
    override fun onPause() {
        super.onPause()
        Count.getInstance().onEventV2(
            "page_load",
            mapOf(
                "page_id" to 10011L,
                "page_load_state" to if (loaded) 1L else 0L,
                "page_load_time" to loadTime,
                "page_stay_time" to   (java.lang.System.currentTimeMillis() - sTime) / 1000
            )
        )
    }

    /**
     * take and drop never throw on short lists: two rooms give ([a, b], []), and five give three
     * and two.
     */
    fun splitList(list: List<RoomListBean>): Pair<List<RoomListBean>, List<RoomListBean>> {
        return Pair(list.take(3), list.drop(3))
    }

    /**
     * Hands back the same header root every time, so the view updateHead fills is the one the
     * adapter displays.
     */
    override fun onCreateView(parent: ViewGroup?): ConstraintLayout {
        return headerBinding.root
    }

    /**
     * Nothing is bound here; updateHead writes into the header directly whenever room data
     * arrives.
     */
    override fun onBindView(headerView: View?) {

    }
}
