/*
 * The safety warning row of a private chat.
 */
package `in`.lanrelin.liveher.model

class ChatWarningBean : MsgType
