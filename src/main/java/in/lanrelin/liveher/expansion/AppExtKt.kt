/*
 * App-level helpers: urls of the app's H5 pages (common parameters, launch extras, the entry
 * source, the game mode and name), the BaiShun game config handed to game pages, the JS bridge
 * handlers of the app's web views, recharge, room and gender checks, image checks and
 * compression, preference reads, intent extras (statistics model, live bundle, store page).
 */
@file:JvmName("AppExtKt")
@file:JvmMultifileClass

package `in`.lanrelin.liveher.expansion

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.http.CommHttpParams
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.network.interceptor.HostSwitchInterceptor
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.BaiShunConfig
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.RoomUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * Intent and bundle key of the store page to open (1 is the dress-up page).
 */
const val STORE_PAGE_TYPE = "store_page_type"

/**
 * Intent key of the statistics model a screen was opened with.
 */
const val STAT_MODEL_KEY = "stat_model"

/**
 * Intent key of the bundle a room screen is opened with, and its key of the room's list item.
 */
const val LIVE_BUNDLE_KEY = "live_bundle"
const val LIVE_ROOM_INFO_KEY = "live_room_info"

private fun String.withQuery(params: Map<String, String?>): String {
    if (isEmpty()) return this
    val uri = Uri.parse(this)
    val builder = uri.buildUpon()
    params.forEach { (key, value) ->
        if (value != null && uri.getQueryParameter(key) == null) builder.appendQueryParameter(key, value)
    }
    return builder.build().toString()
}

/**
 * Adds the app's common parameters (uid, token, languages, version) and the page look (dark
 * mode, right-to-left) to an H5 url, keeping parameters the url already has; a page on a host of
 * HttpUrls follows the host switch, as the HTTP requests do.
 */
fun String.appBaseUrl(context: Context): String {
    val params = LinkedHashMap<String, String?>(CommHttpParams.getInstance().urlParamsMap)
    params["dark"] = if (NightModeUtil.isAppNightMode(context)) "1" else "0"
    params["rtl"] = if (SystemUtils.isRTL()) "1" else "0"
    return HostSwitchInterceptor.switchUrl(withQuery(params))
}

@JvmName("appBaseUrlOf")
fun appBaseUrl(url: String, context: Context): String = url.appBaseUrl(context)

/**
 * Adds how the page was entered (the "enter_type" extra) to an H5 url.
 */
fun String.appIntentUrl(intent: Intent?): String {
    val enterType = intent?.getIntExtra("enter_type", 0) ?: 0
    return withQuery(mapOf("enter_type" to enterType.toString()))
}

@JvmName("appIntentUrlOf")
fun appIntentUrl(url: String, intent: Intent?): String = url.appIntentUrl(intent)

/**
 * Adds the place an activity page was opened from to its url.
 */
fun String.appendEnterActiveSource(source: Int): String =
    withQuery(mapOf("enter_active_source" to source.toString()))

/**
 * The "gameMode" of a game url, "3" when it has none.
 */
fun String?.getGameMode(): String {
    if (this.isNullOrEmpty()) return "3"
    return try {
        Uri.parse(this).getQueryParameter("gameMode")?.takeIf { it.isNotEmpty() } ?: "3"
    } catch (e: Exception) {
        "3"
    }
}

/**
 * The game a url opens: its "gameName" parameter, or the first part of its path.
 */
