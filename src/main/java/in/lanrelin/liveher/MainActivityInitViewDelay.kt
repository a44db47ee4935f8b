/*
 * Waits two seconds, then calls fetchBubble on the shared MallFileManager instance.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.mall.MallFileManager
import kotlinx.coroutines.delay

internal suspend fun mainActivityInitViewDelay(){
    delay(2000)
    MallFileManager.instances.fetchBubble()
}
