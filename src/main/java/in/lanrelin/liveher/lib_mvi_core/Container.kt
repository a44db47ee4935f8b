/*
 * A screen's read-only view of its view model: the current state as a StateFlow, and the one-off
 * events, each delivered once.
 */
package `in`.lanrelin.liveher.lib_mvi_core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Container<S, E> {
    val uiStateFlow: StateFlow<S>
    val singleEventFlow: Flow<E>
}