fun String?.getGameName(): String {
    if (this.isNullOrEmpty()) return ""
    return try {
        val uri = Uri.parse(this)
        uri.getQueryParameter("gameName") ?: uri.pathSegments.firstOrNull() ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * The config a BaiShun game page asks for: the signed-in user, the session token, the current
 * room, the mode and the language.
 */
fun baiShunConfig(gameMode: String): BaiShunConfig = BaiShunConfig(
    appChannel = "liveher",
    appId = 0,
    userId = CommHttpParams.getInstance().getCommonParams("uid") ?: "",
    code = CommHttpParams.getInstance().getCommonParams("token") ?: "",
    roomId = MarsManagerService.instance.roomId,
    gameMode = gameMode,
    language = SystemUtils.getLanguage()
)

@JvmName("baiShunConfigExt")
fun String.baiShunConfig(): BaiShunConfig = baiShunConfig(this)

private val gson = Gson()

fun Any.toJSON(): String = gson.toJson(this)

/**
 * Opens the wallet on the diamonds page (coins when isCoins is true).
 */
fun recharge(isCoins: Boolean, context: Context) {
    InAppStart.getInstance().startAct(context, "in.lanrelin.liveher.ui.act.WalletActivity") {
        putExtra("diamond", if (isCoins) 1 else 0)
    }
}

/**
 * Registers the handlers app pages call on the bridge: "recharge" opens the wallet, "goRoom"
 * enters the room whose id is the data, "showUserInfo" opens a profile and "toast" shows the
 * data as a toast. Each answers "ok".
 */
fun BridgeWebView.registerHandlers(context: Context) {
    registerHandler("recharge") { data, function ->
        recharge(data == "1", context)
        function?.onCallBack("ok")
    }
    registerHandler("goRoom") { data, function ->
        if (!data.isNullOrEmpty()) {
            if (data.isGameRoom()) LoginManager.getInstance().goGameRoom(data)
            else LoginManager.getInstance().goRoom(context, data)
        }
        function?.onCallBack("ok")
    }
    registerHandler("showUserInfo") { data, function ->
        if (!data.isNullOrEmpty()) LoginManager.getInstance().goHomePage(context, data)
        function?.onCallBack("ok")
    }
    registerHandler("toast") { data, function ->
        toastShort(data)
        function?.onCallBack("ok")
    }
}

/**
 * Registers "close" on the bridge to close whichever host the page lives in.
 */
fun BridgeWebView.registerDialogHandlers(
    activity: Activity? = null,
    aty: Activity? = null,
    dialog: Any? = null,
    fragment: Fragment? = null
) {
    registerHandler("close") { _, function ->
        function?.onCallBack("ok")
        post {
            when {
                dialog is DialogFragment -> dialog.dismissAllowingStateLoss()
                dialog is Dialog -> dialog.dismiss()
                fragment is DialogFragment -> fragment.dismissAllowingStateLoss()
                fragment != null -> fragment.activity?.finish()
                activity != null -> activity.finish()
                aty != null -> aty.finish()
            }
        }
    }
}

/**
 * Game rooms have ids starting with "g:".
 */
fun String?.isGameRoom(): Boolean = RoomUtils.isGameRoom(this)

@JvmName("isGameRoomOf")
fun isGameRoom(roomId: String?): Boolean = RoomUtils.isGameRoom(roomId)

/**
 * Gender 2 is female.
 */
fun Int?.isFemale(): Boolean = this == 2

@JvmName("isFemaleOf")
fun isFemale(gender: Int?): Boolean = gender == 2

/**
 * True when the file starts with the GIF signature.
 */
fun isGif(file: File): Boolean = try {
    FileInputStream(file).use { input ->
        val head = ByteArray(4)
        input.read(head) == 4 && String(head, Charsets.US_ASCII) == "GIF8"
    }
} catch (e: Exception) {
    false
}

/**
 * Reads the picture at this path scaled down to fit maxWidth by maxHeight pixels and returns its
 * bytes with the file type for the upload key: GIFs unchanged as "gif", PNGs as "png", anything
 * else as JPEG at quality 85 with "jpg".
 */
fun String.compressImage(maxWidth: Int, maxHeight: Int): Pair<ByteArray, String> {
    val file = File(this)
    if (isGif(file)) return file.readBytes() to "gif"
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(this, bounds)
    var sample = 1
    while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
    val bitmap = BitmapFactory.decodeFile(this, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: return (if (file.exists()) file.readBytes() else ByteArray(0)) to "jpg"
    val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
    val scaled = if (scale < 1f) {
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    } else bitmap
    val png = bounds.outMimeType == "image/png"
    val out = ByteArrayOutputStream()
    scaled.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 85, out)
    return out.toByteArray() to if (png) "png" else "jpg"
}

@JvmName("compressImageOf")
fun compressImage(path: String, maxWidth: Int, maxHeight: Int): Pair<ByteArray, String> =
    path.compressImage(maxWidth, maxHeight)

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

@JvmName("toArrayListOf")
fun <T> toArrayList(list: Collection<T>): ArrayList<T> = ArrayList(list)

/**
 * A stored preference of the signed-in app (under the app's key prefix), or default.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getPfs(name: String, default: T): T {
    val prefs = YSPreferencesManager.mMMKV ?: return default
    val key = getKey(YSPreferencesManager.prefix, name)
    if (!prefs.contains(key)) return default
    return try {
        when (default) {
            is Boolean -> prefs.getBoolean(key, default) as T
            is Int -> prefs.getInt(key, default) as T
            is Long -> prefs.getLong(key, default) as T
            is Float -> prefs.getFloat(key, default) as T
            is String -> (prefs.getString(key, default) ?: default) as T
            else -> default
        }
    } catch (e: ClassCastException) {
        default
    }
}

/**
 * The statistics model the screen was opened with, or null.
 */
fun Intent.getStatModel(): StatModelV2? = getSerializableExtra(STAT_MODEL_KEY) as? StatModelV2

/**
 * A model for the next screen: its scene is this page and the element that opened it.
 */
fun StatModelV2.withStatModel(elementId: Int): StatModelV2 = StatModelV2("$pageId-$elementId")

fun Intent.liveBundle(): Bundle? = getBundleExtra(LIVE_BUNDLE_KEY)

fun Bundle.getLiveRoomInfo(): LiveBean? = getSerializable(LIVE_ROOM_INFO_KEY) as? LiveBean

/**
 * Points a store intent at the dress-up page.
 */
fun Intent.toStoreDress(): Intent = putExtra(STORE_PAGE_TYPE, 1)
