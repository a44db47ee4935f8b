/*
 * Wraps a dismiss function as a callback object; invoking it simply calls dismiss.
 */
package `in`.lanrelin.liveher

private class MainActivityActivitiesDialogDismiss(
    val dismiss:() -> Unit
): ()->Unit{
    override fun invoke() {
        dismiss()
    }
}
