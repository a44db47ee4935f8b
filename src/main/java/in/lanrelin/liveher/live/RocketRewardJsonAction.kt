/*
 * Copies the sender name, avatar and uid of a rocket reward message into a JSON object. It also
 * adds the reward text, picking the language from the app's current locale.
 */
package `in`.lanrelin.liveher.live

import com.qualebex.proto.BrarimexProtoRoom
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import java.util.Locale
import org.json.JSONObject

/**
 * 火箭类型信息回调
 * */
class RocketRewardJsonAction(private val message: Any) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        // The message must be a GetRoomRocketRewardMessage or this cast throws.
        val msg = message as BrarimexProtoRoom.GetRoomRocketRewardMessage
        json.put("userName", msg.userName)
        json.put("userHead", msg.userHead)
        json.put("uid", msg.uid)
        // 多语言火箭信息
        if (MultiLanguageUtil.getInstance()
                .getLanguageLocale(CommonApplication.getInstance()) !=
            Locale.ENGLISH
        ) {
            // Any locale not equal to Locale.ENGLISH gets textAr. Locale equality compares country
            // and variant too, so an English locale that carries a country is not equal to it.
            json.put("text", msg.textAr)
        } else {
            json.put("text", msg.text)
        }

    }
}
