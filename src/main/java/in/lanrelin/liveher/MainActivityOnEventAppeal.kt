/*
 * Boolean callback that ignores its argument and shows an AppealDialog on the given activity,
 * passing the stored "rid" preference (default 0), two empty strings and an empty callback.
 */
package `in`.lanrelin.liveher

import android.app.Activity
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.widget.dialog.AppealDialog

private class MainActivityOnEventAppeal(
    val act: Activity
) : (Boolean) -> Unit{
    override fun invoke(value: Boolean) {
        AppealDialog(
            act, PreferenceUtils.getPrefInt("rid", 0), "", ""
        ) { }.show()
    }
}
