/*
 * Sends a greeting for a user. It picks a random welcome word from the current room config, puts
 * the user's name in place of "xxx", and posts it through the room API as message type 222. On
 * success it adds the server's content to the local chat as this user's message. Server errors and
 * exceptions are shown as short toasts, and any other result is ignored.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import live.brarimex.android.network.retrofit.NetworkResult
import kotlin.random.Random

suspend fun RoomViewModel.sendGreetMessage(
    name: String,
    aid: String
) {
    val roomInfo = RoomBizV2.getInstance().roomInfo
    val words = roomInfo?.roomConfig?.welcomeWord ?: listOf()
    val contentStr = try {
        // With an empty word list, Random.nextInt(0, 0) throws IllegalArgumentException, which the
        // catch turns into the default greeting. For example, the name "Bob" gives "@Bob Welcome
        // to here!~".
        val pickWord = words.getOrNull(Random.nextInt(0, words.size)) ?: ""
        //避免出现空的情况
        val text = pickWord.takeIf { it.isNotEmpty() } ?: "@xxx Welcome to here!~"
        text.replace("xxx", name)
    } catch (e: Exception) {
        e.printStackTrace()
        "@xxx Welcome to here!~".replace("xxx", name)

    }
    // The greeting JSON, built from aid and the chosen text, is sent as the content parameter.
    val content = toJson(content = greetContentBuilder(aid, contentStr))
    val param = mapOf(
        "roomId" to uiStateFlow.value.mRoomId,
        "msgType" to "222",
        "aid" to aid,
        "greetType" to "1",
        "content" to content
    )
    when (val result = roomApi.sendGreetMsg(param)) {
        is NetworkResult.Success -> {
            val data =
                result.requireBody().data!!
            val message = ZegoRoomMessage()
            message.fromUserID = RoomBizV2.getInstance().myUid
            val info = RoomBizV2.getInstance().roomInfo
            message.fromUserName = info?.roomVisitor?.myName ?: ""
            // The chat shows the server's returned content, not the locally built contentStr.
            message.content = data.content
            message.messageCategory = 1
            message.messagePriority = 2
            message.messageType = 222

            addRoomMessage(message)
        }
        is NetworkResult.Failure.ServerError -> result.errorBodyString().toastShort()
        is NetworkResult.Failure.Exception -> result.exceptionMessage().toastShort()
        else -> {}
    }
}
