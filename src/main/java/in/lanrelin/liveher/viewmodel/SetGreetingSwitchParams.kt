/*
 * Puts rejectGreet into the map as a decimal string, e.g. 1 becomes "1", replacing any earlier
 * value.
 */
package `in`.lanrelin.liveher.viewmodel

internal class SetGreetingSwitchParams(private val rejectGreet: Int) : (HashMap<String, String>) -> Unit {

    override fun invoke(map: HashMap<String, String>) {
        map["rejectGreet"] = "$rejectGreet"
    }
}
