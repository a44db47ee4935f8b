/*
 * Holder of the truth-or-dare game's view model, shared by the voice room and the game's dialogs
 * for as long as the app runs; a new room resets it.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.viewmodel.TruthGameViewModel

object TruthViewModelExt {

    private var model: TruthGameViewModel? = null

    val truthGameViewModel: TruthGameViewModel
        get() = model ?: TruthGameViewModel().also { model = it }

    @JvmStatic
    @JvmName("truthGameViewModelOf")
    fun getTruthGameViewModel(): TruthGameViewModel = truthGameViewModel

    @JvmStatic
    fun hasViewModel(): Boolean = model != null
}
