/*
 * Resources of the room levels and of the room themes that higher levels unlock. Each of the level
 * dialog's eight pages (getRoomLevelIndex: levels 0-7) has its own background, badge and colours;
 * getRoomLevelRange gives the span of levels that a page's perk description names, the page's own level. The
 * theme level (0 = the default theme) picks the themed icons of the room's bottom bar and mic
 * seats and the look of the message input.
 */
package `in`.lanrelin.liveher.tycoon

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp

object RoomLevelRes {

    private val LEVEL_COLORS = intArrayOf(
        0xFF8FA3BF.toInt(), 0xFF57E08F.toInt(), 0xFF10C4E5.toInt(), 0xFF4F7BFF.toInt(),
        0xFFA088FF.toInt(), 0xFFFFA42B.toInt(), 0xFFFF3646.toInt(), 0xFFD72FFF.toInt()
    )

    private val LEVEL_BGS = intArrayOf(
        R.drawable.social_room_level_bg_0, R.drawable.social_room_level_bg_1,
        R.drawable.social_room_level_bg_2, R.drawable.social_room_level_bg_3,
        R.drawable.social_room_level_bg_4, R.drawable.social_room_level_bg_5,
        R.drawable.social_room_level_bg_6, R.drawable.social_room_level_bg_7
    )

    private fun tier(index: Int) = index.coerceIn(0, LEVEL_COLORS.size - 1)

    /** the level page (0-7) of a room level, as the level dialog's pages are one a level */
    @JvmStatic
    fun getRoomLevelIndex(roomLevel: Int): Int = tier(roomLevel)

    /** first and last level of a page's perks, e.g. ["1", "1"] */
    @JvmStatic
    fun getRoomLevelRange(index: Int): Array<String> =
        tier(index).toString().let { arrayOf(it, it) }

    @JvmStatic
    fun getRoomLevelColor(roomLevel: Int): Int = LEVEL_COLORS[getRoomLevelIndex(roomLevel)]

    /** start and end colour of the level progress bar */
    @JvmStatic
    fun getRoomLevelProgressColor(roomLevel: Int): IntArray {
        val color = getRoomLevelColor(roomLevel)
        return intArrayOf(color and 0x00FFFFFF or 0x99000000.toInt(), color)
    }

    @JvmStatic
    fun getRoomLevelBg(roomLevel: Int): Int = LEVEL_BGS[getRoomLevelIndex(roomLevel)]

    @JvmStatic
    fun getRoomLevelIcon(roomLevel: Int): Int = getRoomLevelIconByIndex(getRoomLevelIndex(roomLevel))

    @JvmStatic
    fun getRoomLevelIconByIndex(index: Int): Int = R.drawable.social_room_level_icon

    @JvmStatic
    fun getRoomLevelBlackBgByIndex(index: Int): Int = LEVEL_BGS[tier(index)]

    @JvmStatic
    fun getRoomBadgeBgByIndex(index: Int): Int = LEVEL_BGS[tier(index)]

    @JvmStatic
    fun getRoomCardBgByIndex(index: Int): Int = LEVEL_BGS[tier(index)]

    @JvmStatic
    fun getRoomTitleBgByIndex(index: Int): Int = LEVEL_BGS[tier(index)]

    @JvmStatic
    fun getRoomVoiceBgByIndex(index: Int): Int = LEVEL_BGS[tier(index)]

    @JvmStatic
    fun getRoomThemeBgByIndex(index: Int): Int = LEVEL_BGS[tier(index)]

    @JvmStatic
    fun getRoomThemeDialogBgByIndex(index: Int): Int = LEVEL_BGS[tier(index)]

    /** the voice wave of a tier's seats */
    @JvmStatic
    fun getRoomVoiceImgByIndex(index: Int): Int = R.drawable.social_room_theme_mic_seat

    /** the small level badge beside the room name; level 0 has none */
    @JvmStatic
    fun getRoomLevelBadgeS(roomLevel: Int): Int =
        if (roomLevel <= 0) R.drawable.bg_transparent else R.drawable.social_room_level_badge

    @JvmStatic
    fun getRoomNameFrame(roomLevel: Int): Int =
        if (roomLevel <= 0) R.drawable.bg_transparent else R.drawable.social_room_name_frame

    /** the rounded background behind the room name, in the tier's colour from level 1 on */
    @JvmStatic
    fun getRoomNameFrameBg(roomLevel: Int): Drawable = GradientDrawable().apply {
        cornerRadius = 20.dp.toFloat()
        setColor(if (roomLevel <= 0) 0x33000000 else getRoomLevelColor(roomLevel) and 0x00FFFFFF or 0x66000000)
    }

    private fun themed(themeLevel: Int, def: Int, themed: Int) = if (themeLevel <= 0) def else themed

    @JvmStatic
    fun getRoomThemeMicBg(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.bg_transparent, R.drawable.social_room_theme_mic_bg)

    @JvmStatic
    fun getRoomThemeMicSeat(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_mic_seat, R.drawable.social_room_theme_mic_seat)

    @JvmStatic
    fun getRoomThemeMicLock(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_mic_lock, R.drawable.social_room_theme_mic_lock)

    @JvmStatic
    fun getRoomThemeMicMute(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_mic_mute, R.drawable.social_room_theme_mic_mute)

    @JvmStatic
    fun getRoomThemeBottomIconApply(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_bottom_apply, R.drawable.social_room_theme_bottom_apply)

    @JvmStatic
    fun getRoomThemeBottomIconMicOn(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_bottom_mic_on, R.drawable.social_room_theme_bottom_mic_on)

    @JvmStatic
    fun getRoomThemeBottomIconMicOff(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_bottom_mic_off, R.drawable.social_room_theme_bottom_mic_off)

    @JvmStatic
    fun getRoomThemeBottomIconMsg(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_bottom_msg, R.drawable.social_room_theme_bottom_msg)

    @JvmStatic
    fun getRoomThemeBottomIconMsgLock(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_bottom_msg_lock, R.drawable.social_room_theme_bottom_msg_lock)

    @JvmStatic
    fun getRoomThemeBottomIconSound(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_bottom_sound, R.drawable.social_room_theme_bottom_sound)

    @JvmStatic
    fun getRoomThemeBottomIconSoundNor(themeLevel: Int): Int =
        themed(themeLevel, R.drawable.social_room_bottom_sound_off, R.drawable.social_room_theme_bottom_sound_off)

    /**
     * The input field's background: dimmed when text messages are locked or (second flag) when
     * the user may not send now.
     */
    @JvmStatic
    fun getRoomThemeBottomInputBg(themeLevel: Int, isLocked: Boolean, isDisabled: Boolean = false): Int =
        if (isLocked || isDisabled) R.drawable.social_room_input_bg_locked
        else themed(themeLevel, R.drawable.social_room_input_bg, R.drawable.social_room_theme_input_bg)

    @JvmStatic
    fun getRoomThemeInputTextColor(themeLevel: Int, isLocked: Boolean): Int = when {
        isLocked -> Color.parseColor("#66FFFFFF")
        themeLevel <= 0 -> Color.parseColor("#B3FFFFFF")
        else -> Color.parseColor("#FFE6B3")
    }
}
