/*
 * Helpers for theme assets kept under the icon folder of the theme directory. They turn relative
 * icon paths into absolute ones, build selected and unselected state drawables and color lists,
 * and load JSON animation text. getJsonAnim reads the file on the IO dispatcher, checks that the
 * text is a JSON object, and calls back on the main thread. If the check fails, the whole theme
 * directory is deleted.
 */
package `in`.lanrelin.liveher.theme

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import `in`.lanrelin.liveher.AppViewModel
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.utils.FileUtils.readFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object ThemeUtils {
    /**
     * Computed once, when the object is first used.
     */
    val iconDir: String = HomeActivityControlImpl.themeZipDir + "icon" + File.separator

    fun getStateDrawable(selectedPath: String, unSelectedPath: String): Drawable {
        val stateDrawable = StateListDrawable()
        val selectDrawable = Drawable.createFromPath(getIconAbsolutePath(selectedPath))
        // The selected state is added first because StateListDrawable picks the first state that
        // matches, and the empty state array matches everything. A file that cannot be decoded
        // gives a null drawable for that state.
        stateDrawable.addState(intArrayOf(android.R.attr.state_selected), selectDrawable)
        val unSelectDrawable = Drawable.createFromPath(getIconAbsolutePath(unSelectedPath))
        stateDrawable.addState(intArrayOf(), unSelectDrawable)
        return stateDrawable
    }

    fun getStateColorList(selected: Int, unSelected: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val colors = intArrayOf(
            selected,
            unSelected
        )
        return ColorStateList(
            states, colors
        )
    }

    fun getIconAbsolutePath(path: String?): String {
        // Plain concatenation: a null path appends the text "null".
        return iconDir + path
    }

    fun getJsonAnim(path: String, animView: View, callback: (json: String) -> Unit) {
        val viewModel: AppViewModel = CommonApplication.getInstance().appViewModel
        // The work runs in the app-wide view model scope, so it is not cancelled when a screen
        // closes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (path.isNotEmpty()) {
                val order = readFile(
                    iconDir + path
                ) ?: ""

                try {
                    // The JSONObject is built only as a check and then discarded. An unreadable
                    // file becomes "", which also fails the check and leads to deletion.
                    JSONObject(order)
                    withContext(Dispatchers.Main) {
                        callback(order)
                    }
                } catch (exception: Exception) {
                    // broken theme files are dropped
                    FileUtils.deleteAllInDir(HomeActivityControlImpl.themeZipDir)
                }
            }
        }
    }
}
