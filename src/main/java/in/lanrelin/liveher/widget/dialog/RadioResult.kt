/*
 * Callback of the option sheets: the sheet calls result with the code of the chosen option, which
 * reaches onRadioResult.
 */
package `in`.lanrelin.liveher.widget.dialog

fun interface RadioResult {
    fun onRadioResult(which: Int)

    fun result(which: Int) = onRadioResult(which)
}
