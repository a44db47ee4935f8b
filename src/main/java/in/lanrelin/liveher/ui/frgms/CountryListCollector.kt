/*
 * Replaces the country adapter's contents with each emitted list; nothing happens if the fragment
 * has no adapter yet.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.CountryBean

import kotlinx.coroutines.flow.FlowCollector

class CountryListCollector(private val fragment: DiscoverCountryFragment) : FlowCollector<List<CountryBean>> {
    override suspend fun emit(value: List<CountryBean>) {
        fragment.countryAdapter?.clear()
        fragment.countryAdapter?.addAll(value)
    }
}
