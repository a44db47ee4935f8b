/*
 * Records, for each list key, the room ids already shown and removes repeats from each newly
 * loaded page in place. Filtering only acts on a key after register; clear empties its history and
 * unregister drops it. One shared instance comes from the lazy companion property.
 */
package `in`.lanrelin.liveher.ui.adapter

import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.model.response.RoomListBean

class AdapterItemManager {
    val TAG: String = AdapterItemManager::class.java.name
    val listMaps = HashMap<String, MutableMap<String, String?>>()

    fun register(key: String) {
        Log.d("AdapterItemManager", "register", "register key:$key")
        if (listMaps[key] == null) {
            listMaps[key] = LinkedHashMap()
        }
    }

    fun unregister(key: String) {
        Log.d("AdapterItemManager", "unregister", "unregister key:$key")
        clear(key)
        listMaps.remove(key)
    }

    fun clear(key: String) {
        listMaps[key]?.clear()
    }

    fun removeRepeat(key: String, newList: MutableList<LiveBean?>) {
        if (newList.isEmpty()) {
            return
        }
        // With an unregistered key, newList is left as it is.
        val map = listMaps[key]
        if (map != null) {
            val iterator = newList.iterator()
            while (iterator.hasNext()) {
                val t = iterator.next()
                // A null element ends the scan; it and all later elements stay unchecked and
                // unrecorded.
                if (t == null) {
                    return
                }
                // Ids seen on earlier pages or earlier in this same list are removed, so [A, B, A]
                // after a page holding B becomes [A].
                if (map[t.roomId] != null) {
                    iterator.remove()
                } else {
                    map.put(t.roomId, t.roomId)
                }
            }
        }
    }

    /**
     * Same filtering as removeRepeat, sharing one id set per key.
     */
    fun removeRepeatRoomList( key: String, newList: MutableList<RoomListBean?>) {
        if (newList.isEmpty()) {
            return
        }
        val map = listMaps[key]
        if (map != null) {
            val iterator = newList.iterator()
            while (iterator.hasNext()) {
                val t = iterator.next()
                if (t == null) {
                    return
                }
                if (map[t.roomId] != null) {
                    iterator.remove()
                } else {
                    map.put(t.roomId, t.roomId)
                }
            }
        }
    }

    companion object {
        val instance: AdapterItemManager by lazy { AdapterItemManager() }
    }
}
