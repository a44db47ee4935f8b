/*
 * Keeps the room music lists on the device: each list is saved under its tag as JSON in the
 * app's preferences, so the added songs are still there after a restart.
 */
package `in`.lanrelin.liveher.music

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.music.model.YSMusic

class MusicSaveUtils private constructor() {

    private val gson = Gson()

    private val preferences by lazy {
        CommonApplication.getInstance().getSharedPreferences("room_music", Context.MODE_PRIVATE)
    }

    fun setDataList(tag: String, list: List<YSMusic>) {
        preferences.edit().putString(tag, gson.toJson(list)).apply()
    }

    fun getMusic(tag: String): List<YSMusic> {
        val json = preferences.getString(tag, null) ?: return emptyList()
        return try {
            gson.fromJson<List<YSMusic>>(json, object : TypeToken<List<YSMusic>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {
        private val sInstance by lazy { MusicSaveUtils() }

        @JvmStatic
        fun getInstance(): MusicSaveUtils = sInstance
    }
}
