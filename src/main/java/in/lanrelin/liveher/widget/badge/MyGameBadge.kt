/*
 * The JavaScript bridge ("NativeBridge") of the in-app game pages. The page asks for its
 * configuration with getConfig, naming the JS function to call back (callback gets that name);
 * gameRecharge / backToHome pass an integer (the recharge mode or the game index) to the second
 * callback; closeGame reaches callbackListener; gameLoaded reports that the game finished loading.
 * JSON arguments may carry the value under "jsCallback", "mode"/"index" or "data". The tab
 * dialogs name the same callbacks onGetConfig, onTabChange and onGuessing (the guessing game's
 * messages); whichever form a caller passes is the one called.
 */
package `in`.lanrelin.liveher.widget.badge

import android.webkit.JavascriptInterface
import org.json.JSONObject

class MyGameBadge(
    private val callback: (String) -> Unit = {},
    private val onGameBackToHomeClickCallback: (Int) -> Unit = {},
    private val callbackListener: (String) -> Unit = {},
    private val onGameLoaded: (String) -> Unit = {},
    private val onGetConfig: ((String) -> Unit)? = null,
    private val onTabChange: ((Int) -> Unit)? = null,
    private val onGuessing: ((String) -> Unit)? = null
) {

    private fun field(raw: String?, vararg keys: String): String? {
        if (raw.isNullOrEmpty()) return raw
        return runCatching {
            val json = JSONObject(raw)
            keys.firstOrNull { json.has(it) }?.let { json.optString(it) }
        }.getOrNull() ?: raw
    }

    @JavascriptInterface
    fun getConfig(params: String?) {
        field(params, "jsCallback", "callback")?.let { (onGetConfig ?: callback)(it) }
    }

    @JavascriptInterface
    fun gameRecharge(params: String?) {
        field(params, "mode", "type")?.toIntOrNull()?.let { (onTabChange ?: onGameBackToHomeClickCallback)(it) }
    }

    @JavascriptInterface
    fun backToHome(params: String?) {
        (onTabChange ?: onGameBackToHomeClickCallback)(field(params, "index")?.toIntOrNull() ?: 0)
    }

    @JavascriptInterface
    fun closeGame(params: String?) {
        callbackListener(params ?: "")
    }

    @JavascriptInterface
    fun guessing(params: String?) {
        (onGuessing ?: callbackListener)(params ?: "")
    }

    @JavascriptInterface
    fun gameLoaded(params: String?) {
        onGameLoaded(field(params, "data") ?: "")
    }
}
