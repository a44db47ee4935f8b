/*
 * Holds one game's data for both players: the creator's avatar and name, and the participant's. It
 * also carries `g_type`, `my_g_type`, `g_result`, `gift_token`, `g_icon` and the game id. Every
 * field has a default, so the response class can build an empty instance.
 */
package `in`.lanrelin.liveher.roshambo.model

data class RoshamboParticipateData(val g_type: Int = 0,
                               val my_g_type: Int = 0,
                               val g_result: Int = 0,
                               val head: String = "", //participate avatar
                               val name: String = "", //Participate Nickname
                               val create_head: String = "", //creator avatar
                               val create_name: String = "", //creator nickname
                               val gift_token: String = "",
                               val g_icon: String = "",
                               val g_id: String = "") //Game ID
