/*
 * Shows two visitor lists, tab 1 and tab 2, in a RecyclerView whose header holds the tab buttons,
 * visitor counts and a stealth-visit switch. Tab taps set type and ask VisitorPresneter to fetch
 * that list. The presenter answers through VisitorListInterface into fetchedData, onError or the
 * switch callbacks. presenter is created in init, so every click, retry and resume that reaches it
 * relies on init having run. The VIP level and required level from the latest fetch gate the
 * stealth switch.
 */
package `in`.lanrelin.liveher.ui.act

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import `in`.lanrelin.liveher.MainActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityVisitorListBinding
import `in`.lanrelin.liveher.databinding.LayoutVisitorListHeadBinding
import `in`.lanrelin.liveher.event.GoMatchTab
import `in`.lanrelin.liveher.event.TabChangeEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.VisitorListResponse
import `in`.lanrelin.liveher.model.response.VisitorSwitchResponse
import `in`.lanrelin.liveher.presenters.VisitorPresneter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.VisitorListAdapter
import `in`.lanrelin.liveher.ui.interfaces.VisitorListInterface
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.YSToolBarView2
import `in`.lanrelin.liveher.widget.dialog.VisitorUnlockDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus

class VisitorListActivity : EasyRecyclerViewBindActivity<ActivityVisitorListBinding>(),
    VisitorListInterface,
    View.OnClickListener {

    private lateinit var presenter: VisitorPresneter;

    var head: LayoutVisitorListHeadBinding? = null
        private set

    private var txtVisit: TextView? = null
    private var txtVisited: TextView? = null

    private var visitorSwitch: Switch? = null
    /**
     * Both levels are copied from each fetch and stay 0 until the first one, so before that the
     * switch is not gated.
     */
    private var viplevel = 0
    private var need_level = 0

    private lateinit var adapter: VisitorListAdapter

    /**
     * 1 selects the txtVisit list and 2 the txtVisited list; the value is resent on every fetch,
     * retry and resume.
     */
    var type = 1
        private set

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val toolbar = findViewById<YSToolBarView2>(R.id.relativeToolbarRoot)
        toolbar.title().setText(R.string.visitors)
        toolbar.titlelParams { gravity = android.view.Gravity.CENTER }

        val recyclerview = binding.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.setVerticalScrollBarEnabled(false)

        adapter = VisitorListAdapter(this)
        adapter.onItemClickListener = this
        recyclerview.adapter = adapter

        // The header is inflated once here so its views exist before data arrives; fetchedData
        // later hands its root to the adapter as the list header.
        this.head = LayoutVisitorListHeadBinding.inflate(layoutInflater)
        this.txtVisit = head?.txtVisit
        this.txtVisited = head?.txtVisited
        this.visitorSwitch = head?.swStealthAccess

        ClickUtils.applyGlobalDebouncing(binding.txtBtn, this)
        ClickUtils.applyGlobalDebouncing(txtVisit, this)
        ClickUtils.applyGlobalDebouncing(txtVisited, this)
        ClickUtils.applyGlobalDebouncing(visitorSwitch, this)

        presenter = VisitorPresneter(this)
        presenter.fetchList(type)

        binding.hintView.setOnTryAgainClick {
            presenter.fetchList(type)
        }
    }

    override fun onRemuseLoad() {
        presenter.fetchList(type)
    }


    /**
     * getOrNull gives null for an out-of-range position, and the click is then ignored.
     */
    override fun onItemClick(position: Int) {
        val data = adapter.allData?.getOrNull(position)
        data?.let {
            // Only rows still flagged new trigger a server clear, but the local flag is reset and
            // the row redrawn either way.
            if (it.is_new == 1) {
                Count.instance.onEvent("visitors_newvisitor_click")
                presenter.clearVisitor(it.user_info.aid)
            }
            it.is_new = 0
            adapter.update(it, position)
            // On a type 1 row, the profile opens only when invisible is not 1; on a type 2 row it
            // always opens.
            if (it.invisible != 1 || it.type == 2) {
                LoginManager.getInstance().goHomePage(it.user_info.aid, 5001)
            }
        }
    }

    override fun showLoading(type: Int) {
        binding.hintView.showLoading()
    }

    override fun hideLoading() {
        binding.hintView.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // A failed refetch keeps any rows already shown; only an empty list switches to the error
        // view with a retry.
        if (adapter.allData?.isEmpty() == true) {
            binding.hintView.showError()
            binding.hintView.setOnTryAgainClick {
                presenter.fetchList(type)
            }
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: VisitorListResponse) {
        // Each fetch replaces the rows instead of appending, so the two lists never mix.
        adapter.clear()

        val data = result.data;

        head?.run {
            txtVisitorTotal.text = data.totalVisitorStr
            txtVisitorToday.text = data.todayVisitorStr
            swStealthAccess.isChecked = data.invisible == 1
            // When isRefresh is true, the visited group shows and txtVisit is marked selected.
            // When false, the stealth group shows only if the list has entries.
            groupVisited.visibility = if (isRefresh) View.VISIBLE else View.GONE
            groupStealth.visibility =
                if (isRefresh || data.visitor_list.isEmpty()) View.GONE else View.VISIBLE
            txtVisitorLast.visibility =
                if (data.visitor_list.isEmpty()) View.GONE else View.VISIBLE
            setTabSelected(txtVisit, isRefresh)
            setTabSelected(txtVisited, !isRefresh)
        }

        viplevel = data.viplevel
        need_level = data.need_level



        // The header is attached on the first fetch only; later fetches reuse the same view.
        if (adapter.headerCount == 0) {
            adapter.addHeader(object : RecyclerArrayAdapter.ItemView {
                override fun onCreateView(parent: ViewGroup?): ConstraintLayout? {
                    return head?.root
                }

                override fun onBindView(headerView: View?) {
                }
            })
        }

        // Rows are tagged with their list so onItemClick can tell them apart; for example,
        // isRefresh true gives type 1.
        data.visitor_list.forEach { it.type = if (isRefresh) 1 else 2 }

        adapter.addAll(data.visitor_list)

        // The empty view and its stat event fire on every fetch that leaves adapter.count at 0.
        binding.viewEmpty.visibility =
            if (adapter.count > 0) View.GONE
            else {
                Count.instance.onEvent("visitors_gohomepage_event")
                View.VISIBLE
            }
    }

    override fun switchResponse(check: Boolean, response: VisitorSwitchResponse) {
        // The switch follows the server's invisible value, not the state that was requested.
        visitorSwitch?.isChecked = response.data.invisible == 1
        if (response.data.invisible == 1) {
            Count.instance.onEvent("visitors_stealthyvisit_switch_opened")
            ToastUtil.showShortToast(R.string.stealth_access_opened)
        } else {
            Count.instance.onEvent("visitors_stealthyvisit_switch_closed")
            ToastUtil.showShortToast(R.string.stealth_access_closed)
        }
    }

    override fun switchResponseError(check: Boolean, msg: String?) {
        // check is the state the failed request carried.
        visitorSwitch?.isChecked = !check
        ToastUtil.showShortToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtBtn -> {
                EventBus.getDefault().post(TabChangeEvent(0, 1));
                EventBus.getDefault().post(GoMatchTab())
                ActivityUtils.startActivity(MainActivity::class.java)

                Count.instance.onEvent("visitors_gohomepage_click")
            }
            R.id.txtVisit -> {
                type = 1
                binding.txtTips1.setText(getString(R.string.visitors_tips1))
                setTabSelected(txtVisit, true)
                setTabSelected(txtVisited, false)
                presenter.fetchList(type)
                Count.instance.onEvent("visitors_visit_me_event")
            }
            R.id.txtVisited -> {
                type = 2
                binding.txtTips1.setText(getString(R.string.visitors_tips2))
                setTabSelected(txtVisit, false)
                setTabSelected(txtVisited, true)
                presenter.fetchList(type)
                Count.instance.onEvent("visitors_i_visited_event")
            }
            R.id.swStealthAccess -> {
                visitorSwitch?.let {
                    // The Switch has already toggled itself when onClick runs. So when the VIP
                    // level is below the requirement (for example viplevel 1, need_level 3), the
                    // toggle is undone and the unlock dialog shown instead of a request.
                    if (viplevel < need_level) {
                        VisitorUnlockDialog(this).show()
                        it.isChecked = !it.isChecked
                    } else {
                        // isChecked is the new toggled state, and it is sent as the requested
                        // value.
                        presenter.switch(it.isChecked)
                    }
                }
                Count.instance.onEvent("visitors_stealthyvisit_switch_click")
            }
        }
    }


    /**
     * The selected tab gets a medium-weight font and the other the regular one; a null view is
     * ignored.
     */
    fun setTabSelected(view: TextView?, selected: Boolean) {
        view?.let {
            it.isSelected = selected
            it.typeface = Typeface.create(
                if (selected) "sans-serif-medium" else "sans-serif", Typeface.NORMAL
            )
        }
    }

    override fun onCreateViewBinding(): ActivityVisitorListBinding { return ActivityVisitorListBinding.inflate(layoutInflater) }
}
