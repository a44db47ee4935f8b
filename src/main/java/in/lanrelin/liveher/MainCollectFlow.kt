/*
 * The types of the one-off events of the home screen's view model.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.viewmodel.MainViewModel

object MainCollectFlow {
    /** The push token reached the server. */
    const val PUSH_DATA_SUCCESS = 1
}

/**
 * The MainCollectFlow type of a one-off event; the recommend dialog event carries none of them (0).
 */
internal val MainViewModel.MainSharedEvent.type: Int
    get() = when (this) {
        is MainViewModel.MainSharedEvent.ShowRecommendDialogEvent -> 0
    }
