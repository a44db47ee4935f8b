/*
 * Opens and closes the soft keyboard for an input.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows the soft keyboard for an EditText after giving it focus, and hides it for the window that
 * a view belongs to.
 */
object EmoticonsKeyboardUtils {

    @JvmStatic
    fun openSoftKeyboard(et: EditText) {
        // Focus is enabled and taken first, because showSoftInput works on the view that has
        // focus.
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun closeSoftKeyboard(view: View?) {
        // A null view does nothing.
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
