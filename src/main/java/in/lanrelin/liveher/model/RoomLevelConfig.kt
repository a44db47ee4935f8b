/*
 * The room levels' titles and experience (English and Arabic) from the app config.
 */
package `in`.lanrelin.liveher.model

data class RoomLevelConfig(
    val roomLevelList: List<RoomLevelItem> = emptyList(),
    val roomLevelListAr: List<RoomLevelItem> = emptyList()
) {
    data class RoomLevelItem(val title: String = "", val exp: String = "")
}
