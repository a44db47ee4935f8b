/*
 * Builds the store screen: a grid of fixed category tiles followed by "new" and "popular" product
 * sections loaded through MallViewModel. initView creates the adapter with the category tiles and
 * sets a 12-span grid, and collectUI appends product sections whenever the view model's UI state
 * carries a new product list. A tapped tile is told apart by its runtime type: categories and
 * section titles open detail screens, and any other item opens a buy dialog. The product list is
 * requested only when the state has none yet, so a retained view model is not asked again.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentMallBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.mall.model.ProductTitleItem
import `in`.lanrelin.liveher.mall.ui.dialog.StoreBuyDialog
import `in`.lanrelin.liveher.model.StoreCategoryItem
import `in`.lanrelin.liveher.ui.act.MallDetailActivity
import `in`.lanrelin.liveher.ui.act.MallRoomLockActivity
import `in`.lanrelin.liveher.ui.adapter.MallListAdapter
import `in`.lanrelin.liveher.ui.state.MallSingleEventShared
import `in`.lanrelin.liveher.ui.viewmodel.MallViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class MallFragment: BaseViewBindingFragment<FragmentMallBinding>() {

    private val mViewModel: MallViewModel by viewModels()
    lateinit var mallListAdapter: MallListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before collectUI runs, because the state collector writes into
        // mallListAdapter.
        initView(binding)
        collectUI(viewLifecycleOwner.lifecycleScope)
        // collectUI is already running, so the result of this request reaches the list through the
        // state flow.
        if (mViewModel.container.uiStateFlow.value.mProductListData == null){
            mViewModel.getProductList()
        }
    }


    fun initView(binding: FragmentMallBinding) {
        // The adapter starts with only the seven category tiles; product rows are added after them
        // as data arrives.
        mallListAdapter = MallListAdapter(requireContext()).apply {
            addAll(getCategoryList())
            setOnItemClickListener {
                // getOrNull gives null for a position outside allData, so a stale click does
                // nothing.
                val currentData = this.allData.getOrNull(it)
                if (currentData != null) {
                    if (currentData is StoreCategoryItem) {
                        val resourceType= currentData.resourceType
                        // Category 99 is the room lock store
                        if(resourceType==99) {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    MallRoomLockActivity::class.java
                                )
                            )
                            return@setOnItemClickListener
                        }
                        MallDetailActivity.start(
                            requireContext(),
                            currentData.resourceType
                        )
                        return@setOnItemClickListener
                    }

                    if (currentData is ProductTitleItem) {
                        // The popular title opens -1453, the new title opens -1452
                        val resourceType = if (currentData.icon == R.drawable.ic_mall_hot) -1453 else -1452
                        MallDetailActivity.start(
                            requireContext(), resourceType
                        )
                        return@setOnItemClickListener
                    }
                    // Any item that is neither a category nor a title is handled as a single
                    // product and offered in the buy dialog.
                    val productList = arrayListOf<ProductItem>()
                    productList.add(this.allData.get(it))
                    // The dialog's resource type comes from the tapped product itself.
                    StoreBuyDialog(requireContext(), 0, productList, productList.first().resType).apply {
                        show()
                    }
                }
            }
        }
        binding.rvMall.apply {
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                // 12-column grid: view type 1 takes a quarter row, view type 2 a full row, the rest a third
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With 12 spans, view type 1 fits four per row, type 2 fills a row and
                        // other types fit three per row.
                        return when(mallListAdapter.getViewType(position)){
                            1 -> 3
                            2 -> 12
                            else -> 4
                        }
                    }
                }
            }
            adapter = mallListAdapter
        }
    }

    private fun collectUI(scope: LifecycleCoroutineScope) {
        scope.launch {
            // Null product data is skipped, and distinctUntilChanged keeps an equal list from
            // being added a second time.
            mViewModel.container.uiStateFlow.mapNotNull{
                it.mProductListData
            }.distinctUntilChanged().collect {
                // Each section has a title row and at most six products. With 10 new and 2 popular
                // items this gives title, 6 new, title, 2 popular: 10 rows.
                val productList = arrayListOf<ProductItem>()
                productList.add(ProductTitleItem(R.drawable.ic_mall_new, R.string.new_st.getStr()))
                // An empty section still gets its title row.
                if (it.new_list.isNotEmpty())
                productList.addAll(it.new_list.take(6))
                productList.add(ProductTitleItem(R.drawable.ic_mall_hot, R.string.popular.getStr()))
                if (it.popular_list.isNotEmpty())
                productList.addAll(it.popular_list.take(6))
                // These rows go after whatever the adapter already holds, starting with the
                // category tiles.
                mallListAdapter.addAll(productList)
            }
        }

        scope.launch {
            // Error events show a short toast, and every other event type is ignored.
            mViewModel.container.singleEventFlow.collect {
                when(it){
                    is MallSingleEventShared.OnError ->{
                        toastShort(it.msg)
                    }
                    else->
                    {

                    }
                }
            }
        }
    }

    /**
     * Tiles appear in this order. Each takes a resource type, which the click handler passes on,
     * and two drawables.
     */
    fun getCategoryList(): ArrayList<StoreCategoryItem> {
        val categoryList = arrayListOf<StoreCategoryItem>()
        categoryList.apply {
            add(StoreCategoryItem(2, R.drawable.mall_coin,R.drawable.ic_mall_icon_coin))
            add(StoreCategoryItem(3, R.drawable.mall_theme, R.drawable.ic_mall_icon_theme))
            add(StoreCategoryItem(6, R.drawable.mall_sticker,R.drawable.ic_mall_icon_gift))
            add(StoreCategoryItem(11,R.drawable.mall_frame, R.drawable.ic_mall_icon_frame))
            add(StoreCategoryItem(7, R.drawable.mall_level,R.drawable.ic_mall_icon_achievement))
            add(StoreCategoryItem(8, R.drawable.mall_bubble, R.drawable.ic_mall_icon_bubble))
            add(StoreCategoryItem(99, R.drawable.mall_room, R.drawable.ic_mall_icon_room))
            add(StoreCategoryItem(98, R.drawable.mall_unique, R.drawable.ic_mall_icon_unique))
        }
        return categoryList
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentMallBinding {
        // attachToRoot is false, so the layout is not added to container here.
        return FragmentMallBinding.inflate(inflater, container, false)
    }

}
