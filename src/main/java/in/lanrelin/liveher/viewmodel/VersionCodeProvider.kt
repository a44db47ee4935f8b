/*
 * Provides the installed app's version code as a function with no arguments.
 */
package `in`.lanrelin.liveher.viewmodel

import com.blankj.utilcode.util.AppUtils

internal object VersionCodeProvider : () -> Int {
    override operator fun invoke(): Int = AppUtils.getAppVersionCode()
}
