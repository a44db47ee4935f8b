/*
 * A coroutine scope for app-wide work that must not stop with a screen, such as saving a picture.
 */
@file:JvmName("GlobalModelScope")

package `in`.lanrelin.liveher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

val globalModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
