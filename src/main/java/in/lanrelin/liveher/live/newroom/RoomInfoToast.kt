/*
 * Function object that shows any text it receives as a short toast.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.utils.ToastUtil

object RoomInfoToast : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastUtil.showShortToast(msg)
    }
}
