/*
 * Creates a view model's state container with YsSingleEvent-style one-off events, bound to the
 * view model's scope.
 */
@file:JvmName("YsContainerKtx")

package `in`.lanrelin.liveher.network.ktx

import androidx.lifecycle.ViewModel
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.lib_mvi_core.extension.containers

fun <S : UiState, E> ViewModel.ysContainers(initialState: S): Lazy<MutableContainer<S, E>> =
    containers(this, initialState)

/**
 * The same container, for a caller that passes its view model explicitly.
 */
@JvmName("ysContainersOf")
fun <S : UiState, E> ysContainers(viewModel: ViewModel, initialState: S): Lazy<MutableContainer<S, E>> =
    containers(viewModel, initialState)
