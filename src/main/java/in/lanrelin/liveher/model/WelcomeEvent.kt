/*
 * Asks the room to greet a newcomer: posted by the "hi" button of a join row.
 */
package `in`.lanrelin.liveher.model

data class WelcomeEvent(val aid: String, val name: String)
