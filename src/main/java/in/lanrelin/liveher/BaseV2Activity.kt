/*
 * Base activity for the app's screens. It sets up edge-to-edge transparent system bars with
 * status-bar icon contrast taken from the night-mode setting, an optional toolbar and back button,
 * event-bus registration and a resume flag, then hands layout and setup to subclasses through
 * setLayout and then init. It also wraps the photo selector: the pickImage and pickVideo overloads
 * store the caller's callbacks, open the selector, and pass the first chosen item back. Uncropped
 * images go through checkFile, which can turn down oversized GIFs. The shared crop flag and the
 * stored cancel callback are overwritten on every pick, so only the latest request's settings
 * apply when the selector answers.
 */
package `in`.lanrelin.liveher

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.sq.lib.photo.selector.entity.LocalMedia
import com.tencent.mars.xlog.Log

import con.youstar.live.SystemBarUtil

import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.expansion.getStatModel
import `in`.lanrelin.liveher.expansion.isGif
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback
import `in`.lanrelin.liveher.utils.FileUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ScreenUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses must set their content view in setLayout, because onCreate reads the first child of
 * the content frame right after calling it, and only then calls init.
 */
abstract class BaseV2Activity : AppCompatActivity() {

    /**
     * Seconds since the epoch, taken when the instance is constructed; the integer division drops
     * the milliseconds.
     */
    var page_enter_time = System.currentTimeMillis() / 1000
    /**
     * Assigned in onCreate; reading it earlier throws, since it is lateinit.
     */
    lateinit var mStatModel: StatModelV2
    lateinit var thisAty :AppCompatActivity

    /**
     * 是否是有效的页面。
     */
    var isValidActivity = true
    /**
     * The selector callbacks read this flag when the result arrives, not when the pick starts, so
     * a later pick call changes how an earlier pending result is handled.
     */
    var crop = true

    /**
     * Defaults to a no-op, so a result that arrives before any video pick never calls an unset
     * lambda.
     */
    private var onVideoPicked: (filePath: String, duration: Long, size: Long, width: Int, height: Int) -> Unit =
        { _, _, _, _, _ -> }
    private var onMediaPickerCancelled: () -> Unit = {}


    fun pickImage(
        c: Boolean = true,
        onPicked: (filePath: String, size: Long, width: Int, height: Int) -> Unit,
        onCancelled: () -> Unit = {}
    ) {
        // Turns off the flash photo option and delegates to the overload below.
        pickImage(c, false,onPicked, onCancelled)
    }

    fun pickImage(
        c: Boolean = true,
        enableFlashPhoto: Boolean = false,
        onPicked: (filePath: String, size: Long, width: Int, height: Int) -> Unit,
        onCancelled: () -> Unit = {}
    ) {
        // Adapts the four-argument callback to the five-argument form by ignoring isFlashPhoto.
        pickImage(c,enableFlashPhoto,{ filePath: String, size: Long, width: Int, height: Int, isFlashPhoto: Boolean -> onPicked(filePath,size,width,height)}, onCancelled)
    }

    fun pickImage(
        c: Boolean = true,
        enableFlashPhoto: Boolean = false,
        onPicked: (filePath: String, size: Long, width: Int, height: Int, isFlashPhoto: Boolean) -> Unit,
        onCancelled: () -> Unit = {}
    ) {
        crop = c
        onMediaPickerCancelled = onCancelled
        PhotoUtil.selectPhoto(this, c, 0, enableFlashPhoto, object :
            YSPhotoSelectCallback() {
            override fun onCancel() {
                onMediaPickerCancelled()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                // Only the first selected item is used; an empty result calls neither callback.
                // With cropping, the cut path wins and the original path is the fallback when the
                // cut path is null or empty. Without cropping, an item with no cut path goes
                // through checkFile, which may refuse it.
                result.getOrNull(0)?.let { media ->
                    if (crop) {
                        val filePath =
                            if (media.cutPath.isNullOrEmpty()) media.path else media.cutPath
                        onPicked(filePath, media.size, media.width, media.height,media.isFlashPhoto)
                    } else {
                        if (TextUtils.isEmpty(media.cutPath)) {
                            checkFile(media.path, media.size, media.width, media.height,media.isFlashPhoto,onPicked)
                        } else {
                            onPicked(media.cutPath, media.size, media.width, media.height,media.isFlashPhoto)
                        }
                    }
                }
            }
        })
    }

