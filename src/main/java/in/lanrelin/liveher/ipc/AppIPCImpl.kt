/*
 * The feature modules' way to reach the app module; AppApplication sets mImpl at start.
 */
package `in`.lanrelin.liveher.ipc

object AppIPCImpl : AppIPC {
    @JvmStatic
    var mImpl: AppIPC? = null
}
