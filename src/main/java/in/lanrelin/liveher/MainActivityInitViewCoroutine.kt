/*
 * After a one-second wait, starts the view model page and requests app config tied to the
 * activity's lifecycleScope. It then pushes the token, checks messages, and runs the delayed
 * bubble fetch on the IO dispatcher.
 */
package `in`.lanrelin.liveher

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.mainActivityInitViewCoroutine(){

    delay(1000)

    viewModel.startPage()

    mainPresenter.appConfig(lifecycleScope)

    mainPresenter.pushToken()
    mainPresenter.checkMsg()

    withContext(Dispatchers.IO) {
        return@withContext mainActivityInitViewDelay()
    }
}
