/*
 * Single access point to the business rules that differ between app builds. helper maps a content
 * type (Config.D_GTYPE*) to the report type the report dialog sends for it.
 */
package `in`.lanrelin.liveher.mars

class BusinessProxyHelper private constructor() {

    val helper: BusinessHelper = BusinessHelper()

    class BusinessHelper {
        /** This build reports each content type under its own number. */
        fun reportType(gtype: Int): Int = gtype
    }

    companion object {
        private val INSTANCE by lazy { BusinessProxyHelper() }

        @JvmStatic
        fun getInstance(): BusinessProxyHelper = INSTANCE
    }
}
