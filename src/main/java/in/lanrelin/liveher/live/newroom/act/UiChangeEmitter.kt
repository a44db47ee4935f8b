/*
 * Passes every key and value of a UI change map to the activity's adoptKeyUpdateUi, one call per
 * entry.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

class UiChangeEmitter(private val activity: RoomBase2Activity) : FlowCollector<HashMap<String, Any>> {
    override suspend fun emit(value: HashMap<String, Any>) {
        value.forEach {
            activity.adoptKeyUpdateUi(it.key, it.value)
        }
    }
}
