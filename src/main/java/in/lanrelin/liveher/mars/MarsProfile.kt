/*
 * Supplies the Mars long-link settings: a fixed host and single port, the debug flag, and the
 * login packet the client sends to identify itself. The login packet combines the stored uid and
 * token2 with room and message state read from MarsManagerService. That state should therefore be
 * set before the link identifies. host() picks a candidate IP when a VPN is connected and records
 * the choice in marsService.currentHost.
 */
package `in`.lanrelin.liveher.mars

import com.blankj.utilcode.util.AppUtils
import com.qualebex.proto.BrarimexProtoBase.Login
import com.qualebex.proto.BrarimexProtoBase.MsgHeader
import com.tencent.mars.sample.wrapper.service.DebugMarsServiceProfile
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.network.interceptor.HostSwitchInterceptor
import `in`.lanrelin.liveher.utils.net.NetUtil

import kotlin.random.Random

class MarsProfile(val marsService: MarsManagerService) : DebugMarsServiceProfile() {

    // 从本地偏好存储中读取字符串，未找到存储时返回 null
    private fun getPreference(name: String): String? {
        // Returns an empty string when the key is missing, and null only when MMKV itself returns
        // null.
        return YSPreferencesManager.getMMMKV()?.getString(getKey(YSPreferencesManager.prefix, name), "")
    }

    override fun identifyReqBufByte(): ByteArray {
        // A login packet is built only when both uid and token2 are non-empty; otherwise the base
        // profile's identify buffer is used.
        if (((getPreference("uid") ?: "").isNotEmpty() && (getPreference("token2") ?: "").isNotEmpty())) {
            val login = Login.newBuilder()
            val builder = MsgHeader.newBuilder()
            builder.roomID = marsService.roomId
            builder.fromUid = getPreference("uid") ?: ""
            builder.token = getPreference("token2") ?: ""
            // versionName holds the version code as text, so version code 42 is sent as "42".
            builder.versionName = AppUtils.getAppVersionCode().toString()
            builder.requestTime = System.currentTimeMillis()
            login.header = builder.build()
            login.clientVersion = AppUtils.getAppVersionCode()
            login.clientSystem = 1
            login.roomMsgId = marsService.lastMsgId
            login.deviceId = marsService.deviceId
            login.micVersion = marsService.micVersion
            login.musicVersion = marsService.musicVersion
            login.slang = MultiLanguageUtil.getInstance().getLanguageType(CommonApplication.getInstance())
            val buffer: ByteArray = login.build().toByteArray()
            return buffer
        }
        return super.identifyReqBufByte()
    }

    override fun longLinkHost(): String {
        return HostSwitchInterceptor.target()?.first ?: HttpUrls.MARS_HOST
    }


    override fun longLinkPorts(): IntArray {
        return intArrayOf(HostSwitchInterceptor.target()?.second ?: HttpUrls.MARS_PORT)
    }

    override fun isDebug(): Boolean {
        return CommonApplication.isDebug
    }

    override fun host(host: String): String {
        if (NetUtil.isVpnConnected(CommonApplication.getInstance())) {
            if (!marsService.ipGas.isEmpty()) {
                // Picks a random index in 0 until size, so 0..2 for three entries. An entry with a
                // null ip gives an empty string, which the fallback below replaces with MARS_HOST.
                marsService.currentHost = marsService.ipGas.getOrNull(Random.nextInt(0, marsService.ipGas.size))?.ip.orEmpty()
            }
            if (marsService.currentHost.isNullOrEmpty()) {
                marsService.currentHost = HttpUrls.MARS_HOST
            }
        } else {
            marsService.currentHost = host
        }
        Log.w("MarsManagerService", "host", "Host:$host")
        // Always returns the host passed in; the chosen address is kept only in currentHost.
        return host
    }

}
