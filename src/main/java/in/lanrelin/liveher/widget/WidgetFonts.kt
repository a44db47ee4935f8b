/*
 * Loads the typefaces of the font-bound text views from assets/fonts once and keeps them. A font
 * that cannot be read falls back to the default typeface, so the views still render.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Typeface

internal object WidgetFonts {
    const val HELVETICA_NEUE = "fonts/HelveticaNeue.ttf"
    const val HELVETICA_NEUE_BOLD = "fonts/HelveticaNeue-Bold.ttf"
    const val DIN_PRO = "fonts/DINPro.ttf"
    const val DIN_PRO_BOLD = "fonts/DINPro-Bold.ttf"

    private val cache = HashMap<String, Typeface>()

    fun get(context: Context, path: String): Typeface = synchronized(cache) {
        cache.getOrPut(path) {
            runCatching { Typeface.createFromAsset(context.applicationContext.assets, path) }
                .getOrDefault(Typeface.DEFAULT)
        }
    }
}
