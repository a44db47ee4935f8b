/*
 * Maps a show flag onto MainActivity.updateMeRadView calls. A false flag triggers an update at
 * once, while a true flag is delayed three seconds and then dropped.
 */
package `in`.lanrelin.liveher

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun MainActivity.observeRadState(isShow: MutableStateFlow<Boolean>) {
    isShow.map {
        if (it) delay(3000)
        !it
    }.distinctUntilChanged().collect(RadStateCollector(this))
}
