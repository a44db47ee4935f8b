/*
 * Sets the shared flag to record that the dialog got an answer.
 */
package `in`.lanrelin.liveher.live

import kotlin.jvm.internal.Ref

internal class SetActionFlagAction(
    private val isAction: Ref.BooleanRef
): () -> Unit {

    override fun invoke() {
        isAction.element = true
    }
}
