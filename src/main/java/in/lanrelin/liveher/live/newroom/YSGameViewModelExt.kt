/*
 * Holder of the game room's view model. The game room keeps its state while the user is in the
 * room, also when its screen is closed, so the model lives here instead of in the screen's view
 * model store; leaving the room clears it.
 */
package `in`.lanrelin.liveher.live.newroom

object YSGameViewModelExt {

    private var model: GameRoomViewModel? = null

    /** the game room's model, created on first use */
    val liveViewModels: GameRoomViewModel
        get() = model ?: GameRoomViewModel().also { model = it }

    @JvmStatic
    @JvmName("liveViewModelsOf")
    fun getLiveViewModels(): GameRoomViewModel = liveViewModels

    @JvmStatic
    fun hasViewModel(): Boolean = model != null

    /** Leaves the game room (isLogout: the session ends, the server needs no quit) and drops it. */
    @JvmStatic
    @JvmOverloads
    fun clearLiveViewModel(isLogout: Boolean = false) {
        model?.let {
            if (it.inLiveRoom()) it.quitRoom(isLogout)
            it.onDestroy()
        }
        model = null
    }
}
