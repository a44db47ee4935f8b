/*
 * Parameter filler for the clear-greeting request that leaves the map unchanged.
 */
package `in`.lanrelin.liveher.viewmodel

internal object ClearGreetingParams : (HashMap<String, String>) -> Unit {

    override fun invoke(map: HashMap<String, String>) {
    }
}
