/*
 * The launcher screen. It reads what opened the app: the extras of a notification go to
 * FCMController (which picks the home tab or a jump to run later), and a link in the intent data is
 * handed to the app's DeepLinkViewModel, which MainActivity follows once its start page is gone. It
 * then asks the server for the start-page settings and keeps them through saveStartPage, waiting at
 * most START_PAGE_WAIT milliseconds, and opens MainActivity. A launcher tap on an app that is
 * already running only brings the running task to the front.
 */
package `in`.lanrelin.liveher

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.api.MainApi
import `in`.lanrelin.liveher.controller.FCMController
import `in`.lanrelin.liveher.databinding.ActivitySplashBinding
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.viewmodel.saveStartPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import live.brarimex.android.network.retrofit.NetworkResult
import org.koin.java.KoinJavaComponent

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started again from the launcher while the app runs: the running task comes to the front.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action && intent.data == null
        ) {
            finish()
            return
        }
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)

        FCMController.parse(intent.extras)
        intent.data?.let { uri ->
            Log.d(TAG, "onCreate", "deepLink:$uri")
            CommonApplication.getInstance().deepLinkViewModel.post(uri)
        }

        lifecycleScope.launch {
            withTimeoutOrNull(START_PAGE_WAIT) { fetchStartPage() }
            openMain()
        }
    }

    /**
     * Asks for the start page with the device id of the statistics SDK and saves a success. A
     * failure keeps the settings saved by the last start.
     */
    private suspend fun fetchStartPage() {
        val repository = KoinJavaComponent.get<MainApi>(MainApi::class.java)
        val result = repository.startPage(
            mapOf("ta_device_id" to Count.getInstance().getPresetProperties()?.deviceId.orEmpty())
        )
        if (result is NetworkResult.Success) {
            val wrapper = result.requireBody()
            withContext(Dispatchers.IO) {
                saveStartPage(wrapper)
            }
        } else {
            Log.d(TAG, "fetchStartPage", "start page not loaded:$result")
        }
    }

    private fun openMain() {
        if (isFinishing) return
        val main = Intent(this, MainActivity::class.java)
        // A push that names a room opens it from the home screen.
        intent.getStringExtra("roomId")?.let { main.putExtra("roomId", it) }
        startActivity(main)
        finish()
    }

    companion object {
        private const val TAG = "SplashActivity"
        private const val START_PAGE_WAIT = 1500L
    }
}
