/*
 * Keeps the main avatar in step with the protect response state.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.ProtectResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Loads the main avatar whenever the mapped avatar value changes. */
suspend fun MutableStateFlow<ProtectResponse>.updateAvatar(activity: ProtectActivity) {
    // Equal avatars in a row are skipped, so an unchanged response doesn't reload the image.
    mapNotNullAvatar().distinctUntilChanged().collect(AvatarCollector(activity))
}
