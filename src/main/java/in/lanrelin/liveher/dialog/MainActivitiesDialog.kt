/*
 * The activity notice shown on the home screen: the first activity's title and a button that
 * opens its page. registerOnDismissListener runs when the dialog closes.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.response.MainActivitiesData

class MainActivitiesDialog(private val activity: FragmentActivity, private val data: MainActivitiesData) : DialogFragment() {

    /**
     * Holds a single listener, so a second registerOnDismissListener call replaces the first;
     * while it is null, closing runs nothing extra.
     */
    private var onDismiss: (() -> Unit)? = null

    fun registerOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty list gives null here, so the title is null and only the cancel button is shown.
        val first = data.list.firstOrNull()
        val builder = AlertDialog.Builder(activity)
            .setTitle(first?.title)
            .setNegativeButton(R.string.cancel, null)
        // A missing first item and an empty or null url both fail this check, so OK appears only
        // when there is a page to open.
        if (!first?.url.isNullOrEmpty()) {
            // WebActivity is named by a class-name string, so renaming that activity is not caught
            // at compile time; the url and title travel as extras.
            builder.setPositiveButton(R.string.ok) { _, _ ->
                activity.startActivity(
                    Intent().setClassName(activity, "in.lanrelin.liveher.ui.act.WebActivity")
                        .putExtra("url", first?.url)
                        .putExtra("title", first?.title)
                )
            }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super on every close, whether by cancel, OK or back.
        onDismiss?.invoke()
    }
}
