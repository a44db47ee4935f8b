/*
 * The view model's side of a Container: updateState replaces the state with what the block
 * makes of it (the block sees the state both as receiver and as argument), and sendEvent queues
 * a one-off event for the screen.
 */
package `in`.lanrelin.liveher.lib_mvi_core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MutableContainer<S, E>(initialState: S, private val scope: CoroutineScope) : Container<S, E> {

    private val _uiStateFlow = MutableStateFlow(initialState)
    override val uiStateFlow: StateFlow<S> = _uiStateFlow

    private val _singleEvents = Channel<E>(Channel.BUFFERED)
    override val singleEventFlow: Flow<E> = _singleEvents.receiveAsFlow()

    fun updateState(action: S.(S) -> S) {
        _uiStateFlow.update { it.action(it) }
    }

    fun sendEvent(event: E) {
        scope.launch { _singleEvents.send(event) }
    }
}
