/*
 * Where the unpacked effect resources of a gift lie on the device: one folder per gift id under
 * the app's files, with the gift's sound (voice.mp3) and its animations by kind (act_<type>.webp).
 */
package `in`.lanrelin.liveher.gift_anim

import com.blankj.utilcode.util.Utils
import java.io.File

object GiftFilePath {

    @JvmStatic
    fun getGiftDir(giftId: Int): String =
        Utils.getApp().filesDir.absolutePath + File.separator + "gift_res" + File.separator + giftId

    @JvmStatic
    fun getVoiceFilePath(giftId: Int): String = getGiftDir(giftId) + File.separator + "voice.mp3"

    @JvmStatic
    fun getActFilePath(giftId: Int, type: Int): String = getGiftDir(giftId) + File.separator + "act_" + type + ".webp"
}
