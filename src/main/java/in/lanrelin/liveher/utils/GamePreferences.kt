/*
 * The last choices of the Carrom Pool game setup and the game sound switch, kept in the app's
 * preferences so the next game starts with them.
 */
@file:JvmName("GamePreferences")

package `in`.lanrelin.liveher.utils

/**
 * Game music and sound on (the default) or off.
 */
var gameSoundSwitch: Boolean
    get() = PreferenceUtils.getPrefBoolean("game_sound_switch", true)
    set(value) = PreferenceUtils.setPrefBoolean("game_sound_switch", value)

/**
 * The entry fee step chosen last.
 */
var lastCarromPoolIndex: Int
    get() = PreferenceUtils.getPrefInt("last_carrom_pool_index", 0)
    set(value) = PreferenceUtils.setPrefInt("last_carrom_pool_index", value)

/**
 * The game mode chosen last.
 */
var lastCarromPoolModeIndex: Int
    get() = PreferenceUtils.getPrefInt("last_carrom_pool_mode_index", 0)
    set(value) = PreferenceUtils.setPrefInt("last_carrom_pool_mode_index", value)

/**
 * The currency chosen last: 1 coins, 2 diamonds.
 */
var lastCarromPoolType: Int
    get() = PreferenceUtils.getPrefInt("last_carrom_pool_type", 1)
    set(value) = PreferenceUtils.setPrefInt("last_carrom_pool_type", value)
