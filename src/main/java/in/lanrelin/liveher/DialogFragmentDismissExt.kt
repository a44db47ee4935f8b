/*
 * A dismiss listener for the main screen's dialog fragments (the daily sign-in dialog): it runs
 * once, when the dismissed fragment is taken down.
 */
package `in`.lanrelin.liveher

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal fun DialogFragment.setOnDialogDismissListener(listener: DialogInterface.OnDismissListener?) {
    listener ?: return
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            listener.onDismiss(dialog)
        }
    })
}
