/*
 * Reads the sender information that room messages pack into fromUserName (see
 * NameBean.getNameWithbadge) and gives the VIP names and name colours of the VIP levels. A
 * fromUserName that is plain text, as older messages send it, is read as a name with no VIP.
 */
package `in`.lanrelin.liveher.tycoon

import android.content.Context
import android.graphics.Color
import com.google.gson.Gson
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.tycoon.model.NameBean

class VIPResManager private constructor() {

    private val gson = Gson()

    fun getNameInfo(fromUserName: String?): NameBean {
        val text = fromUserName ?: ""
        if (text.startsWith("{")) {
            try {
                gson.fromJson(text, NameBean::class.java)?.let { return it }
            } catch (e: Exception) {
                // not packed: fall through to the plain name
            }
        }
        return NameBean(name = text)
    }

    fun getName(fromUserName: String?): String? = getNameInfo(fromUserName).name

    fun getVip(fromUserName: String?): Int = getNameInfo(fromUserName).vip

    /**
     * The name colour of a VIP level; level 0 (no VIP) and unknown levels use defColor.
     */
    fun getVipNameColor(vipLevel: Int, defColor: String): Int = when (vipLevel) {
        1 -> 0xFF57E08F.toInt()
        2 -> 0xFF10C4E5.toInt()
        3 -> 0xFF00C3C3.toInt()
        4 -> 0xFFA088FF.toInt()
        5 -> 0xFFFFE042.toInt()
        6 -> 0xFFFF3646.toInt()
        7, 10 -> 0xFFD72FFF.toInt()
        else -> Color.parseColor(defColor)
    }

    fun getVipName(context: Context, vipLevel: Int): String =
        context.getString(R.string.social_vip_name, vipLevel)

    companion object {
        private val sInstance by lazy { VIPResManager() }

        val instance: VIPResManager
            @JvmName("instance") get() = sInstance

        @JvmStatic
        fun getInstance(): VIPResManager = sInstance
    }
}
