/*
 * Whether each personal-page state asks the screen to close.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun screenFinishFlow(upstream: Flow<PersonalViewModel.UiState>): Flow<Boolean> =
    upstream.map { it.isFinish }
