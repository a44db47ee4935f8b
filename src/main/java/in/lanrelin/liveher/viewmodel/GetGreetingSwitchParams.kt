/*
 * Parameter filler for the greeting-switch query that adds no entries.
 */
package `in`.lanrelin.liveher.viewmodel

internal object GetGreetingSwitchParams : (HashMap<String, String>) -> Unit {

    override fun invoke(map: HashMap<String, String>) {
    }
}
