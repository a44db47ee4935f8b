/*
 * Responds to a fast join by creating a new service notification instance and then starting
 * BrariMexService.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.blankj.utilcode.util.ServiceUtils
import `in`.lanrelin.liveher.service.ServiceNotificationManager
import `in`.lanrelin.liveher.service.BrariMexService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RoomBase2Activity.responseFastJoin() {
    ServiceNotificationManager.newNotificationInstance()
    // The notification is made on the caller's dispatcher, and only the service start moves to the
    // main thread.
    withContext(Dispatchers.Main) {
        ServiceUtils.startService(BrariMexService::class.java)
    }
}
