/*
 * Business type codes shared with the server; D_GTYPE6 is the report type of a private chat
 * message.
 */
package `in`.lanrelin.liveher

object Config {
    const val D_GTYPE6 = 6
}
