/*
 * Request map filler for a balance update that adds no parameters.
 */
package `in`.lanrelin.liveher.live.newroom

internal object UpdateBalanceParams : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
      //no values to be added
    }
}
