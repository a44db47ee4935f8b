/*
 * The search screen that the room tab's search button opens: a search box over two pages of
 * SearchHistoryFragment, rooms (type 0) and users (type 1), which share this activity's
 * SearchViewModel. The pages show the stored history and the hot searches until a word is searched;
 * the search button and the keyboard's search action search the word typed.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivitySearchBinding
import `in`.lanrelin.liveher.ui.frgms.SearchHistoryFragment
import `in`.lanrelin.liveher.ui.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.update

class SearchActivity : BaseViewBindingActivity<ActivitySearchBinding>() {

    private val mViewModel: SearchViewModel by viewModels()

    override fun onCreateViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pages = listOf(SearchHistoryFragment.newInstanse(0), SearchHistoryFragment.newInstanse(1))
        val titles = listOf(R.string.search_tab_rooms, R.string.search_tab_users)
        binding.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.mTab.setupWithViewPager(binding.mViewPager)
        binding.mBack.setOnClickListener { finish() }
        binding.mSearchTxt.setOnClickListener { search() }
        binding.mSearchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        mViewModel.getHistoryList()
        mViewModel.fetchHotSearch()
    }

    private fun search() {
        val key = binding.mSearchEdit.text.toString().trim()
        mViewModel.mSearchFlow.update { it.copy(mSearchWord = key) }
        mViewModel.fetchList(key)
    }
}
