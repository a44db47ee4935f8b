/*
 * Asks for the permissions of the given groups and reports the outcome; permissions already held
 * (or not needed on this system) count as granted at once.
 */
package `in`.lanrelin.liveher.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils

object PermissionUtil {

    @JvmStatic
    fun request(context: Context, callback: PermissionCallback?, vararg permissions: Permission) {
        val wanted = permissions.flatMap { it.manifestPermissions() }.distinct()
        val missing = wanted.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback?.onSucceed()
            return
        }
        PermissionUtils.permission(*missing.toTypedArray())
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    callback?.onSucceed()
                }

                override fun onDenied() {
                    callback?.onFailed()
                }
            })
            .request()
    }

    @JvmStatic
    fun isGranted(context: Context, vararg permissions: Permission): Boolean =
        permissions.flatMap { it.manifestPermissions() }
            .all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