    /**
     * Same flow as the overload above, but flashRemain and flashTotal are passed to the selector
     * unchanged.
     */
    fun pickImage(
        c: Boolean = true,
        enableFlashPhoto: Boolean = false,
        flashRemain:Int,
        flashTotal:Int,
        onPicked: (filePath: String, size: Long, width: Int, height: Int, isFlashPhoto: Boolean) -> Unit,
        onCancelled: () -> Unit = {}
    ) {
        crop = c
        onMediaPickerCancelled = onCancelled
        PhotoUtil.selectPhoto(this, c, 0, enableFlashPhoto, flashRemain, flashTotal, object :
            YSPhotoSelectCallback() {
            override fun onCancel() {
                onMediaPickerCancelled()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                result.getOrNull(0)?.let { media ->
                    if (crop) {
                        val filePath =
                            if (media.cutPath.isNullOrEmpty()) media.path else media.cutPath
                        onPicked(filePath, media.size, media.width, media.height,media.isFlashPhoto)
                    } else {
                        if (TextUtils.isEmpty(media.cutPath)) {
                            checkFile(media.path, media.size, media.width, media.height,media.isFlashPhoto,onPicked)
                        } else {
                            onPicked(media.cutPath, media.size, media.width, media.height,media.isFlashPhoto)
                        }
                    }
                }
            }
        })
    }

