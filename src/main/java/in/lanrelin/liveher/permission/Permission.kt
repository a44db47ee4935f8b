/*
 * The permission groups the app asks for, each with the Android permissions it stands for on the
 * running system (storage reads media permissions from Android 13 on).
 */
package `in`.lanrelin.liveher.permission

import android.Manifest
import android.os.Build

enum class Permission {
    MICROPHONE,
    STORAGE,
    AUDIO,
    MICROPHONE_STORAGE,
    CAMERA,
    POST_NOTIFICATIONS;

    fun manifestPermissions(): List<String> = when (this) {
        MICROPHONE -> listOf(Manifest.permission.RECORD_AUDIO)
        STORAGE -> storage()
        AUDIO -> if (Build.VERSION.SDK_INT >= 33) listOf("android.permission.READ_MEDIA_AUDIO")
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        MICROPHONE_STORAGE -> listOf(Manifest.permission.RECORD_AUDIO) + storage()
        CAMERA -> listOf(Manifest.permission.CAMERA)
        POST_NOTIFICATIONS -> if (Build.VERSION.SDK_INT >= 33) listOf("android.permission.POST_NOTIFICATIONS") else emptyList()
    }

    private fun storage(): List<String> = if (Build.VERSION.SDK_INT >= 33) {
        listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    } else {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
