/*
 * Shows queued dialogs one at a time: a dialog added while another is showing waits until that one
 * is dismissed. onDestroy drops the queue and closes the one showing, for when the host goes away.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Dialog

class DialogCenter private constructor() {

    private val queue = ArrayDeque<Dialog>()
    private var showing: Dialog? = null

    fun add(dialog: Dialog) {
        queue.addLast(dialog)
        if (showing == null) showNext()
    }

    private fun showNext() {
        val next = queue.removeFirstOrNull() ?: run {
            showing = null
            return
        }
        showing = next
        next.setOnDismissListener { showNext() }
        next.show()
    }

    fun onDestroy() {
        queue.clear()
        showing?.setOnDismissListener(null)
        showing?.takeIf { it.isShowing }?.dismiss()
        showing = null
    }

    companion object {
        private val sInstance by lazy { DialogCenter() }

        @JvmStatic
        fun getInstance(): DialogCenter = sInstance
    }
}
