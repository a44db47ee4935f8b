/*
 * The loading row at the top of a private chat; states 0 shows the spinner, anything else the
 * reload button.
 */
package `in`.lanrelin.liveher.model

class ChatLoadingBean : MsgType {
    var states: Int = 0
}
