/*
 * The long-link heartbeat that MarsManagerService sends on every tick: a send-only task with
 * command id 1003 whose body is a Login, so each beat also tells the server the user, token and
 * current room with its last message id and mic and music versions. The server answers with a
 * 1004 HeartAck push, which resets the heartbeat counters.
 */
package `in`.lanrelin.liveher.mars

import com.blankj.utilcode.util.AppUtils
import com.qualebex.proto.BrarimexProtoBase.Login
import com.qualebex.proto.BrarimexProtoBase.MsgHeader
import com.qualebex.proto.BrarimexProtoBase.ResponseAck

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager

class MarsAuthTask : NanoMarsTaskWrapper<Login.Builder, ResponseAck.Builder>(
    Login.newBuilder(), ResponseAck.newBuilder()
) {

    init {
        setHttpRequest(HttpUrls.MARS_HOST, "")
        setCmdID(MarsCmdids.CMD_HEARTBEAT)
        setShortChannelSupport(false)
        setLongChannelSupport(true)
        setSendOnly(true)
    }

    private fun getPreference(name: String): String {
        return YSPreferencesManager.getMMMKV()?.getString(getKey(YSPreferencesManager.prefix, name), "") ?: ""
    }

    override fun onPreEncode(request: Login.Builder) {
        val service = MarsManagerService.instance
        val header = MsgHeader.newBuilder()
            .setMsgId(getMsg_id())
            .setFromUid(getPreference("uid"))
            .setToken(getPreference("token2"))
            .setRoomID(service.roomId)
            .setVersionName(AppUtils.getAppVersionName())
            .setRequestTime(System.currentTimeMillis())
        request.setHeader(header)
            .setClientVersion(AppUtils.getAppVersionCode())
            .setClientSystem(1)
            .setDeviceId(service.deviceId)
            .setRoomMsgId(service.lastMsgId)
            .setMicVersion(service.micVersion)
            .setMusicVersion(service.musicVersion)
            .setSlang(MultiLanguageUtil.getInstance().getLanguageType(CommonApplication.getInstance()))
    }

    override fun onPostDecode(response: ResponseAck.Builder) {
    }
}
