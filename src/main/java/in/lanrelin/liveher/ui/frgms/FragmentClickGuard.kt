/*
 * The guarded click of this package's pages: runs the click's action unless it repeats a click of
 * the last half second (when isFastClick asks for that check), showing loadingHint as a toast
 * first when one is given.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.fragment.app.Fragment
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.utils.DoubleUtil

internal fun Fragment.onClick(isFastClick: Boolean = true, loadingHint: String = "", action: () -> Unit) {
    if (isFastClick && DoubleUtil.isFastDoubleClick()) return
    if (loadingHint.isNotEmpty()) toastShort(loadingHint)
    action()
}
