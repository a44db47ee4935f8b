/*
 * The call forms of HintView that list pages use: its settable parts (hint text, hint image, the
 * retry action) as set functions, and the content and network-error states under those names.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.widget.HintView

fun HintView.setHintText(text: String) {
    hintText = text
}

fun HintView.setHintSrcId(resId: Int) {
    hintSrcId = resId
}

fun HintView.setOnTryAgainClick(action: (HintView) -> Unit) {
    onTryAgainClick = action
}

/** Hides the hint so the content shows. */
fun HintView.showContent() = showNothing()

fun HintView.showNetError() = showError()
