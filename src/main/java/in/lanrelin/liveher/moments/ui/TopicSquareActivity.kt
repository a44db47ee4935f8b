/*
 * The topic square: the categories of topics as tabs above the topics of the chosen category
 * (AllTopicListFragment), which can be followed or opened; the search button opens the topic search.
 */
package `in`.lanrelin.liveher.moments.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.api.TopicSquareApi
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicSquareBinding
import `in`.lanrelin.liveher.moments.fragment.AllTopicListFragment
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

/**
 * One AllTopicListFragment stays in the container for the whole screen. Choosing a category tab
 * does not replace it but calls its update with that tab's category. The categories come from a
 * single request made at start, and categories keeps them in tab order, so a tab's position is its
 * index in that list.
 */
class TopicSquareActivity : BaseViewBindingActivity<ActivityTopicSquareBinding>() {

    private val mApi = RetrofitClient.getInstance().createApi(TopicSquareApi::class.java)
    /**
     * Stays empty until the category request succeeds.
     */
    private var categories: List<TopicSquareApi.CategoryItem> = emptyList()
    private lateinit var listFragment: AllTopicListFragment

    override fun onCreateViewBinding(): ActivityTopicSquareBinding = ActivityTopicSquareBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.imgBack.setOnClickListener { finish() }
        binding.imgSearch.setOnClickListener { startActivity(Intent(this, TopicSearchActivity::class.java)) }
        listFragment = AllTopicListFragment()
        // commitNow attaches the fragment at once, before any tab selection can call update on it.
        supportFragmentManager.beginTransaction().replace(R.id.mTopicSquareContainer, listFragment).commitNow()
        binding.mCategoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // getOrNull ignores a tab position that has no category in the list.
                categories.getOrNull(tab.position)?.let { listFragment.update(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        lifecycleScope.launch {
            val result = mApi.categoryList(emptyMap())
            // On failure no tabs are added and the fragment is never given a category.
            if (result is NetworkResult.Success) {
                categories = result.requireBody().data
                // Tabs are cleared first so that adding them again cannot double them. categories
                // is assigned before the tabs are added, so when TabLayout selects the first added
                // tab, the listener already finds category 0.
                binding.mCategoryTabs.removeAllTabs()
                categories.forEach { binding.mCategoryTabs.addTab(binding.mCategoryTabs.newTab().setText(it.getCategoryName())) }
            }
        }
    }
}
