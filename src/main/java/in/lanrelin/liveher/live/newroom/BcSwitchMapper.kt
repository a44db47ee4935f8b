/*
 * Writes the UI state's BC game switch into a parameter map, overwriting both keys.
 */
package `in`.lanrelin.liveher.live.newroom

class BcSwitchMapper(val model: RoomViewModel) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        map["configName"] = "allBCGameSwitch"
        map["configValue"] = "${model.uiStateFlow.value.bcGameSwitch}"
    }
}
