/*
 * A switch row of the settings screen.
 */
package `in`.lanrelin.liveher.model

data class SettingsListBean(
    val title: Int = 0,
    val key: String = "",
    var isChecked: Boolean = false
)
