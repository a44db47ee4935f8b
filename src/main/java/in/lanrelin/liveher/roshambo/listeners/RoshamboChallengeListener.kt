/*
 * Hears the participate tap of the rock-paper-scissors challenge sheet, with the challenge id and
 * the chosen gesture as a JSON body.
 */
package `in`.lanrelin.liveher.roshambo.listeners

interface RoshamboChallengeListener {
    fun onParticipateClick(data: String)
}
