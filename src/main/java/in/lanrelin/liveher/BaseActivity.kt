/*
 * Base activity of the older Java screens: they give a layout id from setLayout, find their views
 * in setViewsAndEvents and start their work in init. The system bars are set up the same way as
 * in BaseV2Activity, and the statistics model is read from the intent.
 */
package `in`.lanrelin.liveher

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.expansion.getStatModel
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.utils.NightModeUtil

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mStatModel: StatModelV2

    /**
     * True only between onResume and onPause.
     */
    var mIsResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatModel = intent?.getStatModel() ?: StatModelV2("0-0")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val light = if (NightModeUtil.getSystemMode()) !NightModeUtil.isNightMode(this) else !NightModeUtil.getNightMode()
        setContentView(setLayout())
        findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0)?.let {
            SystemBarUtil.setBottomPadding(it)
        }
        setViewsAndEvents()
        init(savedInstanceState)
        SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT, light)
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
     * The layout resource id of the screen.
     */
    abstract fun setLayout(): Int

    abstract fun setViewsAndEvents()

    abstract fun init(savedInstanceState: Bundle?)

    /**
     * Shows or hides the divider under the title (the view with the id line), when the layout has
     * one.
     */
    fun setLineVisibility(visibility: Int) {
        findViewById<View>(R.id.line)?.visibility = visibility
    }
}
