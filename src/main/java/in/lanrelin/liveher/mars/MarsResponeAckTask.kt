/*
 * Acknowledges a message the server delivered, using a send-only long-link task with command id
 * 1005. It echoes back the received header's msgId and the received command id. Responses and task
 * end need no extra handling.
 */
package `in`.lanrelin.liveher.mars

import com.qualebex.proto.BrarimexProtoBase.ClientRecvAck
import com.qualebex.proto.BrarimexProtoBase.MsgHeader
import com.qualebex.proto.BrarimexProtoBase.ResponseAck

import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager

class MarsResponeAckTask(
    val cmdid:Int,
    val header: MsgHeader
): NanoMarsTaskWrapper<ClientRecvAck.Builder, ResponseAck.Builder>(
    ClientRecvAck.newBuilder(),ResponseAck.newBuilder()
){
    private val TAG = MarsResponeAckTask::class.java.name

    init {
        // The HTTP settings name the Mars host with an empty path, but the flags below route the
        // task over the long channel only.
        setHttpRequest(HttpUrls.MARS_HOST, "")
        setCmdID(1005)
        setShortChannelSupport(false)
        setLongChannelSupport(true)
        setSendOnly(true)
    }

    override fun onPreEncode(request: ClientRecvAck.Builder) {

        // 组好回执请求包。
        val uid = YSPreferencesManager.getMMMKV()?.getString(getKey(YSPreferencesManager.prefix, "uid"), "")
        val builder = MsgHeader.newBuilder()
            .setMsgId(getMsg_id())
            .setFromUid(uid ?: "")
        request.header = builder.build()
        request.msgId = header.msgId
        request.cmd = cmdid
    }

    override fun onPostDecode(response: ResponseAck.Builder) {
    }

    override fun onTaskEnd(errType: Int, errCode: Int) {
        super.onTaskEnd(errType, errCode)
    }

}