    /**
     * The whole file is read through its URI on the IO dispatcher and written to a temp file in
     * the app cache so isGif can inspect it. The temp file is deleted at once, and the name is
     * kept unique by the current time in milliseconds. If the write fails, the pair (false, 0)
     * comes back, so the image is treated as a non-GIF and passed on. The callback then runs back
     * in lifecycleScope.
     */
    private fun checkFile(
        filePath: String,
        size: Long,
        width: Int,
        height: Int,
        isFlashPhoto:Boolean=false,
        onPicked: (filePath: String, size: Long, width: Int, height: Int, isFlashPhoto: Boolean) -> Unit
    ) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                val bytesByUri =
                    UriUtils.uri2Bytes(FileUtils.getUriByPath(filePath))
                val file = File(
                    PathUtils.getInternalAppCachePath() + File.separator + "temp_" + System.currentTimeMillis() + ".jpg"
                )
                if (FileIOUtils.writeFileFromBytesByStream(file, bytesByUri)) {
                    val gif = isGif(file)
                    // Size in megabytes: 4,194,304 bytes gives 4194304 / 1024 / 1024 = 4.0.
                    val fileSize = bytesByUri.size / 1024f / 1024f
                    FileUtils.delete(file)
                    return@withContext Pair(gif,fileSize)
                }
                Pair(false,0f)
            }
            val isGif = result.first
            if (isGif) {
                val fileSize = result.second
                // Only GIFs strictly below the limit from Rubbish.getFPsiz() pass. A GIF at or
                // above the limit gets a toast that shows the limit, and onPicked is not called.
                if (fileSize < Rubbish.getFPsiz()) {
                    onPicked(filePath, size, width, height,isFlashPhoto)
                } else {
                    toastShort(strV(R.string.you_not_select_3m_gif_image,Rubbish.getFPsiz().toString()))
                }
            } else {
                onPicked(filePath, size, width, height, isFlashPhoto )
            }
        }
    }

    fun pickVideo(
        onPicked: (filePath: String, duration: Long, size: Long, width: Int, height: Int) -> Unit,
        onCancelled: () -> Unit = {}
    ) {
        // Reset for video picks so the shared flag matches this request.
        crop = false
        onVideoPicked = onPicked
        onMediaPickerCancelled = onCancelled
        PhotoUtil.selectVideo(this, object : YSPhotoSelectCallback() {
            override fun onCancel() {
                onMediaPickerCancelled()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                // Only the first item is used, and its original path is passed back.
                result.getOrNull(0)?.let { media ->
                    onVideoPicked(media.path, media.duration, media.size, media.width, media.height)
                }
            }
        })
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API level 26 only, when ScreenUtils reports the window as translucent or floating,
        // the request is not passed to the framework and is only logged. Every other case calls
        // through to super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ScreenUtils.isTranslucentOrFloating(this)) {
            Log.d("BaseV2Activity", "setRequestedOrientation", "onCreate fixOrientation when Oreo")
        }else{
            super.setRequestedOrientation(requestedOrientation)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("BaseV2Activity", "", "onCreate,savedInstanceState:$savedInstanceState")
        thisAty = this
        // Falls back to StatModelV2("0-0") when the intent is null or carries no model.
        mStatModel = intent?.getStatModel() ?: StatModelV2("0-0")
        // Same version and window check as setRequestedOrientation; fixOrientation runs for its
        // effect, and its result is logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ScreenUtils.isTranslucentOrFloating(this)) {
            Log.d(
                "BaseV2Activity",
                "onCreate",
                "onCreate fixOrientation when Oreo, result = " + ScreenUtils.fixOrientation(this)
            )
        }
        // A non-null bundle means the system is recreating this activity. The bundle is emptied so
        // nothing is restored from it, LoginManager restarts the flow, and isValidActivity becomes
        // false so subclasses can skip their own setup.
        if (savedInstanceState != null) {
            Log.d("BaseV2Activity", "", "内存不足被回收 重新走闪屏初始化")
            savedInstanceState.clear()
            LoginManager.getInstance().restart(this)
            isValidActivity = false
        }
        // Registered before super.onCreate and unregistered in onDestroy; the @Subscribe onEvent
        // method below gives EventBus a subscriber method to find.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        Log.d("BaseV2Activity", "onCreate","onActivityCreated 3" + javaClass.name)
        // Clearing the translucent flags and asking for fullscreen and stable layout, together
        // with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and transparent bar colours, lets content draw
        // behind the system bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        SystemBarUtil.setNavigationBarColor(window, Color.TRANSPARENT, isLightMode())
        setLayout()
        val mRootView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        // If setLayout set no content, the child is null and the padding step is skipped.
        // Subclasses return false from autoPadding to opt out.
        if (autoPadding() && mRootView != null) {
            SystemBarUtil.setBottomPadding(mRootView)
        }
        init(savedInstanceState)
        // The toolbar and imgTitleBack are optional; layouts without these ids skip that wiring.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let {
            setSupportActionBar(it)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Applied after init, so the final status-bar icon mode comes from isLightMode.
        SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT, isLightMode())

        val imgTitleBack = findViewById<ImageView>(R.id.imgTitleBack)
        // Debounced, so rapid repeat taps do not fire onBackPressed several times.
        imgTitleBack?.setOnClickListenerDebounced {
            onBackPressed()
        }
    }

    /**
     * True only between onResume and onPause.
     */
    var mIsResume = false


    open fun init(savedInstanceState: Bundle?) {}

    open fun autoPadding(): Boolean {
        return true
    }

    open fun isLightMode(): Boolean {
        // If the app follows the system setting, the screen is light when the system is not in
        // night mode. Otherwise it follows the user's stored choice.
        return if (NightModeUtil.getSystemMode()) {
            //跟随系统
            !NightModeUtil.isNightMode(this)
        } else {
            //用户自定义
            !NightModeUtil.getNightMode()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the status-bar icon mode after a configuration change, such as the system
        // switching dark mode.
        switchDarkMode()
    }

    /**
     * 动态切换黑白主题
     */
    open fun switchDarkMode() {
        // Makes the same decision as isLightMode but inlined, so an override of isLightMode does
        // not affect this path.
        if (NightModeUtil.getSystemMode()) {
            SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT, !NightModeUtil.isNightMode(this))
        } else {
            SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT, !NightModeUtil.getNightMode())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up item finishes the activity, but the item is still passed to super and
        // super's result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; the base version ignores the event, and subclasses override it
     * to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(baseEvent: BaseEvent) {
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
    }

    /**
     * Called from onCreate before init.
     */
    abstract fun setLayout()
}
