/*
 * Fills a request map for sending a room message with the room id, the content, the message type
 * as text and a fixed encoding value.
 */
package `in`.lanrelin.liveher.live.newroom

internal class SendMessageParams(private val roomId : String , private val content : String , private val messageType  : Int ) :(HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        map["roomId"] = roomId
        map["content"] = content
        map["msgType"] = messageType.toString()
        map["encoding"] = "2"
    }
}
