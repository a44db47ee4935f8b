/*
 * Starts one of the app's screens by its class name, letting the caller fill in the intent's
 * extras. A context that is not an activity starts it in a new task; a name that is not a screen
 * of the app is ignored.
 */
package `in`.lanrelin.liveher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

class InAppStart private constructor() {

    fun startAct(context: Context, className: String, block: Intent.() -> Unit = {}) {
        val intent = Intent().setClassName(context, className)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.block()
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("InAppStart", "no screen $className", e)
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: InAppStart by lazy { InAppStart() }

        @JvmStatic
        fun getInstance(): InAppStart = instance
    }
}
