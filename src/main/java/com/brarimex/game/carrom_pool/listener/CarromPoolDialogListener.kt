/*
 * What the Carrom Pool dialog asks of its owner: closing and minimizing, and the round actions that the
 * owner sends to the server.
 */
package com.brarimex.game.carrom_pool.listener

interface CarromPoolDialogListener {
    /**
     * The user leaves the game panel; the room hides the game entry.
     */
    fun quit()

    /**
     * The dialog has closed or should close and be dropped.
     */
    fun clickClose()

    /**
     * Leaves the round gameId; quit_type ("quit_close" or "quit_not_close") comes back with the
     * reply and says whether the dialog closes afterwards.
     */
    fun quitGame(quit_type: String, gameId: String)

    /**
     * Joins the round gameId on seat index, or on any free seat for -1.
     */
    fun joinGame(index: Int, gameId: String)

    /**
     * Moves the user to the free seat index.
     */
    fun changeTeam(index: Int, gameId: String)

    /**
     * Creates a round from the create panel's JSON (gameType, currency, currencyType,
     * playerNumber, rule...).
     */
    fun clickCreate(data: String)

    fun kickout(aid: String, gameId: String)

    fun startGame(gameId: String)

    /**
     * Sets who in the room may create a round: 0 everyone, 1 members, 2 admins, 3 owner.
     */
    fun role(role: Int)

    /**
     * Asks the server again for the room's round, e.g. after a game ended.
     */
    fun check()

    /**
     * The dialog was minimized; the game keeps running in the background.
     */
    fun mini()
}
