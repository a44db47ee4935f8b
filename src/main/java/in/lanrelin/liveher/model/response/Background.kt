/*
 * A room background: picture, preview and thumb, names, price (currencyType), how many days it is
 * valid, whether it is locked, in use or from an activity.
 */
package `in`.lanrelin.liveher.model.response

data class Background(
    var bgId: Int = 0,
    var bgUrl: String = "",
    var preview: String = "",
    var thumb: String = "",
    val bgName: String = "",
    val bgNameAr: String = "",
    val price: Int = 0,
    val currencyType: Int = 0,
    val validDate: Int = 0,
    var lock: Int = 0,
    var isUsing: Int = 0,
    val isActivity: Int = 0
)
