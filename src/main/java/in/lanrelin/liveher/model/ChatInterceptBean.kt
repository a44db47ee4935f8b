/*
 * The row shown when sending a private chat message was intercepted.
 */
package `in`.lanrelin.liveher.model

class ChatInterceptBean : MsgType
