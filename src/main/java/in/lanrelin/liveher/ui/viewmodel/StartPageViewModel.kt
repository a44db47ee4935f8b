/*
 * Runs the start page's skip countdown, launched on creation in viewModelScope and published
 * through container state for the UI to observe.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.lib_mvi_core.extension.containers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartPageViewModel : ViewModel() {

    private val _container: MutableContainer<StartPageUiState, Nothing> by containers(StartPageUiState())
    val container: Container<StartPageUiState, Nothing> = _container

    init {
        countdown()
    }

    fun countdown() {
        viewModelScope.launch {
            (3 downTo 0).forEach { left ->
                // Waiting before each update sends 3, 2, 1, 0 one second apart, so 0 arrives after
                // four seconds and the first update repeats the default 3.
                delay(1000)
                _container.updateState {
                    copy(
                        skipTimeLeave = left,
                    )
                }
            }
        }
    }

    data class StartPageUiState(
        val skipTimeLeave: Int = 3,
    ) : UiState
}
