/*
 * The content and network-error states of HintView under the names list pages of this package
 * call them by.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.widget.HintView

/** Hides the hint so the content shows. */
fun HintView.showContent() = showNothing()

fun HintView.showNetError() = showError()
