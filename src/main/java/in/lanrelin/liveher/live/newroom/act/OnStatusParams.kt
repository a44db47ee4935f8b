/*
 * A stateless object that always sets "status" to "on" in a request map.
 */
package `in`.lanrelin.liveher.live.newroom.act

object OnStatusParams : (HashMap<String, Any>) -> Unit {
    override fun invoke(map: HashMap<String, Any>) {
        map["status"] = "on"
    }

}
