/*
 * Paths of the home screen's festival art inside the downloaded theme folder. Each path is read
 * fresh from the folder, so after HomeActivityControlImpl.reloadTheme it names the files of the
 * theme now in use; a file the theme lacks gives "".
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.theme.HomeActivityControlImpl
import java.io.File

object HomeActivityTheme {

    @JvmField
    val mAssetsPathResource = AssetsPathResource()

    class AssetsPathResource {
        val assetsHomeBgYSPath: String get() = themeFile("home_bg_ys.png")
        val assetsHomeHeaderYSPath: String get() = themeFile("home_header_ys.png")
        val assets2020HejiuNoticePath: String get() = themeFile("hejiu_notice.png")
        val assetsWmHejiuFrame: String get() = themeFile("wm_hejiu_frame.png")
        val assets2020HejiuCircleFrame: String get() = themeFile("hejiu_circle_frame.png")
        val assets2020HejiuCircleHeaderBg: String get() = themeFile("hejiu_circle_header_bg.png")

        private fun themeFile(name: String): String {
            val file = File(HomeActivityControlImpl.getThemeZipDir(), name)
            return if (file.isFile) file.absolutePath else ""
        }
    }
}
