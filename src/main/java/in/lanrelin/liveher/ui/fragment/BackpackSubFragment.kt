/*
 * Shows one page of the user's backpack as a three-column grid of products, filtered by a resource
 * type taken from the arguments bundle. On first visibility it reads that type, sets the
 * empty-state text, builds the adapter and starts collectors on MallViewModel's state flows, and
 * only then requests the first page. The item action button and the buy dialog both lead to
 * changeDressUpWearState, which toggles wear state through the view model and posts a
 * StoreDressEvent. onEvent applies that event to this page's list. Items of resType 14 post room
 * and web events instead of toggling.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.JumpCommonWebEvent
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.mall.event.StoreDressEvent
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.mall.ui.dialog.StoreBuyDialog
import `in`.lanrelin.liveher.ui.adapter.MyBackpackAdapter
import `in`.lanrelin.liveher.ui.frgms.EasyRecyClerViewV2Fragment
import `in`.lanrelin.liveher.ui.state.MallSingleEventShared
import `in`.lanrelin.liveher.ui.viewmodel.MallViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.decoration.SpaceDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BackpackSubFragment : EasyRecyClerViewV2Fragment() {

    private val mViewModel by viewModels<MallViewModel>()

    /**
     * -1 means no type filter; the real value is read from the arguments in onFirstUserVisible.
     */
    var mResType = -1 //资源类型

    companion object {
        /**
         * The type is stored under "resType". onFirstUserVisible reads it back and falls back to
         * -1 when the key is missing.
         */
        fun newInstance(resType: Int): BackpackSubFragment {
            val args = Bundle()
            args.putInt("resType", resType)
            val fragment = BackpackSubFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var mAdapter: MyBackpackAdapter

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        mResType = arguments?.getInt("resType", -1) ?: -1
        hintView?.let { hv ->
            hv.hintSrcId = R.mipmap.ic_hint_view
            // Without a filter the general backpack hint is shown. With a filter the hint names
            // the type, and any type not listed falls back to the headwear text.
            val text = if (mResType != -1) when (mResType) {
                2 -> getStr(R.string.product_type_headwear)
                3 -> getStr(R.string.product_type_ornament)
                6 -> getStr(R.string.product_type_card)
                7 -> getStr(R.string.product_type_clothes)
                8 -> getStr(R.string.product_type_car)
                11 -> getStr(R.string.product_type_skin)
                14 -> getStr(R.string.product_type_database)
                else -> getStr(R.string.product_type_headwear)
            } else getStr(R.string.hint_backpack)
            hv.hintText = text
        }

        recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            setRefreshListener(this@BackpackSubFragment)
            setLoadMoreListener(this@BackpackSubFragment)
            val r1Dp: Int = 9.getDp()
            addItemDecoration(SpaceDecoration(r1Dp).apply {
                setPaddingEdgeSide(true)
            })

            // The action callback toggles wear for ordinary items. For resType 14, on either the
            // page or the item, it posts "enter_room" at once and a sticky JumpCommonWebEvent one
            // second later, so a subscriber that registers after the post still receives it.
            mAdapter =
                MyBackpackAdapter(context, mType = 1) { productItem, click ->
                    //点击使用
                    if (mResType != 14 && productItem.resType != 14) changeDressUpWearState(
                        productItem.resType,
                        productItem
                    )
                    else {
                        EventBus.getDefault().post(SmallEvent("enter_room", emptyMap()))
                        postDelayed({
                            EventBus.getDefault()
                                .postSticky(JumpCommonWebEvent(productItem.sourceUrl, 1))
                        }, 1000)

                    }
                }.apply {
                    setOnItemClickListener { position ->
                        if (mResType != 14 && mAdapter.allData[position].resType != 14) {
                            // With no filter, the dialog gets only the tapped item and opens at
                            // index 0. With a filter, it gets a copy of the whole list and opens
                            // at the tapped position, so tapping position 4 of 10 opens on the
                            // fifth item. productResType always comes from the first entry.
                            val datas: List<ProductItem> = if (mResType == -1) {
                                arrayListOf(mAdapter.allData[position])
                            } else {
                                ArrayList(mAdapter.allData)
                            }

                            StoreBuyDialog(
                                requireContext(),
                                if (mResType == -1) 0 else position,
                                datas,
                                pageType = 1, // 1 背包页面
                                mResType = datas.first().resType
                            ) { type, productItem, purchasedQuantity ->
                                changeDressUpWearState(type, productItem)
                            }.show()
                        }
                    }
                }
            adapter = mAdapter
            // Collection starts before the first getBackpack(mResType, true) request is sent.
            collectUI(lifecycleScope)
            mViewModel.getBackpack(mResType, true)
        }
    }

    /**
     * 更改佩戴装饰品的状态
     */
    fun changeDressUpWearState(type: Int, productItem: ProductItem) {
        // A states value of 1 means worn, so the request asks for the opposite of the current
        // state.
        val wearState = productItem.states == 1

        mViewModel.dressUp(type, productItem.resId, !wearState) {
            // Every worn item of the same resType is reset to 0, including the tapped item itself
            // if it was worn. The tapped item's final state is set after the loop, so at most one
            // item per type ends up worn.
            var pastEqualsIndex = -1 //点击项在列表中的索引
            //遍历列表，修改其他相同类型正在被穿的状态，并记录点击项的索引
            mAdapter.allData.forEachIndexed { index, p ->
                if (p.states == 1 && p.resType == productItem.resType) {
                    p.states = 0
                    mAdapter.notifyItemChanged(index)
                }
                if (p.resId == productItem.resId) {
                    pastEqualsIndex = index
                }
            }

            //穿时  否则为脱
            if (!wearState) {
                toastShort(R.string.wearAway)
                productItem.states = 1
            } else {
                toastShort(R.string.takeOff)
                productItem.states = 0
            }
            //修改现在状态 //刷新列表 如果index == -1 就不刷新  说明列表中不存在已点击的值
            if (pastEqualsIndex != -1) {
                mAdapter.notifyItemChanged(pastEqualsIndex)
            }
            // Posting the changed item lets onEvent realign wear flags on every page that receives
            // it.
            EventBus.getDefault().post(StoreDressEvent(productItem))
        }
    }


    private fun collectUI(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            // Only non-null backpack data that differs from the last emission gets through. Data
            // for a different mResType is dropped. A refresh clears the adapter before appending,
            // and an empty nextUrl marks the last page.
            mViewModel.container.uiStateFlow.mapNotNull { it.backpackPageData }.distinctUntilChanged().collect {
                //防止多页面 事件传递
                if (mResType != it.mResType) {
                    return@collect
                }
                recyclerView.setRefreshing(false)
                setNoMoreLayout(it.nextUrl.isEmpty())
                if (it.isRefresh) mAdapter.clear()
                mAdapter.addAll(it.list)
                //判读列表是否为空
                if (mAdapter.allData.isEmpty()) {
                    hintView?.showHint()
                } else {
                    hintView?.showNothing()
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.container.uiStateFlow.mapNotNull { it.loadingState }.distinctUntilChanged().collect {
                // A loading state of 0 hides the loader and 1 shows it. Every other value is
                // ignored.
                when (it) {
                    //关闭页面加载
                    0 -> hideLoading()
                    //显示页面的加载
                    1 -> showLoading()
                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.container.singleEventFlow.collect {
                if (it is MallSingleEventShared.OnError) {
                    toastShort(it.msg)
                }
            }
        }
        // Refreshes the time texts of visible rows once a second for as long as this lifecycle
        // scope stays active.
        this.lifecycleScope.launch {
            while (true) {
                mAdapter.updateVisibleTimeTexts(recyclerView.recyclerView)
                delay(1000L)
            }
        }
    }

    /**
     * Only items of the event's resType change. On a wear event the item with the matching resId
     * takes the new state and its siblings are reset to 0. On a take-off event only the matching
     * item changes.
     */
    override fun onEvent(event: BaseEvent) {
        if (event is StoreDressEvent) {
            val wearState = event.data.states == 1
            mAdapter.allData.forEachIndexed { index, p ->
                if (p.resType == event.data.resType) {
                    if (wearState) {
                        if (p.resId == event.data.resId) {
                            p.states = event.data.states
                            mAdapter.update(p, index)
                        } else {
                            p.states = 0
                            mAdapter.update(p, index)
                        }
                    } else {
                        if (p.resId == event.data.resId) {
                            p.states = event.data.states
                            mAdapter.update(p, index)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView() = createRecyclerViewLayoutNotBg()

    /**
     * Reloads the first page, passing true as the second argument.
     */
    override fun onRemuseLoad() {
        mViewModel.getBackpack(mResType, true)
    }

    /**
     * Pull-to-refresh uses getBackpack's default second argument, unlike onRemuseLoad.
     */
    override fun onRefresh() {
        mViewModel.getBackpack(mResType)
    }

    override fun onLoadMore() {
        mViewModel.loadMoreBackpack(mResType)
    }

    fun showLoading() {
        hintView?.showLoading()
    }

    override fun onItemClick(position: Int) {}

    /**
     * Stops the refresh spinner as well as the hint view's loading state.
     */
    fun hideLoading() {
        recyclerView.setRefreshing(false)
        hintView?.showNothing()
    }
}
