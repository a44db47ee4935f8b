/*
 * Confirm action of the quit tip shown to a player during a Who is the Spy round: leaves the game
 * and closes the dialog.
 */
package com.brarimex.game.whoisspy.dialog

class WhoIsSpyQuitConfirm(private val dialog: WhoIsSpyDialog) : () -> Unit {
    override fun invoke() {
        dialog.listener.quit()
        dialog.listener.clickClose()
    }
}
