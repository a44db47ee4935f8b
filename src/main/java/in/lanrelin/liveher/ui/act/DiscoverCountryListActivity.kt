/*
 * The rooms by country that the discover page's country grid opens: a tab a country (the countries
 * the grid offers, CountryFragmentPagerAdapter's room lists) with the country of the extra "code"
 * chosen.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityDiscoverCountryListBinding
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.ui.adapter.CountryFragmentPagerAdapter
import java.util.Locale

/**
 * Builds the tab list in onCreate from two parallel resource arrays, codes and name ids. If the
 * arrays lack the requested country, it is added as a tab of its own. The list goes to
 * CountryFragmentPagerAdapter, and the matching tab is drawn as chosen and shown first.
 */
class DiscoverCountryListActivity : BaseViewBindingActivity<ActivityDiscoverCountryListBinding>() {

    override fun onCreateViewBinding(): ActivityDiscoverCountryListBinding =
        ActivityDiscoverCountryListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both sides of every comparison are lower-cased, so "IN" from the caller matches "in"
        // from the array.
        val code = intent.getStringExtra("code").orEmpty().lowercase(Locale.ROOT)
        val tabs = ArrayList<CountryBean>()
        val codes = resources.getStringArray(R.array.country_code_top)
        val names = resources.obtainTypedArray(R.array.country_flags_top)
        // The loop is driven by the names array, so the codes array must have at least as many
        // entries or codes[i] goes out of range.
        for (i in 0 until names.length()) {
            tabs.add(CountryBean().apply {
                countryCode = codes[i].lowercase(Locale.ROOT)
                countryName = getString(names.getResourceId(i, 0))
            })
        }
        // The typed array is recycled only after every resource id has been read from it.
        names.recycle()
        if (code.isNotEmpty() && tabs.none { it.countryCode == code }) {
            // A code not in the arrays gets its own tab at index 0, named by the upper-cased code;
            // for example "xx" adds a first tab "XX".
            tabs.add(0, CountryBean().apply { countryCode = code; countryName = code.uppercase(Locale.ROOT) })
        }
        val adapter = CountryFragmentPagerAdapter(supportFragmentManager, this, tabs)
        binding.viewPager.adapter = adapter
        binding.tab.setupWithViewPager(binding.viewPager)
        // If no tab matches, indexOfFirst gives -1, which is coerced to 0, so the first tab is
        // chosen.
        val chosen = tabs.indexOfFirst { it.countryCode == code }.coerceAtLeast(0)
        // Custom tab views are set only after setupWithViewPager, because that call creates the
        // tabs; only the chosen index gets the selected look.
        for (i in tabs.indices) binding.tab.getTabAt(i)?.customView = adapter.getTabView(i, i == chosen)
        binding.viewPager.currentItem = chosen
        binding.back.setOnClickListener { finish() }
    }
}
