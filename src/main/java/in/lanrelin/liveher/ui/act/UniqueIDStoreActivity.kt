/*
 * The store's unique (pretty) ids: one UniqueFragment page a group of ids, which the list answer
 * hands to the pages as the EventBus event they wait for. A page posts the id tapped (a free one);
 * once the buy is confirmed it is bought, becomes the user's id and the list is asked again.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.mall.databinding.ActivityUniqueStoreBinding
import `in`.lanrelin.liveher.mall.https.HttpUrls
import `in`.lanrelin.liveher.mall.model.UniqueListBean
import `in`.lanrelin.liveher.mall.ui.fragms.UniqueFragment
import `in`.lanrelin.liveher.model.response.UniqueBuyResponse
import `in`.lanrelin.liveher.model.response.UniqueListResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Loads the id groups on start, builds the tab pages from the first good answer, and after that
 * only posts each fresh list on the EventBus to the pages already made. onEvent runs on the main
 * thread with a tapped bean. It asks for confirmation and then calls buy, and a successful buy
 * calls load again. So load, showPages, onEvent and buy form one loop. Whether the pager has an
 * adapter decides whether an answer builds pages or is posted to them.
 */
class UniqueIDStoreActivity : BaseViewBindingActivity<ActivityUniqueStoreBinding>() {

    private val listRequest = OKGoRequest<UniqueListResponse>(BaseParser(UniqueListResponse::class.java))
    private val buyRequest = OKGoRequest<UniqueBuyResponse>(BaseParser(UniqueBuyResponse::class.java))

    override fun onCreateViewBinding(): ActivityUniqueStoreBinding = ActivityUniqueStoreBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.relativeToolbarRoot.title.setText(R.string.mall_unique_id)
        // The first load runs before any page exists, so its answer goes to showPages.
        load()
    }

    private fun load() {
        // The body is an empty JSON object, and the answer's data.list holds one inner list per
        // group of ids.
        listRequest.post2(HttpUrls.UNIQEU_LIST, "{}", DataListener { result ->
            val groups = result.data?.list
            // A non-zero code or a missing list only toasts the server's message and leaves the
            // current pages as they are.
            if (result.code != 0 || groups == null) {
                toastShort(result.msg)
                return@DataListener
            }
            // Only showPages sets the adapter, so null means this is the first good answer. Later
            // answers, such as the reload after a buy, skip rebuilding and reach the existing
            // pages as one EventBus post of the whole group list.
            if (binding.mViewpager.adapter == null) showPages(groups) else EventBus.getDefault().post(groups)
        }, ErrorListener { msg, _, _ -> toastShort(msg ?: "") })
    }

    /** One page a group, titled by the length of its ids; the list goes to the pages once they are made. */
    private fun showPages(groups: ArrayList<ArrayList<UniqueListBean.UniqueBean>>) {
        // The list is held until the adapter's first finishUpdate, so it is posted only after the
        // pager has created its fragments. Resetting it to null sends it once.
        var pending: Any? = groups
        // Each title is formatted from the rid length of the group's first id: a group whose first
        // rid is "12345" gets 5, and an empty group gets 0.
        val titles = groups.map { getString(R.string.mall_unique_group, it.firstOrNull()?.rid?.length ?: 0) }
        // Keeping every page within the offscreen limit means none is destroyed on a swipe.
        // coerceAtLeast(1) covers an empty group list, since ViewPager uses 1 for smaller values
        // anyway.
        binding.mViewpager.offscreenPageLimit = groups.size.coerceAtLeast(1)
        binding.mViewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount(): Int = titles.size
            // A page is made from only its index and title; its ids reach it through the posted
            // list.
            override fun getItem(position: Int): Fragment = UniqueFragment.newInstance(position, titles[position])
            override fun getPageTitle(position: Int): CharSequence = titles[position]

            override fun finishUpdate(container: ViewGroup) {
                super.finishUpdate(container)
                pending?.let {
                    pending = null
                    EventBus.getDefault().post(it)
                }
            }
        }
        // The tabs are tied after the adapter is set, so they take their labels from getPageTitle.
        binding.mTabLayout.setupWithViewPager(binding.mViewpager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: UniqueListBean.UniqueBean) {
        // The dialog shows the rid and its price in beans. Only the confirm button leads to buy,
        // because cancel gets no listener.
        DialogFactory2.createBaseConfirmAndCancelDialog(
            this, getString(R.string.mall_unique_buy_confirm, bean.rid, bean.beans),
            getString(R.string.confirm), getString(R.string.cancel), { dialog, _ ->
                dialog.dismiss()
                buy(bean)
            }, null
        )
    }

    private fun buy(bean: UniqueListBean.UniqueBean) {
        // The body carries only the rid.
        buyRequest.post2(HttpUrls.UNIQEU_BUY, toJson { put("rid", bean.rid) }, DataListener { result ->
            if (result.code == 0) {
                toastShort(getString(R.string.mall_unique_bought, bean.rid))
                // The reload takes the EventBus branch of load, so the existing pages get the
                // updated list without being rebuilt.
                load()
            } else {
                toastShort(result.msg)
            }
        }, ErrorListener { msg, _, _ -> toastShort(msg ?: "") })
    }
}
