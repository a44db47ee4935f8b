/*
 * The sticky country row of the find-friends list: the country shown and its flag.
 */
package `in`.lanrelin.liveher.model.response

import android.graphics.drawable.Drawable

class SocialCountryBean : SocialRecommendUser() {
    var displayCountry: String = ""
    var drawable: Drawable? = null
}
