/*
 * Declares a Retrofit call that posts a string map to the room service's emoji manager. The reply
 * arrives in the shared wrapper and holds emoji categories, each with its image and text panels, a
 * send flag, tips and a VIP limit.
 */
package `in`.lanrelin.liveher.api

import androidx.annotation.Keep
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface EmojiApi {
    @POST("/room_service/emojiManger")
    suspend fun emojiManger(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<EmojiResponse>>

    @Keep
    data class EmojiBean(
        val emojiId: String = "",
        val icon: String = "",
        val iconFile: String = "",
        val name: String = "",
        val order: Int = 0,
        val cycles: Int = 0,
        val actionType: Int = 0,
        var mShowLock: Boolean = false,
        var dynamicType: Int = 1
    )

    @Keep
    data class EmojiData(
        val categoryIconUrl: String = "",
        val emojiPanel: List<EmojiBean> = arrayListOf(),
        val emojiTextPanel: List<EmojiBean> = arrayListOf(),
        val canSent: Int = 0,
        val tips: String = "",
        val vipLimit: Int = 0,
        val key: String = ""
    )


    @Keep
    data class EmojiResponse(
        val list: List<EmojiData> = arrayListOf(),
        var mEmojiType: Int = 0,
        val msgActionEmojiList: List<EmojiBean> = arrayListOf()
    )
}
