/*
 * Marker for every row type of the chat and search lists.
 */
package `in`.lanrelin.liveher.model

interface MsgType
