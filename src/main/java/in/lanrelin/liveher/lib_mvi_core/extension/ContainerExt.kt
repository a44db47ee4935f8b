/*
 * Creates a view model's container lazily on the view model's scope, and collects one-off events
 * on a screen while it is at least started.
 */
@file:JvmName("ContainerExt")

package `in`.lanrelin.liveher.lib_mvi_core.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <S : UiState, E> containers(viewModel: ViewModel, initialState: S): Lazy<MutableContainer<S, E>> =
    lazy { MutableContainer<S, E>(initialState, viewModel.viewModelScope) }

fun <S : UiState, E> ViewModel.containers(initialState: S): Lazy<MutableContainer<S, E>> =
    containers(this, initialState)

fun <E> Flow<E>.collectSingleEvent(owner: LifecycleOwner, action: (E) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}
