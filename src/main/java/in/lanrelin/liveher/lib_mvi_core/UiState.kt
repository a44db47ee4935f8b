/*
 * Marks the state class a screen renders.
 */
package `in`.lanrelin.liveher.lib_mvi_core

interface UiState
