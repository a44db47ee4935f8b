/*
 * Reloads the theme through HomeActivityControlImpl, then reads six asset path properties of
 * HomeActivityTheme's resource on the main dispatcher. Each value is discarded, so only their
 * getters run.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.theme.HomeActivityControlImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mainActivityInitReloadTheme() {
    HomeActivityControlImpl.reloadTheme()
    return withContext(Dispatchers.Main){
        HomeActivityTheme.mAssetsPathResource.assetsHomeBgYSPath
        HomeActivityTheme.mAssetsPathResource.assetsHomeHeaderYSPath
        HomeActivityTheme.mAssetsPathResource.assets2020HejiuNoticePath
        HomeActivityTheme.mAssetsPathResource.assetsWmHejiuFrame

        HomeActivityTheme.mAssetsPathResource.assets2020HejiuCircleFrame
        HomeActivityTheme.mAssetsPathResource.assets2020HejiuCircleHeaderBg
    }
}
