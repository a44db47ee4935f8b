/*
 * Reads and flips the debug LeakCanary switch of the settings screen. The status lives in the
 * preferences under Rubbish's key; it is read off the main thread and reported back on it.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel : ViewModel() {

    /**
     * Reports whether LeakCanary is switched on.
     */
    fun isOpenLeakCanary(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val open = withContext(Dispatchers.IO) { Rubbish.isOpenLeakCanary() }
            callback(open)
        }
    }

    /**
     * Flips the switch from the status the screen showed; it takes effect after a restart.
     */
    fun changeLeakCanaryStatus(current: Boolean) {
        Rubbish.changeLeakCanaryStatus(!current)
    }
}
