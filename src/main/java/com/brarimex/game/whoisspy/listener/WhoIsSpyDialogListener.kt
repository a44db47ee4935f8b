/*
 * What the Who is the Spy dialog asks of its owner: closing and minimizing, and the round actions
 * that the owner sends to the server. The round actions take the dialog's JSON body (gameId,
 * index, model...), to which the owner adds the room id.
 */
package com.brarimex.game.whoisspy.listener

interface WhoIsSpyDialogListener {
    /**
     * The user leaves the game panel; the room hides the game entry.
     */
    fun quit()

    /**
     * The dialog has closed or should close and be dropped.
     */
    fun clickClose()

    /**
     * Switches the waiting round between the basic mode (model 0) and the advanced mode (model 1).
     */
    fun changeMode(data: String)

    fun join(data: String)

    fun kickout(aid: String, gameId: String)

    fun start(data: String)

    fun clickCreate(data: String)

    /**
     * Sets who in the room may create a round: 0 everyone, 1 members, 2 admins, 3 owner.
     */
    fun role(role: Int)

    fun check()

    fun mini()
}
