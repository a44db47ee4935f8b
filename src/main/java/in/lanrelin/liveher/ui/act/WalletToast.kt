/*
 * The wallet screen's messages (a failed load) as short toasts.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.expansion.toastShort

internal fun WalletActivity.toast(msg: String) {
    if (!isFinishing) toastShort(msg)
}
