/*
 * Posts a new ReloadTheme event to the default EventBus.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.event.ReloadTheme
import org.greenrobot.eventbus.EventBus

suspend fun postReloadTheme() = EventBus.getDefault().post(ReloadTheme())
